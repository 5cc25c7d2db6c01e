package es.cylenia.servicio.CompiladoWS;

/**
 * Bean del servicio SGIFE (lado servidor), gemelo de es.cylenia.cliente.CompiladoWS.Datos: los mismos
 * campos que lleva el mensaje SOAP.
 */
public class Datos implements java.io.Serializable {
	private String original;
	private String estructuraFirmasBase64;
	private String html;

	public Datos() {
	}

	public String getOriginal() {
		return original;
	}

	public void setOriginal(String original) {
		this.original = original;
	}

	public String getEstructuraFirmasBase64() {
		return estructuraFirmasBase64;
	}

	public void setEstructuraFirmasBase64(String estructuraFirmasBase64) {
		this.estructuraFirmasBase64 = estructuraFirmasBase64;
	}

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}
}
