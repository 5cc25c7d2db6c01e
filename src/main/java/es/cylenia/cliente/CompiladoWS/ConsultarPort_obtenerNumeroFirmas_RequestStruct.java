/*
 * Holds the two request parameters of the signature-count call, a Firmante and a String id, as a
 * plain serializable bean. The serializer and the builder read and fill it only through these
 * accessors.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_obtenerNumeroFirmas_RequestStruct implements java.io.Serializable {

	protected Firmante firmante;
	protected java.lang.String id;

	public ConsultarPort_obtenerNumeroFirmas_RequestStruct() {
	}

	public ConsultarPort_obtenerNumeroFirmas_RequestStruct(Firmante firmante, java.lang.String id) {
		this.firmante = firmante;
		this.id = id;
	}

	public Firmante getFirmante() {
		return firmante;
	}

	public void setFirmante(Firmante param) {
		this.firmante = param;
	}

	public java.lang.String getId() {
		return id;
	}

	public void setId(java.lang.String param) {
		this.id = param;
	}
}
