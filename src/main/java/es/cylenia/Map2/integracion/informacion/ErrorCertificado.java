/*
 * Plain serializable bean for one certificate that failed chain validation: its identifier
 * together with the simple and status validation results for it. ValidacionCadena holds one
 * through errorCertificado.
 */
package es.cylenia.Map2.integracion.informacion;

/**
 * Certificado de la cadena que no ha pasado la validaci&oacute;n en @firma.
 */
public class ErrorCertificado implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as given, with no format check. Every field stays null until its setter is called.
	 */
	private String idCertificado;
	private ValidacionEstado validacionEstado;
	private ValidacionSimple validacionSimple;

	public String getIdCertificado() {
		return idCertificado;
	}

	public void setIdCertificado(String idCertificado) {
		this.idCertificado = idCertificado;
	}

	public ValidacionEstado getValidacionEstado() {
		return validacionEstado;
	}

	public void setValidacionEstado(ValidacionEstado validacionEstado) {
		this.validacionEstado = validacionEstado;
	}

	public ValidacionSimple getValidacionSimple() {
		return validacionSimple;
	}

	public void setValidacionSimple(ValidacionSimple validacionSimple) {
		this.validacionSimple = validacionSimple;
	}
}
