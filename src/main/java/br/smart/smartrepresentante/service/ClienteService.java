/*
 * Service for Cliente. It passes saves, lookups by id, full listings and native SQL to the
 * injected GestaoClientes repository and adds nothing in between. It also offers a listing of
 * ClienteVO objects for callers that want those instead of entities. Repository exceptions
 * propagate unchanged.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.Cliente;
import br.smart.smartrepresentante.repository.GestaoClientes;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.vo.ClienteVO;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class ClienteService implements IService<Cliente> {

	/**
	 * Set by CDI injection; an instance created with new leaves it null, and every delegating call
	 * would then fail.
	 */
	@Inject
	protected GestaoClientes clientes;
	
	@Override
	public void excluir(Cliente model) throws ServiceException, RepositoryException {
		
	}

	@Override
	public Cliente obterPorId(Cliente filtro) throws ServiceException, RepositoryException {		
		return clientes.obterPorId(filtro);
	}

	@Override
	public List<Cliente> pesquisar(Cliente filtros) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public void salvarAtualizar(Cliente model) throws ServiceException, RepositoryException {
		clientes.salvarAtualizar(model);
	}

	@Override
	public List<Cliente> listaTodos() throws ServiceException, RepositoryException {
		return clientes.listaTodos();
	}	
	
	/**
	 * Not part of IService. It returns the ClienteVO objects built by the repository instead of
	 * Cliente entities.
	 */
	public List<ClienteVO> listaTabelaVO() throws ServiceException, RepositoryException {
		return clientes.listaTabelaVO();
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException, PersistenceException, TransactionalException {
		// This method adds no transaction; the repository's executarSQL supplies its own.
		clientes.executarSQL(sqlScript);
	}

}
