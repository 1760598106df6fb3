/*
 * Turns a Grupo into the text of its integer code for a JSF form, and turns that text back into
 * the Grupo loaded through GrupoService. The service bean comes from CDIServiceLocator in each
 * conversion rather than by injection. Values that are null, blank or contain "Escolha" skip the
 * lookup and return an empty Grupo. Errors while parsing or loading are logged with the class name
 * and rethrown as one ConverterException.
 */
package br.smart.smartrepresentante.converter;

import br.smart.smartrepresentante.model.Grupo;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.GrupoService;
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

@FacesConverter("grupoConverter")
public class GrupoConverter implements Converter{
    
    /**
     * Holds the bean fetched in the last lookup; it is reassigned before every use.
     */
    private GrupoService service;

    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String value) {
        // Stays empty, not null, for input the filter rejects.
        Grupo aux = new Grupo();        
        if (!(Strings.isNullOrEmpty(value)) && ((value.trim().length() > 0) && !(value.contains("Escolha")))) {
            service = CDIServiceLocator.getBean(GrupoService.class);
            try {
                // For "5" the code becomes 5 and obterPorId is given a Grupo holding only that
                // code. Surrounding spaces make this parse fail.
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
        // Null and non-Grupo objects give null.
        if (object instanceof Grupo) {
            Grupo g = (Grupo) object;
            return String.valueOf(g.getCodigo());
        }
        return null;
    }
}
