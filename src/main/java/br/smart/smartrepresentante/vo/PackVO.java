/*
 * Wraps a Pack with its pricing, position, purchase quantity and selection state, and derives
 * display text from them. The no-argument constructor gives every field a default, and the other
 * constructors run it first. Equality rests on modelo, plus codigo when both packs have a nonzero
 * one, while sorting uses the pack's quantidade alone.
 */
package br.smart.smartrepresentante.vo;

import br.smart.smartrepresentante.model.Pack;
import br.smart.smartrepresentante.util.Diversos;

import java.io.Serializable;
import java.math.BigDecimal;

public class PackVO implements Serializable, Comparable<PackVO> {

	private static final long serialVersionUID = 1L;

	private Pack pack;
	private Integer codigoPauta;
	private String modelo;
	private Integer produto;
	private Integer posicao;
	private BigDecimal valorPauta;
	private BigDecimal valorPack;
	private Integer quantidadeCompra;
	private Boolean selecionado;

	/**
	 * These defaults leave no field null: posicao starts at -1, the numbers at zero, modelo empty
	 * and selecionado false.
	 */
	public PackVO() {
		pack = new Pack();
		codigoPauta = new Integer(0);
		modelo = "";
		produto = 0;
		posicao = -1;
		valorPauta = BigDecimal.ZERO;
		valorPack = BigDecimal.ZERO;
		quantidadeCompra = new Integer(0);
		selecionado = Boolean.FALSE;
	}

	public PackVO(String modelo) {
		this();
		this.modelo = modelo;
	}

	/**
	 * The given pack replaces the default one, and the methods that read pack throw if it is null.
	 */
	public PackVO(Pack pack) {
		this();
		this.pack = pack;
	}

	/**
	 * True only for exactly "S"; equals is called on the flag itself, so a null flag throws
	 * NullPointerException.
	 */
	public boolean isAplicarDescontoAutomatico() {
		return pack.getAplicarDesconto().equals("S");
	}

	public boolean isNotificacao() {
		return pack.getNotificacao().equals("S");
	}

	public Pack getPack() {
		return pack;
	}

	public void setPack(Pack pack) {
		this.pack = pack;
	}

	public Integer getCodigoPauta() {
		return codigoPauta;
	}

	public void setCodigoPauta(Integer codigoPauta) {
		this.codigoPauta = codigoPauta;
	}

	public String getModelo() {
		return modelo;
	}

	public void setModelo(String modelo) {
		this.modelo = modelo;
	}

	public Integer getProduto() {
		return produto;
	}

	public void setProduto(Integer produto) {
		this.produto = produto;
	}

	public Integer getPosicao() {
		return this.posicao;
	}

	public void setPosicao(Integer posicao) {
		this.posicao = posicao;
	}

	public BigDecimal getValorPauta() {
		return valorPauta;
	}

	public void setValorPauta(BigDecimal valorPauta) {
		this.valorPauta = valorPauta;
	}

	public BigDecimal getValorPack() {
		return valorPack;
	}

	public void setValorPack(BigDecimal valorPack) {
		this.valorPack = valorPack;
	}

	public Integer getQuantidadeCompra() {
		return quantidadeCompra;
	}

	public void setQuantidadeCompra(Integer quantidadeCompra) {
		this.quantidadeCompra = quantidadeCompra;
	}

	public Boolean isSelecionado() {
		return selecionado;
	}

	public void setSelecionado(Boolean selecionado) {
		this.selecionado = selecionado;
	}

	public Boolean getSelecionado() {
		return selecionado;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only modelo: equals ignores the pack when either codigo is 0.
		result = prime * result + ((modelo == null) ? 0 : modelo.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PackVO other = (PackVO) obj;
		// If either codigo is 0, only modelo decides, so codigo 0 and codigo 7 with the same
		// modelo count as equal.
		if (pack.getCodigo() == 0 || other.getPack().getCodigo() == 0) {
			return modelo.equals(other.getModelo());
		} else {
			// With both codigos nonzero, codigo and modelo must both match: codigos 5 and 7 with
			// the same modelo are not equal.
			if (!pack.getCodigo().equals(other.getPack().getCodigo())
					|| !modelo.equals(other.getModelo())) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int compareTo(PackVO another) {
		// Orders by pack quantidade, ascending. Equal quantities give 0.
		if (this.getPack().getQuantidade().compareTo(
				another.getPack().getQuantidade()) < 0) {
			return -1;
		} else if (this.getPack().getQuantidade().compareTo(
				another.getPack().getQuantidade()) > 0) {
			return 1;
		}
		return 0;

	}

	@Override
	public String toString() {
		return "PackVO{" + "pack=" + pack.getCodigo() + "quantidade="
				+ pack.getQuantidade() + ", quantidadeCompra="
				+ quantidadeCompra + '}';
	}

	public String componenteCardAtribuirCor() {
		String cor = "materialCardLaranja";
		if (this.isSelecionado()) {
			cor = "materialCardVerde";
		}
		// This check runs last, so it overrides green: a selected pack with quantidadeCompra 2
		// against a pack quantidade of 6 gets materialCardVermelho, with 6 it gets
		// materialCardVerde, and unselected with 6 it gets materialCardLaranja.
		if (this.getQuantidadeCompra() < this.getPack().getQuantidade()) {
			cor = "materialCardVermelho";
		}
		return cor;
	}

	public String componenteLblDisponivelApartir() {
		StringBuilder sb = new StringBuilder();
		sb.append(Diversos.converteDataToComponente(pack.getDataInicial()));
		// The " até " separator and end date are added only when dataFinal is set, so a pack
		// without one shows just its start date.
		sb.append((pack.getDataFinal() != null) ? " até "
				+ Diversos.converteDataToComponente(pack.getDataFinal()) : "");
		return sb.toString();
	}
}
