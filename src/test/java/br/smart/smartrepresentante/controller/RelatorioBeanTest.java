/*
 * Tests the sales and products billing reports: the query by billing date range, the totals
 * rendered, and the chart dialog each button opens. consultar posts the date range in the form's
 * inputs. grafico checks a chart's labels and values, read as JSON from spans in the response.
 * chamadasMatriz counts GetFaturamento requests in the matriz log, so a test can show that a query
 * was never sent. Dates are counted back from today through data, so the window moves with the day
 * of the run.
 */
package br.smart.smartrepresentante.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.smart.smartrepresentante.TesteWeb;
import br.smart.smartrepresentante.util.webservice.dataSnap.ConsultarSNAP;

import com.lanronia.javaandroid.DBXException;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.json.JSONArray;
import org.junit.Test;

/**
 * The billing reports against the matriz stand-in: representative 1's billed sales of the last 200
 * days are its 11 invoices (20.496,69, 254 pieces), 20.561,69 before surcharge and discount.
 */
public class RelatorioBeanTest extends TesteWeb {

	private static final String VENDAS = "/relatorios/vendas/consultaVendas.xhtml";
	private static final String PRODUTOS = "/relatorios/produtos/consultaProdutos.xhtml";

	@Test
	public void faturamentoVendasComTotaisEGraficos() throws Exception {
		entrar();
		abrir(VENDAS);
		// Counting the log lines before and after shows that the page rejects an inverted range
		// itself, without querying the matriz.
		long chamadas = chamadasMatriz();
		// data(0) is today and data(200) is two hundred days ago, so this start date is later than
		// the end date.
		String invertida = consultar(VENDAS, "frmVendas", data(0), data(200));
		assertContem("Faturamento Inicial não pode ser maior que o Faturamento Final!", invertida);
		assertEquals("no query for an inverted range", chamadas, chamadasMatriz());
		try {
			// Sent straight through ConsultarSNAP, the same inverted range is refused by the
			// matriz with a DBXException carrying its message.
			new ConsultarSNAP().consultarFaturamentoVenda(1, data(0), data(200));
			fail("the matriz refuses the range");
		} catch (DBXException e) {
			assertEquals("Data inicial maior que a data final.", e.getMessage());
		}

		String consulta = consultar(VENDAS, "frmVendas", data(200), data(0));
		assertContem("000101", consulta);
		assertContem("000111", consulta);
		assertContem("quantidadeVendas\">11<", consulta);
		assertContem("movimentoTotal\">20.496,69<", consulta);
		// The average is 20.496,69 over 11 invoices, 1863.3354…, rounded to 1.863,34.
		assertContem("mediaVendas\">1.863,34<", consulta);
		grafico(VENDAS, "frmVendas:btnDiario", "graficoBarra", data(3), "20496.69");
		// substring(3) drops the dd/ of the date, leaving the MM/yyyy label of the monthly chart.
		grafico(VENDAS, "frmVendas:btnMensal", "graficoBarra", data(3).substring(3), "20496.69");
		grafico(VENDAS, "frmVendas:btnCliente", "graficoPizza", "MODAS CENTRAL COMERCIO DE ROUPAS LTDA", "20496.69");
		grafico(VENDAS, "frmVendas:btnMunicipio", "graficoPizza", "BELO HORIZONTE", "20496.69");
	}

	@Test
	public void faturamentoProdutosComGraficosESelecao() throws Exception {
		entrar();
		abrir(PRODUTOS);
		String consulta = consultar(PRODUTOS, "frmProdutos", data(200), data(0));
		assertContem("CAL2503.03", consulta);
		// The products total is 65,00 above the sales total of the other test.
		assertContem("valorTotal\">20.561,69<", consulta);
		grafico(PRODUTOS, "frmProdutos:btnProduto", "graficoBarra", "MOLETOM CANGURU PRETO", "20561.69");
		grafico(PRODUTOS, "frmProdutos:btnCor", "graficoPizza", "AZUL MARINHO", "20561.69");
		grafico(PRODUTOS, "frmProdutos:btnModelo", "graficoBarra", "CALCA JEANS SLIM AZUL MARINHO", "20561.69");
		grafico(PRODUTOS, "frmProdutos:btnGrade", "graficoPizza", "P M G GG", "20561.69");
		grafico(PRODUTOS, "frmProdutos:btnColecao", "graficoPizza", "INVERNO 2025", "20561.69");

		String tabela = "frmProdutos:abas:produtos";
		// Selecting row key 401 sends both the instant key and the selection field, as the data
		// table does on a click.
		String selecao = ajax(PRODUTOS, tabela, tabela, "frmProdutos:linhaSelecionada", "javax.faces.behavior.event",
				"rowSelect", tabela + "_instantSelectedRowKey", "401", tabela + "_selection", "401");
		assertContem("MOL2504.02 MOLETOM CANGURU PRETO", selecao);
		String depois = ajax(PRODUTOS, "frmProdutos:btnCor", "frmProdutos:btnCor", tabela);
		// After a chart button re-renders the table, row 401 must still carry aria-selected true;
		// (?s) lets .* run across line breaks.
		assertTrue("row 401 kept selected", depois.matches("(?s).*data-rk=\"401\"[^>]*aria-selected=\"true\".*"));
	}

	private String consultar(String pagina, String form, String inicial, String fim) throws Exception {
		// Submits the form with the range in the two calendar inputs and renders it back.
		return ajax(pagina, form + ":btnConsultar", form, form, form, form, form + ":faturamentoInicial_input", inicial,
				form + ":faturamentoFinal_input", fim);
	}

	/** The chart's dialog opens with as many labels as values, a label expected, and values summing to the total. */
	private void grafico(String pagina, String botao, String dialogo, String label, String total) throws Exception {
		String resposta = ajax(pagina, botao, botao, "dadosGrafico");
		assertContem("PF('" + dialogo + "').show()", resposta);
		JSONArray labels = new JSONArray(texto(resposta, "labelsGrafico"));
		JSONArray valores = new JSONArray(texto(resposta, "valoresGrafico"));
		// Equal lengths keep each label paired with a value.
		assertEquals(labels.length(), valores.length());
		assertTrue(botao + " sem " + label, labels.toList().contains(label));
		// BigDecimal keeps the sums exact, and compareTo ignores scale, so 20496.69 matches
		// 20496.690.
		BigDecimal soma = BigDecimal.ZERO;
		for (int i = 0; i < valores.length(); i++) {
			soma = soma.add(valores.getBigDecimal(i));
		}
		assertEquals(botao + " soma " + soma, 0, new BigDecimal(total).compareTo(soma));
	}

	private static String texto(String resposta, String id) {
		String inicio = "<span id=\"" + id + "\">";
		// Fails with the missing id named, rather than letting indexOf return -1 and the substring
		// run from the wrong place.
		assertFalse("sem " + id, resposta.indexOf(inicio) < 0);
		int i = resposta.indexOf(inicio) + inicio.length();
		// The text ends at the first closing span after the opening tag, so a nested span would
		// cut it short.
		return resposta.substring(i, resposta.indexOf("</span>", i));
	}

	private static String data(int diasAtras) {
		// Uses the dd/MM/yyyy pattern that the report's calendar inputs take.
		return LocalDate.now().minusDays(diasAtras).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
	}

	/** GetFaturamento* requests in the matriz stand-in's log. */
	private static long chamadasMatriz() throws Exception {
		// The log is reopened on each call and closed by try-with-resources, and only lines naming
		// /GetFaturamento are counted.
		try (var linhas = Files.lines(Path.of("stubs/run/matriz.log"))) {
			return linhas.filter(l -> l.contains("/GetFaturamento")).count();
		}
	}
}
