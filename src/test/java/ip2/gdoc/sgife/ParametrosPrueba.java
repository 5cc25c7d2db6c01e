/*
 * Supplies the IParametrosSGIFE values for these tests. Only the base URL and the storage mode
 * vary; every other value is fixed, and the key-store paths return null.
 */
package ip2.gdoc.sgife;

import ip2.comun.sgife.negocio.IParametrosSGIFE;

/** The identity and settings the application hands to the library, pointing at the stand-in. */
public class ParametrosPrueba implements IParametrosSGIFE {

	/**
	 * Base URL of the signature service; getUrlEni appends "/eni" to it.
	 */
	final String url;
	String tipoAlmacenaje = "TODOS";

	public ParametrosPrueba(String url) {
		this.url = url;
	}

	public void reiniciarParametros() {
	}

	public void establecerParametros(boolean primerIntento) {
	}

	public String getUsuario() {
		return es.cylenia.pruebas.FirmaPruebas.TOKEN;
	}

	public String getContrasenna() {
		return "";
	}

	public String getSistema() {
		return "SIS";
	}

	public String getAplicacion() {
		return "APP";
	}

	public String getUrl() {
		return url;
	}

	public String getUrlEni() {
		return url + "/eni";
	}

	public String getRutap12() {
		return null;
	}

	public String getRutaKS() {
		return null;
	}

	public String getRutaCAini() {
		return null;
	}

	public String getFormatoAlmacenaje() {
		return "XADES-X-L";
	}

	public String getFormatoDescarga() {
		return "XADES-A";
	}

	public String getTipoAlmacenaje() {
		return tipoAlmacenaje;
	}

	/**
	 * An empty array, so no server-signing data is supplied.
	 */
	public String[] obtenerDatosFirmaServidor() {
		return new String[0];
	}
}
