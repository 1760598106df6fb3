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
 * Product subgroup, imported from the matriz (SGR_COD, SGR_GRU, SGR_NOM). Produto keeps only the
 * subgroup code (PRO_SGR), not a relation to this entity.
 */
@Entity
@Table(name = "subgrupo")
public class SubGrupo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Created at construction, so converters and filters can set the codes through
	 * getSubGrupoId() on a new instance.
	 */
	private SubGrupoId subGrupoId = new SubGrupoId();
	private String descricao;
	private Grupo grupo = new Grupo();

	public SubGrupo() {
	}

	@EmbeddedId
	@AttributeOverrides({
		@AttributeOverride(name = "codigo", column = @Column(name = "sgr_cod", nullable = false)),
		@AttributeOverride(name = "chaveGrupo", column = @Column(name = "sgr_gru", nullable = false))})
	public SubGrupoId getSubGrupoId() {
		return subGrupoId;
	}

	public void setSubGrupoId(SubGrupoId subGrupoId) {
		this.subGrupoId = subGrupoId;
	}

	@Column(name = "sgr_nom", length = 60)
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Shares sgr_gru with subGrupoId.chaveGrupo. It is read-only here, so the key is what gets
	 * written; keep both on the same code.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "sgr_gru", insertable = false, updatable = false)
	public Grupo getGrupo() {
		return grupo;
	}

	public void setGrupo(Grupo grupo) {
		this.grupo = grupo;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((subGrupoId == null) ? 0 : subGrupoId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof SubGrupo))
			return false;
		SubGrupo other = (SubGrupo) obj;
		if (subGrupoId == null) {
			if (other.subGrupoId != null)
				return false;
		} else if (!subGrupoId.equals(other.subGrupoId))
			return false;
		return true;
	}

}
