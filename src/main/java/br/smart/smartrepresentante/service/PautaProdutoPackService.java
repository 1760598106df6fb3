/*
 * Service layer for product pack entries of a pauta. Saving and raw SQL are forwarded to the
 * injected GestaoPautaProdutoPack repository. listagemPackPautaModelo returns PackVO view objects
 * built by the repository itself for a model code and a pauta number. Unlike the delivery service,
 * no entity-to-VO conversion happens in this class.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.PautaProdutoPack;
import br.smart.smartrepresentante.repository.GestaoPautaProdutoPack;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.vo.PackVO;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class PautaProdutoPackService implements IService<PautaProdutoPack> {
	/**
	 * Injected repository used by save, SQL execution and the pack listing.
	 */
	@Inject
	protected GestaoPautaProdutoPack pautaProdutoPacks;

	@Override
	public void salvarAtualizar(PautaProdutoPack model) throws ServiceException, RepositoryException {
		// Persists or updates through the repository; any exception passes straight through.
		pautaProdutoPacks.salvarAtualizar(model);
	}

	@Override
	public void excluir(PautaProdutoPack model) throws ServiceException, RepositoryException, PersistenceException,
			TransactionalException {
	}

	public void excluirPautaProduto(PautaProdutoPack model)
			throws ServiceException, RepositoryException, PersistenceException, TransactionalException {
	}

	@Override
	public PautaProdutoPack obterPorId(PautaProdutoPack filtro) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<PautaProdutoPack> pesquisar(PautaProdutoPack filtros) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<PautaProdutoPack> listaTodos() throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException, PersistenceException,
			TransactionalException {
		// The script string is passed along unchanged; persistence and transaction exceptions are
		// not intercepted.
		pautaProdutoPacks.executarSQL(sqlScript);
	}

	public List<PackVO> listagemPackPautaModelo(String modelo, Integer pauta)
			throws ServiceException, RepositoryException {
		// The model code and pauta number are forwarded as received, and the PackVO list is
		// returned as the repository built it.
		return pautaProdutoPacks.listagemPackPautaModelo(modelo, pauta);
	}
}
