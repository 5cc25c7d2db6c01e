/*
 * Stand-in for the Oracle Reports server (rwservlet / getemb60r.exe), an outside program that
 * runs the ".rdf" reports that ip2.comun.informes.negocio.ControladorInformes calls over HTTP
 * (URL_COMUN_INF + CLAVE_CONFIG_INF + "&report=X.rdf&desformat=..&destype=..&desname=..&P_USER=..").
 * It builds the document from the report name and the parameters it is sent: a PDF (iText), an
 * RTF or a tab-delimited text, with one line per parameter. The parameters are decoded from
 * windows-1252, the charset UtilidadesHTTP.urlEncode writes them in. With destype=file it writes the
 * document to desname on this machine, a relative desname (DIR_TEMPORAL_INF) from its own working
 * directory, so it is started in the directory the web application runs in; otherwise it returns it
 * in the response. It listens on localhost only.
 */
package oracle.reports.standin;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class ServidorInformesOracle {

	private final HttpServer servidor;

	/**
	 * Starts the stand-in on localhost.
	 * @param puerto port to listen on; 0 takes a free one
	 */
	public ServidorInformesOracle(int puerto) throws IOException {
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
		servidor.createContext("/reports/rwservlet", this::atender);
		servidor.start();
	}

	/** @return the URL_COMUN_INF value that reaches this server (ends in "?") */
	public String getUrlComun() {
		return "http://localhost:" + servidor.getAddress().getPort() + "/reports/rwservlet?";
	}

	public void parar() {
		servidor.stop(0);
	}

	private void atender(HttpExchange peticion) throws IOException {
		Map<String, String> params = new LinkedHashMap<String, String>();
		String query = peticion.getRequestURI().getRawQuery();
		if (query != null) {
			for (String par : query.split("&")) {
				if (par.length() == 0)
					continue;
				int igual = par.indexOf('=');
				String nombre = URLDecoder.decode(igual < 0 ? par : par.substring(0, igual), "windows-1252");
				String valor = igual < 0 ? "" : URLDecoder.decode(par.substring(igual + 1), "windows-1252");
				params.put(nombre, valor);
			}
		}
		String informe = params.get("report");
		if (informe == null || !informe.endsWith(".rdf")) {
			responder(peticion, 400, "text/plain", ("REP-0081: report missing or not .rdf: " + informe).getBytes("UTF-8"));
			return;
		}
		String formato = params.containsKey("desformat") ? params.get("desformat") : "pdf";
		byte[] documento;
		String tipo;
		try {
			if (formato.equalsIgnoreCase("pdf")) {
				documento = pdf(params);
				tipo = "application/pdf";
			} else if (formato.equalsIgnoreCase("rtf")) {
				documento = rtf(params);
				tipo = "application/rtf";
			} else {
				documento = delimitado(params);
				tipo = "text/plain";
			}
		} catch (Exception ex) {
			responder(peticion, 500, "text/plain", ex.toString().getBytes("UTF-8"));
			return;
		}
		if ("file".equalsIgnoreCase(params.get("destype")) && params.get("desname") != null) {
			FileOutputStream fichero = new FileOutputStream(params.get("desname"));
			try {
				fichero.write(documento);
			} finally {
				fichero.close();
			}
			responder(peticion, 200, "text/plain", ("Report " + informe + " written to " + params.get("desname")).getBytes("UTF-8"));
		} else {
			responder(peticion, 200, tipo, documento);
		}
	}

	/** Lines of the document: the report name, then every parameter but the server's own. */
	private static String[] lineas(Map<String, String> params) {
		java.util.List<String> lineas = new java.util.ArrayList<String>();
		lineas.add("Informe " + params.get("report"));
		for (Map.Entry<String, String> e : params.entrySet()) {
			String n = e.getKey();
			if (n.equals("report") || n.equals("desformat") || n.equals("destype") || n.equals("desname")
					|| n.equals("outputimageformat") || n.equals("P_AUTH_CODE"))
				continue;
			lineas.add(n + "\t" + e.getValue());
		}
		return lineas.toArray(new String[0]);
	}

	private static byte[] pdf(Map<String, String> params) throws Exception {
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		Document documento = new Document();
		PdfWriter.getInstance(documento, salida);
		documento.open();
		for (String linea : lineas(params))
			documento.add(new Paragraph(linea.replace('\t', ' ')));
		documento.close();
		return salida.toByteArray();
	}

	private static byte[] rtf(Map<String, String> params) throws IOException {
		StringBuilder rtf = new StringBuilder("{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0 Arial;}}\n");
		for (String linea : lineas(params))
			rtf.append(linea.replace("\\", "\\\\").replace("{", "\\{").replace("}", "\\}").replace("\t", " ")).append("\\par\n");
		rtf.append("}\n");
		return rtf.toString().getBytes("ISO-8859-1");
	}

	private static byte[] delimitado(Map<String, String> params) throws IOException {
		StringBuilder texto = new StringBuilder();
		for (String linea : lineas(params))
			texto.append(linea).append("\r\n");
		return texto.toString().getBytes("ISO-8859-1");
	}

	private static void responder(HttpExchange peticion, int codigo, String tipo, byte[] cuerpo) throws IOException {
		peticion.getResponseHeaders().set("Content-Type", tipo);
		peticion.sendResponseHeaders(codigo, cuerpo.length);
		OutputStream os = peticion.getResponseBody();
		os.write(cuerpo);
		os.close();
	}

	/** Runs the stand-in: java oracle.reports.standin.ServidorInformesOracle [port] */
	public static void main(String[] args) throws IOException {
		ServidorInformesOracle s = new ServidorInformesOracle(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("URL_COMUN_INF=" + s.getUrlComun());
	}
}
