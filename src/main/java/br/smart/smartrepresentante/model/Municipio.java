package br.smart.smartrepresentante.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Municipality, imported from the matriz (MUN_COD, MUN_NOM, MUN_EST). Cliente refers to it three
 * times (cli_mun, cli_emu, cli_cmu).
 */
@Entity
@Table(name = "municipio")
public class Municipio implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer codigo;
	private String nome;
	/**
	 * Starts as an empty Estado, so the importer can set the abbreviation through getEstado()
	 * directly.
	 */
	private Estado estado = new Estado();
	/**
	 * The column is not nullable (VersaoBancoDados step 8 fills it with 'A'). ClienteSNAP turns
	 * clients of a municipality marked 'I' inactive.
	 */
	private String situacao = "A";

	public Municipio() {
	}

	@Id
	@Column(name = "mun_cod")
	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}

	@Column(name = "mun_nom", length = 60)
	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * The state must already be saved: the importer only fills its abbreviation.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "mun_est")
	public Estado getEstado() {
		return estado;
	}

	public void setEstado(Estado estado) {
		this.estado = estado;
	}

	@Column(name = "mun_sit", nullable = false, length = 1)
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

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Municipio))
			return false;
		Municipio other = (Municipio) obj;
		if (codigo == null) {
			if (other.codigo != null)
				return false;
		} else if (!codigo.equals(other.codigo))
			return false;
		return true;
	}

}
