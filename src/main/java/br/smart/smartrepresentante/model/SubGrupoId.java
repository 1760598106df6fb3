package br.smart.smartrepresentante.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of the subgrupo table: the subgroup code inside its group. The same code can exist in
 * several groups, so both values are needed to find one row.
 */
@Embeddable
public class SubGrupoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer codigo;
	private Integer chaveGrupo;

	public SubGrupoId() {
	}

	public SubGrupoId(Integer codigo, Integer chaveGrupo) {
		this.codigo = codigo;
		this.chaveGrupo = chaveGrupo;
	}

	@Column(name = "sgr_cod", nullable = false)
	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}

	/**
	 * Same column as SubGrupo.grupo, which is read-only, so the group is written through this
	 * value.
	 */
	@Column(name = "sgr_gru", nullable = false)
	public Integer getChaveGrupo() {
		return chaveGrupo;
	}

	public void setChaveGrupo(Integer chaveGrupo) {
		this.chaveGrupo = chaveGrupo;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((chaveGrupo == null) ? 0 : chaveGrupo.hashCode());
		result = prime * result + ((codigo == null) ? 0 : codigo.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof SubGrupoId))
			return false;
		SubGrupoId other = (SubGrupoId) obj;
		if (chaveGrupo == null) {
			if (other.chaveGrupo != null)
				return false;
		} else if (!chaveGrupo.equals(other.chaveGrupo))
			return false;
		if (codigo == null) {
			if (other.codigo != null)
				return false;
		} else if (!codigo.equals(other.codigo))
			return false;
		return true;
	}

}
