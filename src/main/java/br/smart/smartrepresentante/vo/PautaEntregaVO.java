package br.smart.smartrepresentante.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * A delivery date of a pauta, as PautaEntregaService hands it to the screen and
 * PautaEntregaConverter writes it (pauta|prazo|descricao).
 */
public class PautaEntregaVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer pauta;
	private Date prazo;
	private String descricao;

	public PautaEntregaVO() {
	}

	/**
	 * The pauta code.
	 */
	public Integer getPauta() {
		return pauta;
	}

	public void setPauta(Integer pauta) {
		this.pauta = pauta;
	}

	/**
	 * The delivery date. Taken from the entity's key it is a java.sql.Date, whose toString is
	 * yyyy-MM-dd, the form PautaEntregaConverter parses.
	 */
	public Date getPrazo() {
		return prazo;
	}

	public void setPrazo(Date prazo) {
		this.prazo = prazo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * A selection component compares the converted value with its items through equals, so two
	 * instances for the same pauta, date and description are equal. Dates compare by getTime, so
	 * a parsed java.util.Date equals the java.sql.Date loaded from the key.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((descricao == null) ? 0 : descricao.hashCode());
		result = prime * result + ((pauta == null) ? 0 : pauta.hashCode());
		result = prime * result + ((prazo == null) ? 0 : Long.valueOf(prazo.getTime()).hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof PautaEntregaVO))
			return false;
		PautaEntregaVO other = (PautaEntregaVO) obj;
		if (descricao == null) {
			if (other.descricao != null)
				return false;
		} else if (!descricao.equals(other.descricao))
			return false;
		if (pauta == null) {
			if (other.pauta != null)
				return false;
		} else if (!pauta.equals(other.pauta))
			return false;
		if (prazo == null) {
			if (other.prazo != null)
				return false;
		} else if (other.prazo == null || prazo.getTime() != other.prazo.getTime())
			return false;
		return true;
	}

}
