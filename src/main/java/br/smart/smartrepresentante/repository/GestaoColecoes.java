/*
 * Repository for Colecao entities, backed by the inherited JPA manager. It saves by merging and
 * flushing inside a @Transactional call, finds by codigo, and lists every collection without a
 * filter.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.Colecao;
import br.smart.smartrepresentante.util.jpa.Transactional;

import java.util.List;

public class GestaoColecoes extends Repository<Colecao> {

	@Override
	@Transactional
	public void salvarAtualizar(Colecao model) throws RepositoryException {
		manager.merge(model);
		// The flush forces the SQL to run inside this call, so database errors surface here rather
		// than at commit.
		manager.flush();
	}

	@Override
	public void excluir(Colecao model) throws RepositoryException {
	}

	@Override
	public Colecao obterPorId(Colecao filtro) throws RepositoryException {
		// Returns null when no row has the filter's codigo.
		return manager.find(Colecao.class, filtro.getCodigo());
	}

	@Override
	public List<Colecao> pesquisar(Colecao filtros) throws RepositoryException {
		return null; 
	}

	@Override
	public List<Colecao> listaTodos() throws RepositoryException {
		return manager.createQuery("from Colecao ", Colecao.class)
				.getResultList();
	}
	
	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException {
	}

}
