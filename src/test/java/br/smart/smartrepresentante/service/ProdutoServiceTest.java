package br.smart.smartrepresentante.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.smart.smartrepresentante.TesteBanco;
import br.smart.smartrepresentante.model.Colecao;
import br.smart.smartrepresentante.model.Grupo;
import br.smart.smartrepresentante.model.Pauta;
import br.smart.smartrepresentante.model.SubGrupo;
import br.smart.smartrepresentante.vo.GradeVO;
import br.smart.smartrepresentante.vo.ProdutoVO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;

public class ProdutoServiceTest extends TesteBanco {

	private Set<String> modelos(int pauta, int colecao, int grupo, int subGrupo) throws Exception {
		Pauta p = new Pauta();
		p.setCodigo(pauta);
		Colecao c = new Colecao();
		c.setCodigo(colecao);
		Grupo g = new Grupo();
		g.setCodigo(grupo);
		SubGrupo s = new SubGrupo();
		s.getSubGrupoId().setCodigo(subGrupo);
		return bean(ProdutoService.class).listaTabelaVO(p, c, g, s).stream().map(ProdutoVO::getModelo).collect(Collectors.toSet());
	}

	@Test
	public void tabelaDaPautaEFiltrosDeColecaoGrupoESubGrupo() throws Exception {
		receber();
		assertEquals(Set.of("CAM2501", "POL2502", "CAL2503", "MOL2504", "BER2505", "BON2507", "SOC2508"), modelos(1, 0, 0, 0));
		assertEquals(Set.of("CAM2501", "POL2502", "CAL2503", "MOL2504"), modelos(2, 0, 0, 0));
		assertEquals(Set.of("CAM2501", "BON2507"), modelos(1, 3, 0, 0));
		assertEquals(Set.of("CAM2501", "MOL2504"), modelos(1, 0, 2, 0));
		assertEquals(Set.of("POL2502", "MOL2504", "BER2505"), modelos(1, 0, 0, 2));
		assertEquals(Set.of("MOL2504"), modelos(1, 2, 2, 2));
	}

	@Test
	public void gradeDePrecosEEstoqueMenosPedidosAbertos() throws Exception {
		receber();
		GradeVO antes = grade101();
		assertEquals(0, new BigDecimal("39.90").compareTo(antes.getGradeValorVenda01()));
		assertTrue(antes.getGradeValorVenda04().compareTo(antes.getGradeValorVenda01()) > 0);
		novoPedido();
		GradeVO depois = grade101();
		assertEquals(antes.getGradeEstoque01() - 2, depois.getGradeEstoque01().intValue());
		assertEquals(antes.getGradeEstoque02() - 3, depois.getGradeEstoque02().intValue());
		assertEquals(antes.getGradeEstoque03(), depois.getGradeEstoque03());
	}

	private GradeVO grade101() throws Exception {
		List<GradeVO> grade = bean(ProdutoService.class).listaValoresGrade("CAM2501", 1, representante, 0);
		return grade.stream().filter(vo -> vo.getCodigoProduto() == 101).findFirst().get();
	}
}
