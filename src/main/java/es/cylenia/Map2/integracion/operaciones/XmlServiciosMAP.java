/*
 * Builds the request messages for a remote certificate and signature validation service as XML
 * strings, and also loads a whole text file into one string. Each generator creates a DOM document
 * whose root, mensajeEntrada, holds a peticion naming the operation, a versionMsg of 1.0 and a
 * parametros block with the caller's values. It then serialises the document with
 * SIAXMLUtils.docToString. The methods are static and share no state. The generators return an
 * empty string on failure instead of throwing, and leeFichero returns null.
 */
package es.cylenia.Map2.integracion.operaciones;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.xml.utils.SIAXMLUtils;

import java.io.BufferedReader;
import java.io.FileReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Representa la clase XmlServiciosMAP donde se generan los mensajes XML necesarios para la Comunicacion MIG2
 */
public class XmlServiciosMAP {
	
	/**
	 * Lee el fichero indicado y devuelve su contenido en una sola linea, o null si esta vacio o no se puede leer
	 * @param urlFichero
	 * @return
	 */
	public static String leeFichero(String urlFichero){
		
		// The reader is opened in try-with-resources, so it is closed on every path, including the
		// early returns below.
		try(BufferedReader in = new BufferedReader(new FileReader(urlFichero))){
			String leidoAux="";
			String fichero = "";
			leidoAux = in.readLine();
			while(leidoAux != null){
				// Lines are joined with no separator, so a file with the lines ab and cd yields
				// abcd and its line breaks are lost.
				fichero += leidoAux;
				leidoAux = in.readLine();
			}
			
			// A file that is empty or holds only whitespace gives null, the same result as a read
			// failure, so callers cannot tell the two cases apart.
			if ((fichero == null) || (fichero.trim().length() <= 0)){
				return null;
			}else{
				
				return fichero.toString();
			}
	
		}
		catch(Exception e) { 
		}
		// Reached only when reading throws, because the exception is swallowed by the empty catch
		// above.
		return null;
	}
	
	/**
	 * Genera el xml de la peticion de validacion del certificado
	 * @param nivel
	 * @param idApp
	 * @param hasInfo
	 * @param bytecertificado
	 * @return
	 */
	public static String generaXmlValidaCertificado(String nivel, String idApp,boolean hasInfo, String bytecertificado){
		try{
			// This document comes from the SIAXMLUtils helper, while the other two generators
			// build theirs with a JAXP DocumentBuilder.
			Document doc=SIAXMLUtils.crearDocument();
			Element elem=doc.createElement("mensajeEntrada");
			elem.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
			elem.setAttribute("xsi:noNamespaceSchemaLocation", "..\\xsd\\validarCertificado.xsd");

			Element peticion=doc.createElement("peticion");
			// The text passed to createTextNode is a placeholder that setNodeValue replaces at
			// once, so only the value set on the next line reaches the output. Every text node in
			// this class follows the same pattern.
			Text textoPeticion=doc.createTextNode("peticion");
			textoPeticion.setNodeValue("ValidarCertificado");
			peticion.appendChild(textoPeticion);
			elem.appendChild(peticion);

			Element version=doc.createElement("versionMsg");  
			Text textoVersion=doc.createTextNode("versionMsg");
			textoVersion.setNodeValue("1.0");
			version.appendChild(textoVersion);
			elem.appendChild(version);

			Element parametros=doc.createElement("parametros");  

			Element certificado=doc.createElement("certificado");
			Text textoCertificado=doc.createTextNode("cert");
			// The certificate goes in as ordinary text, so the serialiser escapes any markup
			// characters it contains.
			textoCertificado.setNodeValue(bytecertificado);
			
			certificado.appendChild(textoCertificado);
			 
			Element aplicacion=doc.createElement("idAplicacion");
			Text textoAplicacion=doc.createTextNode("idAp");
			textoAplicacion.setNodeValue(idApp);
			
			aplicacion.appendChild(textoAplicacion);
			
			Element modo=doc.createElement("modoValidacion");
			Text textomodo=doc.createTextNode("modo");
			textomodo.setNodeValue(nivel);
			modo.appendChild(textomodo);
			
			Element info=doc.createElement("obtenerInfo");
			Text textoInfo=doc.createTextNode("obtener");
			// Concatenating with an empty string turns the boolean into the literal text true or
			// false.
			textoInfo.setNodeValue(""+hasInfo);
			
			info.appendChild(textoInfo);
			
			// The append order fixes the order of the children in the output: certificado,
			// idAplicacion, modoValidacion and then obtenerInfo.
			parametros.appendChild(certificado);
			parametros.appendChild(aplicacion);
			parametros.appendChild(modo);
			parametros.appendChild(info);
			
			elem.appendChild(parametros);
			
			doc.appendChild(elem);
			// normalize merges any adjacent text nodes before the document is serialised.
			doc.normalize(); 
			
	    	return SIAXMLUtils.docToString(doc,null);
			
		} catch (SIAException e) {
			// A serialisation failure reaches the caller only as an empty string.
			return "";
		}
	}
	
	
	/**
	 * Genera el xml de la peticion de validacion de la firma electronica
	 * @param idApp
	 * @param bytesFirma
	 * @param bytesDatos
	 * @param bytesHash
	 * @param tipo
	 * @return
	 */
	public static String generaXmlValidaFirma(String idApp,String bytesFirma,String bytesDatos, String bytesHash,String tipo){
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc=builder.newDocument();
			Element elem=doc.createElement("mensajeEntrada");
			// The namespace declarations and the schema location are written as ordinary
			// attributes on the root element.
			elem.setAttribute("xmlns", "https://afirmsws/ws/firma");
			elem.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
			elem.setAttribute("xsi:SchemaLocation", "https://localhost/allaria/xsd/mfirma/ws.xsd");

			Element peticion=doc.createElement("peticion");
			Text textoPeticion=doc.createTextNode("pet");
			textoPeticion.setNodeValue("ValidarFirma");
			peticion.appendChild(textoPeticion);
			elem.appendChild(peticion);

			Element version=doc.createElement("versionMsg");  
			Text textoVersion=doc.createTextNode("ver");
			textoVersion.setNodeValue("1.0");
			version.appendChild(textoVersion);
			elem.appendChild(version);

			Element parametros=doc.createElement("parametros");  

			Element aplicacion=doc.createElement("idAplicacion");
			Text textoAplicacion=doc.createTextNode("idAp");
			textoAplicacion.setNodeValue(idApp);
			
			aplicacion.appendChild(textoAplicacion);
			
			Element firmaElectronica=doc.createElement("firmaElectronica");
			// The signature and the data go into CDATA sections, so their content is emitted
			// without escaping. The initial data given to createCDATASection is overwritten by
			// setData.
			CDATASection textoFirma=doc.createCDATASection("modo");
			textoFirma.setData(bytesFirma);
			firmaElectronica.appendChild(textoFirma);
			
			Element datos=doc.createElement("datos");
			CDATASection textoDatos=doc.createCDATASection("dat");
			textoDatos.setData(bytesDatos);
			datos.appendChild(textoDatos);
			
			Element formatoFirma=doc.createElement("formatoFirma");
			Text textoformatoFirma=doc.createTextNode("formato");
			textoformatoFirma.setNodeValue(tipo);
			formatoFirma.appendChild(textoformatoFirma);
			
			// Child order inside parametros is idAplicacion, firmaElectronica, datos and then
			// formatoFirma.
			parametros.appendChild(aplicacion);
			parametros.appendChild(firmaElectronica);
			parametros.appendChild(datos);
			parametros.appendChild(formatoFirma);
			
			elem.appendChild(parametros);
			
			doc.appendChild(elem);
			
			try {
				return SIAXMLUtils.docToString(doc,null);

			} catch (SIAException e) {
				e.printStackTrace();
			}
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}
        // Shared fallback for both a serialisation failure and a parser configuration failure,
        // each reported only by a printed stack trace.
        return "";
		
	}
	
	/**
	 * Genera el xml de la peticion para obtener la informacion del certificado (firma electronica)
	 * @param idApp
	 * @param bytecertificado
	 * @return
	 */
	public static String generaXmlObtenerInfoCertificados(String idApp,String bytecertificado){
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc=builder.newDocument();
			Element elem=doc.createElement("mensajeEntrada");
			// Uses the same envelope as generaXmlValidaFirma, but with the validacion namespace
			// and schema location.
			elem.setAttribute("xmlns", "https://allaria/ws/validacion");
			elem.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
			elem.setAttribute("xsi:SchemaLocation", "https://localhost/allaria/xsd/mvalidacion/ws.xsd");

			Element peticion=doc.createElement("peticion");
			Text textoPeticion=doc.createTextNode("pet");
			textoPeticion.setNodeValue("ObtenerInfoCertificado");
			peticion.appendChild(textoPeticion);
			elem.appendChild(peticion);

			Element version=doc.createElement("versionMsg");  
			Text textoVersion=doc.createTextNode("ver");
			textoVersion.setNodeValue("1.0");
			version.appendChild(textoVersion);
			elem.appendChild(version);

			Element parametros=doc.createElement("parametros");  
			Element certificado=doc.createElement("certificado");
			Text textoCertificado=doc.createTextNode("cert");
			textoCertificado.setNodeValue(bytecertificado);
			
			certificado.appendChild(textoCertificado);
			 
			Element aplicacion=doc.createElement("idAplicacion");
			Text textoAplicacion=doc.createTextNode("idAp");
			textoAplicacion.setNodeValue(idApp);
			
			aplicacion.appendChild(textoAplicacion);
			
			// The certificate comes before the application id inside parametros. Both go in as
			// escaped text, with no CDATA, unlike in the signature request.
			parametros.appendChild(certificado);
			parametros.appendChild(aplicacion);
			
			elem.appendChild(parametros);
			
			doc.appendChild(elem);
			try {
				return SIAXMLUtils.docToString(doc,null);

			} catch (SIAException e) {
				e.printStackTrace();
			}
		} catch (ParserConfigurationException e1) {
			e1.printStackTrace();
		}
        return "";
		
	}
}
