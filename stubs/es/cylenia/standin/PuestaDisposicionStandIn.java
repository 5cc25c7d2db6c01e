/*
 * Stand-in del servlet de "puesta a disposici&oacute;n" diferida de expedientes ENI (externo al
 * producto), al que llama ENIOracleExp.llamaServletPD (PD.URL_SERVIDOR) con idExp, version y modo:
 * hace su trabajo con el c&oacute;digo del servidor sobre su base de datos (jdbc/SgifeDS): genera el
 * ZIP del expediente con ENIOracleExp, deja la fila de bloqueo (EXP_BLOQUEOS_PD) en su estado de
 * terminado (3) con la URL de descarga y contesta "OK"; un expediente que no existe es un error. El
 * ZIP se descarga por GET en esa URL (PD.URL_BASE?idExp=...&amp;modo=...). No forma parte del producto.
 */
package es.cylenia.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import es.cylenia.comunes.BBDD.ENIOracleExp;
import es.cylenia.servicio.CompiladoWS.ResultadoPuestaDisposicionENI;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PuestaDisposicionStandIn {

	private HttpServer servidor;

	/** Peticiones recibidas (idExp, version, modo). */
	public final List<Map<String, String>> peticiones = new ArrayList<Map<String, String>>();

	/** ZIP generados, por "idExp#modo". */
	private final Map<String, byte[]> zips = new ConcurrentHashMap<String, byte[]>();

	/** Arranca el servidor en un puerto libre y devuelve la URL del servlet. */
	public String arrancar() throws IOException {
		return arrancar(0);
	}

	public String arrancar(int puerto) throws IOException {
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
		servidor.createContext("/", this::atender);
		servidor.start();
		return "http://127.0.0.1:" + servidor.getAddress().getPort() + "/sgife/PuestaDisposicion";
	}

	public void parar() {
		servidor.stop(0);
	}

	/**
	 * Atiende el servlet (con version) y la descarga del ZIP (sin version). La URL de descarga es la
	 * de la petici&oacute;n con descargaPD en lugar de PuestaDisposicion.
	 */
	public void atender(HttpExchange ex) throws IOException {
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
		byte[] b;
		if (p.get("version") == null && zips.containsKey(p.get("idExp") + "#" + p.get("modo"))) {
			b = zips.get(p.get("idExp") + "#" + p.get("modo"));
			ex.getResponseHeaders().set("Content-Type", "application/zip");
		} else if (p.get("idExp") == null || !String.valueOf(p.get("version")).matches("\\d+")
				|| !("0".equals(p.get("modo")) || "1".equals(p.get("modo")))) {
			b = "ERROR: parametros incorrectos".getBytes("UTF-8");
		} else {
			synchronized (peticiones) {
				peticiones.add(p);
			}
			String host = ex.getRequestHeaders().getFirst("Host");
			String descarga = "http://" + (host == null ? "127.0.0.1:" + servidor.getAddress().getPort() : host)
					+ ex.getRequestURI().getPath().replace("PuestaDisposicion", "descargaPD");
			b = poner(p.get("idExp"), Integer.parseInt(p.get("version")), Integer.parseInt(p.get("modo")), descarga).getBytes("UTF-8");
		}
		ex.sendResponseHeaders(200, b.length);
		ex.getResponseBody().write(b);
		ex.close();
	}

	/** El trabajo del servlet: ZIP del expediente y bloqueo terminado con la URL; "OK" o el error. */
	private String poner(String idExp, int version, int modo, String descarga) {
		try {
			ENIOracleExp o = new ENIOracleExp();
			if (!o.ExisteExpedienteByIDENI(idExp)) {
				return "ERROR: no existe el expediente " + idExp;
			}
			// la peticion deja el expediente "enviado al servidor" (2): se libera para generarlo
			bloqueo(idExp, modo, 0, null);
			ResultadoPuestaDisposicionENI r = o.puestaDisposicionENI(idExp, version, modo);
			if (r.getZIP() == null) {
				return "ERROR: no se ha generado el ZIP del expediente " + idExp;
			}
			zips.put(idExp + "#" + modo, r.getZIP());
			bloqueo(idExp, modo, 3, descarga + "?idExp=" + idExp + "&modo=" + modo);
			return "OK";
		} catch (Exception e) {
			return "ERROR: " + e.getMessage();
		}
	}

	private static void bloqueo(String idExp, int modo, int estado, String url) throws Exception {
		try (Connection c = new es.cylenia.comunes.BBDD.PoolConexiones().getDataSource().getConnection();
				PreparedStatement ps = c.prepareStatement("UPDATE EXP_BLOQUEOS_PD SET BLOQUEADO_PD = ?, URL_PD = ?, FULT_PD = SYSTIMESTAMP"
						+ " WHERE IDENI_EXP = ? AND MODO = ?")) {
			ps.setInt(1, estado);
			ps.setString(2, url);
			ps.setString(3, idExp);
			ps.setInt(4, modo);
			ps.executeUpdate();
		}
	}

	/**
	 * Uso: PuestaDisposicionStandIn [puerto]. Sirve sobre la base de datos del servidor de este
	 * proceso (la que prepara el stand-in del servicio de firma) y escribe la URL del servlet.
	 */
	public static void main(String[] args) throws Exception {
		es.cylenia.servicio.standin.ServidorFirmaStandIn.baseDatos(null);
		System.out.println(new PuestaDisposicionStandIn().arrancar(args.length > 0 ? Integer.parseInt(args[0]) : 0));
	}
}
