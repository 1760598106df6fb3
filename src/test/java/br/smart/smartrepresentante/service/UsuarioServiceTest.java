/*
 * Tests the database version control on a fresh start and the user lookup by a collaborator code
 * that has no user.
 */
package br.smart.smartrepresentante.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.smart.smartrepresentante.TesteBanco;
import br.smart.smartrepresentante.model.Usuario;
import br.smart.smartrepresentante.util.VersaoBancoDados;

import org.junit.Test;

public class UsuarioServiceTest extends TesteBanco {

	@Test
	public void versaoDoBancoNovoChegaA10() throws Exception {
		VersaoService versaoService = bean(VersaoService.class);
		// Starting from version 0, controleVersao must bring versaoBancoAtual to 10.
		VersaoBancoDados.controleVersao(0, versaoService);
		assertEquals(Integer.valueOf(10), versaoService.versaoBancoAtual());
	}

	/** Spring Security's login of an unknown user code ends at the login page, on this null. */
	@Test
	public void colaboradorSemUsuarioNaoEncontrado() throws Exception {
		Usuario filtro = new Usuario();
		// Collaborator 777 has no user row, and no contract is set on the filter.
		filtro.getUsuarioId().setCodigoColaborador(777);
		assertNull(bean(UsuarioService.class).obterPorColaborador(filtro));
	}
}
