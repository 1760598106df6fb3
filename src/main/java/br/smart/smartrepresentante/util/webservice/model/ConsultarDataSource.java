/*
 * Serializable container for history objects, balances and report collections, mostly plain fields
 * behind getters and setters. The one piece of logic is the order totals. setClientePedidos stores
 * the order list, resets six zeroed buckets in listaTotalPedidos, and adds each order's
 * quantidade, valor, entrega and falta into the Totais bucket and into its status bucket.
 * getListaTotalPedidos then exposes those buckets as a list in a fixed order.
 */
package br.smart.smartrepresentante.util.webservice.model;

import br.smart.smartrepresentante.model.PedidoItem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static br.smart.smartrepresentante.model.StatusPedido.ANALISE;
import static br.smart.smartrepresentante.model.StatusPedido.APROVADO;
import static br.smart.smartrepresentante.model.StatusPedido.CANCELADO;
import static br.smart.smartrepresentante.model.StatusPedido.DIGITACAO;
import static br.smart.smartrepresentante.model.StatusPedido.REPROVADO;
import static br.smart.smartrepresentante.model.StatusPedido.getDescricaoCompleta;
import static java.math.BigDecimal.ZERO;

public class ConsultarDataSource implements Serializable
{
	private static final long serialVersionUID = 1L;

	private ArrayList<HistoricoColecao> clienteColecaos = new ArrayList<>();

	/**
	 * Storing a list through the setter rebuilds the totals, but adding to the list returned by
	 * getClientePedidos does not; call setClientePedidos again after such changes.
	 */
	private ArrayList<HistoricoPedido> clientePedidos = new ArrayList<>();

	/**
	 * Mapa de pedidos agrupados por total e tipo:
	 */
	private Map<String, HistoricoPedido> listaTotalPedidos = new LinkedHashMap<>();

	/**
	 * The three histories and the three balances below start as new objects or ZERO, so their
	 * getters never return null unless a setter stores null.
	 */
	private HistoricoReceber historicoReceber = new HistoricoReceber();

	private HistoricoCheque historicoCheque = new HistoricoCheque();

	private HistoricoVenda historicoVenda = new HistoricoVenda();

	private BigDecimal saldoAdiantamento = ZERO;

	private BigDecimal saldoDevolucao = ZERO;

	private BigDecimal limiteCredito = ZERO;

    private String nomeColaborador = "";

	/**
	 * This list and the four maps after it have only getters, so callers fill them in place
	 * through the returned references; all start empty.
	 */
	private List<RelatorioVenda> listaAnalitico = new ArrayList<>();

	private Map<Date, RelatorioVenda> listaDiario = new HashMap<>();

	private Map<Date, RelatorioVenda> listaMensal = new HashMap<>();

	private Map<Integer, RelatorioVenda> listaCliente = new HashMap<>();

	private Map<Integer, RelatorioVenda> listaMunicipio = new HashMap<>();

	/**
	 * These totals start at ZERO and change only through their setters; nothing in this class sums
	 * the report collections into them.
	 */
	private BigDecimal quantidadeTotal = ZERO;

	private BigDecimal movimentoTotal = ZERO;

	private BigDecimal produtoTotal = ZERO;

	private BigDecimal acrescimoTotal = ZERO;

	private BigDecimal descontoTotal = ZERO;

	/**
	 * Like the sales report collections, these product collections and grandeTotalGrade have only
	 * getters and are filled in place by callers.
	 */
	private List<RelatorioProduto> listaProdutos = new ArrayList<>();

	private Map<Integer, RelatorioProduto> listaModelos = new HashMap<>();

	private Map<Integer, RelatorioProduto> listaCores = new HashMap<>();

	private Map<Integer, RelatorioProduto> listaGrades = new HashMap<>();

    private Map<Integer, RelatorioProduto> listaColecaos = new HashMap<>();

    private PedidoItem grandeTotalGrade = new PedidoItem();
    
	public ConsultarDataSource()
	{
	}

	public HistoricoCheque getHistoricoCheque()
	{
		return historicoCheque;
	}

	public void setHistoricoCheque(HistoricoCheque historicoCheque)
	{
		this.historicoCheque = historicoCheque;
	}

	public HistoricoReceber getHistoricoReceber()
	{
		return historicoReceber;
	}

	public void setHistoricoReceber(HistoricoReceber historicoReceber)
	{
		this.historicoReceber = historicoReceber;
	}

	public HistoricoVenda getHistoricoVenda()
	{
		return historicoVenda;
	}

	public void setHistoricoVenda(HistoricoVenda historicoVenda)
	{
		this.historicoVenda = historicoVenda;
	}

	public BigDecimal getLimiteCredito()
	{
		return limiteCredito;
	}

	public void setLimiteCredito(BigDecimal limiteCredito)
	{
		this.limiteCredito = limiteCredito;
	}

	public BigDecimal getSaldoAdiantamento()
	{
		return saldoAdiantamento;
	}

	public void setSaldoAdiantamento(BigDecimal saldoAdiantamento)
	{
		this.saldoAdiantamento = saldoAdiantamento;
	}

	public BigDecimal getSaldoDevolucao()
	{
		return saldoDevolucao;
	}

	public void setSaldoDevolucao(BigDecimal saldoDevolucao)
	{
		this.saldoDevolucao = saldoDevolucao;
	}

	public ArrayList<HistoricoColecao> getClienteColecaos()
	{
		return clienteColecaos;
	}

	public void setClienteColecaos(ArrayList<HistoricoColecao> clienteColecaos)
	{
		this.clienteColecaos = clienteColecaos;
	}

    public String getNomeColaborador()
    {
        return nomeColaborador;
    }

    public void setNomeColaborador(String nomeColaborador)
    {
        this.nomeColaborador = nomeColaborador;
    }
    
	public List<RelatorioVenda> getListaAnalitico()
	{
		return listaAnalitico;
	}

	public BigDecimal getQuantidadeTotal()
	{
		return quantidadeTotal;
	}

	public BigDecimal getMovimentoTotal()
	{
		return movimentoTotal;
	}

	public BigDecimal getAcrescimoTotal()
	{
		return acrescimoTotal;
	}

	public BigDecimal getDescontoTotal()
	{
		return descontoTotal;
	}

	public BigDecimal getProdutoTotal()
	{
		return produtoTotal;
	}

	public Map<Date, RelatorioVenda> getListaDiario()
	{
		return listaDiario;
	}

	public Map<Date, RelatorioVenda> getListaMensal()
	{
		return listaMensal;
	}

	public Map<Integer, RelatorioVenda> getListaCliente()
	{
		return listaCliente;
	}

	public Map<Integer, RelatorioVenda> getListaMunicipio()
	{
		return listaMunicipio;
	}

	public void setQuantidadeTotal(BigDecimal quantidadeTotal)
	{
		this.quantidadeTotal = quantidadeTotal;
	}

	public void setMovimentoTotal(BigDecimal movimentoTotal)
	{
		this.movimentoTotal = movimentoTotal;
	}

	public void setProdutoTotal(BigDecimal produtoTotal)
	{
		this.produtoTotal = produtoTotal;
	}

	public void setAcrescimoTotal(BigDecimal acrescimoTotal)
	{
		this.acrescimoTotal = acrescimoTotal;
	}

	public void setDescontoTotal(BigDecimal descontoTotal)
	{
		this.descontoTotal = descontoTotal;
	}

	public Map<Integer, RelatorioProduto> getListaCores()
	{
		return listaCores;
	}

	public Map<Integer, RelatorioProduto> getListaGrades()
	{
		return listaGrades;
	}

	public Map<Integer, RelatorioProduto> getListaModelos()
	{
		return listaModelos;
	}

	public List<RelatorioProduto> getListaProdutos()
	{
		return listaProdutos;
	}

	public PedidoItem getGrandeTotalGrade()
	{
		return grandeTotalGrade;
	}

    public Map<Integer, RelatorioProduto> getListaColecaos()
    {
        return listaColecaos;
    }
    
	public ArrayList<HistoricoPedido> getClientePedidos()
	{
		return clientePedidos;
	}
	// ATUALIZA A LISTA DE TOTAIS AO COLOCAR UM NOVO VALOR
	public void setClientePedidos(ArrayList<HistoricoPedido> clientePedidos)
	{
		this.clientePedidos = clientePedidos;
		// Rebuilding from scratch stops totals from piling up across calls. It also puts new
		// bucket objects in the map, so HistoricoPedido objects taken earlier from
		// getListaTotalPedidos stop changing.
		limparListaTotais();
		
		for (HistoricoPedido item : this.clientePedidos) 
		{
			// Each order goes into Totais and then into its status bucket. Example: a DIGITACAO
			// order with quantidade 2 and valor 100 plus an APROVADO order with quantidade 3 and
			// valor 50 give Totais 5 and 150, DIGITACAO 2 and 100, APROVADO 3 and 50, and zero in
			// the other three buckets.
			totalizarPorTipo("Totais", item);
			// Switching on a null status throws NullPointerException after this order has already
			// been added to Totais.
			switch (item.getStatus())
			{
			case DIGITACAO:
				totalizarPorTipo(DIGITACAO.getDescricao(), item);
				break;
			case REPROVADO:
				totalizarPorTipo(REPROVADO.getDescricao(), item);
				break;
			case ANALISE:
				totalizarPorTipo(ANALISE.getDescricao(), item);
				break;
			case CANCELADO:
				totalizarPorTipo(CANCELADO.getDescricao(), item);
				break;
			case APROVADO:
				totalizarPorTipo(APROVADO.getDescricao(), item);
				break;
			// Any other status counts only in Totais, so the five status buckets can sum to less
			// than Totais.
			default:
				break;
			}
		}
	}
	
	/**
	 * Limpa os totais e instancia novamente os objetos
	 */
	private void limparListaTotais()
	{
		this.listaTotalPedidos.clear();
		// LinkedHashMap keeps insertion order, so getListaTotalPedidos returns Totais, then
		// DIGITACAO, ANALISE, APROVADO, REPROVADO and CANCELADO. Keys use getDescricao to match
		// the lookups in setClientePedidos, while the last constructor argument uses
		// getDescricaoCompleta.
		this.listaTotalPedidos.put("Totais", 				    new HistoricoPedido(ZERO, ZERO, ZERO, ZERO, "Totais"));
		this.listaTotalPedidos.put(DIGITACAO.getDescricao(),		new HistoricoPedido(ZERO, ZERO, ZERO, ZERO, getDescricaoCompleta(DIGITACAO)));
		this.listaTotalPedidos.put(ANALISE.getDescricao(), 			new HistoricoPedido(ZERO, ZERO, ZERO, ZERO, getDescricaoCompleta(ANALISE)));
		this.listaTotalPedidos.put(APROVADO.getDescricao(), 		new HistoricoPedido(ZERO, ZERO, ZERO, ZERO, getDescricaoCompleta(APROVADO)));
		this.listaTotalPedidos.put(REPROVADO.getDescricao(), 		new HistoricoPedido(ZERO, ZERO, ZERO, ZERO, getDescricaoCompleta(REPROVADO)));
		this.listaTotalPedidos.put(CANCELADO.getDescricao(), 		new HistoricoPedido(ZERO, ZERO, ZERO, ZERO, getDescricaoCompleta(CANCELADO)));
	}
	
	/**
	 * Realiza o totalizado do Tipo/Status de Pedido
	 * @param tipoTotalizador
	 * @param novoItem
	 */
	private void totalizarPorTipo(String tipoTotalizador, HistoricoPedido novoItem)
	{
		// Only keys seeded by limparListaTotais exist; any other key gives null here and a
		// NullPointerException on the next line. Null amounts in novoItem fail the same way, since
		// BigDecimal.add rejects null.
		HistoricoPedido antigoItem = this.listaTotalPedidos.get(tipoTotalizador);
		antigoItem.setQuantidade(antigoItem.getQuantidade().add(novoItem.getQuantidade()));
		antigoItem.setValor(antigoItem.getValor().add(novoItem.getValor()));
		antigoItem.setEntrega(antigoItem.getEntrega().add(novoItem.getEntrega()));
		antigoItem.setFalta(antigoItem.getFalta().add(novoItem.getFalta()));
	}
	
	/**
	 * Lista de Totais agrupados por Tipo/Status
	 * @return ArrayList<HistoricoPedido>
	 */
	public ArrayList<HistoricoPedido> getListaTotalPedidos() 
	{
		// Returns a new list on each call, but its elements are the map's own bucket objects, so
		// changing them changes the stored totals until the next setClientePedidos. Before the
		// first setClientePedidos call the map is empty, and so is this list.
		return new ArrayList<>(this.listaTotalPedidos.values());
	}
}
