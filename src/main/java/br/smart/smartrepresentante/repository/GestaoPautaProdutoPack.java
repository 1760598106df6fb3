/*
 * Saves pack price rows of a price list and lists the packs in force today for a product model on
 * one list. The listing builds a native SQL union with one select per size position from 1 to 14.
 * It runs the query through Hibernate so each row comes back as a map, then copies the columns
 * into PackVO objects with both prices rounded to two decimals.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.PautaProdutoPack;
import br.smart.smartrepresentante.util.jpa.Transactional;
import br.smart.smartrepresentante.vo.PackVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.persistence.PersistenceException;
import javax.persistence.Query;
import javax.transaction.TransactionalException;

import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class GestaoPautaProdutoPack extends Repository<PautaProdutoPack> {

	@Override
	@Transactional
	public void salvarAtualizar(PautaProdutoPack model) throws RepositoryException {
		// Flushing right after merge sends the insert or update at once, so constraint errors
		// surface inside this call rather than at commit.
		manager.merge(model);
		manager.flush();
	}
	 
	@Override
	public void excluir(PautaProdutoPack model) throws RepositoryException, PersistenceException, TransactionalException{

	}

	@Override
	public PautaProdutoPack obterPorId(PautaProdutoPack filtro) throws RepositoryException {
		return null;
	}

	@Override
	public List<PautaProdutoPack> pesquisar(PautaProdutoPack filtros) throws RepositoryException {
		return null;
	}

	@Override
	public List<PautaProdutoPack> listaTodos() throws RepositoryException {
		return null;
	}

	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException, PersistenceException, TransactionalException {
		manager.createNativeQuery(sqlScript).executeUpdate();
		manager.flush();
	}

	@Transactional
    public void excluirPautaProduto(String sqlScript) throws RepositoryException, PersistenceException,
    TransactionalException{
	}

	/**
	 * Only modelo is bound as a parameter; pauta is written into the text. A null pauta therefore
	 * yields PPP_PAT = null, which no row satisfies, and the method returns an empty list. The
	 * list is also empty when no active pack is in force for the model.
	 */
	@SuppressWarnings("unchecked")
	public List<PackVO> listagemPackPautaModelo(String modelo, Integer pauta)throws RepositoryException{
		StringBuilder sql = new StringBuilder();
		List<PackVO> listaVO = new ArrayList<PackVO>();
		
		sql.append("select distinct PACK, PAUTA, MODELO, PRODUTO, QUANTIDADE, PRECO, POSICAO, VENDA, DESCRICAO,"
				+ " APLICA, NOTIFICA, MENSAGEM, INICIAL, FINAL  "
				+ "FROM ( ");
		
     // 1 a 14
		
        for( int index = 1; index <= 14; index++){
			
			// Positions 1 to 9 read the zero-padded flag columns PRO_G01 to PRO_G09 and write
			// POSICAO as 01 to 09. Positions 10 to 14 read PRO_G10 to PRO_G14; otherwise both
			// branches build the same select.
			if(index < 10 ){
				
				sql.append("SELECT PPP_PAK AS PACK, PPP_PAT as PAUTA, PRO_MDL as MODELO, "
						+ "PPP_PRO as PRODUTO, PAK_QTD as QUANTIDADE,  ");
				
				// PRECO takes the pack price stored for this exact size. It falls back to the size
				// 0 row when that price is missing or not above zero, and then to 0.0. For
				// example, size 3 at 0 and size 0 at 25.90 gives 25.90.
				sql.append("case when coalesce((select interno.PPP_PRV from PAUTAPRODUTOPACK interno where"
						     + " interno.ppp_pak=EXTERNO.PPP_PAK and interno.ppp_pat=EXTERNO.PPP_PAT"
						     + " and interno.ppp_pro=PRO_COD and interno.ppp_tam="+index+"),0.0) > 0 "
						     
						     + "     then coalesce((select interno.PPP_PRV from PAUTAPRODUTOPACK interno where"
						     + " interno.ppp_pak=EXTERNO.PPP_PAK and interno.ppp_pat=EXTERNO.PPP_PAT"
						     + " and interno.ppp_pro=PRO_COD and interno.ppp_tam="+index+"),0.0) "
						     
						     + "     else coalesce((select interno.PPP_PRV from PAUTAPRODUTOPACK interno where"
						     + " interno.ppp_pak=EXTERNO.PPP_PAK and interno.ppp_pat=EXTERNO.PPP_PAT"
						     + " and interno.ppp_pro=PRO_COD and interno.ppp_tam=0),0.0) END PRECO, ");
				
				
				sql.append(" 0"+index+" as POSICAO, ");
				
				// VENDA applies the same order of lookups (this size, then size 0, then 0.0) to
				// the per-size price held in PAUTAPRODUTOTAMANHO.
				sql.append("case when coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt"
						 + " where ppt_pat=PPP_PAT and "
						 + "ppt_pro=PRO_COD and ppt_tam="+index+"),0.0) > 0 "
		                 + "then coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt"
		                 + " where ppt_pat=PPP_PAT and "
		                 + "ppt_pro=PRO_COD and ppt_tam="+index+"),0.0) "
		                 + "else coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt"
		                 + " where ppt_pat=PPP_PAT and "
		                 + "ppt_pro=PRO_COD and ppt_tam=0),0.0) END VENDA, ");
				
				sql.append(" PAK_NOM as DESCRICAO, PAK_ADA as APLICA,"
						+ " PAK_NOT as NOTIFICA, trim(cast(pak_msg as varchar(3000))) as MENSAGEM, PAK_DTI as INICIAL, PAK_DTF as FINAL  ");
				
				// Both joins are left joins, but the where conditions on product and pack columns
				// are not true when either is missing, so such rows are dropped.
				sql.append(" from PAUTAPRODUTOPACK externo left join PRODUTO on PRO_COD = PPP_PRO ");
				sql.append(" left join PACK on PAK_COD = PPP_PAK  ");
				// A product enters this position only when its flag for the size is 'S'. With
				// PRO_G03 = 'S' and PRO_G04 = 'N', it yields a row at position 3 and none at 4.
				sql.append(" where PPP_SIT = 'A' and PRO_G0"+ index +" = 'S' and PRO_SIT ='A' and PRO_MDL = :modelo"+
						   "  and PPP_PAT = " + pauta);
				
				// verifico se o pack está dentro da data vigente
				sql.append(" and (( pak_dti <= cast('Now' as date) )"
						+ " and ( pak_dtf >= cast('Now' as date) or pak_dtf is null)) ");
			}else{
				sql.append("SELECT PPP_PAK AS PACK, PPP_PAT as PAUTA, PRO_MDL as MODELO, "
						+ "PPP_PRO as PRODUTO, PAK_QTD as QUANTIDADE,   ");
		
		sql.append("case when coalesce((select interno.PPP_PRV from PAUTAPRODUTOPACK interno where"
				     + " interno.ppp_pak=EXTERNO.PPP_PAK and interno.ppp_pat=EXTERNO.PPP_PAT"
				     + " and interno.ppp_pro=PRO_COD and interno.ppp_tam="+index+"),0.0) > 0 "
				     
				     + "     then coalesce((select interno.PPP_PRV from PAUTAPRODUTOPACK interno where"
				     + " interno.ppp_pak=EXTERNO.PPP_PAK and interno.ppp_pat=EXTERNO.PPP_PAT"
				     + " and interno.ppp_pro=PRO_COD and interno.ppp_tam="+index+"),0.0) "
				     
				     + "     else coalesce((select interno.PPP_PRV from PAUTAPRODUTOPACK interno where"
				     + " interno.ppp_pak=EXTERNO.PPP_PAK and interno.ppp_pat=EXTERNO.PPP_PAT"
				     + " and interno.ppp_pro=PRO_COD and interno.ppp_tam=0),0.0) END PRECO, ");
		

		sql.append(" "+index+" as POSICAO, ");

		sql.append("case when coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt"
				 + " where ppt_pat=PPP_PAT and "
				 + "ppt_pro=PRO_COD and ppt_tam="+index+"),0.0) > 0 "
               + "then coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt"
               + " where ppt_pat=PPP_PAT and "
               + "ppt_pro=PRO_COD and ppt_tam="+index+"),0.0) "
               + "else coalesce((select ppt_prv from PAUTAPRODUTOTAMANHO ppt"
               + " where ppt_pat=PPP_PAT and "
               + "ppt_pro=PRO_COD and ppt_tam=0),0.0) END VENDA, ");
		
		sql.append(" PAK_NOM as DESCRICAO, PAK_ADA as APLICA,"
				+ " PAK_NOT as NOTIFICA, trim(cast(pak_msg as varchar(3000))) as MENSAGEM, PAK_DTI as INICIAL, PAK_DTF as FINAL  ");

		sql.append(" from PAUTAPRODUTOPACK externo left join PRODUTO on PRO_COD = PPP_PRO ");
		sql.append(" left join PACK on PAK_COD = PPP_PAK  ");
		sql.append(" where PPP_SIT = 'A' and PRO_G"+ index +" = 'S' and PRO_SIT ='A' and PRO_MDL = :modelo"+
				   "  and PPP_PAT = " + pauta);
		
		sql.append(" and (( pak_dti <= cast('Now' as date) )"
				+ " and ( pak_dtf >= cast('Now' as date) or pak_dtf is null))  ");
	}
		
			// Every select but the last is followed by union all, so the fourteen selects form one
			// derived table for the outer query.
			sql.append( index < 14 ?" union all " : " ");			
		}
		sql.append(" )  "); // fecha o primeiro
		
		// Grouping by every selected column, on top of distinct, leaves one row per pack, product,
		// position and price combination.
		sql.append(" group by PACK, PAUTA, MODELO, PRODUTO, QUANTIDADE, PRECO, POSICAO, VENDA, DESCRICAO,"
				+" APLICA, NOTIFICA, MENSAGEM, INICIAL,FINAL  ");
		
		sql.append(" order by QUANTIDADE, PACK ");
			
	    Query jpaQuery = manager.createNativeQuery(sql.toString());
	    // The same :modelo placeholder appears in each of the fourteen selects and is bound once
	    // here by name.
	    jpaQuery.setParameter("modelo", modelo);

		// The unwrap ties this to Hibernate as the JPA provider. Each row becomes a map whose keys
		// are read below in upper case, as the aliases are written.
		org.hibernate.Query hibernateQuery = jpaQuery.unwrap(org.hibernate.Query.class);
		hibernateQuery.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
		List<Map<String, Object>> resultSet = hibernateQuery.list();
		
		for (final Map<String, Object> cursor : resultSet) {
		  		    
		    PackVO pack = new PackVO();
		    
		    // Each cast assumes the driver returns that Java type for the column; any other type
		    // throws ClassCastException here.
		    pack.setCodigoPauta((Integer) cursor.get("PAUTA"));
		    pack.setModelo((String) cursor.get("MODELO"));
		    pack.setProduto((Integer) cursor.get("PRODUTO"));
		    // setScale rounds half up to two places, so 12.345 becomes 12.35. VENDA and PRECO are
		    // never null because each ends in a coalesce with 0.0.
		    pack.setValorPauta(((BigDecimal) cursor.get("VENDA"))
					.setScale(2, RoundingMode.HALF_UP));
		    
		    pack.setValorPack(((BigDecimal) cursor.get("PRECO"))
					.setScale(2, RoundingMode.HALF_UP));
		    
		    // POSICAO is the literal written in each select, so it holds the size index from 1 to
		    // 14.
		    pack.setPosicao((Integer) cursor.get("POSICAO"));
		    
		    pack.getPack().setCodigo((Integer) cursor.get("PACK"));
		    pack.getPack().setQuantidade((Integer) cursor.get("QUANTIDADE"));
		    pack.getPack().setDescricao((String) cursor.get("DESCRICAO"));
		    pack.getPack().setAplicarDesconto((String) cursor.get("APLICA"));
		    pack.getPack().setNotificacao((String) cursor.get("NOTIFICA"));
		    pack.getPack().setMensagem((String) cursor.get("MENSAGEM"));
		    pack.getPack().setDataInicial((Date) cursor.get("INICIAL"));
		    pack.getPack().setDataFinal((Date) cursor.get("FINAL"));
		    
		    listaVO.add(pack);  
		}  
		return listaVO;
	}
}
