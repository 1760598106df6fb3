/*
 * Checks the stock lookup by model through ProdutoSNAP after registrarRepresentante has run.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import static org.junit.Assert.assertEquals;

import br.smart.smartrepresentante.TesteBanco;
import br.smart.smartrepresentante.model.Produto;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class ProdutoSNAPTest extends TesteBanco {

	@Test
	public void estoqueDoModeloNaMatriz() throws Exception {
		registrarRepresentante();
		List<Produto> estoque = new ProdutoSNAP().buscaEstoquePorModelo("CAM2501");
		// The four product codes must come back in exactly this order.
		assertEquals(List.of(101, 102, 103, 104), estoque.stream().map(Produto::getCodigo).collect(Collectors.toList()));
		// product 104 in the stand-in's data: 10, 0, 12 and 4 in sizes P, M, G, GG
		Produto p104 = estoque.get(3);
		// The fifth grade slot, with no size behind it, must read 0.
		assertEquals(List.of(10, 0, 12, 4, 0), List.of(p104.getGradeEstoque01(), p104.getGradeEstoque02(),
				p104.getGradeEstoque03(), p104.getGradeEstoque04(), p104.getGradeEstoque05()));
	}
}
