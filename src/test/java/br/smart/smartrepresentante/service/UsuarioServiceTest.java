package br.smart.smartrepresentante.service;

import static org.junit.Assert.assertEquals;

import br.smart.smartrepresentante.TesteBanco;
import br.smart.smartrepresentante.util.VersaoBancoDados;

import org.junit.Test;

public class UsuarioServiceTest extends TesteBanco {

	@Test
	public void versaoDoBanco() throws Exception {
		VersaoService versaoService = bean(VersaoService.class);
		VersaoBancoDados.controleVersao(versaoService.versaoBancoAtual(), versaoService);
		assertEquals(Integer.valueOf(10), versaoService.versaoBancoAtual());
	}
}
