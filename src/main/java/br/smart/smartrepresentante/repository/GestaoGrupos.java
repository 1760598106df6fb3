/*
 * Repository for Grupo entities. Saving merges and flushes inside a @Transactional call, lookup
 * goes by codigo, and listing returns every group without a filter.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.Grupo;
import br.smart.smartrepresentante.util.jpa.Transactional;

import java.util.List;

public class GestaoGrupos extends Repository<Grupo> {

	@Override
	@Transactional
	public void salvarAtualizar(Grupo model) throws RepositoryException {
		manager.merge(model);
		// Flushing right after the merge makes constraint errors appear within this call instead
		// of at commit.
		manager.flush();
	}

	@Override
	public void excluir(Grupo model) throws RepositoryException {
	}

	@Override
	public Grupo obterPorId(Grupo filtro) throws RepositoryException {
		// Returns null when no group has the filter's codigo.
		return manager.find(Grupo.class, filtro.getCodigo());
	}

	@Override
	public List<Grupo> pesquisar(Grupo filtros) throws RepositoryException {
		return null;
	}

	@Override
	public List<Grupo> listaTodos() throws RepositoryException {
		return manager.createQuery("from Grupo  ", Grupo.class)
				.getResultList();
	}
	
	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException {
	}
}
