package es.cylenia.servicio.impl;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import com.sun.xml.rpc.server.http.JAXRPCServlet;

/**
 * Servlet de entrada de los servicios SGIFE (JAX-RPC). Al iniciarse guarda en
 * {@link #rutaCAIni} la ruta del fichero de configuraci&oacute;n del servidor (par&aacute;metro de
 * inicio "rutaCAIni"), que leen el pool de conexiones, el pool de hilos y los justificantes.
 */
public class JAXRPC_Proxy_Servlet extends JAXRPCServlet {

	private static final long serialVersionUID = 1L;

	/** Nombre del par&aacute;metro de inicio con la ruta del fichero de configuraci&oacute;n. */
	public static final String PARAM_RUTA_CA_INI = "rutaCAIni";

	/** Ruta del fichero de configuraci&oacute;n del servidor. */
	public static String rutaCAIni;

	public void init(ServletConfig config) throws ServletException {
		String ruta = config.getInitParameter(PARAM_RUTA_CA_INI);
		if (ruta != null) {
			rutaCAIni = ruta;
		}
		super.init(config);
	}
}
