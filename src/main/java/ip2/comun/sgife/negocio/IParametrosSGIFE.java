/*
 * Contract for the SGIFE connection settings that GDOCSgife is built from: user, password, system
 * and application names, two URLs, file paths, storage and download formats, a reset hook, a
 * first-attempt setup step and the server signing data.
 */
package ip2.comun.sgife.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;

public interface IParametrosSGIFE {
	void reiniciarParametros() throws ExcepcionTecnica;

	void establecerParametros(boolean primerIntento) throws ExcepcionTecnica;

	String getUsuario();

	String getContrasenna();

	String getSistema();

	String getAplicacion();

	String getUrl();

	String getUrlEni();

	String getRutap12();

	String getRutaKS();

	String getRutaCAini();

	String getFormatoAlmacenaje();

	String getFormatoDescarga();

	String getTipoAlmacenaje();

	String[] obtenerDatosFirmaServidor() throws ExcepcionTecnica;
}
