/*
 * Service-layer version of the repository contract. Each operation may throw ServiceException as
 * well as RepositoryException, so callers must handle both.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.repository.RepositoryException;

import java.io.Serializable;
import java.util.List;

public interface IService<T> extends Serializable {
	
	void salvarAtualizar(T model) throws ServiceException, RepositoryException;

	void excluir(T model) throws ServiceException, RepositoryException;

	T obterPorId(T filtro) throws ServiceException, RepositoryException;
	
	List<T> pesquisar(T filtros) throws ServiceException, RepositoryException;
	
	List<T> listaTodos() throws ServiceException, RepositoryException;

	void executarSQL(String sqlScript) throws ServiceException, RepositoryException;
}
