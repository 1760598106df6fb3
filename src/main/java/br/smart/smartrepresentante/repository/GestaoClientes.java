/*
 * Repository for Cliente entities. Saving upper-cases nineteen text fields before merging inside a
 * @Transactional call. Reads return either full entities or, through a Hibernate Criteria
 * projection, a sorted list of lightweight ClienteVO rows for active customers only. Native
 * statements can also be run inside a @Transactional call.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.Cliente;
import br.smart.smartrepresentante.util.jpa.Transactional;
import br.smart.smartrepresentante.vo.ClienteVO;

import java.util.List;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

public class GestaoClientes extends Repository<Cliente> {

	@Override
	public void excluir(Cliente model) throws RepositoryException {}

	@Override
	public Cliente obterPorId(Cliente filtro) throws RepositoryException {
		// The primary key is the composite clienteId object taken from the filter, so the document
		// and the document type must both be filled in.
		return manager.find(Cliente.class, filtro.getClienteId());
	}

	@Override
	public List<Cliente> pesquisar(Cliente filtros) throws RepositoryException {
		return null;
	}

	/**
	 * Uppercases the text fields in place on the caller's object before merging. A null field
	 * stays null.
	 */
	@Override
	@Transactional
	public void salvarAtualizar(Cliente model) throws RepositoryException {
		model.setApelido(maiusculas(model.getApelido()));
		model.setBairro(maiusculas(model.getBairro()));
		model.setBairroCobranca(maiusculas(model.getBairroCobranca()));
		model.setBairroEntrega(maiusculas(model.getBairroEntrega()));
		model.setCaixaPostal(maiusculas(model.getCaixaPostal()));
		model.setComplemento(maiusculas(model.getComplemento()));
		model.setComplementoCobranca(maiusculas(model.getComplementoCobranca()));
		model.setComplementoEntrega(maiusculas(model.getComplementoEntrega()));
		model.setContato(maiusculas(model.getContato()));
		model.setEmail(maiusculas(model.getEmail()));
		model.setEndereco(maiusculas(model.getEndereco()));
		model.setEnderecoCobranca(maiusculas(model.getEnderecoCobranca()));
		model.setEnderecoEntrega(maiusculas(model.getEnderecoEntrega()));
		model.setNomeFantasia(maiusculas(model.getNomeFantasia()));
		model.setObservacao01(maiusculas(model.getObservacao01()));
		model.setObservacao02(maiusculas(model.getObservacao02()));
		model.setPracaPagamento(maiusculas(model.getPracaPagamento()));
		model.setRazao(maiusculas(model.getRazao()));
		model.setSite(maiusculas(model.getSite()));
		// The merge sees the upper-cased values because the setters above run first.
		manager.merge(model);
	}

	/**
	 * A null input returns null instead of throwing. String.toUpperCase uses the default locale,
	 * so "rua a" becomes "RUA A".
	 */
	private static String maiusculas(String texto) {
		return texto == null ? null : texto.toUpperCase();
	}

	@Override
	public List<Cliente> listaTodos() throws RepositoryException {
		// No situacao filter is applied here, unlike listaTabelaVO.
		return manager.createQuery("from Cliente", Cliente.class).getResultList();
	}
	
	/**
	 * Unwraps the Hibernate Session to use the Criteria API. It reads only six columns of clients
	 * whose situacao is "A", sorted ascending by razao.
	 */
	public List<ClienteVO> listaTabelaVO() throws RepositoryException{
		Session session = manager.unwrap(Session.class);
		Criteria criteria = session.createCriteria(Cliente.class);
		 
		 ProjectionList projList = Projections.projectionList();
		 // Each alias must match a ClienteVO property for aliasToBean to fill it; for example,
		 // razao is delivered as razaoSocial.
		 projList.add(Projections.property("clienteId.documento"), "documento");
		 projList.add(Projections.property("clienteId.tipoDocumento"), "tipo");
		 projList.add(Projections.property("razao"), "razaoSocial");
		 projList.add(Projections.property("nomeFantasia"), "nomeFantasia");
		 projList.add(Projections.property("apelido"), "apelido");
		 projList.add(Projections.property("dataUltimoPedido"), "dataUltimoPedido");
		 
		 criteria.setProjection(projList);
		 criteria.add( Restrictions.eq("situacao", "A"));
		 criteria.addOrder(Order.asc("razao"));
		 criteria.setResultTransformer(Transformers.aliasToBean(ClienteVO.class)); 
		 // The raw list is returned as List<ClienteVO>, relying on the result transformer to
		 // produce ClienteVO objects.
		 return criteria.list();
	}
	
	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException, PersistenceException, TransactionalException {
		// Executes the given native update, then flushes pending changes within the same
		// transaction.
		manager.createNativeQuery(sqlScript).executeUpdate();
		manager.flush();
	}

}
