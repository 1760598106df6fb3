/*
 * Service for Pack. It forwards saves, lookups by id and full listings straight to the injected
 * GestaoPack repository, adding no validation, and lets RepositoryException reach the caller
 * unchanged.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.Pack;
import br.smart.smartrepresentante.repository.GestaoPack;
import br.smart.smartrepresentante.repository.RepositoryException;

import java.util.List;

import javax.inject.Inject;

public class PackService implements IService<Pack> {		
	
	/**
	 * Supplied by CDI injection; an instance made with new leaves it null.
	 */
	@Inject
	protected GestaoPack packs;

	@Override
	public void salvarAtualizar(Pack model) throws ServiceException, RepositoryException {
		packs.salvarAtualizar(model);
	}

	@Override
	public void excluir(Pack model) throws ServiceException, RepositoryException {
		
	}

	@Override
	public Pack obterPorId(Pack filtro) throws ServiceException, RepositoryException {
		// The filter object is handed over unchanged; the repository decides which of its fields
		// are the key.
		return packs.obterPorId(filtro);
	}

	@Override
	public List<Pack> pesquisar(Pack filtros) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<Pack> listaTodos() throws ServiceException, RepositoryException {
		return packs.listaTodos();
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException {
		
	}

}
