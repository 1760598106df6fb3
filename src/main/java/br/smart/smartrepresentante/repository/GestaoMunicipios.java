/*
 * Repository for Municipio entities. It saves by merge in a @Transactional call, finds by codigo,
 * and lists a state's municipalities filtered by situacao. A single municipality can be resolved
 * from its exact name plus state abbreviation, returning null instead of throwing when zero or
 * several rows match.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.Municipio;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.jpa.Transactional;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class GestaoMunicipios extends Repository<Municipio> {

	@Override
	@Transactional
	public void salvarAtualizar(Municipio model) throws RepositoryException {
		manager.merge(model);
	}

	@Override
	public void excluir(Municipio model) throws RepositoryException {
	}

	@Override
	public Municipio obterPorId(Municipio filtro) throws RepositoryException {
		// Returns null when no municipality has the filter's codigo.
		return manager.find(Municipio.class, filtro.getCodigo());
	}

	@Override
	public List<Municipio> pesquisar(Municipio filtros)
			throws RepositoryException {
		// Both filters are required: filtros.getEstado() must be non-null. For example, sigla "SP"
		// with situacao "A" returns that state's municipalities whose situacao is "A".
		return manager
				.createQuery(
						"from Municipio where estado.sigla = :estado  and situacao = :situacao ",
						Municipio.class)
				.setParameter("estado", filtros.getEstado().getSigla())
				.setParameter("situacao", filtros.getSituacao()).getResultList();

	}

	@Override
	public List<Municipio> listaTodos() throws RepositoryException {
		return null;
	}

	/**
	 * The name and sigla must match exactly. Zero matches or more than one match are logged as
	 * errors and return null, so callers must check for null.
	 */
	public Municipio obterPorDescricaoEstado(String municipio, String estado)
			throws RepositoryException {

		Municipio munResult = null;
		try {
			munResult = manager
					.createQuery(
							"from Municipio where estado.sigla = :estado and nome = :municipio",
							Municipio.class)
					.setParameter("estado", estado)
					.setParameter("municipio", municipio).getSingleResult();
		} catch (NonUniqueResultException e) {
			LogSmart.getInstance().error(new StringBuilder().append("obterPorDescricaoEstado --> ").append(e.getMessage()).toString());
		} catch (NoResultException e2) {
			LogSmart.getInstance().error(new StringBuilder().append("obterPorDescricaoEstado --> ").append(e2.getMessage()).toString());
		}
		return munResult;
	}
	
	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException, PersistenceException, TransactionalException {
		// Runs the native update, then flushes pending changes within the same transaction.
		manager.createNativeQuery(sqlScript).executeUpdate();
		manager.flush();
	}
}
