/*
 * Composite key value for a client: a one-character document type and a document number of up to
 * twenty characters. Hashing and equality run over both parts, so the persistence layer and hash
 * collections treat two keys holding the same pair as one. Both parts may be null in memory,
 * though their columns are not nullable.
 */
package br.smart.smartrepresentante.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Key of the cliente table: document type (cli_tip) plus document number (cli_inf). Pedido joins
 * on both columns by name (PED_TIP -> CLI_TIP, PED_INF -> CLI_INF), so renaming either column
 * breaks that join.
 */
@Embeddable
public class ClienteId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tipoDocumento;
	private String documento;

	public ClienteId() {
	}

	/**
	 * Fills both parts at once; the no-argument constructor, which JPA uses, leaves both null.
	 */
	public ClienteId(String tipoDocumento, String documento) {
		this.tipoDocumento = tipoDocumento;
		this.documento = documento;
	}

	@Column(name = "cli_tip", nullable = false, length = 1)
	public String getTipoDocumento() {
		return tipoDocumento;
	}

	public void setTipoDocumento(String tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

	@Column(name = "cli_inf", nullable = false, length = 20)
	public String getDocumento() {
		return documento;
	}

	public void setDocumento(String documento) {
		this.documento = documento;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Document first, then type: with both parts null the result is 31 * 31 = 961.
		result = prime * result + ((documento == null) ? 0 : documento.hashCode());
		result = prime * result + ((tipoDocumento == null) ? 0 : tipoDocumento.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof ClienteId))
			return false;
		ClienteId other = (ClienteId) obj;
		if (documento == null) {
			if (other.documento != null)
				return false;
		} else if (!documento.equals(other.documento))
			return false;
		if (tipoDocumento == null) {
			if (other.tipoDocumento != null)
				return false;
		} else if (!tipoDocumento.equals(other.tipoDocumento))
			return false;
		return true;
	}

}
