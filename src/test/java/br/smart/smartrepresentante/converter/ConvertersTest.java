package br.smart.smartrepresentante.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import br.smart.smartrepresentante.TesteBanco;
import br.smart.smartrepresentante.model.CategoriaFiscal;
import br.smart.smartrepresentante.model.FormaPagamento;
import br.smart.smartrepresentante.model.Pauta;
import br.smart.smartrepresentante.model.PautaCondicao;
import br.smart.smartrepresentante.service.CategoriaFiscalService;
import br.smart.smartrepresentante.service.FormaPagamentoService;
import br.smart.smartrepresentante.service.PautaCondicaoService;
import br.smart.smartrepresentante.service.PautaEntregaService;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.vo.PautaEntregaVO;

import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.persistence.EntityManager;

import org.junit.Test;

/** The converters of the order screen, on the rows a receive from the matriz leaves. */
public class ConvertersTest extends TesteBanco {

	/** The item's text on the page, read back as the submitted value. */
	private static Object idaEVolta(Converter conversor, Object item) {
		return conversor.getAsObject(null, null, conversor.getAsString(null, null, item));
	}

	private static void recusa(Converter conversor, String valor) {
		try {
			conversor.getAsObject(null, null, valor);
			fail(valor);
		} catch (ConverterException e) {
			assertEquals("Not a valid.", e.getFacesMessage().getDetail());
		}
	}

	@Test
	public void convertemNosDoisSentidos() throws Exception {
		receber();
		// the page reads in a later request than the receive's
		bean(EntityManager.class).clear();
		Pauta pauta = new Pauta();
		pauta.setCodigo(1);

		// the page's items are the rows it read; the converters find the same rows again
		FormaPagamento forma = bean(FormaPagamentoService.class).listaTodos().get(0);
		assertSame(forma, idaEVolta(new FormaPagamentoConverter(), forma));
		CategoriaFiscal categoria = bean(CategoriaFiscalService.class).listaTodos().get(0);
		assertSame(categoria, idaEVolta(new CategoriaFiscalConverter(), categoria));
		PautaCondicao condicao = bean(PautaCondicaoService.class).listaPorPauta(pauta).get(0);
		assertSame(condicao, idaEVolta(new PautaCondicaoConverter(), condicao));
		PautaEntregaVO entrega = bean(PautaEntregaService.class).listaPorPauta(pauta).get(0);
		assertEquals(entrega, idaEVolta(new PautaEntregaConverter(), entrega));
		// a delivery date as the order screen builds it, not as the database loads it
		entrega.setPrazo(Diversos.StrToDate("15/01/2027"));
		assertEquals(entrega, idaEVolta(new PautaEntregaConverter(), entrega));

		recusa(new FormaPagamentoConverter(), "BOLETO");
		recusa(new PautaCondicaoConverter(), "1a");
		recusa(new PautaEntregaConverter(), "1|01/01/2027|IMEDIATA");
		// any text is a code of categoria fiscal: one with no row gives no categoria
		assertNull(new CategoriaFiscalConverter().getAsObject(null, null, "XYZ"));
	}
}
