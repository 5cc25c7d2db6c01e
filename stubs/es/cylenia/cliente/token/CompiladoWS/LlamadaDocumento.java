/*
 * Stand-in: cliente JAX-RPC del servicio web .NET de tokens (publictoken.asmx, operación Registrado), externo al
 * producto, escrito desde sus llamadas en es.cylenia.comunes.tokenSG.ValTokenSG. Envía la petición document/literal por
 * HTTP a la dirección configurada y lee el resultado de la respuesta.
 */
package es.cylenia.cliente.token.CompiladoWS;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/** Llamada SOAP document/literal a los servicios de tokens (espacio de nombres http://tempuri.org/). */
public final class LlamadaDocumento {

	private static final String NS = "http://tempuri.org/";

	private LlamadaDocumento() {
	}

	public static String invocar(String direccion, String operacion, String[][] campos) throws RemoteException {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><")
				.append(operacion).append(" xmlns=\"").append(NS).append("\">");
		for (String[] c : campos) {
			if (c[1] != null) {
				sb.append('<').append(c[0]).append('>').append(c[1].replace("&", "&amp;").replace("<", "&lt;"))
						.append("</").append(c[0]).append('>');
			}
		}
		sb.append("</").append(operacion).append("></soap:Body></soap:Envelope>");
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(direccion).openConnection();
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			con.setRequestProperty("SOAPAction", "\"" + NS + operacion + "\"");
			OutputStream os = con.getOutputStream();
			os.write(sb.toString().getBytes("UTF-8"));
			os.close();
			InputStream in = con.getResponseCode() >= 400 ? con.getErrorStream() : con.getInputStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) {
				baos.write(buf, 0, n);
			}
			in.close();
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			Document d = dbf.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(baos.toByteArray()));
			NodeList r = d.getElementsByTagNameNS("*", operacion + "Result");
			if (r.getLength() == 0) {
				NodeList f = d.getElementsByTagName("faultstring");
				throw new RemoteException(f.getLength() > 0 ? f.item(0).getTextContent() : "Respuesta sin " + operacion + "Result");
			}
			return r.item(0).getTextContent();
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new RemoteException("Error al llamar a " + direccion + ": " + e.getMessage(), e);
		}
	}
}
