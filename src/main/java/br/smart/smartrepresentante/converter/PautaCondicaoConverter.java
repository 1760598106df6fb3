/*
 * Converts between a PautaCondicao and its integer code as text in a JSF form. A submitted value
 * that is not blank and does not contain "Escolha" is parsed, set as the code on a new
 * PautaCondicao and resolved through PautaCondicaoService from CDIServiceLocator. getAsString
 * reverses this by printing the code, so the value a component renders is the one it later
 * receives. Parse, repository and service failures share one error path: a fatal log followed by a
 * ConverterException.
 */
package br.smart.smartrepresentante.converter;

import br.smart.smartrepresentante.model.PautaCondicao;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.PautaCondicaoService;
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

@FacesConverter("pautaCondicaoConverter")
public class PautaCondicaoConverter implements Converter{
    
    /**
     * Obtained from CDIServiceLocator inside getAsObject and used only there.
     */
    private PautaCondicaoService service;

    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String value) {
        // The result for filtered input such as "" or a value containing "Escolha" is this empty
        // object.
        PautaCondicao aux = new PautaCondicao();
        if (!(Strings.isNullOrEmpty(value)) && ((value.trim().length() > 0) && !(value.contains("Escolha")))) {
            service = CDIServiceLocator.getBean(PautaCondicaoService.class);
            try {
                // The value is parsed without trimming, so the trim check above does not make " 3"
                // valid here.
                aux.setCodigo(Integer.valueOf(value));
                // aux is replaced by the service's result, so the caller gets that object and not
                // the key holder.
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
        // Anything other than a PautaCondicao, null included, maps to null.
        if (object instanceof PautaCondicao) {
            PautaCondicao p = (PautaCondicao) object;
            return String.valueOf(p.getCodigo());
        }
        return null;
    }
}
