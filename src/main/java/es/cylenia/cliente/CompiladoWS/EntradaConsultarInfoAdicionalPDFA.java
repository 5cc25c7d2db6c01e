package es.cylenia.cliente.CompiladoWS;

/**
 * Serializable holder for the request values. The fields are protected so subclasses can reach
 * them. The no-argument constructor leaves both fields null until the setters fill them.
 */
public class EntradaConsultarInfoAdicionalPDFA implements java.io.Serializable {

	/* -- Atributes -- */
	protected AutenticacionSGIFE autenticacion;
	protected java.lang.String identificador;

	/* Constructor with no arguments */
	public EntradaConsultarInfoAdicionalPDFA() {
	}

	/* Constructor with all arguments */
	public EntradaConsultarInfoAdicionalPDFA(AutenticacionSGIFE autenticacion, java.lang.String identificador) {
		this.autenticacion = autenticacion;
		this.identificador = identificador;
	}

	/**
	 * Gets the autenticacion value for this EntradaConsultarInfoAdicionalPDFA.
	 * 
	 * @return autenticacion
	 */
	public AutenticacionSGIFE getAutenticacion() {
		return autenticacion;
	}

	/**
	 * Sets the autenticacion value for this EntradaConsultarInfoAdicionalPDFA.
	 * 
	 * @param autenticacion
	 */
	public void setAutenticacion(AutenticacionSGIFE autenticacion) {
		this.autenticacion = autenticacion;
	}

	/**
	 * Gets the identificador value for this EntradaConsultarInfoAdicionalPDFA.
	 * 
	 * @return identificador
	 */
	public java.lang.String getIdentificador() {
		return identificador;
	}

	/**
	 * Sets the identificador value for this EntradaConsultarInfoAdicionalPDFA.
	 * 
	 * @param identificador
	 */
	public void setIdentificador(java.lang.String identificador) {
		this.identificador = identificador;
	}
}
