/*
 * Tests the product search page after a receive. It covers how the pauta, colecao, grupo and
 * subgrupo filters narrow the table, the thumbnails the table links, and the detail panel with
 * prices, stock and packs. It also checks that ProdutosBean survives Java serialization. The
 * before-method receives, logs in and opens a fresh page, so each test starts from the same data
 * and an empty table. Responses are compared through modelos, which reduces one to the sorted
 * model codes in its thumbnail paths plus the table's row count.
 */
package br.smart.smartrepresentante.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import br.smart.smartrepresentante.TesteWeb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.enterprise.inject.spi.BeanManager;
import javax.enterprise.inject.spi.CDI;
import javax.enterprise.inject.spi.InjectionTarget;

import org.junit.Before;
import org.junit.Test;

public class ProdutosBeanTest extends TesteWeb {

	/**
	 * F is the prefix of the search form's client ids.
	 */
	static final String PAGINA = "/produtos/PesquisaProdutos.xhtml", F = "frmPesquisaProduto:";
	/** Behind the licence check, after a receive from the matriz, on a new search page. */
	@Before
	public void entrarNaPesquisa() throws Exception {
		receber();
		entrar();
		abrir(PAGINA);
	}

	/** A filter changed as the browser sends it (a select's value or its label), filters and table back. */
	String filtrar(String filtro, String valor) throws Exception {
		// Every filter but subgrupo is a select menu, whose value goes in its _input field with a
		// valueChange event; subgrupo is a plain input that sends change.
		boolean menu = !filtro.equals("subgrupo");
		return ajax(PAGINA, F + filtro, F + filtro, F + "filtros " + F + "listagemProdutosVO", "frmPesquisaProduto",
				"frmPesquisaProduto", F + filtro + (menu ? "_input" : ""), valor, "javax.faces.behavior.event",
				menu ? "valueChange" : "change");
	}

	/** The models on the table's page, and its row count. */
	static String modelos(String tabela) {
		// A TreeSet sorts and removes duplicates, so a model shown on several rows appears once
		// and the result reads like [CAL2503, CAM2501] 12.
		Set<String> modelos = new TreeSet<>();
		Matcher m = Pattern.compile("\\.\\./thumbs/P_(\\w+)_T\\.jpg").matcher(tabela);
		while (m.find()) {
			modelos.add(m.group(1));
		}
		Matcher linhas = Pattern.compile("rowCount:(\\d+)").matcher(tabela);
		// The count comes from the first rowCount in the response; when none is found, nothing is
		// appended after the set.
		return modelos + (linhas.find() ? " " + linhas.group(1) : "");
	}

	@Test
	public void tabelaSegueAPautaEscolhidaComMiniaturas() throws Exception {
		// A freshly opened page lists nothing until a pauta is chosen.
		assertEquals("[] 0", modelos(abrir(PAGINA)));
		assertEquals("[CAL2503, CAM2501, MOL2504, POL2502] 12", modelos(filtrar("pauta", "2")));
		String pauta1 = filtrar("pauta", "1");
		assertEquals("[BER2505, BON2507, CAL2503, POL2502, SOC2508] 18", modelos(pauta1));
		assertContem("<img src=\"../thumbs/P_BER2505_T.jpg\"", pauta1);
		// JFIF is the marker a JPEG file carries, so the thumbnail URL serves the image itself.
		assertContem("JFIF", abrir("/thumbs/P_BER2505_T.jpg"));
	}

	@Test
	public void colecaoGrupoESubgrupoEstreitamATabela() throws Exception {
		filtrar("pauta", "1");
		assertEquals("[CAM2501, MOL2504] 7", modelos(filtrar("grupo", "2")));
		assertEquals("[CAM2501] 4", modelos(filtrar("subgrupo", "1")));
		// Letters in the subgrupo field give an empty table, and the partial response carries no
		// JSF error.
		String letras = filtrar("subgrupo", "x");
		assertEquals("[] 0", modelos(letras));
		assertFalse(letras.contains("<error>"));
		// Sending the select's placeholder label clears the grupo, which brings back the whole
		// pauta 1 list.
		assertEquals("[BER2505, BON2507, CAL2503, POL2502, SOC2508] 18", modelos(filtrar("grupo", "Escolha o grupo")));
		assertEquals("[CAL2503, MOL2504, SOC2508] 7", modelos(filtrar("colecao", "2")));
	}

	/** The view as a restarted server restores it from the saved session. */
	@Test
	public void pesquisaSegueNaViewRestaurada() throws Exception {
		BeanManager manager = CDI.current().getBeanManager();
		// Builds the bean with CDI injection but outside any context, then writes it to bytes and
		// reads it back, as a saved session would be restored.
		InjectionTarget<ProdutosBean> alvo = manager.getInjectionTargetFactory(manager.createAnnotatedType(ProdutosBean.class))
				.createInjectionTarget(null);
		ProdutosBean bean = alvo.produce(manager.createCreationalContext(null));
		alvo.inject(bean, manager.createCreationalContext(null));
		ByteArrayOutputStream sessao = new ByteArrayOutputStream();
		new ObjectOutputStream(sessao).writeObject(bean);
		ProdutosBean restaurado = (ProdutosBean) new ObjectInputStream(new ByteArrayInputStream(sessao.toByteArray())).readObject();
		// The restored bean must still list the three pautas the receive stored.
		assertEquals(3, restaurado.getListagemPautas().size());
	}

	@Test
	public void detalheComPrecoEstoquePorTamanhoEPacks() throws Exception {
		filtrar("pauta", "1");
		filtrar("grupo", "2");
		// Row 0 of the table filtered to pauta 1 and grupo 2.
		String botao = F + "listagemProdutosVO:0:btnDetalhe";
		// Drops scripts and tags and collapses whitespace, non-breaking spaces included, so the
		// detail can be matched as one line of text.
		String detalhe = ajax(PAGINA, botao, botao, F + "detalhe", "frmPesquisaProduto", "frmPesquisaProduto")
				.replaceAll("<script.*?</script>|<[^>]*>", " ").replaceAll("[\\s\u00a0]+", " ");
		assertContem("CAM2501 - CAMISETA BASICA", detalhe);
		assertContem("AZUL MARINHO Tamanho / Preço / Estoque P R$ 39,90 20 M R$ 39,90 30 G R$ 39,90 30 GG R$ 43,90 15",
				detalhe);
		assertContem("PACK 3 CAMISETAS 3 103 4 R$ 43,90 R$ 38,00", detalhe);
	}
}
