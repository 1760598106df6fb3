package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.CondicaoPagamento;
import br.smart.smartrepresentante.util.jpa.Transactional;

import java.util.List;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class GestaoCondicaoPagamentos extends Repository<CondicaoPagamento> {

	@Override
	@Transactional
	public void salvarAtualizar(CondicaoPagamento model) throws RepositoryException {
		// No flush follows, so the write happens when the surrounding transaction commits.
		manager.merge(model);
	}

	@Override
	public void excluir(CondicaoPagamento model) throws RepositoryException {
	}

	@Override
	public CondicaoPagamento obterPorId(CondicaoPagamento filtro) throws RepositoryException {
		return null;
	}

	@Override
	public List<CondicaoPagamento> pesquisar(CondicaoPagamento filtros) throws RepositoryException {
		return null;
	}

	@Override
	public List<CondicaoPagamento> listaTodos() throws RepositoryException {
		return manager.createQuery("from CondicaoPagamento", CondicaoPagamento.class)
				.getResultList();
	}
	
	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException, PersistenceException, TransactionalException {
		// Runs the native update, then flushes pending changes before the transactional call ends.
		manager.createNativeQuery(sqlScript).executeUpdate();
		manager.flush();

	}

}
