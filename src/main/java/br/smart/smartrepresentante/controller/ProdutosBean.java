package br.smart.smartrepresentante.controller;

import br.smart.smartrepresentante.model.Colecao;
import br.smart.smartrepresentante.model.Grupo;
import br.smart.smartrepresentante.model.Pauta;
import br.smart.smartrepresentante.model.Produto;
import br.smart.smartrepresentante.model.SubGrupo;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.security.UsuarioLogado;
import br.smart.smartrepresentante.security.UsuarioSistema;
import br.smart.smartrepresentante.service.ColecaoService;
import br.smart.smartrepresentante.service.GrupoService;
import br.smart.smartrepresentante.service.PautaProdutoPackService;
import br.smart.smartrepresentante.service.PautaService;
import br.smart.smartrepresentante.service.ProdutoService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.service.SubGrupoService;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.jsf.FacesUtil;
import br.smart.smartrepresentante.vo.GradeVO;
import br.smart.smartrepresentante.vo.PackVO;
import br.smart.smartrepresentante.vo.ProdutoVO;

import com.google.common.base.Strings;

import java.io.Serializable;
import java.util.List;

import javax.faces.event.AjaxBehaviorEvent;
import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import org.primefaces.component.datatable.DataTable;

/**
 * View-scoped bean for the product search page; its lists and filters live while the user stays on
 * the view. Its filters and services are kept when the bean is serialized.
 */
@Named
@ViewScoped
public class ProdutosBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	// listas para listagem
	private List<ProdutoVO> listaProdutoVO;
	private List<Pauta> listagemPautas;
	private List<GradeVO> listagemPrecos;
	private List<PackVO> listagemPackPautaModelo;
	private List<Colecao> listagemColecoes;
	private List<Grupo> listagemGrupos;
	private List<SubGrupo> listagemSubGrupos;
	
	// codigo do subgrupo informado, usado para filtrar a tabela de itens
	private String descricaoSubgrupo = "";
	
	// usuario logado, usado na consulta dos valores da grade
	@Inject
	@UsuarioLogado
	private UsuarioSistema usuarioLogado;
	
	// instancias de objetos para manipular o item associado
	@Inject
	private Produto produtoDetalhe;
	@Inject
	private Pauta pautaFiltro;
	@Inject
	private ProdutoService produtoService;
	@Inject
	private PautaProdutoPackService packService;
	@Inject
	private PautaService pautaService;
	@Inject 
	private Colecao colecaoFiltro;
	@Inject
	private ColecaoService colecaoService;
	@Inject 
	private Grupo grupoFiltro;
	@Inject
	private GrupoService grupoService;
	@Inject 
	private SubGrupo subGrupoFiltro;
	@Inject
	private SubGrupoService subGrupoService;
	
	// LISTAS DOS CAMPOS DE SELECAO ==============================================================|
	
	// listar colecoes
	public List<Colecao> getListagemColecoes() 
	{
		// Lazy load. A failure leaves the list null, so the next call tries again.
		if(listagemColecoes == null)
		{
			try
			{
				listagemColecoes = colecaoService.listaTodos();
			} catch (ServiceException e) {
				LogSmart.getInstance().fatal("getListagemColecoes()", e);
			} catch (RepositoryException e) {
				LogSmart.getInstance().fatal("getListagemColecoes()", e);
			}
		}
		return listagemColecoes;
	}
	
	// listar todos as pautas possiveis
	public List<Pauta> getListagemPautas()
	{
		// When exactly one pauta exists, the finally block preselects it so the table can load
		// without a user choice. This happens only if the list was loaded.
		if(listagemPautas == null)
		{
			try
			{
				listagemPautas = pautaService.listaTodos();
			} catch (ServiceException e) {
				LogSmart.getInstance().fatal("getListagemPautas()", e);
			} catch (RepositoryException e) {
				LogSmart.getInstance().fatal("getListagemPautas()", e);
			} finally {
				// se somente uma pauta, setar o filtro antes da instancia da pagina.
				if(listagemPautas != null && listagemPautas.size() == 1) pautaFiltro = listagemPautas.get(0);
			}
		}
		return listagemPautas;
	}
	
	// listar grupos
	public List<Grupo> getListagemGrupos()
	{
		if(listagemGrupos == null)
		{
			try
			{
				listagemGrupos = grupoService.listaTodos();
			} catch (ServiceException e) {
				LogSmart.getInstance().fatal("getListagemGrupos()", e);
			} catch (RepositoryException e) {
				LogSmart.getInstance().fatal("getListagemGrupos()", e);
			}
		}
		return listagemGrupos;
	}
	
	/**
	 * Listagem de subGrupos, sendo que é obrigatoriamente selecionado um grupo
	 * anteriormente, assim, a listagem depende do grupo selecionado para exibir
	 * os subgrupos contidos neste.
	 */
	public List<SubGrupo> getListagemSubGrupos()
	{
		// With no group chosen, the subgroup list stays null and the lookup is retried on each
		// call.
		if(listagemSubGrupos == null && grupoFiltro.getCodigo() != null) 
		{
			try
			{
				subGrupoFiltro.setGrupo(grupoFiltro);
				subGrupoFiltro.getSubGrupoId().setChaveGrupo(grupoFiltro.getCodigo());
				listagemSubGrupos = subGrupoService.pesquisar(subGrupoFiltro);
			} catch (ServiceException e) {
				LogSmart.getInstance().fatal("getListagemSubGrupos()", e);
			} catch (RepositoryException e) {
				LogSmart.getInstance().fatal("getListagemSubGrupos()", e);
			}
		}
		return listagemSubGrupos;
	}
	
	
	// TABELA ====================================================================================|
	
	/**
	 * listar todos os itens que possui nesta pauta, filtrados pela colecao,
	 * grupo e subgrupo selecionados. Somente se haja uma pauta selecionada.
	 */
	public List<ProdutoVO> getListaProdutoVO()
	{
		try
		{
			// The product list is cached and rebuilt only after pesquisar clears it. With no pauta
			// selected, this returns null.
			if(listaProdutoVO == null)
			{
				
				if(pautaFiltro.getCodigo() != null)
				{
					// so filtrar por subgrupo se houver um informado
					if (!Strings.isNullOrEmpty(descricaoSubgrupo))
					{
						// configura para busca
						subGrupoFiltro.getSubGrupoId().setChaveGrupo(grupoFiltro.getCodigo());
						// A non-numeric subgroup code throws NumberFormatException, which is
						// logged below, and the table stays empty. On success, subGrupoFiltro is
						// replaced by the loaded entity.
						subGrupoFiltro.getSubGrupoId().setCodigo(Integer.valueOf(descricaoSubgrupo));
						// localiza e atualiza variavel subGrupoFiltro
						subGrupoFiltro = subGrupoService.obterPorId(subGrupoFiltro);
					}
					listaProdutoVO = 
							produtoService.listaTabelaVO(pautaFiltro, colecaoFiltro, grupoFiltro, subGrupoFiltro);
					
					// informar os caminhos das fotos de miniatura dos produtos
					for (ProdutoVO produto : listaProdutoVO) 
					{
						// Thumbnail path is relative to the page. Example: modelo 123 gives
						// "../thumbs/P_123_T.jpg".
						produto.setFotoMiniatura(new StringBuilder("../thumbs/P_")
						.append(produto.getModelo())
						.append("_T.jpg").toString());
					}
				}
			}
		} catch (ServiceException | RepositoryException | NumberFormatException | NullPointerException e ) 
		{
			// Errors are logged and not rethrown, so the page gets null or whatever was set before
			// the failure.
			LogSmart.getInstance().fatal("getListaProdutoVO()", e);
		}
		return listaProdutoVO;
	}
	

	// ACAO DE LOCALIZA
	public void pesquisar(AjaxBehaviorEvent eventoAjax)
	{	
		// Caches are cleared before the reload so getListaProdutoVO queries again. A fresh
		// SubGrupo keeps the previous lookup's subgroup out of the new filter.
		this.listaProdutoVO = null;
		listagemSubGrupos = null;
		subGrupoFiltro = new SubGrupo();
		// Sends the table back to its first page with 10 rows, so paging state from the old result
		// is not kept.
		reiniciaTabela();
		// carregar os valores
		getListaProdutoVO();
	}
	
	
	// ACOES DA LISTAGEM DE ITENS =================================================================|
	
	/**
	 * definir qual colecao a usuario deseja 
	 * pesquisar os itens
	 */
	public void setColecaoAtiva(AjaxBehaviorEvent ae)
	{
		// A new collection invalidates the chosen group and subgroup. Nulling the list forces a
		// reload on next access.
		grupoFiltro = new Grupo();
		listagemGrupos = null;
		descricaoSubgrupo = "";
		pesquisar(null);
	}
	
	/**
	 * definir qual grupo a usuario deseja 
	 * pesquisar os itens
	 */
	
	public void setGrupoAtivo(AjaxBehaviorEvent ae)
	{
		// A subgroup code from the previous group would not apply to the new one.
		descricaoSubgrupo = ""; // limpa o subgrupo
		pesquisar(null);
	}
	
	
	/**
	 * definir qual pauta a usuario deseja 
	 * pesquisar os itens
	 */
	public void setPautaAtiva(AjaxBehaviorEvent ae)
	{
		// limpar campos de outros filtros
		grupoFiltro = new Grupo();
		// A new pauta resets collection, group and subgroup filters before searching.
		listagemGrupos = null;
		descricaoSubgrupo = "";
		colecaoFiltro = new Colecao();
		listagemColecoes = null;
		
		//pesquisar tabela de itens do objeto produto
		pesquisar(null);
	}
	
	
	/**
	 * Atribuir de forma automatica os dados ao componente detalhe
	 */
	public void objetoParaComponente()
	{
		getProdutoDetalhe();
		
		try {
			// Cleared first so a failed query leaves no prices or packs from the previous product
			// on screen.
			listagemPrecos = null;
			listagemPackPautaModelo = null;
			listagemPrecos = 
					produtoService.listaValoresGrade(
							produtoDetalhe.getModelo(), pautaFiltro.getCodigo(), usuarioLogado, 0);
			listagemPackPautaModelo = packService.listagemPackPautaModelo(produtoDetalhe.getModelo(), pautaFiltro.getCodigo());
			}catch (ServiceException e) {
				LogSmart.getInstance().fatal("objetoParaComponente()", e);
			} catch (RepositoryException e) {
				LogSmart.getInstance().fatal("objetoParaComponente()", e);
			}
	}
	
	// REINICIA TABELA PARA A PRIMEIRA PAGINA
	private void reiniciaTabela()
	{
		// The client id must match the form and table ids on the page.
		DataTable tabela = FacesUtil.findComponent(":frmPesquisaProduto:listagemProdutosVO");
		tabela.setRows(10);
		tabela.reset();
	}
	
	
	
	// GETTERS E SETTERS =========================================================================|

	public Produto getProdutoDetalhe() {
		return produtoDetalhe;
	}

	public String getDescricaoSubgrupo() {
		return descricaoSubgrupo;
	}

	/**
	 * Setting the code does not reload the table; pesquisar does.
	 */
	public void setDescricaoSubgrupo(String descricaoSubgrupo) {
		this.descricaoSubgrupo = descricaoSubgrupo;
	}

	public List<GradeVO> getListagemPrecos() {
		return listagemPrecos;
	}

	public List<PackVO> getListagemPackPautaModelo() {
		return listagemPackPautaModelo;
	}

	public Pauta getPautaFiltro() {
		return pautaFiltro;
	}

	public void setPautaFiltro(Pauta pautaFiltro) {
		this.pautaFiltro = pautaFiltro;
	}

	public Colecao getColecaoFiltro() {
		return colecaoFiltro;
	}

	public void setColecaoFiltro(Colecao colecaoFiltro) {
		this.colecaoFiltro = colecaoFiltro;
	}


	public Grupo getGrupoFiltro() {
		return grupoFiltro;
	}


	public void setGrupoFiltro(Grupo grupoFiltro) {
		this.grupoFiltro = grupoFiltro;
	}


	public SubGrupo getSubGrupoFiltro() {
		return subGrupoFiltro;
	}


	public void setSubGrupoFiltro(SubGrupo subGrupoFiltro) {
		this.subGrupoFiltro = subGrupoFiltro;
	}


	
}
