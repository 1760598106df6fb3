package br.smart.smartrepresentante.service;

import static org.junit.Assert.assertEquals;

import br.smart.smartrepresentante.TesteBanco;
import br.smart.smartrepresentante.model.Pedido;
import br.smart.smartrepresentante.parameter.PedidoFiltro;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.vo.PedidoVO;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class PedidoServiceTest extends TesteBanco {

	private static List<String> situacoes(PedidoFiltro filtro) throws Exception {
		filtro.identificarFiltros();
		return bean(PedidoService.class).listaTabelaVO(filtro).stream().map(PedidoVO::getStatus).collect(Collectors.toList());
	}

	@Test
	public void pedidosPorSituacaoClienteEmissao() throws Exception {
		receber();
		PedidoFiltro filtro = new PedidoFiltro(bean(ClienteService.class));
		try {
			// March and April 2001, which no other order uses
			novoPedido("11222333000181", "T", "10/03/2001");
			novoPedido("44555666000181", "R", "20/03/2001");
			novoPedido("11222333000181", "V", "05/04/2001");
			filtro.setEmissaoInicial(Diversos.StrToDate("01/03/2001"));
			filtro.setEmissaoFinal(Diversos.StrToDate("31/03/2001"));
			assertEquals("reprovado is off by default", List.of("T"), situacoes(filtro));
			filtro.setReprovado(true);
			assertEquals(List.of("T", "R"), situacoes(filtro));
			filtro.setTipoFiltro("J");
			filtro.setDocumentoFiltro("11222333000181");
			assertEquals(List.of("T"), situacoes(filtro));
			filtro.setEmissaoFinal(Diversos.StrToDate("30/04/2001"));
			assertEquals(List.of("T", "V"), situacoes(filtro));
		} finally {
			// out of every list: status X
			filtro.setDocumentoFiltro(null);
			filtro.setReprovado(true);
			filtro.setEmissaoFinal(Diversos.StrToDate("30/04/2001"));
			filtro.identificarFiltros();
			for (PedidoVO vo : bean(PedidoService.class).listaTabelaVO(filtro)) {
				Pedido pedido = new Pedido();
				pedido.setCodigo(vo.getCodigo());
				bean(PedidoService.class).marcarPedidoExcluido(pedido);
			}
		}
	}
}
