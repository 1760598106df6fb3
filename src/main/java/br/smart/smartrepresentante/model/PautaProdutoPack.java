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
 * Pack price of a product in a pauta, per size position (PPP_*). The native query in
 * GestaoPautaProdutoPack reads ppp_pak, ppp_pat, ppp_pro, ppp_tam, ppp_prv and ppp_sit by name.
 */
@Entity
@Table(name = "pautaprodutopack")
public class PautaProdutoPack implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key and the three related objects are created at construction: the importer fills them
	 * through getId(), getPauta(), getProduto() and getPack().
	 */
	private PautaProdutoPackId id = new PautaProdutoPackId();
	private Pauta pauta = new Pauta();
	private Produto produto = new Produto();
	private Pack pack = new Pack();
	private BigDecimal precoVenda = BigDecimal.ZERO;
	private String situacao = "A";

	public PautaProdutoPack() {
	}

	@EmbeddedId
	@AttributeOverrides({
		@AttributeOverride(name = "chavePauta", column = @Column(name = "ppp_pat", nullable = false)),
		@AttributeOverride(name = "chaveProduto", column = @Column(name = "ppp_pro", nullable = false)),
		@AttributeOverride(name = "chavePack", column = @Column(name = "ppp_pak", nullable = false)),
		@AttributeOverride(name = "tamanho", column = @Column(name = "ppp_tam", nullable = false))})
	public PautaProdutoPackId getId() {
		return id;
	}

	public void setId(PautaProdutoPackId id) {
		this.id = id;
	}

	/**
	 * The three relations are read-only views of key columns; the key writes them. LAZY so that
	 * saving many rows does not load the related rows each time.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ppp_pat", insertable = false, updatable = false)
	public Pauta getPauta() {
		return pauta;
	}

	public void setPauta(Pauta pauta) {
		this.pauta = pauta;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ppp_pro", insertable = false, updatable = false)
	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ppp_pak", insertable = false, updatable = false)
	public Pack getPack() {
		return pack;
	}

	public void setPack(Pack pack) {
		this.pack = pack;
	}

	/**
	 * Filled from the matriz's PPP_VLR, stored as ppp_prv, the name the pack query reads.
	 * NUMERIC(18,5), so coalesce(ppp_prv, 0.0) comes back as BigDecimal.
	 */
	@Column(name = "ppp_prv", nullable = false, precision = 18, scale = 5)
	public BigDecimal getPrecoVenda() {
		return precoVenda;
	}

	public void setPrecoVenda(BigDecimal precoVenda) {
		this.precoVenda = precoVenda;
	}

	/**
	 * Only rows with "A" are offered by the pack query.
	 */
	@Column(name = "ppp_sit", nullable = false, length = 1)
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
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof PautaProdutoPack))
			return false;
		PautaProdutoPack other = (PautaProdutoPack) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

}
