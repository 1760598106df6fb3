/*
 * Serializable holder for a situacao string, a path string and a porta number, read and written
 * through plain accessors.
 */
package br.smart.smartrepresentante.util.webservice.model;

import java.io.Serializable;

public class Azure implements Serializable
{
	private static final long serialVersionUID = 8836754562916758366L;

	private String situacao;

	private String path;

	private Integer porta;

	/**
	 * Leaves all three fields null, including porta, which is a boxed Integer.
	 */
	public Azure()
	{
	}

	public Azure(String situacao, String path, Integer porta)
	{
		this.situacao = situacao;
		this.path = path;
		this.porta = porta;
	}

	public String getSituacao()
	{
		return situacao;
	}

	public void setSituacao(String situacao)
	{
		this.situacao = situacao;
	}

	public String getPath()
	{
		return path;
	}

	public void setPath(String path)
	{
		this.path = path;
	}

	public Integer getPorta()
	{
		return porta;
	}

	public void setPorta(Integer porta)
	{
		this.porta = porta;
	}

	@Override
	public String toString()
	{
		// Null fields print as the word null, as string concatenation does.
		return "Azure [situacao=" + situacao + ", path=" + path + ", porta=" + porta + "]";
	}
}
