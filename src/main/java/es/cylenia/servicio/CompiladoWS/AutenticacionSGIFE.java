package es.cylenia.servicio.CompiladoWS;

/**
 * Bean del servicio SGIFE (lado servidor), gemelo de es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE: los mismos
 * campos que lleva el mensaje SOAP.
 */
public class AutenticacionSGIFE implements java.io.Serializable {
	private String sistema;
	private String token;

	public AutenticacionSGIFE() {
	}

	public AutenticacionSGIFE(String sistema, String token) {
		this.sistema = sistema;
		this.token = token;
	}

	public String getSistema() {
		return sistema;
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
