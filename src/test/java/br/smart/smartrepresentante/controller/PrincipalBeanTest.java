/*
 * Exercises the home page's synchronisation: receiving from the matriz, sending orders, the
 * message when the matriz does not answer, the refusal for a blocked contract, and saving the
 * user's configuration. Each sync is two AJAX posts: the button, then the rcConcluir remote
 * command, whose response carries the completion messages and progress. After a page action, the
 * tests reload the stored user through usuarioGravado. It ends and restarts the request, so the
 * service reads what the page's request stored rather than an entity held from before.
 */
package br.smart.smartrepresentante.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.smart.smartrepresentante.TesteWeb;
import br.smart.smartrepresentante.model.Cliente;
import br.smart.smartrepresentante.model.Pedido;
import br.smart.smartrepresentante.model.Usuario;
import br.smart.smartrepresentante.service.ClienteService;
import br.smart.smartrepresentante.service.PedidoService;
import br.smart.smartrepresentante.service.UsuarioService;
import br.smart.smartrepresentante.util.Diversos;

import java.io.File;
import java.util.Date;

import org.junit.Test;

public class PrincipalBeanTest extends TesteWeb {

	/** A button of the home page, then the remote command its oncomplete calls. */
	private String sincronizar(String botao) throws Exception {
		// The first post only starts the work and renders msgs and progresso; its response is
		// discarded, and the caller gets the second one, which also renders ultimo.
		ajax("/Principal.xhtml", botao, botao, "frmPrincipal:msgs frmPrincipal:progresso", "frmPrincipal", "frmPrincipal");
		return ajax("/Principal.xhtml", "frmPrincipal:rcConcluir", "frmPrincipal:rcConcluir",
				"frmPrincipal:msgs frmPrincipal:progresso frmPrincipal:ultimo", "frmPrincipal", "frmPrincipal");
	}

	private Usuario usuarioGravado() throws Exception {
		// Closing and reopening the request makes the lookup run in a new request, so it sees what
		// the page's own request stored.
		encerrarRequisicao();
		iniciarRequisicao();
		Usuario filtro = new Usuario();
		// Only the collaborator code is set; obterPorColaborador finds user 1 by it alone.
		filtro.getUsuarioId().setCodigoColaborador(1);
		return bean(UsuarioService.class).obterPorColaborador(filtro);
	}

	@Test
	public void receberDaMatriz() throws Exception {
		entrar();
		// Deleting the thumbnail first makes the later exists check prove that this receive wrote
		// it, not an earlier run.
		new File("tomcat/smartsistemas/thumbs/P_SOC2508_T.jpg").delete();
		// CAM25 has no photos; those of CAM2501 are not its own
		new File("tomcat/smartsistemas/thumbs/P_CAM25_T.jpg").delete();
		assertContem("Último Recebimento em", abrir("/Principal.xhtml"));
		String concluido = sincronizar("frmPrincipal:btnReceber");
		assertContem("O processo levou 00:", concluido);
		assertContem("100%", concluido);
		assertTrue(new File("tomcat/smartsistemas/thumbs/P_SOC2508_T.jpg").exists());
		// CAM25 must still have no thumbnail, so a model code that is a prefix of another does not
		// pick up the other's photos.
		assertFalse(new File("tomcat/smartsistemas/thumbs/P_CAM25_T.jpg").exists());
		// The receive records the last product and the time of the sync on the user row.
		assertTrue(usuarioGravado().getUltimoProduto() > 0);
		assertTrue(usuarioGravado().getUltimaSincronismo() != null);
	}

	/** A client the receive saves may lack an optional text, such as the site. */
	@Test
	public void clienteSemSiteGrava() throws Exception {
		receber();
		Cliente filtro = new Cliente();
		filtro.getClienteId().setTipoDocumento("J");
		filtro.getClienteId().setDocumento("11222333000181");
		Cliente cliente = bean(ClienteService.class).obterPorId(filtro);
		String site = cliente.getSite();
		// Saving with a null site and then with the original value; there is no assertion, so any
		// exception from either save fails the test.
		cliente.setSite(null);
		bean(ClienteService.class).salvarAtualizar(cliente);
		cliente.setSite(site);
		bean(ClienteService.class).salvarAtualizar(cliente);
	}

	@Test
	public void matrizForaDoAr() throws Exception {
		entrar();
		abrir("/Principal.xhtml");
		// a login attempt on the contract whose matriz does not answer points the DataSnap client at it
		TesteWeb outro = new TesteWeb() {};
		outro.abrir("/Login.xhtml");
		outro.postar("/Login.xhtml", "frmLogin", "frmLogin", "contrato", "9999/9999", "j_username", "1", "j_password",
				"1234", "numeroSerie", "99", "btnEntrar", "");
		// The receive is then started from the first session, which never logged in to that
		// contract, and it still gets the no-communication message.
		assertContem("Sem comunicação com a Matriz!", sincronizar("frmPrincipal:btnReceber"));
	}

	@Test
	public void contratoBloqueadoNaoSincroniza() throws Exception {
		entrar();
		// representative 3 of contract 1111/1111, which the path service has blocked since it registered
		Usuario bloqueado = registrarRepresentante(dispositivo);
		// Rewrites the registered representative's key to contract 11111111, collaborator 3 and
		// password 1111. It then logs in through the Spring Security check URL directly rather
		// than through the login form.
		bloqueado.getUsuarioId().setContrato("11111111");
		bloqueado.getUsuarioId().setCodigoColaborador(3);
		bloqueado.setSenha("1111");
		bean(UsuarioService.class).salvarAtualizar(bloqueado);
		postar("/j_spring_security_check", "j_username", "3", "j_password", "1111");
		abrir("/Principal.xhtml");
		// Only the message's prefix is matched.
		assertContem("Restrição B", sincronizar("frmPrincipal:btnReceber"));
	}

	@Test
	public void enviarPedidos() throws Exception {
		receber();
		// An order in status A dated today, for a client the receive stored, so the send has
		// something to transmit.
		Pedido pedido = novoPedido("11222333000181", "A", Diversos.dateToStr(new Date()));
		entrar();
		abrir("/Principal.xhtml");
		assertContem("O processo levou 00:", sincronizar("frmPrincipal:btnEnviar"));
		// Called only for its request restart, so the order lookup below reads the rows the send
		// stored.
		usuarioGravado();
		Pedido enviado = bean(PedidoService.class).obterPorId(pedido);
		// The send leaves the order in status T with a positive sequencial.
		assertEquals("T", enviado.getStatus());
		assertTrue(enviado.getSequencial() > 0);
		// the receive after the send leaves the order's rows as the matriz sends them
		assertEquals("A", enviado.getPauta().getSituacao());
		assertEquals("A", enviado.getCliente().getSituacao());
		assertEquals("A", enviado.getCliente().getMunicipio().getSituacao());
		assertEquals("A", enviado.getCategoriaFiscal().getSituacao());
	}

	@Test
	public void gravarConfiguracao() throws Exception {
		entrar();
		abrir("/Principal.xhtml");
		// The envioAutomatico_input field carries on, as a checked box sends it; btnGravar renders
		// only msgs and configuracao.
		assertContem("Configuração gravada com Sucesso!", ajax("/Principal.xhtml", "frmPrincipal:btnGravar",
				"frmPrincipal:configuracao", "frmPrincipal:msgs frmPrincipal:configuracao", "frmPrincipal", "frmPrincipal",
				"frmPrincipal:envioAutomatico_input", "on", "frmPrincipal:cabecalho", "PEDIDO DA LOJA"));
		// The checked box is stored as S, and the header text is stored as typed.
		assertEquals("S", usuarioGravado().getEnvioAutomaticoPedido());
		assertEquals("PEDIDO DA LOJA", usuarioGravado().getCabecalhoPersonalizadoPedido());
	}
}
