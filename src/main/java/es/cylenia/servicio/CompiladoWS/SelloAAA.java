package es.cylenia.servicio.CompiladoWS;

/**
 * Bean del servicio SGIFE (lado servidor), gemelo de es.cylenia.cliente.CompiladoWS.SelloAAA: los mismos
 * campos que lleva el mensaje SOAP.
 */
public class SelloAAA implements java.io.Serializable {
	private String idSello;
	private String descripcion;

	public SelloAAA() {
	}

	public SelloAAA(String idSello, String descripcion) {
		this.idSello = idSello;
		this.descripcion = descripcion;
	}

	public String getIdSello() {
		return idSello;
	}

	public void setIdSello(String idSello) {
		this.idSello = idSello;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
