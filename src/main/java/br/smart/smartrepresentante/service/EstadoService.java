/*
 * Service for Estado. It forwards saves, full listings and native SQL to the injected
 * GestaoEstados repository without validation of its own, so repository and persistence exceptions
 * reach callers unchanged.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.Estado;
import br.smart.smartrepresentante.repository.GestaoEstados;
import br.smart.smartrepresentante.repository.RepositoryException;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class EstadoService implements IService<Estado> {
	
	/**
	 * Set by CDI injection; an instance created with new leaves it null.
	 */
	@Inject
	protected GestaoEstados estados;

	@Override
	public void salvarAtualizar(Estado model) throws ServiceException, RepositoryException {
		estados.salvarAtualizar(model);		
	}

	@Override
	public void excluir(Estado model) throws ServiceException, RepositoryException {
		
	}

	@Override
	public Estado obterPorId(Estado filtro) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<Estado> pesquisar(Estado filtros) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<Estado> listaTodos() throws ServiceException, RepositoryException {
		return estados.listaTodos();
	}


	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException, PersistenceException, TransactionalException {
		// No transaction is opened here; the repository's executarSQL supplies one.
		estados.executarSQL(sqlScript);
	}
	

}
