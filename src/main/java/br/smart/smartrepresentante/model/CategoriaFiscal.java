package br.smart.smartrepresentante.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Fiscal category, imported from the matriz (CGF_COD, CGF_NOM). The code is text, as the importer
 * reads it with GetAsString and Pedido.ped_cgf refers to it. Only rows with cgf_sit 'A' are listed.
 */
@Entity
@Table(name = "categoriafiscal")
public class CategoriaFiscal implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codigo;
	private String descricao;
	/**
	 * Starts at "A". The importer marks every row 'I' with native SQL and then saves the rows the
	 * matriz still sends without setting this field, so the default is what reactivates them.
	 */
	private String situacao = "A";

	public CategoriaFiscal() {
	}

	@Id
	@Column(name = "cgf_cod", length = 10)
	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	@Column(name = "cgf_nom", length = 60)
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "cgf_sit", nullable = false, length = 1)
	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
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
		if (!(obj instanceof CategoriaFiscal))
			return false;
		CategoriaFiscal other = (CategoriaFiscal) obj;
		if (codigo == null) {
			if (other.codigo != null)
				return false;
		} else if (!codigo.equals(other.codigo))
			return false;
		return true;
	}

}
