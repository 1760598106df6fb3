/*
 * Service for Usuario that forwards saving, counting, lookup by colaborador and raw SQL execution
 * to the injected GestaoUsuarios repository, returning its results unchanged.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.Usuario;
import br.smart.smartrepresentante.repository.GestaoUsuarios;
import br.smart.smartrepresentante.repository.RepositoryException;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class UsuarioService implements IService<Usuario> {

	@Inject
	private GestaoUsuarios usuarios;

	@Override
	public void salvarAtualizar(Usuario us) throws ServiceException, RepositoryException {
		usuarios.salvarAtualizar(us);
	}

	public long totalRegistros() throws ServiceException, RepositoryException {
		return usuarios.totalUsuariosBanco();
	}
	
	/**
	 * The given Usuario serves as the lookup filter; the repository's match is returned as it is.
	 */
	public Usuario obterPorColaborador(Usuario user) throws ServiceException, RepositoryException {
		return usuarios.obterPorColaborador(user);		
	}
	
	@Override
	public void excluir(Usuario model) throws ServiceException, RepositoryException {

	}

	@Override
	public Usuario obterPorId(Usuario filtro) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<Usuario> pesquisar(Usuario filtros) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<Usuario> listaTodos() throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException, PersistenceException, TransactionalException {
		// The script runs through the repository exactly as given, and persistence and transaction
		// exceptions reach the caller unchanged.
		usuarios.executarSQL(sqlScript);
	}
}
