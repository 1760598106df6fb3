/*
 * Service layer for product size entries of a pauta that forwards save, single-entity delete and
 * raw SQL to the injected GestaoPautaProdutoTamanhos repository. excluirPautaProduto builds a
 * delete statement from the entity's composite key, pauta and product. It then hands that
 * statement to the repository so that every size row for that pauta and product pair is removed in
 * one call.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.PautaProdutoTamanho;
import br.smart.smartrepresentante.repository.GestaoPautaProdutoTamanhos;
import br.smart.smartrepresentante.repository.RepositoryException;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class PautaProdutoTamanhoService implements IService<PautaProdutoTamanho> {
	/**
	 * Injected repository used by the save, delete and SQL paths.
	 */
	@Inject
	protected GestaoPautaProdutoTamanhos pautaProdutoTamanhos;

	@Override
	public void salvarAtualizar(PautaProdutoTamanho model) throws ServiceException, RepositoryException {
		pautaProdutoTamanhos.salvarAtualizar(model);
	}

	@Override
	public void excluir(PautaProdutoTamanho model) throws ServiceException, RepositoryException, PersistenceException,
			TransactionalException {
		// Removes the single entity passed in; the broader pauta and product removal is in
		// excluirPautaProduto.
		pautaProdutoTamanhos.excluir(model);
	}

	public void excluirPautaProduto(PautaProdutoTamanho model)
			throws ServiceException, RepositoryException, PersistenceException, TransactionalException {

		// The key values are appended directly into the statement. For example, chavePauta 7 and
		// chaveProduto 42 produce "delete from pautaprodutotamanho where ppt_pat=7 and
		// ppt_pro=42", which removes all sizes of that product in that pauta. The model and its id
		// must be non-null, since both are dereferenced here.
		pautaProdutoTamanhos.excluirPautaProduto(
				new StringBuilder("delete from pautaprodutotamanho ")
					.append("where ppt_pat=")
					.append(model.getId().getChavePauta())
					.append(" and ppt_pro=")
					.append(model.getId().getChaveProduto())
					.toString());

	}

	@Override
	public PautaProdutoTamanho obterPorId(PautaProdutoTamanho filtro) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<PautaProdutoTamanho> pesquisar(PautaProdutoTamanho filtros)
			throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<PautaProdutoTamanho> listaTodos() throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException, PersistenceException,
			TransactionalException {
		// The script goes to the repository as given; exceptions are not caught.
		pautaProdutoTamanhos.executarSQL(sqlScript);
	}

}
