/*
 * Builds DOM summaries of digital signatures and certificates. It covers signatures inside a PDF
 * (read through iText), XML signature elements walked node by node, and a lone Base64 certificate.
 * For each signing certificate it walks the priority list from LecturaCriteriosValidacionInterfaz,
 * calling getInfoCert per entry until one returns a non-null result. That result is copied into a
 * MAPInfoCertificado element. Most methods catch SIAException and RuntimeException, log them and
 * return whatever element they had built, which may be null. The class keeps no state between
 * calls.
 */
package es.cylenia.core.cades.utils;

import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfPKCS7;
import com.itextpdf.text.pdf.PdfReader;

import es.cylenia.Map2.integracion.informacion.OrdenValidacion;
import es.cylenia.Map2.integracion.operaciones.LecturaCriteriosValidacionInterfaz;
import es.cylenia.Map2.integracion.util.ListaObjetos;
import es.cylenia.Map2.prueba.ValidarCertificadoMAPUsuPwd;
import es.cylenia.Map2.prueba.ValidarCertificadoMAPWSSecurity;
import es.cylenia.PasarelaMap.integracion.InformacionValidacionCertificado;
import es.cylenia.PasarelaMap.prueba.ValidarCertificadoIGAE;
import es.cylenia.core.certificates.SIAX509;
import es.cylenia.core.cms.ts.SIATS;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.core.xml.utils.SIAXMLUtils;
import es.cylenia.core.xml.utils.SIAXadesUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchProviderException;
import java.security.cert.CRLException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.security.auth.x500.X500Principal;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public final class PADESSignatureInfo {
	/**
	 * Constants for a PDF file extension and for the marker text that opens a PDF file's header.
	 */
	private static final String PDF_FILE_SUFFIX = ".pdf";
	private static final String PDF_FILE_HEADER = "%PDF-";

	/**
	 * SubFilter values marking a signature field as a document timestamp rather than a CMS
	 * signature; obtenerInfoSignatures skips such fields because they carry no signer to describe.
	 */
	private static final PdfName PDFNAME_ETSI_RFC3161 = new PdfName("ETSI.RFC3161");
	private static final PdfName PDFNAME_DOCTIMESTAMP = new PdfName("DocTimeStamp");

	/**
	 * Devuelve un Document que contiene toda la información relativa a las firmas presentes,
	 * o una lista vacía si no hay ninguna. Además añade el parametro de la validacion del estado de la firma.
	 * @param docOriginal
	 * @param validacion boolean a true si se demanda la validacion del estado de la firma
	 * @param textoValidacion String con la validacion del estado de la firma
	 * @param rutaCAIni fichero IniCA con los criterios de validacion a aplicar
	 * @return Document
	 * @throws SIAException
	 */
	public static Document obtenerInfoSignatures(final byte[] docOriginal, Boolean validacion, String textoValidacion,
			String rutaCAIni, String si, boolean esServidor) throws SIAException, IOException,
			CertificateEncodingException {
		// Se obtiene el array de firmas
		Document docInfo = SIAXMLUtils.crearDocument();
		// The root is filled first and attached to docInfo only after the loop, so a PDF with no
		// signature fields, or with only timestamps or unreadable signatures, yields a document
		// whose sole element is an empty Informacion.
		Element elemPrimario = docInfo.createElement("Informacion");

		// Input that is not a parseable PDF makes the reader throw, and that IOException leaves
		// the method as declared.
		PdfReader pdfReader = new PdfReader(docOriginal);
		AcroFields af = pdfReader.getAcroFields();
		// Names of the signed signature fields, iterated as raw Strings; the order of the
		// resulting Firma children follows this list.
		List names = af.getSignatureNames();

		// Si hubiese más de una firma, se generaría un documento por cada firma
		for (Iterator it = names.iterator(); it.hasNext();) {
			String signatureName = (String) it.next();

			PdfDictionary pdfDictionary = af.getSignatureDictionary(signatureName);
			if (PDFNAME_ETSI_RFC3161.equals(pdfDictionary.get(PdfName.SUBFILTER))
					|| PDFNAME_DOCTIMESTAMP.equals(pdfDictionary.get(PdfName.SUBFILTER))) {
				// Es un DocTimeStamp, por lo que no hay una firma (CMS) que obtener información
				continue;
			}

			// Se verifica la firma
			PdfPKCS7 pcks7 = null;
			try {
				// verifySignature builds the PKCS#7 object for the field; any failure is logged
				// and the field is skipped, so one broken signature does not hide the others.
				pcks7 = af.verifySignature(signatureName);
			} catch (Exception e) {
				SIALogger.println(3, "El PADES contiene una firma corrupta o con un formato desconocido ("
						+ signatureName + "), se continua con las siguientes si las hubiese: " + e);
				continue;
			}
			// The returned element lives in its own document built inside getSignatureInfoMap,
			// which is why it must be imported with a deep copy before it can be appended here.
			Element elemInfoSig = getSignatureInfoMap(pcks7, validacion, textoValidacion, rutaCAIni, si, esServidor);
			SIALogger.println(3, "Obtenida la información de la firma.");

			// Importamos este Element al Document primario
			elemInfoSig = (Element) docInfo.importNode(elemInfoSig, true);
			elemPrimario.appendChild(elemInfoSig);
		}
		docInfo.appendChild(elemPrimario);
		SIALogger.println(3, "Finalizada la obtención de la información de la firma.");
		return docInfo;
	}
	
	/**
	 * Devuelve un Document que contiene toda la información relativa al certififado
	 */
	public static Document obtenerInfoCertificateMap(String certificadoB64, String rutaP12, 
			String rutaCAIni, Boolean validacion, String textoValidacion, String si, int interfazFirma) throws SIAException {

		Document docInfo = SIAXMLUtils.crearDocument();
		Element elemPrimario = docInfo.createElement("Informacion");
		// A null result means an exception was caught before the MAPInfoCertificado element was
		// created, for example a null or undecodable certificadoB64. Cases such as an unknown
		// issuer or no service answer still return an element, carrying an error child.
		Element elemInfoSig = getSignatureInfoMap(certificadoB64, rutaP12, rutaCAIni, validacion, textoValidacion,
				si, interfazFirma);
		if (elemInfoSig == null) {
			throw new SIAException("500");
		}
		// Importamos este Element al Document primario
		elemInfoSig = (Element) docInfo.importNode(elemInfoSig, true);
		elemPrimario.appendChild(elemInfoSig);
		docInfo.appendChild(elemPrimario);

		return docInfo;
	}
	
	/**
	 * Describes one XML signature element. The certificate comes from the first
	 * KeyInfo/X509Data/X509Certificate chain, and the reference URIs from SignedInfo. Qualifying
	 * properties are read from the Object element that getDsObject finds. The Firma element is
	 * created in the signature's own document but left unattached. getInfoQP calls this method for
	 * countersignatures, so nested countersignatures are handled through that mutual recursion.
	 */
	public static Element getSignatureInfo(Element signature) {
		Element elemFirma = null;
		try {
			elemFirma = signature.getOwnerDocument().createElement("Firma");
			Element eleKI = SIAXMLUtils.getFirtsChildByLocalName(signature, "KeyInfo");
			if (null != eleKI) {
				Element x509d = SIAXMLUtils.getFirtsChildByLocalName(eleKI, "X509Data");
				if (null != x509d) {
					Element x509cert = SIAXMLUtils.getFirtsChildByLocalName(x509d, "X509Certificate");
					if (null != x509cert) {
						// Takes the text of the first child of the first X509Certificate found;
						// only that one certificate is described.
						String sElCertB64 = x509cert.getFirstChild().getNodeValue(); // cogemos
																						// la
																						// ultima,
																						// que
																						// debe
																						// ser
																						// la
																						// del
																						// firmante
						if (sElCertB64 != null) {
							sElCertB64 = sElCertB64.trim();
						}
						// Base64 text is decoded to DER bytes and parsed; a parse failure raises
						// SIAException, caught below, leaving a Firma element with no attributes.
						byte[] bElCert = SIAUtils.decodificarBase64(sElCertB64.getBytes());
						X509Certificate cert = obtenerX509Certificate(bElCert);

						elemFirma.setAttribute("Id", SIAXMLUtils.getAttrValue(signature, "Id"));
						elemFirma.setAttribute("DN", cert.getSubjectDN().toString());
						elemFirma.setAttribute("ValidoDesde", SIAXadesUtils.getDateString(cert.getNotBefore()));
						elemFirma.setAttribute("ValidoHasta", SIAXadesUtils.getDateString(cert.getNotAfter()));
						elemFirma.setAttribute("EmisorDN", cert.getIssuerDN().toString());
						// The serial number is written in base 10, so a serial of hex 1F becomes
						// "31".
						elemFirma.setAttribute("IdCertificado", cert.getSerialNumber().toString(10));
					}
				}
			}
			Element eleSI = SIAXMLUtils.getFirtsElementByLocalName(signature, "SignedInfo");
			if (null != eleSI) {
				Element elemReferencias = signature.getOwnerDocument().createElement("Referencias");
				NodeList elesRef = eleSI.getChildNodes();
				int limite = elesRef.getLength();

				for (int i = 0; i < limite; i++) {
					// Whitespace and other non-element children of SignedInfo are skipped before
					// the local-name test.
					if (elesRef.item(i).getNodeType() == Node.ELEMENT_NODE) {
						Element unReference = (Element) elesRef.item(i);
						if ("Reference".equals(SIAXMLUtils.getNodeLocalName(unReference))) {
							Element unReferenceAdd = signature.getOwnerDocument().createElement("Referencia");
							String valorURI = SIAXMLUtils.getAttrValue(unReference, "URI");
							unReferenceAdd.setAttribute("URI", valorURI);
							elemReferencias.appendChild(unReferenceAdd);
						}
					}
					elemFirma.appendChild(elemReferencias);
				}

				// This lookup runs only when SignedInfo was found. getDsObject searches the
				// signature subtree for an Object element holding QualifyingProperties.
				Element eleQP = SIAXMLUtils.getFirtsElementByLocalName(getDsObject(signature), "QualifyingProperties");
				if (null != eleQP) {
					getInfoQP(elemFirma, eleQP);
				}
			}
		} catch (SIAException e) {
			SIALogger.println(1, "Problema al recoger información de firmas"
					+ ". Información adicional: " + e.getMessage());
		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema al recoger información de firmas"
					+ ". Información adicional: " + e.getMessage());
		}
		return elemFirma;
	}
	
	/**
	 * Rellena el Element que representa una firma con la información sobre esta. 
	 * @param signature Firma de la que se pide la información.
	 * @return
	 */
	public static Element getSignatureInfoConCargo(Element signature) {
		Element elemFirma = null;
		try {
			elemFirma = signature.getOwnerDocument().createElement("Firma");
			Element eleKI = SIAXMLUtils.getFirtsChildByLocalName(signature, "KeyInfo");
			if (null != eleKI) {
				Element x509d = SIAXMLUtils.getFirtsChildByLocalName(eleKI, "X509Data");
				if (null != x509d) {
					Element x509cert = SIAXMLUtils.getFirtsChildByLocalName(x509d, "X509Certificate");
					if (null != x509cert) {
						String sElCertB64 = x509cert.getFirstChild().getNodeValue(); // cogemos
																						// la
																						// ultima,
																						// que
																						// debe
																						// ser
																						// la
																						// del
																						// firmante
						if (sElCertB64 != null) {
							sElCertB64 = sElCertB64.trim();
						}
						byte[] bElCert = SIAUtils.decodificarBase64(sElCertB64.getBytes());
						X509Certificate cert = obtenerX509Certificate(bElCert);

						elemFirma.setAttribute("Id", SIAXMLUtils.getAttrValue(signature, "Id"));
						elemFirma.setAttribute("DN", cert.getSubjectDN().toString());
						elemFirma.setAttribute("ValidoDesde", SIAXadesUtils.getDateString(cert.getNotBefore()));
						elemFirma.setAttribute("ValidoHasta", SIAXadesUtils.getDateString(cert.getNotAfter()));
						elemFirma.setAttribute("EmisorDN", cert.getIssuerDN().toString());
						elemFirma.setAttribute("IdCertificado", cert.getSerialNumber().toString(10));

						// Obtenemos el cargo del AC_APE
						if (esAPE(cert)) {
							String cargo = getCargoAPECert(cert);
							if (cargo != null) {
								elemFirma.setAttribute("CargoAPE", cargo);
							}
						}
					}
				}
			}
			Element eleSI = SIAXMLUtils.getFirtsElementByLocalName(signature, "SignedInfo");
			if (null != eleSI) {
				Element elemReferencias = signature.getOwnerDocument().createElement("Referencias");
				NodeList elesRef = eleSI.getChildNodes();
				int limite = elesRef.getLength();

				for (int i = 0; i < limite; i++) {
					if (elesRef.item(i).getNodeType() == Node.ELEMENT_NODE) {
						Element unReference = (Element) elesRef.item(i);
						if ("Reference".equals(SIAXMLUtils.getNodeLocalName(unReference))) {
							Element unReferenceAdd = signature.getOwnerDocument().createElement("Referencia");
							String valorURI = SIAXMLUtils.getAttrValue(unReference, "URI");
							unReferenceAdd.setAttribute("URI", valorURI);
							elemReferencias.appendChild(unReferenceAdd);
						}
					}
				}
				elemFirma.appendChild(elemReferencias);
			}

			// Runs whether or not SignedInfo was present, unlike the matching step in
			// getSignatureInfo.
			Element eleQP = SIAXMLUtils.getFirtsElementByLocalName(getDsObject(signature), "QualifyingProperties");
			if (null != eleQP) {
				getInfoQP(elemFirma, eleQP);
			}
		} catch (SIAException e) {
			SIALogger.println(1, "Problema al recoger información de firmas"
					+ ". Información adicional: " + e.getMessage());
		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema al recoger información de firmas"
					+ ". Información adicional: " + e.getMessage());
		}
		return elemFirma;
	}

	/**
	 * Describes one PDF signature. The result is a Firma element with Id set to the signature
	 * field name, an optional ValidacionEstadoFirma text and Firmante/Certificado. Certificado
	 * holds MAPInfoCertificado with service data, SGIFEInfoCertificado with locally read fields,
	 * and an optional validation state. getInfoQPMap then adds the signing date and a timestamp
	 * marker. A getEncoded failure is not caught and leaves as CertificateEncodingException.
	 */
	public static Element getSignatureInfoMap(PdfPKCS7 pcks7, Boolean valida, String validacion,
			String rutaCAIni, String si, boolean esServidor)
			throws CertificateEncodingException {
		Element elemFirma = null;
		try {
			boolean lecturaCriterios = true;
			// A null or blank rutaCAIni sets lecturaCriterios to false; the flag is passed to
			// getInstancia with a null second argument.
			if (rutaCAIni == null
					|| rutaCAIni.trim().equalsIgnoreCase(""))
				lecturaCriterios = false;
			LecturaCriteriosValidacionInterfaz lt = LecturaCriteriosValidacionInterfaz.getInstancia(lecturaCriterios,
					null);
			// Entries are tried in index order, so the list order decides which validation service
			// is asked first.
			ListaObjetos prioridades = lt.obtenerListaValidaciones();
			int j = 0;
			boolean sigue = true;
			OrdenValidacion orden = new OrdenValidacion();

			Document docInfo = SIAXMLUtils.crearDocument();
			elemFirma = docInfo.createElement("Firma");
			X509Certificate signCert = pcks7.getSigningCertificate();
			// The signing certificate is turned into Base64 and then parsed again from those
			// bytes. That gives the same text that is sent to the services and a certificate
			// object built by the IAIK factory.
			String sElCertB64 = SIAUtils.codificarBase64String(signCert.getEncoded());
			if (sElCertB64 != null) {
				sElCertB64 = sElCertB64.trim();
			}
			byte[] bElCert = SIAUtils.decodificarBase64(sElCertB64.getBytes());
			X509Certificate cert = obtenerX509Certificate(bElCert);

			// Placeholder holding the subject DN and the upper-case decimal serial. It survives
			// the loop when the list is empty or when every attempted service throws.
			InformacionValidacionCertificado val = 
					new InformacionValidacionCertificado(cert.getSubjectDN().getName(), cert.getSerialNumber().toString(10).toUpperCase());
			
			SIALogger.println(3, "antes del bucle prioridades informacion");
			SIALogger.println(3, "El certificado es:" + cert.getSubjectDN().getName());
			// Stops at the first non-null answer. A service returning null sets val to null and
			// the loop moves on; an exception leaves val unchanged. So with entries IC then MWSS,
			// where IC throws and MWSS returns null, val ends null and no service data is added.
			while (j < prioridades.size() && sigue) {

				try {
					orden = (OrdenValidacion) prioridades.get(j);
					val = getInfoCert(orden, cert, sElCertB64, rutaCAIni, si);
					if (val != null) {
						sigue = false;
					}
				} catch (Exception e) {
					SIALogger.println(3, "Problema al  Invoca al servicio " + orden.getId()
							+ " para obtener informacion: " + e.getMessage());
					SIALogger.println(3, "Problema de conectividad con el servicio" + orden.getId());
				}
				j++;
			}

			elemFirma.setAttribute("Id", pcks7.getSignName());

			// A null flag counts as false; a null validacion text is written as an empty text
			// node.
			if (valida != null && valida) {
				Node elemValidacionEstadoFirma = docInfo.createElement("ValidacionEstadoFirma");
				Text textoValidacionEstadoFirma = docInfo.createTextNode(
						validacion == null ? "" : validacion);
				elemValidacionEstadoFirma.appendChild(textoValidacionEstadoFirma);
				elemFirma.appendChild(elemValidacionEstadoFirma);
			}
			Element elemFirmante = docInfo.createElement("Firmante");
			Element elemCertificado = docInfo.createElement("Certificado");
			Element elemInfoSGIFECertificado = docInfo.createElement("SGIFEInfoCertificado");
			elemInfoSGIFECertificado.setAttribute("DN", cert.getSubjectDN().toString());
			elemInfoSGIFECertificado.setAttribute("ValidoDesde", SIAXadesUtils.getDateString(cert.getNotBefore()));
			elemInfoSGIFECertificado.setAttribute("ValidoHasta", SIAXadesUtils.getDateString(cert.getNotAfter()));
			elemInfoSGIFECertificado.setAttribute("EmisorDN", cert.getIssuerDN().toString());
			elemInfoSGIFECertificado.setAttribute("IdCertificado", cert.getSerialNumber().toString(10));
			Element elemInfoMapCertificado = docInfo.createElement("MAPInfoCertificado");

			// MAPInfoCertificado is always added, empty when no service supplied certificate data,
			// and it is placed before SGIFEInfoCertificado.
			if (val != null && val.getInfoCertificado() != null) {
				Element infoCerti = val.getInfoCertificado();
				elemInfoMapCertificado.appendChild(elemInfoMapCertificado.getOwnerDocument().importNode(
						infoCerti, true));
			}
			elemCertificado.appendChild(elemInfoMapCertificado);
			elemCertificado.appendChild(elemInfoSGIFECertificado);

			if (valida != null && valida && val != null && val.getValidacionEstado() != null) {
				elemCertificado.appendChild(elemInfoMapCertificado.getOwnerDocument().importNode(
						val.getValidacionEstado(), true));
			}

			elemFirmante.appendChild(elemCertificado);

			elemFirma.appendChild(elemFirmante);

			// Adds the FechaFirma attribute and, when the PKCS#7 carries a timestamp, a
			// SelladoSimple child.
			getInfoQPMap(elemFirma, pcks7, valida, rutaCAIni, si, esServidor);
		} catch (SIAException e) {
			e.printStackTrace();
			SIALogger.println(1,
					"Problema al recoger información de firmas" + ". Información adicional: " + e.getMessage());
		} catch (RuntimeException e) {
			SIALogger.println(1,
					"Problema al recoger información de firmas" + ". Información adicional: " + e.getMessage());
		}
		return elemFirma;
	}
	
	/**
	 * Devuelve el Element que representa toda la informacion del certificado.
	 * 
	 * @param certificadoB64 Certificado en Base 64
	 * @return El Element con la informacion del certificado
	 */
	public static Element getSignatureInfoMap(String certificadoB64, String rutaP12, 
			String rutaCAIni, Boolean valida, String validacion, String si, int interfazFirma) {
		Element elemInfoMapCertificado = null;
		try {
			boolean lecturaCriterios = true;
			if (rutaCAIni == null
					|| (rutaCAIni != null && rutaCAIni.trim().equalsIgnoreCase("")))
				lecturaCriterios = false;
			Document docInfo = SIAXMLUtils.crearDocument();
			LecturaCriteriosValidacionInterfaz lt = LecturaCriteriosValidacionInterfaz.getInstancia(lecturaCriterios,
					null);
			ListaObjetos prioridades = lt.obtenerListaValidaciones();
			int j = 0;
			boolean sigue = true;
			OrdenValidacion orden = new OrdenValidacion();
			String mensajeError = "";

			if (certificadoB64 != null) {
				certificadoB64 = certificadoB64.trim();
			}
			// A null certificadoB64 fails here with a NullPointerException, caught below as a
			// RuntimeException while elemInfoMapCertificado is still null.
			byte[] bElCert = SIAUtils.decodificarBase64(certificadoB64.getBytes());
			X509Certificate cert = obtenerX509Certificate(bElCert);
			elemInfoMapCertificado = docInfo.createElement("MAPInfoCertificado");
			// Looks up the issuer DN with key SIAX509.claveCertCA in the ini file at rutaCAIni.
			// "NoCA" is the default tested on the next line to detect an issuer with no entry.
			String sCA = SIAUtils.getIniValue(rutaCAIni, cert.getIssuerDN().getName(), SIAX509.claveCertCA, "NoCA");
			if ("NoCA".equals(sCA)) {
				SIALogger.println(1, "La CA: '" + cert.getIssuerDN() + "' no está definida en el fichero ini.");
				Element elemError = docInfo.createElement("error");
				Text elemText = docInfo.createTextNode("El certificado no es soportado por la plataforma");
				elemError.appendChild(elemText);
				elemInfoMapCertificado.appendChild(elemError);
				// Early return: the element holds only the error child and is not attached to
				// docInfo; callers import it anyway.
				return elemInfoMapCertificado;
			}
			SIALogger.println(2, "Existe la CA: '" + cert.getIssuerDN() + "' en el fichero ini.");

			InformacionValidacionCertificado val = new InformacionValidacionCertificado(
					cert.getSubjectDN().getName(), cert.getSerialNumber().toString(10).toUpperCase());
			
			SIALogger.println(3, "antes del bucle prioridades informacion");
			SIALogger.println(3, "El certificado es:" + cert.getSubjectDN().getName());
			// Same first-answer-wins walk as in the PDF variant; the trimmed input text is what
			// the services receive.
			while (j < prioridades.size() && sigue) {

				try {
					orden = (OrdenValidacion) prioridades.get(j);

					val = getInfoCert(orden, cert, certificadoB64, rutaCAIni, si);
					if (val != null) {
						sigue = false;
					}
				} catch (Exception e) {
					SIALogger.println(3, "Problema al  Invoca al servicio " + orden.getId()
							+ " para obtener informacion" + e.getMessage());
					SIALogger.println(3, "Problema de conectividad con el servicio" + orden.getId());
				}
				j++;
			}
			// Only on success does the element become docInfo's root; in the else branch it stays
			// detached, carrying an error child.
			if (val != null && val.getInfoCertificado() != null) {
				Element infoCerti = val.getInfoCertificado();
				elemInfoMapCertificado.appendChild(elemInfoMapCertificado.getOwnerDocument().importNode(infoCerti, true));
				docInfo.appendChild(elemInfoMapCertificado);
			} else {
				Element elemError = docInfo.createElement("error");
				Text elemText = docInfo.createTextNode("Error acceso @Firma:" + mensajeError);
				elemError.appendChild(elemText);
				elemInfoMapCertificado.appendChild(elemError);
			}

		} catch (SIAException e) {
			SIALogger.println(1,
					"Problema al recoger información de firmas" + ". Información adicional: " + e.getMessage());
		} catch (RuntimeException e) {
			SIALogger.println(1,
					"Problema al recoger información de firmas" + ". Información adicional: " + e.getMessage());
		}
		return elemInfoMapCertificado;

	}

	/**
	 * Copies XAdES qualifying properties onto elemFirma in fixed passes. Claimed roles and signing
	 * time become attributes; then SignatureTimeStamp, certificate and CRL values,
	 * ArchiveTimeStamp and CounterSignature children follow. Sellados and Validacion are created
	 * lazily and shared across passes. Any SIAException or RuntimeException ends the remaining
	 * passes and is only logged.
	 */
	private static void getInfoQP(Element elemFirma, Element eleQP) {

		try {

			Element eleSP = null;
			Element eleSSP = null;
			Element eleUP = null;
			Element eleUSP = null;

			eleSP = SIAXMLUtils.getFirtsElementByLocalName(eleQP, "SignedProperties");
			if (null != eleSP) {
				eleSSP = SIAXMLUtils.getFirtsElementByLocalName(eleSP, "SignedSignatureProperties");
			}
			if (null != eleSSP) {
				Element eleSigRol = SIAXMLUtils.getFirtsElementByLocalName(eleSSP, "SignerRole");
				if (null != eleSigRol) {
					Element eleClaRols = SIAXMLUtils.getFirtsElementByLocalName(eleSigRol, "ClaimedRoles");
					if (null != eleClaRols) {
						NodeList arr = eleClaRols.getChildNodes();
						SIALogger.println(3, "Numero de roles " + arr.getLength());
						Element elRol = null;
						String roles = "";

						for (int i = 0; i < arr.getLength(); i++) {
							// Matching on a substring of the qualified name accepts prefixed forms
							// such as xades:ClaimedRole.
							if (arr.item(i) instanceof Element
									&& ((Element) arr.item(i)).getNodeName().indexOf("ClaimedRole") != -1) {
								elRol = (Element) arr.item(i);

								// Only the first child node's text content is taken per role;
								// roles with no child are skipped.
								Node n = elRol.getChildNodes().item(0);
								if (n != null && n.getTextContent() != null) {
									SIALogger.println(3, "Rol " + new String(n.getTextContent()));
									roles = roles + new String(n.getTextContent()) + "##";
								}
							}

						}
						// Roles are joined with "##" and the trailing separator is cut: roles A
						// and B give "A##B##", stored as "A##B".
						if (!roles.equals(""))
							elemFirma.setAttribute("Rol", roles.substring(0, roles.length() - 2));
					}
				}

				Element eleSigTime = SIAXMLUtils.getFirtsElementByLocalName(eleSSP, "SigningTime");
				if (null != eleSigTime && null != eleSigTime.getFirstChild()) {
					// The SigningTime text is stored as written, unlike certificate dates, which
					// are reformatted through getDateString.
					String fechaFirma = eleSigTime.getFirstChild().getNodeValue();
					if (fechaFirma != null) {
						elemFirma.setAttribute("FechaFirma", fechaFirma);
					}
				}
			}

			eleUP = SIAXMLUtils.getFirtsElementByLocalName(eleQP, "UnsignedProperties");
			if (null != eleUP) {
				eleUSP = SIAXMLUtils.getFirtsElementByLocalName(eleUP, "UnsignedSignatureProperties");
			}

			Element elemSellados = null;

			if (null != eleUSP) {
				NodeList listSTS = eleUSP.getChildNodes();
				int limite = listSTS.getLength();
				for (int i = 0; i < limite; i++) {

					if (listSTS.item(i).getNodeType() == Node.ELEMENT_NODE) {
						Element unSTS = (Element) listSTS.item(i);
						if ("SignatureTimeStamp".equals(SIAXMLUtils.getNodeLocalName(unSTS))) {
							// getInfoSTS returns null for an XMLTimeStamp or a failed decode; such
							// timestamps add nothing and do not create Sellados.
							Element infoTS = getInfoSTS(unSTS, "SelladoSimple");
							if (null != infoTS) {
								if (null == elemSellados) {
									elemSellados = elemFirma.getOwnerDocument().createElement("Sellados");
									elemFirma.appendChild(elemSellados);
								}
								elemSellados.appendChild(infoTS);
							}
						}
					}
				}
			}

			Element elemValidacion = null;

			if (null != eleUSP) {
				Element elemCertificados = null;
				Element eleCerts = SIAXMLUtils.getFirtsElementByLocalName(eleUSP, "CertificateValues");
				if (null == eleCerts) {
					eleCerts = SIAXMLUtils.getFirtsElementByLocalName(eleUSP, "CompleteCertificateRefs");
				} else {
					NodeList listaCerts = eleCerts.getChildNodes();
					int limite = listaCerts.getLength();
					for (int i = 0; i < limite; i++) {

						if (listaCerts.item(i).getNodeType() == Node.ELEMENT_NODE) {
							Element unCert = (Element) listaCerts.item(i);
							if ("EncapsulatedX509Certificate".equals(SIAXMLUtils.getNodeLocalName(unCert))) {
								String sCert = unCert.getFirstChild().getNodeValue();
								if (sCert != null) {
									sCert = sCert.trim();
								}
								// A certificate that fails to decode raises SIAException, which
								// aborts every later pass of this method, including CRLs, archive
								// timestamps and countersignatures.
								X509Certificate certAct = obtenerX509Certificate(SIAUtils
										.decodificarBase64(sCert.getBytes()));
								Element elemCertTemp = elemFirma.getOwnerDocument().createElement("Certificado");
								elemCertTemp.setAttribute("DN", certAct.getSubjectDN().toString());
								elemCertTemp.setAttribute("ValidoDesde",
										SIAXadesUtils.getDateString(certAct.getNotBefore()));
								elemCertTemp.setAttribute("ValidoHasta",
										SIAXadesUtils.getDateString(certAct.getNotAfter()));

								// Validacion is created on first use and shared, so certificates
								// and CRLs end up under one Validacion element.
								if (null == elemValidacion) {
									elemValidacion = elemFirma.getOwnerDocument().createElement("Validacion");
									elemFirma.appendChild(elemValidacion);
								}
								if (null == elemCertificados) {
									elemCertificados = elemFirma.getOwnerDocument().createElement("Certificados");
									elemValidacion.appendChild(elemCertificados);
								}
								elemCertificados.appendChild(elemCertTemp);
							}
						}
					}
				}

				Element eleCrls = SIAXMLUtils.getFirtsElementByLocalName(eleUSP, "RevocationValues");
				if (null == eleCrls) {
					eleCrls = SIAXMLUtils.getFirtsElementByLocalName(eleUSP, "CompleteRevocationRefs");
				} else {
					Element elemRevocaciones = null;
					// CRLValues is searched from UnsignedSignatureProperties, and only once a
					// RevocationValues element exists.
					Element eleCRLVals = SIAXMLUtils.getFirtsElementByLocalName(eleUSP, "CRLValues");
					if (eleCRLVals != null) {
						NodeList listaCRLs = eleCRLVals.getChildNodes();
						int limite = listaCRLs.getLength();
						for (int i = 0; i < limite; i++) {

							if (listaCRLs.item(i).getNodeType() == Node.ELEMENT_NODE) {
								Element unaCRL = (Element) listaCRLs.item(i);
								if ("EncapsulatedCRLValue".equals(SIAXMLUtils.getNodeLocalName(unaCRL))) {
									String sCRL = unaCRL.getFirstChild().getNodeValue();
									X509CRL crlAct = obtenerX509CRL(SIAUtils.decodificarBase64(sCRL.getBytes()));
									Element elemCRL = elemFirma.getOwnerDocument().createElement("ListaRevocacion");
									// For a CRL the issuer DN, thisUpdate and nextUpdate are
									// written under the same DN, ValidoDesde and ValidoHasta names
									// used for certificates.
									elemCRL.setAttribute("DN", crlAct.getIssuerDN().toString());
									elemCRL.setAttribute("ValidoDesde",
											SIAXadesUtils.getDateString(crlAct.getThisUpdate()));
									elemCRL.setAttribute("ValidoHasta",
											SIAXadesUtils.getDateString(crlAct.getNextUpdate()));
									if (null == elemValidacion) {
										elemValidacion = elemFirma.getOwnerDocument().createElement("Validacion");
										elemFirma.appendChild(elemValidacion);
									}
									if (null == elemRevocaciones) {
										elemRevocaciones = elemFirma.getOwnerDocument().createElement("Revocaciones");
										elemValidacion.appendChild(elemRevocaciones);
									}
									elemRevocaciones.appendChild(elemCRL);
								}
							}
						}
					}
				}

			}
			// Archive timestamps reuse any Sellados made in the first pass. If there was no
			// SignatureTimeStamp, a new Sellados is appended here, after Validacion.
			if (null != eleUSP) {
				NodeList listATS = eleUSP.getChildNodes();
				int limite = listATS.getLength();
				for (int i = 0; i < limite; i++) {
					if (listATS.item(i).getNodeType() == Node.ELEMENT_NODE) {
						Element unSTS = (Element) listATS.item(i);
						if ("ArchiveTimeStamp".equals(SIAXMLUtils.getNodeLocalName(unSTS))) {
							Element infoTS = getInfoSTS(unSTS, "SelladoArchivado");
							if (null != infoTS) {
								if (null == elemSellados) {
									elemSellados = elemFirma.getOwnerDocument().createElement("Sellados");
									elemFirma.appendChild(elemSellados);
								}
								elemSellados.appendChild(infoTS);
							}
						}
					}
				}
			}

			if (null != eleUSP) {
				Element eleCountSig = null;
				NodeList hijosUSP = eleUSP.getChildNodes();
				for (int i = 0; i < hijosUSP.getLength(); i++) {
					// Los nodos que no son elementos (p. ej. espacios en blanco) se saltan
					Node hijoUSP = hijosUSP.item(i);
					eleCountSig = hijoUSP instanceof Element ? (Element) hijoUSP : null;
					if (null != eleCountSig && eleCountSig.getNodeType() == Node.ELEMENT_NODE
							&& "CounterSignature".equals(SIAXMLUtils.getNodeLocalName(eleCountSig))) {
						Element unSignHijo = SIAXMLUtils.getFirtsChildByLocalName(eleCountSig, "Signature");
						if (null != unSignHijo && "Signature".equals(SIAXMLUtils.getNodeLocalName((unSignHijo)))) {
							// The countersignature is in the same document as elemFirma, so its
							// Firma element can be appended without importing.
							Element eleInfoHijo = getSignatureInfo(unSignHijo);
							elemFirma.appendChild(eleInfoHijo);
						}
					}
				}
			}

		} catch (SIAException e) {
			SIALogger.println(1, "Problema al recoger información de firmas"
					+ ". Información adicional: " + e.getMessage());
		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema al recoger información de firmas"
					+ ". Información adicional: " + e.getMessage());
		}
	}

	
	/**
	 * Sets FechaFirma from the PKCS#7 signing date's toString. When getTimeStampDate is non-null
	 * it appends an empty SelladoSimple marker to elemFirma. Runtime errors are logged and printed
	 * without being rethrown.
	 */
	private static void getInfoQPMap(Element elemFirma, PdfPKCS7 pkcs7, Boolean valida, String fichIniCA,
			String si, boolean esServidor) {

		try {

			String fechaFirma = pkcs7.getSignDate().toString();
			if (fechaFirma != null) {
				elemFirma.setAttribute("FechaFirma", fechaFirma);
			}
			Element elemSellados = null;
			Element elemSellos = elemFirma.getOwnerDocument().createElement("sellos");
			if (null != pkcs7.getTimeStampDate()) {
				elemSellados = elemFirma.getOwnerDocument().createElement("SelladoSimple");
				elemFirma.appendChild(elemSellados);

				elemSellados = elemSellos.getOwnerDocument().createElement("SelladoSimple");
				elemSellos.appendChild(elemSellados);
			}
		} catch (RuntimeException e) {
			SIALogger.println(1,
					"Problema al recoger información de firmas" + ". Información adicional: " + e.getMessage());
			e.printStackTrace();
		}
	}
	/**
	 * Decodes the Base64 EncapsulatedTimeStamp into SIATS and returns an element named nombreNodo
	 * with the timestamp time and the TSA subject DN. It returns null when neither timestamp form
	 * is present. An XMLTimeStamp raises SIAException "410", caught here, so that case also
	 * returns null.
	 */
	private static Element getInfoSTS(Element elemSTS, String nombreNodo) {
		Element elemSellado = null;
		try {
			Element eleTSVal = SIAXMLUtils.getFirtsElementByLocalName(elemSTS, "EncapsulatedTimeStamp");
			if (null != eleTSVal) {
				String stsVal = eleTSVal.getFirstChild().getNodeValue();
				if (null != stsVal) {
					SIATS cmstst = new SIATS(SIAUtils.decodificarBase64(stsVal.getBytes()));
					Date tiempo = cmstst.getDateTS();

					elemSellado = elemSTS.getOwnerDocument().createElement(nombreNodo);
					elemSellado.setAttribute("Tiempo", SIAXadesUtils.getDateString(tiempo));
					String dnTSA = cmstst.getTSACertificate().getSubjectDN().toString();
					elemSellado.setAttribute("DN", dnTSA);
				}
			} else if (null != SIAXMLUtils.getFirtsElementByLocalName(elemSTS, "XMLTimeStamp")) {
				throw new SIAException("410", "No existe imlementación para verificar TimeStamp tipo XMLTimeStamp.");
			}
		} catch (SIAException e) {
			SIALogger.println(1, "Problema al recoger información de firmas"
					+ ". Información adicional: " + e.getMessage());
		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema al recoger información de firmas"
					+ ". Información adicional: " + e.getMessage());
		}
		return elemSellado;
	}

	/**
	 * Like getInfoSTS, but also asks the validation services about the TSA certificate. It builds
	 * nombreNodo with Tiempo and Id, containing Certificado, which holds a subNodo element with
	 * validity dates, decimal serial and DN, plus MAPInfoCertificado. getInstancia is called with
	 * true, whatever rutaCAIni holds.
	 */
	private static Element getInfoSTSMap(Element elemSTS, String nombreNodo, String subNodo, String rutaCAIni, String si) {
		Element elemSellado = null;
		Element elemcertificado = null;
		Element elemCert = null;
		String id = "";
		try {
			Element eleTSVal = SIAXMLUtils.getFirtsElementByLocalName(elemSTS, "EncapsulatedTimeStamp");

			id = elemSTS.getAttribute("Id");
			
			if (null != eleTSVal) {
				String stsVal = eleTSVal.getFirstChild().getNodeValue();
				if (null != stsVal) {
					SIATS cmstst = new SIATS(SIAUtils.decodificarBase64(stsVal.getBytes()));
					Date tiempo = cmstst.getDateTS();
					X509Certificate cert = cmstst.getTSACertificate();
					
					LecturaCriteriosValidacionInterfaz lt = LecturaCriteriosValidacionInterfaz.getInstancia(true, null);
					ListaObjetos prioridades = lt.obtenerListaValidaciones();
					boolean sigue = true;
					OrdenValidacion orden = new OrdenValidacion();
					
					InformacionValidacionCertificado val = new InformacionValidacionCertificado(cert.getSubjectDN()
							.getName(), cert.getSerialNumber().toString(10).toUpperCase());
					for (int j = 0; j < prioridades.size() && sigue; j++) {
						try {
							orden = (OrdenValidacion) prioridades.get(j);
							// Encoding errors from getEncoded are checked exceptions caught by the
							// surrounding catch, so they are logged and the next entry is tried.
							val = getInfoCert(orden, cert, SIAUtils.codificarBase64String(cert.getEncoded()).toString(), rutaCAIni, si);
							if (val != null) {
								sigue = false;
							}
						} catch (Exception e) {
							SIALogger.println(3, "Problema al  Invoca al servicio " + orden.getId()
									+ " para obtener informacion" + e.getMessage());
							if (j == prioridades.size() - 1) {
								sigue = false;
							}
							SIALogger.println(3, "Problema de conectividad con el servicio" + orden.getId());
						}
					}
					Element elemInfoMapCertificado = elemSTS.getOwnerDocument().createElement("MAPInfoCertificado");
					
					if (val != null && val.getInfoCertificado() != null) {
						Element infoCerti = val.getInfoCertificado();
						elemInfoMapCertificado.appendChild(elemInfoMapCertificado.getOwnerDocument().importNode(
								infoCerti, true));
					}
					
					elemSellado = elemSTS.getOwnerDocument().createElement(nombreNodo);
					elemCert = elemSTS.getOwnerDocument().createElement("Certificado");
					elemSellado.setAttribute("Tiempo", SIAXadesUtils.getDateString(tiempo));
					elemSellado.setAttribute("Id", id);

					elemcertificado = elemSellado.getOwnerDocument().createElement(subNodo);
					elemcertificado.setAttribute("ValidoDesde", SIAXadesUtils.getDateString(cert.getNotBefore()));
					elemcertificado.setAttribute("ValidoHasta", SIAXadesUtils.getDateString(cert.getNotAfter()));
					elemcertificado.setAttribute("IdCertificado", cert.getSerialNumber().toString(10));

					String dnTSA = cmstst.getTSACertificate().getSubjectDN().toString();
					elemcertificado.setAttribute("DN", dnTSA);
					elemSellado.appendChild(elemCert);
					elemCert.appendChild(elemcertificado);
					elemCert.appendChild(elemInfoMapCertificado);
				}
			} else if (null != SIAXMLUtils.getFirtsElementByLocalName(elemSTS, "XMLTimeStamp")) {
				throw new SIAException("410", "No existe imlementación para verificar TimeStamp tipo XMLTimeStamp.");
			}
		} catch (SIAException e) {
			SIALogger.println(1, "Problema al recoger información de firmas"
					+ ". Información adicional: " + e.getMessage());
		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema al recoger información de firmas"
					+ ". Información adicional: " + e.getMessage());
		}
		return elemSellado;
	}

	/**
	 * Parses DER CRL bytes with the default X.509 factory; every parse or runtime failure is
	 * wrapped as SIAException "526".
	 */
	private static X509CRL obtenerX509CRL(byte[] binCRL) throws SIAException {
		InputStream inStream = null;
		try {
			inStream = new ByteArrayInputStream(binCRL);
			CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
			X509CRL crl = (X509CRL) certFactory.generateCRL(inStream);
			return crl;
		} catch (CRLException e) {
			throw new SIAException(e, "526");
		} catch (CertificateException e) {
			throw new SIAException(e, "526");
		} catch (RuntimeException e) {
			throw new SIAException(e, "526");
		} finally {
			try {
				if (null != inStream) {
					inStream.close();
				}
			} catch (IOException e1) {
				// No hacemos nada
			}
		}
	}

	/** Obtiene un x509Certificate de la cadena introducida.
	 * 
	 * @param binCert Bytes del x509Certificate.
	 * @return X509Certificate formado por los bytes introducidos.
	 * @throws SIAException Error 212 si no existe el proveedor, 500 si no puede transformar los bytes en un X509Ceritificate.
	 */
	private static X509Certificate obtenerX509Certificate(byte[] binCert) throws SIAException {
		InputStream inStream = null;
		try {
			inStream = new ByteArrayInputStream(binCert);
			// Requires a registered provider named IAIK; if it is absent, NoSuchProviderException
			// is reported as code "212".
			CertificateFactory certFactory = CertificateFactory.getInstance("X.509", "IAIK");
			X509Certificate cert = (X509Certificate) certFactory.generateCertificate(inStream);

			return cert;
		} catch (NoSuchProviderException e) {
			throw new SIAException(e, "212");
		} catch (RuntimeException e) {
			throw new SIAException(e, "500");
		} catch (CertificateException e) {
			throw new SIAException(e, "500");
		} finally {
			try {
				if (null != inStream) {
					inStream.close();
				}
			} catch (IOException e1) {
				// No hacemos nada
			}
		}
	}

	/**
	 * Comprueba si el certificado es del AC_APE
	 * @param cert
	 * @return
	 */
	private static boolean esAPE(X509Certificate cert) {
		SIALogger.println(3, "Comprobando si es APE");
		// De este modo, cogende del DN el OU=
		String DN = cert.getSubjectDN().toString();
		String[] campos = DN.split(",");
		for (int i = 0; i < campos.length; i++) {
			if (campos[i].indexOf("OU=") != -1) {
				String tmp = campos[i].substring(campos[i].indexOf("OU=") + "OU=".length());
				if (tmp.trim().equalsIgnoreCase("AC APE")) {
					// El certificado es el del AC_APE
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Obtiene el cargo del certificado APE
	 * @param cert
	 * @return
	 */
	private static String getCargoAPECert(X509Certificate cert) {
		SIALogger.println(3, "Obteniendo el cargo APE");
		Collection c;
		try {
			c = cert.getSubjectAlternativeNames();
		} catch (CertificateParsingException e) {
			SIALogger.println(1, "Error al parsear el certificado: " + e.getMessage());
			return null;
		}

		if (c != null) {
			Iterator it = c.iterator();
			while (it.hasNext()) {
				List l = (List) it.next();
				// Each entry is a List whose first item is the name type; 4 is directoryName,
				// which the JDK gives as a String DN.
				int tipo = ((Integer) l.get(0)).intValue();
				if (tipo == 4) {
					String cadena = (String) l.get(1);
					X500Principal x500 = new X500Principal(cadena);
					// RFC1779 output writes attributes without a keyword as OID.n.n..., which is
					// what the indexOf search relies on.
					String datos = x500.getName("RFC1779");
					int ind0 = datos.indexOf("OID.1.3.6.1.4.1.5734.1.38");
					if (ind0 != -1) {
						// The +1 skips the '=' after the OID. For
						// "OID.1.3.6.1.4.1.5734.1.38=Director, O=Org" tmp is "Director, O=Org",
						// cut at the comma to "Director".
						String tmp = datos.substring(ind0
								+ "OID.1.3.6.1.4.1.5734.1.38".length() + 1);
						if (tmp.indexOf(',') != -1) {
							return tmp.substring(0, tmp.indexOf(','));
						}
						return tmp;
					}
				}
			}

		}
		return null;
	}

	/**
	 * Chooses a client class from orden.getId(). IC, IUP, SIVUP, SIVCER and SSV use
	 * ValidarCertificadoIGAE with the entry's endpoint. MWSS and MWSUP pass the whole
	 * OrdenValidacion and fichIniCA to their MAP clients. Any other id returns null, which callers
	 * treat as no answer. Exceptions are printed and rethrown so the caller's loop can log them
	 * and try the next entry.
	 */
	private static InformacionValidacionCertificado getInfoCert(OrdenValidacion orden, X509Certificate certFirma,
			String certB64, String fichIniCA, String si) throws Exception {

		try {
			InformacionValidacionCertificado val = null;

			String tipoVal = orden.getId();
			SIALogger.println(3, "Obtener informacion: " + tipoVal);

			if (tipoVal.equals("IC") || tipoVal.equals("IUP") || tipoVal.equals("SIVUP") || tipoVal.equals("SIVCER")
					|| tipoVal.equals("SSV")) {

				SIALogger.println(3, "Invoca al servicio IGAE para obtener informacion");
				ValidarCertificadoIGAE pp = new ValidarCertificadoIGAE(orden.getEndPoint(), certFirma.getSubjectDN()
						.getName(), certFirma.getSerialNumber().toString(10).toUpperCase());

				val = pp.obtenerInfoCertificado(certB64, si);
				SIALogger.println(3, "Exito Invoca al servicio IGAE para obtener informacion");

			} else if (tipoVal.equals("MWSS")) {
				SIALogger.println(3, "Invoca al servicio Map WSS para obtener informacion -> " + orden.getEndPoint());
				ValidarCertificadoMAPWSSecurity pp = new ValidarCertificadoMAPWSSecurity(certFirma.getSubjectDN()
						.getName(), certFirma.getSerialNumber().toString(10).toUpperCase());
				val = pp.obtenerInfoCertificado(certB64, orden, fichIniCA);
				SIALogger.println(3, "Exito invoca Map WSS para obtener informacion");
			} else if (tipoVal.equals("MWSUP")) {
				SIALogger.println(3, "Invoca servicio Map Usuario pwd para obtener info -> " + orden.getEndPoint());
				ValidarCertificadoMAPUsuPwd pp = new ValidarCertificadoMAPUsuPwd(certFirma.getSubjectDN().getName(),
						certFirma.getSerialNumber().toString(10).toUpperCase());
				val = pp.obtenerInfoCertificado(certB64, orden, fichIniCA);
				SIALogger.println(3, "Exito invoca Map WSS para obtener info");
			}

			return val;

		} catch (Exception e) {
			e.printStackTrace();
			throw e;

		}
	}

	/**
	 * Devuelve el nodo hijo que cumpla las condiciones.
	 * @param node El nodo padre.
	 * @return El nodo que cumple las condiciones.
	 * @throws SIAException El nodo no esta o hubo algun error.
	 */
	public static Element getDsObject(Node node) throws SIAException {
		String nameElement = "Object";
		Element eleReturn = null;
		NodeList hijos = null;
		try {

			if (node.getNodeType() == Node.ELEMENT_NODE) {
				// The three tests cover namespace-aware nodes through getLocalName and nodes
				// without namespace data, whose local name is null, through the qualified name
				// with or without a prefix.
				if (nameElement.equals(node.getLocalName())
						|| node.getNodeName().endsWith(":" + nameElement)
						|| nameElement.equals(node.getNodeName())) {

					Element element = (Element) node;
					if (SIAXMLUtils.getFirtsElementByLocalName(element, "QualifyingProperties") != null) {
						return element;
					}
				}
			}

			hijos = node.getChildNodes();
			int limite = hijos.getLength();

			for (int i = 0; i < limite; i++) {
				// The first child subtree that yields a match wins; later siblings are not
				// visited.
				if (null != (eleReturn = getDsObject(hijos.item(i))))
					return eleReturn;
			}

			return eleReturn;

		} catch (RuntimeException e) {
			SIALogger.println(1, e.getMessage());
			throw new SIAException(e, "405", "Error en búsqueda de nodo: " + nameElement);
		}
	}
}
