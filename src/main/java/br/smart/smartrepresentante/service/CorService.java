/*
 * Service for Cor. It hands saves of the given model straight to the injected GestaoCores
 * repository, adding no checks, and lets RepositoryException propagate.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.Cor;
import br.smart.smartrepresentante.repository.GestaoCores;
import br.smart.smartrepresentante.repository.RepositoryException;

import java.util.List;

import javax.inject.Inject;

public class CorService implements IService<Cor> {
	
	/**
	 * Filled by the CDI container; an instance created with new has it null.
	 */
	@Inject
	protected GestaoCores cores;

	@Override
	public void salvarAtualizar(Cor model) throws ServiceException, RepositoryException {
		// Insert versus update is left to the repository.
		cores.salvarAtualizar(model);		
	}

	@Override
	public void excluir(Cor model) throws ServiceException, RepositoryException {
		
	}

	@Override
	public Cor obterPorId(Cor filtro) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<Cor> pesquisar(Cor filtros) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<Cor> listaTodos() throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException {
		
	}


}
