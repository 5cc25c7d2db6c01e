/*
 * Holds the two strings, sistema and aplicacion, that identify a signer assignment, with plain
 * getters and setters and default Serializable behaviour.
 */
package es.mellelin.keystore.manager.model;

import java.io.Serializable;

/**
 * Clave de la asignación de firmante: sistema y aplicación.
 */
public class FirmanteAplicacionId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String sistema;
	private String aplicacion;

	public String getSistema() {
		return sistema;
	}

	public void setSistema(final String sistema) {
		this.sistema = sistema;
	}

	public String getAplicacion() {
		return aplicacion;
	}

	public void setAplicacion(final String aplicacion) {
		this.aplicacion = aplicacion;
	}
}
