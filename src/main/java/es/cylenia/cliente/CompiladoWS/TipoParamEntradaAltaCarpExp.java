/*
 * Serializable data holder carrying a credential, an identificadorExpediente, an
 * identificadorCarpeta and a ruta, with plain getters and setters and no validation. Unlike the
 * long folder ids in the neighbouring types, identificadorCarpeta here is a String, so it can be
 * null. A no-argument constructor leaves every field null, and a four-argument constructor assigns
 * them directly.
 */
package es.cylenia.cliente.CompiladoWS;

public class TipoParamEntradaAltaCarpExp implements java.io.Serializable {
	protected es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE credential;
	protected java.lang.String identificadorExpediente;
	protected java.lang.String identificadorCarpeta;
	protected java.lang.String ruta;

	public TipoParamEntradaAltaCarpExp() {
	}

	/**
	 * Stores all four values as given, without null checks.
	 */
	public TipoParamEntradaAltaCarpExp(
			es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE credential,
			java.lang.String identificadorExpediente,
			java.lang.String identificadorCarpeta, java.lang.String ruta) {
		this.credential = credential;
		this.identificadorExpediente = identificadorExpediente;
		this.identificadorCarpeta = identificadorCarpeta;
		this.ruta = ruta;
	}

	public es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE getCredential() {
		return credential;
	}

	public void setCredential(
			es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE credential) {
		this.credential = credential;
	}

	public java.lang.String getIdentificadorExpediente() {
		return identificadorExpediente;
	}

	public void setIdentificadorExpediente(
			java.lang.String identificadorExpediente) {
		this.identificadorExpediente = identificadorExpediente;
	}

	public java.lang.String getIdentificadorCarpeta() {
		return identificadorCarpeta;
	}

	public void setIdentificadorCarpeta(java.lang.String identificadorCarpeta) {
		this.identificadorCarpeta = identificadorCarpeta;
	}

	public java.lang.String getRuta() {
		return ruta;
	}

	public void setRuta(java.lang.String ruta) {
		this.ruta = ruta;
	}
}
