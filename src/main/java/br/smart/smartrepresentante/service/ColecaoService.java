/*
 * Service for Colecao. It hands saves, lookups by id and full listings straight to the injected
 * GestaoColecoes repository, adding no validation, and lets repository exceptions reach the
 * caller.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.Colecao;
import br.smart.smartrepresentante.repository.GestaoColecoes;
import br.smart.smartrepresentante.repository.RepositoryException;

import java.util.List;

import javax.inject.Inject;

public class ColecaoService implements IService<Colecao> {
	
	/**
	 * Supplied by CDI; an instance built with new has it null.
	 */
	@Inject
	protected GestaoColecoes colecoes;

	@Override
	public void salvarAtualizar(Colecao model) throws ServiceException, RepositoryException {
		// The model is passed as is; the repository decides whether it is inserted or updated.
		colecoes.salvarAtualizar(model);
	}
	
	@Override
	public void excluir(Colecao model) throws ServiceException, RepositoryException {
		
	}

	@Override
	public Colecao obterPorId(Colecao filtro) throws ServiceException, RepositoryException {
		return colecoes.obterPorId(filtro);
	}

	@Override
	public List<Colecao> pesquisar(Colecao filtros) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<Colecao> listaTodos() throws ServiceException, RepositoryException {
		return colecoes.listaTodos();
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException {
		
	}

}
