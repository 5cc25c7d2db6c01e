/*
 * Serializable bean for the simple validation outcome: a result code, its description and any
 * error text, all stored as given and null until set.
 */
package es.cylenia.Map2.integracion.informacion;

/**
 * Resultado de la validaci&oacute;n simple (firma, fechas) de un certificado en @firma.
 */
public class ValidacionSimple implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String codigoResultado;
	private String descResultado;
	/**
	 * Error text held next to the code and description; setting it does not change them.
	 */
	private String excepcion;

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

	public String getExcepcion() {
		return excepcion;
	}

	public void setExcepcion(String excepcion) {
		this.excepcion = excepcion;
	}
}
