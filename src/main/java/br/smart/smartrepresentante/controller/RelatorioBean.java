/*
 * Backs the sales and product revenue report pages for the logged-in user within one view. The two
 * query buttons check connectivity and the date range, then replace dataSource with the remote
 * result and set executarGrafico only when rows came back. geradorGrafico builds a fresh chart
 * from one of the sorted getters, each of which wraps the current dataSource in a new
 * ConsultarService. It keeps only the last N entries and then opens a bar or pie dialog through
 * PrimeFaces JavaScript. The sorted getters, charts and averages read whatever dataSource the last
 * query stored, or the injected one before any query.
 */
package br.smart.smartrepresentante.controller;

import br.smart.smartrepresentante.security.UsuarioLogado;
import br.smart.smartrepresentante.security.UsuarioSistema;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.GraficoUtil;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.jsf.FacesUtil;
import br.smart.smartrepresentante.util.webservice.ConsultarDataSnap;
import br.smart.smartrepresentante.util.webservice.ConsultarService;
import br.smart.smartrepresentante.util.webservice.model.ConsultarDataSource;
import br.smart.smartrepresentante.util.webservice.model.RelatorioProduto;
import br.smart.smartrepresentante.util.webservice.model.RelatorioVenda;

import com.lanronia.javaandroid.DBXException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

import org.primefaces.context.RequestContext;
import org.primefaces.event.SelectEvent;

@Named
@ViewScoped
public class RelatorioBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both bounds start from Diversos.dataHoje(), so the first range is a single day and passes
	 * the ordering check in the query buttons.
	 */
	private Date faturamentoInicial = Diversos.dataHoje();
	private Date faturamentoFinal = Diversos.dataHoje();

	/**
	 * Rebuilt around the current dataSource on every sorted-list getter call, so it carries no
	 * state between calls.
	 */
	private ConsultarService dataSourceService;

	/**
	 * Injected at creation, but each query button replaces it, first with an empty instance and
	 * then with the remote result.
	 */
	@Inject
	private ConsultarDataSource dataSource;

	@Inject
	@UsuarioLogado
	private UsuarioSistema usuarioLogado;

	/**
	 * Row selected in the product table; only onRowSelect and the setter change it.
	 */
	private RelatorioProduto eventoLinha = new RelatorioProduto();

	/**
	 * Reset to false at the start of every query and set to true only when the query returns rows,
	 * so a failed or empty query leaves it false.
	 */
	private boolean executarGrafico = false;
	private int abaAtiva = 0;

	/**
	 * Replaced at the start of each geradorGrafico call so labels and values from a previous chart
	 * do not pile up.
	 */
	private GraficoUtil grafico = new GraficoUtil();

	public void btnConsultaVenda() {
		if (Diversos.estouConectado()) {
			// compareTo <= 0 accepts equal dates, so a one-day range is valid; only a start after
			// the end is rejected.
			if (getFaturamentoInicial().compareTo(getFaturamentoFinal()) <= 0) {
				executarGrafico = false;
				// Emptied before the remote call so that, if it throws, the view shows an empty
				// result instead of the previous one.
				dataSource = new ConsultarDataSource();
				try {
					dataSource = ConsultarDataSnap.consultarFaturamentoVendas(usuarioLogado, getFaturamentoInicial(),
							getFaturamentoFinal());
					// The sales query decides whether a chart is available from the analytic list
					// size.
					if (dataSource.getListaAnalitico().size() > 0) {
						executarGrafico = true;
					}
				} catch (DBXException e) {
					LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
					FacesUtil.addErrorMessage(e.getMessage());
				}
			} else {
				mensagemDataInvalida();
			}
		} else {
			FacesUtil.addErrorMessage("Verifique sua conexão com a Internet!");
		}
	}

	/**
	 * Same flow as btnConsultaVenda, but it queries product revenue, logs each step and decides
	 * chart availability from listaProdutos.
	 */
	public void btnConsultaProduto() {

		if (Diversos.estouConectado()) {
			if (getFaturamentoInicial().compareTo(getFaturamentoFinal()) <= 0) {
				LogSmart.getInstance().info("Inicio consulta Produtos");
				executarGrafico = false;
				dataSource = new ConsultarDataSource();
				try {
					dataSource = ConsultarDataSnap.consultarFaturamentoProdutos(usuarioLogado,
							getFaturamentoInicial(), getFaturamentoFinal());

					LogSmart.getInstance().info("LstRetornoSize: " + dataSource.getListaProdutos().size());

					// An empty product list keeps executarGrafico false, as set above.
					if (dataSource.getListaProdutos().size() > 0) {
						LogSmart.getInstance().info("Ativou grafico consulta Produtos");
						executarGrafico = true;
					}
					LogSmart.getInstance().info("Fim consulta Produtos");
				} catch (DBXException e) {
					LogSmart.getInstance().info("Erro consulta Produtos");
					LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
					FacesUtil.addErrorMessage(e.getMessage());
				}
			} else {
				mensagemDataInvalida();
			}
		} else {
			FacesUtil.addErrorMessage("Verifique sua conexão com a Internet!");
		}
	}

	/**
	 * tipo is trimmed and upper-cased, so " mensal " selects MENSAL. DIARIO, MENSAL, PRODUTO and
	 * MODELO use the bar limit and bar dialog. CLIENTE, MUNICIPIO, COR, GRADE and COLECAO use the
	 * pie limit and pie dialog. Any other value only adds an error message.
	 */
	public void geradorGrafico(String tipo) {
		grafico = new GraficoUtil();
		List<RelatorioVenda> relatorioVendas = null;
		List<RelatorioProduto> relatorioProdutos = null;

		switch (tipo.trim().toUpperCase()) {
		case "DIARIO":
			grafico.setTituloGrafico("Gráfico Diário");
			relatorioVendas = getListaDiarioSorted();
			// The list comes from the public sorted getter, so the chart follows the same order as
			// the data the page can show.
			gerarLinhaColuna(tipo, relatorioVendas, null, grafico.getMaxBarra());
			RequestContext.getCurrentInstance().execute("PF('graficoBarra').show()");
			break;
		case "MENSAL":
			grafico.setTituloGrafico("Gráfico Mensal");
			relatorioVendas = getListaMensalSorted();
			gerarLinhaColuna(tipo, relatorioVendas, null, grafico.getMaxBarra());
			RequestContext.getCurrentInstance().execute("PF('graficoBarra').show()");
			break;
		case "CLIENTE":
			grafico.setTituloGrafico("Gráfico Cliente");
			relatorioVendas = getListaClienteSorted();
			gerarLinhaColuna(tipo, relatorioVendas, null, grafico.getMaxPizza());
			RequestContext.getCurrentInstance().execute("PF('graficoPizza').show()");
			break;
		case "MUNICIPIO":
			grafico.setTituloGrafico("Gráfico Município");
			relatorioVendas = getListaMunicipioSorted();
			gerarLinhaColuna(tipo, relatorioVendas, null, grafico.getMaxPizza());
			RequestContext.getCurrentInstance().execute("PF('graficoPizza').show()");
			break;
		case "COR":
			grafico.setTituloGrafico("Gráfico Cor");
			relatorioProdutos = getListaCoresSorted();
			gerarLinhaColuna(tipo, null, relatorioProdutos, grafico.getMaxPizza());
			RequestContext.getCurrentInstance().execute("PF('graficoPizza').show()");
			break;
		case "PRODUTO":
			grafico.setTituloGrafico("Gráfico Produto");
			relatorioProdutos = getListaProdutosSorted();
			gerarLinhaColuna(tipo, null, relatorioProdutos, grafico.getMaxBarra());
			RequestContext.getCurrentInstance().execute("PF('graficoBarra').show()");
			break;
		case "MODELO":
			grafico.setTituloGrafico("Gráfico Modelo");
			relatorioProdutos = getListaModelosSorted();
			gerarLinhaColuna(tipo, null, relatorioProdutos, grafico.getMaxBarra());
			RequestContext.getCurrentInstance().execute("PF('graficoBarra').show()");
			break;
		case "GRADE":
			grafico.setTituloGrafico("Gráfico Grade");
			relatorioProdutos = getListaGradesSorted();
			gerarLinhaColuna(tipo, null, relatorioProdutos, grafico.getMaxPizza());
			RequestContext.getCurrentInstance().execute("PF('graficoPizza').show()");
			break;
		case "COLECAO":
			grafico.setTituloGrafico("Gráfico Coleção");
			relatorioProdutos = getListaColecaosSorted();
			gerarLinhaColuna(tipo, null, relatorioProdutos, grafico.getMaxPizza());
			RequestContext.getCurrentInstance().execute("PF('graficoPizza').show()");
			break;
		default:
			FacesUtil.addErrorMessage("Tipo de gráfico não Identificado!");
			LogSmart.getInstance().info("Tipo de gráfico não Identificado!");
			break;
		}
	}

	/**
	 * Charts lstV when it is non-null, otherwise lstP; callers pass exactly one of the two. When a
	 * list is longer than maxEntradas, only its last maxEntradas elements are used. For example,
	 * 12 items with a limit of 5 plots indices 7 to 11 in list order.
	 */
	private void gerarLinhaColuna(String tipoLabel, List<RelatorioVenda> lstV, List<RelatorioProduto> lstP,
			int maxEntradas) {
		if (lstV != null) {
			if (lstV.size() > maxEntradas) {
				for (int i = lstV.size() - maxEntradas; i < lstV.size(); i++) {
					gerarInformacaoGrafico(tipoLabel, lstV.get(i), null);
				}
			} else {
				for (RelatorioVenda rptVnd : lstV) {
					gerarInformacaoGrafico(tipoLabel, rptVnd, null);
				}
			}
		} else {
			// Reached only when lstV is null, so lstP must be non-null here.
			if (lstP.size() > maxEntradas) {
				for (int i = lstP.size() - maxEntradas; i < lstP.size(); i++) {
					gerarInformacaoGrafico(tipoLabel, null, lstP.get(i));
				}
			} else {
				for (RelatorioProduto rptPro : lstP) {
					gerarInformacaoGrafico(tipoLabel, null, rptPro);
				}
			}
		}
	}

	/**
	 * Adds one label and one value to grafico for a single row. Sales types read venda and product
	 * types read produto, and the other argument is null. Labels and values are added in pairs, so
	 * their positions stay aligned.
	 */
	private void gerarInformacaoGrafico(String tipoLabel, RelatorioVenda venda, RelatorioProduto produto) {
		switch (tipoLabel.trim().toUpperCase()) {
		case "DIARIO":
			grafico.adicionarLabel(Diversos.converteDataToComponente(venda.getMovDtf()));
			grafico.adicionarValor(venda.getMovTot());
			break;
		case "MENSAL":
			// Labels the month as two-digit month, a slash and the four-digit year, so the third
			// month shows as 03/ followed by the year.
			SimpleDateFormat dt = new SimpleDateFormat("MM/yyyy");

			grafico.adicionarLabel(dt.format(venda.getMovDtf().getTime()));
			grafico.adicionarValor(venda.getMovTot());
			break;
		case "CLIENTE":
			grafico.adicionarLabel(venda.getColRaz());
			grafico.adicionarValor(venda.getMovTot());
			break;
		case "MUNICIPIO":
			grafico.adicionarLabel(venda.getMunNom());
			grafico.adicionarValor(venda.getMovTot());
			break;
		case "COR":
			grafico.adicionarLabel(produto.getProduto().getCor().getDescricao());
			grafico.adicionarValor(produto.getMovimentoItem().getTotalPrecoGrade());
			break;
		case "PRODUTO":
			grafico.adicionarLabel(produto.getProduto().getDescricao());
			grafico.adicionarValor(produto.getMovimentoItem().getTotalPrecoGrade());
			break;
		// Uses the same label and value as PRODUTO; the two charts differ only in the list
		// getListaModelosSorted supplies.
		case "MODELO":
			grafico.adicionarLabel(produto.getProduto().getDescricao());
			grafico.adicionarValor(produto.getMovimentoItem().getTotalPrecoGrade());
			break;
		case "GRADE":
			grafico.adicionarLabel(produto.getProduto().getGrade().getDescricao());
			grafico.adicionarValor(produto.getMovimentoItem().getTotalPrecoGrade());
			break;
		case "COLECAO":
			grafico.adicionarLabel(produto.getProduto().getColecao().getDescricao());
			grafico.adicionarValor(produto.getMovimentoItem().getTotalPrecoGrade());
			break;
		default:
			LogSmart.getInstance().info("Tipo de informacao para o Gráfico não Identificado!");
			break;
		}
	}

	/**
	 * Only a RelatorioProduto is taken; any other selected object is logged and the previous
	 * eventoLinha is kept.
	 */
	public void onRowSelect(SelectEvent event) {
		if (event.getObject() instanceof RelatorioProduto) {
			eventoLinha = new RelatorioProduto();
			eventoLinha = (RelatorioProduto) event.getObject();
		} else {
			LogSmart.getInstance().error("Erro na conversao do Objeto na Selecao da Linha!");
		}
	}

	private void mensagemDataInvalida() {
		FacesUtil.addErrorMessage("Faturamento Inicial não pode ser maior que o Faturamento Final!");
		LogSmart.getInstance().info("Faturamento Inicial não pode ser maior que o Faturamento Final!");
	}

	/**
	 * The faces-redirect parameter makes navigation a browser redirect, so the target page opens
	 * as a new view with its own view-scoped bean.
	 */
	public String consultaVendas() {
		return "/relatorios/vendas/consultaVendas?faces-redirect=true";
	}

	public String consultaProdutos() {
		return "/relatorios/produtos/consultaProdutos?faces-redirect=true";
	}

	public Date getFaturamentoInicial() {
		return faturamentoInicial;
	}

	public void setFaturamentoInicial(Date faturamentoInicial) {
		this.faturamentoInicial = faturamentoInicial;
	}

	public Date getFaturamentoFinal() {
		return faturamentoFinal;
	}

	public void setFaturamentoFinal(Date faturamentoFinal) {
		this.faturamentoFinal = faturamentoFinal;
	}

	public ConsultarDataSource getDataSource() {
		return dataSource;
	}

	/**
	 * Daily and monthly results come back as a map whose values are copied into a new list, so
	 * their order is the map's iteration order. These two calls pass false, while the client and
	 * municipality getters pass true.
	 */
	public List<RelatorioVenda> getListaDiarioSorted() {
		dataSourceService = new ConsultarService(getDataSource());
		return new ArrayList<RelatorioVenda>(dataSourceService.getListaDiarioSorted(false).values());
	}

	public List<RelatorioVenda> getListaMensalSorted() {
		dataSourceService = new ConsultarService(getDataSource());
		return new ArrayList<RelatorioVenda>(dataSourceService.getListaMensalSorted(false).values());
	}

	public List<RelatorioVenda> getListaClienteSorted() {
		dataSourceService = new ConsultarService(getDataSource());
		return dataSourceService.getListaClienteSorted(true);
	}

	public List<RelatorioVenda> getListaMunicipioSorted() {
		dataSourceService = new ConsultarService(getDataSource());
		return dataSourceService.getListaMunicipioSorted(true);
	}

	/**
	 * Average sale is the movement total divided by the number of analytic rows, to 4 decimals
	 * with HALF_UP. For example, a total of 100 over 3 rows gives 33.3333. A total of zero or less
	 * skips the division and returns zero.
	 */
	public BigDecimal getMediaVendas() {
		BigDecimal media = BigDecimal.ZERO;

		try {
			if (getDataSource().getMovimentoTotal().compareTo(media) > 0) {
				media = getDataSource().getMovimentoTotal().divide(
						new BigDecimal(getDataSource().getListaAnalitico().size()), 4, RoundingMode.HALF_UP);
			}
		} catch (ArithmeticException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		}

		return media;
	}

	/**
	 * Color, model, grade and collection values are copied out of their maps.
	 * getListaProdutosSorted copies the product list instead. All five are ordered through
	 * getListaMapaSorted with true.
	 */
	public List<RelatorioProduto> getListaCoresSorted() {
		dataSourceService = new ConsultarService(getDataSource());
		return dataSourceService.getListaMapaSorted(new ArrayList<RelatorioProduto>(getDataSource().getListaCores().values()), true);
	}

	public List<RelatorioProduto> getListaProdutosSorted() {
		dataSourceService = new ConsultarService(getDataSource());
		return dataSourceService.getListaMapaSorted(new ArrayList<RelatorioProduto>(getDataSource().getListaProdutos()), true);
	}

	public List<RelatorioProduto> getListaModelosSorted() {
		dataSourceService = new ConsultarService(getDataSource());
		return dataSourceService.getListaMapaSorted(new ArrayList<RelatorioProduto>(getDataSource().getListaModelos().values()), true);
	}

	public List<RelatorioProduto> getListaGradesSorted() {
		dataSourceService = new ConsultarService(getDataSource());
		return dataSourceService.getListaMapaSorted(new ArrayList<RelatorioProduto>(getDataSource().getListaGrades().values()), true);
	}

	public List<RelatorioProduto> getListaColecaosSorted() {
		dataSourceService = new ConsultarService(getDataSource());
		return dataSourceService.getListaMapaSorted(new ArrayList<RelatorioProduto>(getDataSource().getListaColecaos().values()), true);
	}

	public RelatorioProduto getEventoLinha() {
		return eventoLinha;
	}

	public void setEventoLinha(RelatorioProduto eventoLinha) {
		this.eventoLinha = eventoLinha;
	}

	public GraficoUtil getGrafico() {
		return grafico;
	}

	public boolean isExecutarGrafico() {
		return executarGrafico;
	}

	public int getAbaAtiva() {
		return abaAtiva;
	}

	public void setAbaAtiva(int abaAtiva) {
		this.abaAtiva = abaAtiva;
	}
	
	/**
	 * Row count of the current analytic list; it reads dataSource directly rather than through
	 * getDataSource.
	 */
	public int getQuantidadeItemAnalitico(){
		return dataSource.getListaAnalitico().size();
	}

}
