/*
 * Repository for Usuario. It counts every user with a Criteria query, finds the one user tied to a
 * collaborator code, merges changes, and runs native SQL statements. The collaborator lookup logs
 * both the no-match and the several-matches cases and then returns null, so callers must handle
 * null instead of an exception for those cases.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.Usuario;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.jpa.Transactional;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.transaction.TransactionalException;

public class GestaoUsuarios extends Repository<Usuario> {

	public Long totalUsuariosBanco() throws RepositoryException {
		CriteriaBuilder qb = this.manager.getCriteriaBuilder();
		CriteriaQuery<Long> cq = qb.createQuery(Long.class);
		Root<Usuario> entidade = cq.from(Usuario.class);
		// Builds "select count(u) from Usuario". A count always gives exactly one row, so
		// getSingleResult never meets the no-result case; an empty table gives 0.
		cq.select(qb.count(entidade));
		return this.manager.createQuery(cq).getSingleResult();
	}

	public Usuario obterPorColaborador(Usuario user) throws RepositoryException {
		Usuario usuario = null;
		try {
			TypedQuery<Usuario> query = this.manager.createQuery("from Usuario where usu_col = :colaborador", Usuario.class);
			// The code is bound in its string form, e.g. collaborator 42 binds "42".
			// getUsuarioId() and its code must be non-null, or a NullPointerException is thrown
			// before the query runs.
			query.setParameter("colaborador", user.getUsuarioId().getCodigoColaborador().toString());
			usuario = query.getSingleResult();
		} catch (NoResultException e) {
			// Only these two outcomes are caught, so other persistence errors still propagate,
			// while zero or several matches both leave usuario null.
			LogSmart.getInstance().error(new StringBuilder("Nenhum resultado Encontrado --> ").append(e.getMessage()).toString());
		} catch (NonUniqueResultException e) {
			LogSmart.getInstance().error(new StringBuilder("Mais de Um Usuario Cadastrado --> ").append(e.getMessage()).toString());
		}
		return usuario;
	}

	@Override
	public void excluir(Usuario model) throws RepositoryException {

	}

	@Override
	public List<Usuario> pesquisar(Usuario filtros) throws RepositoryException {
		return null;
	}

	@Transactional
	@Override
	public void salvarAtualizar(Usuario model) throws RepositoryException {
		this.manager.merge(model);
		this.manager.flush();
	}

	@Override
	public List<Usuario> listaTodos() throws RepositoryException {
		return null;
	}

	@Override
	public Usuario obterPorId(Usuario filtro) throws RepositoryException {
		return null;
	}

	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException, PersistenceException, TransactionalException {
		// executeUpdate requires an active transaction, hence @Transactional; the flush then
		// pushes any pending changes before returning.
		this.manager.createNativeQuery(sqlScript).executeUpdate();
		this.manager.flush();
	}
}
