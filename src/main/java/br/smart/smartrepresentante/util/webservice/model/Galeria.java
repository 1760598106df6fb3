/*
 * Collects four independent lists of strings, each appended to by its own adiciona method.
 */
package br.smart.smartrepresentante.util.webservice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Galeria implements Serializable
{

	private static final long serialVersionUID = 8836754562916758366L;

	private List<String> listaLinks = new ArrayList<String>();

	private List<String> listaNomeArquivos = new ArrayList<String>();

	private List<String> listaLinksThumbs = new ArrayList<String>();

	private List<String> listaLinksGaleria = new ArrayList<String>();

	/**
	 * @return the listaLinks
	 */
	public List<String> getListaLinks()
	{
		// Returns the live list, so changes made through it show up in this object.
		return listaLinks;
	}

	/**
	 * @return the listaLinksThumbs
	 */
	public List<String> getListaLinksThumbs()
	{
		return listaLinksThumbs;
	}

	/**
	 * @return the listaLinksGaleria
	 */
	public List<String> getListaLinksGaleria()
	{
		return listaLinksGaleria;
	}

	
	public void adicionaLink(String link)
	{
		// Each adiciona method appends to one list only and accepts duplicates and null; nothing
		// keeps the lists the same length or in step.
		this.listaLinks.add(link);
	}
	
	public void adicionaNomeArquivo(String arquivo)
	{
		this.listaNomeArquivos.add(arquivo);
	}
	
	public void adicionaLinkThumbs(String link)
	{
		this.listaLinksThumbs.add(link);
	}
	
	public void adicionaLinkGaleria(String link)
	{
		this.listaLinksGaleria.add(link);
	}
	
}
