/*
 * Service for CategoriaFiscal. It forwards saves, lookups by id, full listings and native SQL
 * straight to the injected GestaoCategoriaFiscais repository without checks of its own.
 * RepositoryException and persistence errors from the repository reach the caller unchanged.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.CategoriaFiscal;
import br.smart.smartrepresentante.repository.GestaoCategoriaFiscais;
import br.smart.smartrepresentante.repository.RepositoryException;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class CategoriaFiscalService implements IService<CategoriaFiscal> {
	
	/**
	 * Filled by CDI injection; an instance made with new leaves it null, so instances must come
	 * from the container.
	 */
	@Inject
	protected GestaoCategoriaFiscais categoriaFiscais;

	@Override
	public void salvarAtualizar(CategoriaFiscal model) throws ServiceException, RepositoryException {
		categoriaFiscais.salvarAtualizar(model);
	}

	@Override
	public void excluir(CategoriaFiscal model) throws ServiceException, RepositoryException {
		
	}

	@Override
	public CategoriaFiscal obterPorId(CategoriaFiscal filtro) throws ServiceException, RepositoryException {
		return categoriaFiscais.obterPorId(filtro);
	}

	@Override
	public List<CategoriaFiscal> pesquisar(CategoriaFiscal filtros) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<CategoriaFiscal> listaTodos() throws ServiceException, RepositoryException {
		return categoriaFiscais.listaTodos();
	}
	
	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException, PersistenceException, TransactionalException {
		// This method opens no transaction; the repository's executarSQL handles that.
		categoriaFiscais.executarSQL(sqlScript);
	}
	

}
