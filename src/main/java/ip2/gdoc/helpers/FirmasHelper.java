/*
 * Turns a raw signature-information XML blob into a simplified <firmas> XML, renders that XML to
 * HTML with an XSL stylesheet, and reads each signature's short description back out of it.
 * getFirmas runs these steps in order. getFirmasXML builds its text by string slicing rather than
 * with an XML parser. Its result is encoded as WINDOWS-1252, matching the declaration it writes,
 * and fed to getFirmasHtml, while getDescripcionesCortas scans the same text for <DescCorta>
 * elements. Validation results, when given, are matched to signatures by array position.
 */
package ip2.gdoc.helpers;

import es.cylenia.comunes.ElResultadoValidacion;

import ip2.gdoc.core.beans.Firmas;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.core.utilidades.EncodingUtils;
import ip2.gdoc.core.utilidades.FechaUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import net.sf.saxon.TransformerFactoryImpl;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirmasHelper {

	private static final Logger log = LoggerFactory.getLogger(FirmasHelper.class);

	/**
	 * Exceptions raised while slicing are logged and replaced by a fixed <error> document rather
	 * than propagated. One example is input with no <Informacion> block: the split then returns
	 * null and firmas.length fails.
	 */
	public static String getFirmasXML(byte[] firmasOriginales, ElResultadoValidacion[] resultadosValidacion, String tipoValidacion) throws GestorDocException {
		StringBuilder strb = new StringBuilder("<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?>");
		try {
			
			// The bytes are converted to WINDOWS-1252, and escaped line feeds become real newlines
			// before any slicing, so the later role split on newline can see them.
			String estructuraFirmas = new String(EncodingUtils.getBytesConverted( firmasOriginales, "WINDOWS-1252"), "WINDOWS-1252").replaceAll("&#xA;|&#xa;", "\n");
			String strFirmas = StringUtils.substringBetween(estructuraFirmas, "<Informacion>", "</Informacion>");
			// Each chunk after splitting on the whole token "<Firma" is treated as one signature,
			// including any non-empty text before the first one; empty chunks are dropped by
			// splitByWholeSeparator. The index i later drives both <tipo> and the positional match
			// with resultadosValidacion.
			String[] firmas = StringUtils.splitByWholeSeparator(strFirmas, "<Firma");
			strb.append("<firmas>");
			strb.append("<tipoValidacion>").append(tipoValidacion).append("</tipoValidacion>");
			for (int i = 0; i < firmas.length; i++) {
				String nodoFirma = firmas[i];
				strb.append("<firma>");
				String texto = StringUtils.substringBetween(nodoFirma, "DN=\"", "\"");
				String emisor = StringUtils.substringBetween(nodoFirma, "EmisorDN=\"", "\"");
				boolean bDNIe = StringUtils.contains(emisor, "DNIE");
				
				 // A DN value can itself contain commas, so any piece without '=' is glued back
				 // onto the previous piece. Example: "CN=Doe,John,O=X" splits into
				 // ["CN=Doe","John","O=X"], and the merge turns it into ["CN=Doe, John","O=X"].
				 String[] pares = StringUtils.split(texto, ",");
				 if(pares.length > 1) {
					 for(int j=0; j<pares.length; j++) {
						 if(j > 0 && !pares[j].contains("=")) {
							pares[j-1] = pares[j-1] + ", " + pares[j];
							pares = (String[]) ArrayUtils.remove(pares, j);
							// Stepping j back after the removal makes the element that shifted
							// into slot j get checked as well.
							j--;
						 }
					 }
				 }
				 // Collects a readable summary of the subject; it is written as <DescCorta> and
				 // later returned by getDescripcionesCortas.
				 String DescCorta=""; 
				 if(pares.length > 0) {
					 // For an issuer containing "DNIE", only the values of the first and third
					 // pairs are written, joined by ", " in one <cn>, so at least three pairs are
					 // needed. Other issuers get one element per pair, and their values are joined
					 // by spaces in DescCorta.
					 if(bDNIe) {
						 strb.append("<dn>");
						 strb.append("<cn>").append(StringUtils.substringAfter(pares[0], "=")).append(", ").append(StringUtils.substringAfter(pares[2], "=")).append("</cn>");
						 strb.append("</dn>");
						 DescCorta = StringUtils.substringAfter(pares[0], "=") + ", " + StringUtils.substringAfter(pares[2], "=");
					 } else {
						 strb.append("<dn>");
						 for (String par : pares) {
							 String nodo = StringUtils.substringBefore(par, "=");
							 nodo = getNormalizedNode(nodo);
							 strb.append("<").append(nodo).append(">").append(StringUtils.substringAfter(par, "=")).append("</").append(nodo).append(">");
							 DescCorta += StringUtils.substringAfter(par, "=") + " ";
						 }
						 strb.append("</dn>");
					 }
				 }
				// The issuer DN is split on commas without re-joining; pieces lacking '=' are
				// skipped rather than merged.
				texto = StringUtils.substringBetween(nodoFirma, "EmisorDN=\"", "\"");
				pares = StringUtils.split(texto, ",");
				if (pares.length > 0) {
					strb.append("<EmisorDN>");
					for (String par : pares) {
						if(par.contains("=")) {
							String nodo = StringUtils.substringBefore(par, "=");
							nodo = getNormalizedNode(nodo);
							strb.append("<").append(nodo).append(">").append(StringUtils.substringAfter(par, "=")).append("</").append(nodo).append(">");
						}
					}
					strb.append("</EmisorDN>");
				}
				// FechaFirma and Id are written only when their attributes are found, while
				// IdCertificado and the two validity dates are always written.
				String fechaFirma = StringUtils.substringBetween(nodoFirma, "FechaFirma=\"", "\"");
				if (fechaFirma != null) {
					strb.append("<FechaFirma>").append(FechaUtils.formateafechaCET(fechaFirma)).append("</FechaFirma>");
				}
				String id = StringUtils.substringBetween(nodoFirma, "Id=\"", "\"");
				if (id != null) {
					strb.append("<Id>").append(id).append("</Id>");
				}
				strb.append("<IdCertificado>").append(StringUtils.substringBetween(nodoFirma, "IdCertificado=\"", "\"")).append("</IdCertificado>");
				// The two arrays are parallel: replaceEach swaps each entry of unicode for the
				// ascii entry at the same index, so any new pair must be added to both at the same
				// position.
				String[] unicode = {"&#xfffd;", "&#xA;", "&#xD;", "&#xd;", "Ã&#x201c;", "Ã&#xfffd;"};
				String[] ascii = {"ó", "\n", "\r", "\r", "Ó", "Í"};
				texto = StringUtils.replaceEach(StringUtils.substringBetween(nodoFirma, "Rol=\"", "\""), unicode, ascii);
				if (texto != null) {
					// StringUtils.split treats "\n##" as a set of separator characters, not one
					// token, so the role text is cut at every newline or '#', and empty pieces are
					// dropped.
					String[] nodos = StringUtils.split(texto, "\n##");
					if (nodos.length > 0) {
						strb.append("<Rol>");
						for (String nodo : nodos) {
							strb.append("<nodo>").append(nodo).append("</nodo>");
						}
						strb.append("</Rol>");
					}
				}
				strb.append("<ValidoDesde>").append(FechaUtils.formateafechaCET(StringUtils.substringBetween(nodoFirma, "ValidoDesde=\"", "\""))).append("</ValidoDesde>");
				strb.append("<ValidoHasta>").append(FechaUtils.formateafechaCET(StringUtils.substringBetween(nodoFirma, "ValidoHasta=\"", "\""))).append("</ValidoHasta>");
				// A lone signature is typed "D"; with several, each gets "DF" plus its index
				// padded to three digits, for example i=2 gives "DF002".
				strb.append("<tipo>").append(firmas.length > 1 ? "DF" + StringUtils.leftPad(String.valueOf(i), 3, '0') : "D").append("</tipo>");
				if (resultadosValidacion != null) {
					String[] validacion = {"000", "Firma Válida"}; //Codigo y descripcion
					// Per-signature validation is written only when there is exactly one result
					// per signature; a valid result keeps the default code "000".
					if (resultadosValidacion.length > 0 && resultadosValidacion.length == firmas.length) {
						if (!resultadosValidacion[i].esValido()) {
							validacion[0] = resultadosValidacion[i].obtenerCodigoInvalidez();
							validacion[1] = resultadosValidacion[i].obtenerDescripcionInvalidez();

						}

						// A 420 whose description mentions "politica de firma" is reported as code
						// "420x" with a valid message, overriding the invalid-document text
						// getMensajeValidacion gives for plain 420.
						boolean bValidacion420 = (validacion[0].equals("420") && (validacion[1].contains("politica de firma")) );
						if ( bValidacion420 )
						{
							strb.append("<codval>").append("420x").append("</codval>");
							strb.append("<desval>").append("Firma válida").append("</desval>");
						} else {
							strb.append("<codval>").append(validacion[0]).append("</codval>");
							strb.append("<desval>").append(getMensajeValidacion(validacion[0])).append("</desval>");
						}
					}
				}
				strb.append("<DescCorta>").append(DescCorta).append("</DescCorta>");
				strb.append("</firma>");
			}
			// When there are some results but fewer than signatures, they are written after all
			// signatures as document-level <validacionDocumento> entries instead.
			if (resultadosValidacion != null && resultadosValidacion.length > 0 && resultadosValidacion.length < firmas.length) {
				for (int i = 0; i < resultadosValidacion.length; i++) {
					String[] validacion = {"000", "Firmas Válidas"};
					if (!resultadosValidacion[i].esValido()) {
						validacion[0] = resultadosValidacion[i].obtenerCodigoInvalidez();
						validacion[1] = resultadosValidacion[i].obtenerDescripcionInvalidez();
					}
					strb.append("<validacionDocumento>");
					strb.append("<codval>").append(validacion[0]).append("</codval>");
					strb.append("<desval>").append(getMensajeValidacion(validacion[0])).append("</desval>");
					strb.append("</validacionDocumento>");
				}
			}
			strb.append("</firmas>");
		} catch (Exception e) {
			log.error("No se pueden obtener el xml de las firmas {}", new String(firmasOriginales), e);
			strb = new StringBuilder("<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?><error>No se pueden mostrar las firmas</error>");
		}
		return strb.toString();
	}

	/**
	 * The stylesheet is read from the classpath and compiled on every call; the HTML bytes are
	 * decoded with the platform default charset. Any failure is logged and wrapped in
	 * GestorDocException.
	 */
	public static String getFirmasHtml(byte[] firmasXML) throws GestorDocException {
		try {
			byte[] plantilla = IOUtils.toByteArray(FirmasHelper.class.getResource("/resources/visor/firmas/Firmas.xsl"));
			TransformerFactory tFactory = TransformerFactoryImpl.newInstance();
			StreamSource streamXslt = new StreamSource(new ByteArrayInputStream(plantilla));
			StreamSource streamXml = new StreamSource(new ByteArrayInputStream(firmasXML));
			ByteArrayOutputStream baosHtml = new ByteArrayOutputStream();
			StreamResult streamHtml = new StreamResult(baosHtml);

			// Estructuras para la transformacion
			Transformer transformer = tFactory.newTransformer(streamXslt);
			// Realizacion de la transformacion
			transformer.transform(streamXml, streamHtml);
			String firmas = new String(baosHtml.toByteArray());
			return firmas;
		} catch (Exception e) {
			log.error("Error al obtener las firmas HTML {}", new String(firmasXML), e); 
			throw new GestorDocException("Error al obtener las firmas HTML.", e);
		}
	}

	/**
	 * Returns one entry per <DescCorta> element in document order, or null when there is none, as
	 * substringsBetween does. Null input is turned into GestorDocException.
	 */
	public static String[] getDescripcionesCortas(String xmlFirmas) throws GestorDocException {
		try {
			if (xmlFirmas == null) {
				throw new Exception("xml de firmas nulo o vacío");
			}
			String[] descripciones = StringUtils.substringsBetween(xmlFirmas, "<DescCorta>", "</DescCorta>");
			return descripciones;
		} catch (Exception e) {
			log.error("Error al obtener las descripciones cortas {}", xmlFirmas, e);
			throw new GestorDocException("Error al obtener las descripciones cortas. ", e);
		}
	}

	private static String getNormalizedNode(String nodo) {
		if (StringUtils.isNumeric(nodo.charAt(0) + "")) {
			nodo = "Info." + nodo;
		}
		return nodo;
	}

	/**
	 * Specific codes are tested before the generic rule, so "510" gets the revoked text, while an
	 * unlisted "530" or "216" falls to the generic 5xx message. Any other code gets the
	 * cannot-validate-now message.
	 */
	private static String getMensajeValidacion(String codigo) {
		String mensaje;
		if (codigo.equals("000")) {
			mensaje = "Firma válida";
		} else if ("241".equals(codigo)) {
			mensaje = "Documento inválido - Certificado no validado";
		} else if ("420".equals(codigo)) {
			mensaje = "Documento inválido - El documento no cumple el estandar de firma. Certificado no validado";
		}
		else if ("512".equals(codigo)) {
			mensaje = "Firma válida - Certificado no validado";
		} else if ("510".equals(codigo)) {
			mensaje = "Firma válida - Certificado revocado";
		} else if ("521".equals(codigo)) {
			mensaje = "Firma válida - Certificado revocado";
		} else if ("515".equals(codigo)) {
			mensaje = "Firma válida - Certificado caducado";
		} else if ("523".equals(codigo)) {
			mensaje = "Firma válida - Certificado no validado: CRL caducada";
		} else if ("524".equals(codigo)) {
			mensaje = "Firma válida - Certificado no validado: Sin conexión a la CRL";
		} else if ("520".equals(codigo)) {
			mensaje = "Firma válida - La CRL está en periodo de gracia";
		} else if ("561".equals(codigo)) {
			mensaje = "Firma válida - Certificado no validado: Sin conexión al servidor OCSP";
		} else if ("564".equals(codigo)) {
			mensaje = "Firma válida - Estado de revocación no conocido. No se dispone de CRLs ni de respuestas OCSP";
		} else if ("900".equals(codigo)) {
			mensaje = "Certificado no validado - Sin conexión a los servicios del MAP";
		} else if ("901".equals(codigo)) {
			mensaje = "Certificado no validado - Sin conexión a los servicios del MAP";
		} else if ("902".equals(codigo)) {
			mensaje = "Firma válida - Certificado no validado";
		} else if ("905".equals(codigo)) {
			mensaje = "Certificado no válido";
		} else if ("5".equals(StringUtils.substring(codigo, 0, 1)) || "216".equals(codigo)) {
			mensaje = "Firma válida - Certificado no validado"; // Cualquier código 5xx se considera Válido
		} else {
			mensaje = "En este momento no se puede validar la información de la firma.";
		}
		return mensaje;
	}

	/**
	 * The XML is built first, since the HTML rendering and the short descriptions are both derived
	 * from it.
	 */
	public static Firmas getFirmas(byte[] firmasOriginales, ElResultadoValidacion[] resultadosValidacion, String tipoValidacion) throws GestorDocException {
		String firmasXML = getFirmasXML(firmasOriginales, resultadosValidacion, tipoValidacion);
		String firmasHTML = FirmasHelper.getFirmasHtml(firmasXML.getBytes(Charset.forName("WINDOWS-1252")));
		return new Firmas(firmasOriginales, firmasXML, firmasHTML, FirmasHelper.getDescripcionesCortas(firmasXML));
	}

}
