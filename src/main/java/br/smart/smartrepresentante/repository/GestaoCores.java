/*
 * Saves Cor entities by merging them through the inherited JPA manager inside a @Transactional
 * call.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.Cor;
import br.smart.smartrepresentante.util.jpa.Transactional;

import java.util.List;

public class GestaoCores extends Repository<Cor> {
	
	@Override
	@Transactional
	public void salvarAtualizar(Cor model) throws RepositoryException {
		// merge inserts or updates depending on whether the entity's identifier already exists;
		// the returned managed copy is discarded.
		manager.merge(model);
	}

	@Override
	public void excluir(Cor model) throws RepositoryException {
	}

	@Override
	public Cor obterPorId(Cor filtro) throws RepositoryException {
		return null;
	}

	@Override
	public List<Cor> pesquisar(Cor filtros) throws RepositoryException {
		return null;
	}

	@Override
	public List<Cor> listaTodos() throws RepositoryException {
		return null;
	}

	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException {
		
	}

}
