/*
 * Service for Produto that forwards saves, raw SQL, stock updates and two listing queries to the
 * injected GestaoProdutos repository, returning its results and exceptions as they come.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.Colecao;
import br.smart.smartrepresentante.model.Grupo;
import br.smart.smartrepresentante.model.Pauta;
import br.smart.smartrepresentante.model.Produto;
import br.smart.smartrepresentante.model.SubGrupo;
import br.smart.smartrepresentante.repository.GestaoProdutos;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.security.UsuarioSistema;
import br.smart.smartrepresentante.vo.GradeVO;
import br.smart.smartrepresentante.vo.ProdutoVO;

import java.util.List;

import javax.inject.Inject;
import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class ProdutoService implements IService<Produto> {
	
	/**
	 * Injected repository that performs every operation this service actually carries out.
	 */
	@Inject
	protected GestaoProdutos produtos;

	@Override
	public void excluir(Produto model) throws ServiceException, RepositoryException {
		
	}

	@Override
	public Produto obterPorId(Produto filtro) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<Produto> pesquisar(Produto filtros) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public void salvarAtualizar(Produto model) throws ServiceException, RepositoryException {
		// The model is saved exactly as received; unlike the pedido save, there is no
		// preprocessing here.
		produtos.salvarAtualizar(model);
	}

	@Override
	public List<Produto> listaTodos() throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException, PersistenceException, TransactionalException {
		produtos.executarSQL(sqlScript);
	}

	/**
	 * No checks are done here; the Produto goes to GestaoProdutos.atualizarEstoque as it is, and
	 * any persistence or transaction failure reaches the caller.
	 */
	public void atualizarEstoque(Produto estoque) throws ServiceException, RepositoryException, PersistenceException, TransactionalException {
		produtos.atualizarEstoque(estoque);		
	}

	/**
	 * All four filters are passed on unchanged, so the repository decides how a null filter is
	 * treated.
	 */
	public List<ProdutoVO> listaTabelaVO(Pauta pauta, Colecao colecao, Grupo grupo, SubGrupo subGrupo) throws ServiceException, RepositoryException {		
		return produtos.listaTabelaVO(pauta, colecao, grupo, subGrupo);
	}
	
	/**
	 * Forwards the modelo, pauta number, user and pedido number unchanged, and returns the
	 * repository's GradeVO list as it is.
	 */
	public List<GradeVO> listaValoresGrade(String modelo, Integer pauta, UsuarioSistema usuario, Integer pedido) throws ServiceException, RepositoryException {
		return produtos.listaValoresGrade(modelo, pauta, usuario, pedido);
	}
}
