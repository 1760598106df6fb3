/*
 * Pairs a Produto with a PedidoItem and an Integer produtoModelo, for use as a report row. Rows
 * sort in ascending order of the item's getTotalPrecoGrade, so sorting a list puts the lowest
 * total first. Unlike the other model classes here, it does not implement Serializable.
 */
package br.smart.smartrepresentante.util.webservice.model;

import br.smart.smartrepresentante.model.PedidoItem;
import br.smart.smartrepresentante.model.Produto;

public class RelatorioProduto implements Comparable<RelatorioProduto> {

    private Integer produtoModelo;
    /**
     * Both objects are created when the row is built, so they are non-null until a setter replaces
     * them. produtoModelo has no default and starts null.
     */
    private Produto produto = new Produto();
    private PedidoItem movimentoItem = new PedidoItem();

    public PedidoItem getMovimentoItem() {
	return movimentoItem;
    }

    public void setMovimentoItem(PedidoItem movimentoItem) {
	this.movimentoItem = movimentoItem;
    }

    public Produto getProduto() {
	return produto;
    }

    public void setProduto(Produto produto) {
	this.produto = produto;
    }

    public Integer getProdutoModelo() {
	return produtoModelo;
    }

    public void setProdutoModelo(Integer produtoModelo) {
	this.produtoModelo = produtoModelo;
    }

    @Override
    public int compareTo(RelatorioProduto another) {
        if (movimentoItem.getTotalPrecoGrade().compareTo(another.getMovimentoItem().getTotalPrecoGrade()) < 0) {
            return -1;
        }
        else {
            if (movimentoItem.getTotalPrecoGrade().compareTo(another.getMovimentoItem().getTotalPrecoGrade()) > 0) {
                return 1;
            }
        }
        return 0;
    }
}
