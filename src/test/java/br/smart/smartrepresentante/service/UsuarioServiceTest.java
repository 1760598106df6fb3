package br.smart.smartrepresentante.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.smart.smartrepresentante.TesteBanco;
import br.smart.smartrepresentante.model.Usuario;
import br.smart.smartrepresentante.util.VersaoBancoDados;

import org.junit.Test;

public class UsuarioServiceTest extends TesteBanco {

	@Test
	public void versaoDoBancoNovoChegaA10() throws Exception {
		VersaoService versaoService = bean(VersaoService.class);
		VersaoBancoDados.controleVersao(0, versaoService);
		assertEquals(Integer.valueOf(10), versaoService.versaoBancoAtual());
	}

	@Test
	public void usuarioRegistradoEncontradoPeloColaborador() throws Exception {
		registrarRepresentante(dispositivo);
		UsuarioService usuarioService = bean(UsuarioService.class);
		assertTrue(usuarioService.totalRegistros() >= 1);
		Usuario filtro = new Usuario();
		filtro.getUsuarioId().setCodigoColaborador(1);
		Usuario usuario = usuarioService.obterPorColaborador(filtro);
		assertEquals(CONTRATO, usuario.getUsuarioId().getContrato());
		assertEquals("1234", usuario.getSenha());
		assertEquals("JOAO SILVA", usuario.getApelido());
		filtro.getUsuarioId().setCodigoColaborador(777);
		assertNull(usuarioService.obterPorColaborador(filtro));
	}
}
