/*
 * Stand-in del servlet de "puesta a disposici&oacute;n" de expedientes ENI (externo al producto):
 * recibe por GET idExp, version y modo, apunta la petici&oacute;n y contesta "OK" si vienen los
 * tres (modo 0 o 1), o un error en otro caso, como espera ENIOracleExp.llamaServletPD. No forma
 * parte del producto.
 */
package es.cylenia.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PuestaDisposicionStandIn {

	private HttpServer servidor;

	/** Peticiones recibidas (idExp, version, modo). */
	public final List<Map<String, String>> peticiones = new ArrayList<Map<String, String>>();

	/** Arranca el servidor y devuelve la URL del servlet. */
	public String arrancar() throws IOException {
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		servidor.createContext("/", this::atender);
		servidor.start();
		return "http://127.0.0.1:" + servidor.getAddress().getPort() + "/sgife/PuestaDisposicion";
	}

	public void parar() {
		servidor.stop(0);
	}

	private void atender(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<String, String>();
		String q = ex.getRequestURI().getRawQuery();
		if (q != null) {
			for (String par : q.split("&")) {
				int i = par.indexOf('=');
				if (i > 0) {
					p.put(par.substring(0, i), URLDecoder.decode(par.substring(i + 1), "UTF-8"));
				}
			}
		}
		String respuesta;
		if (p.get("idExp") == null || !String.valueOf(p.get("version")).matches("\\d+")
				|| !("0".equals(p.get("modo")) || "1".equals(p.get("modo")))) {
			respuesta = "ERROR: parametros incorrectos";
		} else {
			synchronized (peticiones) {
				peticiones.add(p);
			}
			respuesta = "OK";
		}
		byte[] b = respuesta.getBytes("UTF-8");
		ex.sendResponseHeaders(200, b.length);
		ex.getResponseBody().write(b);
		ex.close();
	}
}
