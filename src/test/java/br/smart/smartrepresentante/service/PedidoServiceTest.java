/*
 * Tests that an order's origem is stored and loaded back unchanged, and that listaTabelaVO filters
 * orders by status flags, client document and emission dates. Orders are created with novoPedido
 * on dates in 2001. situacoes calls identificarFiltros before each listing and maps the result to
 * its status letters, in the order the service returns them. The finally block marks the test's
 * orders excluded even when an assertion fails.
 */
package br.smart.smartrepresentante.service;

import static org.junit.Assert.assertEquals;

import br.smart.smartrepresentante.TesteBanco;
import br.smart.smartrepresentante.model.Pedido;
import br.smart.smartrepresentante.parameter.PedidoFiltro;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.vo.PedidoVO;

import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import org.junit.Test;

public class PedidoServiceTest extends TesteBanco {

	private static List<String> situacoes(PedidoFiltro filtro) throws Exception {
		filtro.identificarFiltros();
		return bean(PedidoService.class).listaTabelaVO(filtro).stream().map(PedidoVO::getStatus).collect(Collectors.toList());
	}

	/** The origin an order is stored with is the one it is loaded with, as its send reads it. */
	@Test
	public void origemGravadaELida() throws Exception {
		receber();
		// status X: out of every list
		int codigo = novoPedido("11222333000181", "X", "10/05/2001").getCodigo();
		EntityManager manager = bean(EntityManager.class);
		// Clearing before the change detaches what novoPedido left cached, so the find and commit
		// work on a freshly loaded order. Clearing again afterwards makes the last find read the
		// database.
		manager.clear();
		manager.getTransaction().begin();
		manager.find(Pedido.class, codigo).setOrigem(3);
		manager.getTransaction().commit();
		manager.clear();
		assertEquals(Integer.valueOf(3), manager.find(Pedido.class, codigo).getOrigem());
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
			// With the default flags the R order is not listed, so of the March orders only T
			// remains.
			assertEquals("reprovado is off by default", List.of("T"), situacoes(filtro));
			filtro.setReprovado(true);
			assertEquals(List.of("T", "R"), situacoes(filtro));
			// Document type J with this number narrows the list to one client, dropping the other
			// client's R order.
			filtro.setTipoFiltro("J");
			filtro.setDocumentoFiltro("11222333000181");
			assertEquals(List.of("T"), situacoes(filtro));
			// Moving the end date to April brings in the V order of the same client.
			filtro.setEmissaoFinal(Diversos.StrToDate("30/04/2001"));
			assertEquals(List.of("T", "V"), situacoes(filtro));
			// approved only
			filtro.setDigitacao(false);
			filtro.setAutorizado(false);
			filtro.setPendente(false);
			filtro.setTransmitido(false);
			filtro.setFaturado(false);
			filtro.setReprovado(false);
			// With these six flags turned off, only the V order is listed.
			assertEquals(List.of("V"), situacoes(filtro));
		} finally {
			// out of every list: status X
			filtro.setDocumentoFiltro(null);
			filtro.setTransmitido(true);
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
