/*
 * Service layer for PautaCondicao entities that passes save, lookup by id, listing by Pauta and
 * raw SQL execution to the injected GestaoPautaCondicoes repository. No call adds logic or catches
 * exceptions, so repository errors reach the caller unchanged.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.Pauta;
import br.smart.smartrepresentante.model.PautaCondicao;
import br.smart.smartrepresentante.repository.GestaoPautaCondicoes;
import br.smart.smartrepresentante.repository.RepositoryException;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class PautaCondicaoService implements IService<PautaCondicao> {
	/**
	 * Filled by the injection container; each delegating method dereferences it, so an instance
	 * created with new and never injected cannot use them.
	 */
	@Inject
	protected GestaoPautaCondicoes pautaCondicoes;

	@Override
	public void salvarAtualizar(PautaCondicao model) throws ServiceException, RepositoryException {
		pautaCondicoes.salvarAtualizar(model);
	}

	@Override
	public void excluir(PautaCondicao model) throws ServiceException, RepositoryException {
	}

	@Override
	public PautaCondicao obterPorId(PautaCondicao filtro) throws ServiceException, RepositoryException {
		return pautaCondicoes.obterPorId(filtro);
	}

	@Override
	public List<PautaCondicao> pesquisar(PautaCondicao filtros) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<PautaCondicao> listaTodos() throws ServiceException, RepositoryException {
		return null;
	}

	public List<PautaCondicao> listaPorPauta(Pauta p) throws ServiceException, RepositoryException {
		// Returns the repository's list as is, with no conversion or copying, so the caller
		// receives exactly what the repository built for that Pauta.
		return pautaCondicoes.listaPorPauta(p);
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException, PersistenceException,
			TransactionalException {
		// The script string is handed over unmodified; persistence and transaction exceptions are
		// not caught here and propagate to the caller.
		pautaCondicoes.executarSQL(sqlScript);
	}

}
