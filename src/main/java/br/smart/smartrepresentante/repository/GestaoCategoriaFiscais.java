/*
 * Persists and reads CategoriaFiscal entities through the inherited JPA manager. Saves and native
 * statements run in @Transactional calls, lookup goes by codigo, and the full list keeps only
 * records whose cgf_sit is 'A'.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.CategoriaFiscal;
import br.smart.smartrepresentante.util.jpa.Transactional;

import java.util.List;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class GestaoCategoriaFiscais extends Repository<CategoriaFiscal> {

	@Override
	@Transactional
	public void salvarAtualizar(CategoriaFiscal model) throws RepositoryException {
		// merge copies the state onto a managed instance; the argument itself does not become
		// managed.
		manager.merge(model);
	}

	@Override
	public void excluir(CategoriaFiscal model) throws RepositoryException {
	}

	@Override
	public CategoriaFiscal obterPorId(CategoriaFiscal filtro) throws RepositoryException {
		return manager.find(CategoriaFiscal.class, filtro.getCodigo());
	}

	@Override
	public List<CategoriaFiscal> pesquisar(CategoriaFiscal filtros) throws RepositoryException {
		return null;
	}

	@Override
	public List<CategoriaFiscal> listaTodos() throws RepositoryException {
		// Inactive categories are left out because of the cgf_sit = 'A' condition.
		return manager.createQuery("from CategoriaFiscal where cgf_sit = 'A' ", CategoriaFiscal.class)
		.getResultList();
	}
	
	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException, PersistenceException, TransactionalException {
		// Runs the text as a native update, then flushes so pending changes are written before the
		// transactional call returns.
		manager.createNativeQuery(sqlScript).executeUpdate();
		manager.flush();
	}

}
