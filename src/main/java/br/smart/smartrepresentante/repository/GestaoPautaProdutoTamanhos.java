/*
 * Saves and deletes the per-size prices of a price list and runs native SQL for bulk changes;
 * excluirPautaProduto hands its script to executarSQL.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.PautaProdutoTamanho;
import br.smart.smartrepresentante.util.jpa.Transactional;

import java.util.List;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class GestaoPautaProdutoTamanhos extends Repository<PautaProdutoTamanho> {

	@Override
	@Transactional
	public void salvarAtualizar(PautaProdutoTamanho model) throws RepositoryException {
		manager.merge(model);
	}
	 
	@Override
	@Transactional
	public void excluir(PautaProdutoTamanho model) throws RepositoryException, PersistenceException, TransactionalException{
		// getReference yields a reference by id without loading the row, so the delete needs only
		// the key. flush sends it at once, so errors surface in this call.
		manager.remove(manager.getReference(PautaProdutoTamanho.class, model.getId()));
		manager.flush();
	}

	@Override
	public PautaProdutoTamanho obterPorId(PautaProdutoTamanho filtro) throws RepositoryException {
		return null;
	}

	@Override
	public List<PautaProdutoTamanho> pesquisar(PautaProdutoTamanho filtros) throws RepositoryException {
		return null;
	}

	@Override
	public List<PautaProdutoTamanho> listaTodos() throws RepositoryException {
		return null;
	}

	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException, PersistenceException, TransactionalException {
		// flush pushes pending entity changes in the same transaction after the statement runs.
		manager.createNativeQuery(sqlScript).executeUpdate();
		manager.flush();
	}

	
	@Transactional
    public void excluirPautaProduto(String sqlScript) throws RepositoryException, PersistenceException,
    TransactionalException{
		
		executarSQL(sqlScript);
	}
}
