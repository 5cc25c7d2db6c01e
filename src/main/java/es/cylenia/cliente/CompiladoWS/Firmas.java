/*
 * Wraps an array of TipoFirmasElectronicas in a serializable bean; Firmas_LiteralSerializer stores
 * an empty array rather than null when no entries are read.
 */
package es.cylenia.cliente.CompiladoWS;

public class Firmas implements java.io.Serializable {
	protected TipoFirmasElectronicas[] firmas;

	public Firmas() {
	}

	public Firmas(TipoFirmasElectronicas[] firmas) {
		this.firmas = firmas;
	}

	public TipoFirmasElectronicas[] getFirmas() {
		return firmas;
	}

	public void setFirmas(TipoFirmasElectronicas[] firmas) {
		this.firmas = firmas;
	}
}
