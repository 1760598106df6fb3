/*
 * Repository for Estado entities. Saving merges them in a @Transactional call, listing returns
 * only states whose situacao is "A", and native update statements run followed by a flush.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.Estado;
import br.smart.smartrepresentante.util.jpa.Transactional;

import java.util.List;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class GestaoEstados extends Repository<Estado> {

	@Override
	@Transactional
	public void salvarAtualizar( Estado model)
			throws RepositoryException {
		// No flush follows, so the write is sent when the transaction commits.
		manager.merge(model);
	}

	@Override
	public void excluir(Estado model) throws RepositoryException {
	}

	@Override
	public Estado obterPorId(Estado filtro) throws RepositoryException {
		return null;
	}

	@Override
	public List<Estado> pesquisar(Estado filtros) throws RepositoryException {
		return null;
	}

	@Override
	public List<Estado> listaTodos() throws RepositoryException {
		// The status value is bound as the situacao parameter instead of being written into the
		// query text.
		return manager.createQuery("from Estado where  situacao = :situacao ",
				Estado.class).setParameter("situacao", "A")
				.getResultList();
	}
	
	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException, PersistenceException, TransactionalException {
		// Runs the native update, then flushes so queued entity changes reach the database in the
		// same transaction.
		manager.createNativeQuery(sqlScript).executeUpdate();
		manager.flush();
	}

}
