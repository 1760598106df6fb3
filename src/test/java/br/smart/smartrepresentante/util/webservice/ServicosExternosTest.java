package br.smart.smartrepresentante.util.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.smart.smartrepresentante.TesteBanco;
import br.smart.smartrepresentante.model.Usuario;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.webservice.dataSnap.CorSNAP;
import br.smart.smartrepresentante.util.webservice.model.Azure;
import br.smart.smartrepresentante.util.webservice.model.Galeria;

import com.lanronia.javaandroid.DBXException;

import org.junit.Test;

/**
 * The path service, the matriz's DataSnap server and the blob storage, through the program's
 * callers.
 */
public class ServicosExternosTest extends TesteBanco {

	@Test
	public void caminhoDaMatrizPorContrato() {
		Azure az = ServicoWebSmart.getCaminhoApp(CONTRATO);
		assertEquals("A", az.getSituacao());
		assertEquals("127.0.0.1", az.getPath());
		assertEquals(Integer.valueOf(8211), az.getPorta());
		assertEquals("B", ServicoWebSmart.getCaminhoApp("11111111").getSituacao());
	}

	@Test
	public void usuarioDaMatrizESeuCodigoDeErro() throws Exception {
		Usuario tela = registrarRepresentante(dispositivo);
		Usuario matriz = UsuarioDataSnap.getUsuarioDS(tela, false);
		assertEquals(Integer.valueOf(0), matriz.getErroSnap());
		assertFalse(matriz.getGlic().isEmpty());
		tela.setSenha("errada");
		matriz = UsuarioDataSnap.getUsuarioDS(tela, false);
		assertEquals(Integer.valueOf(1), matriz.getErroSnap());
		assertEquals("Senha invalida!", matriz.getDescricaoErroSnap());
	}

	@Test
	public void matrizForaDoArLevantaDBXException() throws Exception {
		registrarRepresentante(dispositivo);
		ServicoDataSnap.porta = 8299;
		try {
			new CorSNAP(new BarraProgresso()).inserirAtualizar(1, 0);
			fail();
		} catch (DBXException e) {
			assertEquals("Sem comunicação com a Fábrica", e.getMessage());
		} finally {
			ServicoDataSnap.porta = 8211;
		}
	}

	@Test
	public void galeriasNoArmazenamentoDeBlobs() {
		Galeria modelo = new DownloadGaleriaAzure().listaGaleriaCloud(CONTRATO, "P_CAM2501");
		assertEquals(1, modelo.getListaLinksGaleria().size());
		assertEquals(1, modelo.getListaLinksThumbs().size());
		assertTrue(modelo.getListaLinksThumbs().get(0).contains("P_CAM2501_T_"));
		assertEquals(2, new DownloadGaleriaAzure().listaGaleriaCliente(CONTRATO, "CLI_11222333000181").getListaLinks().size());
	}
}
