/*
 * Holds one collection's name with four BigDecimal counters: quantidadeComprada,
 * quantidadeDevolvida, numeroCompra and numeroDevolucao. Fields are set from outside through plain
 * setters, and the class is Serializable. The four Str getters turn each counter into display
 * text, and all of them use the same rule: a value of zero or less gives an empty string, and a
 * positive value gives its whole-number part.
 */
package br.smart.smartrepresentante.util.webservice.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class HistoricoColecao implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Starts as an empty string rather than null, so a name that was never set prints as '' in
     * toString.
     */
    private String nomeColecao = "";
    /**
     * All four counters start at BigDecimal.ZERO, so every Str getter on a fresh instance returns
     * an empty string.
     */
    private BigDecimal quantidadeComprada = BigDecimal.ZERO;
    private BigDecimal quantidadeDevolvida = BigDecimal.ZERO;
    private BigDecimal numeroCompra = BigDecimal.ZERO;
    private BigDecimal numeroDevolucao = BigDecimal.ZERO;

    public String getNomeColecao() {
	return nomeColecao;
    }

    public void setNomeColecao(String nomeColecao) {
	this.nomeColecao = nomeColecao;
    }

    public BigDecimal getQuantidadeComprada() {
	return quantidadeComprada;
    }

    public void setQuantidadeComprada(BigDecimal quantidadeComprada) {
	this.quantidadeComprada = quantidadeComprada;
    }

    public BigDecimal getQuantidadeDevolvida() {
	return quantidadeDevolvida;
    }

    public void setQuantidadeDevolvida(BigDecimal quantidadeDevolvida) {
	this.quantidadeDevolvida = quantidadeDevolvida;
    }

    public BigDecimal getNumeroCompra() {
	return numeroCompra;
    }

    public void setNumeroCompra(BigDecimal numeroCompra) {
	this.numeroCompra = numeroCompra;
    }

    public BigDecimal getNumeroDevolucao() {
	return numeroDevolucao;
    }

    public void setNumeroDevolucao(BigDecimal numeroDevolucao) {
	this.numeroDevolucao = numeroDevolucao;
    }

    public String getQuantidadeCompradaStr() {

        // Zero or negative values give "", and other values pass through intValue, which drops any
        // fraction. So 12.7 gives "12" and -3 gives "". A value of 0.5 is above zero but
        // truncates, so it gives "0".
        return getQuantidadeComprada().compareTo(BigDecimal.ZERO) <= 0 ? "" : String.valueOf(getQuantidadeComprada().intValue());
    }

    public String getQuantidadeDevolvidaStr() {
        return getQuantidadeDevolvida().compareTo(BigDecimal.ZERO) <= 0 ? "" : String.valueOf(getQuantidadeDevolvida().intValue());
    }

    public String getNumeroCompraStr() {
        return getNumeroCompra().compareTo(BigDecimal.ZERO) <= 0 ? "" : String.valueOf(getNumeroCompra().intValue());
    }

    public String getNumeroDevolucaoStr() {
        return getNumeroDevolucao().compareTo(BigDecimal.ZERO) <= 0 ? "" : String.valueOf(getNumeroDevolucao().intValue());
    }

    @Override
    public String toString() {
	// Only nomeColecao and the two quantities are written here; numeroCompra and numeroDevolucao
	// do not appear in the text.
	final StringBuilder sb = new StringBuilder("HistoricoColecao{");
	sb.append("nomeColecao='").append(nomeColecao).append('\'');
	sb.append(", quantidadeComprada=").append(quantidadeComprada);
	sb.append(", quantidadeDevolvida=").append(quantidadeDevolvida);
	sb.append('}');
	return sb.toString();
    }
}
