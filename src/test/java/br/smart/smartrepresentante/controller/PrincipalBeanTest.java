package br.smart.smartrepresentante.controller;

import br.smart.smartrepresentante.TesteWeb;

import org.junit.Test;

public class PrincipalBeanTest extends TesteWeb {

	@Test
	public void receberDaMatriz() throws Exception {
		entrar();
		String pagina = abrir("/Principal.xhtml");
		assertContem("Último Recebimento em", pagina);
		String recebido = ajax("/Principal.xhtml", "frmPrincipal:btnReceber", "frmPrincipal:btnReceber",
				"frmPrincipal:msgs frmPrincipal:progresso", "frmPrincipal", "frmPrincipal");
		System.out.println(recebido);
		String concluido = ajax("/Principal.xhtml", "frmPrincipal:rcConcluir", "frmPrincipal:rcConcluir", "frmPrincipal:msgs frmPrincipal:progresso frmPrincipal:ultimo", "frmPrincipal", "frmPrincipal");
		System.out.println(concluido);
	}
}
