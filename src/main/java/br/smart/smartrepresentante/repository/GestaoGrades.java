/*
 * Saves Grade entities by merging them through the inherited JPA manager inside a @Transactional
 * call.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.Grade;
import br.smart.smartrepresentante.util.jpa.Transactional;

import java.util.List;

public class GestaoGrades extends Repository<Grade> {

	@Override
	@Transactional
	public void salvarAtualizar(Grade model) throws RepositoryException {
		// The returned managed instance is discarded, so later changes to the argument are not
		// tracked.
		manager.merge(model);
	}

	@Override
	public void excluir(Grade model) throws RepositoryException {
	}

	@Override
	public Grade obterPorId(Grade filtro) throws RepositoryException {
		return null;
	}

	@Override
	public List<Grade> pesquisar(Grade filtros) throws RepositoryException {
		return null;
	}

	@Override
	public List<Grade> listaTodos() throws RepositoryException {
		return null;
	}

	@Override
	public void executarSQL(String sqlScript) throws RepositoryException {
		
	}

}
