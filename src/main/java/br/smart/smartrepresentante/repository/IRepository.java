/*
 * Generic contract for persisting one entity type: save or update, delete, lookup by a filter
 * object, search, list all, and raw SQL, with each failure declared as RepositoryException.
 */
package br.smart.smartrepresentante.repository;

import java.io.Serializable;
import java.util.List;

public interface IRepository<T> extends Serializable {

	void salvarAtualizar(T model) throws RepositoryException;

	void excluir(T model) throws RepositoryException;

	T obterPorId(T filtro) throws RepositoryException;
	
	List<T> pesquisar(T filtros) throws RepositoryException;
	
	List<T> listaTodos() throws RepositoryException;

	void executarSQL(String sql) throws RepositoryException;

}
