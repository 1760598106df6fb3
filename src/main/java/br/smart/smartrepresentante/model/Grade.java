/*
 * Holds one size grade as a plain JPA entity with property access. It has a numeric code as key, a
 * name of up to sixty characters and fourteen separate size labels of up to twenty characters
 * each. Identity and hashing rest on the code alone, so two instances with the same code are equal
 * whatever their labels.
 */
package br.smart.smartrepresentante.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Size grade, imported from the matriz (GRD_COD, GRD_NOM, GRD_G01 to GRD_G14). The fourteen labels
 * pair by suffix with Produto's gradeAtivaNN/gradeEstoqueNN and PedidoItem's PEI_Qnn slots.
 */
@Entity
@Table(name = "grade")
public class Grade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Numeric key with no generator; it must be set before the row is saved, and it alone decides
	 * equality.
	 */
	private Integer codigo;
	private String descricao;
	/**
	 * Fourteen independent fields rather than a list; nothing here requires a label to be filled,
	 * so unused slots can stay null.
	 */
	private String gradeDescricao01;
	private String gradeDescricao02;
	private String gradeDescricao03;
	private String gradeDescricao04;
	private String gradeDescricao05;
	private String gradeDescricao06;
	private String gradeDescricao07;
	private String gradeDescricao08;
	private String gradeDescricao09;
	private String gradeDescricao10;
	private String gradeDescricao11;
	private String gradeDescricao12;
	private String gradeDescricao13;
	private String gradeDescricao14;

	public Grade() {
	}

	/**
	 * Annotated on the getter, which makes JPA use property access for the whole entity, so every
	 * mapped value passes through these getters and setters.
	 */
	@Id
	@Column(name = "grd_cod")
	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}

	/**
	 * Name limited to sixty characters by the column length, while each slot label below is
	 * limited to twenty.
	 */
	@Column(name = "grd_nom", length = 60)
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Every slot getter follows this pattern. Reading slot n means calling the matching numbered
	 * getter, and a fifteenth slot would need a new field, getter, setter and grd_g15 column.
	 */
	@Column(name = "grd_g01", length = 20)
	public String getGradeDescricao01() {
		return gradeDescricao01;
	}

	public void setGradeDescricao01(String gradeDescricao01) {
		this.gradeDescricao01 = gradeDescricao01;
	}

	@Column(name = "grd_g02", length = 20)
	public String getGradeDescricao02() {
		return gradeDescricao02;
	}

	public void setGradeDescricao02(String gradeDescricao02) {
		this.gradeDescricao02 = gradeDescricao02;
	}

	@Column(name = "grd_g03", length = 20)
	public String getGradeDescricao03() {
		return gradeDescricao03;
	}

	public void setGradeDescricao03(String gradeDescricao03) {
		this.gradeDescricao03 = gradeDescricao03;
	}

	@Column(name = "grd_g04", length = 20)
	public String getGradeDescricao04() {
		return gradeDescricao04;
	}

	public void setGradeDescricao04(String gradeDescricao04) {
		this.gradeDescricao04 = gradeDescricao04;
	}

	@Column(name = "grd_g05", length = 20)
	public String getGradeDescricao05() {
		return gradeDescricao05;
	}

	public void setGradeDescricao05(String gradeDescricao05) {
		this.gradeDescricao05 = gradeDescricao05;
	}

	@Column(name = "grd_g06", length = 20)
	public String getGradeDescricao06() {
		return gradeDescricao06;
	}

	public void setGradeDescricao06(String gradeDescricao06) {
		this.gradeDescricao06 = gradeDescricao06;
	}

	@Column(name = "grd_g07", length = 20)
	public String getGradeDescricao07() {
		return gradeDescricao07;
	}

	public void setGradeDescricao07(String gradeDescricao07) {
		this.gradeDescricao07 = gradeDescricao07;
	}

	@Column(name = "grd_g08", length = 20)
	public String getGradeDescricao08() {
		return gradeDescricao08;
	}

	public void setGradeDescricao08(String gradeDescricao08) {
		this.gradeDescricao08 = gradeDescricao08;
	}

	@Column(name = "grd_g09", length = 20)
	public String getGradeDescricao09() {
		return gradeDescricao09;
	}

	public void setGradeDescricao09(String gradeDescricao09) {
		this.gradeDescricao09 = gradeDescricao09;
	}

	@Column(name = "grd_g10", length = 20)
	public String getGradeDescricao10() {
		return gradeDescricao10;
	}

	public void setGradeDescricao10(String gradeDescricao10) {
		this.gradeDescricao10 = gradeDescricao10;
	}

	@Column(name = "grd_g11", length = 20)
	public String getGradeDescricao11() {
		return gradeDescricao11;
	}

	public void setGradeDescricao11(String gradeDescricao11) {
		this.gradeDescricao11 = gradeDescricao11;
	}

	@Column(name = "grd_g12", length = 20)
	public String getGradeDescricao12() {
		return gradeDescricao12;
	}

	public void setGradeDescricao12(String gradeDescricao12) {
		this.gradeDescricao12 = gradeDescricao12;
	}

	@Column(name = "grd_g13", length = 20)
	public String getGradeDescricao13() {
		return gradeDescricao13;
	}

	public void setGradeDescricao13(String gradeDescricao13) {
		this.gradeDescricao13 = gradeDescricao13;
	}

	@Column(name = "grd_g14", length = 20)
	public String getGradeDescricao14() {
		return gradeDescricao14;
	}

	public void setGradeDescricao14(String gradeDescricao14) {
		this.gradeDescricao14 = gradeDescricao14;
	}

	/**
	 * Code only: for code 5 the result is 31 * 1 + 5 = 36, and 31 when the code is null.
	 */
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
		if (!(obj instanceof Grade))
			return false;
		Grade other = (Grade) obj;
		// Two grades with null codes are equal, so grades not yet given a code collide in hash
		// collections.
		if (codigo == null) {
			if (other.codigo != null)
				return false;
		} else if (!codigo.equals(other.codigo))
			return false;
		return true;
	}

}
