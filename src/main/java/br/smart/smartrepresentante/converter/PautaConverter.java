/*
 * Converts between a Pauta and its integer code as text in a JSF form. getAsObject rejects null,
 * blank and "Escolha"-containing values, which yields an empty Pauta. Otherwise it parses the code
 * and loads the entity with PautaService, located through CDIServiceLocator on each call.
 * getAsString writes String.valueOf of the code, so "12" loads the Pauta with code 12 and renders
 * as "12". Every failure on the lookup path is logged and surfaces as the same ConverterException.
 */
package br.smart.smartrepresentante.converter;

import br.smart.smartrepresentante.model.Pauta;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.PautaService;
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

@FacesConverter("pautaConverter")
public class PautaConverter implements Converter{

    /**
     * Refreshed from the locator in each lookup and unused by getAsString.
     */
    private PautaService service;
    
    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String value) {
        // Empty Pauta for skipped input; it is never null at this point.
        Pauta aux = new Pauta();
        if (!(Strings.isNullOrEmpty(value)) && ((value.trim().length() > 0) && !(value.contains("Escolha")))) {
            service = CDIServiceLocator.getBean(PautaService.class);
            try {
                // Spaces around the number, or a non-integer like "12a", throw here and are caught
                // below.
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
        // Null and other types produce null.
        if (object instanceof Pauta) {
            Pauta p = (Pauta) object;
            return String.valueOf(p.getCodigo());
        }
        return null;
    }
}
