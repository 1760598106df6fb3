/*
 * Service layer for Pauta entities that forwards saving, lookup by id, full listing, lookup by
 * description and raw SQL execution to the injected GestaoPautas repository. Return values and
 * exceptions from the repository reach the caller without change.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.Pauta;
import br.smart.smartrepresentante.repository.GestaoPautas;
import br.smart.smartrepresentante.repository.RepositoryException;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class PautaService implements IService<Pauta> {
	/**
	 * Injected repository; every delegating method in this class reads it.
	 */
	@Inject
	protected GestaoPautas pautas;

	@Override
	public void salvarAtualizar(Pauta model) throws ServiceException, RepositoryException {
		pautas.salvarAtualizar(model);
	}

	@Override
	public void excluir(Pauta model) throws ServiceException, RepositoryException {
	}

	@Override
	public Pauta obterPorId(Pauta filtro) throws ServiceException, RepositoryException {
		// The filter entity carries the id to look up, and the repository's result is returned
		// directly.
		return pautas.obterPorId(filtro);
	}

	@Override
	public List<Pauta> pesquisar(Pauta filtros) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<Pauta> listaTodos() throws ServiceException, RepositoryException {
		// Returns the repository's full list without copying or filtering.
		return pautas.listaTodos();
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException, PersistenceException,
			TransactionalException {
		// The script is forwarded unchanged, and persistence or transaction errors propagate.
		pautas.executarSQL(sqlScript);
	}

	public Pauta obterPorDescricao(String descricao) throws ServiceException, RepositoryException {
		// The description string is passed as received, so any matching rules or case handling are
		// the repository's.
		return pautas.obterPorDescricao(descricao);
	}

}
