/*
 * Maps one sales order to the pedido table through JPA property access, because the mapping
 * annotations sit on the getters, so each getX/setX pair below is a column or an association. The
 * client, pauta, payment form, fiscal category and payment condition start as empty new instances,
 * and the issue date starts at construction time. A fresh order therefore returns no null from
 * those getters until a caller sets one. Line items hang off the order in pedidoItenses and are
 * saved and removed together with it. Equality and hashing use only the client and the generated
 * code, and two helper methods format totals for display.
 */
package br.smart.smartrepresentante.model;

import br.smart.smartrepresentante.util.Diversos;

import java.beans.Transient;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

/**
 * Codes come from the gen_ped_cod database sequence; allocationSize=1 means each insert takes the
 * sequence's next value rather than reserving a block of values in memory.
 */
@Entity
@SequenceGenerator(name="gen_ped_cod",sequenceName="gen_ped_cod",initialValue=1,allocationSize=1)
@Table(name="pedido")
public class Pedido implements Serializable{

	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stays null until the order is persisted and the sequence fills it, which changes this
	 * object's hashCode and equals result at that point.
	 */
	private Integer codigo;
	/**
	 * Starts as an empty Cliente, so screens can bind to its fields before a real client is
	 * chosen.
	 */
	private Cliente cliente = new Cliente();
	private Pauta pauta = new Pauta();
	private FormaPagamento formaPagamento = new FormaPagamento();
	private CategoriaFiscal categoriaFiscal = new CategoriaFiscal();
	private CondicaoPagamento condicaoPagamento = new CondicaoPagamento();
	/**
	 * Defaults to the moment the object is built; the DATE mapping keeps only the day when it is
	 * saved.
	 */
	private Date dataEmissao = new Date();
	private Date dataPrevisaoRepresentante;
	private Date dataSincronismo;
	private Date dataFaturamento;
	private Date dataPrevisaoMatriz;
	/**
	 * Totals and percentages start at zero because their columns are declared non-null.
	 */
	private BigDecimal quantidade = BigDecimal.ZERO;
	private BigDecimal totalProduto = BigDecimal.ZERO;
	private BigDecimal totalPedido = BigDecimal.ZERO;
	private BigDecimal percentualAcrescimo = BigDecimal.ZERO;
	private BigDecimal valorAcrescimo = BigDecimal.ZERO;
	private BigDecimal percentualDesconto = BigDecimal.ZERO;
	private BigDecimal valorDesconto = BigDecimal.ZERO;
	private BigDecimal percentualDescontoAdicional = BigDecimal.ZERO;
	private BigDecimal valorDescontoAdicional = BigDecimal.ZERO;
	/**
	 * New orders start with the description of the DIGITACAO status, and the column holds one
	 * character, so that value has to fit that width.
	 */
	private String status = StatusPedido.DIGITACAO.getDescricao();
	/**
	 * New orders default to "S" in a one-character, non-null column.
	 */
	private String autorizado = "S";
	private String observacao01;
	private String observacao02;
	private String observacao03;
	private String observacao04;
	private String observacao05;
	private String observacao;
	private Integer sequencial;
	private String observacaoStatus;
	private String packUtilizado;	
	private List<PedidoItem> pedidoItenses = new ArrayList<PedidoItem>();
	/**
	 * New orders default to origin 5 because the column is declared non-null.
	 */
	private Integer origem = 5;
	
	@Id
	@GeneratedValue(generator="gen_ped_cod")
	@Column(name="ped_cod")
	public Integer getCodigo() {
		return codigo;
	}
	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}
	
	/**
	 * Loaded eagerly with the order, and matched on two columns at once: PED_TIP against CLI_TIP
	 * and PED_INF against CLI_INF.
	 */
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumns({
		@JoinColumn(name="PED_TIP", referencedColumnName="CLI_TIP", insertable=true, updatable=true, nullable=true),
		@JoinColumn(name="PED_INF", referencedColumnName="CLI_INF", insertable=true, updatable=true, nullable=true)
	})
	public Cliente getCliente() {
		return cliente;
	}
	public void setCliente(Cliente cliente) {
		this.cliente = cliente;
	}
	
	/**
	 * Unlike the other references, pauta is non-null in the schema, so an order cannot be saved
	 * without one.
	 */
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="ped_pta", nullable = false)
	public Pauta getPauta() {
		return pauta;
	}
	public void setPauta(Pauta pauta) {
		this.pauta = pauta;
	}

	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="ped_cgf", nullable = true)
	public CategoriaFiscal getCategoriaFiscal() {
		return categoriaFiscal;
	}
	public void setCategoriaFiscal(CategoriaFiscal categoriaFiscal) {
		this.categoriaFiscal = categoriaFiscal;
	}
	
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="ped_fpa", nullable = true)
	public FormaPagamento getFormaPagamento() {
		return formaPagamento;
	}
	public void setFormaPagamento(FormaPagamento formaPagamento) {
		this.formaPagamento = formaPagamento;
	}
	
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="ped_cdp", nullable = true)
	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}
	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}
	
	@Temporal(TemporalType.DATE)
	@Column(name="ped_dte", nullable=false)
	public Date getDataEmissao() {
		return dataEmissao;
	}
	public void setDataEmissao(Date dataEmissao) {
		this.dataEmissao = dataEmissao;
	}
	
	@Temporal(TemporalType.DATE)
	@Column(name="ped_dtp")
	public Date getDataPrevisaoRepresentante() {
		return dataPrevisaoRepresentante;
	}
	public void setDataPrevisaoRepresentante(Date dataPrevisaoRepresentante) {
		this.dataPrevisaoRepresentante = dataPrevisaoRepresentante;
	}

	/**
	 * The only TIMESTAMP mapping, so it keeps the time of day, while the other dates keep only the
	 * day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="ped_dti")
	public Date getDataSincronismo() {
		return dataSincronismo;
	}
	public void setDataSincronismo(Date dataSincronismo) {
		this.dataSincronismo = dataSincronismo;
	}
	
	@Temporal(TemporalType.DATE)
	@Column(name="ped_dtf")
	public Date getDataFaturamento() {
		return dataFaturamento;
	}
	public void setDataFaturamento(Date dataFaturamento) {
		this.dataFaturamento = dataFaturamento;
	}
	
	@Temporal(TemporalType.DATE)
	@Column(name="ped_dtfp")
	public Date getDataPrevisaoMatriz() {
		return dataPrevisaoMatriz;
	}
	public void setDataPrevisaoMatriz(Date dataPrevisaoMatriz) {
		this.dataPrevisaoMatriz = dataPrevisaoMatriz;
	}
	
	/**
	 * Up to 18 digits with 5 after the point; valorTotalQuantidade drops that fraction when it
	 * shows the value.
	 */
	@Column(name="ped_qtd", nullable=false, precision=18, scale=5)
	public BigDecimal getQuantidade() {
		return quantidade;
	}
	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}
	
	@Column(name="ped_top", nullable=false, precision=14, scale=2)
	public BigDecimal getTotalProduto() {
		return totalProduto;
	}
	public void setTotalProduto(BigDecimal totalProduto) {
		this.totalProduto = totalProduto;
	}
	
	@Column(name="ped_tot", nullable=false, precision=14, scale=2)
	public BigDecimal getTotalPedido() {
		return totalPedido;
	}
	public void setTotalPedido(BigDecimal totalPedido) {
		this.totalPedido = totalPedido;
	}
	
	/**
	 * Percentages keep four decimal places, and money values such as the next one keep two.
	 */
	@Column(name="ped_pac", nullable=false, precision=8, scale=4)
	public BigDecimal getPercentualAcrescimo() {
		return percentualAcrescimo;
	}
	public void setPercentualAcrescimo(BigDecimal percentualAcrescimo) {
		this.percentualAcrescimo = percentualAcrescimo;
	}
	
	@Column(name="ped_acr", nullable=false, precision=14, scale=2)
	public BigDecimal getValorAcrescimo() {
		return valorAcrescimo;
	}
	public void setValorAcrescimo(BigDecimal valorAcrescimo) {
		this.valorAcrescimo = valorAcrescimo;
	}
	
	@Column(name="ped_pde", nullable=false, precision=8, scale=4)
	public BigDecimal getPercentualDesconto() {
		return percentualDesconto;
	}
	public void setPercentualDesconto(BigDecimal percentualDesconto) {
		this.percentualDesconto = percentualDesconto;
	}
	
	@Column(name="ped_des", nullable=false, precision=14, scale=2)
	public BigDecimal getValorDesconto() {
		return valorDesconto;
	}
	public void setValorDesconto(BigDecimal valorDesconto) {
		this.valorDesconto = valorDesconto;
	}
	
	@Column(name="ped_pda", nullable=false, precision=8, scale=4)
	public BigDecimal getPercentualDescontoAdicional() {
		return percentualDescontoAdicional;
	}
	public void setPercentualDescontoAdicional(
			BigDecimal percentualDescontoAdicional) {
		this.percentualDescontoAdicional = percentualDescontoAdicional;
	}
	
	@Column(name="ped_dad", nullable=false, precision=14, scale=2)
	public BigDecimal getValorDescontoAdicional() {
		return valorDescontoAdicional;
	}
	public void setValorDescontoAdicional(BigDecimal valorDescontoAdicional) {
		this.valorDescontoAdicional = valorDescontoAdicional;
	}
	
	@Column(name="ped_sts", nullable=false, length=1)
	@NotNull
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	@Column(name="ped_aut", nullable=false, length=1)
	public String getAutorizado() {
		return autorizado;
	}
	public void setAutorizado(String autorizado) {
		this.autorizado = autorizado;
	}
	
	@Column(name="ped_ob1", length=40)
	public String getObservacao01() {
		return observacao01;
	}
	public void setObservacao01(String observacao01) {
		this.observacao01 = observacao01;
	}
	
	@Column(name="ped_ob2", length=40)
	public String getObservacao02() {
		return observacao02;
	}
	public void setObservacao02(String observacao02) {
		this.observacao02 = observacao02;
	}
	
	@Column(name="ped_ob3", length=40)
	public String getObservacao03() {
		return observacao03;
	}
	public void setObservacao03(String observacao03) {
		this.observacao03 = observacao03;
	}
	
	@Column(name="ped_ob4", length=40)
	public String getObservacao04() {
		return observacao04;
	}
	public void setObservacao04(String observacao04) {
		this.observacao04 = observacao04;
	}
	
	@Column(name="ped_ob5", length=40)
	public String getObservacao05() {
		return observacao05;
	}
	public void setObservacao05(String observacao05) {
		this.observacao05 = observacao05;
	}
	
	/**
	 * Free text of any length, kept in a large-object column declared as BLOB, alongside the five
	 * 40-character observation lines above.
	 */
	@Lob
	@Column(name="ped_obs", columnDefinition = "BLOB")
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	
	@Column(name="ped_seq")
	public Integer getSequencial() {
		return sequencial;
	}
	public void setSequencial(Integer sequencial) {
		this.sequencial = sequencial;
	}
	
	@Column(name="ped_ost", length=60)
	public String getObservacaoStatus() {
		return observacaoStatus;
	}
	public void setObservacaoStatus(String observacaoStatus) {
		this.observacaoStatus = observacaoStatus;
	}
	
	@Column(name="ped_ori", nullable=false)
	public Integer getOrigem() {
		return origem;
	}
	public void setOrigem(Integer origem) {
		this.origem = origem;
	}
	
	@Column(name="ped_pak", length=100)
	public String getPackUtilizado() {
		return packUtilizado;
	}
	public void setPackUtilizado(String packUtilizado) {
		this.packUtilizado = packUtilizado;
	}
	
	/**
	 * Combines only the client and the code; for example, with a null client and code 7, result
	 * goes 1, then 31*1+0=31, then 31*31+7=968.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((cliente == null) ? 0 : cliente.hashCode());
		result = prime * result + ((codigo == null) ? 0 : codigo.hashCode());
		return result;
	}
	/**
	 * Two orders match when both client and code match, each compared null-safely; dates, totals
	 * and items are ignored. Two unsaved orders both have null codes, so they match whenever their
	 * clients are equal under Cliente.equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Pedido))
			return false;
		Pedido other = (Pedido) obj;
		if (cliente == null) {
			if (other.cliente != null)
				return false;
		} else if (!cliente.equals(other.cliente))
			return false;
		if (codigo == null) {
			if (other.codigo != null)
				return false;
		} else if (!codigo.equals(other.codigo))
			return false;
		return true;
	}

	/**
	 * PedidoItem.pedido owns the link, so each item must point back to this order for its row to
	 * be written. Cascade ALL saves and deletes items with the order, orphan removal deletes items
	 * taken out of this list, and the lazy fetch loads the list on first access.
	 */
	@OneToMany(mappedBy="pedido", cascade=CascadeType.ALL, orphanRemoval=true, fetch=FetchType.LAZY)	
	public List<PedidoItem> getPedidoItenses() {
		return pedidoItenses;
	}
	public void setPedidoItenses(List<PedidoItem> pedidoItenses) {
		this.pedidoItenses = pedidoItenses;
	}

	/**
	 * Formats totalPedido as money through Diversos.mascaraMonetaria for display; since the name
	 * has no get prefix, the property-access mapping does not treat it as a column.
	 */
	@Transient
	public String valorTotalPedido() {
		return Diversos.mascaraMonetaria(getTotalPedido());
	}
	
	/**
	 * Truncates quantidade toward zero, so 12.75000 becomes "12"; quantidade must not be null.
	 */
	@Transient
	public String valorTotalQuantidade() {
		return getQuantidade().intValue()+ "";
	}
}
