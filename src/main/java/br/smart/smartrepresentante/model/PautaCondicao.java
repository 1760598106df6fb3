package br.smart.smartrepresentante.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Payment condition offered in one pauta, with its discount, surcharge and sale limit (EPC_DES,
 * EPC_ACR, EPC_LIB). The table is emptied and refilled on every receive, so the code is only a
 * surrogate drawn from sequence gen_ptc_cod, one value per insert.
 */
@Entity
@SequenceGenerator(name = "gen_ptc_cod", sequenceName = "gen_ptc_cod", initialValue = 1, allocationSize = 1)
@Table(name = "pautacondicao")
public class PautaCondicao implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer codigo;
	/**
	 * Starts as an empty Pauta, so the importer can set its code through getPauta().
	 */
	private Pauta pauta = new Pauta();
	private CondicaoPagamento condicaoPagamento = new CondicaoPagamento();
	private BigDecimal percentualDesconto = BigDecimal.ZERO;
	private BigDecimal percentualAcrescimo = BigDecimal.ZERO;
	private BigDecimal valorLimiteVenda = BigDecimal.ZERO;

	public PautaCondicao() {
	}

	@Id
	@GeneratedValue(generator = "gen_ptc_cod")
	@Column(name = "ptc_cod")
	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}

	/**
	 * GestaoPautaCondicoes filters on this column by name (ptc_pat).
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ptc_pat", nullable = false)
	public Pauta getPauta() {
		return pauta;
	}

	public void setPauta(Pauta pauta) {
		this.pauta = pauta;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ptc_cdp", nullable = false)
	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}

	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	/**
	 * Percentages use precision 8, scale 4, as in Pedido.
	 */
	@Column(name = "ptc_des", nullable = false, precision = 8, scale = 4)
	public BigDecimal getPercentualDesconto() {
		return percentualDesconto;
	}

	public void setPercentualDesconto(BigDecimal percentualDesconto) {
		this.percentualDesconto = percentualDesconto;
	}

	@Column(name = "ptc_acr", nullable = false, precision = 8, scale = 4)
	public BigDecimal getPercentualAcrescimo() {
		return percentualAcrescimo;
	}

	public void setPercentualAcrescimo(BigDecimal percentualAcrescimo) {
		this.percentualAcrescimo = percentualAcrescimo;
	}

	@Column(name = "ptc_lib", nullable = false, precision = 14, scale = 2)
	public BigDecimal getValorLimiteVenda() {
		return valorLimiteVenda;
	}

	public void setValorLimiteVenda(BigDecimal valorLimiteVenda) {
		this.valorLimiteVenda = valorLimiteVenda;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((codigo == null) ? 0 : codigo.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof PautaCondicao))
			return false;
		PautaCondicao other = (PautaCondicao) obj;
		if (codigo == null) {
			if (other.codigo != null)
				return false;
		} else if (!codigo.equals(other.codigo))
			return false;
		return true;
	}

}
