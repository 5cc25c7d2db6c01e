/*
 * Holds five string fields as a mutable bean. Each starts null and changes only through its
 * setter.
 */
package es.cylenia.servicio.CompiladoWS;

/**
 * Bean del servicio SGIFE (lado servidor), gemelo de es.cylenia.cliente.CompiladoWS.Firmante: los mismos
 * campos que lleva el mensaje SOAP.
 */
public class Firmante implements java.io.Serializable {
	private String sistema;
	private String aplicacion;
	/**
	 * The port's firmante helper puts the authentication token in usuario and sets sistema and
	 * aplicacion to the same system value. It leaves contrasenya and semilla null.
	 */
	private String usuario;
	private String contrasenya;
	private String semilla;

	public Firmante() {
	}

	public String getSistema() {
		return sistema;
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}

	public String getAplicacion() {
		return aplicacion;
	}

	public void setAplicacion(String aplicacion) {
		this.aplicacion = aplicacion;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getContrasenya() {
		return contrasenya;
	}

	public void setContrasenya(String contrasenya) {
		this.contrasenya = contrasenya;
	}

	public String getSemilla() {
		return semilla;
	}

	public void setSemilla(String semilla) {
		this.semilla = semilla;
	}
}
