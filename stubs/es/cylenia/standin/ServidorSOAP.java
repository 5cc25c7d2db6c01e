/*
 * Stand-in: base de los servidores SOAP externos que el servicio SGIFE llama (@firma, pasarela de
 * la IGAE, servicios de tokens): un servidor HTTP en localhost (puerto libre) que lee la
 * operaci&oacute;n y sus par&aacute;metros del sobre SOAP y contesta con lo que calcula cada
 * servidor concreto. No forma parte del producto.
 */
package es.cylenia.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class ServidorSOAP implements HttpHandler {

	private static final String NS_SOAP = "http://schemas.xmlsoap.org/soap/envelope/";

	private HttpServer servidor;

	private static final String NS_WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
	private static final String NS_WSU = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";

	/** Credenciales WS-Security exigidas (null: no se exige UsernameToken). */
	private String[] credencial;
	/** Si se exige la firma WS-Security del cuerpo. */
	private boolean firmaExigida;

	public void exigirUsuario(String usuario, String clave) {
		credencial = new String[] { usuario, clave };
	}

	public void exigirFirma() {
		firmaExigida = true;
	}

	/** Peticiones recibidas: operaci&oacute;n y par&aacute;metros. */
	public final List<String> peticiones = new ArrayList<String>();

	/**
	 * Contesta una operaci&oacute;n.
	 * 
	 * @param operacion nombre local del elemento de la operaci&oacute;n.
	 * @param parametros par&aacute;metros por nombre local, en orden.
	 * @return el valor de retorno (texto).
	 * @throws Exception se contesta con un SOAP Fault.
	 */
	protected abstract String responder(String ruta, String operacion, Map<String, String> parametros) throws Exception;

	/** Arranca el servidor en localhost y devuelve su URL base (http://127.0.0.1:puerto). */
	public String arrancar() throws IOException {
		return arrancar(0);
	}

	/** Arranca el servidor en localhost en ese puerto (0: uno libre) y devuelve su URL base. */
	public String arrancar(int puerto) throws IOException {
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
		servidor.createContext("/", this);
		servidor.start();
		return "http://127.0.0.1:" + servidor.getAddress().getPort();
	}

	public void parar() {
		if (servidor != null) {
			servidor.stop(0);
		}
	}

	public void handle(HttpExchange ex) throws IOException {
		if ("GET".equals(ex.getRequestMethod())) {
			byte[] pagina = ("<html><body>" + getClass().getSimpleName() + "</body></html>").getBytes("UTF-8");
			ex.sendResponseHeaders(200, pagina.length);
			ex.getResponseBody().write(pagina);
			ex.close();
			return;
		}
		byte[] cuerpo = leer(ex.getRequestBody());
		String respuesta;
		int estado = 200;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(cuerpo));
			comprobarSeguridad(doc);
			Element body = hijo(doc.getDocumentElement(), "Body");
			Element op = hijo(body, null);
			Map<String, String> params = new LinkedHashMap<String, String>();
			for (Node n = op.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					params.put(n.getLocalName(), n.getTextContent());
				}
			}
			synchronized (peticiones) {
				peticiones.add(op.getLocalName() + params.keySet());
			}
			String ns = op.getNamespaceURI() == null ? "" : op.getNamespaceURI();
			String valor = responder(ex.getRequestURI().getPath(), op.getLocalName(), params);
			respuesta = "<soapenv:Envelope xmlns:soapenv=\"" + NS_SOAP + "\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" "
					+ "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soapenv:Body><ns1:" + op.getLocalName()
					+ "Response xmlns:ns1=\"" + ns + "\"><ns1:" + op.getLocalName() + nombreRetorno() + " xsi:type=\"xsd:string\">"
					+ escapar(valor) + "</ns1:" + op.getLocalName() + nombreRetorno() + "></ns1:" + op.getLocalName()
					+ "Response></soapenv:Body></soapenv:Envelope>";
		} catch (Exception e) {
			// Every failure, including a failed WS-Security check, gives HTTP 500 with faultcode
			// soapenv:Server. The WS-Security codes such as FailedAuthentication or
			// InvalidSecurity appear only at the start of the faultstring, whereas WS-Security
			// defines them as the faultcode itself, in the wsse namespace.
			estado = 500;
			respuesta = "<soapenv:Envelope xmlns:soapenv=\"" + NS_SOAP + "\"><soapenv:Body><soapenv:Fault><faultcode>soapenv:Server</faultcode>"
					+ "<faultstring>" + escapar(String.valueOf(e.getMessage())) + "</faultstring></soapenv:Fault></soapenv:Body></soapenv:Envelope>";
		}
		byte[] b = respuesta.getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(estado, b.length);
		OutputStream os = ex.getResponseBody();
		os.write(b);
		os.close();
	}

	private void comprobarSeguridad(Document doc) throws Exception {
		if (credencial != null) {
			org.w3c.dom.NodeList u = doc.getElementsByTagNameNS(NS_WSSE, "Username");
			org.w3c.dom.NodeList p = doc.getElementsByTagNameNS(NS_WSSE, "Password");
			if (u.getLength() == 0 || p.getLength() == 0 || !credencial[0].equals(u.item(0).getTextContent())
					|| !credencial[1].equals(p.item(0).getTextContent())) {
				throw new SecurityException("FailedAuthentication: usuario o clave WS-Security incorrectos");
			}
		}
		if (firmaExigida) {
			org.w3c.dom.NodeList bst = doc.getElementsByTagNameNS(NS_WSSE, "BinarySecurityToken");
			org.w3c.dom.NodeList sig = doc.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "Signature");
			if (bst.getLength() == 0 || sig.getLength() == 0) {
				throw new SecurityException("InvalidSecurity: falta la firma WS-Security");
			}
			org.w3c.dom.NodeList todos = doc.getElementsByTagName("*");
			for (int i = 0; i < todos.getLength(); i++) {
				Element e = (Element) todos.item(i);
				if (e.hasAttributeNS(NS_WSU, "Id")) {
					e.setIdAttributeNS(NS_WSU, "Id", true);
				}
			}
			java.security.cert.X509Certificate cert = (java.security.cert.X509Certificate) java.security.cert.CertificateFactory
					.getInstance("X.509").generateCertificate(new ByteArrayInputStream(
							java.util.Base64.getMimeDecoder().decode(bst.item(0).getTextContent().trim())));
			javax.xml.crypto.dsig.dom.DOMValidateContext ctx = new javax.xml.crypto.dsig.dom.DOMValidateContext(cert.getPublicKey(), sig.item(0));
			ctx.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.FALSE);
			javax.xml.crypto.dsig.XMLSignature firma = javax.xml.crypto.dsig.XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(ctx);
			if (!firma.validate(ctx)) {
				StringBuilder m = new StringBuilder("FailedCheck: la firma WS-Security no es valida");
				m.append(" valor=").append(firma.getSignatureValue().validate(ctx));
				for (Object r : firma.getSignedInfo().getReferences()) {
					m.append(" ").append(((javax.xml.crypto.dsig.Reference) r).getURI()).append("=").append(((javax.xml.crypto.dsig.Reference) r).validate(ctx));
				}
				throw new SecurityException(m.toString());
			}
		}
	}

	/** Sufijo del elemento de retorno (Axis: "Return"; .NET: "Result"). */
	protected String nombreRetorno() {
		return "Return";
	}

	private static Element hijo(Element padre, String nombre) {
		for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (nombre == null || nombre.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		throw new IllegalArgumentException("Falta el elemento " + nombre);
	}

	static byte[] leer(InputStream in) throws IOException {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) {
			baos.write(buf, 0, n);
		}
		return baos.toByteArray();
	}

	static String escapar(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
