/*
 * Service layer for discount-limit records of a pauta that forwards saving, filtered search and
 * raw SQL execution to the injected GestaoPautaLimiteDescontos repository. Results and exceptions
 * pass through without transformation or handling.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.PautaLimiteDesconto;
import br.smart.smartrepresentante.repository.GestaoPautaLimiteDescontos;
import br.smart.smartrepresentante.repository.RepositoryException;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class PautaLimiteDescontoService implements IService<PautaLimiteDesconto> {
	/**
	 * Injected repository; the delegating methods depend on the container having set it.
	 */
	@Inject
	protected GestaoPautaLimiteDescontos pautaLimiteDescontos;

	@Override
	public void salvarAtualizar(PautaLimiteDesconto model) throws ServiceException, RepositoryException {
		pautaLimiteDescontos.salvarAtualizar(model);
	}

	@Override
	public void excluir(PautaLimiteDesconto model) throws ServiceException, RepositoryException {
	}

	@Override
	public PautaLimiteDesconto obterPorId(PautaLimiteDesconto filtro) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<PautaLimiteDesconto> pesquisar(PautaLimiteDesconto filtros)
			throws ServiceException, RepositoryException {
		// The filter entity goes to the repository unchanged, and its list comes back without
		// copying or sorting.
		return pautaLimiteDescontos.pesquisar(filtros);
	}

	@Override
	public List<PautaLimiteDesconto> listaTodos() throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException, PersistenceException,
			TransactionalException {
		// The script text reaches the repository exactly as given, and any persistence or
		// transaction exception propagates.
		pautaLimiteDescontos.executarSQL(sqlScript);
	}
}
