/*
 * Collects chart data as two parallel JSON arrays, values for the Y axis and labels for the X
 * axis, plus a title. Values and labels pair up by insertion order, so each adicionarValor needs a
 * matching adicionarLabel. maxBarra and maxPizza are fixed limits that are only exposed here, not
 * enforced.
 */
package br.smart.smartrepresentante.util;

import org.json.JSONArray;

public class GraficoUtil {

	private final Integer maxBarra = 20, maxPizza = 10;
	private JSONArray jsonEixoYvalues = new JSONArray();
	private JSONArray jsonEixoXlabels = new JSONArray();
	private String tituloGrafico = "Gráfico";

	public void adicionarValor(Object valor) {
		jsonEixoYvalues.put(valor);
	}

	public void adicionarLabel(Object texto) {
		jsonEixoXlabels.put(texto);
	}

	public Integer getMaxBarra() {
		return this.maxBarra;
	}
	
	public Integer getMaxPizza() {
		return this.maxPizza;
	}

	/**
	 * Returns the live array, so changes made by a caller affect this object.
	 */
	public JSONArray getJsonEixoYvalues() {
		return this.jsonEixoYvalues;
	}

	public JSONArray getJsonEixoXlabels() {
		return this.jsonEixoXlabels;
	}

	public String getTituloGrafico() {
		return tituloGrafico;
	}

	public void setTituloGrafico(String tituloGrafico) {
		this.tituloGrafico = tituloGrafico;
	}

}
