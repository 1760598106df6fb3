/*
 * Maps one line of an order to the pedidoitens table, holding the product, fourteen per-size
 * quantities, their total and the unit price. Callers fill the grade quantities and call
 * calculaTotalQuantidade to refresh the stored total. calculaTotalPreco then multiplies that total
 * by the unit price. The item belongs to a Pedido, which lists and cascades its items, while this
 * side holds the foreign key. Equality rests on the product's composite code alone, ordering on
 * the product's grade code and then that code, and two price-grade fields live only in memory.
 */
package br.smart.smartrepresentante.model;

import br.smart.smartrepresentante.vo.GradeVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Item codes come one at a time from the gen_pei_cod sequence, with no block reserved in memory.
 */
@Entity
@SequenceGenerator(name="gen_pei_cod",sequenceName="gen_pei_cod",initialValue=1,allocationSize=1)
@Table(name="pedidoitens")
public class PedidoItem implements Serializable, Comparable<PedidoItem>{

	
	private static final long serialVersionUID = 1L;
	
	private Integer codigo;
	/**
	 * Owning side of the order link: the non-null pei_ped column is written from this field, so it
	 * must be set before the order is flushed, and adding the item to Pedido's list alone does not
	 * set it.
	 */
	private Pedido pedido;
	private Produto produto = new Produto();
	/**
	 * Each of the fourteen slots starts at 0 because calculaTotalQuantidade unboxes all of them
	 * and their columns are non-null.
	 */
	private Integer gradeQuantidade01 = 0;
	private Integer gradeQuantidade02 = 0;
	private Integer gradeQuantidade03 = 0;
	private Integer gradeQuantidade04 = 0;
	private Integer gradeQuantidade05 = 0;
	private Integer gradeQuantidade06 = 0;
	private Integer gradeQuantidade07 = 0;
	private Integer gradeQuantidade08 = 0;
	private Integer gradeQuantidade09 = 0;
	private Integer gradeQuantidade10 = 0;
	private Integer gradeQuantidade11 = 0;
	private Integer gradeQuantidade12 = 0;
	private Integer gradeQuantidade13 = 0;
	private Integer gradeQuantidade14 = 0;
	private BigDecimal totalQuantidade = BigDecimal.ZERO;
	private BigDecimal precoUnitario = BigDecimal.ZERO;
	
	/**
	 * In memory only: an item loaded from the database has a null precoGrade and a zero
	 * totalPrecoGrade until a caller sets them.
	 */
	private GradeVO precoGrade;
	
	private BigDecimal totalPrecoGrade = BigDecimal.ZERO;

	/**
	 * Sets only the composite code on the default empty product, which is enough for equals to
	 * match any item whose product has that code, so the result can serve as a key for
	 * List.contains or indexOf.
	 */
	public PedidoItem(String codigoComposto) {
		produto.setCodigoComposto(codigoComposto);
	}
	
	public PedidoItem() {
	}


	@Id
	@GeneratedValue(generator="gen_pei_cod")
	@Column(name="pei_cod")
	public Integer getCodigo() {
		return codigo;
	}
	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}
	
	/**
	 * Loaded lazily, so reading the order from an item detached from its persistence context may
	 * fail.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="pei_ped", nullable = false)
	public Pedido getPedido() {
		return pedido;
	}
	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}
	
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="pei_pro", nullable = false)
	public Produto getProduto() {
		return produto;
	}
	public void setProduto(Produto produto) {
		this.produto = produto;
	}
	
	@Column(name="PEI_Q01", nullable=false)
	public Integer getGradeQuantidade01() {
		return gradeQuantidade01;
	}
	public void setGradeQuantidade01(Integer gradeQuantidade01) {
		this.gradeQuantidade01 = gradeQuantidade01;
	}
	
	@Column(name="PEI_Q02", nullable=false)
	public Integer getGradeQuantidade02() {
		return gradeQuantidade02;
	}
	public void setGradeQuantidade02(Integer gradeQuantidade02) {
		this.gradeQuantidade02 = gradeQuantidade02;
	}
	
	@Column(name="PEI_Q03", nullable=false)
	public Integer getGradeQuantidade03() {
		return gradeQuantidade03;
	}
	public void setGradeQuantidade03(Integer gradeQuantidade03) {
		this.gradeQuantidade03 = gradeQuantidade03;
	}
	
	@Column(name="PEI_Q04", nullable=false)
	public Integer getGradeQuantidade04() {
		return gradeQuantidade04;
	}
	public void setGradeQuantidade04(Integer gradeQuantidade04) {
		this.gradeQuantidade04 = gradeQuantidade04;
	}
	
	@Column(name="PEI_Q05", nullable=false)
	public Integer getGradeQuantidade05() {
		return gradeQuantidade05;
	}
	public void setGradeQuantidade05(Integer gradeQuantidade05) {
		this.gradeQuantidade05 = gradeQuantidade05;
	}
	
	@Column(name="PEI_Q06", nullable=false)
	public Integer getGradeQuantidade06() {
		return gradeQuantidade06;
	}
	public void setGradeQuantidade06(Integer gradeQuantidade06) {
		this.gradeQuantidade06 = gradeQuantidade06;
	}
	
	@Column(name="PEI_Q07", nullable=false)
	public Integer getGradeQuantidade07() {
		return gradeQuantidade07;
	}
	public void setGradeQuantidade07(Integer gradeQuantidade07) {
		this.gradeQuantidade07 = gradeQuantidade07;
	}
	
	@Column(name="PEI_Q08", nullable=false)
	public Integer getGradeQuantidade08() {
		return gradeQuantidade08;
	}
	public void setGradeQuantidade08(Integer gradeQuantidade08) {
		this.gradeQuantidade08 = gradeQuantidade08;
	}
	
	@Column(name="PEI_Q09", nullable=false)
	public Integer getGradeQuantidade09() {
		return gradeQuantidade09;
	}
	public void setGradeQuantidade09(Integer gradeQuantidade09) {
		this.gradeQuantidade09 = gradeQuantidade09;
	}
	
	@Column(name="PEI_Q10", nullable=false)
	public Integer getGradeQuantidade10() {
		return gradeQuantidade10;
	}
	public void setGradeQuantidade10(Integer gradeQuantidade10) {
		this.gradeQuantidade10 = gradeQuantidade10;
	}
	
	@Column(name="PEI_Q11", nullable=false)
	public Integer getGradeQuantidade11() {
		return gradeQuantidade11;
	}
	public void setGradeQuantidade11(Integer gradeQuantidade11) {
		this.gradeQuantidade11 = gradeQuantidade11;
	}
	
	@Column(name="PEI_Q12", nullable=false)
	public Integer getGradeQuantidade12() {
		return gradeQuantidade12;
	}
	public void setGradeQuantidade12(Integer gradeQuantidade12) {
		this.gradeQuantidade12 = gradeQuantidade12;
	}
	
	@Column(name="PEI_Q13", nullable=false)
	public Integer getGradeQuantidade13() {
		return gradeQuantidade13;
	}
	public void setGradeQuantidade13(Integer gradeQuantidade13) {
		this.gradeQuantidade13 = gradeQuantidade13;
	}
	
	@Column(name="PEI_Q14", nullable=false)
	public Integer getGradeQuantidade14() {
		return gradeQuantidade14;
	}
	public void setGradeQuantidade14(Integer gradeQuantidade14) {
		this.gradeQuantidade14 = gradeQuantidade14;
	}
	
	/**
	 * Stored as given and not recomputed when a grade slot changes; calculaTotalQuantidade has to
	 * run first.
	 */
	@Column(name="pei_qtd", nullable=false, precision=18, scale=5)
	public BigDecimal getTotalQuantidade() {
		return totalQuantidade;
	}
	public void setTotalQuantidade(BigDecimal totalQuantidade) {
		this.totalQuantidade = totalQuantidade;
	}
	
	@Column(name="pei_pru", nullable=false, precision=18, scale=5)
	public BigDecimal getPrecoUnitario() {
		return precoUnitario;
	}
	public void setPrecoUnitario(BigDecimal precoUnitario) {
		this.precoUnitario = precoUnitario;
	}
	
	/**
	 * Sums the fourteen slots as int and wraps the result; for example, slots 2, 3 and 5 with the
	 * rest at 0 give 10. Every slot must be non-null, or unboxing throws.
	 */
	public void calculaTotalQuantidade(){
		setTotalQuantidade(new BigDecimal(gradeQuantidade01+gradeQuantidade02+gradeQuantidade03+gradeQuantidade04
				                         +gradeQuantidade05+gradeQuantidade06+gradeQuantidade07+gradeQuantidade08
				                         +gradeQuantidade09+gradeQuantidade10+gradeQuantidade11+gradeQuantidade12
				                         +gradeQuantidade13+gradeQuantidade14));
	}
	
	/**
	 * Computed on each call and not stored; BigDecimal multiply adds the scales, so 10 times
	 * 12.50000 gives 125.00000.
	 */
	@Transient
	public BigDecimal calculaTotalPreco(){
		return getTotalQuantidade().multiply(getPrecoUnitario());
	}
	
	/**
	 * Depends only on the product's own hashCode, so two items with the same product object hash
	 * alike whatever their quantities or price.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((produto == null) ? 0 : produto.hashCode());		
		return result;
	}
	/**
	 * Two items match when both have no product, or when both products have the same composite
	 * code, compared null-safely with Objects.equals; code, order, quantities and price are
	 * ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof PedidoItem))
			return false;
		PedidoItem other = (PedidoItem) obj;
		if (produto == null) {
			if (other.produto != null)
				return false;
		} else if (other.produto == null || !Objects.equals(produto.getCodigoComposto(), other.produto.getCodigoComposto()))
			return false;		
		return true;
	}

	@Transient
	public GradeVO getPrecoGrade() {
		return precoGrade;
	}
	public void setPrecoGrade(GradeVO precoGrade) {
		this.precoGrade = precoGrade;
	}
	
	@Transient
	public BigDecimal getTotalPrecoGrade() {
		return totalPrecoGrade;
	}
	public void setTotalPrecoGrade(BigDecimal totalPrecoGrade) {
		this.totalPrecoGrade = totalPrecoGrade;
	}

	/**
	 * Orders items by the product's grade code and then by the composite code, returning only -1,
	 * 0 or 1. The product, its grade, the grade code and the composite code must all be non-null.
	 * For example, grade codes 1 and 2 give -1 whatever the composite codes are.
	 */
	@Override
	public int compareTo(PedidoItem another) {
		
		if(this.getProduto().getGrade().getCodigo().compareTo(another.getProduto().getGrade().getCodigo()) < 0){
			return -1;
		}else if(this.getProduto().getGrade().getCodigo().compareTo(another.getProduto().getGrade().getCodigo()) == 0){
			if(this.getProduto().getCodigoComposto().compareTo(another.getProduto().getCodigoComposto()) < 0){
				return -1;
			}else if(this.getProduto().getCodigoComposto().compareTo(another.getProduto().getCodigoComposto()) > 0){
				return 1;
			}
			return 0;
		}
		return 1;
	}

}
