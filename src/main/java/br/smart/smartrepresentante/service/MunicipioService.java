/*
 * Service for Municipio. It forwards saves, filter searches, a lookup by name and state, and
 * native SQL to the injected GestaoMunicipios repository without checks of its own. Exceptions
 * from the repository propagate unchanged.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.Municipio;
import br.smart.smartrepresentante.repository.GestaoMunicipios;
import br.smart.smartrepresentante.repository.RepositoryException;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class MunicipioService implements IService<Municipio> {
	
	/**
	 * Filled by CDI injection; an instance created with new leaves it null.
	 */
	@Inject
	protected GestaoMunicipios municipios;

	@Override
	public void salvarAtualizar(Municipio model) throws ServiceException, RepositoryException {
		municipios.salvarAtualizar(model);		
	}

	@Override
	public void excluir(Municipio model) throws ServiceException, RepositoryException {
		
	}

	@Override
	public Municipio obterPorId(Municipio filtro) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<Municipio> pesquisar(Municipio filtros) throws ServiceException, RepositoryException {
		// The filter object goes to the repository unchanged; which fields it filters on is
		// decided there.
		return municipios.pesquisar(filtros);
	}

	@Override
	public List<Municipio> listaTodos() throws ServiceException, RepositoryException {
		return null;
	}
	
	public Municipio obterPorDescricaoEstado(String municipio, String estado) throws ServiceException, RepositoryException {
		// Not part of IService. Both strings are passed unchanged, so matching rules such as case
		// or accents depend on the repository.
		return municipios.obterPorDescricaoEstado(municipio, estado);
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException, PersistenceException, TransactionalException {
		// No transaction is opened here; the repository's executarSQL supplies one.
		municipios.executarSQL(sqlScript);
	}


}
