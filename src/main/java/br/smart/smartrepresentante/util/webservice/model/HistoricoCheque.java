/*
 * Holds five pairs of a BigDecimal total and an Integer count, named emitido, aberto, baixado,
 * devolvido sem acerto and devolvido com acerto, with plain accessors and a toString. It stores
 * values and computes nothing, so keeping each count in step with its total is up to the code that
 * sets them.
 */
package br.smart.smartrepresentante.util.webservice.model;

import java.io.Serializable;
import java.math.BigDecimal;

import static java.math.BigDecimal.ZERO;

public class HistoricoCheque implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Totals start at ZERO and counts at 0, so a fresh instance, like the one ConsultarDataSource
	 * creates for its historicoCheque field, reads as all zeros rather than null.
	 */
	private BigDecimal totalEmitido = ZERO;

	/**
	 * Counts are boxed Integers, so unlike a primitive int they can hold null once a setter stores
	 * it.
	 */
	private Integer quantidadeEmitido = 0;

	private BigDecimal totalAberto = ZERO;

	private Integer quantidadeAberto = 0;

	private BigDecimal totalBaixado = ZERO;

	private Integer quantidadeBaixado = 0;

	private BigDecimal totalDevolvidoSemAcerto = ZERO;

	private Integer quantidadeDevolvidoSemAcerto = 0;

	private BigDecimal totalDevolvidoComAcerto = ZERO;

	private Integer quantidadeDevolvidoComAcerto = 0;

	public Integer getQuantidadeAberto()
	{
		return quantidadeAberto;
	}

	/**
	 * Setters store values as given, with no check, so a null or negative value is kept as is.
	 */
	public void setQuantidadeAberto(Integer quantidadeAberto)
	{
		this.quantidadeAberto = quantidadeAberto;
	}

	public Integer getQuantidadeBaixado()
	{
		return quantidadeBaixado;
	}

	public void setQuantidadeBaixado(Integer quantidadeBaixado)
	{
		this.quantidadeBaixado = quantidadeBaixado;
	}

	public Integer getQuantidadeDevolvidoComAcerto()
	{
		return quantidadeDevolvidoComAcerto;
	}

	public void setQuantidadeDevolvidoComAcerto(Integer quantidadeDevolvidoComAcerto)
	{
		this.quantidadeDevolvidoComAcerto = quantidadeDevolvidoComAcerto;
	}

	public Integer getQuantidadeDevolvidoSemAcerto()
	{
		return quantidadeDevolvidoSemAcerto;
	}

	public void setQuantidadeDevolvidoSemAcerto(Integer quantidadeDevolvidoSemAcerto)
	{
		this.quantidadeDevolvidoSemAcerto = quantidadeDevolvidoSemAcerto;
	}

	public Integer getQuantidadeEmitido()
	{
		return quantidadeEmitido;
	}

	public void setQuantidadeEmitido(Integer quantidadeEmitido)
	{
		this.quantidadeEmitido = quantidadeEmitido;
	}

	public BigDecimal getTotalAberto()
	{
		return totalAberto;
	}

	public void setTotalAberto(BigDecimal totalAberto)
	{
		this.totalAberto = totalAberto;
	}

	public BigDecimal getTotalBaixado()
	{
		return totalBaixado;
	}

	public void setTotalBaixado(BigDecimal totalBaixado)
	{
		this.totalBaixado = totalBaixado;
	}

	public BigDecimal getTotalDevolvidoComAcerto()
	{
		return totalDevolvidoComAcerto;
	}

	public void setTotalDevolvidoComAcerto(BigDecimal totalDevolvidoComAcerto)
	{
		this.totalDevolvidoComAcerto = totalDevolvidoComAcerto;
	}

	public BigDecimal getTotalDevolvidoSemAcerto()
	{
		return totalDevolvidoSemAcerto;
	}

	public void setTotalDevolvidoSemAcerto(BigDecimal totalDevolvidoSemAcerto)
	{
		this.totalDevolvidoSemAcerto = totalDevolvidoSemAcerto;
	}

	public BigDecimal getTotalEmitido()
	{
		return totalEmitido;
	}

	public void setTotalEmitido(BigDecimal totalEmitido)
	{
		this.totalEmitido = totalEmitido;
	}

	@Override
	public String toString()
	{
		// Prints all ten fields, with quantidadeAberto first, out of declaration order; null
		// values appear as the text null.
		return "HistoricoCheque{" +
				"quantidadeAberto=" + this.quantidadeAberto +
				", totalEmitido=" + this.totalEmitido +
				", quantidadeEmitido=" + this.quantidadeEmitido +
				", totalAberto=" + this.totalAberto +
				", totalBaixado=" + this.totalBaixado +
				", quantidadeBaixado=" + this.quantidadeBaixado +
				", totalDevolvidoSemAcerto=" + this.totalDevolvidoSemAcerto +
				", quantidadeDevolvidoSemAcerto=" + this.quantidadeDevolvidoSemAcerto +
				", totalDevolvidoComAcerto=" + this.totalDevolvidoComAcerto +
				", quantidadeDevolvidoComAcerto=" + this.quantidadeDevolvidoComAcerto +
				'}';
	}
}
