package br.smart.smartrepresentante.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the order list (GestaoPedidos.listaTabelaVO). Hibernate's aliasToBean fills it by
 * the projection aliases, so each alias must keep a setter of the same name and type here. The
 * client columns are null for an order without a client (left join).
 */
public class PedidoVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer codigo;
	private String documento;
	private String razaoSocial;
	private String apelido;
	private BigDecimal total;
	private BigDecimal quantidade;
	private Date dataEmissao;
	private String status;

	public PedidoVO() {
	}

	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}

	/**
	 * From cliente.clienteId.documento.
	 */
	public String getDocumento() {
		return documento;
	}

	public void setDocumento(String documento) {
		this.documento = documento;
	}

	/**
	 * From cliente.razao.
	 */
	public String getRazaoSocial() {
		return razaoSocial;
	}

	public void setRazaoSocial(String razaoSocial) {
		this.razaoSocial = razaoSocial;
	}

	/**
	 * From cliente.apelido.
	 */
	public String getApelido() {
		return apelido;
	}

	public void setApelido(String apelido) {
		this.apelido = apelido;
	}

	/**
	 * From totalPedido (ped_tot).
	 */
	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	/**
	 * From quantidade (ped_qtd).
	 */
	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	/**
	 * A DATE column, so the projection hands in a java.sql.Date.
	 */
	public Date getDataEmissao() {
		return dataEmissao;
	}

	public void setDataEmissao(Date dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	/**
	 * One-letter code of StatusPedido.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
