/*
 * Serializable data holder carrying a credential, an identificadorExpediente, a numeric
 * identificadorCarpetaPadre, a nombreCarpeta and a ruta, with plain getters and setters and no
 * validation. TipoParamEntradaAltaCarpCarp_LiteralSerializer builds and reads these objects. It
 * requires credential and identificadorExpediente to be non-null and omits nombreCarpeta and ruta
 * from the XML when they are null.
 */
package es.cylenia.cliente.CompiladoWS;

public class TipoParamEntradaAltaCarpCarp implements java.io.Serializable {
	protected es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE credential;
	protected java.lang.String identificadorExpediente;
	/**
	 * A primitive long, so it defaults to 0 and is always written by the serializer, even when
	 * never set.
	 */
	protected long identificadorCarpetaPadre;
	protected java.lang.String nombreCarpeta;
	protected java.lang.String ruta;

	/**
	 * The no-argument constructor leaves every reference field null. The deserializer uses it and
	 * then fills the fields through the setters.
	 */
	public TipoParamEntradaAltaCarpCarp() {
	}

	/**
	 * Stores all five values as given, without null checks.
	 */
	public TipoParamEntradaAltaCarpCarp(
			es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE credential,
			java.lang.String identificadorExpediente,
			long identificadorCarpetaPadre, java.lang.String nombreCarpeta,
			java.lang.String ruta) {
		this.credential = credential;
		this.identificadorExpediente = identificadorExpediente;
		this.identificadorCarpetaPadre = identificadorCarpetaPadre;
		this.nombreCarpeta = nombreCarpeta;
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

	public long getIdentificadorCarpetaPadre() {
		return identificadorCarpetaPadre;
	}

	public void setIdentificadorCarpetaPadre(long identificadorCarpetaPadre) {
		this.identificadorCarpetaPadre = identificadorCarpetaPadre;
	}

	public java.lang.String getNombreCarpeta() {
		return nombreCarpeta;
	}

	public void setNombreCarpeta(java.lang.String nombreCarpeta) {
		this.nombreCarpeta = nombreCarpeta;
	}

	public java.lang.String getRuta() {
		return ruta;
	}

	public void setRuta(java.lang.String ruta) {
		this.ruta = ruta;
	}
}
