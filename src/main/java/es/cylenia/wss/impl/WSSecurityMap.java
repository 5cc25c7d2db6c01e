/*
 * Calls a certificate-validation SOAP service over plain HTTP, building the request by hand as a
 * DOM. validarCertificado places the given XML string as the text of an in0 element. It adds a
 * WS-Security header holding either a UsernameToken or a signature made with a keystore,
 * serialises the document and posts it to the order's endpoint. It returns the text of the first
 * element inside the response body's first element. The order and configuration path are fixed at
 * construction, and rutaCAIni only appears in error messages.
 */
package es.cylenia.wss.impl;

import es.cylenia.Map2.integracion.informacion.OrdenValidacion;
import es.cylenia.wss.interfaces.IWSSecurityMap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.ServiceException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.ws.security.WSConstants;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.components.crypto.CryptoFactory;
import org.apache.ws.security.message.WSSecHeader;
import org.apache.ws.security.message.WSSecSignature;
import org.apache.ws.security.message.WSSecUsernameToken;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Cliente del servicio ValidarCertificado de @firma con WS-Security: con tipo de
 * autenticaci&oacute;n "UP" a&ntilde;ade un UsernameToken (usuario y contrase&ntilde;a del orden
 * de validaci&oacute;n); con cualquier otro firma el cuerpo con el certificado del almac&eacute;n
 * indicado (fichero, contrase&ntilde;a y alias del orden de validaci&oacute;n).
 */
public class WSSecurityMap implements IWSSecurityMap {

	private static final String NS_SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String NS_SERVICIO = "http://afirmaws/services/ValidarCertificado";

	private final OrdenValidacion orden;
	private final String rutaCAIni;

	public WSSecurityMap(OrdenValidacion orden, String rutaCAIni) {
		this.orden = orden;
		this.rutaCAIni = rutaCAIni;
	}

	public String validarCertificado(String xml) throws MalformedURLException, ServiceException, RemoteException {
		// Parsed first, so a malformed endpoint raises MalformedURLException before any request is
		// built.
		URL url = new URL(orden.getEndPoint());
		byte[] peticion;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			Document doc = dbf.newDocumentBuilder().newDocument();
			Element env = doc.createElementNS(NS_SOAP, "soapenv:Envelope");
			doc.appendChild(env);
			env.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:soapenv", NS_SOAP);
			env.appendChild(doc.createElementNS(NS_SOAP, "soapenv:Header"));
			Element body = doc.createElementNS(NS_SOAP, "soapenv:Body");
			env.appendChild(body);
			Element op = doc.createElementNS(NS_SERVICIO, "ns1:validarCertificado");
			op.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:ns1", NS_SERVICIO);
			body.appendChild(op);
			// Created with no namespace, so in0 is unqualified beneath the namespaced operation
			// element.
			Element in0 = doc.createElementNS(null, "in0");
			// setTextContent makes the serialiser escape the markup, so the XML travels as text
			// inside in0, not as child elements.
			in0.setTextContent(xml);
			op.appendChild(in0);

			WSSecHeader cabecera = new WSSecHeader();
			// The security header must exist before the token or signature is built, since both
			// are added into it.
			cabecera.insertSecurityHeader(doc);
			// Any other type, including null, takes the signature branch.
			if ("UP".equalsIgnoreCase(orden.getTipoAutenticacion())) {
				WSSecUsernameToken token = new WSSecUsernameToken();
				token.setPasswordType(WSConstants.PASSWORD_TEXT);
				token.setUserInfo(orden.getUserAutenticacion(), orden.getPwdAutenticacion());
				token.build(doc, cabecera);
			} else {
				Properties p = new Properties();
				p.setProperty("org.apache.ws.security.crypto.provider", "org.apache.ws.security.components.crypto.Merlin");
				// The keystore type is chosen from the file name: one ending in .jks in any letter
				// case is read as JKS, and anything else, such as cert.p12, as PKCS12.
				p.setProperty("org.apache.ws.security.crypto.merlin.keystore.type",
						orden.getCertAutenticacion().toLowerCase().endsWith(".jks") ? "jks" : "pkcs12");
				p.setProperty("org.apache.ws.security.crypto.merlin.keystore.password", orden.getPwdCertAutenticacion());
				p.setProperty("org.apache.ws.security.crypto.merlin.file", orden.getCertAutenticacion());
				Crypto crypto = CryptoFactory.getInstance(p);
				WSSecSignature firma = new WSSecSignature();
				firma.setUserInfo(orden.getAliasCertAutenticacion(), orden.getPwdCertAutenticacion());
				// The signing certificate travels in the message as a BinarySecurityToken and is
				// referenced directly.
				firma.setKeyIdentifierType(WSConstants.BST_DIRECT_REFERENCE);
				firma.build(doc, crypto, cabecera);
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(baos));
			peticion = baos.toByteArray();
		} catch (Exception e) {
			// Any failure while composing, a bad keystore included, becomes a ServiceException
			// before a connection is opened.
			throw new ServiceException("No se pudo componer la peticion WS-Security (" + rutaCAIni + "): " + e.getMessage(), e);
		}
		try {
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			con.setRequestProperty("SOAPAction", "\"\"");
			OutputStream os = con.getOutputStream();
			os.write(peticion);
			os.close();
			// At status 400 or above the body is read from the error stream, where a SOAP fault is
			// expected. Its faultstring becomes the RemoteException message, or "HTTP" plus the
			// status when there is none.
			boolean error = con.getResponseCode() >= 400;
			InputStream in = error ? con.getErrorStream() : con.getInputStream();
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			Document resp = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(leer(in)));
			if (error) {
				NodeList fs = resp.getElementsByTagName("faultstring");
				throw new RemoteException(fs.getLength() > 0 ? fs.item(0).getTextContent() : "HTTP " + con.getResponseCode());
			}
			Element body = (Element) resp.getElementsByTagNameNS(NS_SOAP, "Body").item(0);
			// Taking the first element child skips whitespace text nodes: Body, then the operation
			// response, then its return element, whose text is the result.
			Node opResp = primerElemento(body);
			Node ret = primerElemento(opResp);
			return ret.getTextContent();
		} catch (RemoteException e) {
			// Rethrown unchanged so the fault message is not wrapped by the generic handler below.
			throw e;
		} catch (Exception e) {
			throw new RemoteException("Error en la llamada a " + url + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Throws IllegalStateException when there is no element child, which validarCertificado turns
	 * into a RemoteException.
	 */
	private static Node primerElemento(Node padre) {
		for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				return n;
			}
		}
		throw new IllegalStateException("Respuesta SOAP sin contenido");
	}

	private static byte[] leer(InputStream in) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		// Stops at -1, the end of the stream; a 4096-byte buffer never yields 0.
		while ((n = in.read(buf)) > 0) {
			baos.write(buf, 0, n);
		}
		in.close();
		return baos.toByteArray();
	}
}
