package es.cylenia.cliente.CompiladoWS;

/**
 * Holds the four members that ParametrosEntradaModificarDocumento_SGF_LiteralSerializer writes and
 * reads. That serializer requires autenticacion and identificador to be non-null when writing. The
 * two metadata members may be null, in which case they are omitted from the XML.
 */
public class ParametrosEntradaModificarDocumento_SGF implements java.io.Serializable {
	protected es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE autenticacion;
	protected java.lang.String identificador;
	protected es.cylenia.cliente.CompiladoWS.TipoMetadatos metadatosObligatorios;
	protected es.cylenia.cliente.CompiladoWS.TipoMetadatosAdicionales metadatosAdicionales;

	/**
	 * Needed by the literal serializer, which creates an empty instance and fills it through the
	 * setters.
	 */
	public ParametrosEntradaModificarDocumento_SGF() {
	}

	/**
	 * Stores the given references as they are. No member is checked for null here, so a missing
	 * autenticacion or identificador only shows up when the instance is serialized.
	 */
	public ParametrosEntradaModificarDocumento_SGF(es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE autenticacion, java.lang.String identificador,
			es.cylenia.cliente.CompiladoWS.TipoMetadatos metadatosObligatorios, es.cylenia.cliente.CompiladoWS.TipoMetadatosAdicionales metadatosAdicionales) {
		this.autenticacion = autenticacion;
		this.identificador = identificador;
		this.metadatosObligatorios = metadatosObligatorios;
		this.metadatosAdicionales = metadatosAdicionales;
	}

	/**
	 * Gets the autenticacion value for this ParametrosEntradaModificarDocumento_SGF.
	 *
	 * @return autenticacion
	 */
	public es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE getAutenticacion() {
		return autenticacion;
	}

	/**
	 * Sets the autenticacion value for this ParametrosEntradaModificarDocumento_SGF.
	 *
	 * @param autenticacion
	 */
	public void setAutenticacion(es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE autenticacion) {
		this.autenticacion = autenticacion;
	}

	/**
	 * Gets the identificador value for this ParametrosEntradaModificarDocumento_SGF.
	 *
	 * @return identificador
	 */
	public java.lang.String getIdentificador() {
		return identificador;
	}

	/**
	 * Sets the identificador value for this ParametrosEntradaModificarDocumento_SGF.
	 *
	 * @param identificador
	 */
	public void setIdentificador(java.lang.String identificador) {
		this.identificador = identificador;
	}

	/**
	 * Gets the metadatosObligatorios value for this ParametrosEntradaModificarDocumento_SGF.
	 *
	 * @return metadatosObligatorios
	 */
	public es.cylenia.cliente.CompiladoWS.TipoMetadatos getMetadatosObligatorios() {
		return metadatosObligatorios;
	}

	/**
	 * Sets the metadatosObligatorios value for this ParametrosEntradaModificarDocumento_SGF.
	 *
	 * @param metadatosObligatorios
	 */
	public void setMetadatosObligatorios(es.cylenia.cliente.CompiladoWS.TipoMetadatos metadatosObligatorios) {
		this.metadatosObligatorios = metadatosObligatorios;
	}

	/**
	 * Gets the metadatosAdicionales value for this ParametrosEntradaModificarDocumento_SGF.
	 *
	 * @return metadatosAdicionales
	 */
	public es.cylenia.cliente.CompiladoWS.TipoMetadatosAdicionales getMetadatosAdicionales() {
		return metadatosAdicionales;
	}

	/**
	 * Sets the metadatosAdicionales value for this ParametrosEntradaModificarDocumento_SGF.
	 *
	 * @param metadatosAdicionales
	 */
	public void setMetadatosAdicionales(es.cylenia.cliente.CompiladoWS.TipoMetadatosAdicionales metadatosAdicionales) {
		this.metadatosAdicionales = metadatosAdicionales;
	}

}
