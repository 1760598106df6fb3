/*
 * JPA entity for the versao table, where each row records a database version number, a system
 * version string, a description and a date. Its key comes from the gen_ver_cod sequence. The
 * system version and the date are filled at construction: the version from Diversos.formatarVersao
 * applied to ServicoDataSnap.versaoJavaEE, and the date from the current clock. The two-argument
 * constructor sets only the database version and the description and keeps those defaults.
 */
package br.smart.smartrepresentante.model;

import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.webservice.ServicoDataSnap;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@SequenceGenerator(name = "gen_ver_cod", sequenceName = "gen_ver_cod", allocationSize = 1, initialValue = 1)
@Table(name = "versao")
public class Versao implements Serializable
{
	private static final long serialVersionUID = 1L;
	private Integer codigo;
	private Integer versaoBanco;
	/**
	 * Computed once per instance as the field is initialised, under either constructor; the column
	 * limits it to 9 characters.
	 */
	private String versaoSistema = Diversos.formatarVersao(ServicoDataSnap.versaoJavaEE);
	private String descricao;
	/**
	 * Set to the moment of construction; the column is mapped as DATE, so only the day part is
	 * kept.
	 */
	private Date dataVersao = new Date();

	@Id
	@GeneratedValue(generator = "gen_ver_cod")
	@Column(name = "ver_cod")
	public Integer getCodigo()
	{
		return codigo;
	}

	public void setCodigo(Integer codigo)
	{
		this.codigo = codigo;
	}

	@Column(name = "ver_ban", nullable = false)
	public Integer getVersaoBanco()
	{
		return versaoBanco;
	}

	public void setVersaoBanco(Integer versaoBanco)
	{
		this.versaoBanco = versaoBanco;
	}

	@Column(name = "ver_sis", length = 9, nullable = false)
	public String getVersaoSistema()
	{
		return versaoSistema;
	}

	public void setVersaoSistema(String versaoSistema)
	{
		this.versaoSistema = versaoSistema;
	}

	@Column(name = "ver_txt", length = 500)
	public String getDescricao()
	{
		return descricao;
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "ver_dta", nullable = false)
	public Date getDataVersao()
	{
		return dataVersao;
	}

	public void setDataVersao(Date dataVersao)
	{
		this.dataVersao = dataVersao;
	}

	/**
	 * Combines all five fields, codigo included, so the hash of a new instance changes once the
	 * sequence assigns codigo on persist.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((codigo == null) ? 0 : codigo.hashCode());
		result = prime * result + ((dataVersao == null) ? 0 : dataVersao.hashCode());
		result = prime * result + ((descricao == null) ? 0 : descricao.hashCode());
		result = prime * result + ((versaoBanco == null) ? 0 : versaoBanco.hashCode());
		result = prime * result + ((versaoSistema == null) ? 0 : versaoSistema.hashCode());
		return result;
	}

	/**
	 * Uses getClass, so only exact Versao instances can be equal, and every field must match,
	 * codigo and dataVersao included.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Versao other = (Versao) obj;
		if (codigo == null)
		{
			if (other.codigo != null)
				return false;
		}
		else if (!codigo.equals(other.codigo))
			return false;
		if (dataVersao == null)
		{
			if (other.dataVersao != null)
				return false;
		}
		else if (!dataVersao.equals(other.dataVersao))
			return false;
		if (descricao == null)
		{
			if (other.descricao != null)
				return false;
		}
		else if (!descricao.equals(other.descricao))
			return false;
		if (versaoBanco == null)
		{
			if (other.versaoBanco != null)
				return false;
		}
		else if (!versaoBanco.equals(other.versaoBanco))
			return false;
		if (versaoSistema == null)
		{
			if (other.versaoSistema != null)
				return false;
		}
		else if (!versaoSistema.equals(other.versaoSistema))
			return false;
		return true;
	}
	
	public Versao()
	{
	}
	
	/**
	 * codigo is left null for the sequence to fill.
	 */
	public Versao(Integer versaoBanco, String descricao)
	{		
		this.versaoBanco = versaoBanco;
		this.descricao = descricao;
	}
}
