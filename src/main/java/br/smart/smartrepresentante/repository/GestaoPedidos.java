/*
 * Keeps orders: saving with observation fields cleared, lookups by code or sequence number, status
 * changes by native updates, and two Criteria listings. The status letters written here are 'T'
 * when an order is synced with its sequence number and integration time, 'F' when marked for
 * transmission and 'X' when marked deleted. listaParaTransmissao picks orders in 'F' or 'A'. Each
 * native update runs in a transaction and flushes at once.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.Pedido;
import br.smart.smartrepresentante.parameter.PedidoFiltro;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.jpa.Transactional;
import br.smart.smartrepresentante.vo.PedidoVO;

import java.util.Date;
import java.util.List;

import javax.persistence.NoResultException;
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

public class GestaoPedidos extends Repository<Pedido> {

	@Override
	@Transactional
	@Deprecated
	public void excluir(Pedido model) throws RepositoryException, PersistenceException, TransactionalException {
		manager.flush();		
	}

	@Override
	public Pedido obterPorId(Pedido filtro) throws RepositoryException {
		// find returns null when no order has this code.
		return manager.find(Pedido.class, filtro.getCodigo());
	}

	public Pedido obterPorSequencial(Pedido filtro) throws RepositoryException {
		Pedido pedido = null;
		try {
			// The sequence number is bound as text, so filtro.getSequencial() must be non-null. No
			// match is logged and yields null, while several matches throw
			// NonUniqueResultException.
			pedido = manager.createQuery("from Pedido where ped_seq = :sequencial", Pedido.class)
			.setParameter("sequencial", filtro.getSequencial().toString())
			.getSingleResult();
		} catch (NoResultException e) {
			LogSmart.getInstance().error(new StringBuilder("Nenhum resultado Encontrado --> ").append(e.getMessage()).toString());	
		}
		
		return pedido;
	}
	
	@Override
	public List<Pedido> pesquisar(Pedido filtros) throws RepositoryException {
		return null;
	}

	@Override
	@Transactional
	public void salvarAtualizar(Pedido model) throws RepositoryException {
		
		/*
		 * Limpa os campos de observação.
		 */
		model.setObservacao01("");
		model.setObservacao02("");
		model.setObservacao03("");
		model.setObservacao04("");
		model.setObservacao05("");
		// A null observation throws NullPointerException here, before merge, so nothing is saved.
		model.setObservacao(model.getObservacao().toUpperCase());
		manager.merge(model);
	}

	@Override
	public List<Pedido> listaTodos() throws RepositoryException {
		return null;
	}

	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException, PersistenceException, TransactionalException {
		manager.createNativeQuery(sqlScript).executeUpdate();
		manager.flush();
	}

	public Integer maxPedidosBanco() throws RepositoryException {
		// coalesce turns an empty table into 0 rather than null; the cast assumes the driver
		// returns Integer for ped_cod.
		return (Integer) manager.createNativeQuery(
				"select coalesce(max(ped_cod),0) from Pedido;").getSingleResult();
	}
	
	@Transactional
	public void atualizarRetornoPedidoMatriz(Pedido matriz) throws RepositoryException, PersistenceException, TransactionalException {
		
		// Rows are matched by sequence number, not by code, and only these four columns change;
		// the rest of matriz is not saved.
		manager.createNativeQuery(
				  "update pedido set PED_STS  = :status, "
				+ "PED_OST  = :observacaoStatus, "
				+ "PED_DTF  = :dataFaturado, "
				+ "PED_DTFP = :dataPrevisaoMatriz" 
				+ " where PED_SEQ = :sequencial", Pedido.class)
		.setParameter("status", matriz.getStatus())
		.setParameter("observacaoStatus", matriz.getObservacaoStatus())
		.setParameter("dataFaturado", matriz.getDataFaturamento())
		.setParameter("dataPrevisaoMatriz", matriz.getDataPrevisaoMatriz())
		.setParameter("sequencial", matriz.getSequencial())
		.executeUpdate();
		manager.flush();
	}
	
	@Transactional
	public void marcarPedidoSincronizado(Date dataHora, int sequencial, int pedido) throws RepositoryException, PersistenceException, TransactionalException {
			// Native updates bypass the persistence context, so Pedido instances already loaded
			// keep their old status and sequence until reloaded.
			manager.createNativeQuery(
					  "update pedido set PED_STS  = :status, "
					+ "PED_SEQ  = :sequencial, " 
					+ "PED_DTI  = :dataIntegracao "
					+ "where PED_COD = :codigo", Pedido.class)
			.setParameter("status", "T")
			.setParameter("sequencial", sequencial)
			.setParameter("dataIntegracao", dataHora)
			.setParameter("codigo", pedido)
			.executeUpdate();
			manager.flush();
	}
	
	@Transactional
	public void marcarPedidoTransmissao(int pedido) throws RepositoryException, PersistenceException, TransactionalException {
			// Status 'F' puts the order in the set that listaParaTransmissao returns.
			manager.createNativeQuery(
					  "update pedido set PED_STS  = :status "
					+ "where PED_COD = :codigo", Pedido.class)
			.setParameter("status", "F")
			.setParameter("codigo", pedido)
			.executeUpdate();
			manager.flush();
	}

	@Transactional
	public void marcarPedidoExcluido(Pedido pedido) throws RepositoryException, PersistenceException, TransactionalException {
			// The row is kept and only marked with status 'X', so listings filtered by other
			// statuses no longer show it.
			manager.createNativeQuery(
					  "update pedido set PED_STS  = :status "
					+ "where PED_COD = :codigo", Pedido.class)
			.setParameter("status", "X")
			.setParameter("codigo", pedido.getCodigo())
			.executeUpdate();
			manager.flush();
	}
	
	public List<PedidoVO> listaTabelaVO(PedidoFiltro filtro) throws RepositoryException {
		
		// Hibernate's Criteria API is reached by unwrapping the JPA manager to its Session.
		Session session = manager.unwrap(Session.class);
		Criteria criteria = session.createCriteria(Pedido.class);
		// A left outer join keeps orders that have no customer; their customer columns then come
		// back null.
		Criteria criteriaCliente = criteria.createCriteria("cliente", "cliente", JoinType.LEFT_OUTER_JOIN);

		ProjectionList projList = Projections.projectionList();
		
		// Each alias is the PedidoVO property that aliasToBean fills by name, so renaming either
		// side breaks the mapping.
		projList.add(Projections.property("cliente.clienteId.documento"), "documento");
		projList.add(Projections.property("cliente.razao"), "razaoSocial");
		projList.add(Projections.property("cliente.apelido"), "apelido");
		projList.add(Projections.property("totalPedido"), "total");
		projList.add(Projections.property("quantidade"), "quantidade");
		projList.add(Projections.property("codigo"), "codigo");
		projList.add(Projections.property("dataEmissao"), "dataEmissao");
		projList.add(Projections.property("status"), "status");

		criteria.setProjection(projList);
			
		if (filtro.getClienteFiltro() != null) {
			criteriaCliente.add(Restrictions.eq("cliente.clienteId", filtro.getClienteFiltro().getClienteId()));
		}
		
		// between includes both ends, so orders issued exactly on the start or end bound are
		// listed.
		criteria.add(Restrictions.in("status", filtro.getStatus()));
		criteria.add(Restrictions.between("dataEmissao", filtro.getEmissaoInicial(), filtro.getEmissaoFinal()));
		criteria.addOrder(Order.asc("codigo"));
		criteria.setResultTransformer(Transformers.aliasToBean(PedidoVO.class));

		return criteria.list();
	}
	
	public List<Pedido> listaParaTransmissao() throws RepositoryException {

		Session session = manager.unwrap(Session.class);
		Criteria criteria = session.createCriteria(Pedido.class);

		// Orders in status 'F' or 'A' are returned in ascending code order.
		criteria.add(Restrictions.in("status",new String[]{"F","A"}));
		criteria.addOrder(Order.asc("codigo"));
                
		return criteria.list();
	}
}
