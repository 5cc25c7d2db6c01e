/*
 * Serializable bean gathering the overall outcome of one certificate validation: resultado and
 * descripcion as text, plus the simple, chain and status results as nested beans. The nested
 * objects are stored by reference as passed to the setters, and any of them is null until set.
 */
package es.cylenia.Map2.integracion.informacion;

/**
 * Resultado de la validaci&oacute;n de un certificado en @firma: resultado, descripci&oacute;n y validaciones simple, de cadena y de estado.
 */
public class ResultadoValidacion implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as text; nothing here relates it to the codes inside the nested results.
	 */
	private String resultado;
	private String descripcion;
	private ValidacionSimple validacionSimple;
	private ValidacionCadena validacionCadena;
	private ValidacionEstado validacionEstado;

	public String getResultado() {
		return resultado;
	}

	public void setResultado(String resultado) {
		this.resultado = resultado;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public ValidacionSimple getValidacionSimple() {
		return validacionSimple;
	}

	public void setValidacionSimple(ValidacionSimple validacionSimple) {
		this.validacionSimple = validacionSimple;
	}

	public ValidacionCadena getValidacionCadena() {
		return validacionCadena;
	}

	public void setValidacionCadena(ValidacionCadena validacionCadena) {
		this.validacionCadena = validacionCadena;
	}

	public ValidacionEstado getValidacionEstado() {
		return validacionEstado;
	}

	public void setValidacionEstado(ValidacionEstado validacionEstado) {
		this.validacionEstado = validacionEstado;
	}
}
