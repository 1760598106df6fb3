/*
 * Reads and records the schema version held in the Versao table. It finds the highest recorded
 * version, merges Versao rows, and executes native SQL scripts followed by a flush.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.Versao;
import br.smart.smartrepresentante.util.jpa.Transactional;

import java.util.List;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class GestaoVersoes extends Repository<Versao> {
		
	@Transactional
	@Override
	public void salvarAtualizar(Versao model) throws RepositoryException {
		// No flush follows, unlike executarSQL, so the merged row reaches the database only when
		// the transaction commits.
		this.manager.merge(model);
	}
	
	@Override
	public void excluir(Versao model) throws RepositoryException {
		
	}
	
	@Override
	public Versao obterPorId(Versao filtro) throws RepositoryException {
		return null;
	}

	@Override
	public List<Versao> pesquisar(Versao filtros) throws RepositoryException {		
		return null;
	}
	
	@Override
	public List<Versao> listaTodos() throws RepositoryException {
		return null;
	}
	
	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException, PersistenceException, TransactionalException {
		this.manager.createNativeQuery(sqlScript).executeUpdate();
		this.manager.flush();
	}
	
	public Integer versaoBancoAtual() throws RepositoryException {
		// coalesce turns an empty table's null max into 0, so a fresh database reports version 0.
		// The cast requires the driver to return ver_ban as an Integer.
		return (Integer) this.manager.createNativeQuery("select coalesce(max(ver_ban),0) from Versao;").getSingleResult();
	}
}
