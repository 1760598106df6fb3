/*
 * Service for Grade. It sends saves of the given model straight to the injected GestaoGrades
 * repository, with no checks added, and lets RepositoryException propagate.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.Grade;
import br.smart.smartrepresentante.repository.GestaoGrades;
import br.smart.smartrepresentante.repository.RepositoryException;

import java.util.List;

import javax.inject.Inject;

public class GradeService implements IService<Grade> {
	
	/**
	 * Filled by the CDI container; an instance built with new has it null.
	 */
	@Inject
	protected GestaoGrades grades;

	@Override
	public void salvarAtualizar(Grade model) throws ServiceException, RepositoryException {
		// Whether this inserts or updates is left to the repository.
		grades.salvarAtualizar(model);
	}

	@Override
	public void excluir(Grade model) throws ServiceException, RepositoryException {
		
	}

	@Override
	public Grade obterPorId(Grade filtro) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<Grade> pesquisar(Grade filtros) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<Grade> listaTodos() throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException {
		
	}

}
