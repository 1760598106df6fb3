/*
 * Saves the discount limits of a price list and finds the ones whose validity window covers a
 * requested range, ordered by rising discount percentage.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.PautaLimiteDesconto;
import br.smart.smartrepresentante.util.jpa.Transactional;

import java.util.List;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class GestaoPautaLimiteDescontos extends Repository<PautaLimiteDesconto> {

	@Override
	@Transactional
	public void salvarAtualizar(PautaLimiteDesconto model) throws RepositoryException {
		manager.merge(model);
	}
	 
	@Override
	public void excluir(PautaLimiteDesconto model) throws RepositoryException {

	}

	@Override
	public PautaLimiteDesconto obterPorId(PautaLimiteDesconto filtro) throws RepositoryException {
		return null;
	}

	@Override
	public List<PautaLimiteDesconto> pesquisar(PautaLimiteDesconto filtros) throws RepositoryException {

        // The list key and start date come from the filter's composite id and the end date from
        // the filter itself, so the id must be non-null. A row matches when it starts on or before
        // the requested start and ends on or after the requested end. For example, a row from day
        // 1 to day 31 matches a request for day 5 to day 20 but not one for day 5 to day 40.
        return manager.createQuery("from PautaLimiteDesconto where pautaLimiteDescontoId.chavePauta = :pauta and " +
     		          " pautaLimiteDescontoId.dataInicial <= :inicial    and dataFinal  >= :final " +
     		          "order by percentualDesconto asc ", PautaLimiteDesconto.class)
			    .setParameter("pauta", filtros.getPautaLimiteDescontoId().getChavePauta())
			    .setParameter("inicial", filtros.getPautaLimiteDescontoId().getDataInicial())
       	        .setParameter("final", filtros.getDataFinal())
				.getResultList();
	}

	@Override
	public List<PautaLimiteDesconto> listaTodos() throws RepositoryException {
		return null;
	}

	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException, PersistenceException, TransactionalException {
		manager.createNativeQuery(sqlScript).executeUpdate();
		manager.flush();
	}
}
