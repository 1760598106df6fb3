package br.smart.smartrepresentante.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Product collection, imported from the matriz (CLO_COD, CLO_NOM).
 */
@Entity
@Table(name = "colecao")
public class Colecao implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer codigo;
	private String descricao;

	public Colecao() {
	}

	/**
	 * The code comes from the matriz; no generator is declared, so it must be set before saving.
	 */
	@Id
	@Column(name = "clo_cod")
	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}

	@Column(name = "clo_nom", length = 60)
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
		result = prime * result + ((codigo == null) ? 0 : codigo.hashCode());
		return result;
	}

	/**
	 * Identity is the code alone, so an instance built by a converter from the code equals the
	 * loaded one.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Colecao))
			return false;
		Colecao other = (Colecao) obj;
		if (codigo == null) {
			if (other.codigo != null)
				return false;
		} else if (!codigo.equals(other.codigo))
			return false;
		return true;
	}

}
