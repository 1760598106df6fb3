/*
 * Maps one row of pautalimitedes, keyed by an embedded PautaLimiteDescontoId (pauta code plus
 * start date) whose two properties are mapped to ptl_pat and ptl_dti by the attribute overrides.
 * The pauta relation reads the same ptl_pat column without writing it, so a row's pauta is stored
 * only through the key's chavePauta. Equality and hash go through the key alone, so two objects
 * with the same pauta and start date are equal whatever their end date or percentage.
 */
package br.smart.smartrepresentante.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Highest discount allowed in one pauta for a period (EPL_DTI, EPL_DTF, EPL_PER). The table name
 * is pautalimitedes, the name the importer's delete uses.
 */
@Entity
@Table(name = "pautalimitedes")
public class PautaLimiteDesconto implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Created at construction, so the importer can fill the key through
	 * getPautaLimiteDescontoId().
	 */
	private PautaLimiteDescontoId pautaLimiteDescontoId = new PautaLimiteDescontoId();
	/**
	 * Starts as an empty Pauta; since ptl_pat is written from the key, changing only this object
	 * does not change the stored pauta.
	 */
	private Pauta pauta = new Pauta();
	/**
	 * Unlike ptl_dti and ptl_per, this column is nullable.
	 */
	private Date dataFinal;
	/**
	 * Starts at zero so a new row already fits the non-null ptl_per column; scale 4 stores, for
	 * example, 12.5 as 12.5000.
	 */
	private BigDecimal percentualDesconto = BigDecimal.ZERO;

	public PautaLimiteDesconto() {
	}

	@EmbeddedId
	@AttributeOverrides({
		// The override names must match the key's property names, chavePauta and dataInicial, for
		// these column names to apply.
		@AttributeOverride(name = "chavePauta", column = @Column(name = "ptl_pat", nullable = false)),
		@AttributeOverride(name = "dataInicial", column = @Column(name = "ptl_dti", nullable = false))})
	public PautaLimiteDescontoId getPautaLimiteDescontoId() {
		return pautaLimiteDescontoId;
	}

	public void setPautaLimiteDescontoId(PautaLimiteDescontoId pautaLimiteDescontoId) {
		this.pautaLimiteDescontoId = pautaLimiteDescontoId;
	}

	/**
	 * Shares ptl_pat with pautaLimiteDescontoId.chavePauta and is read-only here, so the key is
	 * what gets written.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ptl_pat", insertable = false, updatable = false)
	public Pauta getPauta() {
		return pauta;
	}

	public void setPauta(Pauta pauta) {
		this.pauta = pauta;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "ptl_dtf")
	public Date getDataFinal() {
		return dataFinal;
	}

	public void setDataFinal(Date dataFinal) {
		this.dataFinal = dataFinal;
	}

	@Column(name = "ptl_per", nullable = false, precision = 8, scale = 4)
	public BigDecimal getPercentualDesconto() {
		return percentualDesconto;
	}

	public void setPercentualDesconto(BigDecimal percentualDesconto) {
		this.percentualDesconto = percentualDesconto;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hash from the key alone, matching equals; a null key gives 31 * 1 + 0 = 31.
		result = prime * result + ((pautaLimiteDescontoId == null) ? 0 : pautaLimiteDescontoId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof PautaLimiteDesconto))
			return false;
		PautaLimiteDesconto other = (PautaLimiteDesconto) obj;
		// Two rows with null keys are equal; otherwise the comparison is left to
		// PautaLimiteDescontoId.equals.
		if (pautaLimiteDescontoId == null) {
			if (other.pautaLimiteDescontoId != null)
				return false;
		} else if (!pautaLimiteDescontoId.equals(other.pautaLimiteDescontoId))
			return false;
		return true;
	}

}
