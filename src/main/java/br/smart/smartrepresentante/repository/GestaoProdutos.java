/*
 * Reads and writes product data through JPA and Hibernate Criteria: products are saved by merge,
 * the fourteen per-size stock columns are overwritten by a native update, and read-only value
 * objects are built for listings. listaTabelaVO lists the products of one active price list
 * (pauta), grouped by description, model and unit, each with its highest size price.
 * listaValoresGrade is the most involved path. It first calls listaEstoqueVO to total the per-size
 * quantities already placed in other orders of the same model. It then queries every active
 * product of that model with its size flags, labels, prices and stock, and in Java resolves
 * per-size prices and subtracts those order totals. The identificador helpers only append
 * projections to a shared ProjectionList, and their aliases must match GradeVO property names.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.Colecao;
import br.smart.smartrepresentante.model.Grupo;
import br.smart.smartrepresentante.model.Pauta;
import br.smart.smartrepresentante.model.PautaProdutoTamanho;
import br.smart.smartrepresentante.model.Pedido;
import br.smart.smartrepresentante.model.Produto;
import br.smart.smartrepresentante.model.SubGrupo;
import br.smart.smartrepresentante.security.UsuarioSistema;
import br.smart.smartrepresentante.util.jpa.Transactional;
import br.smart.smartrepresentante.vo.GradeVO;
import br.smart.smartrepresentante.vo.ProdutoVO;

import com.google.common.collect.ImmutableList;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Optional;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.sql.JoinType;
import org.hibernate.transform.Transformers;
import org.hibernate.type.StandardBasicTypes;
import org.hibernate.type.Type;

/**
 * Every query method gets its Hibernate Session by unwrapping the inherited manager, so criteria
 * queries, merges and native updates share one persistence context.
 */
public class GestaoProdutos extends Repository<Produto> {

	@Override
	public void excluir(Produto model) throws RepositoryException {

	}

	@Override
	public Produto obterPorId(Produto filtro) throws RepositoryException {
		return null;
	}

	@Override
	public List<Produto> pesquisar(Produto filtros) throws RepositoryException {
		return null;
	}

	/**
	 * merge copies the state of the given Produto, which may be detached, into the persistence
	 * context, then inserts or updates it. The flush sends the SQL at once, so constraint or
	 * mapping errors are thrown by this call rather than at a later commit.
	 */
	@Override
	@Transactional
	public void salvarAtualizar(Produto model) throws RepositoryException {
		manager.merge(model);
		manager.flush();
	}

	@Override
	public List<Produto> listaTodos() throws RepositoryException {
		return null;
	}

	/**
	 * Runs the given text as one native statement through executeUpdate and discards the
	 * affected-row count; the flush then writes any pending changes of the persistence context.
	 */
	@Override
	@Transactional
	public void executarSQL(String sqlScript)
			throws RepositoryException, PersistenceException, TransactionalException {
		manager.createNativeQuery(sqlScript).executeUpdate();
		manager.flush();
	}

	/**
	 * Overwrites the PRO_Q01 to PRO_Q14 stock columns of the produto row whose PRO_COD equals
	 * estoque.getCodigo(), filling column n from getGradeEstoqueNN(); other columns stay
	 * unchanged. A code that matches no row updates nothing and raises no error, because the row
	 * count is ignored. The native update bypasses the persistence context, so a Produto already
	 * loaded in this manager keeps its old stock values.
	 */
	@Transactional
	public void atualizarEstoque(Produto estoque) throws RepositoryException, PersistenceException, TransactionalException  {

		manager.createNativeQuery("update produto set " +
				 	"PRO_Q01 = :estoque01, PRO_Q02 = :estoque02, PRO_Q03 = :estoque03, PRO_Q04 = :estoque04, PRO_Q05 = :estoque05, " +
				 	"PRO_Q06 = :estoque06, PRO_Q07 = :estoque07, PRO_Q08 = :estoque08, PRO_Q09 = :estoque09, PRO_Q10 = :estoque10, " +
				 	"PRO_Q11 = :estoque11, PRO_Q12 = :estoque12, PRO_Q13 = :estoque13, PRO_Q14 = :estoque14" +
				 	" where PRO_COD = :codigo", Produto.class)
			 	 .setParameter("estoque01", estoque.getGradeEstoque01())
			 	 .setParameter("estoque02", estoque.getGradeEstoque02())
			 	 .setParameter("estoque03", estoque.getGradeEstoque03())
			 	 .setParameter("estoque04", estoque.getGradeEstoque04())
			 	 .setParameter("estoque05", estoque.getGradeEstoque05())
			 	 .setParameter("estoque06", estoque.getGradeEstoque06())
			 	 .setParameter("estoque07", estoque.getGradeEstoque07())
			 	 .setParameter("estoque08", estoque.getGradeEstoque08())
			 	 .setParameter("estoque09", estoque.getGradeEstoque09())
			 	 .setParameter("estoque10", estoque.getGradeEstoque10())
			 	 .setParameter("estoque11", estoque.getGradeEstoque11())
			 	 .setParameter("estoque12", estoque.getGradeEstoque12())
			 	 .setParameter("estoque13", estoque.getGradeEstoque13())
			 	 .setParameter("estoque14", estoque.getGradeEstoque14())
				 .setParameter("codigo", estoque.getCodigo()).executeUpdate();
		manager.flush();
	}

	/**
	 * Lists products priced in one price list as ProdutoVO rows and returns them sorted by
	 * description. colecao, grupo and subGrupo narrow the result only when their code is above
	 * zero. None of the four arguments may be null, and neither may subGrupo.getSubGrupoId(),
	 * because each is dereferenced.
	 */
	public List<ProdutoVO> listaTabelaVO(Pauta pauta, Colecao colecao, Grupo grupo, SubGrupo subGrupo) throws RepositoryException  {

		Session session = manager.unwrap(Session.class);
		Criteria criteria = session.createCriteria(PautaProdutoTamanho.class);

		// The query starts from the per-size price rows and reaches product, price list,
		// collection and group through aliases. The restrictions added later on these aliases go
		// into the WHERE clause, so rows with no matching pauta or product are dropped despite the
		// outer joins.
		Criteria criteriaProduto = criteria.createCriteria("produto","produto",JoinType.LEFT_OUTER_JOIN);
		Criteria criteriaPauta = criteria.createCriteria("pauta","pauta",JoinType.LEFT_OUTER_JOIN);
		Criteria criteriaColecao = criteria.createCriteria("produto.colecao","produto.colecao", JoinType.LEFT_OUTER_JOIN);
		Criteria criteriaGrupo = criteria.createCriteria("produto.grupo","produto.grupo",JoinType.LEFT_OUTER_JOIN);

		// Both restrictions hold together: the price list must have the given code and be active,
		// so an inactive pauta yields an empty list.
		criteriaPauta.add(Restrictions.eq("pauta.situacao","A"));
		criteriaPauta.add(Restrictions.eq("pauta.codigo", pauta.getCodigo()));

		// A null code is mapped to 0, so null, zero or negative codes all mean no collection
		// filter; a code of 7 keeps only products of collection 7. The group test below works the
		// same way.
		if (Optional.ofNullable(colecao.getCodigo()).orElse(0).compareTo(0) > 0) {
			criteriaColecao.add(Restrictions.eq("produto.colecao.codigo", colecao.getCodigo()));
		}
		if (Optional.ofNullable(grupo.getCodigo()).orElse(0).compareTo(0) > 0) {
			criteriaGrupo.add(Restrictions.eq("produto.grupo.codigo", grupo.getCodigo()));
		}
		// The subgroup code is read from the composite id and compared directly with the
		// produto.subGrupo property.
		if (Optional.ofNullable(subGrupo.getSubGrupoId().getCodigo()).orElse(0).compareTo(0) > 0) {
			criteriaProduto.add(Restrictions.eq("produto.subGrupo", subGrupo.getSubGrupoId().getCodigo()));
		}
		
		// Only active products are listed, whatever optional filters were applied above.
		criteriaProduto.add(Restrictions.eq("produto.situacao", "A"));

		// Grouping by description, model and unit collapses all size rows of every product that
		// shares those three values, and max keeps the top price. Size rows priced 49.90 and 54.90
		// for the same model yield one ProdutoVO with preco 54.90.
		ProjectionList projList = Projections.projectionList();
		projList.add(Projections.groupProperty("produto.descricao"), "descricao");
		projList.add(Projections.groupProperty("produto.modelo"), "modelo");
		projList.add(Projections.groupProperty("produto.unidadeMedida"), "unidadeMedida");
		projList.add(Projections.max("precoVenda").as("preco"));

		criteria.setProjection(projList);
		criteria.addOrder(Order.asc("descricao"));
		// aliasToBean fills ProdutoVO through setters named after the aliases descricao, modelo,
		// unidadeMedida and preco, so renaming either side requires renaming the other.
		criteria.setResultTransformer(Transformers.aliasToBean(ProdutoVO.class));

		return criteria.list();

	}

	/**
	 * Totals the fourteen per-size quantities of order items for the given model, per product
	 * code, counting only orders with status D, F or A. The order whose code is pedido is left
	 * out. Each GradeVO has only codigoProduto and gradeEstoque01 to 14 set. Rows are sorted by
	 * product code and copied into an immutable list, which listaValoresGrade subtracts from
	 * stock.
	 */
	private ImmutableList<GradeVO> listaEstoqueVO(String modelo, Integer pedido) throws RepositoryException {

		Session session = manager.unwrap(Session.class);
		Criteria criteria = session.createCriteria(Pedido.class);

		// Items are joined from the order and products from the items, so the model filter below
		// applies to each item's product.
		Criteria criteriaItem = criteria.createCriteria("pedidoItenses", "pedidoitens", JoinType.LEFT_OUTER_JOIN);
		criteriaItem.createCriteria("produto", "produto",JoinType.LEFT_OUTER_JOIN);

		criteria.add(Restrictions.in("status", new String[] {"D","F","A"}));
		criteria.add(Restrictions.eq("produto.modelo", modelo));
		// Leaving out the pedido order means its own items are not deducted from the stock that
		// listaValoresGrade returns.
		criteria.add(Restrictions.ne("codigo", pedido));

		ProjectionList projList = Projections.projectionList();
		projList.add(Projections.groupProperty("produto.codigo"), "codigoProduto");
		// The sums are raw SQL over the item columns PEI_Q01 to PEI_Q14. Each declared column
		// alias matches the SQL alias so Hibernate can read the value as INTEGER, and the
		// projection alias routes it to gradeEstoqueNN.
		projList.add(Projections.sqlProjection(" sum(PEI_Q01) as PEI_Q01 ", new String[]{"PEI_Q01"},
				 new Type[] {StandardBasicTypes.INTEGER}), "gradeEstoque01");
		projList.add(Projections.sqlProjection(" sum(PEI_Q02) as PEI_Q02 ", new String[]{"PEI_Q02"},
				 new Type[] {StandardBasicTypes.INTEGER}), "gradeEstoque02");
		projList.add(Projections.sqlProjection(" sum(PEI_Q03) as PEI_Q03 ", new String[]{"PEI_Q03"},
				 new Type[] {StandardBasicTypes.INTEGER}), "gradeEstoque03");
		projList.add(Projections.sqlProjection(" sum(PEI_Q04) as PEI_Q04 ", new String[]{"PEI_Q04"},
				 new Type[] {StandardBasicTypes.INTEGER}), "gradeEstoque04");
		projList.add(Projections.sqlProjection(" sum(PEI_Q05) as PEI_Q05 ", new String[]{"PEI_Q05"},
				 new Type[] {StandardBasicTypes.INTEGER}), "gradeEstoque05");
		projList.add(Projections.sqlProjection(" sum(PEI_Q06) as PEI_Q06 ", new String[]{"PEI_Q06"},
				 new Type[] {StandardBasicTypes.INTEGER}), "gradeEstoque06");
		projList.add(Projections.sqlProjection(" sum(PEI_Q07) as PEI_Q07 ", new String[]{"PEI_Q07"},
				 new Type[] {StandardBasicTypes.INTEGER}), "gradeEstoque07");
		projList.add(Projections.sqlProjection(" sum(PEI_Q08) as PEI_Q08 ", new String[]{"PEI_Q08"},
				 new Type[] {StandardBasicTypes.INTEGER}), "gradeEstoque08");
		projList.add(Projections.sqlProjection(" sum(PEI_Q09) as PEI_Q09 ", new String[]{"PEI_Q09"},
				 new Type[] {StandardBasicTypes.INTEGER}), "gradeEstoque09");
		projList.add(Projections.sqlProjection(" sum(PEI_Q10) as PEI_Q10 ", new String[]{"PEI_Q10"},
				 new Type[] {StandardBasicTypes.INTEGER}), "gradeEstoque10");
		projList.add(Projections.sqlProjection(" sum(PEI_Q11) as PEI_Q11 ", new String[]{"PEI_Q11"},
				 new Type[] {StandardBasicTypes.INTEGER}), "gradeEstoque11");
		projList.add(Projections.sqlProjection(" sum(PEI_Q12) as PEI_Q12 ", new String[]{"PEI_Q12"},
				 new Type[] {StandardBasicTypes.INTEGER}), "gradeEstoque12");
		projList.add(Projections.sqlProjection(" sum(PEI_Q13) as PEI_Q13 ", new String[]{"PEI_Q13"},
				 new Type[] {StandardBasicTypes.INTEGER}), "gradeEstoque13");
		projList.add(Projections.sqlProjection(" sum(PEI_Q14) as PEI_Q14 ", new String[]{"PEI_Q14"},
				new Type[] {StandardBasicTypes.INTEGER}), "gradeEstoque14");

		criteria.setProjection(projList);
		criteria.addOrder(Order.asc("codigoProduto"));
		criteria.setResultTransformer(Transformers.aliasToBean(GradeVO.class));

		return ImmutableList.copyOf(criteria.list());

	}

	/**
	 * Builds one GradeVO for each active product of the given model, joined to its color and
	 * grade, with size flags, size labels, prices from price list pauta and stock. Rows are sorted
	 * by color description or color code, following the user's setting. Each row then gets the
	 * user's stock rule, resolved per-size prices and stock reduced by quantities in other orders.
	 * usuario and usuario.getUsuario() must be non-null.
	 */
	public List<GradeVO> listaValoresGrade(String modelo, Integer pauta, UsuarioSistema usuario, Integer pedido) throws RepositoryException  {

		// The order totals are fetched once, before the main query, so the loop below matches them
		// by product code without a query per row.
		ImmutableList<GradeVO> estoquePedido = listaEstoqueVO(modelo, pedido);

		Session session = manager.unwrap(Session.class);
		Criteria criteria = session.createCriteria(Produto.class);

		ProjectionList projList = Projections.projectionList();
		criteria.add(Restrictions.eq("modelo", modelo));
		criteria.add(Restrictions.eq("situacao", "A"));
		// The cor and grade aliases are used by identificadorProduto, identificadorDescricaoGrade
		// and the ordering below. Because these are outer joins, a product without a color or
		// grade still appears, with nulls in those fields.
		criteria.createCriteria("cor","cor",JoinType.LEFT_OUTER_JOIN);
		criteria.createCriteria("grade","grade",JoinType.LEFT_OUTER_JOIN);
		// Identificador do Produto
		identificadorProduto(projList);
		identificadorGrade(projList);
		identificadorDescricaoGrade(projList);
		identificadorPrecoVenda(pauta, projList);
		identificadorEstoque(projList);
		criteria.setProjection(projList);
		// Any value other than "D" orders by color code; a null setting throws here.
		if (usuario.getUsuario().getOrdenaCorDescricaoCodigo().equals("D")) {
			criteria.addOrder(Order.asc("cor.descricao"));
		} else {
			criteria.addOrder(Order.asc("cor.codigo"));
		}
		criteria.setResultTransformer(Transformers.aliasToBean(GradeVO.class));

		// aliasToBean builds each GradeVO through setters named after the projection aliases, so
		// every alias added by the helpers needs a matching GradeVO property.
		List<GradeVO> listaVO = criteria.list();
		for(GradeVO vo : listaVO) {
			// Every row gets the same stock rule from the logged-in user; this is separate from
			// the product's own regraEstoque projected in the query.
			vo.setRegraPropriedade(usuario.getUsuario().getRegraEstoque());
			// Resolves the price of size 01, and identically below of sizes 02 to 14. An inactive
			// size, whose flag is not "S", gets 0. An active size keeps its own price when above
			// zero and otherwise falls back to the size-0 base price. The kept value is rounded to
			// 2 places HALF_UP. Example: active, own price 0 (no price row, coalesced) and base
			// 12.345 gives 12.35; own price 15.5 gives 15.50; flag "N" gives 0. A null flag
			// throws.
			vo.setGradeValorVenda01(vo.getGradeAtiva01().equals("S")?
					vo.getGradeValorVenda01().compareTo(BigDecimal.ZERO) > 0?
							vo.getGradeValorVenda01().setScale(2, RoundingMode.HALF_UP): 
								vo.getGradeValorVenda00().setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
			vo.setGradeValorVenda02(vo.getGradeAtiva02().equals("S")?
					vo.getGradeValorVenda02().compareTo(BigDecimal.ZERO) > 0?
							vo.getGradeValorVenda02().setScale(2, RoundingMode.HALF_UP): 
								vo.getGradeValorVenda00().setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
			vo.setGradeValorVenda03(vo.getGradeAtiva03().equals("S")?
					vo.getGradeValorVenda03().compareTo(BigDecimal.ZERO) > 0?
							vo.getGradeValorVenda03().setScale(2, RoundingMode.HALF_UP): 
								vo.getGradeValorVenda00().setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
			vo.setGradeValorVenda04(vo.getGradeAtiva04().equals("S")?
					vo.getGradeValorVenda04().compareTo(BigDecimal.ZERO) > 0?
							vo.getGradeValorVenda04().setScale(2, RoundingMode.HALF_UP): 
								vo.getGradeValorVenda00().setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
			vo.setGradeValorVenda05(vo.getGradeAtiva05().equals("S")?
					vo.getGradeValorVenda05().compareTo(BigDecimal.ZERO) > 0?
							vo.getGradeValorVenda05().setScale(2, RoundingMode.HALF_UP): 
								vo.getGradeValorVenda00().setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
			vo.setGradeValorVenda06(vo.getGradeAtiva06().equals("S")?
					vo.getGradeValorVenda06().compareTo(BigDecimal.ZERO) > 0?
							vo.getGradeValorVenda06().setScale(2, RoundingMode.HALF_UP): 
								vo.getGradeValorVenda00().setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
			vo.setGradeValorVenda07(vo.getGradeAtiva07().equals("S")?
					vo.getGradeValorVenda07().compareTo(BigDecimal.ZERO) > 0?
							vo.getGradeValorVenda07().setScale(2, RoundingMode.HALF_UP): 
								vo.getGradeValorVenda00().setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
			vo.setGradeValorVenda08(vo.getGradeAtiva08().equals("S")?
					vo.getGradeValorVenda08().compareTo(BigDecimal.ZERO) > 0?
							vo.getGradeValorVenda08().setScale(2, RoundingMode.HALF_UP): 
								vo.getGradeValorVenda00().setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
			vo.setGradeValorVenda09(vo.getGradeAtiva09().equals("S")?
					vo.getGradeValorVenda09().compareTo(BigDecimal.ZERO) > 0?
							vo.getGradeValorVenda09().setScale(2, RoundingMode.HALF_UP): 
								vo.getGradeValorVenda00().setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
			vo.setGradeValorVenda10(vo.getGradeAtiva10().equals("S")?
					vo.getGradeValorVenda10().compareTo(BigDecimal.ZERO) > 0?
							vo.getGradeValorVenda10().setScale(2, RoundingMode.HALF_UP): 
								vo.getGradeValorVenda00().setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
			vo.setGradeValorVenda11(vo.getGradeAtiva11().equals("S")?
					vo.getGradeValorVenda11().compareTo(BigDecimal.ZERO) > 0?
							vo.getGradeValorVenda11().setScale(2, RoundingMode.HALF_UP): 
								vo.getGradeValorVenda00().setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
			vo.setGradeValorVenda12(vo.getGradeAtiva12().equals("S")?
					vo.getGradeValorVenda12().compareTo(BigDecimal.ZERO) > 0?
							vo.getGradeValorVenda12().setScale(2, RoundingMode.HALF_UP): 
								vo.getGradeValorVenda00().setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
			vo.setGradeValorVenda13(vo.getGradeAtiva13().equals("S")?
					vo.getGradeValorVenda13().compareTo(BigDecimal.ZERO) > 0?
							vo.getGradeValorVenda13().setScale(2, RoundingMode.HALF_UP): 
								vo.getGradeValorVenda00().setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
			vo.setGradeValorVenda14(vo.getGradeAtiva14().equals("S")?
					vo.getGradeValorVenda14().compareTo(BigDecimal.ZERO) > 0?
							vo.getGradeValorVenda14().setScale(2, RoundingMode.HALF_UP): 
								vo.getGradeValorVenda00().setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO);
			// Avaliar o estoque consumido dos pedidos
			for(GradeVO estoque : estoquePedido) {
				// estoquePedido is grouped by product code, so at most one entry matches a row.
				// Its per-size quantities are subtracted from the product's stock: stock 10 in
				// size 03 with 3 units in other orders leaves 7, and a result below zero is kept.
				// Both values in a slot must be non-null for the unboxed subtraction.
				if (vo.getCodigoProduto().equals(estoque.getCodigoProduto())) {
					vo.setGradeEstoque01(vo.getGradeEstoque01() - estoque.getGradeEstoque01());
					vo.setGradeEstoque02(vo.getGradeEstoque02() - estoque.getGradeEstoque02());
					vo.setGradeEstoque03(vo.getGradeEstoque03() - estoque.getGradeEstoque03());
					vo.setGradeEstoque04(vo.getGradeEstoque04() - estoque.getGradeEstoque04());
					vo.setGradeEstoque05(vo.getGradeEstoque05() - estoque.getGradeEstoque05());
					vo.setGradeEstoque06(vo.getGradeEstoque06() - estoque.getGradeEstoque06());
					vo.setGradeEstoque07(vo.getGradeEstoque07() - estoque.getGradeEstoque07());
					vo.setGradeEstoque08(vo.getGradeEstoque08() - estoque.getGradeEstoque08());
					vo.setGradeEstoque09(vo.getGradeEstoque09() - estoque.getGradeEstoque09());
					vo.setGradeEstoque10(vo.getGradeEstoque10() - estoque.getGradeEstoque10());
					vo.setGradeEstoque11(vo.getGradeEstoque11() - estoque.getGradeEstoque11());
					vo.setGradeEstoque12(vo.getGradeEstoque12() - estoque.getGradeEstoque12());
					vo.setGradeEstoque13(vo.getGradeEstoque13() - estoque.getGradeEstoque13());
					vo.setGradeEstoque14(vo.getGradeEstoque14() - estoque.getGradeEstoque14());
				}
			}
		};

		// The returned list is the one from criteria.list(), with its GradeVO rows changed in
		// place.
		return listaVO;

	}
	
	/**
	 * Adds fifteen scalar subqueries against PAUTAPRODUTOTAMANHO, one for each size from 0 to 14.
	 * Each reads ppt_prv for price list pauta, the outer product row (PRO_COD) and that size, and
	 * turns a missing row into 0. Size 0 feeds gradeValorVenda00, the base price used as the
	 * fallback in listaValoresGrade; sizes 1 to 14 feed gradeValorVenda01 to 14. Each subquery
	 * expects at most one matching row.
	 */
	private void identificadorPrecoVenda(Integer pauta, ProjectionList projList) {
		// The SQL alias, the columnAliases entry and the result type must agree for Hibernate to
		// read the value as BigDecimal; keep all three in step when adding a size.
		projList.add(Projections.sqlProjection("  coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt where " + 
											   " ppt_pat=" + pauta + " and ppt_pro=PRO_COD and ppt_tam=0 ),0) as PPT_ZERO ", 
				new String[]{"PPT_ZERO"}, 
				new Type[] {StandardBasicTypes.BIG_DECIMAL}), "gradeValorVenda00");
		projList.add(Projections.sqlProjection("  coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt where " +
											   " ppt_pat=" + pauta + " and ppt_pro=PRO_COD and ppt_tam=1 ),0) as PPT_G01 ", 
				new String[]{"PPT_G01"}, 
				new Type[] {StandardBasicTypes.BIG_DECIMAL}), "gradeValorVenda01");
		projList.add(Projections.sqlProjection("  coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt where " +
											   " ppt_pat=" + pauta + " and ppt_pro=PRO_COD and ppt_tam=2 ),0) as PPT_G02 ", 
				new String[]{"PPT_G02"}, 
				new Type[] {StandardBasicTypes.BIG_DECIMAL}), "gradeValorVenda02");
		projList.add(Projections.sqlProjection("  coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt where " + 
											   " ppt_pat=" + pauta + " and ppt_pro=PRO_COD and ppt_tam=3 ),0) as PPT_G03 ", 
				new String[]{"PPT_G03"}, 
				new Type[] {StandardBasicTypes.BIG_DECIMAL}), "gradeValorVenda03");
		projList.add(Projections.sqlProjection("  coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt where " + 
											   " ppt_pat=" + pauta + " and ppt_pro=PRO_COD and ppt_tam=4 ),0) as PPT_G04 ", 
				new String[]{"PPT_G04"}, 
				new Type[] {StandardBasicTypes.BIG_DECIMAL}), "gradeValorVenda04");
		projList.add(Projections.sqlProjection("  coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt where " + 
				 							   " ppt_pat=" + pauta + " and ppt_pro=PRO_COD and ppt_tam=5 ),0) as PPT_G05 ", 
				new String[]{"PPT_G05"}, 
				new Type[] {StandardBasicTypes.BIG_DECIMAL}), "gradeValorVenda05");
		projList.add(Projections.sqlProjection("  coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt where " + 
				   							   " ppt_pat=" + pauta + " and ppt_pro=PRO_COD and ppt_tam=6 ),0) as PPT_G06 ", 
				new String[]{"PPT_G06"}, 
				new Type[] {StandardBasicTypes.BIG_DECIMAL}), "gradeValorVenda06");
		projList.add(Projections.sqlProjection("  coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt where " + 
				   							   " ppt_pat=" + pauta + " and ppt_pro=PRO_COD and ppt_tam=7 ),0) as PPT_G07 ", 
				new String[]{"PPT_G07"}, 
				new Type[] {StandardBasicTypes.BIG_DECIMAL}), "gradeValorVenda07");
		projList.add(Projections.sqlProjection("  coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt where " + 
											   " ppt_pat=" + pauta + " and ppt_pro=PRO_COD and ppt_tam=8 ),0) as PPT_G08 ", 
				new String[]{"PPT_G08"}, 
				new Type[] {StandardBasicTypes.BIG_DECIMAL}), "gradeValorVenda08");
		projList.add(Projections.sqlProjection("  coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt where " + 
											   " ppt_pat=" + pauta + " and ppt_pro=PRO_COD and ppt_tam=9 ),0) as PPT_G09 ", 
				new String[]{"PPT_G09"}, 
				new Type[] {StandardBasicTypes.BIG_DECIMAL}), "gradeValorVenda09");
		projList.add(Projections.sqlProjection("  coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt where " + 
										       " ppt_pat=" + pauta + " and ppt_pro=PRO_COD and ppt_tam=10 ),0) as PPT_G10 ", 
				new String[]{"PPT_G10"}, 
				new Type[] {StandardBasicTypes.BIG_DECIMAL}), "gradeValorVenda10");
		projList.add(Projections.sqlProjection("  coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt where " + 
				   							   " ppt_pat=" + pauta + " and ppt_pro=PRO_COD and ppt_tam=11 ),0) as PPT_G11 ", 
				new String[]{"PPT_G11"}, 
				new Type[] {StandardBasicTypes.BIG_DECIMAL}), "gradeValorVenda11");
		projList.add(Projections.sqlProjection("  coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt where " + 
				   							   " ppt_pat=" + pauta + " and ppt_pro=PRO_COD and ppt_tam=12 ),0) as PPT_G12 ", 
				new String[]{"PPT_G12"}, 
				new Type[] {StandardBasicTypes.BIG_DECIMAL}), "gradeValorVenda12");
		projList.add(Projections.sqlProjection("  coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt where " + 
											   " ppt_pat=" + pauta + " and ppt_pro=PRO_COD and ppt_tam=13 ),0) as PPT_G13 ", 
				new String[]{"PPT_G13"}, 
				new Type[] {StandardBasicTypes.BIG_DECIMAL}), "gradeValorVenda13");
		projList.add(Projections.sqlProjection("  coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt where " +
											   " ppt_pat=" + pauta + " and ppt_pro=PRO_COD and ppt_tam=14 ),0) as PPT_G14 ", 
				new String[]{"PPT_G14"}, 
				new Type[] {StandardBasicTypes.BIG_DECIMAL}), "gradeValorVenda14");
	}
	

	/**
	 * Projects the product's identity and display fields, plus the joined grade code, color code
	 * and color description. The cor and grade paths depend on aliases created in
	 * listaValoresGrade, so this helper only works on a criteria that defines them.
	 */
	private void identificadorProduto(ProjectionList projList) {
		projList.add(Projections.property("codigo"), "codigoProduto");
		projList.add(Projections.property("descricao"), "descricaoModelo");
		projList.add(Projections.property("modelo"), "modelo");
		projList.add(Projections.property("codigoComposto"), "codigoComposto");
		projList.add(Projections.property("unidadeMedida"), "unidadeMedida");
		projList.add(Projections.property("grade.codigo"), "codigoGrade");
		projList.add(Projections.property("cor.codigo"), "codigoCor");
		projList.add(Projections.property("cor.descricao"), "descricaoCor");
		projList.add(Projections.property("quantidadeMinimaPedido"), "quantidadeMinimaPedido");
		projList.add(Projections.property("regraEstoque"), "regraEstoque");
	}
	
	/**
	 * Projects the fourteen size flags; listaValoresGrade treats "S" as active when resolving
	 * prices, so each flag must be non-null.
	 */
	private void identificadorGrade(ProjectionList projList) {
		projList.add(Projections.property("gradeAtiva01"), "gradeAtiva01");
		projList.add(Projections.property("gradeAtiva02"), "gradeAtiva02");
		projList.add(Projections.property("gradeAtiva03"), "gradeAtiva03");
		projList.add(Projections.property("gradeAtiva04"), "gradeAtiva04");
		projList.add(Projections.property("gradeAtiva05"), "gradeAtiva05");
		projList.add(Projections.property("gradeAtiva06"), "gradeAtiva06");
		projList.add(Projections.property("gradeAtiva07"), "gradeAtiva07");
		projList.add(Projections.property("gradeAtiva08"), "gradeAtiva08");
		projList.add(Projections.property("gradeAtiva09"), "gradeAtiva09");
		projList.add(Projections.property("gradeAtiva10"), "gradeAtiva10");
		projList.add(Projections.property("gradeAtiva11"), "gradeAtiva11");
		projList.add(Projections.property("gradeAtiva12"), "gradeAtiva12");
		projList.add(Projections.property("gradeAtiva13"), "gradeAtiva13");
		projList.add(Projections.property("gradeAtiva14"), "gradeAtiva14");
	}
	
	/**
	 * Projects the fourteen stock quantities as stored on the product; listaValoresGrade then
	 * deducts the other orders' totals from them.
	 */
	private void identificadorEstoque(ProjectionList projList) {
		projList.add(Projections.property("gradeEstoque01"), "gradeEstoque01");
		projList.add(Projections.property("gradeEstoque02"), "gradeEstoque02");
		projList.add(Projections.property("gradeEstoque03"), "gradeEstoque03");
		projList.add(Projections.property("gradeEstoque04"), "gradeEstoque04");
		projList.add(Projections.property("gradeEstoque05"), "gradeEstoque05");
		projList.add(Projections.property("gradeEstoque06"), "gradeEstoque06");
		projList.add(Projections.property("gradeEstoque07"), "gradeEstoque07");
		projList.add(Projections.property("gradeEstoque08"), "gradeEstoque08");
		projList.add(Projections.property("gradeEstoque09"), "gradeEstoque09");
		projList.add(Projections.property("gradeEstoque10"), "gradeEstoque10");
		projList.add(Projections.property("gradeEstoque11"), "gradeEstoque11");
		projList.add(Projections.property("gradeEstoque12"), "gradeEstoque12");
		projList.add(Projections.property("gradeEstoque13"), "gradeEstoque13");
		projList.add(Projections.property("gradeEstoque14"), "gradeEstoque14");
	}
	
	/**
	 * Projects the fourteen size labels from the joined grade; because of the outer join, a
	 * product without a grade gets null labels.
	 */
	private void identificadorDescricaoGrade(ProjectionList projList) {
		projList.add(Projections.property("grade.gradeDescricao01"), "gradeDescricao01");
		projList.add(Projections.property("grade.gradeDescricao02"), "gradeDescricao02");
		projList.add(Projections.property("grade.gradeDescricao03"), "gradeDescricao03");
		projList.add(Projections.property("grade.gradeDescricao04"), "gradeDescricao04");
		projList.add(Projections.property("grade.gradeDescricao05"), "gradeDescricao05");
		projList.add(Projections.property("grade.gradeDescricao06"), "gradeDescricao06");
		projList.add(Projections.property("grade.gradeDescricao07"), "gradeDescricao07");
		projList.add(Projections.property("grade.gradeDescricao08"), "gradeDescricao08");
		projList.add(Projections.property("grade.gradeDescricao09"), "gradeDescricao09");
		projList.add(Projections.property("grade.gradeDescricao10"), "gradeDescricao10");
		projList.add(Projections.property("grade.gradeDescricao11"), "gradeDescricao11");
		projList.add(Projections.property("grade.gradeDescricao12"), "gradeDescricao12");
		projList.add(Projections.property("grade.gradeDescricao13"), "gradeDescricao13");
		projList.add(Projections.property("grade.gradeDescricao14"), "gradeDescricao14");
	}
	
}
