/*
 * Serializable bean describing one validation service entry: which kind it is, where it lives and
 * the credentials used to call it. Every field is a String stored as given and null until set.
 * Nothing here checks that the credentials match the chosen authentication type.
 */
package es.cylenia.Map2.integracion.informacion;

/**
 * Servicio de validaci&oacute;n de certificados y su orden de prioridad: identificador (S simple, IC/IUP pasarela IGAE, MWSS/MWSUP @firma con WS-Security), direcci&oacute;n, aplicaci&oacute;n y datos de autenticaci&oacute;n.
 */
public class OrdenValidacion implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Read by both getId and getIdReal, so the two always return the same value.
	 */
	private String id;
	/**
	 * Address as plain text. It is not parsed into a URL here, so a malformed value only fails
	 * where it is used.
	 */
	private String endPoint;
	private String aplicacion;
	private String tipoAutenticacion;
	/**
	 * User name and password pair, independent of the certificate fields below; either set may be
	 * filled or left null.
	 */
	private String userAutenticacion;
	private String pwdAutenticacion;
	/**
	 * The certificate reference, its password and its alias form a second set of credentials,
	 * which the bean keeps as text only.
	 */
	private String certAutenticacion;
	private String pwdCertAutenticacion;
	private String aliasCertAutenticacion;
	private String descripcionSitio;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEndPoint() {
		return endPoint;
	}

	public void setEndPoint(String endPoint) {
		this.endPoint = endPoint;
	}

	public String getAplicacion() {
		return aplicacion;
	}

	public void setAplicacion(String aplicacion) {
		this.aplicacion = aplicacion;
	}

	public String getTipoAutenticacion() {
		return tipoAutenticacion;
	}

	public void setTipoAutenticacion(String tipoAutenticacion) {
		this.tipoAutenticacion = tipoAutenticacion;
	}

	public String getUserAutenticacion() {
		return userAutenticacion;
	}

	public void setUserAutenticacion(String userAutenticacion) {
		this.userAutenticacion = userAutenticacion;
	}

	public String getPwdAutenticacion() {
		return pwdAutenticacion;
	}

	public void setPwdAutenticacion(String pwdAutenticacion) {
		this.pwdAutenticacion = pwdAutenticacion;
	}

	public String getCertAutenticacion() {
		return certAutenticacion;
	}

	public void setCertAutenticacion(String certAutenticacion) {
		this.certAutenticacion = certAutenticacion;
	}

	public String getPwdCertAutenticacion() {
		return pwdCertAutenticacion;
	}

	public void setPwdCertAutenticacion(String pwdCertAutenticacion) {
		this.pwdCertAutenticacion = pwdCertAutenticacion;
	}

	public String getAliasCertAutenticacion() {
		return aliasCertAutenticacion;
	}

	public void setAliasCertAutenticacion(String aliasCertAutenticacion) {
		this.aliasCertAutenticacion = aliasCertAutenticacion;
	}

	public String getDescripcionSitio() {
		return descripcionSitio;
	}

	public void setDescripcionSitio(String descripcionSitio) {
		this.descripcionSitio = descripcionSitio;
	}

	/**
	 * @return el identificador del tipo de servicio.
	 */
	public String getIdReal() {
		return id;
	}
}
