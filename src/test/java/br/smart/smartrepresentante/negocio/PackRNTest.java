package br.smart.smartrepresentante.negocio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.smart.smartrepresentante.TesteBanco;
import br.smart.smartrepresentante.model.Pedido;
import br.smart.smartrepresentante.model.PedidoItem;
import br.smart.smartrepresentante.service.PautaProdutoPackService;
import br.smart.smartrepresentante.service.ProdutoService;
import br.smart.smartrepresentante.vo.GradeVO;
import br.smart.smartrepresentante.vo.PackVO;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Packs of the matriz stand-in, pauta 1: pack 1 (3 pieces, automatic) on CAM2501 at 34.90, 38.00
 * in size 4 (pauta 39.90, 43.90 in size 4); pack 2 (2 pieces, manual) on CAL2503 at 135.00 (pauta
 * 149.90).
 */
public class PackRNTest extends TesteBanco {

	private PackRN packRN;

	@Before
	public void receberDaMatriz() throws Exception {
		receber();
		packRN = new PackRN(bean(PautaProdutoPackService.class));
	}

	/** An item of the pauta 1 order with the size grid of the product and the quantities by size. */
	private PedidoItem item(String modelo, int produto, Integer... quantidades) throws Exception {
		Pedido pedido = new Pedido();
		pedido.getPauta().setCodigo(1);
		PedidoItem item = new PedidoItem();
		item.setPedido(pedido);
		item.getProduto().setCodigo(produto);
		item.getProduto().setModelo(modelo);
		for (GradeVO grade : bean(ProdutoService.class).listaValoresGrade(modelo, 1, representante, 0)) {
			if (grade.getCodigoProduto() == produto) {
				item.setPrecoGrade(grade);
			}
		}
		quantidades(item, quantidades);
		return item;
	}

	/** The quantities typed in the grid, which the item holds too. */
	private static void quantidades(PedidoItem item, Integer... quantidades) throws Exception {
		for (int i = 0; i < quantidades.length; i++) {
			String posicao = String.format("%02d", i + 1);
			GradeVO.class.getMethod("setGradeQuantidadeInformada" + posicao, Integer.class).invoke(item.getPrecoGrade(), quantidades[i]);
			PedidoItem.class.getMethod("setGradeQuantidade" + posicao, Integer.class).invoke(item, quantidades[i]);
		}
	}

	@Test
	public void packAutomaticoAlcancadoEDesfeito() throws Exception {
		// product 104, not the first of the model's pack rows
		PedidoItem item = item("CAM2501", 104, 2, 0, 0, 1);
		packRN.verificarPackDesconto(List.of(item));
		// (2 x 34.90 + 38.00) / 3
		assertEquals(new BigDecimal("35.9333"), item.getPrecoUnitario());
		assertEquals(new BigDecimal("38.00"), item.getPrecoGrade().getGradeValorVenda04());
		assertTrue("the pack card shows it applied", packRN.getTotalizador().get(0).isSelecionado());

		// below the pack's 3 pieces, code 0 gives the pauta prices back
		quantidades(item, 1);
		packRN.verificarPackDesconto(List.of(item));
		assertEquals(new BigDecimal("41.9000"), item.getPrecoUnitario());
		assertEquals(new BigDecimal("43.90"), item.getPrecoGrade().getGradeValorVenda04());
		assertFalse(packRN.getTotalizador().get(0).isSelecionado());
	}

	@Test
	public void packManualSoComSelecao() throws Exception {
		List<PedidoItem> itens = List.of(item("CAL2503", 301, 1, 1));
		packRN.verificarPackDesconto(itens);
		assertEquals("reached, but not automatic", new BigDecimal("149.9000"), itens.get(0).getPrecoUnitario());

		List<PackVO> selecao = packRN.getTotalizador();
		assertEquals(Integer.valueOf(2), selecao.get(0).getPack().getCodigo());
		selecao.get(0).setSelecionado(true);
		packRN.verificarPackDesconto(itens, selecao);
		assertEquals(new BigDecimal("135.0000"), itens.get(0).getPrecoUnitario());
		assertTrue(packRN.getTotalizador().get(0).isSelecionado());

		selecao.get(0).setSelecionado(false);
		packRN.verificarPackDesconto(itens, selecao);
		assertEquals(new BigDecimal("149.9000"), itens.get(0).getPrecoUnitario());
	}

	@Test
	public void packsDoModeloIguaisEOrdenados() throws Exception {
		List<PackVO> packs = bean(PautaProdutoPackService.class).listagemPackPautaModelo("CAM2501", 1);
		PackVO modelo = new PackVO("CAM2501");
		// a pack of code 0 stands for the model, as buscarConfiguracaoPorPautaModelo looks it up
		assertEquals(modelo, packs.get(0));
		assertEquals(modelo.hashCode(), packs.get(0).hashCode());
		// two rows of the same pack have the same quantity
		assertEquals(0, packs.get(0).compareTo(packs.get(1)));
	}
}
