/*
 * Repository for Pack entities. Saving merges and flushes inside a @Transactional call, lookup
 * goes by codigo, and listing returns every pack without a filter.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.Pack;
import br.smart.smartrepresentante.util.jpa.Transactional;

import java.util.List;

public class GestaoPack extends Repository<Pack> {

	@Override
	@Transactional
	public void salvarAtualizar(Pack model) throws RepositoryException {
		manager.merge(model);
		// The flush sends the SQL now, so database errors surface inside this call rather than at
		// commit.
		manager.flush();
	}

	@Override
	public void excluir(Pack model) throws RepositoryException {
	}

	@Override
	public Pack obterPorId(Pack filtro) throws RepositoryException {
		// Returns null when no pack has the filter's codigo.
		return manager.find(Pack.class, filtro.getCodigo());
	}

	@Override
	public List<Pack> pesquisar(Pack filtros) throws RepositoryException {
		return null; 
	}

	@Override
	public List<Pack> listaTodos() throws RepositoryException {
		return manager.createQuery("from Pack ", Pack.class)
				.getResultList();
	}
	
	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException {
	}

}
