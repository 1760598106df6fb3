package br.smart.smartrepresentante.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Sale price of a product in a pauta, per size position (PPT_*). GestaoProdutos reads ppt_prv by
 * name in scalar subqueries and joins pauta and produto through Criteria.
 */
@Entity
@Table(name = "pautaprodutotamanho")
public class PautaProdutoTamanho implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Created at construction, so the importers can fill the key through getId().
	 */
	private PautaProdutoTamanhoId id = new PautaProdutoTamanhoId();
	private Pauta pauta;
	private Produto produto;
	private BigDecimal precoVenda = BigDecimal.ZERO;
	private BigDecimal precoPromocao = BigDecimal.ZERO;

	public PautaProdutoTamanho() {
	}

	@EmbeddedId
	@AttributeOverrides({
		@AttributeOverride(name = "chavePauta", column = @Column(name = "ppt_pat", nullable = false)),
		@AttributeOverride(name = "chaveProduto", column = @Column(name = "ppt_pro", nullable = false)),
		@AttributeOverride(name = "tamanho", column = @Column(name = "ppt_tam", nullable = false))})
	public PautaProdutoTamanhoId getId() {
		return id;
	}

	public void setId(PautaProdutoTamanhoId id) {
		this.id = id;
	}

	/**
	 * Read-only view of ppt_pat; the key writes the column. LAZY so that saving thousands of
	 * prices does not load a pauta and a product for each row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ppt_pat", insertable = false, updatable = false)
	public Pauta getPauta() {
		return pauta;
	}

	public void setPauta(Pauta pauta) {
		this.pauta = pauta;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ppt_pro", insertable = false, updatable = false)
	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	/**
	 * NUMERIC(18,5), so the coalesce(...,0) subqueries over it come back as BigDecimal.
	 */
	@Column(name = "ppt_prv", nullable = false, precision = 18, scale = 5)
	public BigDecimal getPrecoVenda() {
		return precoVenda;
	}

	public void setPrecoVenda(BigDecimal precoVenda) {
		this.precoVenda = precoVenda;
	}

	@Column(name = "ppt_prp", nullable = false, precision = 18, scale = 5)
	public BigDecimal getPrecoPromocao() {
		return precoPromocao;
	}

	public void setPrecoPromocao(BigDecimal precoPromocao) {
		this.precoPromocao = precoPromocao;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof PautaProdutoTamanho))
			return false;
		PautaProdutoTamanho other = (PautaProdutoTamanho) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

}
