package br.smart.smartrepresentante.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Payment method, imported from the matriz (FPA_COD, FPA_NOM). Only rows with fpa_sit 'A' are listed.
 */
@Entity
@Table(name = "formapagto")
public class FormaPagamento implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer codigo;
	private String descricao;
	/**
	 * Starts at "A". The importer marks every row 'I' with native SQL and then saves the rows the
	 * matriz still sends without setting this field, so the default is what reactivates them.
	 */
	private String situacao = "A";

	public FormaPagamento() {
	}

	@Id
	@Column(name = "fpa_cod")
	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}

	@Column(name = "fpa_nom", length = 60)
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "fpa_sit", nullable = false, length = 1)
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
		if (!(obj instanceof FormaPagamento))
			return false;
		FormaPagamento other = (FormaPagamento) obj;
		if (codigo == null) {
			if (other.codigo != null)
				return false;
		} else if (!codigo.equals(other.codigo))
			return false;
		return true;
	}

}
