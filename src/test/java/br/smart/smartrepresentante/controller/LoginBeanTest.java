/*
 * Drives the login page through the TesteWeb helpers and checks the message each outcome leaves on
 * it. The tests post the frmLogin form as a browser would, with the contract, user code, password,
 * serial number and btnEntrar trigger. Each post follows an abrir of Login.xhtml, and
 * registrarRepresentante runs before the posts that reach the matriz. After a refused login,
 * Principal.xhtml still serves the login form, and the tests detect that by its j_username field.
 */
package br.smart.smartrepresentante.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import br.smart.smartrepresentante.TesteWeb;
import br.smart.smartrepresentante.model.Usuario;
import br.smart.smartrepresentante.util.webservice.UsuarioDataSnap;

import org.junit.Test;

public class LoginBeanTest extends TesteWeb {

	@Test
	public void paginaDeLoginEMensagens() throws Exception {
		assertContem("Versão 22.01.001", abrir("/"));
		assertContem("Contrato ou Usuário ou Senha inválidos!", abrir("/Login.xhtml?invalid=true"));
		// The blur event on the contract field sends eight bare digits, and the response must show
		// them split by a slash.
		assertContem("1234/5678", ajax("/Login.xhtml", "contrato", "contrato", "contrato", "frmLogin", "frmLogin",
				"contrato", "12345678", "javax.faces.behavior.event", "blur"));
		// an empty user code does nothing
		abrir("/Login.xhtml");
		String vazio = postar("/Login.xhtml", "frmLogin", "frmLogin", "contrato", "1234/5678", "j_username", "",
				"j_password", "", "numeroSerie", "", "btnEntrar", "");
		// An empty user code must produce no error messages block at all, so the check is on the
		// error style class rather than on a message text.
		assertFalse(vazio.contains("ui-messages-error"));
		// the matriz refuses a wrong password with its message
		registrarRepresentante(dispositivo);
		abrir("/Login.xhtml");
		assertContem("Senha invalida!", postar("/Login.xhtml", "frmLogin", "frmLogin", "contrato", "1234/5678",
				"j_username", "1", "j_password", "errada", "numeroSerie", "99", "btnEntrar", ""));
		// and a user code it does not know, with no row
		Usuario desconhecido = new Usuario();
		desconhecido.getUsuarioId().setContrato(CONTRATO);
		desconhecido.getUsuarioId().setCodigoColaborador(777);
		desconhecido.setDispositivo(dispositivo);
		// Asks UsuarioDataSnap directly rather than through the page, and expects error code 2
		// from getErroSnap for this case.
		assertEquals(Integer.valueOf(2), UsuarioDataSnap.getUsuarioDS(desconhecido, false).getErroSnap());
		// pages behind login need an authenticated user
		assertContem("j_username", abrir("/Principal.xhtml"));
	}

	@Test
	public void licencaRecusadaMantemForaEContratoBloqueadoMarcaUsuario() throws Exception {
		registrarRepresentante(dispositivo);
		abrir("/Login.xhtml");
		// The same contract with password 1234 ends in the refused-licence message instead of the
		// wrong-password one.
		assertContem("licença recusada", postar("/Login.xhtml", "frmLogin", "frmLogin", "contrato", "1234/5678",
				"j_username", "1", "j_password", "1234", "numeroSerie", "99", "btnEntrar", ""));
		// A refused licence must not leave the session logged in, so the protected page still
		// serves the login form.
		assertContem("j_username", abrir("/Principal.xhtml"));
		abrir("/Login.xhtml");
		// Contract 1111/1111 answers with the blocked restriction message instead.
		assertContem("Restrição Bloqueado.", postar("/Login.xhtml", "frmLogin", "frmLogin", "contrato", "1111/1111",
				"j_username", "1", "j_password", "1234", "numeroSerie", "99", "btnEntrar", ""));
	}
}
