/*
 * Repository for FormaPagamento entities. Saving merges them in a @Transactional call, lookup goes
 * by codigo, listing keeps only records whose fpa_sit is 'A', and native update statements run
 * followed by a flush.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.FormaPagamento;
import br.smart.smartrepresentante.util.jpa.Transactional;

import java.util.List;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class GestaoFormaPagamentos extends Repository<FormaPagamento> {

	@Override
	@Transactional
	public void salvarAtualizar(FormaPagamento model) throws RepositoryException {
		manager.merge(model);
	}

	@Override
	public void excluir(FormaPagamento model) throws RepositoryException {
	}

	@Override
	public FormaPagamento obterPorId(FormaPagamento filtro) throws RepositoryException {
		// Returns null when no record has the filter's codigo; the filter itself must not be null.
		return manager.find(FormaPagamento.class, filtro.getCodigo());
	}

	@Override
	public List<FormaPagamento> pesquisar(FormaPagamento filtros) throws RepositoryException {
		return null;
	}

	@Override
	public List<FormaPagamento> listaTodos() throws RepositoryException {
		// Inactive payment methods are left out because of the fpa_sit = 'A' condition.
		return manager.createQuery("from FormaPagamento where fpa_sit = 'A' ", FormaPagamento.class)
		.getResultList();
	}

	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException, PersistenceException, TransactionalException {
		// Runs the native update, then flushes pending changes inside the transactional call.
		manager.createNativeQuery(sqlScript).executeUpdate();
		manager.flush();

	}

}
