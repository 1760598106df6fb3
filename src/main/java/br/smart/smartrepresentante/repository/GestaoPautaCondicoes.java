/*
 * Repository for PautaCondicao entities. Saving merges them in a @Transactional call, single
 * lookup goes by codigo, and native updates run with a flush. listaPorPauta returns the conditions
 * linked to one Pauta by matching its codigo against the ptc_pat field.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.Pauta;
import br.smart.smartrepresentante.model.PautaCondicao;
import br.smart.smartrepresentante.util.jpa.Transactional;

import java.util.List;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class GestaoPautaCondicoes extends Repository<PautaCondicao> {

	@Override
	@Transactional
	public void salvarAtualizar(PautaCondicao model) throws RepositoryException {
		// No flush follows, so the write reaches the database when the transaction commits.
		manager.merge(model);
	}

	@Override
	public void excluir(PautaCondicao model) throws RepositoryException {
	}

	@Override
	public PautaCondicao obterPorId(PautaCondicao filtro) throws RepositoryException {
		// Returns null when no condition has the filter's codigo.
		return manager.find(PautaCondicao.class, filtro.getCodigo());
	}

	@Override
	public List<PautaCondicao> pesquisar(PautaCondicao filtros) throws RepositoryException {
		return null;
	}

	@Override
	public List<PautaCondicao> listaTodos() throws RepositoryException {
		return null;
	}

	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException, PersistenceException, TransactionalException {
		// Runs the native update, then flushes pending changes within the transactional call.
		manager.createNativeQuery(sqlScript).executeUpdate();
		manager.flush();
	}
	
	/**
	 * Only the Pauta's codigo is bound to the query, so p must be non-null but need not be a
	 * managed entity. No match yields an empty list.
	 */
	public List<PautaCondicao> listaPorPauta(Pauta p) throws RepositoryException{
		return manager.createQuery("from PautaCondicao where ptc_pat = :pauta",
				PautaCondicao.class)
				.setParameter("pauta", p.getCodigo())
				.getResultList();
	}

}
