/*
 * Holds one sales report row. It has a movSeq sequence, movCol and colMun codes, a
 * vendasPorCliente count, five BigDecimal amounts, the movDoc text, several col* client text
 * fields, munNom and munEst, and two dates. The accessors store and return values without
 * formatting or checking. Rows sort in ascending order of movTot, so sorting a list puts the
 * smallest total first. The class is Serializable, so its fields travel with the object when it is
 * serialized.
 */
package br.smart.smartrepresentante.util.webservice.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RelatorioVenda implements Comparable<RelatorioVenda>, Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * movSeq, movCol and colMun have no default and stay null until set. vendasPorCliente, by
     * contrast, starts at 0.
     */
    private Integer movSeq;
    private Integer movCol;
    private Integer colMun;
    private Integer vendasPorCliente = 0;
    /**
     * movTop, movTot, movAcr, movDes and quantidade start at BigDecimal.ZERO, so two rows left at
     * their defaults compare as equal.
     */
    private BigDecimal movTop = BigDecimal.ZERO;
    private BigDecimal movTot = BigDecimal.ZERO;
    private BigDecimal movAcr = BigDecimal.ZERO;
    private BigDecimal movDes = BigDecimal.ZERO;
    private BigDecimal quantidade = BigDecimal.ZERO;
    /**
     * Every String and Date field starts null, so each getter returns null until its setter runs.
     */
    private String movDoc;
    private String colRaz;
    private String colApe;
    private String colEnd;
    private String colBai;
    private String colCep;
    private String munNom;
    private String munEst;
    private String colDdd;
    private String colFon;
    private String colDdc;
    private String colCel;
    private String colEma;
    private String colCon;
    private String colTip;
    private String colInf;
    private Date movDte;
    private Date movDtf;

    public String getColApe() {
	return colApe;
    }

    public void setColApe(String colApe) {
	this.colApe = colApe;
    }

    public String getColBai() {
	return colBai;
    }

    public void setColBai(String colBai) {
	this.colBai = colBai;
    }

    public String getColCel() {
	return colCel;
    }

    public void setColCel(String colCel) {
	this.colCel = colCel;
    }

    public String getColCep() {
	return colCep;
    }

    public void setColCep(String colCep) {
	this.colCep = colCep;
    }

    public String getColCon() {
	return colCon;
    }

    public void setColCon(String colCon) {
	this.colCon = colCon;
    }

    public String getColDdc() {
	return colDdc;
    }

    public void setColDdc(String colDdc) {
	this.colDdc = colDdc;
    }

    public String getColDdd() {
	return colDdd;
    }

    public void setColDdd(String colDdd) {
	this.colDdd = colDdd;
    }

    public String getColEma() {
	return colEma;
    }

    public void setColEma(String colEma) {
	this.colEma = colEma;
    }

    public String getColEnd() {
	return colEnd;
    }

    public void setColEnd(String colEnd) {
	this.colEnd = colEnd;
    }

    public String getColFon() {
	return colFon;
    }

    public void setColFon(String colFon) {
	this.colFon = colFon;
    }

    public Integer getColMun() {
	return colMun;
    }

    public void setColMun(Integer colMun) {
	this.colMun = colMun;
    }

    public String getColRaz() {
	return colRaz;
    }

    public void setColRaz(String colRaz) {
	this.colRaz = colRaz;
    }

    public BigDecimal getMovAcr() {
	return movAcr;
    }

    public void setMovAcr(BigDecimal movAcr) {
	this.movAcr = movAcr;
    }

    public Integer getMovCol() {
	return movCol;
    }

    public void setMovCol(Integer movCol) {
	this.movCol = movCol;
    }

    public BigDecimal getMovDes() {
	return movDes;
    }

    public void setMovDes(BigDecimal movDes) {
	this.movDes = movDes;
    }

    public String getMovDoc() {
	return movDoc;
    }

    public void setMovDoc(String movDoc) {
	this.movDoc = movDoc;
    }

    public Date getMovDte() {
	return movDte;
    }

    public void setMovDte(Date movDte) {
	this.movDte = movDte;
    }

    public Date getMovDtf() {
	return movDtf;
    }

    public void setMovDtf(Date movDtf) {
	this.movDtf = movDtf;
    }

    public Integer getMovSeq() {
	return movSeq;
    }

    public void setMovSeq(Integer movSeq) {
	this.movSeq = movSeq;
    }

    public BigDecimal getMovTop() {
	return movTop;
    }

    public void setMovTop(BigDecimal movTop) {
	this.movTop = movTop;
    }

    public BigDecimal getMovTot() {
	return movTot;
    }

    public void setMovTot(BigDecimal movTot) {
	this.movTot = movTot;
    }

    public String getMunEst() {
	return munEst;
    }

    public void setMunEst(String munEst) {
	this.munEst = munEst;
    }

    public String getMunNom() {
	return munNom;
    }

    public void setMunNom(String munNom) {
	this.munNom = munNom;
    }

    public BigDecimal getQuantidade() {
	return quantidade;
    }

    public void setQuantidade(BigDecimal quantidade) {
	this.quantidade = quantidade;
    }

    public String getColInf() {
	return colInf;
    }

    public void setColInf(String colInf) {
	this.colInf = colInf;
    }

    public String getColTip() {
	return colTip;
    }

    public void setColTip(String colTip) {
	this.colTip = colTip;
    }

    /**
     * Comes back as set, or as 0 by default; nothing in this class counts sales into it.
     */
    public Integer getVendasPorCliente() {
	return vendasPorCliente;
    }

    public void setVendasPorCliente(Integer vendasPorCliente) {
	this.vendasPorCliente = vendasPorCliente;
    }

    @Override
    public int compareTo(RelatorioVenda another) {
        if (getMovTot().compareTo(another.getMovTot()) < 0) {
            return -1;
        }
        else {
            if (getMovTot().compareTo(another.getMovTot()) > 0) {
                return 1;
            }
        }

	// Reached when neither total is smaller nor larger, that is, when the two movTot values are
	// numerically equal.
	return 0;
    }
}
