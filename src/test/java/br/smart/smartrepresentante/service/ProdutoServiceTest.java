/*
 * Tests the product service's price and stock grid, and that a product can be saved with no colour
 * or grid. grade101 reads product 101's row of the CAM2501 grid for pauta 1. Comparing that row
 * before and after novoPedido shows that the new order's pieces come off the stock.
 */
package br.smart.smartrepresentante.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.smart.smartrepresentante.TesteBanco;
import br.smart.smartrepresentante.model.Produto;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.vo.GradeVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;

import org.junit.Test;

public class ProdutoServiceTest extends TesteBanco {

	@Test
	public void gradeDePrecosEEstoqueMenosPedidosAbertos() throws Exception {
		receber();
		GradeVO antes = grade101();
		// compareTo rather than equals, so a value held at another scale, such as 39.9000, still
		// matches 39.90.
		assertEquals(0, new BigDecimal("39.90").compareTo(antes.getGradeValorVenda01()));
		assertTrue(antes.getGradeValorVenda04().compareTo(antes.getGradeValorVenda01()) > 0);
		novoPedido("11222333000181", "A", Diversos.dateToStr(new Date()));
		GradeVO depois = grade101();
		// The test expects the new order to take 2 pieces from size 1, 3 from size 2 and none from
		// size 3.
		assertEquals(antes.getGradeEstoque01() - 2, depois.getGradeEstoque01().intValue());
		assertEquals(antes.getGradeEstoque02() - 3, depois.getGradeEstoque02().intValue());
		assertEquals(antes.getGradeEstoque03(), depois.getGradeEstoque03());
	}

	@Test
	public void produtoNovoGravaAntesDeCorEGrade() throws Exception {
		Produto novo = new Produto();
		novo.setCodigo(99901);
		novo.setCodigoComposto("TESTE.01");
		novo.setDescricao("PRODUTO SEM COR E GRADE");
		bean(ProdutoService.class).salvarAtualizar(novo);
		EntityManager manager = bean(EntityManager.class);
		// The remove runs on a freshly loaded product in its own transaction, so the test product
		// is gone for later tests.
		manager.clear();
		manager.getTransaction().begin();
		manager.remove(manager.find(Produto.class, 99901));
		manager.getTransaction().commit();
	}

	private GradeVO grade101() throws Exception {
		List<GradeVO> grade = bean(ProdutoService.class).listaValoresGrade("CAM2501", 1, representante, 0);
		// get() throws when product 101 is missing from the grid, which fails the test.
		return grade.stream().filter(vo -> vo.getCodigoProduto() == 101).findFirst().get();
	}
}
