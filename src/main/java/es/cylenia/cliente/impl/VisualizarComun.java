/*
 * Shows the signatures of a document in two ways: computed locally from XML Signature or PKCS#7
 * data, or fetched from the signature service's visualization port. The local path parses the
 * signed data, takes each signer's certificate and signing time, and writes one Firma element per
 * signer under an Informacion root, or a flat numbered table for the P7 info methods; transformar
 * can then turn that XML into HTML with an XSLT sheet. The service path sends each call with a
 * Firmante built from the shared Identidad and accepts a reply only when its TresultadoHolder
 * carries code "000". establecerURLServicio changes the stub's endpoint for every later remote
 * call. Failures become SIAException codes, which most public methods wrap in GenericException.
 */
package es.cylenia.cliente.impl;

import es.cylenia.cliente.Identidad;
import es.cylenia.cliente.CompiladoWS.CosasAFirmar;
import es.cylenia.cliente.CompiladoWS.Datos;
import es.cylenia.cliente.CompiladoWS.DatosUUID;
import es.cylenia.cliente.CompiladoWS.Documento;
import es.cylenia.cliente.CompiladoWS.Firmante;
import es.cylenia.cliente.CompiladoWS.InfoOriginal;
import es.cylenia.cliente.CompiladoWS.ServiciosFirma_Impl;
import es.cylenia.cliente.CompiladoWS.Tresultado;
import es.cylenia.cliente.CompiladoWS.Uuid;
import es.cylenia.cliente.CompiladoWS.VisualizarPort_Stub;
import es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder;
import es.cylenia.comunes.Comprimir;
import es.cylenia.comunes.GenericException;
import es.cylenia.comunes.P7XML;
import es.cylenia.comunes.UtilVisualizar;
import es.cylenia.comunes.VisualizacionInfo;
import es.cylenia.comunes.XMLInfoP7;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.rmi.RemoteException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.security.auth.x500.X500Principal;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.Stub;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.asn1.cms.Time;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Visualizaci&oacute;n de firmas: la estructura de firmas de un documento en XML o HTML y su
 * contenido original, calculados en el cliente (XML Signature y PKCS#7) o pedidos al servicio de
 * visualizaci&oacute;n (por id o enviando el documento).
 */
public class VisualizarComun {

	/**
	 * Resolved relative to this class's package by getResourceAsStream, so the sheet must sit
	 * beside the class on the classpath.
	 */
	private static final String HOJA_POR_DEFECTO = "VisualizarFirmas.xsl";
	/**
	 * Root element of every structure built by nuevo, for both XML Signature and PKCS#7 input.
	 */
	private static final String RAIZ_FIRMAS = "Informacion";
	private static final Map<String, String> NOMBRES = Collections.singletonMap("2.5.4.5", "SERIALNUMBER");

	private transient VisualizarPort_Stub proxy;
	/**
	 * Starts empty, so every service call fails with code 110 in firmante() until a constructor
	 * that takes an identity replaces it.
	 */
	private transient Identidad identidad = new Identidad();

	/**
	 * Constructor vac&iacute;o.
	 */
	public VisualizarComun() {
		// The stub is created here and shared by every remote call of this instance.
		proxy = (VisualizarPort_Stub) new ServiciosFirma_Impl().getVisualizarSPort();
	}

	/**
	 * Constructor que indica la identidad.
	 */
	public VisualizarComun(String _usuario, String _contra, String _sistema, String _aplicacion) {
		// The no-argument constructor runs first to create the proxy; only then is the empty
		// identity replaced.
		this();
		identidad = new Identidad(_usuario, _contra, _sistema, _aplicacion);
	}

	/**
	 * Constructor que indica la identidad y la ruta del fichero de trazas.
	 */
	public VisualizarComun(String _usuario, String _contra, String _sistema, String _aplicacion, String rutaLogFinal) {
		this(_usuario, _contra, _sistema, _aplicacion);
		if (rutaLogFinal != null) {
			// A process-wide system property, so it also affects other instances in the same JVM;
			// a null path leaves any earlier value in place.
			System.setProperty("SIALogFile", rutaLogFinal);
		}
	}

	/**
	 * Establece la URL del servicio de visualizaci&oacute;n.
	 * 
	 * @param url URL base del servicio
	 */
	public void establecerURLServicio(String url) {
		// The suffix is appended as given, so a base "B" becomes "B/visualizar"; a base ending in
		// a slash would produce a double slash.
		proxy._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, url + "/visualizar");
	}

	// ------------------------------------------------------------------ en el cliente

	/**
	 * Estructura de firmas de un documento XML Signature, en XML.
	 */
	public byte[] obtenerXmlFirmas(byte[] xmlSignature) throws GenericException {
		// Passing null for both validation arguments makes firma() leave out the
		// ValidacionEstadoFirma element.
		return xmlFirmas(xmlSignature, null, null);
	}

	/**
	 * Igual que obtenerXmlFirmas, con el resultado de la validaci&oacute;n que se indica.
	 * 
	 * @param xmlSignature documento firmado
	 * @param rutaP12 almac&eacute;n del cliente (no se usa al componer la estructura)
	 * @param valida si la firma es v&aacute;lida
	 * @param textoValidacion texto del resultado de la validaci&oacute;n
	 * @param rutaCAIni fichero de CAs (no se usa al componer la estructura)
	 */
	public byte[] obtenerXmlFirmasMap(byte[] xmlSignature, String rutaP12, Boolean valida, String textoValidacion,
			String rutaCAIni) throws GenericException {
		return xmlFirmas(xmlSignature, valida, textoValidacion);
	}

	public byte[] obtenerHtmlFirmas(byte[] xmlSignature) throws GenericException {
		// If the bundled sheet can't be read, the null it returns makes transformar fail with code
		// 104.
		return obtenerHtmlFirmas(xmlSignature, obtenerHojaEstiloPorDefecto());
	}

	/**
	 * Estructura de firmas en HTML, con la hoja de estilo XSLT que se pasa (su texto).
	 */
	public byte[] obtenerHtmlFirmas(byte[] xmlSignature, String xslt) throws GenericException {
		return transformar(obtenerXmlFirmas(xmlSignature), xslt);
	}

	public byte[] obtenerHtmlFirmasMap(byte[] xmlSignature, String rutaP12, String rutaCAIni) throws GenericException {
		// The validation arguments are null here, so the HTML carries no validation result.
		return transformar(obtenerXmlFirmasMap(xmlSignature, rutaP12, null, null, rutaCAIni), obtenerHojaEstiloPorDefecto());
	}

	/**
	 * Texto de la hoja de estilo con la que se pasan a HTML las estructuras de firmas.
	 */
	public String obtenerHojaEstiloPorDefecto() {
		try {
			InputStream in = VisualizarComun.class.getResourceAsStream(HOJA_POR_DEFECTO);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// Copies in 4096-byte chunks until read returns -1 at end of stream.
			while ((n = in.read(buf)) > 0) {
				bos.write(buf, 0, n);
			}
			in.close();
			return new String(bos.toByteArray(), "UTF-8");
		} catch (Exception e) {
			SIALogger.println(1, "No se pudo leer la hoja de estilo por defecto: " + e.getMessage());
			return null;
		}
	}

	/**
	 * Contenido firmado de un documento XML Signature (o de un no XML envuelto).
	 */
	public VisualizacionInfo obtenerContenidoXmlSignature(byte[] xmlSignature) throws GenericException {
		try {
			// The returned map is read by the keys DOC (content bytes) and NOMBRE (title); the
			// identity's system and user are passed even when the identity is empty.
			HashMap m = UtilVisualizar.extraerDocumentoOriginal(null, false, "", xmlSignature, identidad.obtenerSistema(),
					identidad.obtenerUsuario());
			byte[] doc = (byte[]) m.get("DOC");
			VisualizacionInfo info = new VisualizacionInfo();
			info.setContenido(doc);
			info.setTitulo((String) m.get("NOMBRE"));
			// Any type that P7XML recognises as other than NO_XML is labelled text/xml; a null
			// content falls back to application/octet-stream.
			info.setMime(doc != null && P7XML.tipoDocumento(doc) != P7XML.NO_XML ? "text/xml" : "application/octet-stream");
			info.setMimeContinente("text/xml");
			return info;
		} catch (SIAException e) {
			throw new GenericException(e);
		}
	}

	/**
	 * Tipo de firma del documento, seg&uacute;n {@link P7XML#tipoDocumento(byte[])}.
	 */
	public int tipoFirma(byte[] doc) {
		return P7XML.tipoDocumento(doc);
	}

	/**
	 * Datos de los firmantes de un PKCS#7 (envuelto en P7XML o tal cual), en XML.
	 */
	public byte[] obtenerP7Info(byte[] p7xml) throws SIAException {
		// Builds the flat numbered table of entradasP7, not the Firma structure that the HTML
		// variant uses.
		return XMLInfoP7.generaXMLInfoP7("P7", entradasP7(p7xml, null, null));
	}

	/**
	 * Igual que obtenerP7Info, con el resultado de la validaci&oacute;n que se indica.
	 */
	public byte[] obtenerP7InfoMap(byte[] p7xml, String rutaP12, Boolean valida, String textoValidacion) throws SIAException {
		return XMLInfoP7.generaXMLInfoP7("P7", entradasP7(p7xml, valida, textoValidacion));
	}

	public byte[] obtenerHtmlP7InfoMap(byte[] p7xml, String rutaP12, Boolean valida, String textoValidacion)
			throws SIAException {
		try {
			// The HTML variant renders xmlFirmasP7's Firma structure, and any GenericException
			// from the transform, including code 104 for a missing sheet, is reported as code 404.
			return transformar(xmlFirmasP7(p7xml, valida, textoValidacion), obtenerHojaEstiloPorDefecto());
		} catch (GenericException e) {
			throw new SIAException(e, "404");
		}
	}

	/**
	 * Contenido firmado de un PKCS#7 (envuelto en P7XML o tal cual).
	 */
	public VisualizacionInfo obtenerP7Contenido(byte[] p7xml) throws SIAException {
		VisualizacionInfo info = new VisualizacionInfo();
		byte[] doc;
		// A P7XML wrapper carries the original itself; otherwise the bytes are parsed as raw CMS.
		if (P7XML.tipoDocumento(p7xml) == P7XML.PKCS7_EN_XML) {
			doc = P7XML.obtenerOriginal(p7xml);
			info.setMimeContinente("text/xml");
		} else {
			try {
				CMSSignedData sd = new CMSSignedData(p7xml);
				// A detached signature has no signed content, so doc is null and the MIME falls
				// back to application/octet-stream.
				doc = sd.getSignedContent() == null ? null : (byte[]) sd.getSignedContent().getContent();
			} catch (Exception e) {
				throw new SIAException(e, "240");
			}
			info.setMimeContinente("application/pkcs7-mime");
		}
		info.setContenido(doc);
		info.setMime(doc != null && P7XML.tipoDocumento(doc) != P7XML.NO_XML ? "text/xml" : "application/octet-stream");
		return info;
	}

	// ------------------------------------------------------------------ en el servicio

	private Firmante firmante() throws SIAException {
		// Runs on every service call, so a missing identity field stops the call before anything
		// is sent.
		Identidad.compruebaExisteIdentidad(identidad);
		Firmante firmante = new Firmante();
		firmante.setUsuario(identidad.obtenerUsuario());
		firmante.setContrasenya(identidad.obtenerContra());
		firmante.setSistema(identidad.obtenerSistema());
		firmante.setAplicacion(identidad.obtenerAplicacion());
		// The seed may be null when the identity was built without one.
		firmante.setSemilla(identidad.obtenerSemilla());
		return firmante;
	}

	private static CosasAFirmar cosas(byte[] documento) throws SIAException {
		Documento doc = new Documento();
		// Fills the Documento from the raw bytes in the form the service expects.
		Comprimir.clienteComprimeDocumentoEnviar(documento, doc);
		CosasAFirmar cosas = new CosasAFirmar();
		cosas.setDoc(doc);
		return cosas;
	}

	private static void comprobar(TresultadoHolder resultado) throws SIAException {
		Tresultado t = resultado.value;
		// Only "000" is accepted; an empty holder is reported as 899 with no message, any other
		// code with the service's own code and message.
		if (t == null || !"000".equals(t.getResultado())) {
			throw new SIAException(t == null ? "899" : t.getResultado(), t == null ? null : t.getMensaje());
		}
	}

	/** Operaciones de visualizaci&oacute;n del puerto: 0 visualizar, 1 validar y visualizar, 2 Map. */
	private Datos datos(String id, byte[] documento, int modo, boolean repositorio) throws GenericException {
		try {
			TresultadoHolder resultado = new TresultadoHolder();
			Firmante firmante = firmante();
			Datos d;
			// An id takes precedence: when it is non-null the document bytes are ignored.
			if (id != null) {
				// Modes map to port operations, e.g. obtenerXmlFirmasValidasServicio(id) calls
				// datos(id, null, 1, true), which reaches validaVisualiza.
				d = modo == 0 ? proxy.visualizar(id, resultado, firmante, repositorio)
						: modo == 1 ? proxy.validaVisualiza(id, resultado, firmante, repositorio)
								: proxy.visualizarMap(id, resultado, firmante, repositorio);
			} else {
				if (documento == null || documento.length == 0) {
					// An empty or null document is rejected with code 695 before any network call.
					throw new SIAException("695");
				}
				CosasAFirmar c = cosas(documento);
				d = modo == 0 ? proxy.visualizarDoc(c, resultado, firmante, repositorio)
						: modo == 1 ? proxy.validaVisualizaDoc(c, resultado, firmante, repositorio)
								: proxy.visualizarDocMap(c, resultado, firmante, repositorio);
			}
			SIALogger.println(3, "Recibida respuesta del servicio de visualización.");
			// Checked after the call returns, so the reply is discarded whenever the holder's code
			// is not "000".
			comprobar(resultado);
			return d;
		} catch (RemoteException e) {
			// Transport failures become 899, a missing identity (110) or a service code passes
			// through wrapped, and unexpected runtime errors become 999.
			throw new GenericException(new SIAException(e, "899"));
		} catch (SIAException e) {
			throw new GenericException(e);
		} catch (RuntimeException e) {
			throw new GenericException(new SIAException(e, "999"));
		}
	}

	private static byte[] estructura(Datos d) throws GenericException {
		try {
			// A null reply or a missing structure gives an empty array instead of an error; a
			// base64 decoding failure is wrapped.
			return d == null || d.getEstructuraFirmasBase64() == null ? new byte[0]
					: SIAUtils.decodificarBase64(d.getEstructuraFirmasBase64());
		} catch (SIAException e) {
			throw new GenericException(e);
		}
	}

	private static byte[] html(Datos d) throws GenericException {
		try {
			// The HTML string comes back as UTF-8 bytes, or as an empty array when the reply or
			// its HTML is null.
			return d == null || d.getHtml() == null ? new byte[0] : d.getHtml().getBytes("UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new GenericException(new SIAException(e, "999"));
		}
	}

	public byte[] obtenerXmlFirmasServicio(String idSgifeRetorno) throws GenericException {
		// Mode 0 with the repository flag fixed to true; the Map variants let the caller choose
		// the flag.
		return estructura(datos(idSgifeRetorno, null, 0, true));
	}

	public byte[] obtenerXmlFirmasServicio(byte[] documento) throws GenericException {
		return estructura(datos(null, documento, 0, true));
	}

	public byte[] obtenerXmlFirmasValidasServicio(String idSgifeRetorno) throws GenericException {
		return estructura(datos(idSgifeRetorno, null, 1, true));
	}

	public byte[] obtenerXmlFirmasValidasServicio(byte[] documento) throws GenericException {
		return estructura(datos(null, documento, 1, true));
	}

	public byte[] obtenerXmlFirmasServicioMap(String idSgifeRetorno, boolean repositorio) throws GenericException {
		return estructura(datos(idSgifeRetorno, null, 2, repositorio));
	}

	public byte[] obtenerXmlFirmasServicioMap(byte[] documento, boolean repositorio) throws GenericException {
		return estructura(datos(null, documento, 2, repositorio));
	}

	public byte[] obtenerHtmlFirmasServicio(String idSgifeRetorno) throws GenericException {
		return html(datos(idSgifeRetorno, null, 0, true));
	}

	public byte[] obtenerHtmlFirmasServicio(byte[] xmlSignature) throws GenericException {
		return html(datos(null, xmlSignature, 0, true));
	}

	public byte[] obtenerHtmlFirmasServicioMap(String idDocumento, boolean repositorio) throws GenericException {
		return html(datos(idDocumento, null, 2, repositorio));
	}

	public byte[] obtenerHtmlFirmasServicioMap(byte[] xmlSignature, boolean repositorio) throws GenericException {
		return html(datos(null, xmlSignature, 2, repositorio));
	}

	/**
	 * Datos del documento (id, reto y respuesta...) a partir de su UUID.
	 */
	public DatosUUID obtenerIdByUUID(String uuid) throws GenericException {
		// Both public names reach the same port operation through retoRespuesta.
		return retoRespuesta(uuid);
	}

	public DatosUUID obtenerRetoRespuestabyId(String uuid) throws GenericException {
		return retoRespuesta(uuid);
	}

	private DatosUUID retoRespuesta(String uuid) throws GenericException {
		try {
			TresultadoHolder resultado = new TresultadoHolder();
			// The user is sent both as its own argument and inside the Firmante; unlike datos,
			// runtime exceptions here are not wrapped.
			DatosUUID d = proxy.obtenerRetoRespuestabyId(uuid, identidad.obtenerUsuario(), resultado, firmante(), true);
			comprobar(resultado);
			return d;
		} catch (RemoteException e) {
			throw new GenericException(new SIAException(e, "899"));
		} catch (SIAException e) {
			throw new GenericException(e);
		}
	}

	/**
	 * UUID del documento con el id dado.
	 */
	public Uuid obtenerUUIDById(String id, boolean repositorio) throws GenericException {
		try {
			TresultadoHolder resultado = new TresultadoHolder();
			Uuid u = proxy.obtenerUUID(id, resultado, firmante(), repositorio);
			comprobar(resultado);
			return u;
		} catch (RemoteException e) {
			throw new GenericException(new SIAException(e, "899"));
		} catch (SIAException e) {
			throw new GenericException(e);
		}
	}

	/**
	 * Documento original (sin firmas), con su nombre y tipo MIME.
	 */
	public InfoOriginal obtenerOriginal(String idDocumento) throws GenericException {
		try {
			// This operation has no result holder, so no "000" check is made and the reply is
			// returned as received.
			return proxy.obtenerOriginal(firmante(), idDocumento);
		} catch (RemoteException e) {
			throw new GenericException(new SIAException(e, "899"));
		} catch (SIAException e) {
			throw new GenericException(e);
		}
	}

	// ------------------------------------------------------------------ estructura de firmas

	private static String fecha(Date d) {
		// A new formatter per call, giving day/month/four-digit year and 24-hour time in the JVM's
		// default time zone.
		return d == null ? null : new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(d);
	}

	/**
	 * Una Firma de la estructura, con el certificado en atributos (DN, EmisorDN, IdCertificado,
	 * ValidoDesde, ValidoHasta) y la validaci&oacute;n en su ValidacionEstadoFirma, como la leen
	 * FirmasHelper, XMLParserFirmasMAP y FirmadosUtils.
	 */
	private static Element firma(Document doc, X509Certificate cert, String fechaFirma, Boolean valida, String texto) {
		// Without a certificate the Firma element carries only the signing time and validation, if
		// present.
		Element f = doc.createElement("Firma");
		if (cert != null) {
			f.setAttribute("DN", cert.getSubjectX500Principal().getName(X500Principal.RFC2253, NOMBRES));
			f.setAttribute("EmisorDN", cert.getIssuerX500Principal().getName(X500Principal.RFC2253, NOMBRES));
			f.setAttribute("IdCertificado", cert.getSerialNumber().toString());
			f.setAttribute("ValidoDesde", fecha(cert.getNotBefore()));
			f.setAttribute("ValidoHasta", fecha(cert.getNotAfter()));
		}
		if (fechaFirma != null) {
			f.setAttribute("FechaFirma", fechaFirma);
		}
		// Either argument adds the element; for example valida null with texto "x" gives
		// valida="false" and text "x".
		if (valida != null || texto != null) {
			Element v = doc.createElement("ValidacionEstadoFirma");
			// Only Boolean.TRUE writes "true"; both false and null write "false".
			v.setAttribute("valida", String.valueOf(Boolean.TRUE.equals(valida)));
			v.setTextContent(texto == null ? "" : texto);
			f.appendChild(v);
		}
		return f;
	}

	private static Document nuevo() throws Exception {
		// The builder here is not namespace-aware; it only writes the output structure.
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		doc.appendChild(doc.createElement(RAIZ_FIRMAS));
		return doc;
	}

	private static byte[] serializar(Document doc) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(bos));
		return bos.toByteArray();
	}

	/** Una entrada Firma por cada ds:Signature, con el certificado de su KeyInfo y su SigningTime. */
	private static byte[] xmlFirmas(byte[] xmlSignature, Boolean valida, String texto) throws GenericException {
		// Empty or null input fails with code 695 before any parsing.
		if (xmlSignature == null || xmlSignature.length == 0) {
			throw new GenericException(new SIAException("695"));
		}
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// External entities and DTDs are switched off before parsing; a parser that rejects
			// one of these features makes the call fail with code 404.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// Namespace awareness is required for the getElementsByTagNameNS lookups below to
			// match anything.
			dbf.setNamespaceAware(true);
			Document doc = nuevo();
			Document firmado;
			try {
				// Input that is not well-formed XML gives an Informacion root with no Firma
				// children, not an error.
				firmado = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xmlSignature));
			} catch (org.xml.sax.SAXException e) {
				// not XML: no XML signature (DocumentoFirmadoNegocio.esFirmado is then false)
				return serializar(doc);
			}
			// an unsigned document gives the structure with no Firma
			NodeList firmas = firmado.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "Signature");
			// All signatures below share one X.509 factory; a certificate that fails to decode
			// makes the whole call fail with code 404.
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			for (int i = 0; i < firmas.getLength(); i++) {
				Element s = (Element) firmas.item(i);
				NodeList certs = s.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "X509Certificate");
				// Takes the first X509Certificate anywhere under this Signature element and
				// decodes its trimmed base64 text.
				X509Certificate cert = certs.getLength() == 0 ? null : (X509Certificate) cf.generateCertificate(
						new ByteArrayInputStream(SIAUtils.decodificarBase64(certs.item(0).getTextContent().trim())));
				// The wildcard namespace matches a SigningTime element in any namespace; only the
				// first one found is used, as raw text.
				NodeList tiempos = s.getElementsByTagNameNS("*", "SigningTime");
				String t = tiempos.getLength() == 0 ? null : tiempos.item(0).getTextContent().trim();
				Element f = firma(doc, cert, t, valida, texto);
				if (s.hasAttribute("Id")) {
					// the signature's own Id: DocumentoFirmadoNegocio reads it to sign in series
					f.setAttribute("Id", s.getAttribute("Id"));
				}
				doc.getDocumentElement().appendChild(f);
			}
			return serializar(doc);
		} catch (GenericException e) {
			throw e;
		} catch (Exception e) {
			// Parsing, certificate and serialization errors all surface as code 404.
			throw new GenericException(new SIAException(e, "404"));
		}
	}

	private static CMSSignedData cms(byte[] p7xml) throws SIAException {
		try {
			// Unwraps a P7XML container to its PKCS#7 bytes; any other input is taken as raw CMS.
			byte[] p7 = P7XML.tipoDocumento(p7xml) == P7XML.PKCS7_EN_XML ? P7XML.obtenerPKCS7(p7xml) : p7xml;
			return new CMSSignedData(p7);
		} catch (Exception e) {
			throw new SIAException(e, "240");
		}
	}

	/** Firmantes de un PKCS#7: certificado y fecha de firma (atributo signingTime) de cada uno. */
	private static List<Object[]> firmantesP7(byte[] p7xml) throws SIAException {
		CMSSignedData sd = cms(p7xml);
		List<Object[]> l = new ArrayList<Object[]>();
		try {
			// Asks for the provider named "BC"; if it is not registered, the lookup fails and the
			// call reports code 240.
			java.security.cert.CertStore certs = sd.getCertificatesAndCRLs("Collection", "BC");
			for (Iterator<?> it = sd.getSignerInfos().getSigners().iterator(); it.hasNext();) {
				SignerInformation s = (SignerInformation) it.next();
				// Certificates are matched to each signer by its signer identifier; no match
				// leaves the certificate null.
				Collection<?> cs = certs.getCertificates(s.getSID());
				X509Certificate cert = cs.isEmpty() ? null : (X509Certificate) cs.iterator().next();
				String t = null;
				if (s.getSignedAttributes() != null) {
					Attribute a = s.getSignedAttributes().get(CMSAttributes.signingTime);
					if (a != null) {
						// Only the first value of the signingTime attribute is read, then
						// formatted with fecha().
						t = fecha(Time.getInstance(a.getAttrValues().getObjectAt(0)).getDate());
					}
				}
				// Each entry is {certificate or null, formatted signing time or null}, in signer
				// order.
				l.add(new Object[] { cert, t });
			}
		} catch (Exception e) {
			throw new SIAException(e, "240");
		}
		return l;
	}

	private static Hashtable entradasP7(byte[] p7xml, Boolean valida, String texto) throws SIAException {
		Hashtable entradas = new Hashtable();
		List<Object[]> firmantes = firmantesP7(p7xml);
		// Keys are numbered from 1; for example two signers give NumeroFirmas "2" and keys
		// Firmante1, Firmante2, NumeroSerie1 and so on.
		entradas.put("NumeroFirmas", String.valueOf(firmantes.size()));
		for (int i = 0; i < firmantes.size(); i++) {
			X509Certificate c = (X509Certificate) firmantes.get(i)[0];
			String n = String.valueOf(i + 1);
			if (c != null) {
				entradas.put("Firmante" + n, c.getSubjectX500Principal().getName(X500Principal.RFC2253, NOMBRES));
				entradas.put("NumeroSerie" + n, c.getSerialNumber().toString());
				entradas.put("Emisor" + n, c.getIssuerX500Principal().getName(X500Principal.RFC2253, NOMBRES));
				entradas.put("ValidoDesde" + n, fecha(c.getNotBefore()));
				entradas.put("ValidoHasta" + n, fecha(c.getNotAfter()));
			}
			// Checked because a Hashtable rejects null values; a signer without signingTime simply
			// has no FechaFirma key.
			if (firmantes.get(i)[1] != null) {
				entradas.put("FechaFirma" + n, firmantes.get(i)[1]);
			}
		}
		// The validation keys are added once for the whole table, not per signer.
		if (valida != null) {
			entradas.put("Valida", valida.toString());
		}
		if (texto != null) {
			entradas.put("TextoValidacion", texto);
		}
		return entradas;
	}

	private static byte[] xmlFirmasP7(byte[] p7xml, Boolean valida, String texto) throws SIAException {
		try {
			Document doc = nuevo();
			List<Object[]> firmantes = firmantesP7(p7xml);
			for (int i = 0; i < firmantes.size(); i++) {
				Element f = firma(doc, (X509Certificate) firmantes.get(i)[0], (String) firmantes.get(i)[1], valida, texto);
				// Id is the signer's 1-based position, so the second signer gets Id "2".
				f.setAttribute("Id", String.valueOf(i + 1));
				doc.getDocumentElement().appendChild(f);
			}
			return serializar(doc);
		} catch (SIAException e) {
			throw e;
		} catch (Exception e) {
			throw new SIAException(e, "404");
		}
	}

	private static byte[] transformar(byte[] xml, String xslt) throws GenericException {
		// A null sheet fails with code 104 before any parsing.
		if (xslt == null) {
			throw new GenericException(new SIAException("104"));
		}
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// The sheet is compiled from its text on every call; compile or transform errors
			// become code 404.
			TransformerFactory.newInstance().newTransformer(new StreamSource(new StringReader(xslt)))
					.transform(new StreamSource(new ByteArrayInputStream(xml)), new StreamResult(bos));
			return bos.toByteArray();
		} catch (Exception e) {
			throw new GenericException(new SIAException(e, "404"));
		}
	}
}
