/*
 * Service for SubGrupo that forwards saving, lookup by id and filtered search to the injected
 * GestaoSubGrupos repository, returning its results unchanged.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.SubGrupo;
import br.smart.smartrepresentante.repository.GestaoSubGrupos;
import br.smart.smartrepresentante.repository.RepositoryException;

import java.util.List;

import javax.inject.Inject;

public class SubGrupoService implements IService<SubGrupo> {

	@Inject
	protected GestaoSubGrupos subGrupos;

	@Override
	public void salvarAtualizar(SubGrupo model) throws ServiceException, RepositoryException {
		subGrupos.salvarAtualizar(model);
	}

	@Override
	public void excluir(SubGrupo model) throws ServiceException, RepositoryException {

	}

	@Override
	public SubGrupo obterPorId(SubGrupo filtro) throws ServiceException, RepositoryException {
		// The result comes straight from GestaoSubGrupos, with no post-processing here.
		return subGrupos.obterPorId(filtro);
	}

	@Override
	public List<SubGrupo> pesquisar(SubGrupo filtros) throws ServiceException, RepositoryException {
		// The filter object is passed as it is; the repository decides which of its fields
		// restrict the search.
		return subGrupos.pesquisar(filtros);
	}

	@Override
	public List<SubGrupo> listaTodos() throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException {

	}
}
