/*
 * Stores and reads the delivery dates of a price list through the inherited manager. Writes use
 * merge or native SQL inside a transaction. The two queries match the composite key fields
 * chavePauta and data against Pauta.getCodigo() and a date.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.Pauta;
import br.smart.smartrepresentante.model.PautaEntrega;
import br.smart.smartrepresentante.util.jpa.Transactional;

import java.util.Date;
import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class GestaoPautaEntregas extends Repository<PautaEntrega> {
	
	@Override
	@Transactional
	public void salvarAtualizar(PautaEntrega model) throws RepositoryException {
		// merge inserts or updates, depending on whether the key already exists.
		manager.merge(model);
	}
	 
	@Override
	public void excluir(PautaEntrega model) throws RepositoryException {

	}

	@Override
	public PautaEntrega obterPorId(PautaEntrega filtro) throws RepositoryException {
		return null;
	}

	@Override
	public List<PautaEntrega> pesquisar(PautaEntrega filtros) throws RepositoryException {
		return null;
	}

	@Override
	public List<PautaEntrega> listaTodos() throws RepositoryException {
		return null;
	}

	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException, PersistenceException, TransactionalException {
		// flush pushes any pending entity changes of the context to the database within the same
		// transaction.
		manager.createNativeQuery(sqlScript).executeUpdate();
		manager.flush();
	}

	public List<PautaEntrega> listaPorPauta(Pauta p) throws RepositoryException {
        // Only deliveries dated at or after the current instant given by new Date() are returned,
        // sorted by description.
        return manager.createQuery("from PautaEntrega where pautaEntregaId.chavePauta = :pauta and " +
                		          " pautaEntregaId.data >= :inicial order by descricao asc ", PautaEntrega.class)
		.setParameter("pauta", p.getCodigo())
		.setParameter("inicial", new Date())
		.getResultList();
	}

	public PautaEntrega obterPorData(Pauta p, Date dataEntrega) throws RepositoryException, NoResultException {	
        // getSingleResult throws NoResultException when no delivery matches and
        // NonUniqueResultException when several do; both reach the caller.
        PautaEntrega resultSet = manager.createQuery("from PautaEntrega where pautaEntregaId.chavePauta = :pauta and " +
                		                         "  pautaEntregaId.data = :entrega ", PautaEntrega.class)
		.setParameter("pauta", p.getCodigo())
		.setParameter("entrega", dataEntrega)
		.getSingleResult();
		return (resultSet == null ? new PautaEntrega() : resultSet);
	}
}
