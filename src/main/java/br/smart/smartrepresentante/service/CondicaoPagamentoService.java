/*
 * Service for CondicaoPagamento. It forwards saves, full listings and native SQL to the injected
 * GestaoCondicaoPagamentos repository without checks of its own, so RepositoryException and
 * persistence errors surface to the caller unchanged.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.CondicaoPagamento;
import br.smart.smartrepresentante.repository.GestaoCondicaoPagamentos;
import br.smart.smartrepresentante.repository.RepositoryException;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class CondicaoPagamentoService implements IService<CondicaoPagamento> {
	
	/**
	 * Filled by CDI injection; an instance created with new leaves it null.
	 */
	@Inject
	protected GestaoCondicaoPagamentos condicaoPagamentos;

	@Override
	public void salvarAtualizar(CondicaoPagamento model) throws ServiceException, RepositoryException {
		// The model goes to the repository unchanged; insert or update is decided there.
		condicaoPagamentos.salvarAtualizar(model);		
	}

	@Override
	public void excluir(CondicaoPagamento model) throws ServiceException, RepositoryException {
		
	}

	@Override
	public CondicaoPagamento obterPorId(CondicaoPagamento filtro) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<CondicaoPagamento> pesquisar(CondicaoPagamento filtros) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<CondicaoPagamento> listaTodos() throws ServiceException, RepositoryException {
		return condicaoPagamentos.listaTodos();
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException, PersistenceException, TransactionalException {
		// This method opens no transaction; the repository's executarSQL handles that.
		condicaoPagamentos.executarSQL(sqlScript);
	}

}
