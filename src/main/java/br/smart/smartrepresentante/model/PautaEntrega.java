package br.smart.smartrepresentante.model;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Delivery date offered in one pauta (EPE_DTA, EPE_DES). The importer deletes the pauta's rows by
 * pte_pat and saves what the matriz sends.
 */
@Entity
@Table(name = "pautaentrega")
public class PautaEntrega implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Created at construction, so the importer can fill the key through getPautaEntregaId().
	 */
	private PautaEntregaId pautaEntregaId = new PautaEntregaId();
	private Pauta pauta = new Pauta();
	private String descricao;

	public PautaEntrega() {
	}

	@EmbeddedId
	@AttributeOverrides({
		@AttributeOverride(name = "chavePauta", column = @Column(name = "pte_pat", nullable = false)),
		@AttributeOverride(name = "data", column = @Column(name = "pte_dta", nullable = false))})
	public PautaEntregaId getPautaEntregaId() {
		return pautaEntregaId;
	}

	public void setPautaEntregaId(PautaEntregaId pautaEntregaId) {
		this.pautaEntregaId = pautaEntregaId;
	}

	/**
	 * Shares pte_pat with pautaEntregaId.chavePauta and is read-only here, so the key is what gets
	 * written.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "pte_pat", insertable = false, updatable = false)
	public Pauta getPauta() {
		return pauta;
	}

	public void setPauta(Pauta pauta) {
		this.pauta = pauta;
	}

	@Column(name = "pte_des", length = 60)
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((pautaEntregaId == null) ? 0 : pautaEntregaId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof PautaEntrega))
			return false;
		PautaEntrega other = (PautaEntrega) obj;
		if (pautaEntregaId == null) {
			if (other.pautaEntregaId != null)
				return false;
		} else if (!pautaEntregaId.equals(other.pautaEntregaId))
			return false;
		return true;
	}

}
