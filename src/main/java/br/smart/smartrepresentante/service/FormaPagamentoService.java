/*
 * Service for FormaPagamento. It passes saves, lookups by id, full listings and native SQL to the
 * injected GestaoFormaPagamentos repository with no checks in between. RepositoryException and
 * persistence errors from the repository propagate unchanged to the caller.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.FormaPagamento;
import br.smart.smartrepresentante.repository.GestaoFormaPagamentos;
import br.smart.smartrepresentante.repository.RepositoryException;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class FormaPagamentoService implements IService<FormaPagamento> {		
	
	/**
	 * Filled by CDI injection; an instance created with new leaves it null.
	 */
	@Inject
	protected GestaoFormaPagamentos formaPagamentos;

	@Override
	public void salvarAtualizar(FormaPagamento model) throws ServiceException, RepositoryException {
		formaPagamentos.salvarAtualizar(model);
	}

	@Override
	public void excluir(FormaPagamento model) throws ServiceException, RepositoryException {
		
	}

	@Override
	public FormaPagamento obterPorId(FormaPagamento filtro) throws ServiceException, RepositoryException {
		// The filter object is handed over as is; the repository decides which of its fields
		// identify the row.
		return formaPagamentos.obterPorId(filtro);
	}

	@Override
	public List<FormaPagamento> pesquisar(FormaPagamento filtros) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<FormaPagamento> listaTodos() throws ServiceException, RepositoryException {
		return formaPagamentos.listaTodos();
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException, PersistenceException, TransactionalException {
		// No transaction is opened here; the repository's executarSQL handles that.
		formaPagamentos.executarSQL(sqlScript);
		
	}

}
