/*
 * Service for Grupo. It forwards saves, lookups by id and full listings directly to the injected
 * GestaoGrupos repository, adding no validation, and lets repository exceptions reach the caller
 * unchanged.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.Grupo;
import br.smart.smartrepresentante.repository.GestaoGrupos;
import br.smart.smartrepresentante.repository.RepositoryException;

import java.util.List;

import javax.inject.Inject;

public class GrupoService implements IService<Grupo> {		
	
	/**
	 * Supplied by CDI injection; an instance made with new leaves it null.
	 */
	@Inject
	protected GestaoGrupos grupos;

	@Override
	public void salvarAtualizar(Grupo model) throws ServiceException, RepositoryException {
		grupos.salvarAtualizar(model);		
	}

	@Override
	public void excluir(Grupo model) throws ServiceException, RepositoryException {
		
	}

	@Override
	public Grupo obterPorId(Grupo filtro) throws ServiceException, RepositoryException {
		// The filter object is passed unchanged; the repository decides which field is used as the
		// key.
		return grupos.obterPorId(filtro);
	}

	@Override
	public List<Grupo> pesquisar(Grupo filtros) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<Grupo> listaTodos() throws ServiceException, RepositoryException {
		return grupos.listaTodos();
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException {
		
	}

}
