package br.smart.smartrepresentante.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Quantity pack with its own prices per pauta and product (PautaProdutoPack), imported from the
 * matriz (PAK_*). The native query in GestaoPautaProdutoPack reads these columns by name and casts
 * pak_cod and pak_qtd to Integer, pak_nom, pak_ada, pak_not and the trimmed pak_msg to String, and
 * pak_dti and pak_dtf to Date.
 */
@Entity
@Table(name = "pack")
public class Pack implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * codigo and quantidade start at 0, not null: PackVO.equals compares getCodigo() == 0 and
	 * PackVO.compareTo compares quantities on the empty Pack a new PackVO holds.
	 */
	private Integer codigo = 0;
	private String descricao;
	private Integer quantidade = 0;
	private String situacao = "A";
	/**
	 * "S" or "N". PackVO calls equals("S") on both, so they start at "N" rather than null.
	 */
	private String notificacao = "N";
	private String aplicarDesconto = "N";
	private String mensagem;
	private Date dataInicial;
	private Date dataFinal;

	public Pack() {
	}

	/**
	 * Only the code is set, e.g. to look up a pack by code in a list of PackVO.
	 */
	public Pack(Integer codigo) {
		this.codigo = codigo;
	}

	@Id
	@Column(name = "pak_cod")
	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}

	@Column(name = "pak_nom", length = 60)
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "pak_qtd", nullable = false)
	public Integer getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(Integer quantidade) {
		this.quantidade = quantidade;
	}

	@Column(name = "pak_sit", nullable = false, length = 1)
	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	@Column(name = "pak_not", length = 1)
	public String getNotificacao() {
		return notificacao;
	}

	public void setNotificacao(String notificacao) {
		this.notificacao = notificacao;
	}

	/**
	 * Filled from the matriz's PAK_VDA, stored locally as pak_ada, the name the pack query reads.
	 */
	@Column(name = "pak_ada", length = 1)
	public String getAplicarDesconto() {
		return aplicarDesconto;
	}

	public void setAplicarDesconto(String aplicarDesconto) {
		this.aplicarDesconto = aplicarDesconto;
	}

	/**
	 * A text BLOB (sub_type 1), which the pack query reads as cast(pak_msg as varchar(3000)).
	 */
	@Lob
	@Column(name = "pak_msg", columnDefinition = "BLOB SUB_TYPE TEXT")
	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "pak_dti")
	public Date getDataInicial() {
		return dataInicial;
	}

	public void setDataInicial(Date dataInicial) {
		this.dataInicial = dataInicial;
	}

	/**
	 * Null means the pack has no end date.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "pak_dtf")
	public Date getDataFinal() {
		return dataFinal;
	}

	public void setDataFinal(Date dataFinal) {
		this.dataFinal = dataFinal;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((codigo == null) ? 0 : codigo.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Pack))
			return false;
		Pack other = (Pack) obj;
		if (codigo == null) {
			if (other.codigo != null)
				return false;
		} else if (!codigo.equals(other.codigo))
			return false;
		return true;
	}

}
