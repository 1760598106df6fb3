package br.smart.smartrepresentante.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of the usuario table: the contract and the representative's code. Usuario overrides both
 * columns with the same names, so the @Column names here and the overrides there must agree.
 */
@Embeddable
public class UsuarioId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String contrato;
	private Integer codigoColaborador;

	public UsuarioId() {
	}

	public UsuarioId(String contrato, Integer codigoColaborador) {
		this.contrato = contrato;
		this.codigoColaborador = codigoColaborador;
	}

	/**
	 * Eight digits without the slash, e.g. "12345678" for the contract typed as "1234/5678".
	 */
	@Column(name = "usu_cto", nullable = false, length = 8)
	public String getContrato() {
		return contrato;
	}

	public void setContrato(String contrato) {
		this.contrato = contrato;
	}

	@Column(name = "usu_col", nullable = false)
	public Integer getCodigoColaborador() {
		return codigoColaborador;
	}

	public void setCodigoColaborador(Integer codigoColaborador) {
		this.codigoColaborador = codigoColaborador;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((codigoColaborador == null) ? 0 : codigoColaborador.hashCode());
		result = prime * result + ((contrato == null) ? 0 : contrato.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof UsuarioId))
			return false;
		UsuarioId other = (UsuarioId) obj;
		if (codigoColaborador == null) {
			if (other.codigoColaborador != null)
				return false;
		} else if (!codigoColaborador.equals(other.codigoColaborador))
			return false;
		if (contrato == null) {
			if (other.contrato != null)
				return false;
		} else if (!contrato.equals(other.contrato))
			return false;
		return true;
	}

}
