package br.smart.smartrepresentante.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import br.smart.smartrepresentante.TesteWeb;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

public class HistoricoBeanTest extends TesteWeb {

	private static final String CONSULTA = "/relatorios/historico/consultaHistorico.xhtml";
	private static final String DETALHE = "/relatorios/historico/detalheHistorico.xhtml";

	@Test
	public void historicoDoCliente() throws Exception {
		entrar();
		// MINAS FASHION (stand-in client 104): first sale 130 days ago, order 4003, three collections
		assertContem("detalheHistorico.xhtml", consultar("J", "77.888.999/0001-81"));
		String detalhe = abrir(DETALHE);
		assertContem("primeiraCompra\">"
				+ LocalDate.now().minusDays(130).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + "<", detalhe);
		assertContem(">4003<", detalhe);
		assertContem("INVERNO 2025", detalhe);
		assertContem("VERAO 2025", detalhe);

		// a client of the representative that never bought: no dates, and the page still shows
		consultar("J", "22333444000181");
		detalhe = abrir(DETALHE);
		assertEquals(200, status);
		assertContem("primeiraCompra\"><", detalhe);

		// a document the matriz does not know: its message, and no detail page
		String desconhecido = consultar("J", "00000000000191");
		assertContem("Cliente J 00000000000191 nao encontrado", desconhecido);
		assertFalse(desconhecido.contains("detalheHistorico.xhtml"));
	}

	private String consultar(String tipo, String documento) throws Exception {
		abrir(CONSULTA);
		return ajax(CONSULTA, "frmHistorico:btnConsultar", "frmHistorico", "frmHistorico:msgs", "frmHistorico",
				"frmHistorico", "frmHistorico:tipo_input", tipo, "frmHistorico:documento", documento);
	}
}
