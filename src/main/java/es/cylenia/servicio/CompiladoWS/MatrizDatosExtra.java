package es.cylenia.servicio.CompiladoWS;

/**
 * Bean del servicio SGIFE (lado servidor), gemelo de es.cylenia.cliente.CompiladoWS.MatrizDatosExtra: los mismos
 * campos que lleva el mensaje SOAP.
 */
public class MatrizDatosExtra implements java.io.Serializable {
	private String lista;

	public MatrizDatosExtra() {
	}

	public String getLista() {
		return lista;
	}

	public void setLista(String lista) {
		this.lista = lista;
	}
}
