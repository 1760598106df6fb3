/*
 * Packs a PautaEntregaVO into a single "pauta|yyyy-MM-dd|descricao" string for a JSF component and
 * unpacks it again, with no service lookup. getAsObject splits the submitted value on "|" and
 * fills the pauta number, the parsed deadline and the description in that order. getAsString
 * builds the same three-part string, so the pair round-trips as long as the description holds no
 * "|".
 */
package br.smart.smartrepresentante.converter;

import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.vo.PautaEntregaVO;

import com.google.common.base.Strings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.convert.FacesConverter;

@FacesConverter("pautaEntregaConverter")
public class PautaEntregaConverter implements Converter{
        
    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String value) {
        PautaEntregaVO aux = new PautaEntregaVO();
        // This filter does not trim, so a blank value such as " " reaches the tokenizer.
        if (!(Strings.isNullOrEmpty(value)) && !(value.contains("Escolha"))) {
            try {
                // expected format: pauta|yyyy-MM-dd|descricao
                StringTokenizer token = new StringTokenizer(value,"|");
                // A local formatter per call keeps calls independent, because SimpleDateFormat
                // holds mutable state. Its default lenient parsing rolls a month of 13 into the
                // following year instead of failing.
                SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
                aux.setPauta(Integer.valueOf(token.nextToken()));
                aux.setPrazo(dt.parse(token.nextToken()));
                // Only the third token is read, so for "3|date|a|b" the description is "a" and "b"
                // is ignored.
                aux.setDescricao(token.nextToken());
            } catch (IndexOutOfBoundsException | NoSuchElementException | ParseException e) {                
                LogSmart.getInstance().fatal(this.getClass().getName(), e);
                throw new ConverterException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
                        "Conversion Error", "Not a valid."));
            }
        }
        return aux;        
    }

    @Override
    public String getAsString(FacesContext fc, UIComponent uic, Object object) {
        if (object instanceof PautaEntregaVO) {
            // Same order and date pattern that getAsObject parses.
            return ((PautaEntregaVO) object).getPauta()+ "|"+ 
                    new SimpleDateFormat("yyyy-MM-dd").format(((PautaEntregaVO) object).getPrazo())+ "|"+
                    ((PautaEntregaVO) object).getDescricao();
        }
        return null;
    }
}
