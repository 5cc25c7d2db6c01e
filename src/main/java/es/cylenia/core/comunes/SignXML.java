package es.cylenia.core.comunes;

import es.cylenia.conn.ConnectionException;
import es.cylenia.conn.Connect;
import es.cylenia.cms.ocsp.OCSP;
import es.cylenia.core.certificates.SIAX509Extend;
import es.cylenia.core.cms.ts.SIATS;
import es.cylenia.core.cms.ts.TSGeneratorInterface;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.signpol.bean.SPInfo;
import es.cylenia.core.utils.SIACryptoUtils;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.core.xml.utils.SIAXMLNames;
import es.cylenia.core.xml.utils.SIAXMLUtils;
import es.cylenia.core.xml.utils.SIAXadesUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.TimeZone;

import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TSPException;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampResponse;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Firma XAdES (enveloped) de documentos XML: XAdES-BES, -EPES (con política de firma) y -T (sello
 * de tiempo sobre el valor de la firma, de la TSA local o de una TSA por HTTP), y actualización
 * de firmas existentes a XAdES-T, -C, -X, -XL y -A. La firma se calcula a través de un CryptoInterface.
 */
public class SignXML {

	private static final String NS_DS = SIAXMLNames.NSSignature;

	private static final String NS_XADES = SIAXMLNames.NS_etsi1_3_2;

	private static final String ALMACENUSUARIO = "MY";

	/** Fichero ini de las CA. */
	protected String iniCA = null;

	public SignXML(String iniCAs) {
		iniCA = iniCAs;
	}

	/**
	 * Firma el documento XML.
	 * @param bDocXML documento a firmar.
	 * @param referencias identificadores de los elementos a firmar ("#id"); null firma el
	 *            documento completo.
	 * @param rutaP12 almacén del firmante (PKCS#12) o configuración del almacén.
	 * @param pwdP12 contraseña del almacén.
	 * @param servidor true si firma el servidor.
	 * @param tipoFirma 1 XAdES-BES, 2 XAdES-EPES, 3 XAdES-T (ver SIAXadesUtils).
	 * @param selloLocal true para sellar con la TSA local (almacén p12TS); false con la TSA urlTSA.
	 * @param papelFirmante rol del firmante (ClaimedRole), o null.
	 * @param lugar ciudad de la firma (SignatureProductionPlace), o null.
	 * @param acuerdo identificador del compromiso (CommitmentTypeIndication), o null.
	 * @param mimeType tipo MIME del objeto firmado (DataObjectFormat), o null.
	 * @param urlTSA URL de la TSA RFC 3161 cuando no se sella en local.
	 * @param p12TS almacén de la TSA local.
	 * @param pwdP12TS contraseña del almacén de la TSA local.
	 * @param encoding codificación del documento devuelto.
	 * @param nombreClaveFirma alias de la clave de firma.
	 * @param nombreClaveTS alias de la clave de la TSA local.
	 * @param interfazFirma tipo de almacén (CryptoInterface: 4 PKCS#12, 8 PKCS#11).
	 * @param spInfo política de firma (XAdES-EPES), o null.
	 * @param confEPES true para incluir la política aunque el tipo no sea EPES.
	 * @param algoritmo algoritmo de firma (SHA1withRSA por defecto, SHA256withRSA, SHA512withRSA).
	 * @return el documento con la firma.
	 */
	public byte[] firmarDocXML(byte[] bDocXML, String[] referencias, String rutaP12, String pwdP12, boolean servidor,
			int tipoFirma, boolean selloLocal, String papelFirmante, String lugar, String acuerdo, String mimeType,
			String urlTSA, String p12TS, String pwdP12TS, String encoding, String nombreClaveFirma,
			String nombreClaveTS, int interfazFirma, SPInfo spInfo, boolean confEPES, String algoritmo)
			throws SIAException {
		return firmarDocXML(bDocXML, referencias, rutaP12, pwdP12, servidor, tipoFirma, selloLocal, papelFirmante, lugar, acuerdo,
				mimeType, urlTSA, p12TS, pwdP12TS, encoding, nombreClaveFirma, nombreClaveTS, interfazFirma, spInfo, confEPES,
				algoritmo, false);
	}

	/**
	 * Como el anterior; en serie, una referencia a una firma (ds:Signature) la contrafirma: la
	 * nueva firma firma su SignatureValue y va en su CounterSignature (UnsignedSignatureProperties).
	 */
	public byte[] firmarDocXML(byte[] bDocXML, String[] referencias, String rutaP12, String pwdP12, boolean servidor,
			int tipoFirma, boolean selloLocal, String papelFirmante, String lugar, String acuerdo, String mimeType,
			String urlTSA, String p12TS, String pwdP12TS, String encoding, String nombreClaveFirma,
			String nombreClaveTS, int interfazFirma, SPInfo spInfo, boolean confEPES, String algoritmo, boolean serie)
			throws SIAException {
		SIALogger.println(3, "Firma XAdES de tipo " + SIAXadesUtils.dameNombreFirma(tipoFirma));
		CryptoInterface crypto = CryptoInterface.getDefault(interfazFirma);
		if (crypto == null) throw new SIAException("200", "Interfaz de firma no reconocida: " + interfazFirma);
		crypto.init(rutaP12, pwdP12);
		try {
			Document doc = SIAXMLUtils.byteArrayToDocument(bDocXML, false);
			if (tipoFirma == SIAXadesUtils.XADES_EPES && spInfo == null) {
				throw new SIAException("243", "Falta la política de firma para XAdES-EPES");
			}
			SPInfo politica = (tipoFirma == SIAXadesUtils.XADES_EPES || confEPES) ? spInfo : null;
			Element firma = firmar(doc, referencias, crypto, nombreClaveFirma, algoritmo, papelFirmante, lugar,
					acuerdo, mimeType, politica, serie);
			if (tipoFirma >= SIAXadesUtils.XADES_T) {
				anadirSelloFirma(firma, selloLocal, urlTSA, p12TS, pwdP12TS, nombreClaveTS, interfazFirma);
			}
			return SIAXMLUtils.docToBinary(doc, encoding);
		} finally {
			crypto.close();
		}
	}

	/**
	 * Actualiza las firmas del documento al tipo indicado, como SignCAdES en CAdES: XAdES-T sella
	 * el valor de la firma; XAdES-C añade las referencias a los certificados de la cadena y a sus
	 * CRL o respuestas OCSP (SIAX509Extend.getAllCertsAndCRLs); XAdES-X sella la firma, su sello y
	 * las referencias (SigAndRefsTimeStamp); XAdES-XL añade los certificados y las CRL o respuestas
	 * OCSP de la cadena del firmante y de la de la TSA de cada sello; XAdES-A añade un sello de
	 * archivo (ArchiveTimeStamp) cada vez. Los datos sellados son los nodos que comprueba VerifyXML
	 * (SIAXMLNames.NodeToSignAndRef y NodeToArchive).
	 * @param bDocXML documento firmado.
	 * @param tipoAct tipo al que se actualiza.
	 * @param nombreClaveTS alias de la clave de la TSA local.
	 * @param p12TS almacén de la TSA local (si es null se usa urlTSA).
	 * @param pwdP12TS contraseña del almacén de la TSA.
	 * @param allSameClass true para actualizar todas las firmas; false sólo la última.
	 * @param claseTSA no usado: la TSA externa se llama por HTTP (urlTSA).
	 * @param encoding codificación del documento devuelto.
	 * @param urlTSA URL de la TSA RFC 3161.
	 * @param mecanismo interfaz de la TSA local (TSGeneratorInterface: 4 PKCS#12, 8 PKCS#11).
	 * @return el documento actualizado.
	 */
	public byte[] actualizarDocumento(byte[] bDocXML, int tipoAct, String nombreClaveTS, String p12TS, String pwdP12TS,
			boolean allSameClass, String claseTSA, String encoding, String urlTSA, int mecanismo) throws SIAException {
		if (tipoAct > SIAXadesUtils.XADES_A) {
			throw new SIAException("410", "Actualización a " + SIAXadesUtils.dameNombreFirma(tipoAct) + " no soportada");
		}
		Document doc = SIAXMLUtils.byteArrayToDocument(bDocXML, false);
		ArrayList firmas = SIAXMLUtils.getNodesByLocalName(doc.getDocumentElement(), "Signature");
		if (firmas.isEmpty()) throw new SIAException("405", "El documento no contiene firmas");
		int desde = allSameClass ? 0 : firmas.size() - 1;
		boolean local = p12TS != null;
		for (int i = desde; i < firmas.size(); i++) {
			Element firma = (Element) firmas.get(i);
			int tipo = SIAXadesUtils.getSignatureType(firma);
			if (tipo < SIAXadesUtils.XADES_BES) {
				throw new SIAException("405", "La firma no es XAdES: no se puede actualizar");
			}
			if (tipoAct >= SIAXadesUtils.XADES_T && tipo < SIAXadesUtils.XADES_T) {
				anadirSelloFirma(firma, local, urlTSA, p12TS, pwdP12TS, nombreClaveTS, mecanismo);
			}
			Hashtable cadena = null;
			if (tipoAct >= SIAXadesUtils.XADES_C && tipo < SIAXadesUtils.XADES_XL) {
				cadena = new SIAX509Extend(iniCA).getAllCertsAndCRLs(certificadoFirmante(firma), null, true);
			}
			if (tipoAct >= SIAXadesUtils.XADES_C && tipo < SIAXadesUtils.XADES_C) {
				anadirReferencias(firma, cadena);
			}
			if (tipoAct >= SIAXadesUtils.XADES_X && tipo < SIAXadesUtils.XADES_X) {
				byte[] datos = VerifyXML.getBytesNoIncludes(SIAXMLUtils.getNodesByNames(firma, SIAXMLNames.NodeToSignAndRef,
						"CounterSignature", SIAX509Extend.SelladoSignAndRefTimeStamp), SIAXadesUtils.C14N);
				anadirSello(firma, "SigAndRefsTimeStamp", datos, local, urlTSA, p12TS, pwdP12TS, nombreClaveTS, mecanismo);
			}
			if (tipoAct >= SIAXadesUtils.XADES_XL && tipo < SIAXadesUtils.XADES_XL) {
				anadirCadenasTSA(firma, cadena);
				anadirValores(firma, cadena);
			}
			if (tipoAct >= SIAXadesUtils.XADES_A) {
				anadirSello(firma, "ArchiveTimeStamp", datosArchivo(firma), local, urlTSA, p12TS, pwdP12TS, nombreClaveTS,
						mecanismo);
			}
		}
		return SIAXMLUtils.docToBinary(doc, encoding);
	}

	/** Certificado del firmante (primer X509Certificate del KeyInfo). */
	private static iaik.x509.X509Certificate certificadoFirmante(Element firma) throws SIAException {
		Element x509 = SIAXMLUtils.getFirtsElementByLocalName(SIAXMLUtils.getFirtsChildByLocalName(firma, "KeyInfo"),
				"X509Certificate");
		if (x509 == null) throw new SIAException("211", "La firma no lleva el certificado del firmante");
		try {
			return new iaik.x509.X509Certificate(SIAUtils.decodificarBase64(x509.getTextContent().trim().getBytes()));
		} catch (CertificateException e) {
			throw new SIAException(e, "214");
		}
	}

	private static ArrayList lista(Hashtable cadena, String clave) {
		ArrayList l = (ArrayList) cadena.get(clave);
		return l == null ? new ArrayList() : l;
	}

	private static String resumenB64(byte[] datos) throws SIAException {
		return new String(SIAUtils.base64EncodeOneLine(SIACryptoUtils.realizarHash(datos, "SHA-1")));
	}

	private static Element resumen(Document doc, String nombre, byte[] datos) throws SIAException {
		Element e = xades(doc, nombre);
		e.appendChild(conAlgoritmo(ds(doc, "DigestMethod"), "http://www.w3.org/2000/09/xmldsig#sha1"));
		e.appendChild(texto(ds(doc, "DigestValue"), resumenB64(datos)));
		return e;
	}

	private static String fecha(Date d) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		return f.format(d);
	}

	/** CompleteCertificateRefs y CompleteRevocationRefs (XAdES-C) de la cadena del firmante. */
	private static void anadirReferencias(Element firma, Hashtable cadena) throws SIAException {
		Document doc = firma.getOwnerDocument();
		Element usp = propiedadesNoFirmadas(firma);
		try {
			Element ccr = xades(doc, "CompleteCertificateRefs");
			Element refs = xades(doc, "CertRefs");
			ArrayList certs = lista(cadena, SIAX509Extend.CERT);
			for (int i = 0; i < certs.size(); i++) {
				X509Certificate c = (X509Certificate) certs.get(i);
				Element cert = xades(doc, "Cert");
				cert.appendChild(resumen(doc, "CertDigest", c.getEncoded()));
				cert.appendChild(emisorYSerie(doc, c));
				refs.appendChild(cert);
			}
			ccr.appendChild(refs);
			usp.appendChild(ccr);
			Element crr = xades(doc, "CompleteRevocationRefs");
			Element crlRefs = xades(doc, "CRLRefs");
			Element ocspRefs = xades(doc, "OCSPRefs");
			ArrayList revs = lista(cadena, SIAX509Extend.CRL);
			for (int i = 0; i < revs.size(); i++) {
				if (revs.get(i) instanceof java.security.cert.X509CRL) {
					java.security.cert.X509CRL crl = (java.security.cert.X509CRL) revs.get(i);
					Element ref = xades(doc, "CRLRef");
					ref.appendChild(resumen(doc, "DigestAlgAndValue", crl.getEncoded()));
					Element id = xades(doc, "CRLIdentifier");
					id.appendChild(texto(xades(doc, "Issuer"), crl.getIssuerX500Principal().getName()));
					id.appendChild(texto(xades(doc, "IssueTime"), fecha(crl.getThisUpdate())));
					ref.appendChild(id);
					crlRefs.appendChild(ref);
				} else {
					OCSP ocsp = (OCSP) revs.get(i);
					Element ref = xades(doc, "OCSPRef");
					Element id = xades(doc, "OCSPIdentifier");
					Element rid = xades(doc, "ResponderID");
					rid.appendChild(texto(xades(doc, "ByName"), ocsp.getResponderID()));
					id.appendChild(rid);
					id.appendChild(texto(xades(doc, "ProducedAt"), fecha(ocsp.getProducedAt())));
					ref.appendChild(id);
					ref.appendChild(resumen(doc, "DigestAlgAndValue", ocsp.getEncoded()));
					ocspRefs.appendChild(ref);
				}
			}
			if (crlRefs.hasChildNodes()) crr.appendChild(crlRefs);
			if (ocspRefs.hasChildNodes()) crr.appendChild(ocspRefs);
			usp.appendChild(crr);
		} catch (CertificateException e) {
			throw new SIAException(e, "214");
		} catch (java.security.cert.CRLException e) {
			throw new SIAException(e, "526");
		} catch (es.cylenia.cms.ocsp.OCSPException e) {
			throw new SIAException(e, "564");
		}
	}

	/** Añade a la cadena del firmante la de la TSA de cada sello de la firma, sin repetir certificados ni CRL. */
	private void anadirCadenasTSA(Element firma, Hashtable cadena) throws SIAException {
		for (Node n = propiedadesNoFirmadas(firma).getFirstChild(); n != null; n = n.getNextSibling()) {
			Element ets = n instanceof Element ? SIAXMLUtils.getFirtsChildByLocalName((Element) n, "EncapsulatedTimeStamp") : null;
			if (ets == null) continue;
			SIATS sello = new SIATS(SIAUtils.decodificarBase64(ets.getTextContent().trim().getBytes()));
			Hashtable tsa = new SIAX509Extend(iniCA).getAllCertsAndCRLs(sello.getTSACertificate(), null, true);
			String[] claves = { SIAX509Extend.CERT, SIAX509Extend.CRL };
			for (int i = 0; i < claves.length; i++) {
				ArrayList valores = lista(cadena, claves[i]), nuevos = lista(tsa, claves[i]);
				cadena.put(claves[i], valores);
				for (int j = 0; j < nuevos.size(); j++) if (!valores.contains(nuevos.get(j))) valores.add(nuevos.get(j));
			}
		}
	}

	/** CertificateValues y RevocationValues (XAdES-XL) de la cadena del firmante y de las TSA de sus sellos. */
	private static void anadirValores(Element firma, Hashtable cadena) throws SIAException {
		Document doc = firma.getOwnerDocument();
		Element usp = propiedadesNoFirmadas(firma);
		try {
			Element cv = xades(doc, "CertificateValues");
			ArrayList certs = lista(cadena, SIAX509Extend.CERT);
			for (int i = 0; i < certs.size(); i++) {
				cv.appendChild(texto(xades(doc, "EncapsulatedX509Certificate"), new String(SIAUtils
						.base64EncodeOneLine(((java.security.cert.Certificate) certs.get(i)).getEncoded()))));
			}
			usp.appendChild(cv);
			Element rv = xades(doc, "RevocationValues");
			Element crls = xades(doc, "CRLValues");
			Element ocsps = xades(doc, "OCSPValues");
			ArrayList revs = lista(cadena, SIAX509Extend.CRL);
			for (int i = 0; i < revs.size(); i++) {
				if (revs.get(i) instanceof java.security.cert.X509CRL) {
					crls.appendChild(texto(xades(doc, "EncapsulatedCRLValue"), new String(SIAUtils
							.base64EncodeOneLine(((java.security.cert.X509CRL) revs.get(i)).getEncoded()))));
				} else {
					ocsps.appendChild(texto(xades(doc, "EncapsulatedOCSPValue"), new String(SIAUtils
							.base64EncodeOneLine(((OCSP) revs.get(i)).getEncoded()))));
				}
			}
			if (crls.hasChildNodes()) rv.appendChild(crls);
			if (ocsps.hasChildNodes()) rv.appendChild(ocsps);
			usp.appendChild(rv);
		} catch (CertificateException e) {
			throw new SIAException(e, "214");
		} catch (java.security.cert.CRLException e) {
			throw new SIAException(e, "526");
		}
	}

	/**
	 * Datos del sello de archivo, como los compone VerifyXML: los nodos de
	 * SIAXMLNames.NodeToArchive y los Object de la firma a los que no apunta ninguna Reference,
	 * salvo el de las QualifyingProperties.
	 */
	private static byte[] datosArchivo(Element firma) throws SIAException {
		ArrayList nodos = SIAXMLUtils.getNodesByNames(firma, SIAXMLNames.NodeToArchive, "CounterSignature",
				SIAX509Extend.SelladoArchiveTimeStamp);
		Node propio = SIAXMLUtils.getParent(SIAXMLUtils.getFirtsElementByLocalName(firma, "QualifyingProperties"), "Object");
		ArrayList objetos = SIAXMLUtils.getNodesChildsByLocalName(firma, "Object");
		ArrayList referencias = SIAXMLUtils.getNodesByLocalName(SIAXMLUtils.getFirtsChildByLocalName(firma, "SignedInfo"),
				"Reference");
		for (int i = 0; i < objetos.size(); i++) {
			Node obj = (Node) objetos.get(i);
			boolean referenciado = false;
			for (int j = 0; j < referencias.size() && !referenciado; j++) {
				String uri = ((Element) referencias.get(j)).getAttribute("URI");
				referenciado = uri.trim().length() > 0 && obj.equals(SIAXMLUtils.getFirstElementByXpathOrId(firma, uri));
			}
			if (obj instanceof Element && !obj.equals(propio) && !referenciado) nodos.add(obj);
		}
		return VerifyXML.getBytesNoIncludes(nodos, SIAXadesUtils.C14N);
	}

	private static String[] algoritmos(String algoritmo) throws SIAException {
		String alg = (algoritmo == null || algoritmo.length() == 0) ? "SHA1withRSA" : algoritmo;
		if ("SHA1withRSA".equalsIgnoreCase(alg)) {
			return new String[] { "SHA1withRSA", "SHA-1", "http://www.w3.org/2000/09/xmldsig#rsa-sha1",
					"http://www.w3.org/2000/09/xmldsig#sha1" };
		}
		if ("SHA256withRSA".equalsIgnoreCase(alg)) {
			return new String[] { "SHA256withRSA", "SHA-256", "http://www.w3.org/2001/04/xmldsig-more#rsa-sha256",
					"http://www.w3.org/2001/04/xmlenc#sha256" };
		}
		if ("SHA512withRSA".equalsIgnoreCase(alg)) {
			return new String[] { "SHA512withRSA", "SHA-512", "http://www.w3.org/2001/04/xmldsig-more#rsa-sha512",
					"http://www.w3.org/2001/04/xmlenc#sha512" };
		}
		throw new SIAException("210", "Algoritmo de firma no soportado: " + algoritmo);
	}

	private static String almacen(CryptoInterface crypto, String alias) {
		return (crypto instanceof es.cylenia.core.crypto.CryptoInterfacePKCS11) ? alias : ALMACENUSUARIO;
	}

	private static Element ds(Document doc, String nombre) {
		return doc.createElementNS(NS_DS, "ds:" + nombre);
	}

	private static Element xades(Document doc, String nombre) {
		return doc.createElementNS(NS_XADES, "xades:" + nombre);
	}

	/** QualifyingProperties (XAdES) de la firma de ese Id. */
	private static Element propiedadesCualificadas(Document doc, String idFirma) {
		Element qp = xades(doc, "QualifyingProperties");
		qp.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xades", NS_XADES);
		qp.setAttributeNS(null, "Target", "#" + idFirma);
		return qp;
	}

	/** IssuerSerial (emisor y número de serie) del certificado. */
	private static Element emisorYSerie(Document doc, X509Certificate c) {
		Element is = xades(doc, "IssuerSerial");
		is.appendChild(texto(ds(doc, "X509IssuerName"), c.getIssuerX500Principal().getName()));
		is.appendChild(texto(ds(doc, "X509SerialNumber"), c.getSerialNumber().toString()));
		return is;
	}

	private static Element texto(Element e, String valor) {
		e.appendChild(e.getOwnerDocument().createTextNode(valor));
		return e;
	}

	private static Element conAlgoritmo(Element e, String algoritmo) {
		e.setAttributeNS(null, "Algorithm", algoritmo);
		return e;
	}

	private static Element referencia(Document doc, String uri, String tipo, boolean envuelta, String metodoResumen,
			byte[] resumen) throws SIAException {
		Element ref = ds(doc, "Reference");
		ref.setAttributeNS(null, "URI", uri);
		if (tipo != null) ref.setAttributeNS(null, "Type", tipo);
		if (envuelta) {
			Element trs = ds(doc, "Transforms");
			trs.appendChild(conAlgoritmo(ds(doc, "Transform"), "http://www.w3.org/2000/09/xmldsig#enveloped-signature"));
			ref.appendChild(trs);
		}
		ref.appendChild(conAlgoritmo(ds(doc, "DigestMethod"), metodoResumen));
		ref.appendChild(texto(ds(doc, "DigestValue"), new String(SIAUtils.base64EncodeOneLine(resumen))));
		return ref;
	}

	/** Construye la firma enveloped bajo el elemento raíz (o la contrafirma) y calcula su valor. */
	private Element firmar(Document doc, String[] referencias, CryptoInterface crypto, String alias, String algoritmo,
			String papelFirmante, String lugar, String acuerdo, String mimeType, SPInfo politica, boolean serie) throws SIAException {
		String[] alg = algoritmos(algoritmo);
		X509Certificate cert;
		try {
			cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
					new ByteArrayInputStream(crypto.getCertUser(almacen(crypto, alias), alias)));
		} catch (CertificateException e) {
			throw new SIAException(e, "211");
		}
		Element raiz = doc.getDocumentElement();
		String sufijo = Long.toHexString(System.nanoTime());
		String idFirma = "Signature-" + sufijo;

		// Resúmenes de los datos, antes de añadir la firma al documento.
		ArrayList refs = new ArrayList();
		Element contrafirmada = null;
		if (referencias == null || referencias.length == 0) {
			refs.add(referencia(doc, "", null, true, alg[3],
					SIACryptoUtils.realizarHash(SIAXadesUtils.getCanonicalizedC14NElement(raiz), alg[1])));
		} else {
			for (int i = 0; i < referencias.length; i++) {
				String id = referencias[i].startsWith("#") ? referencias[i].substring(1) : referencias[i];
				Element e = SIAXMLUtils.getFirtsElementById(raiz, id);
				if (e == null) throw new SIAException("405", "No existe el elemento con Id " + id);
				boolean contrafirma = serie && NS_DS.equals(e.getNamespaceURI()) && "Signature".equals(e.getLocalName());
				if (contrafirma) {
					contrafirmada = e;
					e = valorContrafirmado(e, "SignatureValue-" + sufijo + "-" + i);
					id = e.getAttributeNS(null, "Id");
				}
				if (e.hasAttributeNS(null, "Id")) e.setIdAttributeNS(null, "Id", true);
				refs.add(referencia(doc, "#" + id, contrafirma ? SIAXMLNames.NSCounter1_3_2 : null, e == raiz, alg[3],
						SIACryptoUtils.realizarHash(SIAXadesUtils.getCanonicalizedC14NElement(e), alg[1])));
			}
		}

		Element firma = ds(doc, "Signature");
		firma.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:ds", NS_DS);
		firma.setAttributeNS(null, "Id", idFirma);
		firma.setIdAttributeNS(null, "Id", true);
		Element si = ds(doc, "SignedInfo");
		si.appendChild(conAlgoritmo(ds(doc, "CanonicalizationMethod"), SIAXadesUtils.C14N));
		si.appendChild(conAlgoritmo(ds(doc, "SignatureMethod"), alg[2]));
		firma.appendChild(si);
		Element sv = ds(doc, "SignatureValue");
		sv.setAttributeNS(null, "Id", "SignatureValue-" + sufijo);
		firma.appendChild(sv);
		Element ki = ds(doc, "KeyInfo");
		Element x509data = ds(doc, "X509Data");
		try {
			x509data.appendChild(texto(ds(doc, "X509Certificate"), new String(SIAUtils.base64EncodeOneLine(cert.getEncoded()))));
		} catch (CertificateException e) {
			throw new SIAException(e, "214");
		}
		ki.appendChild(x509data);
		firma.appendChild(ki);

		// Propiedades XAdES firmadas.
		Element obj = ds(doc, "Object");
		Element qp = propiedadesCualificadas(doc, idFirma);
		Element sp = xades(doc, "SignedProperties");
		String idSP = "SignedProperties-" + sufijo;
		sp.setAttributeNS(null, "Id", idSP);
		Element ssp = xades(doc, "SignedSignatureProperties");
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		ssp.appendChild(texto(xades(doc, "SigningTime"), f.format(new Date())));
		Element sc = xades(doc, "SigningCertificate");
		Element c = xades(doc, "Cert");
		Element cd = xades(doc, "CertDigest");
		cd.appendChild(conAlgoritmo(ds(doc, "DigestMethod"), alg[3]));
		try {
			cd.appendChild(texto(ds(doc, "DigestValue"),
					new String(SIAUtils.base64EncodeOneLine(SIACryptoUtils.realizarHash(cert.getEncoded(), alg[1])))));
		} catch (CertificateException e) {
			throw new SIAException(e, "214");
		}
		c.appendChild(cd);
		c.appendChild(emisorYSerie(doc, cert));
		sc.appendChild(c);
		ssp.appendChild(sc);
		if (politica != null) {
			Element spi = xades(doc, "SignaturePolicyIdentifier");
			Element spid = xades(doc, "SignaturePolicyId");
			Element sigPolicyId = xades(doc, "SigPolicyId");
			sigPolicyId.appendChild(texto(xades(doc, "Identifier"), politica.getXmlIdentifier()));
			if (politica.getDescription() != null) {
				sigPolicyId.appendChild(texto(xades(doc, "Description"), politica.getDescription()));
			}
			spid.appendChild(sigPolicyId);
			Element hash = xades(doc, "SigPolicyHash");
			hash.appendChild(conAlgoritmo(ds(doc, "DigestMethod"), politica.getXmlDigestMethod()));
			hash.appendChild(texto(ds(doc, "DigestValue"), politica.getXmlDigestValue()));
			spid.appendChild(hash);
			if (politica.getSpUri() != null) {
				Element quals = xades(doc, "SigPolicyQualifiers");
				Element qual = xades(doc, "SigPolicyQualifier");
				qual.appendChild(texto(xades(doc, "SPURI"), politica.getSpUri()));
				quals.appendChild(qual);
				spid.appendChild(quals);
			}
			spi.appendChild(spid);
			ssp.appendChild(spi);
		}
		if (lugar != null && lugar.length() > 0) {
			Element spp = xades(doc, "SignatureProductionPlace");
			spp.appendChild(texto(xades(doc, "City"), lugar));
			ssp.appendChild(spp);
		}
		if (papelFirmante != null && papelFirmante.length() > 0) {
			Element sr = xades(doc, "SignerRole");
			Element crs = xades(doc, "ClaimedRoles");
			crs.appendChild(texto(xades(doc, "ClaimedRole"), papelFirmante));
			sr.appendChild(crs);
			ssp.appendChild(sr);
		}
		sp.appendChild(ssp);
		if ((mimeType != null && referencias != null && referencias.length > 0) || (acuerdo != null && acuerdo.length() > 0)) {
			Element sdop = xades(doc, "SignedDataObjectProperties");
			if (mimeType != null && referencias != null && referencias.length > 0) {
				Element dof = xades(doc, "DataObjectFormat");
				Element refDatos = (Element) refs.get(0);
				String idRefDatos = "Reference-" + sufijo + "-0";
				refDatos.setAttributeNS(null, "Id", idRefDatos);
				dof.setAttributeNS(null, "ObjectReference", "#" + idRefDatos);
				dof.appendChild(texto(xades(doc, "MimeType"), mimeType));
				sdop.appendChild(dof);
			}
			if (acuerdo != null && acuerdo.length() > 0) {
				Element cti = xades(doc, "CommitmentTypeIndication");
				Element ctid = xades(doc, "CommitmentTypeId");
				ctid.appendChild(texto(xades(doc, "Identifier"), acuerdo));
				cti.appendChild(ctid);
				cti.appendChild(xades(doc, "AllSignedDataObjects"));
				sdop.appendChild(cti);
			}
			sp.appendChild(sdop);
		}
		qp.appendChild(sp);
		obj.appendChild(qp);
		firma.appendChild(obj);
		if (contrafirmada != null) {
			contrafirma(contrafirmada).appendChild(firma);
		} else {
			raiz.appendChild(firma);
		}
		sp.setIdAttributeNS(null, "Id", true);

		for (int i = 0; i < refs.size(); i++) si.appendChild((Node) refs.get(i));
		si.appendChild(referencia(doc, "#" + idSP, SIAXMLNames.NS_etsi1_3_2SignedProperty, false, alg[3],
				SIACryptoUtils.realizarHash(SIAXadesUtils.getCanonicalizedC14NElement(sp), alg[1])));

		// En PKCS#11 el primer argumento es el alias de la clave; en los demás, el almacén.
		byte[] valor = crypto.cryptHash(almacen(crypto, alias), SIAXadesUtils.getCanonicalizedC14NElement(si), alias, alg[0]);
		texto(sv, new String(SIAUtils.base64EncodeOneLine(valor)));
		SIALogger.println(2, "Firma XAdES realizada por " + cert.getSubjectX500Principal().getName());
		return firma;
	}

	/** Añade a la firma el SignatureTimeStamp sobre su SignatureValue canonicalizado. */
	private void anadirSelloFirma(Element firma, boolean selloLocal, String urlTSA, String p12TS, String pwdP12TS,
			String nombreClaveTS, int interfaz) throws SIAException {
		byte[] aSellar = SIAXadesUtils.searchAndCanoni(firma, "SignatureValue", NS_DS, true, true, null);
		anadirSello(firma, "SignatureTimeStamp", aSellar, selloLocal, urlTSA, p12TS, pwdP12TS, nombreClaveTS, interfaz);
	}

	/** CounterSignature nueva de la firma (en sus UnsignedSignatureProperties), donde va la que la contrafirma. */
	public static Element contrafirma(Element firma) throws SIAException {
		return (Element) propiedadesNoFirmadas(firma).appendChild(xades(firma.getOwnerDocument(), "CounterSignature"));
	}

	/** SignatureValue de la firma que se contrafirma, con su Id (el dado, si no lo tiene), por el que la nombra la referencia. */
	public static Element valorContrafirmado(Element firma, String id) {
		Element valor = SIAXMLUtils.getFirtsChildByLocalName(firma, "SignatureValue");
		if (!valor.hasAttributeNS(null, "Id")) valor.setAttributeNS(null, "Id", id);
		valor.setIdAttributeNS(null, "Id", true);
		return valor;
	}

	/** UnsignedSignatureProperties de la firma, que se crean si no existen. */
	private static Element propiedadesNoFirmadas(Element firma) throws SIAException {
		Document doc = firma.getOwnerDocument();
		Element qp = SIAXMLUtils.getFirtsElementByLocalName(firma, "QualifyingProperties");
		if (qp == null) {
			// firma XMLDSig sin propiedades XAdES (una que se contrafirma)
			qp = propiedadesCualificadas(doc, firma.getAttribute("Id"));
			Element obj = ds(doc, "Object");
			obj.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:ds", NS_DS);
			firma.appendChild(obj).appendChild(qp);
		}
		Element up = SIAXMLUtils.getFirtsChildByLocalName(qp, "UnsignedProperties");
		if (up == null) {
			up = xades(doc, "UnsignedProperties");
			qp.appendChild(up);
		}
		Element usp = SIAXMLUtils.getFirtsChildByLocalName(up, "UnsignedSignatureProperties");
		if (usp == null) {
			usp = xades(doc, "UnsignedSignatureProperties");
			up.appendChild(usp);
		}
		return usp;
	}

	/** Añade a las propiedades no firmadas un sello (nombre) sobre los datos. */
	private void anadirSello(Element firma, String nombre, byte[] aSellar, boolean selloLocal, String urlTSA, String p12TS,
			String pwdP12TS, String nombreClaveTS, int interfaz) throws SIAException {
		byte[] token = selloLocal ? selloLocal(aSellar, p12TS, pwdP12TS, nombreClaveTS, interfaz) : selloHTTP(aSellar, urlTSA);
		Document doc = firma.getOwnerDocument();
		Element usp = propiedadesNoFirmadas(firma);
		Element sts = xades(doc, nombre);
		sts.setAttributeNS(null, "Id", nombre + "-" + Long.toHexString(System.nanoTime()));
		sts.appendChild(conAlgoritmo(ds(doc, "CanonicalizationMethod"), SIAXadesUtils.C14N));
		sts.appendChild(texto(xades(doc, "EncapsulatedTimeStamp"), new String(SIAUtils.base64EncodeOneLine(token))));
		usp.appendChild(sts);
	}

	private static byte[] selloLocal(byte[] datos, String p12TS, String pwdP12TS, String alias, int interfaz)
			throws SIAException {
		TSGeneratorInterface tsa = TSGeneratorInterface.getInstancia(interfaz);
		if (tsa == null) throw new SIAException("216", "No está disponible la TSA local");
		tsa.init(p12TS, pwdP12TS);
		try {
			return tsa.getTimeStampToken(alias, datos, false);
		} finally {
			tsa.close();
		}
	}

	private static byte[] selloHTTP(byte[] datos, String urlTSA) throws SIAException {
		if (urlTSA == null) throw new SIAException("216", "No se ha indicado la TSA");
		try {
			TimeStampRequestGenerator gen = new TimeStampRequestGenerator();
			gen.setCertReq(true);
			TimeStampRequest req = gen.generate(TSPAlgorithms.SHA1, SIACryptoUtils.realizarHash(datos, "SHA-1"),
					BigInteger.valueOf(System.nanoTime()));
			TimeStampResponse resp = new TimeStampResponse(Connect.sendTSRequestHTTP(req.getEncoded(), urlTSA));
			resp.validate(req);
			if (resp.getTimeStampToken() == null) {
				throw new SIAException("216", "La TSA no ha concedido el sello: " + resp.getStatusString());
			}
			return resp.getTimeStampToken().getEncoded();
		} catch (ConnectionException e) {
			throw new SIAException(e, "216");
		} catch (TSPException e) {
			throw new SIAException(e, "216");
		} catch (IOException e) {
			throw new SIAException(e, "216");
		}
	}
}
