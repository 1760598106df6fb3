/*
 * Service for Versao that forwards saving, raw SQL execution and the current database version
 * query to the injected GestaoVersoes repository.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.Versao;
import br.smart.smartrepresentante.repository.GestaoVersoes;
import br.smart.smartrepresentante.repository.RepositoryException;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class VersaoService implements IService<Versao> {

	@Inject
	protected GestaoVersoes versoes;

	@Override
	public void salvarAtualizar(Versao model) throws ServiceException, RepositoryException {
		// Saves the model exactly as received, with no checks here.
		versoes.salvarAtualizar(model);
	}

	@Override
	public void excluir(Versao model) throws ServiceException, RepositoryException {

	}

	@Override
	public Versao obterPorId(Versao filtro) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<Versao> pesquisar(Versao filtros) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<Versao> listaTodos() throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException, PersistenceException, TransactionalException {
		// The script runs as given; persistence and transaction exceptions from the repository
		// reach the caller unchanged.
		versoes.executarSQL(sqlScript);
	}

	public Integer versaoBancoAtual() throws ServiceException, RepositoryException {
		// Nothing is cached, so each call goes back to GestaoVersoes.versaoBancoAtual and returns
		// its Integer as it is.
		return versoes.versaoBancoAtual();
	}
}
