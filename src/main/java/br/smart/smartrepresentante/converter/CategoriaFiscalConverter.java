/*
 * Converts between a CategoriaFiscal and the string code that stands for it in a JSF form.
 * getAsObject skips values that are blank or contain "Escolha". For any other value it fetches the
 * CategoriaFiscalService bean through CDIServiceLocator and loads the entity by that code.
 * getAsString writes the code back, so a selected entity and its submitted value round-trip.
 * Repository or service failures are logged and turned into a ConverterException.
 */
package br.smart.smartrepresentante.converter;

import br.smart.smartrepresentante.model.CategoriaFiscal;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.CategoriaFiscalService;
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

@FacesConverter("categoriaFiscalConverter")
public class CategoriaFiscalConverter implements Converter {

    /**
     * Assigned from the CDI locator on each lookup rather than injected, and read only within that
     * same getAsObject call.
     */
    private CategoriaFiscalService service;

    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String value) {
        // Input that the filter rejects, such as null, "", "   " or any value containing
        // "Escolha", yields this empty CategoriaFiscal instead of null.
        CategoriaFiscal aux = new CategoriaFiscal();
        if (!(Strings.isNullOrEmpty(value)) && ((value.trim().length() > 0) && !(value.contains("Escolha")))) {
            service = CDIServiceLocator.getBean(CategoriaFiscalService.class);
            try {
                // The code is kept as the raw string, untrimmed, and aux is then replaced by
                // whatever obterPorId returns.
                aux.setCodigo(value);
                aux = service.obterPorId(aux);
            } catch (RepositoryException e) {                
                LogSmart.getInstance().fatal(this.getClass().getName(), e);
                throw new ConverterException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
                        "Converter Error", "Not a valid."));
            } catch (ServiceException e) {
                LogSmart.getInstance().fatal(this.getClass().getName(), e);
                throw new ConverterException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
                        "Converter Error", "Not a valid."));
            }
        }
        return aux;
    }

    @Override
    public String getAsString(FacesContext fc, UIComponent uic, Object object) {
        // A null argument fails instanceof too, so null and any other type both give null.
        if (object instanceof CategoriaFiscal) {
            CategoriaFiscal c = (CategoriaFiscal) object;
            return c.getCodigo();
        }
        return null;
    }
}
