/*
 * Stand-in for the remote token / user-information SOAP service "Token" (namespace
 * http://tempuri.org/tokenc/Service1) that FRACC asks who the holder of a sign-on token is. A small
 * HTTP server on localhost answering the document/literal operations with "0#<value>" (or
 * "1#<error>"), from a list of issued tokens: properties <token>.entorno (interno, externo,
 * internowebpub, ...), <token>.login, .correo, .dni, .nombre, .ip. An unknown token is "desconocido".
 * Start: java fracc.standin.ServidorTokenStandIn [port] [tokens.properties]  (default 8181 and the
 * classpath resource fracc/standin/tokens.properties).
 * It also stands for the application-token service "PublicToken" (same namespace): registraUsuario issues a
 * new token (80 alphanumerics) and keeps it in the list (<token>.login, <token>.aplicacion), registrado answers
 * with the application a registered token stands for. The signature service's own clients (publictoken.asmx
 * Registrado; token.asmx Usuario, NombreCompleto, UsuarioEntorno, Dni) send the token first and are answered
 * from the same list.
 */
package fracc.standin;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ServidorTokenStandIn {

	private static final String NS = "http://tempuri.org/tokenc/Service1";

	private final HttpServer servidor;
	private final Properties tokens;

	public ServidorTokenStandIn(int puerto, Properties tokens) throws IOException {
		this.tokens = tokens;
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
		servidor.createContext("/", this::atender);
		servidor.start();
	}

	/** @return el puerto en el que escucha */
	public int getPuerto() {
		return servidor.getAddress().getPort();
	}

	public void parar() {
		servidor.stop(0);
	}

	private void atender(HttpExchange intercambio) throws IOException {
		byte[] respuesta;
		int estado = 200;
		String envoltorio = "http://schemas.xmlsoap.org/soap/envelope/";
		try (InputStream is = intercambio.getRequestBody()) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			is.transferTo(bos);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			Document doc = dbf.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(bos.toByteArray()));
			envoltorio = doc.getDocumentElement().getNamespaceURI();
			Element operacion = primerHijo(primerHijo(doc.getDocumentElement(), "Body"), null);
			List<String> argumentos = new ArrayList<String>();
			for (Node n = operacion.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					argumentos.add(n.getTextContent());
				}
			}
			String op = operacion.getLocalName();
			String resultado = responder(op, argumentos);
			respuesta = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + envoltorio + "\"><soap:Body><" + op
					+ "Response xmlns=\"" + NS + "\"><" + op + "Result>" + escapar(resultado) + "</" + op + "Result></" + op
					+ "Response></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		}
		catch (Exception e) {
			estado = 500;
			respuesta = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + envoltorio
					+ "\"><soap:Body><soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escapar(String.valueOf(e.getMessage()))
					+ "</faultstring></soap:Fault></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		}
		boolean soap12 = "http://www.w3.org/2003/05/soap-envelope".equals(envoltorio);
		intercambio.getResponseHeaders().set("Content-Type", (soap12 ? "application/soap+xml" : "text/xml") + "; charset=utf-8");
		intercambio.sendResponseHeaders(estado, respuesta.length);
		try (OutputStream os = intercambio.getResponseBody()) {
			os.write(respuesta);
		}
	}

	/**
	 * Las operaciones de datos del usuario reciben (usuario del servicio, token, ...); deleteToken y fechaValidez
	 * reciben (token, contraseña); las del token de aplicación, ver {@link #registrarUsuario(List)} y
	 * {@link #registrado(List)}.
	 */
	private String responder(String operacion, List<String> args) {
		boolean tokenPrimero = "deleteToken".equals(operacion) || "fechaValidez".equals(operacion);
		String token = args.size() > (tokenPrimero ? 0 : 1) ? args.get(tokenPrimero ? 0 : 1) : null;
		boolean conocido = token != null && tokens.getProperty(token + ".entorno") != null;
		switch (operacion) {
			case "usuarioEntorno":
				return "0#" + (conocido ? tokens.getProperty(token + ".entorno") : "desconocido");
			case "usuario":
				return dato(token, "login");
			case "correo":
				return dato(token, "correo");
			case "dni":
			case "dni_certificado":
				return dato(token, "dni");
			case "nombreCompleto":
				return dato(token, "nombre");
			case "ip":
				return dato(token, "ip");
			case "fechaValidez":
				return conocido ? "0#" + tokens.getProperty(token + ".validez", "") : "1#Token no valido#";
			case "deleteToken":
				if (conocido) {
					tokens.remove(token + ".entorno");
					return "0#OK";
				}
				return "1#Token no valido#";
			case "registraUsuario":
				return registrarUsuario(args);
			case "registrado":
				return registrado(args);
			// El servidor de firma pregunta por (id, tiempo, usuario del servicio, contraseña)
			case "Registrado":
				return registrado(java.util.Arrays.asList(args.get(2), args.get(3), args.get(0), args.get(1)));
			case "Usuario":
				// el usuario al que se emitio el token: el sistema de un token de aplicacion (no el usuario del servicio que lo registro)
				return dato(args.get(0), tokens.getProperty(args.get(0) + ".aplicacion") != null ? "aplicacion" : "login");
			case "NombreCompleto":
				return dato(args.get(0), "nombre");
			case "UsuarioEntorno":
				return args.isEmpty() || tokens.getProperty(args.get(0) + ".entorno") == null ? "1#Token no registrado#"
						: "0#" + tokens.getProperty(args.get(0) + ".entorno");
			case "Dni":
				return dato(args.get(0), "dni");
			default:
				return "1#Operacion " + operacion + " no disponible#";
		}
	}

	/**
	 * registraUsuario recibe (usuario del servicio, contraseña, ip, aplicación, clave del sistema): emite un token
	 * nuevo y lo guarda en la lista con el usuario que lo pide y la clave del sistema a la que representa.
	 */
	private synchronized String registrarUsuario(List<String> args) {
		if (args.size() < 5 || args.get(0).isEmpty() || args.get(4).isEmpty()) {
			return "1#Faltan datos para registrar el usuario#";
		}
		// 80 caracteres alfanuméricos, el formato que comprueba el servidor de firma
		String token = (UUID.randomUUID().toString() + UUID.randomUUID() + UUID.randomUUID()).replace("-", "").substring(0, 80);
		tokens.setProperty(token + ".login", args.get(0));
		tokens.setProperty(token + ".aplicacion", args.get(4));
		return "0#" + token;
	}

	/**
	 * registrado recibe (usuario del servicio, contraseña, token, periodo de validez): responde con la clave del
	 * sistema del token si lo registró ese mismo usuario.
	 */
	private String registrado(List<String> args) {
		String token = args.size() > 2 ? args.get(2) : "";
		String aplicacion = tokens.getProperty(token + ".aplicacion");
		if (aplicacion == null || !args.get(0).equals(tokens.getProperty(token + ".login"))) {
			return "1#Token no registrado#";
		}
		return "0#" + aplicacion;
	}

	private String dato(String token, String campo) {
		String valor = token == null ? null : tokens.getProperty(token + "." + campo);
		return valor == null ? "1#Sin dato " + campo + " para el token#" : "0#" + valor;
	}

	private static Element primerHijo(Element padre, String nombreLocal) {
		for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (nombreLocal == null || nombreLocal.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		throw new IllegalArgumentException("Falta el elemento " + nombreLocal + " en " + padre.getLocalName());
	}

	private static String escapar(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public static void main(String[] args) throws IOException {
		int puerto = args.length > 0 ? Integer.parseInt(args[0]) : 8181;
		Properties tokens = new Properties();
		if (args.length > 1) {
			try (InputStream is = new FileInputStream(args[1])) {
				tokens.load(is);
			}
		}
		else {
			try (InputStream is = ServidorTokenStandIn.class.getResourceAsStream("tokens.properties")) {
				tokens.load(is);
			}
		}
		ServidorTokenStandIn s = new ServidorTokenStandIn(puerto, tokens);
		System.out.println("Servicio Token (stand-in) en http://localhost:" + s.getPuerto() + "/token");
	}
}
