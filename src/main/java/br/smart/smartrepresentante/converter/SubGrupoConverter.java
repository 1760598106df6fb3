/*
 * Converts a SubGrupo to the text of its nested code and back without consulting any service.
 * getAsObject skips null, blank and "Escolha"-containing values. Otherwise it sets the parsed
 * integer on the id object of a new SubGrupo and returns that partial object. getAsString reads
 * the same nested code.
 */
package br.smart.smartrepresentante.converter;

import br.smart.smartrepresentante.model.SubGrupo;
import br.smart.smartrepresentante.util.LogSmart;

import com.google.common.base.Strings;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

@FacesConverter("subGrupoConverter")
public class SubGrupoConverter implements Converter{
        
    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String value) {
        // getSubGrupoId() is called on this fresh instance, so a new SubGrupo must already hold a
        // non-null id object.
        SubGrupo aux = new SubGrupo();
        if (!(Strings.isNullOrEmpty(value)) && ((value.trim().length() > 0) && !(value.contains("Escolha")))) {
            try {
                // Only the code is filled in; the caller gets a SubGrupo with no other fields
                // loaded.
                aux.getSubGrupoId().setCodigo(Integer.valueOf(value));
            } catch (NumberFormatException e) {
                LogSmart.getInstance().fatal(this.getClass().getName(), e);
                throw new ConverterException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
                        "Conversion Error", "Not a valid."));
            } 
        }
        return aux;        
    }

    @Override
    public String getAsString(FacesContext fc, UIComponent uic, Object object) {
        if (object instanceof SubGrupo) {
            SubGrupo p = (SubGrupo) object;
            // Reads the same nested code that getAsObject sets, so "8" converts back to "8".
            return String.valueOf(p.getSubGrupoId().getCodigo());
        }
        return null;
    }
}
