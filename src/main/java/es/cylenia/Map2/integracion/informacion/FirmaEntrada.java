package es.cylenia.Map2.integracion.informacion;

/**
 * Firma que se env&iacute;a a validar a @firma: firma, datos y hash en Base64.
 */
public class FirmaEntrada implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String firma;
	private String datos;
	private String hash;

	public String getFirma() {
		return firma;
	}

	public void setFirma(String firma) {
		this.firma = firma;
	}

	public String getDatos() {
		return datos;
	}

	public void setDatos(String datos) {
		this.datos = datos;
	}

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}
}
