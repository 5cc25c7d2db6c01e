/*
 * Builds DOM summaries of digital signatures from three sources: signature fields in a PDF read
 * with iText, XML Signature/XAdES nodes in a DOM document, and a single base64 certificate. Each
 * public entry point creates a new "Informacion" document. Helper methods build one element per
 * signature in a separate document, and the entry point imports that element into the result. For
 * XML signatures the helpers read the KeyInfo certificate, the SignedInfo references and the
 * QualifyingProperties: roles, signing time, embedded certificates, CRLs, OCSP responses, time
 * stamps and counter-signatures, recursing into nested signatures. Remote certificate details come
 * from trying the validation orders returned by LecturaCriteriosValidacionInterfaz in priority
 * order until one answers; most failures are logged and swallowed, so a partly filled element is
 * still returned.
 */
package es.cylenia.core.xml.utils;

import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.PdfPKCS7;
import com.itextpdf.text.pdf.PdfReader;

import es.cylenia.Map2.integracion.informacion.OrdenValidacion;
import es.cylenia.Map2.integracion.operaciones.LecturaCriteriosValidacionInterfaz;
import es.cylenia.Map2.integracion.util.ListaObjetos;
import es.cylenia.Map2.prueba.ValidarCertificadoMAPUsuPwd;
import es.cylenia.Map2.prueba.ValidarCertificadoMAPWSSecurity;
import es.cylenia.PasarelaMap.integracion.InformacionValidacionCertificado;
import es.cylenia.PasarelaMap.prueba.ValidarCertificadoIGAE;
import es.cylenia.cms.ocsp.OCSP;
import es.cylenia.cms.ocsp.OCSPException;
import es.cylenia.cms.ocsp.OCSPImplements;
import es.cylenia.core.certificates.SIAX509;
import es.cylenia.core.cms.ts.SIATS;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import javax.security.auth.x500.X500Principal;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Every member shown is static and the class declares no fields, so calls share no state and need
 * no particular order.
 */
public final class SIAPADESSignatureInfo {

	/**
	 * Parses the PDF bytes, visits each signature field, and appends a SelloLTV element for
	 * time-stamp signatures or a Firma element for ordinary ones under Informacion. An unreadable
	 * PDF raises SIAException code 400 before any output is built.
	 */
	public static Document obtenerInfoSignatures(byte[] docOriginal) throws SIAException {
		PdfReader reader = null; 
		try {
			reader = new PdfReader(docOriginal);
		} catch (IOException e) {
			throw new SIAException(e, "400", "No se ha podido leer el documento PDF.");
		}
		AcroFields fields = reader.getAcroFields(); 
		Document docInfo = SIAXMLUtils.crearDocument();		
		Element elemPrimario = docInfo.createElement("Informacion");
		// The order of the names returned by getSignatureNames decides the output order, which the
		// reverse loop below then inverts.
		@SuppressWarnings("unchecked")
		ArrayList<String> signatureNames =  fields.getSignatureNames();
		SIALogger.println(3, "Obtenidos los Signature");

		// The names are copied into an indexable list so that the loop below can walk them from
		// the end.
		Iterator iter = signatureNames.iterator();
		List  nombresFirmas = new ArrayList();
		while (iter.hasNext()) {
			nombresFirmas.add(iter.next());
		}
		// i counts down from the size. With three names, indexes 2, 1 and 0 are handled in that
		// order, so the last name comes first under Informacion. With no signature fields the loop
		// does not run and an empty Informacion element is returned.
		int i=nombresFirmas.size();
		while(i!=0) {
			String name = (String) nombresFirmas.get(i-1);
			// verifySignature gives the PdfPKCS7 object, which supplies the signing certificate,
			// reason and sign date read by the helpers.
			PdfPKCS7 pkcs7 = fields.verifySignature(name);
			boolean isTsp = false;
			try {
				// A signing certificate whose extended key usage lists the time-stamping purpose
				// OID marks the field as a time stamp. A parse failure is ignored and leaves isTsp
				// false, so the field is then described as an ordinary signature.
				if (pkcs7.getSigningCertificate().getExtendedKeyUsage() != null &&
						pkcs7.getSigningCertificate().getExtendedKeyUsage().contains("1.3.6.1.5.5.7.3.8")) {
					isTsp = true;
				}
			}
			catch (CertificateParsingException e) {
			}
			SIALogger.println(3, "Encontrado un nodo Signature. " + name);
			Element elemInfoSig = null;
			// Both helpers create their element in a document of their own, which is why it is
			// imported further down.
			if(!isTsp) elemInfoSig = getSignatureInfo(pkcs7,fields,name);
			else elemInfoSig = getSignatureTSInfo(pkcs7,fields,name);
			SIALogger.println(3, "Obtenida la información de la firma/sello de tiempo.");
			// importNode copies the element into docInfo. Appending a node owned by another
			// document directly would raise a DOM WRONG_DOCUMENT_ERR.
			elemInfoSig = (Element) docInfo.importNode(elemInfoSig, true);
			elemPrimario.appendChild(elemInfoSig);
			i--;
		}
		docInfo.appendChild(elemPrimario);
		SIALogger.println(3, "Finalizada la obtención de la información de la firma.");
		return docInfo;	
	}
	
	/**
	 * Adds one Firma element under Informacion for each node returned by getInitialSignatureNodes.
	 * Counter-signatures held inside a signature are added later, by the recursion in
	 * getInfoQPMap, as child Firma elements of their parent. The validation flag, validation text,
	 * CA ini path, si value and esServidor flag are passed unchanged to getSignatureInfoMap.
	 */
	public static Document obtenerInfoSignaturesMap(Document  docOriginal, Boolean validacion, String textoValidacion,String rutaCAIni, String si,boolean esServidor) throws SIAException {
		Document docInfo = SIAXMLUtils.crearDocument();		
		Element elemPrimario = docInfo.createElement("Informacion");		
		ArrayList initialSignatureNodes = SIAXMLUtils.getInitialSignatureNodes(docOriginal);
		SIALogger.println(3, "Obtenidos los Signature que no están incluidos en otros nodos Signature");
		Iterator iter = initialSignatureNodes.iterator();
		while (iter.hasNext()) {
			Node nodoSignature = (Node) iter.next();
			// getNamedItem returns the Id attribute node, so the log shows the attribute itself,
			// or null when the signature has no Id.
			SIALogger.println(3, "Encontrado un nodo Signature. " + nodoSignature.getLocalName()+" --> "+nodoSignature.getAttributes().getNamedItem("Id"));			
			SIALogger.println(3, "Encontrado un nodo Signature. ");
			Element elemInfoSig = getSignatureInfoMap((Element)nodoSignature,validacion,textoValidacion,rutaCAIni,si,esServidor);
			elemInfoSig = (Element) docInfo.importNode(elemInfoSig, true);
			elemPrimario.appendChild(elemInfoSig);
		}
		docInfo.appendChild(elemPrimario);
		return docInfo;	
	}
	
	
	/**
	 * Wraps the MAPInfoCertificado element built from a base64 certificate under a new Informacion
	 * element. getSignatureInfoMap returns null when it fails before creating its element, for
	 * example when the certificate cannot be decoded, because obtenerX509Certificate's
	 * SIAException is caught there. That null is turned into SIAException "500" here.
	 */
	public static Document obtenerInfoCertificateMap(String certificadoB64,String rutaP12, String rutaCAIni,Boolean validacion, String textoValidacion, String si, int interfazFirma) throws SIAException {	
		Document docInfo = SIAXMLUtils.crearDocument();		
		Element elemPrimario = docInfo.createElement("Informacion");	
		Element elemInfoSig = getSignatureInfoMap(certificadoB64,rutaP12, rutaCAIni,validacion, textoValidacion,si, interfazFirma);
		if (elemInfoSig == null) {
			throw new SIAException("500");
		}
		elemInfoSig = (Element) docInfo.importNode(elemInfoSig, true);
		elemPrimario.appendChild(elemInfoSig);		
		docInfo.appendChild(elemPrimario);
		return docInfo;	
	}
	
	/**
	 * Builds a Firma element from the PDF signing certificate: subject DN, validity dates, issuer
	 * DN and decimal serial number, followed by the Reason and FechaFirma attributes from
	 * getInfoQP. The certificate is re-parsed from its DER encoding through obtenerX509Certificate
	 * rather than used as iText returns it. Failures are logged, and the element is returned as
	 * filled so far, or null if the failure came before it was created.
	 */
	public static Element getSignatureInfo(PdfPKCS7 signature, AcroFields fields, String name) {
		Element elemFirma = null;
		try {

			try {
				// A new document is created only to own this element; the caller must import it
				// before appending it elsewhere.
				elemFirma = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("Firma");
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			}
			X509Certificate cert = obtenerX509Certificate(signature.getSigningCertificate().getEncoded());
			elemFirma.setAttribute("DN", cert.getSubjectDN().toString());				
			elemFirma.setAttribute("ValidoDesde", SIAXadesUtils.getDateString(cert.getNotBefore()));
			elemFirma.setAttribute("ValidoHasta", SIAXadesUtils.getDateString(cert.getNotAfter()));
			elemFirma.setAttribute("EmisorDN", cert.getIssuerDN().toString());
			elemFirma.setAttribute("IdCertificado", cert.getSerialNumber().toString(10));			
			getInfoQP(elemFirma, signature,fields,name);
			
	
		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema al recoger información de firmas. Información adicional: " + e.getMessage());
		} catch (CertificateEncodingException e) {
			SIALogger.println(1, "Problema al recoger información de firmas. Información adicional: " + e.getMessage());
		} catch (SIAException e) {
			SIALogger.println(1, "Problema al recoger información de firmas. Información adicional: " + e.getMessage());
		}

		return elemFirma;
	}

	/**
	 * Same attributes as getSignatureInfo, but under the name SelloLTV and with the certificate
	 * used as iText returns it, without re-parsing. Only RuntimeException is caught, and it is
	 * logged, so a partial or null element can be returned.
	 */
	public static Element getSignatureTSInfo(PdfPKCS7 signature, AcroFields fields, String name) {
		Element elemFirma = null;
		try {

			try {
				elemFirma = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("SelloLTV");
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			}
			X509Certificate cert = signature.getSigningCertificate();
			elemFirma.setAttribute("DN", cert.getSubjectDN().toString());				
			elemFirma.setAttribute("ValidoDesde", SIAXadesUtils.getDateString(cert.getNotBefore()));
			elemFirma.setAttribute("ValidoHasta", SIAXadesUtils.getDateString(cert.getNotAfter()));
			elemFirma.setAttribute("EmisorDN", cert.getIssuerDN().toString());
			elemFirma.setAttribute("IdCertificado", cert.getSerialNumber().toString(10));			
			getInfoQP(elemFirma, signature,fields,name);
			
	
		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema al recoger información de firmas. Información adicional: " + e.getMessage());
		} 

		return elemFirma;
	}
	
	
	/**
	 * Builds a Firma element for one XML signature. The steps are: the signer certificate from
	 * KeyInfo/X509Data/X509Certificate, enriched by remote validation services; the URIs of the
	 * SignedInfo references; and, through getInfoQPMap, the XAdES qualifying properties. The
	 * element is created in the signature's own document and is imported by the caller.
	 * SIAException and RuntimeException are logged and the partly built element is still returned.
	 */
	public static Element getSignatureInfoMap(Element signature,Boolean valida, String validacion,String rutaCAIni, String si, boolean esServidor) {		
		Element elemFirma = null;			
		try {
			// Validation criteria are read only when rutaCAIni is non-null and not blank. A value
			// such as "   " counts as blank after trim, so false is passed to getInstancia.
			boolean lecturaCriterios = true;
			//si la ruta del CAIni no esta informada o se informa pero es vacia, no se leen los criterios de validacion
			if(rutaCAIni==null) lecturaCriterios =false;
			else if(rutaCAIni.trim().equalsIgnoreCase("")) lecturaCriterios =false;
			LecturaCriteriosValidacionInterfaz lt = LecturaCriteriosValidacionInterfaz.getInstancia(lecturaCriterios,null);
			ListaObjetos prioridades =lt.obtenerListaValidaciones();
			// j indexes the priority list; sigue becomes false once a service has answered.
			int j=0;
			boolean sigue = true;
			OrdenValidacion orden = new OrdenValidacion();
			// Creating the element in the signature's owner document lets nodes from that same
			// document be appended to it without importing.
			elemFirma = signature.getOwnerDocument().createElement("Firma");
			
			// Obtención del certificado del firmante
			Element eleKI = SIAXMLUtils.getFirtsChildByLocalName(signature,"KeyInfo");
			// The Firmante block and the Id attribute are produced only when KeyInfo, X509Data and
			// X509Certificate are all present as first children by local name; otherwise the Firma
			// carries only references and properties.
			if (null != eleKI) {
				Element x509d = SIAXMLUtils.getFirtsChildByLocalName(eleKI,"X509Data");
				if (null != x509d) {
					Element x509cert = SIAXMLUtils.getFirtsChildByLocalName(x509d,"X509Certificate");
					if (null != x509cert) {
						// The base64 text is the first child's value. It is trimmed because
						// surrounding whitespace in the XML would otherwise reach the decoder.
						String sElCertB64 = x509cert.getFirstChild().getNodeValue();
						if(sElCertB64 != null) {
							sElCertB64 = sElCertB64.trim();
						}
						byte[] bElCert = SIAUtils.decodificarBase64(sElCertB64.getBytes());
						X509Certificate cert = obtenerX509Certificate(bElCert);
						// val starts as a placeholder holding the subject and serial. If every
						// service call throws, this placeholder is what remains afterwards.
						InformacionValidacionCertificado val =  new InformacionValidacionCertificado(cert.getSubjectDN().getName(),cert.getSerialNumber().toString(10).toUpperCase());
						
						SIALogger.println(3, "antes del bucle prioridades informacion");
						SIALogger.println(3, "El certificado es:"+cert.getSubjectDN().getName());
						// Tries each validation order in priority order until getInfoCert returns
						// a non-null result. For example, with orders A, B and C where A throws, B
						// returns null and C answers, val ends as C's result. A call that returns
						// null sets val to null and the loop continues. Exceptions are only
						// logged, so one unreachable service does not stop the next order from
						// being tried.
						while(j<prioridades.size() && sigue){
							try {
								orden = (OrdenValidacion)prioridades.get(j);
								val = getInfoCert(orden,cert,sElCertB64,rutaCAIni,si);
								if(val!=null) {
									sigue = false;
								}
							} catch (Exception e) {
								SIALogger.println(3, "Problema al  Invoca al servicio "+orden.getId()+" para obtener informacion: "+e.getMessage());
								SIALogger.println(3, "Problema de conectividad con el servicio"+orden.getId() );				
							}
							j++;						
						}
											
						elemFirma.setAttribute("Id",SIAXMLUtils.getAttrValue(signature,"Id"));
						// A null valida counts as false, and a null validation text becomes an
						// empty text node.
						if(valida != null && valida) {
							Node elemValidacionEstadoFirma = signature.getOwnerDocument().createElement("ValidacionEstadoFirma");
							Text textoValidacionEstadoFirma = signature.getOwnerDocument().createTextNode(validacion== null ?"":validacion);
							elemValidacionEstadoFirma.appendChild(textoValidacionEstadoFirma);
							elemFirma.appendChild(elemValidacionEstadoFirma);							
						}
						Element elemFirmante = signature.getOwnerDocument().createElement("Firmante");
						Element elemCertificado = signature.getOwnerDocument().createElement("Certificado");
						
						// SGIFEInfoCertificado holds the data read locally from the certificate,
						// as opposed to the service data in MAPInfoCertificado.
						Element  elemInfoSGIFECertificado =  signature.getOwnerDocument().createElement("SGIFEInfoCertificado");
						elemInfoSGIFECertificado.setAttribute("DN", cert.getSubjectDN().toString());				
						elemInfoSGIFECertificado.setAttribute("ValidoDesde", SIAXadesUtils.getDateString(cert.getNotBefore()));
						elemInfoSGIFECertificado.setAttribute("ValidoHasta", SIAXadesUtils.getDateString(cert.getNotAfter()));
						elemInfoSGIFECertificado.setAttribute("EmisorDN", cert.getIssuerDN().toString());
						elemInfoSGIFECertificado.setAttribute("IdCertificado",cert.getSerialNumber().toString(10));			
						 
					 	Element elemInfoMapCertificado = signature.getOwnerDocument().createElement("MAPInfoCertificado");
						
					 	// MAPInfoCertificado is always added, but it stays empty when no service
					 	// returned certificate information.
					 	if(val!=null && val.getInfoCertificado()!=null){
					 		Element infoCerti = val.getInfoCertificado();
					 		elemInfoMapCertificado.appendChild(elemInfoMapCertificado.getOwnerDocument().importNode(infoCerti, true));
					 	}

					 	// The children of Certificado come in this order: MAPInfoCertificado, then
					 	// SGIFEInfoCertificado, then the service's validation state when
					 	// requested.
					 	elemCertificado.appendChild(elemInfoMapCertificado);
					 	
					 	elemCertificado.appendChild(elemInfoSGIFECertificado);
					 	
					 	// The validation state from the service is copied only when valida is TRUE
					 	// and the service returned one.
					 	if(valida != null && valida && val!=null && val.getValidacionEstado()!=null){
					 		elemCertificado.appendChild(elemInfoMapCertificado.getOwnerDocument().importNode(val.getValidacionEstado(), true));
					 	}
					 	elemFirmante.appendChild(elemCertificado);
					 	elemFirma.appendChild(elemFirmante);
				
					}
				}
			}
			
			// Obtenemos las referencias cubiertas por este firmante
			Element eleSI = SIAXMLUtils.getFirtsElementByLocalName(signature,"SignedInfo");
			// Only the element children of SignedInfo whose local name is Reference are listed.
			// Each becomes a Referencia element carrying its URI attribute, in document order.
			if (null != eleSI) {
				Element elemReferencias = signature.getOwnerDocument().createElement("Referencias");
				NodeList elesRef = eleSI.getChildNodes();
				int limite = elesRef.getLength();
				for (int i = 0; i < limite; i++){
					if (elesRef.item(i).getNodeType() == Node.ELEMENT_NODE){
						Element unReference = (Element)elesRef.item(i);
						if (!"Reference".equals(SIAXMLUtils.getNodeLocalName(unReference))){
							continue;
						}else{
							Element unReferenceAdd = signature.getOwnerDocument().createElement("Referencia"); 
							String valorURI = SIAXMLUtils.getAttrValue(unReference,"URI"); 
							unReferenceAdd.setAttribute("URI",valorURI);
							elemReferencias.appendChild(unReferenceAdd);
						}
					}
				}
				// Referencias is appended even when SignedInfo has no Reference children, in which
				// case it is empty.
				elemFirma.appendChild(elemReferencias);
			}
			
			// getDsObject searches depth-first for the first Object element that contains
			// QualifyingProperties, and this line then takes that QualifyingProperties element.
			Element eleQP = SIAXMLUtils.getFirtsElementByLocalName(getDsObject(signature),"QualifyingProperties");
			if (null != eleQP) {
				getInfoQPMap(elemFirma, eleQP,valida,rutaCAIni, si,esServidor);
			}
		} catch (SIAException e) {
			e.printStackTrace();
			SIALogger.println(1, "Problema al recoger información de firmas. Información adicional: " + e.getMessage());
		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema al recoger información de firmas. Información adicional: " + e.getMessage());
		}
		return elemFirma;
	}
	
	
	
	/**
	 * Returns a MAPInfoCertificado element for a bare base64 certificate. The element is filled
	 * with service data, or holds an error child when the issuing CA is not listed in the ini file
	 * or no service returned information. It returns null only when a SIAException or
	 * RuntimeException happens before the element is created.
	 */
	public static Element getSignatureInfoMap(String certificadoB64,String rutaP12, String rutaCAIni,Boolean valida, String validacion, String si, int interfazFirma) {		
		
		Element elemInfoMapCertificado = null;
		try {
			// The blank-path rule is the same as in the Element overload: a null or
			// whitespace-only rutaCAIni disables reading the validation criteria.
			boolean lecturaCriterios = true;
			//si la ruta del CAIni no esta informada o se informa pero es vacia, no se leen los criterios de validacion
			if(rutaCAIni==null) lecturaCriterios =false;
			else if(rutaCAIni.trim().equalsIgnoreCase("")) lecturaCriterios =false;
			org.w3c.dom.Document docInfo = SIAXMLUtils.crearDocument();
			LecturaCriteriosValidacionInterfaz lt = LecturaCriteriosValidacionInterfaz.getInstancia(lecturaCriterios,null);
			ListaObjetos prioridades =lt.obtenerListaValidaciones();
			int j=0;
			boolean sigue = true;
			OrdenValidacion orden = new OrdenValidacion();
			String mensajeError="";
			// Obtención del certificado del firmante
			if (certificadoB64 != null) {
				certificadoB64 = certificadoB64.trim();
			}
			// The trimmed base64 text is decoded and parsed through obtenerX509Certificate. A
			// parse failure skips the element creation below, so null is returned.
			byte[] bElCert = SIAUtils.decodificarBase64(certificadoB64.getBytes());
			X509Certificate cert = obtenerX509Certificate(bElCert);
			elemInfoMapCertificado = docInfo.createElement("MAPInfoCertificado");
			
			// The issuer DN is looked up in the ini file at rutaCAIni under the
			// SIAX509.claveCertCA key, with "NoCA" as the default. Getting the default back means
			// the issuer is not configured, and the method returns at once with an error child and
			// without calling any service.
			String sCA = SIAUtils.getIniValue(rutaCAIni,cert.getIssuerDN().getName(),SIAX509.claveCertCA,"NoCA");
			if ("NoCA".equals(sCA))
			{
				SIALogger.println(1, "La CA: '"+cert.getIssuerDN()+"' no está definida en el fichero ini.");
				org.w3c.dom.Element elemError = docInfo.createElement("error");
				org.w3c.dom.Text elemText = docInfo
						.createTextNode("El certificado no es soportado por la plataforma");
				elemError.appendChild(elemText);
				elemInfoMapCertificado.appendChild(elemError);
				return elemInfoMapCertificado;
			}else
			{
				SIALogger.println(2, "Existe la CA: '"+cert.getIssuerDN()+"' en el fichero ini.");
			}
			
			
			InformacionValidacionCertificado val =  new InformacionValidacionCertificado(cert.getSubjectDN().getName(),cert.getSerialNumber().toString(10).toUpperCase());
			SIALogger.println(3, "antes del bucle prioridades informacion");
			SIALogger.println(3, "El certificado es:"+cert.getSubjectDN().getName());
			// The service fallback loop here works like the one in the Element overload: the first
			// non-null answer stops it, and exceptions move on to the next order.
			while(j<prioridades.size() && sigue){
				try {
					orden = (OrdenValidacion)prioridades.get(j);
					val = getInfoCert(orden,cert,certificadoB64,rutaCAIni,si);
					if(val!=null) {
						sigue = false;
					}
				} catch (Exception e) {
					SIALogger.println(3, "Problema al  Invoca al servicio "+orden.getId()+" para obtener informacion"+e.getMessage());
					SIALogger.println(3, "Problema de conectividad con el servicio"+orden.getId() );				
				}
				j++;						
			}
			
		            
			// The error branch covers both a null result from the last call and a result without
			// certificate information.
			if(val==null
				|| val.getInfoCertificado() == null) {
				org.w3c.dom.Element elemError = docInfo.createElement("error");
				org.w3c.dom.Text elemText = docInfo
						.createTextNode("Error acceso @Firma:" + mensajeError);
				elemError.appendChild(elemText);
				elemInfoMapCertificado.appendChild(elemError);
				
			}else{
		 		Element infoCerti = val.getInfoCertificado();
				elemInfoMapCertificado.appendChild(elemInfoMapCertificado.getOwnerDocument().importNode(infoCerti, true));
				// Only on success does the element become the document element of docInfo. In both
				// branches the caller imports it into its own result document.
				docInfo.appendChild(elemInfoMapCertificado);
			}
		} catch (SIAException e) {
			SIALogger.println(1, "Problema al recoger información de firmas. Información adicional: " + e.getMessage());
		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema al recoger información de firmas. Información adicional: " + e.getMessage());
		}
		return elemInfoMapCertificado;
	}

	

	/**
	 * Adds the PDF signature's reason and signing time. The time is formatted in GMT with a
	 * literal Z suffix, so a signing instant of 10:15:30 at UTC+2 is written with the time part
	 * 08:15:30Z. When there is no sign date the FechaFirma attribute is left out. Any exception is
	 * printed and logged rather than propagated.
	 */
	private static void getInfoQP(Element elemFirma, PdfPKCS7 signature, AcroFields fields, String name) {
		try {
			elemFirma.setAttribute("Reason", signature.getReason());
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
			sdf.setTimeZone(TimeZone.getTimeZone("GMT"));	
			if(signature.getSignDate()!=null)
				elemFirma.setAttribute("FechaFirma", sdf.format(signature.getSignDate().getTime()));
		} catch (Exception e) {
			e.printStackTrace();
			SIALogger.println(1, "Problema al recoger información de firmas. Información adicional: " + e.getMessage());
		}
	}
	/**
	 * Copies XAdES qualifying properties into elemFirma in a fixed order: roles and signing time
	 * from SignedSignatureProperties; then embedded certificates, CRLs and OCSP responses under
	 * Validacion; then three groups of time stamps; and last the nested counter-signatures, each
	 * turned recursively into a child Firma.
	 */
	private static void getInfoQPMap(Element elemFirma, Element eleQP,Boolean valida,String rutaCAIni,String si, boolean esServidor){
		try {
			Element eleSP = null;
			Element eleSSP = null;
			Element eleUP = null;
			Element eleUSP = null;
			/* Information about Signature Properties */
			eleSP = SIAXMLUtils.getFirtsElementByLocalName(eleQP,"SignedProperties");
			// SignedSignatureProperties is looked for only inside SignedProperties. When either is
			// missing, the role and signing-time attributes are not set.
			if (null != eleSP) {
				eleSSP = SIAXMLUtils.getFirtsElementByLocalName(eleSP,"SignedSignatureProperties");
				
			}
			if (null != eleSSP) {
				Element eleSigRol = SIAXMLUtils.getFirtsElementByLocalName(eleSSP,"SignerRole");
				if (null != eleSigRol) {
					Element eleClaRols = SIAXMLUtils.getFirtsElementByLocalName(eleSigRol,"ClaimedRoles");
					if (null != eleClaRols) {
						NodeList arr = eleClaRols.getChildNodes();
						SIALogger.println(3, "Numero de roles " +arr.getLength());
						Element elRol=null;
						String roles="";
						// A child counts as a role when its node name contains "ClaimedRole",
						// which also matches prefixed names such as xades:ClaimedRole. Each role
						// text is followed by "##".
						for(int i=0; i<arr.getLength();i++){
							if (arr.item(i) instanceof Element && arr.item(i).getNodeName().indexOf("ClaimedRole")!=-1){
								elRol= (Element)arr.item(i);
								// Only the first child node of each role is read, so its text
								// content is the role value.
								Node n = elRol.getChildNodes().item(0);
								if(n!=null && n.getTextContent()!=null){
									SIALogger.println(3, "Rol " +new String(n.getTextContent()));
									roles += new String(n.getTextContent())+"##";
								}
							}
						}
						// The trailing "##" is removed. For roles "A" and "B", roles builds up as
						// "A##B##" and the attribute becomes "A##B". No Rol attribute is set when
						// no role was found.
						if(!roles.equals(""))elemFirma.setAttribute("Rol",roles.substring(0,roles.length()-2));
					}
				}
				
				// SigningTime is copied as the raw text of its first child, without any parsing or
				// reformatting.
				Element eleSigTime = SIAXMLUtils.getFirtsElementByLocalName(eleSSP,"SigningTime");
				if (null != eleSigTime && null!=eleSigTime.getFirstChild()) {
					String fechaFirma = eleSigTime.getFirstChild().getNodeValue();
					if (fechaFirma != null) {
						elemFirma.setAttribute("FechaFirma",fechaFirma);
					}
				}
			}
			
			/* Información sobre Unsigned Properties */
			eleUP = SIAXMLUtils.getFirtsElementByLocalName(eleQP,"UnsignedProperties");
			// The revocation, certificate and time-stamp sections below all depend on
			// UnsignedSignatureProperties being found inside UnsignedProperties.
			if (null != eleUP) {
				eleUSP = SIAXMLUtils.getFirtsElementByLocalName(eleUP,"UnsignedSignatureProperties");
			}
			Element elemValidacion = null;
			if (null != eleUSP) {
				// Información sobre certificados
				Element eleCerts = SIAXMLUtils.getFirtsElementByLocalName(eleUSP,"CertificateValues");
				if (null == eleCerts) {
					eleCerts = SIAXMLUtils.getFirtsElementByLocalName(eleUSP,"CompleteCertificateRefs");
				} else{
					// Each EncapsulatedX509Certificate child of CertificateValues is decoded into
					// a Certificado element. Validacion and Certificados are created on first use,
					// so they appear only when at least one certificate was embedded.
					Element elemCertificados=null;
					NodeList listaCerts = eleCerts.getChildNodes();
					int limite = listaCerts.getLength();
					for (int i = 0; i < limite; i++){
						if (listaCerts.item(i).getNodeType() == Node.ELEMENT_NODE){
							Element unCert = (Element)listaCerts.item(i);
							if (!"EncapsulatedX509Certificate".equals(SIAXMLUtils.getNodeLocalName(unCert))){
								continue;
							} else{
								String sCert = unCert.getFirstChild().getNodeValue();
								if(sCert != null) {
									sCert = sCert.trim();
								}
								// A certificate that cannot be decoded raises SIAException. That
								// exception is caught at the end of this method, so the remaining
								// properties are skipped.
								X509Certificate certAct = obtenerX509Certificate(SIAUtils.decodificarBase64(sCert.getBytes()));
								Element elemCertTemp = elemFirma.getOwnerDocument().createElement("Certificado");
								elemCertTemp.setAttribute("DN",certAct.getSubjectDN().toString());				
								elemCertTemp.setAttribute("ValidoDesde",SIAXadesUtils.getDateString(certAct.getNotBefore()));
								elemCertTemp.setAttribute("ValidoHasta",SIAXadesUtils.getDateString(certAct.getNotAfter()));
								elemCertTemp.setAttribute("IdCertificado",certAct.getSerialNumber().toString(10));
								if(null==elemValidacion){
									elemValidacion = elemFirma.getOwnerDocument().createElement("Validacion");
									elemFirma.appendChild(elemValidacion);
								}
								if(null==elemCertificados){
									elemCertificados = elemFirma.getOwnerDocument().createElement("Certificados");
									elemValidacion.appendChild(elemCertificados);
								}
								elemCertificados.appendChild(elemCertTemp);
							}
 						}
					}
				}
				// Información sobre listas de revocación
				Element eleCrls = SIAXMLUtils.getFirtsElementByLocalName(eleUSP,"RevocationValues");
				// CRLValues and OCSPValues are read only when RevocationValues exists, but both
				// are looked up under UnsignedSignatureProperties rather than under
				// RevocationValues.
				if (null == eleCrls) {
					eleCrls = SIAXMLUtils.getFirtsElementByLocalName(eleUSP,"CompleteRevocationRefs");
				} else{
					// elemRevocaciones is shared by the CRL and OCSP loops, so entries of both
					// kinds end up under a single Revocaciones element.
					Element elemRevocaciones=null;
					Element eleCRLVals = SIAXMLUtils.getFirtsElementByLocalName(eleUSP,"CRLValues");
					if(eleCRLVals !=null){
						NodeList listaCRLs = eleCRLVals.getChildNodes();
						int limite = listaCRLs.getLength();
						for (int i = 0; i < limite; i++){
							if (listaCRLs.item(i).getNodeType() == Node.ELEMENT_NODE){
								Element unaCRL = (Element)listaCRLs.item(i);
								if (!"EncapsulatedCRLValue".equals(SIAXMLUtils.getNodeLocalName(unaCRL))){
									continue;
								} else{
									String sCRL = unaCRL.getFirstChild().getNodeValue();
									// Each EncapsulatedCRLValue becomes a ListaRevocacion element
									// carrying the CRL issuer and its thisUpdate and nextUpdate
									// times as ValidoDesde and ValidoHasta.
									X509CRL crlAct = obtenerX509CRL(SIAUtils.decodificarBase64(sCRL.getBytes()));
									Element elemCRL = elemFirma.getOwnerDocument().createElement("ListaRevocacion");
									elemCRL.setAttribute("DN",crlAct.getIssuerDN().toString());				
									elemCRL.setAttribute("ValidoDesde",SIAXadesUtils.getDateString(crlAct.getThisUpdate()));
									elemCRL.setAttribute("ValidoHasta",SIAXadesUtils.getDateString(crlAct.getNextUpdate()));
									if(null==elemValidacion){
										elemValidacion = elemFirma.getOwnerDocument().createElement("Validacion");
										elemFirma.appendChild(elemValidacion);
									}
									if(null==elemRevocaciones){
										elemRevocaciones = elemFirma.getOwnerDocument().createElement("Revocaciones");
										elemValidacion.appendChild(elemRevocaciones);
									}
									elemRevocaciones.appendChild(elemCRL);
								}
							}
						}
					}
					Element eleOCSPVals = SIAXMLUtils.getFirtsElementByLocalName(eleUSP,"OCSPValues");
					if(eleOCSPVals !=null){
						NodeList listaCRLs = eleOCSPVals.getChildNodes();
						int limite = listaCRLs.getLength();
						for (int i = 0; i < limite; i++){
							if (listaCRLs.item(i).getNodeType() == Node.ELEMENT_NODE){
								Element unaCRL = (Element)listaCRLs.item(i);
								if (!"EncapsulatedOCSPValue".equals(SIAXMLUtils.getNodeLocalName(unaCRL))){
									continue;
								} else{
									String sCRL = unaCRL.getFirstChild().getNodeValue();
									try {
										// The OCSP response is parsed through the OCSPImplements
										// class named here. The first certificate in its list is
										// described with the same attributes as a CRL entry plus
										// the certificate's serial number.
										OCSP verOcsp = OCSP.getInstance(OCSPImplements.class.getName(),SIAUtils.decodificarBase64(sCRL.getBytes()));
										X509Certificate certOCSP=verOcsp.getCertificateList()[0];
										Element elemCRL = elemFirma.getOwnerDocument().createElement("ListaRevocacion");
										elemCRL.setAttribute("DN",certOCSP.getSubjectDN().getName());				
										elemCRL.setAttribute("ValidoDesde",SIAXadesUtils.getDateString(certOCSP.getNotBefore()));
										elemCRL.setAttribute("ValidoHasta",SIAXadesUtils.getDateString(certOCSP.getNotAfter()));
										elemCRL.setAttribute("IdCertificado",certOCSP.getSerialNumber().toString(10));
										
										if(null==elemValidacion){
											elemValidacion = elemFirma.getOwnerDocument().createElement("Validacion");
											elemFirma.appendChild(elemValidacion);
										}
										if(null==elemRevocaciones){
											elemRevocaciones = elemFirma.getOwnerDocument().createElement("Revocaciones");
											elemValidacion.appendChild(elemRevocaciones);
										}
										elemRevocaciones.appendChild(elemCRL);
									} catch (OCSPException e) {
										
									} catch (ClassNotFoundException e) {
										
									} catch (InstantiationException e) {
										
									} catch (IllegalAccessException e) {
										
									}
								}
							}
						}
					}
				}
			}
			
			// Información sobre firmas de tiempo -> "selladoSimple"
			Element elemSellados = null;
			// The three time-stamp passes each walk the direct children of
			// UnsignedSignatureProperties once, looking for a single element kind. A container is
			// created only when the first stamp of its kind yields an element.
			if (null != eleUSP) {
				NodeList listSTS = eleUSP.getChildNodes();
				int limite = listSTS.getLength();
				for (int i = 0; i < limite; i++){
					if (listSTS.item(i).getNodeType() == Node.ELEMENT_NODE){
						Element unSTS = (Element)listSTS.item(i);
						// A null valida is treated as false. Time stamps are reported only when
						// valida is true.
						if (!Boolean.TRUE.equals(valida) || !"SignatureTimeStamp".equals(SIAXMLUtils.getNodeLocalName(unSTS))){
							continue;
						} else{
							// A null result from getInfoSTSMap, for example for an XMLTimeStamp,
							// is dropped without creating the container.
							Element infoTS = getInfoSTSMap(unSTS,"Sello","SGIFEInfoCertificado",rutaCAIni,si);
							if(null!=infoTS) {
								if(null==elemSellados){
									elemSellados = elemFirma.getOwnerDocument().createElement("SelladoSimple");
									elemFirma.appendChild(elemSellados);
								}
								elemSellados.appendChild(infoTS);
							}
						}
					}
				}
			}
			
			// Información sobre firmas de tiempo -> "SelladoCompleto"
			elemSellados = null;
			if (null != eleUSP) {
				NodeList listATS = eleUSP.getChildNodes();
				int limite = listATS.getLength();
				for (int i = 0; i < limite; i++){
					if (listATS.item(i).getNodeType() == Node.ELEMENT_NODE){
						Element unSTS = (Element)listATS.item(i);
						if (!Boolean.TRUE.equals(valida) || !"SigAndRefsTimeStamp".equals(SIAXMLUtils.getNodeLocalName(unSTS))){
							continue;
						} else{
							Element infoTS = getInfoSTSMap(unSTS,"Sello","SGIFEInfoCertificado",rutaCAIni,si);
							if(null!=infoTS) {
								if(null==elemSellados){
									elemSellados = elemFirma.getOwnerDocument().createElement("SelladoCompleto");
									elemFirma.appendChild(elemSellados);
								}
								elemSellados.appendChild(infoTS);
							}
						}
					}
				}
			}
			
			// Información sobre firmas de tiempo -> "SelladoArchivado"
			elemSellados = null;
			// The archive time-stamp pass works like the two passes before it, collecting
			// ArchiveTimeStamp children under SelladoArchivado.
			if (null != eleUSP) {
				NodeList listATS = eleUSP.getChildNodes();
				int limite = listATS.getLength();
				for (int i = 0; i < limite; i++){
					if (listATS.item(i).getNodeType() == Node.ELEMENT_NODE){
						Element unSTS = (Element)listATS.item(i);
						if (!Boolean.TRUE.equals(valida) || !"ArchiveTimeStamp".equals(SIAXMLUtils.getNodeLocalName(unSTS))){
							continue;
						} else{
							Element infoTS = getInfoSTSMap(unSTS,"Sello","SGIFEInfoCertificado",rutaCAIni,si);
							if(null!=infoTS) {
								if(null==elemSellados){
									elemSellados = elemFirma.getOwnerDocument().createElement("SelladoArchivado");
									elemFirma.appendChild(elemSellados);
								}
								elemSellados.appendChild(infoTS);
							}
						}
					}
				}
			}
			
			
			// Información sobre contrafirmas anidadas
			if (null != eleUSP) {
				// Every CounterSignature child is handled, so a signature with two
				// counter-signatures gets two nested Firma children, in document order.
				Element eleCountSig = null;
				NodeList  hijosUSP= eleUSP.getChildNodes();
				for (int i=0; i< hijosUSP.getLength();i++){
					Node hijoUSP = hijosUSP.item(i);
					if (null != hijoUSP 
							&& hijoUSP.getNodeType() == Node.ELEMENT_NODE
							&& "CounterSignature".equals(SIAXMLUtils.getNodeLocalName((Element)hijoUSP))){
						eleCountSig = (Element)hijoUSP;
						// The first child element of CounterSignature named Signature is taken,
						// so whitespace text before it is skipped.
						// The nested signature is processed recursively with empty validation text
						// and appended as a child Firma of this one.
						Element unSignHijo = SIAXMLUtils.getFirtsChildByLocalName(eleCountSig,"Signature");
						if(unSignHijo != null && ("Signature".equals(SIAXMLUtils.getNodeLocalName(unSignHijo)))){
							// The recursion ends when a nested signature has no CounterSignature
							// of its own. Its Firma comes from the same document as elemFirma and
							// can be appended directly.
							Element eleInfoHijo = getSignatureInfoMap(unSignHijo, valida, "",  rutaCAIni, si,esServidor);
							elemFirma.appendChild(eleInfoHijo);
						}
					}
				}
				
			}
			
		} catch (SIAException e) {
			// A SIAException stops the remaining sections, but everything already appended to
			// elemFirma stays.
			SIALogger.println(1, "Problema al recoger información de firmas. Información adicional: " + e.getMessage());
		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema al recoger información de firmas. Información adicional: " + e.getMessage());
			e.printStackTrace();
		}
	
	}

	
	/**
	 * Describes an EncapsulatedTimeStamp as an element named nombreNodo with the stamp time and
	 * the TSA certificate's subject DN. An XMLTimeStamp raises code 410, which is caught and
	 * logged, so null is returned. With neither child present, null is also returned.
	 */
	private static Element getInfoSTS(Element elemSTS, String nombreNodo){
		Element elemSellado = null;
		try{
			Element eleTSVal = SIAXMLUtils.getFirtsElementByLocalName(elemSTS,"EncapsulatedTimeStamp");
			if( null != eleTSVal ){
				String stsVal = eleTSVal.getFirstChild().getNodeValue();
				if (null != stsVal) {
					SIATS cmstst = new SIATS(SIAUtils.decodificarBase64(stsVal.getBytes()));
					Date tiempo = cmstst.getDateTS();
					elemSellado = elemSTS.getOwnerDocument().createElement(nombreNodo);				
					elemSellado.setAttribute("Tiempo",SIAXadesUtils.getDateString(tiempo));				
					String dnTSA = cmstst.getTSACertificate().getSubjectDN().toString();				
					elemSellado.setAttribute("DN",dnTSA);
				}
			} else{
				Element eleXTSVal = SIAXMLUtils.getFirtsElementByLocalName(elemSTS,"XMLTimeStamp");
				if (null != eleXTSVal){
					throw new SIAException("410", "No existe imlementación para verificar TimeStamp tipo XMLTimeStamp.");
				}
			}
		} catch (SIAException e){
			SIALogger.println(1, "Problema al recoger información de firmas. Información adicional: " + e.getMessage());
		} catch (RuntimeException e){
			SIALogger.println(1, "Problema al recoger información de firmas. Información adicional: " + e.getMessage());
		}
		return elemSellado;
	}

	/**
	 * Builds a Sello-style element for one time stamp: its time and Id, and a Certificado child
	 * holding the local TSA certificate data (subNodo) and the MAPInfoCertificado data from the
	 * validation services. As in getInfoSTS, an XMLTimeStamp or an error yields null.
	 */
	private static Element getInfoSTSMap(Element elemSTS, String nombreNodo,String subNodo, String rutaCAIni, String si){
		Element elemSellado = null;
		Element elemcertificado=null;
		Element elemCert=null;
		String id = "";
		try{
			Element eleTSVal = SIAXMLUtils.getFirtsElementByLocalName(elemSTS,"EncapsulatedTimeStamp");
			// getAttribute returns an empty string when there is no Id attribute, so the Id
			// written below is then empty.
			id = elemSTS.getAttribute("Id");
			
			if( null != eleTSVal ){
				String stsVal = eleTSVal.getFirstChild().getNodeValue();
				if (null != stsVal) {
					SIATS cmstst = new SIATS(SIAUtils.decodificarBase64(stsVal.getBytes()));
					Date tiempo = cmstst.getDateTS();
					X509Certificate cert = cmstst.getTSACertificate();
					// Validation criteria are always read here, whatever rutaCAIni holds, unlike
					// in the two getSignatureInfoMap overloads.
					LecturaCriteriosValidacionInterfaz lt = LecturaCriteriosValidacionInterfaz.getInstancia(true,null);
					ListaObjetos prioridades =lt.obtenerListaValidaciones();
					boolean sigue = true;
					OrdenValidacion orden = new OrdenValidacion();
					InformacionValidacionCertificado val =  new InformacionValidacionCertificado(cert.getSubjectDN().getName(),cert.getSerialNumber().toString(10).toUpperCase());
					// Same fallback as the other loops. The extra check on the last index only
					// sets sigue, and the loop ends at that point anyway.
					for(int j=0;j<prioridades.size() && sigue;j++){
						try{
							orden = (OrdenValidacion)prioridades.get(j);
							// The TSA certificate is re-encoded to base64 because the service
							// clients take the certificate as base64 text.
							val = getInfoCert(orden,cert,SIAUtils.codificarBase64String(cert.getEncoded()).toString(),rutaCAIni,si);
							if(val!=null) {
								sigue = false;
							}
						} catch (Exception e) {
							SIALogger.println(3, "Problema al  Invoca al servicio "+orden.getId()+" para obtener informacion"+e.getMessage());
							if(j==prioridades.size()-1){
								sigue=false;
							}
							SIALogger.println(3, "Problema de conectividad con el servicio"+orden.getId() );				
						}
					}
					Element elemInfoMapCertificado = elemSTS.getOwnerDocument().createElement("MAPInfoCertificado");
					
					if(val!=null && val.getInfoCertificado()!=null){
				 		Element infoCerti = val.getInfoCertificado();
				 		elemInfoMapCertificado.appendChild(elemInfoMapCertificado.getOwnerDocument().importNode(infoCerti, true));
				 	}

					elemSellado = elemSTS.getOwnerDocument().createElement(nombreNodo);	
					elemCert = elemSTS.getOwnerDocument().createElement("Certificado");	
					elemSellado.setAttribute("Tiempo",SIAXadesUtils.getDateString(tiempo));	
					elemSellado.setAttribute("Id",id);
					elemcertificado=elemSellado.getOwnerDocument().createElement(subNodo);				
					elemcertificado.setAttribute("ValidoDesde",SIAXadesUtils.getDateString(cert.getNotBefore()));
					elemcertificado.setAttribute("ValidoHasta",SIAXadesUtils.getDateString(cert.getNotAfter()));				
					elemcertificado.setAttribute("IdCertificado",cert.getSerialNumber().toString(10));
					String dnTSA = cmstst.getTSACertificate().getSubjectDN().toString();				
					elemcertificado.setAttribute("DN",dnTSA);
					// The resulting structure is nombreNodo, then Certificado, then subNodo
					// followed by MAPInfoCertificado.
					elemSellado.appendChild(elemCert);
					elemCert.appendChild(elemcertificado);
					elemCert.appendChild(elemInfoMapCertificado);
				}
			} else{
				Element eleXTSVal = SIAXMLUtils.getFirtsElementByLocalName(elemSTS,"XMLTimeStamp");
				if (null != eleXTSVal){
					throw new SIAException("410", "No existe imlementación para verificar TimeStamp tipo XMLTimeStamp.");
				}
			}
		} catch (SIAException e){
			SIALogger.println(1, "Problema al recoger información de firmas. Información adicional: " + e.getMessage());
		} catch (RuntimeException e){
			SIALogger.println(1, "Problema al recoger información de firmas. Información adicional: " + e.getMessage());
		}
		return elemSellado;
	}
	
	/**
	 * Parses DER or PEM CRL bytes with the default X.509 CertificateFactory. Every parse or
	 * runtime failure becomes SIAException code 526. The stream is closed in finally, and a
	 * failure to close it is ignored.
	 */
	private static X509CRL obtenerX509CRL(byte[] binCRL) throws SIAException {
		InputStream inStream = null;
		try {
			inStream =new ByteArrayInputStream(binCRL);
			CertificateFactory certFactory;
			certFactory = CertificateFactory.getInstance("X.509");
			X509CRL crl = (X509CRL)certFactory.generateCRL(inStream);
			return crl;
		} catch (CRLException e) {
			throw new SIAException(e, "526"); // No se ha podido leer la lista de revocaciones.
		} catch (CertificateException e) {
			throw new SIAException(e, "526"); // No se ha podido leer la lista de revocaciones.
		} catch (RuntimeException e) {
			throw new SIAException(e, "526"); // No se ha podido leer la lista de revocaciones.
		} finally {
			try {
				if (null != inStream) {
					inStream.close();
				}
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Parses certificate bytes with an X.509 CertificateFactory from the provider registered under
	 * the name given below. An unregistered provider gives code 212, and any parse or runtime
	 * failure gives code 500.
	 */
	private static X509Certificate obtenerX509Certificate(byte[] binCert) throws SIAException {
		InputStream inStream = null;
		try {
			inStream = new ByteArrayInputStream(binCert);
			CertificateFactory certFactory;
			// IAIK
			certFactory = CertificateFactory.getInstance("X.509", "IAIK");
			X509Certificate cert = (X509Certificate)certFactory.generateCertificate(inStream);
			return cert;
		} catch (NoSuchProviderException e) {
			throw new SIAException(e, "212"); // El proveedor no existe.
		} catch (RuntimeException e) {
			throw new SIAException(e, "500"); // No se ha podido leer el certificado.
		} catch (CertificateException e) {
			throw new SIAException(e, "500"); // No se ha podido leer el certificado.
		} finally {
			try {
				if (null != inStream) {
					inStream.close();
				}
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Splits the subject DN at every comma and returns true when any part has an OU value equal to
	 * "AC APE", ignoring case and surrounding spaces. For example, "CN=X, OU= ac ape , O=Y" gives
	 * true.
	 */
	private static boolean esAPE(X509Certificate cert)
	{
		SIALogger.println(3, "Comprobando si es APE");
		
		String DN = cert.getSubjectDN().toString();
		
		String[] campos = DN.split(",");
		for(int i = 0; i < campos.length; i++)
		{
			if(campos[i].indexOf("OU=") != -1)
			{
				String tmp = campos[i].substring(campos[i].indexOf("OU=") + 3);
				if(tmp.trim().equalsIgnoreCase("AC APE"))
					return true;
			}
		}
		
		return false;
	}
	
	private static String getCargoAPECert(X509Certificate cert)
	{
		SIALogger.println(3, "Obteniendo el cargo APE");
		
		// Se recoge la SubjectAltName del certificado
        Collection c;
        try
        {
	        c = cert.getSubjectAlternativeNames();
		}
        catch(CertificateParsingException e)
        {
        	SIALogger.println(1, "Error al parsear el certificado: " + e.getMessage());
        	return null;
        }
        
        if (c != null) 
        {
            Iterator it = c.iterator();
            while (it.hasNext()) 
            {
                List l = (List) it.next();
                int tipo = (Integer) l.get(0); 
 
                // Si es de tipo DirectoryName
                if (tipo == 4)
                {
                	String cadena = (String)l.get(1);
                	X500Principal x500 = new X500Principal(cadena);
                	// RFC1779 output writes attribute types that have no keyword in dotted form
                	// with an "OID." prefix, which is what the search below relies on.
                	String datos = x500.getName(X500Principal.RFC1779);
                	// El cargo se encuentra en OID.1.3.6.1.4.1.5734.1.38
                	int ind0 = datos.indexOf("OID.1.3.6.1.4.1.5734.1.38");
                	if(ind0 != -1)
                	{
                		// The offset 26 skips the 25 characters of "OID.1.3.6.1.4.1.5734.1.38"
                		// plus the "=" that follows it, so tmp starts at the value. The value is
                		// cut at the next comma; when this attribute is the last one in the
                		// name the rest of the name is returned.
                		String tmp = datos.substring(ind0 + 26);
                		if(tmp.indexOf(',') != -1)
                		{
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
	 * Picks a service client by the order's id. IC, IUP, SIVUP, SIVCER and SSV use
	 * ValidarCertificadoIGAE with the order's endpoint; MWSS and MWSUP use the MAP clients, which
	 * receive the order and the ini path. Any other id returns null, which the callers' loops
	 * treat as no answer. Exceptions are printed and rethrown so that the caller's loop can move
	 * on to the next order.
	 */
	private static InformacionValidacionCertificado getInfoCert(OrdenValidacion orden,X509Certificate certFirma,String certB64,String fichIniCA,String si )throws Exception{
		try{
			InformacionValidacionCertificado val =  null;
			String tipoVal = orden.getId();
			SIALogger.println(3, "Obtener informacion: "+tipoVal );
			if (tipoVal.equals("IC")||tipoVal.equals("IUP")||tipoVal.equals("SIVUP")||tipoVal.equals("SIVCER")||tipoVal.equals("SSV")){
				SIALogger.println(3, "Invoca al servicio IGAE para obtener informacion" );
			 	ValidarCertificadoIGAE pp = new ValidarCertificadoIGAE(orden.getEndPoint(),certFirma.getSubjectDN().getName(),certFirma.getSerialNumber().toString(10).toUpperCase());
				val = pp.obtenerInfoCertificado(certB64,si);
				SIALogger.println(3, "Exito Invoca al servicio IGAE para obtener informacion");
			}else if (tipoVal.equals("MWSS")){
				SIALogger.println(3, "Invoca al servicio Map WSS para obtener informacion -> "+orden.getEndPoint() );
				ValidarCertificadoMAPWSSecurity pp = new ValidarCertificadoMAPWSSecurity(certFirma.getSubjectDN().getName(),certFirma.getSerialNumber().toString(10).toUpperCase());
				val = pp.obtenerInfoCertificado(certB64,orden,fichIniCA);
				SIALogger.println(3, "Exito invoca Map WSS para obtener informacion");
			}else if (tipoVal.equals("MWSUP")){
				SIALogger.println(3, "Invoca servicio Map Usuario pwd para obtener info -> "+orden.getEndPoint() );
				ValidarCertificadoMAPUsuPwd pp = new ValidarCertificadoMAPUsuPwd(certFirma.getSubjectDN().getName(),certFirma.getSerialNumber().toString(10).toUpperCase());
				val = pp.obtenerInfoCertificado(certB64,orden,fichIniCA);
				SIALogger.println(3, "Exito invoca Map WSS para obtener info");
			}	
			return val;
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}	
	}


	/**
	 * Depth-first, pre-order search. It returns the first element whose name is Object, by local
	 * name, by a prefixed name ending in ":Object" or by the plain name, and that contains a
	 * QualifyingProperties element. It returns null when there is none, and any runtime error
	 * becomes SIAException code 405.
	 */
	public static Element getDsObject(Node node) throws SIAException {
		String nameElement = "Object";
		Element eleReturn = null;
		NodeList hijos = null;
		try {
			if (node.getNodeType() == Node.ELEMENT_NODE && (nameElement.equals(node.getLocalName()) || node.getNodeName().endsWith(":" + nameElement)
					|| nameElement.equals(node.getNodeName()))) {
				Element element = (Element) node;
				if(SIAXMLUtils.getFirtsElementByLocalName(element,"QualifyingProperties")!=null){
					return element;	
				}			
				
			}
			
			hijos = node.getChildNodes();
			int limite = hijos.getLength();
			// The recursion stops at the first match, so an Object earlier in document order wins
			// over later ones.
			for (int i = 0; i < limite; i++) {
				if (null != (eleReturn = getDsObject(hijos.item(i)))) {
					return eleReturn;				
				}
			}
		} catch (RuntimeException e) {
			SIALogger.println(1, e.getMessage());
			throw new SIAException(e, "405", "Error en búsqueda de nodo: " + nameElement);
		}
		return eleReturn;
	}
	
}
