/*
 * Holds the six request parameters of the synchronous PDF call as a serializable bean: a Firmante,
 * four strings (localizador, uuid, id, tipoPDF) and the almacenarPDF flag. The matching builder
 * fills the object members through these setters when they arrive as references in a SOAP message.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_obtenerPDFSincrono_RequestStruct implements java.io.Serializable {

	protected Firmante firmante;
	protected java.lang.String localizador;
	protected java.lang.String uuid;
	protected java.lang.String id;
	protected java.lang.String tipoPDF;
	/**
	 * As a primitive this flag defaults to false and can never be null, unlike the other five
	 * members.
	 */
	protected boolean almacenarPDF;

	public ConsultarPort_obtenerPDFSincrono_RequestStruct() {
	}

	/**
	 * Arguments are stored as given, with no checks, so null object members are kept.
	 */
	public ConsultarPort_obtenerPDFSincrono_RequestStruct(Firmante firmante, java.lang.String localizador, java.lang.String uuid, java.lang.String id, java.lang.String tipoPDF, boolean almacenarPDF) {
		this.firmante = firmante;
		this.localizador = localizador;
		this.uuid = uuid;
		this.id = id;
		this.tipoPDF = tipoPDF;
		this.almacenarPDF = almacenarPDF;
	}

	public Firmante getFirmante() {
		return firmante;
	}

	public void setFirmante(Firmante param) {
		this.firmante = param;
	}

	public java.lang.String getLocalizador() {
		return localizador;
	}

	public void setLocalizador(java.lang.String param) {
		this.localizador = param;
	}

	public java.lang.String getUuid() {
		return uuid;
	}

	public void setUuid(java.lang.String param) {
		this.uuid = param;
	}

	public java.lang.String getId() {
		return id;
	}

	public void setId(java.lang.String param) {
		this.id = param;
	}

	public java.lang.String getTipoPDF() {
		return tipoPDF;
	}

	public void setTipoPDF(java.lang.String param) {
		this.tipoPDF = param;
	}

	public boolean isAlmacenarPDF() {
		return almacenarPDF;
	}

	public void setAlmacenarPDF(boolean param) {
		this.almacenarPDF = param;
	}
}
