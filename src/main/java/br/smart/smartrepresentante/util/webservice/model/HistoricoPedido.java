/*
 * Holds one order's history row: emission date, sequencial, quantidade, valor, entrega, falta, a
 * descricao text and a StatusPedido. The rows are Serializable. The String getters format the date
 * and the three quantity fields for display. getCores chooses an inline CSS style by comparing
 * descricao with the full descriptions of five StatusPedido values. When none of them matches, it
 * returns the stored cores value. The status field itself is not read when choosing the style.
 */
package br.smart.smartrepresentante.util.webservice.model;

import br.smart.smartrepresentante.model.StatusPedido;
import br.smart.smartrepresentante.util.Diversos;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class HistoricoPedido implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Has no default, so it stays null until setEmissao or the bean setter runs; getEmissaoString
     * passes whatever is stored.
     */
    private Date emissao;
    private Integer sequencial = 0;
    private BigDecimal quantidade = BigDecimal.ZERO;
    private BigDecimal valor = BigDecimal.ZERO;
    private BigDecimal entrega = BigDecimal.ZERO;
    private BigDecimal falta = BigDecimal.ZERO;
    private String descricao = "";
    /**
     * Defaults to DIGITACAO whichever constructor runs, and it is kept separate from descricao.
     */
    private StatusPedido status = StatusPedido.DIGITACAO;
    
    /**
     * The fallback style, black text with no bold. getCores returns it only when descricao matches
     * none of the five statuses it checks.
     */
    private String cores = "color:#000000;";

    public HistoricoPedido() {

    }

    /**
     * Stores the five arguments as given. emissao, sequencial, status and cores keep their field
     * defaults, so emissao is still null after this constructor.
     */
    public HistoricoPedido(BigDecimal quantidade, BigDecimal valor, BigDecimal entrega, BigDecimal falta, String descricao) {
	this.quantidade = quantidade;
	this.valor = valor;
	this.entrega = entrega;
	this.falta = falta;
	this.descricao = descricao;
    }

    public String getEmissaoString() {
	// Formatting of the date is left entirely to Diversos.converteDataToComponente.
	return Diversos.converteDataToComponente(emissao);
    }

    public String getQuantidadeString() {
	// intValue drops the fraction, so 7.9 gives "7". Unlike the Str getters of HistoricoColecao,
	// zero comes back as "0", not as a blank.
	return String.valueOf(quantidade.intValue());
    }

    public String getEntregaString() {
	return String.valueOf(entrega.intValue());
    }

    public String getFaltaString() {
	return String.valueOf(falta.intValue());
    }

    public void setEmissao(Date emissao) {
	this.emissao = emissao;
    }

    public Integer getSequencial() {
	return sequencial;
    }

    public void setSequencial(Integer sequencial) {
	this.sequencial = sequencial;
    }

    public BigDecimal getQuantidade() {
	return quantidade;
    }

    public void setQuantidade(BigDecimal quantidade) {
	this.quantidade = quantidade;
    }

    public BigDecimal getValor() {
	return valor;
    }

    public void setValor(BigDecimal valor) {
	this.valor = valor;
    }

    public BigDecimal getEntrega() {
	return entrega;
    }

    public void setEntrega(BigDecimal entrega) {
	this.entrega = entrega;
    }

    public BigDecimal getFalta() {
	return falta;
    }

    public void setFalta(BigDecimal falta) {
	this.falta = falta;
    }

    public StatusPedido getStatus() {
	return status;
    }

    public void setStatus(StatusPedido status) {
	this.status = status;
    }

    public String getDescricao() {
	return descricao;
    }

    public void setDescricao(String descricao) {
	this.descricao = descricao;
    }

    public Date getEmissao() {
	return emissao;
    }

    /**
     * The checks run in order and the first match wins. The comparison is equals on descricao, so
     * it is case-sensitive and must match the text exactly. For example, a descricao equal to the
     * full description of REPROVADO gives red bold text. A status of REPROVADO paired with some
     * other descricao does not.
     */
    public String getCores() {
        if (descricao.equals(StatusPedido.getDescricaoCompleta(StatusPedido.DIGITACAO))) {
            return "color:#000000;font-weight:bold;";
        }
        
        if (descricao.equals(StatusPedido.getDescricaoCompleta(StatusPedido.REPROVADO))) {
            return "color:#FF0000;font-weight:bold;";
        }
        
        if (descricao.equals(StatusPedido.getDescricaoCompleta(StatusPedido.ANALISE))) {
            return "color:#0000FF;font-weight:bold;";
        }
        
        if (descricao.equals(StatusPedido.getDescricaoCompleta(StatusPedido.CANCELADO))) {
            return "color:#800080;font-weight:bold;";
        }
        
        if (descricao.equals(StatusPedido.getDescricaoCompleta(StatusPedido.APROVADO))) {
            return "color:#008000;font-weight:bold;";
        }

        // setCores changes only this fallback. It has no effect for any descricao that matches one
        // of the five checks above.
        return cores;
    }

    public void setCores(String cores) {
	this.cores = cores;
    }

    @Override
    public String toString() {
	// Lists status and descricao but not cores, so the style that getCores would return does not
	// appear in the text.
	final StringBuilder sb = new StringBuilder("HistoricoPedido [emissao=");
	sb.append(emissao);
	sb.append(", sequencial=").append(sequencial);
	sb.append(", quantidade=").append(quantidade);
	sb.append(", valor=").append(valor);
	sb.append(", entrega=").append(entrega);
	sb.append(", falta=").append(falta);
	sb.append(", status=").append(status);
	sb.append(", descricao=").append(descricao);
	sb.append("]");
	return sb.toString();
    }
}
