package br.smart.smartrepresentante.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Key of the pautalimitedes table: the pauta code plus the first day of the discount period.
 */
@Embeddable
public class PautaLimiteDescontoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer chavePauta;
	private Date dataInicial;

	public PautaLimiteDescontoId() {
	}

	public PautaLimiteDescontoId(Integer chavePauta, Date dataInicial) {
		this.chavePauta = chavePauta;
		this.dataInicial = dataInicial;
	}

	/**
	 * Same column as PautaLimiteDesconto.pauta, which is read-only, so the pauta is written through
	 * this value.
	 */
	@Column(name = "ptl_pat", nullable = false)
	public Integer getChavePauta() {
		return chavePauta;
	}

	public void setChavePauta(Integer chavePauta) {
		this.chavePauta = chavePauta;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "ptl_dti", nullable = false)
	public Date getDataInicial() {
		return dataInicial;
	}

	public void setDataInicial(Date dataInicial) {
		this.dataInicial = dataInicial;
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
		result = prime * result + ((dataInicial == null) ? 0 : Long.valueOf(dataInicial.getTime()).hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof PautaLimiteDescontoId))
			return false;
		PautaLimiteDescontoId other = (PautaLimiteDescontoId) obj;
		if (chavePauta == null) {
			if (other.chavePauta != null)
				return false;
		} else if (!chavePauta.equals(other.chavePauta))
			return false;
		if (dataInicial == null) {
			if (other.dataInicial != null)
				return false;
		} else if (other.dataInicial == null || dataInicial.getTime() != other.dataInicial.getTime())
			return false;
		return true;
	}

}
