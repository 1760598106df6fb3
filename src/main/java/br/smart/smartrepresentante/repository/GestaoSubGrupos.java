/*
 * Stores and reads SubGrupo entities through the EntityManager inherited from Repository. Saves
 * are merged and flushed at once. A single row is fetched by primary key, and a search lists the
 * sub-groups of one Grupo.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.SubGrupo;
import br.smart.smartrepresentante.util.jpa.Transactional;

import java.util.List;

public class GestaoSubGrupos extends Repository<SubGrupo> {

	@Transactional
	@Override
	public void salvarAtualizar(SubGrupo model) throws RepositoryException {
		// Flushing runs the merge's SQL now, so constraint errors surface inside this call instead
		// of at commit.
		this.manager.merge(model);
		this.manager.flush();
	}

	@Override
	public void excluir(SubGrupo model) throws RepositoryException {

	}

	@Override
	public SubGrupo obterPorId(SubGrupo filtro) throws RepositoryException {
		SubGrupo resultSet = this.manager.find(SubGrupo.class, filtro.getSubGrupoId());
		// A missing row yields a new empty SubGrupo instead of null, so callers test its id, not
		// null.
		return (resultSet == null) ? new SubGrupo() : resultSet;
	}

	@Override
	public List<SubGrupo> pesquisar(SubGrupo filtros) throws RepositoryException {
		// filtros.getGrupo() must be non-null; its code is appended to the text, e.g. code 7 gives
		// "from SubGrupo where sgr_gru = 7".
		String jpql = new StringBuilder("from SubGrupo ").append("where sgr_gru = "+filtros.getGrupo().getCodigo()).toString();	
		return this.manager.createQuery(jpql, SubGrupo.class).getResultList();
	}

	@Override
	public List<SubGrupo> listaTodos() throws RepositoryException {
		return null;
	}

	@Transactional
	@Override
	public void executarSQL(String sqlScript) throws RepositoryException {

	}

}
