/*
 * Maps one row of the `produto` table as a JPA entity. Because `@Id` sits on `getCodigo`, the
 * provider uses property access, so every mapping annotation lives on a getter and is read through
 * the getter/setter pairs. Besides identity codes, text fields and a status flag, the entity
 * carries four eagerly loaded many-to-one links. It also has fourteen numbered pairs of a
 * one-character flag (`pro_g01`…`pro_g14`) and an integer quantity (`PRO_Q01`…`PRO_Q14`). Field
 * initializers give every non-null scalar column a value, so a freshly constructed instance can be
 * inserted once `codigo`, `codigoComposto` and `descricao` are set. Equality and hashing depend
 * only on `codigo`, `codigoComposto` and `modelo`.
 */
package br.smart.smartrepresentante.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "produto")
public class Produto implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * `InvalidClassException`.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primary key with no generation strategy, so the caller must assign it before the entity is
	 * persisted.
	 */
	private Integer codigo;
	private String codigoComposto;
	private String descricao;
	private String apelido;
	private String unidadeMedida;
	/**
	 * Default for the non-null, one-character `pro_sit` column, so a new product persists without
	 * an explicit call to `setSituacao`.
	 */
	private String situacao = "A";
	private String modelo;
	/**
	 * A new Produto starts with no related objects, so it can be persisted before they are set.
	 * After loading, the provider sets whatever pro_cor, pro_grd, pro_clo or pro_gru resolve to,
	 * which may be null.
	 */
	private Cor cor;
	private Grade grade;
	/**
	 * Each of the fourteen flags starts as "N" because its `pro_gNN` column is non-null and one
	 * character long.
	 */
	private String gradeAtiva01 = "N";
	private String gradeAtiva02 = "N";
	private String gradeAtiva03 = "N";
	private String gradeAtiva04 = "N";
	private String gradeAtiva05 = "N";
	private String gradeAtiva06 = "N";
	private String gradeAtiva07 = "N";
	private String gradeAtiva08 = "N";
	private String gradeAtiva09 = "N";
	private String gradeAtiva10 = "N";
	private String gradeAtiva11 = "N";
	private String gradeAtiva12 = "N";
	private String gradeAtiva13 = "N";
	private String gradeAtiva14 = "N";
	/**
	 * Each quantity starts at 0 to satisfy its non-null `PRO_QNN` column. The type is boxed, so
	 * passing null to a setter is accepted here and only rejected by the database constraint at
	 * flush.
	 */
	private Integer gradeEstoque01 = 0;
	private Integer gradeEstoque02 = 0;
	private Integer gradeEstoque03 = 0;
	private Integer gradeEstoque04 = 0;
	private Integer gradeEstoque05 = 0;
	private Integer gradeEstoque06 = 0;
	private Integer gradeEstoque07 = 0;
	private Integer gradeEstoque08 = 0;
	private Integer gradeEstoque09 = 0;
	private Integer gradeEstoque10 = 0;
	private Integer gradeEstoque11 = 0;
	private Integer gradeEstoque12 = 0;
	private Integer gradeEstoque13 = 0;
	private Integer gradeEstoque14 = 0;
	/**
	 * Starts at 0 because `PRO_QMNP` is non-null.
	 */
	private Integer quantidadeMinimaPedido = 0;
	/**
	 * Default for the non-null, one-character `PRO_ESR` column.
	 */
	private String regraEstoque = "L";
	private Colecao colecao;
	private Grupo grupo;
	/**
	 * Stored as a plain integer column rather than an association, and it has no default, so it
	 * stays null unless set.
	 */
	private Integer subGrupo;

	@Id
	@Column(name = "pro_cod")
	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}

	/**
	 * Non-null, unique and at most 14 characters. Inserting or updating a second product with the
	 * same value fails on the unique constraint.
	 */
	@Column(name = "pro_ccp", nullable = false, length = 14, unique = true)
	public String getCodigoComposto() {
		return codigoComposto;
	}

	public void setCodigoComposto(String codigoComposto) {
		this.codigoComposto = codigoComposto;
	}

	/**
	 * Required and limited to 60 characters, so it must be set before persisting.
	 */
	@Column(name = "pro_nom", nullable = false, length = 60)
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "pro_ape", length = 15)
	public String getApelido() {
		return apelido;
	}

	public void setApelido(String apelido) {
		this.apelido = apelido;
	}
	@Column(name = "pro_und", length = 3)
	public String getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(String unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	@Column(name = "pro_sit", nullable = false, length = 1)
	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	@Column(name = "pro_mdl", length = 8)
	public String getModelo() {
		return modelo;
	}

	public void setModelo(String modelo) {
		this.modelo = modelo;
	}

	/**
	 * Eager fetching means every load of a Produto also loads its Cor. The same holds for grade,
	 * colecao and grupo, so each product read pulls in all four related rows.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "pro_cor")
	public Cor getCor() {
		return cor;
	}

	public void setCor(Cor cor) {
		this.cor = cor;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "pro_grd")
	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

	@Column(name = "pro_g01", nullable = false, length = 1)
	public String getGradeAtiva01() {
		return gradeAtiva01;
	}

	public void setGradeAtiva01(String gradeAtiva01) {
		this.gradeAtiva01 = gradeAtiva01;
	}

	@Column(name = "pro_g02", nullable = false, length = 1)
	public String getGradeAtiva02() {
		return gradeAtiva02;
	}

	public void setGradeAtiva02(String gradeAtiva02) {
		this.gradeAtiva02 = gradeAtiva02;
	}

	@Column(name = "pro_g03", nullable = false, length = 1)
	public String getGradeAtiva03() {
		return gradeAtiva03;
	}

	public void setGradeAtiva03(String gradeAtiva03) {
		this.gradeAtiva03 = gradeAtiva03;
	}

	@Column(name = "pro_g04", nullable = false, length = 1)
	public String getGradeAtiva04() {
		return gradeAtiva04;
	}

	public void setGradeAtiva04(String gradeAtiva04) {
		this.gradeAtiva04 = gradeAtiva04;
	}

	@Column(name = "pro_g05", nullable = false, length = 1)
	public String getGradeAtiva05() {
		return gradeAtiva05;
	}

	public void setGradeAtiva05(String gradeAtiva05) {
		this.gradeAtiva05 = gradeAtiva05;
	}

	@Column(name = "pro_g06", nullable = false, length = 1)
	public String getGradeAtiva06() {
		return gradeAtiva06;
	}

	public void setGradeAtiva06(String gradeAtiva06) {
		this.gradeAtiva06 = gradeAtiva06;
	}

	@Column(name = "pro_g07", nullable = false, length = 1)
	public String getGradeAtiva07() {
		return gradeAtiva07;
	}

	public void setGradeAtiva07(String gradeAtiva07) {
		this.gradeAtiva07 = gradeAtiva07;
	}

	@Column(name = "pro_g08", nullable = false, length = 1)
	public String getGradeAtiva08() {
		return gradeAtiva08;
	}

	public void setGradeAtiva08(String gradeAtiva08) {
		this.gradeAtiva08 = gradeAtiva08;
	}

	@Column(name = "pro_g09", nullable = false, length = 1)
	public String getGradeAtiva09() {
		return gradeAtiva09;
	}

	public void setGradeAtiva09(String gradeAtiva09) {
		this.gradeAtiva09 = gradeAtiva09;
	}

	@Column(name = "pro_g10", nullable = false, length = 1)
	public String getGradeAtiva10() {
		return gradeAtiva10;
	}

	public void setGradeAtiva10(String gradeAtiva10) {
		this.gradeAtiva10 = gradeAtiva10;
	}

	@Column(name = "pro_g11", nullable = false, length = 1)
	public String getGradeAtiva11() {
		return gradeAtiva11;
	}

	public void setGradeAtiva11(String gradeAtiva11) {
		this.gradeAtiva11 = gradeAtiva11;
	}

	@Column(name = "pro_g12", nullable = false, length = 1)
	public String getGradeAtiva12() {
		return gradeAtiva12;
	}

	public void setGradeAtiva12(String gradeAtiva12) {
		this.gradeAtiva12 = gradeAtiva12;
	}

	@Column(name = "pro_g13", nullable = false, length = 1)
	public String getGradeAtiva13() {
		return gradeAtiva13;
	}

	public void setGradeAtiva13(String gradeAtiva13) {
		this.gradeAtiva13 = gradeAtiva13;
	}

	@Column(name = "pro_g14", nullable = false, length = 1)
	public String getGradeAtiva14() {
		return gradeAtiva14;
	}

	public void setGradeAtiva14(String gradeAtiva14) {
		this.gradeAtiva14 = gradeAtiva14;
	}

	@Column(name = "PRO_Q01", nullable = false)
	public Integer getGradeEstoque01() {
		return gradeEstoque01;
	}

	public void setGradeEstoque01(Integer gradeEstoque01) {
		this.gradeEstoque01 = gradeEstoque01;
	}

	@Column(name = "PRO_Q02", nullable = false)
	public Integer getGradeEstoque02() {
		return gradeEstoque02;
	}

	public void setGradeEstoque02(Integer gradeEstoque02) {
		this.gradeEstoque02 = gradeEstoque02;
	}

	@Column(name = "PRO_Q03", nullable = false)
	public Integer getGradeEstoque03() {
		return gradeEstoque03;
	}

	public void setGradeEstoque03(Integer gradeEstoque03) {
		this.gradeEstoque03 = gradeEstoque03;
	}

	@Column(name = "PRO_Q04", nullable = false)
	public Integer getGradeEstoque04() {
		return gradeEstoque04;
	}

	public void setGradeEstoque04(Integer gradeEstoque04) {
		this.gradeEstoque04 = gradeEstoque04;
	}

	@Column(name = "PRO_Q05", nullable = false)
	public Integer getGradeEstoque05() {
		return gradeEstoque05;
	}

	public void setGradeEstoque05(Integer gradeEstoque05) {
		this.gradeEstoque05 = gradeEstoque05;
	}

	@Column(name = "PRO_Q06", nullable = false)
	public Integer getGradeEstoque06() {
		return gradeEstoque06;
	}

	public void setGradeEstoque06(Integer gradeEstoque06) {
		this.gradeEstoque06 = gradeEstoque06;
	}

	@Column(name = "PRO_Q07", nullable = false)
	public Integer getGradeEstoque07() {
		return gradeEstoque07;
	}

	public void setGradeEstoque07(Integer gradeEstoque07) {
		this.gradeEstoque07 = gradeEstoque07;
	}

	@Column(name = "PRO_Q08", nullable = false)
	public Integer getGradeEstoque08() {
		return gradeEstoque08;
	}

	public void setGradeEstoque08(Integer gradeEstoque08) {
		this.gradeEstoque08 = gradeEstoque08;
	}

	@Column(name = "PRO_Q09", nullable = false)
	public Integer getGradeEstoque09() {
		return gradeEstoque09;
	}

	public void setGradeEstoque09(Integer gradeEstoque09) {
		this.gradeEstoque09 = gradeEstoque09;
	}

	@Column(name = "PRO_Q10", nullable = false)
	public Integer getGradeEstoque10() {
		return gradeEstoque10;
	}

	public void setGradeEstoque10(Integer gradeEstoque10) {
		this.gradeEstoque10 = gradeEstoque10;
	}

	@Column(name = "PRO_Q11", nullable = false)
	public Integer getGradeEstoque11() {
		return gradeEstoque11;
	}

	public void setGradeEstoque11(Integer gradeEstoque11) {
		this.gradeEstoque11 = gradeEstoque11;
	}

	@Column(name = "PRO_Q12", nullable = false)
	public Integer getGradeEstoque12() {
		return gradeEstoque12;
	}

	public void setGradeEstoque12(Integer gradeEstoque12) {
		this.gradeEstoque12 = gradeEstoque12;
	}

	@Column(name = "PRO_Q13", nullable = false)
	public Integer getGradeEstoque13() {
		return gradeEstoque13;
	}

	public void setGradeEstoque13(Integer gradeEstoque13) {
		this.gradeEstoque13 = gradeEstoque13;
	}

	@Column(name = "PRO_Q14", nullable = false)
	public Integer getGradeEstoque14() {
		return gradeEstoque14;
	}

	public void setGradeEstoque14(Integer gradeEstoque14) {
		this.gradeEstoque14 = gradeEstoque14;
	}

	@Column(name = "PRO_QMNP", nullable = false)
	public Integer getQuantidadeMinimaPedido() {
		return quantidadeMinimaPedido;
	}

	public void setQuantidadeMinimaPedido(Integer quantidadeMinimaPedido) {
		this.quantidadeMinimaPedido = quantidadeMinimaPedido;
	}
	
	@Column(name = "PRO_ESR", nullable = false, length = 1)
	public String getRegraEstoque() {
		return regraEstoque;
	}

	public void setRegraEstoque(String regraEstoque) {
		this.regraEstoque = regraEstoque;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "pro_clo")
	public Colecao getColecao() {
		return colecao;
	}

	public void setColecao(Colecao colecao) {
		this.colecao = colecao;
	}
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "pro_gru")
	public Grupo getGrupo() {
		return grupo;
	}
	
	public void setGrupo(Grupo grupo){
		this.grupo = grupo;
	}

	/**
	 * Nullable is already the default; it matches the field having no initializer.
	 */
	@Column(name = "PRO_SGR", nullable = true)
	public Integer getSubGrupo(){
		return subGrupo;
	}

	public void setSubGrupo(Integer subGrupo){
		this.subGrupo = subGrupo;
	}
	/**
	 * Hashes exactly the three fields compared in `equals`, so equal products always share a hash.
	 * Example: with all three null, the result goes 1 → 31 → 961 → 29791. Because all three fields
	 * have setters, changing one while the instance sits in a hash-based collection leaves it in
	 * the wrong bucket.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((codigo == null) ? 0 : codigo.hashCode());
		result = prime * result + ((codigoComposto == null) ? 0 : codigoComposto.hashCode());
		result = prime * result + ((modelo == null) ? 0 : modelo.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Produto))
			return false;
		Produto other = (Produto) obj;
		// Each of the three fields is compared null-safely: null matches only null, otherwise
		// `equals` of the field's type decides.
		if (codigo == null) {
			if (other.codigo != null)
				return false;
		} else if (!codigo.equals(other.codigo))
			return false;
		if (codigoComposto == null) {
			if (other.codigoComposto != null)
				return false;
		} else if (!codigoComposto.equals(other.codigoComposto))
			return false;
		if (modelo == null) {
			if (other.modelo != null)
				return false;
		} else if (!modelo.equals(other.modelo))
			return false;
		return true;
	}

}
