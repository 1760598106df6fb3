/*
 * Holds the state of a two-level progress display: a partial and a general counter with their
 * maxima, a label for each, and start and end instants. The counters are stored as percentages,
 * not raw counts. setParcial converts its argument against the current maxParcial, so the maximum
 * must be set before the value. calculoProgressoGeral rewrites geral in place against maxGeral.
 * inicio is taken when the object is built, so calculoTempoExecucao measures from construction
 * unless setInicio replaces it.
 */
package br.smart.smartrepresentante.util;

import java.io.Serializable;
import java.time.Duration;
import java.time.Instant;

public class BarraProgresso implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer parcial, geral, maxParcial, maxGeral;
	private String acaoAtualParcial = "Progresso Atual";
	private String acaoAtualGeral = "Progresso Geral";
	private Instant inicio = Instant.now();
	private Instant fim;

	
	/**
	 * Maxima start at 1 so calculoProgressoGeral, which has no zero guard, can run before
	 * setMaxGeral is called.
	 */
	public BarraProgresso() {
		this.parcial = 0;
		this.geral = 0;
		this.maxParcial = 1;
		this.maxGeral = 1;
	}	
	
	/**
	 * fim must be set first, since Duration.between throws on null. Minutes and seconds are what
	 * remains after whole hours and minutes: 3725 s gives "01:02:05".
	 */
	public String calculoTempoExecucao(){
		Duration duracao = Duration.between(inicio, fim);
		long hora = duracao.toHours();
		long minuto = duracao.toMinutes() - (hora * 60);
		long segundo = duracao.getSeconds() - (duracao.toMinutes() * 60);
		return String.format("O processo levou %02d:%02d:%02d",hora,minuto,segundo);
	}

	/**
	 * Integer percentage, truncated: vlr 3 of maxParcial 8 gives 37. A maxParcial of 0 (an empty
	 * table from the matriz) gives 0.
	 */
	private Integer calculoProgressoParcial(Integer vlr) {
		return this.maxParcial == 0 ? 0 : (vlr * 100) / this.maxParcial;
	}

	/**
	 * Expects geral to hold the raw count and replaces it with the truncated percentage: geral 3
	 * of maxGeral 4 becomes 75. A second call would scale 75 again to 1875, so call it once per
	 * raw value. A maxGeral of 0 throws ArithmeticException.
	 */
	public void calculoProgressoGeral() {
		this.setGeral((this.geral * 100) / this.maxGeral);
	}

	public Integer getParcial() {
		return this.parcial;
	}

	/**
	 * Stores the percentage of maxParcial, not the argument, so getParcial returns 0 to 100 while
	 * the argument stays within the maximum.
	 */
	public void setParcial(Integer parcial) {
		this.parcial = calculoProgressoParcial(parcial);
	}

	public Integer getGeral() {
		return this.geral;
	}

	public void setGeral(Integer geral) {
		this.geral = geral;
	}

	public Instant getInicio() {
		return this.inicio;
	}

	public void setInicio(Instant inicio) {
		this.inicio = inicio;
	}

	public Instant getFim() {
		return this.fim;
	}

	public void setFim(Instant fim) {
		this.fim = fim;
	}

	public String getAcaoAtualParcial() {
		return this.acaoAtualParcial;
	}

	public void setAcaoAtualParcial(String acaoAtualParcial) {
		this.acaoAtualParcial = acaoAtualParcial;
	}

	public String getAcaoAtualGeral() {
		return acaoAtualGeral;
	}

	public void setAcaoAtualGeral(String acaoAtualGeral) {
		this.acaoAtualGeral = acaoAtualGeral;
	}

	public Integer getMaxParcial() {
		return maxParcial;
	}

	public void setMaxParcial(Integer maxParcial) {
		this.maxParcial = maxParcial;
	}

	public Integer getMaxGeral() {
		return maxGeral;
	}

	public void setMaxGeral(Integer maxGeral) {
		this.maxGeral = maxGeral;
	}

	@Override
	public String toString() {
		return "BarraProgresso [parcial=" + parcial + ", geral=" + geral + ", maxParcial=" + maxParcial + ", maxGeral="
				+ maxGeral + "]";
	}

}
