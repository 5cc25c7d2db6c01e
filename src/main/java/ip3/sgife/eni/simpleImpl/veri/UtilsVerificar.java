package ip3.sgife.eni.simpleImpl.veri;

import ip3.sgife.eni.core.veri.SignatureValidationResult;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads the verdict and message from a DSS verify response, matching elements by namespace and
 * local name.
 */
public class UtilsVerificar {

	/**
	 * Nombre del elemento en el reporte.
	 */
	public static final String RESULTMAJOR="ResultMajor";

	/**
	 * Nombre del elemento en el report de dss
	 */
	public static final String RESULTMESSAGE="ResultMessage";
	/**
	 * Namespace del reporte de afirma.
	 */
	public static final String urlDSS="http://docs.oasis-open.org/dss/v1.0/oasis-dss-core-schema-v1.0-os.xsd";
	/**
	 * Responses may use either namespace; this one is tried only when no match is found under
	 * urlDSS.
	 */
	public static final String urlDSS1="urn:oasis:names:tc:dss:1.0:core:schema";
	public static final String ERROR = "urn:afirma:dss:1.0:profile:XSS:resultmajor:InvalidSignature";
	/**
	 * Only this ResultMajor, compared ignoring case, counts as valid; any other value, including
	 * InvalidSignature, gives false.
	 */
	public static final String ACIERTO = "urn:afirma:dss:1.0:profile:XSS:resultmajor:ValidSignature"; 
	/**
	 * Metodo que se encarga de parsear el report proveniente de afirma5
	 * @param report String el informe.
	 * @return boolean : true en caso de firma correcta.
	 */
	
	public static boolean parseVerificationAfirmaReport(String report){
		// Stays false on parse errors or when no ResultMajor is found.
		boolean ret = false;

		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			// Evita la resolución de entidades externas en el informe recibido
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			
			ByteArrayInputStream bais = new ByteArrayInputStream(report.getBytes("UTF-8"));
			
			Document doc = builder.parse(bais);
			NodeList lista = doc.getElementsByTagNameNS(urlDSS, RESULTMAJOR);
			String resp = "";
			if (lista != null && lista.getLength() > 0) {
				Element el = (Element) lista.item(0);
				// Only the first match in document order is read, from its first child node.
				resp = el.getFirstChild() != null ? el.getFirstChild().getNodeValue() : "";

			} else {
				lista = doc.getElementsByTagNameNS(urlDSS1, RESULTMAJOR);
				if (lista != null && lista.getLength() > 0) {
					Element el = (Element) lista.item(0);
					resp = el.getFirstChild() != null ? el.getFirstChild().getNodeValue() : "";
				}
			}
			
			if(resp != null && resp.equalsIgnoreCase(ACIERTO)){
				ret = true;
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}


		return ret;
	}
	
	/**
	 * Obtiene el resultado de la verificación a partir del informe de afirma.
	 * @param xmlOutput los bytes del informe.
	 * @return el resultado con validez, mensaje y log del informe.
	 */
	public static SignatureValidationResult getResult(byte[] xmlOutput) {
		// The result starts invalid; on parse errors the message holds the exception text and logs
		// stay unset.
		SignatureValidationResult result = new SignatureValidationResult();

		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			// Evita la resolución de entidades externas en el informe recibido
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			
			ByteArrayInputStream bais = new ByteArrayInputStream(xmlOutput);
			
			Document doc = builder.parse(bais);
			NodeList lista = doc.getElementsByTagNameNS(urlDSS, RESULTMAJOR);
			String resp = "";
			if (lista != null && lista.getLength() > 0) {
				Element el = (Element) lista.item(0);
				resp = el.getFirstChild() != null ? el.getFirstChild().getNodeValue() : "";

			}else {
				lista = doc.getElementsByTagNameNS(urlDSS1, RESULTMAJOR);
				if (lista != null && lista.getLength() > 0) {
					Element el = (Element) lista.item(0);
					resp = el.getFirstChild() != null ? el.getFirstChild().getNodeValue() : "";
				}
				
			}
			if(resp != null && resp.equalsIgnoreCase(ACIERTO)){
				result.setValid(true);
			}
			// Reset so that a missing ResultMessage gives an empty message rather than the
			// ResultMajor text.
			resp="";
			lista = doc.getElementsByTagNameNS(urlDSS, RESULTMESSAGE);
			if (lista != null && lista.getLength() > 0) {
				Element el = (Element) lista.item(0);
				resp = el.getFirstChild() != null ? el.getFirstChild().getNodeValue() : "";

			}else {
				lista = doc.getElementsByTagNameNS(urlDSS1, RESULTMESSAGE);
				if (lista != null && lista.getLength() > 0) {
					Element el = (Element) lista.item(0);
					resp = el.getFirstChild() != null ? el.getFirstChild().getNodeValue() : "";
				}
				
			}
			result.setMessage(resp);
			result.setLogs(new String(xmlOutput, "UTF-8"));
				
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			result.setMessage(e.getMessage());
		} catch (SAXException e) {
			e.printStackTrace();
			result.setMessage(e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			result.setMessage(e.getMessage());
		}

		return result;
	}
}
