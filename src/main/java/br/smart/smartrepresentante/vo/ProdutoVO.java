package br.smart.smartrepresentante.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One row of the product search table (GestaoProdutos.listaTabelaVO): a product description,
 * model and unit with the highest size price of the chosen pauta. aliasToBean fills the first
 * four properties by the projection aliases; ProdutosBean then sets fotoMiniatura.
 */
public class ProdutoVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String descricao;
	private String modelo;
	private String unidadeMedida;
	private BigDecimal preco;
	private String fotoMiniatura;

	public ProdutoVO() {
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getModelo() {
		return modelo;
	}

	public void setModelo(String modelo) {
		this.modelo = modelo;
	}

	public String getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(String unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	/**
	 * max(precoVenda) of the pauta's size rows, a NUMERIC, so a BigDecimal.
	 */
	public BigDecimal getPreco() {
		return preco;
	}

	public void setPreco(BigDecimal preco) {
		this.preco = preco;
	}

	/**
	 * Thumbnail path relative to the page, e.g. "../thumbs/P_123_T.jpg".
	 */
	public String getFotoMiniatura() {
		return fotoMiniatura;
	}

	public void setFotoMiniatura(String fotoMiniatura) {
		this.fotoMiniatura = fotoMiniatura;
	}

}
