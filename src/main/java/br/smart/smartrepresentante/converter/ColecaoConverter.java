/*
 * Converts between a Colecao and its integer code as written in a JSF form. getAsObject ignores
 * blank values and values containing "Escolha". Any other value is parsed as an Integer and passed
 * to ColecaoService, obtained from CDIServiceLocator, which loads the full entity. getAsString
 * writes the code back as text, so "42" becomes a Colecao with code 42 and then "42" again. Parse,
 * repository and service failures are each logged and rethrown as the same ConverterException.
 */
package br.smart.smartrepresentante.converter;

import br.smart.smartrepresentante.model.Colecao;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.ColecaoService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.google.common.base.Strings;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

@FacesConverter("colecaoConverter")
public class ColecaoConverter implements Converter{
    
    /**
     * Looked up anew in each non-blank conversion; it carries no state that later calls need.
     */
    private ColecaoService service;

    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String value) {
        // Returned as is, empty and not null, when the value is filtered out.
        Colecao aux = new Colecao();        
        if (!(Strings.isNullOrEmpty(value)) && ((value.trim().length() > 0) && !(value.contains("Escolha")))) {
            service = CDIServiceLocator.getBean(ColecaoService.class);
            try {
                // The untrimmed value is parsed, so " 42" passes the trim check above yet fails
                // here and ends as a ConverterException.
                aux.setCodigo(Integer.valueOf(value));
                aux = service.obterPorId(aux);
            } catch (NumberFormatException e) {
                LogSmart.getInstance().fatal(this.getClass().getName(), e);
                throw new ConverterException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
                        "Conversion Error", "Not a valid."));
            }catch (RepositoryException e) {                
                LogSmart.getInstance().fatal(this.getClass().getName(), e);
                throw new ConverterException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
                        "Conversion Error", "Not a valid."));
            } catch (ServiceException e) {
                LogSmart.getInstance().fatal(this.getClass().getName(), e);
                throw new ConverterException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
                        "Conversion Error", "Not a valid."));
            }
        }
        return aux;
    }

    @Override
    public String getAsString(FacesContext fc, UIComponent uic, Object object) {
        // Null and objects of other types give null.
        if (object instanceof Colecao) {
            Colecao  c = (Colecao) object;
            return String.valueOf(c.getCodigo());
        }
        return null;
    }
}
