/*
 * Holds the inputs for a version-query call, an authentication block plus a string identifier, as
 * a serializable bean. The matching literal serializer builds it with the no-argument constructor
 * and fills it through the setters.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ParametrosEntradaConsultarVersiones_SGF implements Serializable {
	protected es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE autenticacion;
	/**
	 * Required on the wire: the serializer throws if this is null when writing, or missing when
	 * reading.
	 */
	protected java.lang.String idENI;

	public ParametrosEntradaConsultarVersiones_SGF() {
	}

	public ParametrosEntradaConsultarVersiones_SGF(
			es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE autenticacion, java.lang.String idENI) {
		this.autenticacion = autenticacion;
		this.idENI = idENI;
	}

	public es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE getAutenticacion() {
		return autenticacion;
	}

	public void setAutenticacion(es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE autenticacion) {
		this.autenticacion = autenticacion;
	}

	public java.lang.String getIdENI() {
		return idENI;
	}

	public void setIdENI(java.lang.String idENI) {
		this.idENI = idENI;
	}
}
