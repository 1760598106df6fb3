/*
 * Composite key of four integers (pauta, product, pack and size position), mapped to ppp_pat,
 * ppp_pro, ppp_pak and ppp_tam, the same names PautaProdutoPack gives in its attribute overrides.
 * The values are plain codes, not references, so building a key loads nothing. hashCode and equals
 * use all four fields and handle null in each, so two keys are equal only when every field matches
 * or is null on both sides.
 */
package br.smart.smartrepresentante.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of the pautaprodutopack table: pauta, product, pack and size position (0 for the price that
 * applies to every size).
 */
@Embeddable
public class PautaProdutoPackId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer chavePauta;
	private Integer chaveProduto;
	private Integer chavePack;
	/**
	 * Boxed Integers, so a key from the no-argument constructor holds nulls until each setter
	 * runs; all four columns are non-null, so every field must be set before saving.
	 */
	private Integer tamanho;

	public PautaProdutoPackId() {
	}

	/**
	 * Arguments go pauta, product, pack, size, which differs from the order hashCode and equals
	 * use, with pack first.
	 */
	public PautaProdutoPackId(Integer chavePauta, Integer chaveProduto, Integer chavePack, Integer tamanho) {
		this.chavePauta = chavePauta;
		this.chaveProduto = chaveProduto;
		this.chavePack = chavePack;
		this.tamanho = tamanho;
	}

	@Column(name = "ppp_pat", nullable = false)
	public Integer getChavePauta() {
		return chavePauta;
	}

	public void setChavePauta(Integer chavePauta) {
		this.chavePauta = chavePauta;
	}

	@Column(name = "ppp_pro", nullable = false)
	public Integer getChaveProduto() {
		return chaveProduto;
	}

	public void setChaveProduto(Integer chaveProduto) {
		this.chaveProduto = chaveProduto;
	}

	@Column(name = "ppp_pak", nullable = false)
	public Integer getChavePack() {
		return chavePack;
	}

	public void setChavePack(Integer chavePack) {
		this.chavePack = chavePack;
	}

	@Column(name = "ppp_tam", nullable = false)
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
		// Mixed in the order pack, pauta, product, size: with pack 2, pauta 1, product 3 and size
		// 0 the hash is ((((31 + 2) * 31 + 1) * 31 + 3) * 31 + 0) = 984157; a null field adds 0
		// and int overflow wraps.
		result = prime * result + ((chavePack == null) ? 0 : chavePack.hashCode());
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
		if (!(obj instanceof PautaProdutoPackId))
			return false;
		PautaProdutoPackId other = (PautaProdutoPackId) obj;
		// Each field is compared with null handled, so a key with all fields null equals another
		// all-null key.
		if (chavePack == null) {
			if (other.chavePack != null)
				return false;
		} else if (!chavePack.equals(other.chavePack))
			return false;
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
