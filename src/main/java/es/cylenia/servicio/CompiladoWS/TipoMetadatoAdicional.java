package es.cylenia.servicio.CompiladoWS;

/**
 * Bean del servicio SGIFE (lado servidor), gemelo de es.cylenia.cliente.CompiladoWS.TipoMetadatoAdicional: los mismos
 * campos que lleva el mensaje SOAP.
 */
public class TipoMetadatoAdicional implements java.io.Serializable {
	private String nombre;
	private String valor;

	public TipoMetadatoAdicional() {
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}
