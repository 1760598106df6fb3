package br.smart.smartrepresentante.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Key of the pautaentrega table: the pauta code plus the delivery date. The date is a DATE column,
 * so a loaded key holds a java.sql.Date, whose toString is yyyy-MM-dd (the form
 * PautaEntregaConverter parses back).
 */
@Embeddable
public class PautaEntregaId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer chavePauta;
	private Date data;

	public PautaEntregaId() {
	}

	public PautaEntregaId(Integer chavePauta, Date data) {
		this.chavePauta = chavePauta;
		this.data = data;
	}

	/**
	 * Same column as PautaEntrega.pauta, which is read-only, so the pauta is written through this
	 * value.
	 */
	@Column(name = "pte_pat", nullable = false)
	public Integer getChavePauta() {
		return chavePauta;
	}

	public void setChavePauta(Integer chavePauta) {
		this.chavePauta = chavePauta;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "pte_dta", nullable = false)
	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	/**
	 * Dates are compared by getTime, so a java.util.Date and a java.sql.Date for the same instant
	 * are equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((chavePauta == null) ? 0 : chavePauta.hashCode());
		result = prime * result + ((data == null) ? 0 : Long.valueOf(data.getTime()).hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof PautaEntregaId))
			return false;
		PautaEntregaId other = (PautaEntregaId) obj;
		if (chavePauta == null) {
			if (other.chavePauta != null)
				return false;
		} else if (!chavePauta.equals(other.chavePauta))
			return false;
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (other.data == null || data.getTime() != other.data.getTime())
			return false;
		return true;
	}

}
