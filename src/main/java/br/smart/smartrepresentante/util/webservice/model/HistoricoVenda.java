/*
 * Holds a sales summary: primeiraDataCompra and ultimaDataCompra, the sale total and count, and
 * the returned total and count. The object is Serializable and filled through plain setters. No
 * value is derived inside the class, so the order of the two dates and any link between the totals
 * and counts depend on the caller.
 */
package br.smart.smartrepresentante.util.webservice.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class HistoricoVenda implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Both dates have no default and stay null until set; toString then prints "null" for them.
     */
    private Date primeiraDataCompra;
    private Date ultimaDataCompra;
    /**
     * Monetary totals are BigDecimal starting at ZERO, while quantidadeVenda and
     * quantidadeDevolvido are Integer counts starting at 0.
     */
    private BigDecimal totalVenda = BigDecimal.ZERO;
    private Integer quantidadeVenda = 0;
    private BigDecimal totalDevolvido = BigDecimal.ZERO;
    private Integer quantidadeDevolvido = 0;

    public Date getPrimeiraDataCompra() {
	return primeiraDataCompra;
    }

    public void setPrimeiraDataCompra(Date primeiraDataCompra) {
	this.primeiraDataCompra = primeiraDataCompra;
    }

    public Integer getQuantidadeDevolvido() {
	return quantidadeDevolvido;
    }

    public void setQuantidadeDevolvido(Integer quantidadeDevolvido) {
	this.quantidadeDevolvido = quantidadeDevolvido;
    }

    public Integer getQuantidadeVenda() {
	return quantidadeVenda;
    }

    public void setQuantidadeVenda(Integer quantidadeVenda) {
	this.quantidadeVenda = quantidadeVenda;
    }

    public BigDecimal getTotalDevolvido() {
	return totalDevolvido;
    }

    public void setTotalDevolvido(BigDecimal totalDevolvido) {
	this.totalDevolvido = totalDevolvido;
    }

    public BigDecimal getTotalVenda() {
	return totalVenda;
    }

    public void setTotalVenda(BigDecimal totalVenda) {
	this.totalVenda = totalVenda;
    }

    public Date getUltimaDataCompra() {
	return ultimaDataCompra;
    }

    public void setUltimaDataCompra(Date ultimaDataCompra) {
	this.ultimaDataCompra = ultimaDataCompra;
    }

    @Override
    public String toString() {
	// Writes all six fields in declaration order.
	final StringBuilder sb = new StringBuilder("HistoricoVenda{");
	sb.append("primeiraDataCompra=").append(primeiraDataCompra);
	sb.append(", ultimaDataCompra=").append(ultimaDataCompra);
	sb.append(", totalVenda=").append(totalVenda);
	sb.append(", quantidadeVenda=").append(quantidadeVenda);
	sb.append(", totalDevolvido=").append(totalDevolvido);
	sb.append(", quantidadeDevolvido=").append(quantidadeDevolvido);
	sb.append('}');
	return sb.toString();
    }
}
