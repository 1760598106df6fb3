/*
 * Holds a receivables summary for display or transfer. It has seven BigDecimal totals
 * (totalEmitido, totalAberto, totalVencer, totalVencido, totalPago, totalPagoDia, totalPagoAtraso)
 * and the Integer maiorDiaAtraso. Each field is read and written through a plain getter and
 * setter, and nothing is computed inside the class. Any link between the totals, such as one
 * adding up to another, therefore depends on the code that fills them. toString dumps every field
 * for logging.
 */
package br.smart.smartrepresentante.util.webservice.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class HistoricoReceber implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Every total starts at BigDecimal.ZERO, so a freshly built instance reports zero for each sum
     * instead of null.
     */
    private BigDecimal totalEmitido = BigDecimal.ZERO;
    private BigDecimal totalAberto =  BigDecimal.ZERO;
    private BigDecimal totalVencer = BigDecimal.ZERO;
    private BigDecimal totalVencido = BigDecimal.ZERO;
    private BigDecimal totalPago = BigDecimal.ZERO;
    private BigDecimal totalPagoDia = BigDecimal.ZERO;
    private BigDecimal totalPagoAtraso = BigDecimal.ZERO;
    /**
     * An Integer whole number that starts at 0, separate from the BigDecimal amounts; no
     * arithmetic is done on it here.
     */
    private Integer maiorDiaAtraso = 0;

    public Integer getMaiorDiaAtraso() {
	return maiorDiaAtraso;
    }

    public void setMaiorDiaAtraso(Integer maiorDiaAtraso) {
	this.maiorDiaAtraso = maiorDiaAtraso;
    }

    public BigDecimal getTotalPagoAtraso() {
	return totalPagoAtraso;
    }

    public void setTotalPagoAtraso(BigDecimal totalPagoAtraso) {
	this.totalPagoAtraso = totalPagoAtraso;
    }

    public BigDecimal getTotalPagoDia() {
	return totalPagoDia;
    }

    public void setTotalPagoDia(BigDecimal totalPagoDia) {
	this.totalPagoDia = totalPagoDia;
    }

    public BigDecimal getTotalAberto() {
	return totalAberto;
    }

    public void setTotalAberto(BigDecimal totalAberto) {
	this.totalAberto = totalAberto;
    }

    public BigDecimal getTotalEmitido() {
	return totalEmitido;
    }

    public void setTotalEmitido(BigDecimal totalEmitido) {
	this.totalEmitido = totalEmitido;
    }

    public BigDecimal getTotalPago() {
	return totalPago;
    }

    public void setTotalPago(BigDecimal totalPago) {
	this.totalPago = totalPago;
    }

    public BigDecimal getTotalVencido() {
	return totalVencido;
    }

    public void setTotalVencido(BigDecimal totalVencido) {
	this.totalVencido = totalVencido;
    }

    public BigDecimal getTotalVencer() {
	return totalVencer;
    }

    public void setTotalVencer(BigDecimal totalVencer) {
	this.totalVencer = totalVencer;
    }

    @Override
    public String toString() {
	// Writes maiorDiaAtraso first, then the seven totals in field declaration order.
	final StringBuilder sb = new StringBuilder("HistoricoReceber{");
	sb.append("maiorDiaAtraso=").append(maiorDiaAtraso);
	sb.append(", totalEmitido=").append(totalEmitido);
	sb.append(", totalAberto=").append(totalAberto);
	sb.append(", totalVencer=").append(totalVencer);
	sb.append(", totalVencido=").append(totalVencido);
	sb.append(", totalPago=").append(totalPago);
	sb.append(", totalPagoDia=").append(totalPagoDia);
	sb.append(", totalPagoAtraso=").append(totalPagoAtraso);
	sb.append('}');
	return sb.toString();
    }
}
