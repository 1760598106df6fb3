package br.smart.smartrepresentante.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of the client list (GestaoClientes.listaTabelaVO). Hibernate's aliasToBean fills it by
 * the projection aliases, so each alias must keep a setter of the same name and type here.
 */
public class ClienteVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String documento;
	private String tipo;
	private String razaoSocial;
	private String nomeFantasia;
	private String apelido;
	private Date dataUltimoPedido;

	public ClienteVO() {
	}

	/**
	 * From clienteId.documento (cli_inf).
	 */
	public String getDocumento() {
		return documento;
	}

	public void setDocumento(String documento) {
		this.documento = documento;
	}

	/**
	 * From clienteId.tipoDocumento (cli_tip).
	 */
	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	/**
	 * From razao (cli_raz).
	 */
	public String getRazaoSocial() {
		return razaoSocial;
	}

	public void setRazaoSocial(String razaoSocial) {
		this.razaoSocial = razaoSocial;
	}

	public String getNomeFantasia() {
		return nomeFantasia;
	}

	public void setNomeFantasia(String nomeFantasia) {
		this.nomeFantasia = nomeFantasia;
	}

	public String getApelido() {
		return apelido;
	}

	public void setApelido(String apelido) {
		this.apelido = apelido;
	}

	/**
	 * A DATE column, so the projection hands in a java.sql.Date.
	 */
	public Date getDataUltimoPedido() {
		return dataUltimoPedido;
	}

	public void setDataUltimoPedido(Date dataUltimoPedido) {
		this.dataUltimoPedido = dataUltimoPedido;
	}

}
