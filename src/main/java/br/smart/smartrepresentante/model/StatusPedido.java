/*
 * Lists the possible states of an order, each tied to a one-letter code. `identificarEnum` turns a
 * code back into its constant, and `getDescricaoCompleta` turns a constant into a Portuguese
 * display label. `listaStatus` supplies all states in declaration order.
 */
package br.smart.smartrepresentante.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum StatusPedido {
	
	DIGITACAO("D"),
	AUTORIZADO("A"),
	PENDENTE("F"),
	TRANSMITIDO("T"),
	FATURADO("M"),
	REPROVADO("R"),
	ANALISE("N"),
	CANCELADO("I"),
	APROVADO("V");
	
	/**
	 * Despite its name, this holds the one-letter code, not a label. Codes do not always match the
	 * initial letter, e.g. PENDENTE is "F".
	 */
	private String descricao;
	
	private StatusPedido(String descricao){
		this.descricao = descricao;
	}
	
	public String getDescricao(){
		return this.descricao;
	}
	
	/**
	 * A new ArrayList is built on every call, so callers may modify it freely. Its order matches
	 * declaration order.
	 */
	public static final List<StatusPedido> listaStatus(){
		
		List<StatusPedido> tmp = new ArrayList<>();
		tmp.add(DIGITACAO);
		tmp.add(AUTORIZADO);
		tmp.add(PENDENTE);
		tmp.add(TRANSMITIDO);
		tmp.add(FATURADO);
		tmp.add(REPROVADO);
		tmp.add(ANALISE);
	    tmp.add(CANCELADO);
	    tmp.add(APROVADO);
		
		return tmp;
	}
	
	/**
	 * The map is rebuilt on every call, and the lookup is exact and case-sensitive. "F" gives
	 * PENDENTE, while "f", an unknown code or null gives null.
	 */
	public static StatusPedido identificarEnum(String chaveEnum){
		
		Map<String, StatusPedido> mapEnum = new HashMap<>();
		mapEnum.put("D", DIGITACAO);
		mapEnum.put("A", AUTORIZADO);
		mapEnum.put("F", PENDENTE);
		mapEnum.put("T", TRANSMITIDO);
		mapEnum.put("M", FATURADO);
		mapEnum.put("R", REPROVADO);
		mapEnum.put("N", ANALISE);
		mapEnum.put("I", CANCELADO);
		mapEnum.put("V", APROVADO);
		
		return mapEnum.get(chaveEnum); 
		
	}

	/**
	 * A null argument throws `NullPointerException` at the switch. The default branch returns an
	 * empty string for any constant that has no case.
	 */
	public static String getDescricaoCompleta(StatusPedido chaveEnum) {
		
		switch (chaveEnum) {
		case DIGITACAO:
			return "Digitação";
		case AUTORIZADO:
			return "Autorizado";
		case PENDENTE:
			return "Pendente";
		case TRANSMITIDO:
			return "Transmitido";
		case FATURADO:
			return "Faturado";
		case REPROVADO:
			return "Reprovado";
		case ANALISE:
			return "Análise";
		case CANCELADO:
			return "Cancelado";
		case APROVADO:
			return "Aprovado";
		default:
			return "";
		}
		
	}

}
