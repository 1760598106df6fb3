/*
 * Tests, through a logged-in browser session, that the product and client gallery pages list the
 * expected images in page order and that each image URL serves data containing a JFIF marker.
 */
package br.smart.smartrepresentante.controller;

import static org.junit.Assert.assertEquals;

import br.smart.smartrepresentante.TesteWeb;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

/** The product gallery (GaleriaBean) and the client gallery (GaleriaClienteBean), online. */
public class GaleriaBeanTest extends TesteWeb {

	/**
	 * receber runs the matriz receive only once per run, while entrar registers and logs in this
	 * test's own device each time.
	 */
	@Before
	public void entrarComFotos() throws Exception {
		receber();
		entrar();
	}

	/** The blob images of a gallery page (each one loaded), by name without the stand-in's 8-letter suffix. */
	private List<String> imagens(String pagina) throws Exception {
		List<String> imagens = new ArrayList<>();
		// Group 1 is the full image URL and group 2 the name before the last underscore and eight
		// word characters, so ".../12345678/P_CAM2501_G_abcdefgh" yields "P_CAM2501_G".
		Matcher m = Pattern.compile("<img src=\"(http[^\"]*/12345678/(\\w+)_\\w{8})\"").matcher(abrir(pagina));
		while (m.find()) {
			imagens.add(m.group(2));
			// ISO-8859-1 maps each byte to one char, so the JFIF marker survives decoding.
			assertContem("JFIF", new String(new URL(m.group(1)).openStream().readAllBytes(), StandardCharsets.ISO_8859_1));
		}
		return imagens;
	}

	@Test
	public void galeriaDoModeloPelaLinhaDoProduto() throws Exception {
		abrir(ProdutosBeanTest.PAGINA);
		// Selecting pauta 1 fires the valueChange ajax that re-renders the product listing with
		// its gallery links.
		String tabela = ajax(ProdutosBeanTest.PAGINA, "frmPesquisaProduto:pauta", "frmPesquisaProduto:pauta",
				"frmPesquisaProduto:listagemProdutosVO", "frmPesquisaProduto", "frmPesquisaProduto",
				"frmPesquisaProduto:pauta_input", "1", "javax.faces.behavior.event", "valueChange");
		assertContem("href=\"GaleriaProduto.xhtml?contrato=12345678&amp;modelo=BON2507\"", tabela);
		assertEquals(List.of("P_CAM2501_G", "N_CAM2501_1", "N_CAM2501_2"),
				imagens("/produtos/GaleriaProduto.xhtml?contrato=12345678&modelo=CAM2501"));
		// A model linked from the listing can still have no images.
		assertContem("Sem galeria", abrir("/produtos/GaleriaProduto.xhtml?contrato=12345678&modelo=BON2507"));
		// POL25's own photos, none of POL2502's
		assertEquals(List.of("P_POL25_G", "N_POL25_1"), imagens("/produtos/GaleriaProduto.xhtml?contrato=12345678&modelo=POL25"));
	}

	@Test
	public void galeriaDoCliente() throws Exception {
		assertEquals(List.of("CLI_11222333000181_1", "CLI_11222333000181_2"),
				imagens("/clientes/GaleriaCliente.xhtml?cliente=11222333000181"));
		assertContem("Sem galeria", abrir("/clientes/GaleriaCliente.xhtml?cliente=12345678909"));
	}
}
