/*
 * Stand-in for the @firma server's DSS verify service (DSSAfirmaVerify), which cannot be had here.
 * A plain HTTP server on localhost: it reads the DSS VerifyRequest, checks the signature for real
 * (XML signatures with the JDK through XadesSigner, CMS with BouncyCastle through CadesSigner, PDF
 * with iText) and answers a DSS VerifyResponse. Signature upgrades (ReturnUpdatedSignature) need a
 * time-stamp and revocation service and are answered with a RequesterError.
 * Start: java es.gob.afirma.standin.DSSAfirmaVerifyServer [port]  (port 0 or none: a free one)
 */
package es.gob.afirma.standin;

import es.gob.afirma.signature.cades.CadesSigner;
import es.gob.afirma.signature.xades.XadesSigner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.PdfPKCS7;
import com.itextpdf.text.pdf.PdfReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class DSSAfirmaVerifyServer {

	static final String DSS = "urn:oasis:names:tc:dss:1.0:core:schema";
	static final String VALID = "urn:afirma:dss:1.0:profile:XSS:resultmajor:ValidSignature";
	static final String INVALID = "urn:afirma:dss:1.0:profile:XSS:resultmajor:InvalidSignature";
	static final String REQUESTER_ERROR = "urn:oasis:names:tc:dss:1.0:resultmajor:RequesterError";

	private HttpServer server;

	/** Arranca en localhost; port 0 toma uno libre. */
	public DSSAfirmaVerifyServer(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::atiende);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** URL base que se pone en afirma.dss.url */
	public String getUrl() {
		return "http://localhost:" + getPort() + "/afirmaws/services";
	}

	public void stop() {
		server.stop(0);
	}

	private void atiende(HttpExchange ex) {
		try {
			InputStream is = ex.getRequestBody();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] b = new byte[8192];
			for (int n; (n = is.read(b)) > 0;) baos.write(b, 0, n);
			String resp = responde(baos.toByteArray());
			byte[] out = resp.getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().add("Content-Type", "text/xml; charset=UTF-8");
			ex.sendResponseHeaders(200, out.length);
			OutputStream os = ex.getResponseBody();
			os.write(out);
			os.close();
		} catch (Exception e) {
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception e2) {
			}
		} finally {
			ex.close();
		}
	}

	private static String texto(Document doc, String local) {
		NodeList l = doc.getElementsByTagNameNS(DSS, local);
		return l.getLength() == 0 ? null : ((Element) l.item(0)).getTextContent().trim();
	}

	/** Verifica la firma de la petición y compone la respuesta. */
	static String responde(byte[] peticion) {
		String major;
		String mensaje;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(peticion));
			if (doc.getElementsByTagNameNS(DSS, "ReturnUpdatedSignature").getLength() > 0) {
				return respuesta(REQUESTER_ERROR, "La ampliacion de firmas no esta disponible en este servidor");
			}
			String xml = texto(doc, "Base64XML");
			String firma = texto(doc, "Base64Signature");
			String datos = texto(doc, "Base64Data");
			boolean ok;
			if (firma == null && xml != null) {
				ok = new XadesSigner().verifySignature(Base64.getMimeDecoder().decode(xml));
			} else if (firma != null) {
				byte[] fb = Base64.getMimeDecoder().decode(firma);
				if (fb.length > 4 && new String(fb, 0, 4, StandardCharsets.ISO_8859_1).equals("%PDF")) {
					ok = verificaPdf(fb);
				} else {
					byte[] db = datos == null || datos.length() == 0 ? null : Base64.getMimeDecoder().decode(datos);
					ok = new CadesSigner().verifySignature(fb, db);
				}
			} else {
				return respuesta(REQUESTER_ERROR, "La peticion no contiene firma");
			}
			major = ok ? VALID : INVALID;
			mensaje = ok ? "La firma es valida" : "La firma no es valida";
		} catch (Exception e) {
			major = INVALID;
			mensaje = "La firma no es valida: " + e.getMessage();
		}
		return respuesta(major, mensaje);
	}

	private static boolean verificaPdf(byte[] pdf) throws Exception {
		AcroFields af = new PdfReader(pdf).getAcroFields();
		java.util.List<String> nombres = af.getSignatureNames();
		if (nombres.isEmpty()) return false;
		for (String n : nombres) {
			PdfPKCS7 p7 = af.verifySignature(n, "BC");
			if (!p7.verify()) return false;
		}
		return true;
	}

	private static String respuesta(String major, String mensaje) {
		return "<dss:VerifyResponse xmlns:dss=\"" + DSS + "\" Profile=\"urn:afirma:dss:1.0:profile:XSS\">"
				+ "<dss:Result><dss:ResultMajor>" + major + "</dss:ResultMajor>"
				+ "<dss:ResultMessage xml:lang=\"es\">" + mensaje.replace("&", "&amp;").replace("<", "&lt;") + "</dss:ResultMessage>"
				+ "</dss:Result></dss:VerifyResponse>";
	}

	public static void main(String[] args) throws Exception {
		java.security.Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
		DSSAfirmaVerifyServer s = new DSSAfirmaVerifyServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("DSSAfirmaVerify en " + s.getUrl());
	}
}
