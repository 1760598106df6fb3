/*
 * Composite key of three integers (pauta, product and size position) mapped to ppt_pat, ppt_pro
 * and ppt_tam, the names PautaProdutoTamanho overrides on its embedded id. hashCode and equals use
 * all three fields and handle null in each, so keys built separately from the same codes match.
 */
package br.smart.smartrepresentante.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of the pautaprodutotamanho table: pauta, product and size position. Position 0 holds the
 * product's base price and positions 1 to 14 the price of each size slot.
 */
@Embeddable
public class PautaProdutoTamanhoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer chavePauta;
	private Integer chaveProduto;
	/**
	 * Nothing in this class checks that the position stays within 0 to 14.
	 */
	private Integer tamanho;

	public PautaProdutoTamanhoId() {
	}

	/**
	 * Builds a full key in one call, for example new PautaProdutoTamanhoId(1, 3, 0) for the base
	 * price of product 3 in pauta 1.
	 */
	public PautaProdutoTamanhoId(Integer chavePauta, Integer chaveProduto, Integer tamanho) {
		this.chavePauta = chavePauta;
		this.chaveProduto = chaveProduto;
		this.tamanho = tamanho;
	}

	@Column(name = "ppt_pat", nullable = false)
	public Integer getChavePauta() {
		return chavePauta;
	}

	public void setChavePauta(Integer chavePauta) {
		this.chavePauta = chavePauta;
	}

	@Column(name = "ppt_pro", nullable = false)
	public Integer getChaveProduto() {
		return chaveProduto;
	}

	public void setChaveProduto(Integer chaveProduto) {
		this.chaveProduto = chaveProduto;
	}

	@Column(name = "ppt_tam", nullable = false)
	public Integer getTamanho() {
		return tamanho;
	}

	public void setTamanho(Integer tamanho) {
		this.tamanho = tamanho;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Order is pauta, product, size: for (1, 3, 0) the hash is ((31 + 1) * 31 + 3) * 31 + 0 =
		// 30845.
		result = prime * result + ((chavePauta == null) ? 0 : chavePauta.hashCode());
		result = prime * result + ((chaveProduto == null) ? 0 : chaveProduto.hashCode());
		result = prime * result + ((tamanho == null) ? 0 : tamanho.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof PautaProdutoTamanhoId))
			return false;
		PautaProdutoTamanhoId other = (PautaProdutoTamanhoId) obj;
		// Each field is checked in turn; (1, 3, 0) and (1, 3, null) pass the first two checks and
		// differ only at the size, so they are unequal.
		if (chavePauta == null) {
			if (other.chavePauta != null)
				return false;
		} else if (!chavePauta.equals(other.chavePauta))
			return false;
		if (chaveProduto == null) {
			if (other.chaveProduto != null)
				return false;
		} else if (!chaveProduto.equals(other.chaveProduto))
			return false;
		if (tamanho == null) {
			if (other.tamanho != null)
				return false;
		} else if (!tamanho.equals(other.tamanho))
			return false;
		return true;
	}

}
