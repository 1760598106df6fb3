/*
 * Maps a FormaPagamento to the text of its integer code for a JSF component and back again.
 * getAsObject first drops null, blank and "Escolha"-containing values, which yields an empty
 * FormaPagamento. Otherwise it parses the value, sets it as the code on a placeholder and asks
 * FormaPagamentoService, fetched through CDIServiceLocator, for the stored entity. getAsString
 * emits String.valueOf of the code, which is the same text getAsObject parses. Any parse,
 * repository or service error is logged as fatal and reported to JSF as a ConverterException.
 */
package br.smart.smartrepresentante.converter;

import br.smart.smartrepresentante.model.FormaPagamento;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.FormaPagamentoService;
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

@FacesConverter("formaPagamentoConverter")
public class FormaPagamentoConverter implements Converter{
    
    /**
     * Set from the CDI locator during getAsObject; getAsString never uses it.
     */
    private FormaPagamentoService service;

    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String value) {
        // Only a code is needed for the lookup, so this instance starts as a key holder and
        // becomes the service's result.
        FormaPagamento aux = new FormaPagamento();
        if (!(Strings.isNullOrEmpty(value)) && ((value.trim().length() > 0) && !(value.contains("Escolha")))) {
            service = CDIServiceLocator.getBean(FormaPagamentoService.class);
            try {
                // Integer.valueOf rejects signs other than one leading minus or plus, spaces and
                // decimals, for example "7.0", which are caught below.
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
        // On filtered input this is the empty FormaPagamento built above.
        return aux; 
    }

    @Override
    public String getAsString(FacesContext fc, UIComponent uic, Object object) {
        // Other objects, null included, convert to null.
        if (object instanceof FormaPagamento) {
            FormaPagamento f = (FormaPagamento) object;
            return String.valueOf(f.getCodigo());
        }
        return null;
    }
    
}
