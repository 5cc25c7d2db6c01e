/*
 * Serializable bean for the chain-validation outcome: a result code and its description as text,
 * plus the failing certificate when one was set.
 */
package es.cylenia.Map2.integracion.informacion;

/**
 * Resultado de la validaci&oacute;n de la cadena de confianza de un certificado en @firma.
 */
public class ValidacionCadena implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String codigoResultado;
	private String descResultado;
	/**
	 * Null unless a failing certificate was set; the setter stores the reference passed in.
	 */
	private ErrorCertificado errorCertificado;

	public String getCodigoResultado() {
		return codigoResultado;
	}

	public void setCodigoResultado(String codigoResultado) {
		this.codigoResultado = codigoResultado;
	}

	public String getDescResultado() {
		return descResultado;
	}

	public void setDescResultado(String descResultado) {
		this.descResultado = descResultado;
	}

	public ErrorCertificado getErrorCertificado() {
		return errorCertificado;
	}

	public void setErrorCertificado(ErrorCertificado errorCertificado) {
		this.errorCertificado = errorCertificado;
	}
}
