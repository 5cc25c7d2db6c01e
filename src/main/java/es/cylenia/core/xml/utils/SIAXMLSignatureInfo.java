/*
 * Builds XML reports describing the signatures in a signed XML document, or a single base64
 * certificate: signer certificate data, references, roles, signing time, timestamps, embedded
 * validation data and counter-signatures. The signature entry points create a fresh document with
 * an Informacion root, take the outermost Signature nodes and pass each to a getSignatureInfo
 * variant, which builds an unattached Firma element in the input document; that element is then
 * deep-imported into the new document. The variants read KeyInfo and SignedInfo, locate the XAdES
 * QualifyingProperties through getDsObject, and hand property parsing to getInfoQP or
 * getInfoQPMap, which recurse into each CounterSignature. The Map variants also query remote
 * certificate services through getInfoCert, walking the configured priority list until one returns
 * an answer. Most failures are logged and swallowed, so callers usually receive partially filled
 * elements rather than exceptions.
 */
package es.cylenia.core.xml.utils;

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
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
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

/**
 * Holds only static methods and no fields, so calls share no state beyond the DOM documents passed
 * in.
 */
public final class SIAXMLSignatureInfo {

	/**
	 * Obtención de la información sobre las firmas presentes en un documento XML.
	 *
	 * @param docOriginal Documento XML firmado.
	 * @return Documento con la información de las firmas.
	 * @throws SIAException Información del error.
	 */
	public static Document obtenerInfoSignatures(Document docOriginal) throws SIAException
	{
		// The result lives in a new document; the Firma elements built below belong to docOriginal
		// and must be imported before they can be appended here.
		Document docInfo = SIAXMLUtils.crearDocument();
		Element elemPrimario = docInfo.createElement("Informacion");

		// As the log line states, the list holds the Signature nodes not contained in other
		// Signature nodes; counter-signatures inside them are reached instead by recursion from
		// getInfoQP.
		ArrayList initialSignatureNodes = SIAXMLUtils.getInitialSignatureNodes(docOriginal);
		SIALogger.println(3,"Obtenidos los Signature que no est\u00e1n incluidos en otros nodos Signature");
		Iterator iter = initialSignatureNodes.iterator();
		while(iter.hasNext()) {
			Node nodoSignature = (Node)iter.next();
			// getNamedItem returns the Id attribute node, or null when there is none, and that
			// node is concatenated as it is into the log text.
			SIALogger.println(3,"Encontrado un nodo Signature. " + nodoSignature.getLocalName() + " --> " + nodoSignature.getAttributes().getNamedItem("Id"));
			// The returned Firma may be only partly filled, because getSignatureInfo logs errors
			// and returns what it had built so far.
			Element elemInfoSig = getSignatureInfo((Element)nodoSignature);
			SIALogger.println(3,"Obtenida la informaci\u00f3n de la firma.");
			// Deep import copies the whole Firma subtree, nested counter-signature Firma elements
			// included, into docInfo; appending the original directly would be rejected by DOM
			// because it belongs to another document.
			elemInfoSig = (Element)docInfo.importNode(elemInfoSig, true);
			elemPrimario.appendChild(elemInfoSig);
		}

		// The root is attached last; an input with no top-level Signature yields an empty
		// Informacion element.
		docInfo.appendChild(elemPrimario);
		SIALogger.println(3,"Finalizada la obtenci\u00f3n de la informaci\u00f3n de la firma.");
		return(docInfo);
	}

	/**
	 * Same flow as obtenerInfoSignatures, except that each signature goes through
	 * getSignatureInfoConCargo, which can add a CargoAPE attribute to its Firma element.
	 */
	public static Document obtenerInfoSignaturesConCargo(Document docOriginal) throws SIAException
	{
		Document docInfo = SIAXMLUtils.crearDocument();
		Element elemPrimario = docInfo.createElement("Informacion");

		ArrayList initialSignatureNodes = SIAXMLUtils.getInitialSignatureNodes(docOriginal);
		SIALogger.println(3,"Obtenidos los Signature que no est\u00e1n incluidos en otros nodos Signature");
		Iterator iter = initialSignatureNodes.iterator();
		while(iter.hasNext()) {
			Node nodoSignature = (Node)iter.next();
			SIALogger.println(3,"Encontrado un nodo Signature. " + nodoSignature.getLocalName() + " --> " + nodoSignature.getAttributes().getNamedItem("Id"));
			Element elemInfoSig = getSignatureInfoConCargo((Element)nodoSignature);
			SIALogger.println(3,"Obtenida la informaci\u00f3n de la firma.");
			elemInfoSig = (Element)docInfo.importNode(elemInfoSig, true);
			elemPrimario.appendChild(elemInfoSig);
		}

		docInfo.appendChild(elemPrimario);
		SIALogger.println(3,"Finalizada la obtenci\u00f3n de la informaci\u00f3n de la firma.");
		return(docInfo);
	}
	
	/**
	 * Report built with remote certificate services: validacion and textoValidacion decide whether
	 * a ValidacionEstadoFirma text and service validation states are written, rutaCAIni is the CA
	 * ini path and also decides whether criteria are read from configuration, and si and
	 * esServidor are passed unchanged to getSignatureInfoMap.
	 */
	public static Document obtenerInfoSignaturesMap(Document docOriginal, Boolean validacion, String textoValidacion,String rutaCAIni, String si, boolean esServidor) throws SIAException
	{
		Document docInfo = SIAXMLUtils.crearDocument();
		Element elemPrimario = docInfo.createElement("Informacion");
		ArrayList initialSignatureNodes = SIAXMLUtils.getInitialSignatureNodes(docOriginal);
		SIALogger.println(3,"Obtenidos los Signature que no est\u00e1n incluidos en otros nodos Signature");
		Iterator iter = initialSignatureNodes.iterator();
		while(iter.hasNext()) {
			Node nodoSignature = (Node)iter.next();
			SIALogger.println(3,"Encontrado un nodo Signature. " + nodoSignature.getLocalName() + " --> " + nodoSignature.getAttributes().getNamedItem("Id"));
			SIALogger.println(3,"Encontrado un nodo Signature. ");
			Element elemInfoSig = getSignatureInfoMap((Element)nodoSignature, validacion,textoValidacion,rutaCAIni,si,esServidor);
			elemInfoSig = (Element)docInfo.importNode(elemInfoSig, true);
			elemPrimario.appendChild(elemInfoSig);
		}

		docInfo.appendChild(elemPrimario);
		return(docInfo);
	}
	/**
	 * Wraps the MAPInfoCertificado element produced by the certificate variant of
	 * getSignatureInfoMap under an Informacion root.
	 */
	public static Document obtenerInfoCertificateMap(String certificadoB64, 
			String rutaP12,String rutaCAIni, 
			Boolean validacion,String textoValidacion, String si, int interfazFirma) throws SIAException
	{
		Document docInfo = SIAXMLUtils.crearDocument();
		Element elemPrimario = docInfo.createElement("Informacion");
	    Element elemInfoSig = getSignatureInfoMap(certificadoB64, rutaP12,rutaCAIni,validacion,textoValidacion, si, interfazFirma);
		// A null result means the certificate variant failed before creating its element, for
		// instance while reading the criteria or parsing the certificate; that case becomes
		// SIAException "500" here, while an unknown CA or unanswered lookups still return an
		// element carrying an error child.
		if(elemInfoSig==null) {
			throw new SIAException("500");
		}
		// The element may already be the root of its own scratch document; importNode copies it,
		// so that attachment does not matter here.
		elemInfoSig = (Element)docInfo.importNode(elemInfoSig, true);
		elemPrimario.appendChild(elemInfoSig);
		docInfo.appendChild(elemPrimario);
		return(docInfo);
	}
	/**
	 * Obtención de información sobre la firma.
	 *
	 * @param signature Nodo con la firma a verificar.
	 * @return Elemento con la información de la firma.
	 */
	public static Element getSignatureInfo(Element signature)
	{
		// Remains null only if creating the element itself throws; the catch blocks below then let
		// null be returned.
		Element elemFirma = null;
		
		try {// inicio try
			
		// Firma is created in the signature's own document and left unattached, so callers must
		// import or append it themselves.
		elemFirma = signature.getOwnerDocument().createElement("Firma");
		
		// Obtención del certificado del firmante.
		Element eleKI = SIAXMLUtils.getFirtsChildByLocalName(signature, "KeyInfo");
		// The signer certificate is read only through the chain KeyInfo, X509Data,
		// X509Certificate, each taken as the first child with that local name; if any link is
		// missing, no certificate attributes are set and processing moves on to SignedInfo.
		if (null != eleKI) {
			Element x509d = SIAXMLUtils.getFirtsChildByLocalName(eleKI, "X509Data");
			if (null != x509d) {
				Element x509cert = SIAXMLUtils.getFirtsChildByLocalName(x509d, "X509Certificate");
				if (null != x509cert) {
					// The base64 text is the first child node of X509Certificate; trimming drops
					// leading and trailing whitespace of indented XML before decoding.
					String sElCertB64 = x509cert.getFirstChild().getNodeValue();
					if(sElCertB64!=null){
						sElCertB64=sElCertB64.trim();
					}
					byte[] bElCert = SIAUtils.decodificarBase64(sElCertB64.getBytes());

					// A parse failure surfaces as SIAException and ends the whole method through
					// the catch below, leaving Firma without references or properties.
					X509Certificate cert = obtenerX509Certificate(bElCert);

					elemFirma.setAttribute("Id", SIAXMLUtils.getAttrValue(signature, "Id"));
					elemFirma.setAttribute("DN", cert.getSubjectDN().toString());
					elemFirma.setAttribute("ValidoDesde", SIAXadesUtils.getDateString(cert.getNotBefore()));
					elemFirma.setAttribute("ValidoHasta", SIAXadesUtils.getDateString(cert.getNotAfter()));
					elemFirma.setAttribute("EmisorDN", cert.getIssuerDN().toString());
					// The serial number is written in decimal, so serial 0x1F becomes "31".
					elemFirma.setAttribute("IdCertificado", cert.getSerialNumber().toString(10));
				}
			}
		}

		// Each Reference child of SignedInfo becomes one Referencia element carrying only its URI
		// attribute.
		Element eleSI = SIAXMLUtils.getFirtsElementByLocalName(signature, "SignedInfo");
		if (null != eleSI) {
			Element elemReferencias = signature.getOwnerDocument().createElement("Referencias");
			NodeList elesRef = eleSI.getChildNodes();
			int limite = elesRef.getLength();
			for (int i=0; i<limite; i++) {
				// Text and comment children are skipped; only element children are checked for the
				// Reference local name.
				if (elesRef.item(i).getNodeType() == Node.ELEMENT_NODE) {
					Element unReference = (Element)elesRef.item(i);
					if ("Reference".equals(SIAXMLUtils.getNodeLocalName(unReference))) {
						Element unReferenceAdd = signature.getOwnerDocument().createElement("Referencia");
						String valorURI = SIAXMLUtils.getAttrValue(unReference, "URI");
						unReferenceAdd.setAttribute("URI", valorURI);
						elemReferencias.appendChild(unReferenceAdd);
					}
				}
				elemFirma.appendChild(elemReferencias);
			}

			// Obtención de la información de las Qualifying properties
			Element eleQP = SIAXMLUtils.getFirtsElementByLocalName(getDsObject(signature), "QualifyingProperties");
			if (null != eleQP) {
				// getInfoQP adds its attributes and child elements straight onto elemFirma, so the
				// returned Firma gathers everything in one subtree.
				getInfoQP(elemFirma, eleQP);
			}
		}

		}// fin try
		catch(SIAException e){
			// Errors are only logged: the method still returns the Firma element with whatever was
			// added before the failure.
			SIALogger.println(1,"Problema al recoger informaci\u00f3n de firmas. Informaci\u00f3n adicional: " + e.getMessage());
		} catch (RuntimeException e) {
			SIALogger.println(1,"Problema al recoger informaci\u00f3n de firmas. Informaci\u00f3n adicional: " + e.getMessage());
		}

		return(elemFirma);
	}
	// Igual que getSignatureInfo, añadiendo el cargo APE del firmante si lo tiene.
	public static Element getSignatureInfoConCargo(Element signature)
	{
		Element elemFirma = null;
		
		try {// inicio try
			
			elemFirma = signature.getOwnerDocument().createElement("Firma");
			
			// Obtención del certificado del firmante.
			Element eleKI = SIAXMLUtils.getFirtsChildByLocalName(signature, "KeyInfo");
			if (null != eleKI) {
				Element x509d = SIAXMLUtils.getFirtsChildByLocalName(eleKI, "X509Data");
				if (null != x509d) {
					Element x509cert = SIAXMLUtils.getFirtsChildByLocalName(x509d, "X509Certificate");
					if (null != x509cert) {
						String sElCertB64 = x509cert.getFirstChild().getNodeValue();
						if(sElCertB64!=null){
							sElCertB64=sElCertB64.trim();
						}
						byte[] bElCert = SIAUtils.decodificarBase64(sElCertB64.getBytes());
						
						X509Certificate cert = obtenerX509Certificate(bElCert);
						
						elemFirma.setAttribute("Id", SIAXMLUtils.getAttrValue(signature, "Id"));
						elemFirma.setAttribute("DN", cert.getSubjectDN().toString());
						elemFirma.setAttribute("ValidoDesde", SIAXadesUtils.getDateString(cert.getNotBefore()));
						elemFirma.setAttribute("ValidoHasta", SIAXadesUtils.getDateString(cert.getNotAfter()));
						elemFirma.setAttribute("EmisorDN", cert.getIssuerDN().toString());
						elemFirma.setAttribute("IdCertificado", cert.getSerialNumber().toString(10));
						// The cargo is looked up only for certificates whose subject DN has an OU
						// equal to AC APE, ignoring case; getCargoAPECert may still return null,
						// and then no CargoAPE attribute is written.
						if(esAPE(cert)){
							
							String cargo=getCargoAPECert(cert);
							if(cargo!=null){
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
				for (int i=0; i<limite; i++) {
					if (elesRef.item(i).getNodeType() == Node.ELEMENT_NODE) {
						Element unReference = (Element)elesRef.item(i);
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
			// Obtención de la información de las Qualifying properties
			Element eleQP = SIAXMLUtils.getFirtsElementByLocalName(getDsObject(signature), "QualifyingProperties");
			if (null != eleQP) {
				getInfoQP(elemFirma, eleQP);
			}

		}// fin try
		catch(SIAException e){
			SIALogger.println(1, "Problema al recoger informaci\u00f3n de firmas. Informaci\u00f3n adicional: " + e.getMessage());
		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema al recoger informaci\u00f3n de firmas. Informaci\u00f3n adicional: " + e.getMessage());
		}
		
		return(elemFirma);
	}
	
	/**
	 * Obtención de información sobre la firma.
	 *
	 * @param signature Nodo con la firma a verificar.
	 * @return Elemento con la información de la firma.
	 */
	public static Element getSignatureInfoMap(Element signature,Boolean valida,String validacion,String rutaCAIni, String si, boolean esServidor)
	{
		Element elemFirma = null;
		
		try {// inicio try
		// Criteria are read from configuration only when rutaCAIni is non-blank; a null, empty or
		// all-space path passes false to getInstancia.
		boolean lecturaCriterios=true;
			if(rutaCAIni==null){
				lecturaCriterios=false;
			}
			else if (rutaCAIni.trim().equalsIgnoreCase("")){
				lecturaCriterios=false;
			}
			// The criteria list is read before the Firma element exists, so a failure here is
			// caught below and the method returns null.
			LecturaCriteriosValidacionInterfaz lt = LecturaCriteriosValidacionInterfaz.getInstancia(lecturaCriterios,null);
				// prioridades holds OrdenValidacion entries in the order the services are to be
				// tried; j and sigue drive the loop over it below.
				ListaObjetos prioridades = lt.obtenerListaValidaciones();
				int j = 0;
				boolean sigue = true;
				OrdenValidacion orden = new OrdenValidacion();
				elemFirma = signature.getOwnerDocument().createElement("Firma");
			// Obtención del certificado del firmante.
			Element eleKI = SIAXMLUtils.getFirtsChildByLocalName(signature, "KeyInfo");
			if (null != eleKI) {
				Element x509d = SIAXMLUtils.getFirtsChildByLocalName(eleKI, "X509Data");
				if (null != x509d) {
					Element x509cert = SIAXMLUtils.getFirtsChildByLocalName(x509d, "X509Certificate");
					if (null != x509cert) {
						String sElCertB64 = x509cert.getFirstChild().getNodeValue();
						if(sElCertB64!=null){
							sElCertB64=sElCertB64.trim();
						}
						byte[] bElCert = SIAUtils.decodificarBase64(sElCertB64.getBytes());

						X509Certificate cert = obtenerX509Certificate(bElCert);
						//Obtener la informacion del certificado
						InformacionValidacionCertificado val= new 
						InformacionValidacionCertificado(cert.getSubjectDN().getName(),
								 cert.getSerialNumber().toString(10).toUpperCase());
	
						SIALogger.println(3,"antes del bucle prioridades informacion");
						SIALogger.println(3,"El certificado es:"+cert.getSubjectDN().getName() );
						// Services are tried in list order until one returns a non-null result,
						// and a thrown exception is logged before the next entry is tried. val
						// ends as the last value assigned: the object built above if the list is
						// empty or every call throws, otherwise the return of the last call that
						// did not throw, which is null unless that call ended the loop.
						while (j<prioridades.size() && sigue) {
							 try {
								 orden = (OrdenValidacion)prioridades.get(j);
		
								 // The trimmed base64 text from KeyInfo is passed on, so the
								 // service receives the certificate as it appears in the
								 // signature.
								 val=getInfoCert(orden,cert,sElCertB64,rutaCAIni,si);
								if(val!=null){
				                	sigue=false;
				                }
			  			} 
							catch (Exception e) {
		   							SIALogger.println(3,"Problema al  Invoca al servicio " + orden.getId() + " para obtener informacion: " +  e.getMessage());
		   							SIALogger.println(3,"Problema de conectividad con el servicio" + orden.getId() );
		   							}
			  		  			// j advances after both success and failure; on success sigue has
			  		  			// already been cleared, which stops the loop.
			  		  			j++;
						}
								
						
						elemFirma.setAttribute("Id", SIAXMLUtils.getAttrValue(signature, "Id"));

						// valida is a Boolean object, so a null value is treated as false rather
						// than unboxed.
						if((valida!=null)&&(valida)){
							Node elemValidacionEstadoFirma = signature.getOwnerDocument().createElement("ValidacionEstadoFirma"); 
							// A null validacion text yields an empty ValidacionEstadoFirma
							// element.
							Text textoValidacionEstadoFirma = signature.getOwnerDocument().createTextNode((validacion==null?"":validacion));
							elemValidacionEstadoFirma.appendChild(textoValidacionEstadoFirma);
							elemFirma.appendChild(elemValidacionEstadoFirma);
						}
						// Resulting shape: Firma holds Firmante, which holds Certificado with
						// MAPInfoCertificado (service answer), SGIFEInfoCertificado (local
						// certificate data) and, when valida is true, the service's validation
						// state.
						Element elemFirmante =signature.getOwnerDocument().createElement("Firmante");
						
						Element elemCertificado = signature.getOwnerDocument().createElement("Certificado");
							
						Element elemInfoSGIFECertificado = signature.getOwnerDocument().createElement("SGIFEInfoCertificado");
						elemInfoSGIFECertificado.setAttribute("DN", cert.getSubjectDN().toString());
						elemInfoSGIFECertificado.setAttribute("ValidoDesde", SIAXadesUtils.getDateString(cert.getNotBefore()));
						elemInfoSGIFECertificado.setAttribute("ValidoHasta", SIAXadesUtils.getDateString(cert.getNotAfter()));
						elemInfoSGIFECertificado.setAttribute("EmisorDN", cert.getIssuerDN().toString());
						elemInfoSGIFECertificado.setAttribute("IdCertificado", cert.getSerialNumber().toString(10));
						Element elemInfoMapCertificado = signature.getOwnerDocument().createElement("MAPInfoCertificado");
						// The service element belongs to another document, so it is deep-imported
						// before being appended; with no answer MAPInfoCertificado stays empty.
						if(val!=null){
							if(val.getInfoCertificado()!=null){
								Element infoCerti =val.getInfoCertificado();
								elemInfoMapCertificado.appendChild(elemInfoMapCertificado.getOwnerDocument().importNode(infoCerti, true));
							}

						}
						elemCertificado.appendChild(elemInfoMapCertificado);
						elemCertificado.appendChild(elemInfoSGIFECertificado);
						if((valida!=null)&&(valida)){
							if(val!=null){
								if(val.getValidacionEstado()!=null){
									elemCertificado.appendChild(elemInfoMapCertificado.getOwnerDocument().importNode(val.getValidacionEstado(), true));
								}
							}
						}
	
						elemFirmante.appendChild(elemCertificado);
						elemFirma.appendChild(elemFirmante);
					}
				}
			}

			// References are listed the same way as in getSignatureInfo, after the Firmante
			// element.
			Element eleSI = SIAXMLUtils.getFirtsElementByLocalName(signature, "SignedInfo");
			if (null != eleSI) {
				Element elemReferencias = signature.getOwnerDocument().createElement("Referencias");
				NodeList elesRef = eleSI.getChildNodes();
				int limite = elesRef.getLength();
				for (int i=0; i<limite; i++) {
						if (elesRef.item(i).getNodeType() == Node.ELEMENT_NODE) {
						Element unReference = (Element)elesRef.item(i);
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

			// Obtención de la información de las Qualifying properties
			Element eleQP = SIAXMLUtils.getFirtsElementByLocalName(getDsObject(signature), "QualifyingProperties");
			if (null != eleQP) {
				getInfoQPMap(elemFirma, eleQP,valida,rutaCAIni,si,esServidor);
			}

		}// fin try
		catch(SIAException e){
			e.printStackTrace();
			SIALogger.println(1, "Problema al recoger informaci\u00f3n de firmas. Informaci\u00f3n adicional: " + e.getMessage());
		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema al recoger informaci\u00f3n de firmas. Informaci\u00f3n adicional: " + e.getMessage());
		}

		return(elemFirma);
	}
	
	public static Element getSignatureInfoMap(String certificadoB64, String rutaP12,String rutaCAIni,  
							Boolean valida, String validacion,String si,int interfazFirma)
	{
		// Remains null if anything fails before the result element is created;
		// obtenerInfoCertificateMap turns that null into SIAException "500".
		Element elemInfoMapCertificado = null;
		
		try {// inicio try
		boolean lecturaCriterios=true;
		if(rutaCAIni==null){
			lecturaCriterios=false;
		}
		else if (rutaCAIni.trim().equalsIgnoreCase("")){
			lecturaCriterios=false;
		}
		// A scratch document owns the result element, which the caller then imports into its own
		// document.
		Document docInfo = SIAXMLUtils.crearDocument();
			LecturaCriteriosValidacionInterfaz lt = LecturaCriteriosValidacionInterfaz.getInstancia(lecturaCriterios,null);
			ListaObjetos prioridades = lt.obtenerListaValidaciones();
			int j = 0;
			boolean sigue = true;
			OrdenValidacion orden = new OrdenValidacion();
			String mensajeError="";
			if(certificadoB64!=null){
				certificadoB64=certificadoB64.trim();
			}
			// certificadoB64 must not be null; the check above only guards the trim, and a null
			// value fails here with a RuntimeException that the catch below logs, so null is
			// returned.
			byte[] bElCert = SIAUtils.decodificarBase64(certificadoB64.getBytes());

			X509Certificate cert = obtenerX509Certificate(bElCert);
			elemInfoMapCertificado = docInfo.createElement("MAPInfoCertificado");
			// The issuer DN and SIAX509.claveCertCA are looked up in the ini file at rutaCAIni
			// with "NoCA" passed as the last argument; when that value comes back, the CA counts
			// as not configured and no service is called.
			String sCA=SIAUtils.getIniValue(rutaCAIni, cert.getIssuerDN().getName(),SIAX509.claveCertCA, "NoCA");
			
			// An unsupported CA returns early with an error child, and the element is left
			// unattached to docInfo on this path.
			if (("NoCA").equals(sCA)) {
				SIALogger.println(1,"La CA: '"+ cert.getIssuerDN() + "' no est\u00e1 definida en el fichero ini.");
				Element elemError = docInfo.createElement("error");
				Text elemText = docInfo.createTextNode("El certificado no es soportado por la plataforma");
				elemError.appendChild(elemText);
				elemInfoMapCertificado.appendChild(elemError);
				return elemInfoMapCertificado;
			}
			else {
				
				SIALogger.println(2,"Existe la CA: '"+ cert.getIssuerDN() + "' en el fichero ini.");
			}
			//Obtener informacion del certificado
			InformacionValidacionCertificado val= new 
				InformacionValidacionCertificado(cert.getSubjectDN().getName(),
						 cert.getSerialNumber().toString(10).toUpperCase());
			SIALogger.println(3,"antes del bucle prioridades informacion");
			SIALogger.println(3,"El certificado es:"+cert.getSubjectDN().getName() );
			// Same first-answer-wins walk over the services as in the signature variant, using the
			// base64 text given by the caller.
			while (j<prioridades.size() && sigue) {
				 try {
			
					 orden = (OrdenValidacion)prioridades.get(j);
					 val=getInfoCert(orden, cert, certificadoB64, rutaCAIni, si);
					if(val!=null){
	                	sigue=false;
	                }
				} 
					catch (Exception e) {
							SIALogger.println(3,"Problema al  Invoca al servicio " + orden.getId() + " para obtener informacion" +  e.getMessage());
						SIALogger.println(3,"Problema de conectividad con el servicio" + orden.getId() );
				}
				j++;
			}

				// Only on success is the element made the root of docInfo; the error path returns
				// it unattached, which makes no difference to the caller's importNode.
				if((val!=null)&&(val.getInfoCertificado()!=null)) {
					Element infoCerti =val.getInfoCertificado();
					elemInfoMapCertificado.appendChild(elemInfoMapCertificado.getOwnerDocument().importNode(infoCerti, true));
					
					docInfo.appendChild(elemInfoMapCertificado);
				}
				else{
					// Both a null answer and an answer without certificate information produce
					// this error child.
					Element elemError = docInfo.createElement("error");
					Text elemText = docInfo.createTextNode("Error acceso @Firma:" +mensajeError);
					elemError.appendChild(elemText);
					elemInfoMapCertificado.appendChild(elemError);
					}

		}// fin try
		catch(SIAException e){
			SIALogger.println(1, "Problema al recoger informaci\u00f3n de firmas. Informaci\u00f3n adicional: " + e.getMessage());
		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema al recoger informaci\u00f3n de firmas. Informaci\u00f3n adicional: " + e.getMessage());
		}

		return(elemInfoMapCertificado);
	}
	
	/**
	 * Adds XAdES property details to elemFirma: Rol and FechaFirma attributes from the signed
	 * properties, then Sellados and Validacion children from the unsigned ones, then a nested
	 * Firma for each counter-signature. Errors are logged and stop any further additions.
	 */
	private static void getInfoQP(Element elemFirma, Element eleQP)
	{
		try {//inicio try
		Element eleSP = null;
		Element eleSSP = null;
		Element eleUP = null;
		Element eleUSP = null;
		// Each level is optional; a missing SignedProperties leaves eleSSP null and skips roles
		// and signing time.
		eleSP = SIAXMLUtils.getFirtsElementByLocalName(eleQP, "SignedProperties");
		if (null != eleSP) {
			eleSSP = SIAXMLUtils.getFirtsElementByLocalName(eleSP, "SignedSignatureProperties");
		}
		if (null != eleSSP) {
			Element eleSigRol = SIAXMLUtils.getFirtsElementByLocalName(eleSSP, "SignerRole");
			if (null != eleSigRol) {
				Element eleClaRols = SIAXMLUtils.getFirtsElementByLocalName(eleSigRol, "ClaimedRoles");
				if (null != eleClaRols) {
						// Children of ClaimedRoles are walked directly; an element counts as a
						// role when its qualified node name contains ClaimedRole, which also
						// accepts prefixed names such as xades:ClaimedRole.
						NodeList arr = eleClaRols.getChildNodes();
						SIALogger.println(3,"Numero de roles " +arr.getLength());
			            Element elRol =null;
			            String roles="";
			            for (int i = 0; i < arr.getLength(); i++) {
			                if(arr.item(i) instanceof Element && arr.item(i).getNodeName().indexOf("ClaimedRole")!=-1){
			                	elRol =  (Element) arr.item(i);
			                	// Only the first child node of each role is read, and its text
			                	// content is taken as the role value.
			                	Node n= elRol.getChildNodes().item(0);
			                	if(n!=null){
			                		if(n.getTextContent()!=null){
					                	SIALogger.println(3,"Rol " +new String(n.getTextContent()));
					                	 	// Roles are joined with "##" after each one: roles A
					                	 	// and B build "A##B##".
					                	 	roles=roles+new String(n.getTextContent())+"##";
			                	 	}
			                	}
				               
			                }

			            }
			            if(!roles.equals("")){
			            	// The trailing separator is cut off, so that example gives Rol="A##B";
			            	// no attribute is set when no role had text.
			            	elemFirma.setAttribute("Rol", roles.substring(0,roles.length()-2));
			            }
				}
			}
				// This sits outside the SignerRole check, so FechaFirma is set whether or not the
				// signature declares a SignerRole.
				Element eleSigTime = SIAXMLUtils.getFirtsElementByLocalName(eleSSP, "SigningTime");
				if ((null != eleSigTime) && (null != eleSigTime.getFirstChild())) {
					String fechaFirma = eleSigTime.getFirstChild().getNodeValue();
					if(fechaFirma!=null){
						elemFirma.setAttribute("FechaFirma", fechaFirma);
					}
				}
		}

		// Unsigned properties may be absent, in which case eleUSP stays null and every block below
		// is skipped.
		eleUP = SIAXMLUtils.getFirtsElementByLocalName(eleQP, "UnsignedProperties");
		if (null != eleUP) {
			eleUSP = SIAXMLUtils.getFirtsElementByLocalName(eleUP, "UnsignedSignatureProperties");
		}

		// Obtención de los sellados de tipo SignatureTimeStamp.

		Element elemSellados = null;
		// SignatureTimeStamp children are described first; Sellados is created on the first
		// readable stamp and reused for the archive stamps further down, so inside it all
		// signature stamps come before all archive stamps.
		if (null != eleUSP) {
			NodeList listSTS = eleUSP.getChildNodes();
			int limite = listSTS.getLength();
			for (int i=0; i<limite; i++) {
				if (listSTS.item(i).getNodeType() == Node.ELEMENT_NODE) {
					Element unSTS = (Element)listSTS.item(i);
					if ("SignatureTimeStamp".equals(SIAXMLUtils.getNodeLocalName(unSTS))) {
						// getInfoSTS returns null for stamps it cannot read, and those are skipped
						// without creating Sellados.
						Element infoTS = getInfoSTS(unSTS,"SelladoSimple");
						if(null != infoTS) {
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
		// Obtención de los certificados y listas de revocación incluidos en la firma.

		Element elemValidacion = null;

		// The Validacion container and its Certificados and Revocaciones children are created
		// lazily, so they appear only once at least one value has been read.
		if (null != eleUSP) {
			Element eleCerts = SIAXMLUtils.getFirtsElementByLocalName(eleUSP, "CertificateValues");
			if (null == eleCerts) {	
				eleCerts = SIAXMLUtils.getFirtsElementByLocalName(eleUSP, "CompleteCertificateRefs");
			}
			else {
				// Certificates are listed from CertificateValues, each EncapsulatedX509Certificate
				// giving a Certificado with DN and validity dates.
				Element elemCertificados = null;
				NodeList listaCerts = eleCerts.getChildNodes();
				int limite = listaCerts.getLength();
				for (int i=0; i<limite; i++) {
					if (listaCerts.item(i).getNodeType() == Node.ELEMENT_NODE) {
						Element unCert = (Element)listaCerts.item(i);
						if ("EncapsulatedX509Certificate".equals(SIAXMLUtils.getNodeLocalName(unCert)))
						{
							String sCert = unCert.getFirstChild().getNodeValue();
							if(sCert!=null){
								sCert=sCert.trim();
							}
							// A certificate that fails to parse raises SIAException, which ends
							// the whole method through the outer catch, so later revocation data,
							// stamps and counter-signatures are not added.
							X509Certificate certAct = obtenerX509Certificate(SIAUtils.decodificarBase64(sCert.getBytes()));
							Element elemCertTemp = elemFirma.getOwnerDocument().createElement("Certificado");
							elemCertTemp.setAttribute("DN", certAct.getSubjectDN().toString());
							elemCertTemp.setAttribute("ValidoDesde", SIAXadesUtils.getDateString(certAct.getNotBefore()));
							elemCertTemp.setAttribute("ValidoHasta", SIAXadesUtils.getDateString(certAct.getNotAfter()));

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
			}
			else {
				Element elemRevocaciones = null;
				// CRLValues is looked up from the unsigned signature properties as a whole, once
				// RevocationValues has been found.
				Element eleCRLVals = SIAXMLUtils.getFirtsElementByLocalName(eleUSP, "CRLValues");
				if (eleCRLVals != null) {
					NodeList listaCRLs = eleCRLVals.getChildNodes();
					int limite = listaCRLs.getLength();
					for (int i=0; i<limite; i++) {
						if (listaCRLs.item(i).getNodeType() == Node.ELEMENT_NODE) {
							Element unaCRL = (Element)listaCRLs.item(i);
							if ("EncapsulatedCRLValue".equals(SIAXMLUtils.getNodeLocalName(unaCRL)))
							{
								String sCRL = unaCRL.getFirstChild().getNodeValue();
								// Each EncapsulatedCRLValue is decoded and parsed; ValidoDesde and
								// ValidoHasta come from the CRL's thisUpdate and nextUpdate times,
								// not from a certificate.
								X509CRL crlAct = obtenerX509CRL(SIAUtils.decodificarBase64(sCRL.getBytes()));
								Element elemCRL = elemFirma.getOwnerDocument().createElement("ListaRevocacion");
								elemCRL.setAttribute("DN", crlAct.getIssuerDN().toString());
								elemCRL.setAttribute("ValidoDesde", SIAXadesUtils.getDateString(crlAct.getThisUpdate()));
								elemCRL.setAttribute("ValidoHasta", SIAXadesUtils.getDateString(crlAct.getNextUpdate()));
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

		// Obtención de los sellados de tipo ArchiveTimeStamp.

		if (null != eleUSP) 
		{
			// A second pass over the same children picks up ArchiveTimeStamp elements into the
			// shared Sellados container.
			NodeList listATS = eleUSP.getChildNodes();
			int limite = listATS.getLength();
			for (int i=0; i<limite; i++) {
				if (listATS.item(i).getNodeType() == Node.ELEMENT_NODE) {
					Element unSTS = (Element)listATS.item(i);
					if ("ArchiveTimeStamp".equals(SIAXMLUtils.getNodeLocalName(unSTS))) {
						Element infoTS = getInfoSTS(unSTS,"SelladoArchivado");
						if(null != infoTS) {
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
		//Integracion de las contrafirmas
		if (null != eleUSP) {
			Element eleCountSig = null;
			// Counter-signatures are handled last, so their nested Firma elements follow the
			// Sellados and Validacion children.
			NodeList hijosUSP = eleUSP.getChildNodes();
			for(int i=0; i<hijosUSP.getLength(); i++) {
				Node hijoUSP = hijosUSP.item(i);
				if((null!= hijoUSP) && (hijoUSP.getNodeType() == Node.ELEMENT_NODE) && ("CounterSignature".equals(SIAXMLUtils.getNodeLocalName(hijoUSP)))) {
					eleCountSig = (Element)hijoUSP;
					// The Signature is looked up among the child elements of CounterSignature, so
					// surrounding whitespace text nodes are skipped.
					Element unSignHijo = SIAXMLUtils.getFirtsChildByLocalName(eleCountSig, "Signature");
					if ("Signature".equals(SIAXMLUtils.getNodeLocalName(unSignHijo))) {
						// Recursion through getSignatureInfo lets a counter-signature carry its
						// own counter-signatures; the nested Firma is created in the same document
						// as elemFirma, so it can be appended without import.
						Element eleInfoHijo = getSignatureInfo(unSignHijo);
						elemFirma.appendChild(eleInfoHijo);
					}
				}
			}
		}

		}//fin try
		catch(SIAException e){
			SIALogger.println(1, "Problema al recoger informaci\u00f3n de firmas. Informaci\u00f3n adicional: " + e.getMessage());
		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema al recoger informaci\u00f3n de firmas. Informaci\u00f3n adicional: " + e.getMessage());
		}

	}

	/**
	 * Counterpart of getInfoQP for the service-backed report: same roles, signing time and
	 * Validacion data, plus IdCertificado on certificates, OCSP responder certificates listed as
	 * revocation entries, and three separate timestamp containers filled only when valida is true.
	 * Counter-signatures recurse into getSignatureInfoMap with the same settings.
	 */
	private static void getInfoQPMap(Element elemFirma, Element eleQP, Boolean valida, String rutaCAIni,
			String si, boolean esServidor)
	{
		try {//inicio try
		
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
						SIALogger.println(3,"Numero de roles " +arr.getLength());
			            Element elRol =null;
			            String roles="";
			            for (int i = 0; i < arr.getLength(); i++) {
			                if(arr.item(i) instanceof Element && arr.item(i).getNodeName().indexOf("ClaimedRole")!=-1){
			                	elRol =  (Element) arr.item(i);
			                	Node n= elRol.getChildNodes().item(0);
			                	if(n!=null){
			                		if(n.getTextContent()!=null){
					                	SIALogger.println(3,"Rol " +new String(n.getTextContent()));
					                	 	roles=roles+new String(n.getTextContent())+"##";
			                	 	}
			                	}
				               
			                }

			            }
			            if(!roles.equals("")){
			            	elemFirma.setAttribute("Rol", roles.substring(0,roles.length()-2));
			            }
				}
			}
				Element eleSigTime = SIAXMLUtils.getFirtsElementByLocalName(eleSSP, "SigningTime");
				if ((null != eleSigTime) && (null != eleSigTime.getFirstChild())) {
					String fechaFirma = eleSigTime.getFirstChild().getNodeValue();
					if(fechaFirma!=null){
						elemFirma.setAttribute("FechaFirma", fechaFirma);
					}
				}
		}
		eleUP = SIAXMLUtils.getFirtsElementByLocalName(eleQP, "UnsignedProperties");
		if (null != eleUP) {
			eleUSP = SIAXMLUtils.getFirtsElementByLocalName(eleUP, "UnsignedSignatureProperties");
		}
		// Obtención de los certificados, listas de revocación y respuestas OCSP incluidos en la firma.
		Element elemValidacion = null;

		if (null != eleUSP) {
			Element eleCerts = SIAXMLUtils.getFirtsElementByLocalName(eleUSP, "CertificateValues");
			if (null == eleCerts) {
				
				eleCerts = SIAXMLUtils.getFirtsElementByLocalName(eleUSP, "CompleteCertificateRefs");
			}
			else {
				Element elemCertificados = null;
				NodeList listaCerts = eleCerts.getChildNodes();
				int limite = listaCerts.getLength();
				for (int i=0; i<limite; i++) {
					if (listaCerts.item(i).getNodeType() == Node.ELEMENT_NODE) {
						Element unCert = (Element)listaCerts.item(i);
						if ("EncapsulatedX509Certificate".equals(SIAXMLUtils.getNodeLocalName(unCert))) {
							String sCert = unCert.getFirstChild().getNodeValue();
							if(sCert!=null){
								sCert=sCert.trim();
							}
							X509Certificate certAct = obtenerX509Certificate(SIAUtils.decodificarBase64(sCert.getBytes()));
							Element elemCertTemp = elemFirma.getOwnerDocument().createElement("Certificado");
							elemCertTemp.setAttribute("DN", certAct.getSubjectDN().toString());
							elemCertTemp.setAttribute("ValidoDesde", SIAXadesUtils.getDateString(certAct.getNotBefore()));
							elemCertTemp.setAttribute("ValidoHasta", SIAXadesUtils.getDateString(certAct.getNotAfter()));
							// Unlike getInfoQP, the decimal serial number is recorded as well.
							elemCertTemp.setAttribute("IdCertificado", certAct.getSerialNumber().toString(10));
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
			}
			else {

				Element elemRevocaciones = null;
				Element eleCRLVals = SIAXMLUtils.getFirtsElementByLocalName(eleUSP, "CRLValues");
				if (eleCRLVals != null) {
					NodeList listaCRLs = eleCRLVals.getChildNodes();
					int limite = listaCRLs.getLength();
					for (int i=0; i<limite; i++) {
						if (listaCRLs.item(i).getNodeType() == Node.ELEMENT_NODE) {
							Element unaCRL = (Element)listaCRLs.item(i);
							if ("EncapsulatedCRLValue".equals(SIAXMLUtils.getNodeLocalName(unaCRL))) {
								String sCRL = unaCRL.getFirstChild().getNodeValue();
								X509CRL crlAct = obtenerX509CRL(SIAUtils.decodificarBase64(sCRL.getBytes()));
								Element elemCRL = elemFirma.getOwnerDocument().createElement("ListaRevocacion");
								elemCRL.setAttribute("DN", crlAct.getIssuerDN().toString());
								elemCRL.setAttribute("ValidoDesde", SIAXadesUtils.getDateString(crlAct.getThisUpdate()));
								elemCRL.setAttribute("ValidoHasta", SIAXadesUtils.getDateString(crlAct.getNextUpdate()));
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
				// OCSP responses are read only inside the RevocationValues branch, after the CRLs,
				// and go into the same Revocaciones container.
				Element eleOCSPVals = SIAXMLUtils.getFirtsElementByLocalName(eleUSP, "OCSPValues");
				if (eleOCSPVals != null) {
					NodeList listaCRLs = eleOCSPVals.getChildNodes();
					int limite = listaCRLs.getLength();
					for (int i=0; i<limite; i++) {
						if (listaCRLs.item(i).getNodeType() == Node.ELEMENT_NODE) {
							Element unaCRL = (Element)listaCRLs.item(i);
							if ("EncapsulatedOCSPValue".equals(SIAXMLUtils.getNodeLocalName(unaCRL)))
							{

								String sCRL = unaCRL.getFirstChild().getNodeValue();
								try {
									// The OCSP implementation is chosen by class name; a response
									// that cannot be loaded is dropped through the empty catches
									// below without stopping the other entries.
									OCSP verOcsp = OCSP.getInstance(OCSPImplements.class.getName(), SIAUtils.decodificarBase64(sCRL.getBytes()));

									// The entry describes the first certificate carried in the
									// response, so DN and dates are that certificate's subject and
									// validity rather than response times.
									X509Certificate certOCSP =verOcsp.getCertificateList()[0];
									Element elemCRL = elemFirma.getOwnerDocument().createElement("ListaRevocacion");
									elemCRL.setAttribute("DN", certOCSP.getSubjectDN().getName());
									elemCRL.setAttribute("ValidoDesde", SIAXadesUtils.getDateString(certOCSP.getNotBefore()));
									elemCRL.setAttribute("ValidoHasta", SIAXadesUtils.getDateString(certOCSP.getNotAfter()));
									elemCRL.setAttribute("IdCertificado", certOCSP.getSerialNumber().toString(10));
									if (null == elemValidacion) {
										elemValidacion = elemFirma.getOwnerDocument().createElement("Validacion");
										elemFirma.appendChild(elemValidacion);
									}
									if (null == elemRevocaciones) {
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

		// Obtención de los sellados de tipo SignatureTimeStamp.

		Element elemSellados = null;
		if (null != eleUSP) 
		{
			NodeList listSTS = eleUSP.getChildNodes();
			int limite = listSTS.getLength();
			for (int i=0; i<limite; i++) 
			{
				if (listSTS.item(i).getNodeType() == Node.ELEMENT_NODE) 
				{
					Element unSTS = (Element)listSTS.item(i);
					// A null valida counts as false here. Timestamps are described only when
					// valida is true, because each one triggers lookups of the TSA certificate.
					if ((Boolean.TRUE.equals(valida)) && ("SignatureTimeStamp".equals(SIAXMLUtils.getNodeLocalName(unSTS))))
					{
						// Each stamp becomes a Sello holding the TSA certificate data under
						// SGIFEInfoCertificado plus the service answer.
						Element infoTS = getInfoSTSMap(unSTS, "Sello","SGIFEInfoCertificado",rutaCAIni,si);
						if(null != infoTS) 
						{
							if (null == elemSellados) 
							{
								// Signature stamps go into their own SelladoSimple container,
								// created on the first readable one.
								elemSellados = elemFirma.getOwnerDocument().createElement("SelladoSimple");
								elemFirma.appendChild(elemSellados);
							}
							elemSellados.appendChild(infoTS);
						}
					}
				}
			}
		}
		
		// Resetting the container makes the next pass create a fresh SelladoCompleto instead of
		// adding to SelladoSimple.
		elemSellados=null;
		
		if (null != eleUSP) 
		{
			NodeList listATS = eleUSP.getChildNodes();
			int limite = listATS.getLength();
			for (int i=0; i<limite; i++) 
			{
				if (listATS.item(i).getNodeType() == Node.ELEMENT_NODE) 
				{
					Element unSTS = (Element)listATS.item(i);
					// SigAndRefsTimeStamp elements are gathered in a separate pass, so all of them
					// follow the SelladoSimple container.
					if ((Boolean.TRUE.equals(valida)) && ("SigAndRefsTimeStamp".equals(SIAXMLUtils.getNodeLocalName(unSTS))))
					{
						Element infoTS = getInfoSTSMap(unSTS, "Sello","SGIFEInfoCertificado",rutaCAIni,si);
						if(null != infoTS) 
						{
							if (null == elemSellados) 
							{
								elemSellados = elemFirma.getOwnerDocument().createElement("SelladoCompleto");
								elemFirma.appendChild(elemSellados);
							}
							elemSellados.appendChild(infoTS);
						}
					}
				}
			}
		}
		
		// Reset again so ArchiveTimeStamp stamps get their own SelladoArchivado container.
		elemSellados=null;
		
		if (null != eleUSP) 
		{
			NodeList listATS = eleUSP.getChildNodes();
			int limite = listATS.getLength();
			for (int i=0; i<limite; i++) 
			{
				if (listATS.item(i).getNodeType() == Node.ELEMENT_NODE) 
				{
					Element unSTS = (Element)listATS.item(i);
					if ((Boolean.TRUE.equals(valida)) && ("ArchiveTimeStamp".equals(SIAXMLUtils.getNodeLocalName(unSTS))))
					{
						Element infoTS = getInfoSTSMap(unSTS, "Sello","SGIFEInfoCertificado",rutaCAIni,si);
						if(null != infoTS) 
						{
							if (null == elemSellados) 
							{
								elemSellados = elemFirma.getOwnerDocument().createElement("SelladoArchivado");
								elemFirma.appendChild(elemSellados);
							}
							elemSellados.appendChild(infoTS);
						}
					}
				}
			}
		}

		//Integracion de las contrafirmas
		if (null != eleUSP) {
			Element eleCountSig = null;
			NodeList hijosUSP = eleUSP.getChildNodes();
			for(int i=0; i<hijosUSP.getLength(); i++) {
				Node hijoUSP = hijosUSP.item(i);
				if((null!= hijoUSP) && (hijoUSP.getNodeType() == Node.ELEMENT_NODE) && ("CounterSignature".equals(SIAXMLUtils.getNodeLocalName(hijoUSP)))) {
					eleCountSig = (Element)hijoUSP;
					Element unSignHijo = SIAXMLUtils.getFirtsChildByLocalName(eleCountSig, "Signature");
					if ("Signature".equals(SIAXMLUtils.getNodeLocalName(unSignHijo))) {
						// The counter-signature gets an empty validation text, so when valida is
						// true its ValidacionEstadoFirma element is present but empty.
						Element eleInfoHijo = getSignatureInfoMap(unSignHijo,valida,"",rutaCAIni,si,esServidor);
						elemFirma.appendChild(eleInfoHijo);
					}
				}
			}
		}
		
	}
		catch(SIAException e){
			SIALogger.println(1, "Problema al recoger informaci\u00f3n de firmas. Informaci\u00f3n adicional: " + e.getMessage());
		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema al recoger informaci\u00f3n de firmas. Informaci\u00f3n adicional: " + e.getMessage());
			e.printStackTrace();
		}

	}
	/**
	 * Describes one timestamp as an element named nombreNodo with the stamp time and TSA subject
	 * DN, or returns null when there is no EncapsulatedTimeStamp or its content cannot be read.
	 */
	private static Element getInfoSTS(Element elemSTS,String nombreNodo)
	{
		Element elemSellado = null;

		try {//inicio try
		
		Element eleTSVal = SIAXMLUtils.getFirtsElementByLocalName(elemSTS, "EncapsulatedTimeStamp");
		if (null != eleTSVal) {
			// The base64 token is the first child node's value; a null value leaves the result
			// null.
			String stsVal = eleTSVal.getFirstChild().getNodeValue();
			SIATS cmstst = null;
			Date tiempo = null;
			if(null != stsVal) {
				// SIATS parses the decoded token, and both the stamp time and the TSA certificate
				// come from it.
				cmstst = new SIATS(SIAUtils.decodificarBase64(stsVal.getBytes()));
				tiempo = cmstst.getDateTS(); 
				elemSellado = elemSTS.getOwnerDocument().createElement(nombreNodo);
				elemSellado.setAttribute("Tiempo",SIAXadesUtils.getDateString(tiempo));
				String dnTSA = cmstst.getTSACertificate().getSubjectDN().toString();
				elemSellado.setAttribute("DN",dnTSA);
			}
		}	
		else if (null != SIAXMLUtils.getFirtsElementByLocalName(elemSTS, "XMLTimeStamp")) {
			// Los sellos de tipo XMLTimeStamp no están soportados.
			throw new SIAException("410", "No existe imlementaci\u00f3n para verificar TimeStamp tipo XMLTimeStamp.");
		}

		}//fin try
		catch(SIAException e){
			// This also catches the XMLTimeStamp exception thrown above, so unsupported stamps end
			// as a logged message and a null result.
			SIALogger.println(1, "Problema al recoger informaci\u00f3n de firmas. Informaci\u00f3n adicional: " + e.getMessage());
		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema al recoger informaci\u00f3n de firmas. Informaci\u00f3n adicional: " + e.getMessage());
		}

		return(elemSellado);
	}

	/**
	 * Builds nombreNodo with Tiempo and the stamp's Id, containing Certificado with two children:
	 * subNodo with the TSA certificate's validity, decimal serial and DN, and MAPInfoCertificado
	 * with the service answer, if any.
	 */
	private static Element getInfoSTSMap(Element elemSTS,String nombreNodo, String subNodo, String rutaCAIni, String si)
	{
		Element elemSellado = null;
		Element elemcertificado=null;
		Element elemCert=null;
		String id = "";
		try {
		Element eleTSVal = SIAXMLUtils.getFirtsElementByLocalName(elemSTS, "EncapsulatedTimeStamp");
		// getAttribute returns an empty string when Id is absent, so the Id attribute is then
		// written empty.
		id = elemSTS.getAttribute("Id");	
		if (null != eleTSVal) {
			String stsVal = eleTSVal.getFirstChild().getNodeValue();
			SIATS cmstst = null;
			Date tiempo = null;
			if(null != stsVal) 
			{
				cmstst = new SIATS(SIAUtils.decodificarBase64(stsVal.getBytes()));
				tiempo = cmstst.getDateTS();
				X509Certificate cert = cmstst.getTSACertificate();
				// Criteria are always read from configuration here, whatever rutaCAIni holds.
				LecturaCriteriosValidacionInterfaz lt = LecturaCriteriosValidacionInterfaz.getInstancia(true,null);
				ListaObjetos prioridades = lt.obtenerListaValidaciones();
				boolean sigue = true;
				OrdenValidacion orden = new OrdenValidacion();
				
				InformacionValidacionCertificado val= new 
				InformacionValidacionCertificado(cert.getSubjectDN().getName(),
						 cert.getSerialNumber().toString(10).toUpperCase());
				
				// Same first-answer-wins walk over the services; on exception the next entry is
				// tried, and after the last entry the loop ends.
				for (int j=0;j<prioridades.size() && sigue;j++){
					try {
						orden = (OrdenValidacion)prioridades.get(j);
						// The TSA certificate is re-encoded from its DER bytes to base64 because
						// getInfoCert takes the certificate as text.
						val=getInfoCert(orden, cert, SIAUtils.codificarBase64String(cert.getEncoded()).toString(), rutaCAIni, si);
							
						if(val!=null){
		                	sigue=false;
		                }
						
					} 
						catch (Exception e) {
								SIALogger.println(3,"Problema al  Invoca al servicio " + orden.getId() + " para obtener informacion" +  e.getMessage());
							
							if(j==(prioridades.size()-1)){
								sigue=false;	
							}
							SIALogger.println(3,"Problema de conectividad con el servicio" + orden.getId() );
					}
					
				}
				Element elemInfoMapCertificado = elemSTS.getOwnerDocument().createElement("MAPInfoCertificado");
				if(val!=null)	{
					if(val.getInfoCertificado()!=null)	{
						Element infoCerti =val.getInfoCertificado();
						elemInfoMapCertificado.appendChild(elemInfoMapCertificado.getOwnerDocument().importNode(infoCerti, true));
					}
					
				}
				elemSellado = elemSTS.getOwnerDocument().createElement(nombreNodo);
				
				elemCert = elemSTS.getOwnerDocument().createElement("Certificado");
				elemSellado.setAttribute("Tiempo",SIAXadesUtils.getDateString(tiempo));
				elemSellado.setAttribute("Id", id);
				elemcertificado = elemSellado.getOwnerDocument().createElement(subNodo);
									
				elemcertificado.setAttribute("ValidoDesde", SIAXadesUtils.getDateString(cert.getNotBefore()));
				elemcertificado.setAttribute("ValidoHasta", SIAXadesUtils.getDateString(cert.getNotAfter()));
				elemcertificado.setAttribute("IdCertificado", cert.getSerialNumber().toString(10));
				String dnTSA = cmstst.getTSACertificate().getSubjectDN().toString();
				elemcertificado.setAttribute("DN",dnTSA);
				// Certificado is attached before its children are added, and its children end up
				// in the order subNodo, then MAPInfoCertificado.
				elemSellado.appendChild(elemCert);
				elemCert.appendChild(elemcertificado);
				elemCert.appendChild(elemInfoMapCertificado);
			}
		}	
		else if (null != SIAXMLUtils.getFirtsElementByLocalName(elemSTS, "XMLTimeStamp")) {
			// Los sellos de tipo XMLTimeStamp no están soportados.
			throw new SIAException("410", "No existe imlementaci\u00f3n para verificar TimeStamp tipo XMLTimeStamp.");
		}
		}
		catch(SIAException e){
			SIALogger.println(1, "Problema al recoger informaci\u00f3n de firmas. Informaci\u00f3n adicional: " + e.getMessage());
		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema al recoger informaci\u00f3n de firmas. Informaci\u00f3n adicional: " + e.getMessage());
		}

		return(elemSellado);
	}

	

	
	/**
	 * Parses encoded CRL bytes with the default X.509 certificate factory; any parse or runtime
	 * failure becomes SIAException with code 526.
	 */
	private static X509CRL obtenerX509CRL(byte[] binCRL) throws SIAException
	{
		X509CRL crl = null;
		InputStream inStream = null;

		try {
			inStream = new ByteArrayInputStream(binCRL);
			CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
			crl = (X509CRL)certFactory.generateCRL(inStream);
		}
		catch (CRLException e) {
			throw new SIAException(e, "526");
		}
		catch (CertificateException e) {
			throw new SIAException(e, "526");
		} 
		catch (RuntimeException e) {
			throw new SIAException(e, "526");
		}

		finally {
			// Closing a ByteArrayInputStream has no effect, so ignoring the IOException loses
			// nothing.
			try {
				if (null != inStream) {
					inStream.close();
				}
			}
			catch (IOException e) {
			} // No se hace nada.

		}
		return(crl);
	}

	/**
	 * Certificates are parsed with the X.509 factory of the provider registered as IAIK; if that
	 * provider is not installed the code is 212, and other failures give 500.
	 */
	private static X509Certificate obtenerX509Certificate(byte[] binCert) throws SIAException
	{
		X509Certificate cert = null;
		InputStream inStream = null;

		try {
			inStream = new ByteArrayInputStream(binCert);
			CertificateFactory certFactory = CertificateFactory.getInstance("X.509", "IAIK"); 
			cert = (X509Certificate)certFactory.generateCertificate(inStream);
		}
		catch (NoSuchProviderException e) {
			throw new SIAException(e, "212");
		} 
		catch (RuntimeException e) {
			throw new SIAException(e, "500");
		}
		catch (CertificateException e) {
			throw new SIAException(e, "500");
		}

		finally {
			try {
				if (null != inStream) {
					inStream.close();
				}
			}
			catch (IOException e) {
			} // No se hace nada.

		}
		return(cert);
	}
	/**
	 * Tests the subject DN text for an OU component equal to AC APE, ignoring case and surrounding
	 * spaces.
	 */
	private static boolean esAPE(X509Certificate cert){
		SIALogger.println(3,"Comprobando si es APE");
		String DN=cert.getSubjectDN().toString();
		// The DN is split on every comma: "CN=Nombre, OU=AC APE, O=X" gives the field " OU=AC
		// APE", whose text after OU= trims to "AC APE" and returns true.
		String[] campos=DN.split(",");
		for (int i = 0; i < campos.length; i++) {
			// indexOf finds OU= anywhere in the field, and the value is taken after its first
			// occurrence.
			if (campos[i].indexOf("OU=") !=-1){
				String tmp =campos[i].substring(campos[i].indexOf("OU=")+3);
				if(tmp.trim().equalsIgnoreCase("AC APE")){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Looks for the attribute with that OID inside the directory names among the subject
	 * alternative names, returning its value or null.
	 */
	private static String getCargoAPECert(X509Certificate cert){
		SIALogger.println(3,"Obteniendo el cargo APE");
		Collection c;
		try {
			// getSubjectAlternativeNames yields a collection of two-item lists, the Integer name
			// type first and the name second, or null when the extension is absent.
			c = cert.getSubjectAlternativeNames();
		} catch (CertificateParsingException e) {
			SIALogger.println(1,"Error al parsear el certificado: "+e.getMessage());
			
			return null;
		}
		if (c != null) {
		    Iterator it = c.iterator();
		    while (it.hasNext()) {
		    	List l = (List) it.next();
		        int tipo=(Integer)l.get(0);
		        // Tipo 4: directoryName
		        if(tipo==4 ){
		        	String cadena=(String)l.get(1);
		        	X500Principal x500 = new X500Principal(cadena);
		        	// The directory name is rewritten in RFC 1779 form, where attributes without a
		        	// known keyword appear as OID. followed by the dotted number, which is the
		        	// text indexOf searches for.
		        	String datos =x500.getName(X500Principal.RFC1779);
					int ind0 =datos.indexOf("OID.1.3.6.1.4.1.5734.1.38");
					if(ind0 !=-1){
						// The 26 skipped characters are the 25-character OID label plus the
						// following equals sign: "OID.1.3.6.1.4.1.5734.1.38=Valor, CN=X" leaves
						// "Valor, CN=X".
						String tmp=datos.substring(ind0+26);
						// When another attribute follows it, the value ends at the next comma. When
						// it is the last attribute in the name, the rest of the name is returned.
						if(tmp.indexOf(',')!=-1){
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
	 * Dispatches one priority entry to a client chosen by its id: IC, IUP, SIVUP, SIVCER and SSV
	 * use the IGAE client with the entry's endpoint, MWSS uses the WS-Security client and MWSUP
	 * the user and password client, those two receiving the whole entry and the CA ini path. Any
	 * other id returns null, which callers treat as no answer before moving on.
	 */
	private static InformacionValidacionCertificado getInfoCert(OrdenValidacion orden, X509Certificate certFirma,
			String certB64,String fichIniCA, String si) throws Exception {
		 	try{
			InformacionValidacionCertificado val=null;
			String tipoVal= orden.getId();
			SIALogger.println(3,"Obtener informacion: " + tipoVal );
			if((tipoVal.equals("IC")) ||  (tipoVal.equals("IUP")) || (tipoVal.equals("SIVUP")) || (tipoVal.equals("SIVCER")) || (tipoVal.equals("SSV"))){
				SIALogger.println(3,"Invoca al servicio IGAE para obtener informacion");
				ValidarCertificadoIGAE  pp = new ValidarCertificadoIGAE(orden.getEndPoint(),certFirma.getSubjectDN().getName(),certFirma.getSerialNumber().toString(10).toUpperCase());
				val=pp.obtenerInfoCertificado(certB64, si);
				SIALogger.println(3,"Exito Invoca al servicio IGAE para obtener informacion");
			}else{
				if(tipoVal.equals("MWSS")){
					SIALogger.println(3,"Invoca al servicio Map WSS para obtener informacion -> "+orden.getEndPoint()  );
					ValidarCertificadoMAPWSSecurity pp = new ValidarCertificadoMAPWSSecurity(certFirma.getSubjectDN().getName(), certFirma.getSerialNumber().toString(10).toUpperCase());
					val=pp.obtenerInfoCertificado(certB64,orden,fichIniCA);
					SIALogger.println(3,"Exito invoca Map WSS para obtener informacion");
				}else{
					if(tipoVal.equals("MWSUP")){
						SIALogger.println(3,"Invoca servicio Map Usuario pwd para obtener info -> " +orden.getEndPoint());
						ValidarCertificadoMAPUsuPwd pp = new ValidarCertificadoMAPUsuPwd(certFirma.getSubjectDN().getName(), certFirma.getSerialNumber().toString(10).toUpperCase());
						val=pp.obtenerInfoCertificado(certB64,orden,fichIniCA) ;
						SIALogger.println(3,"Exito invoca Map WSS para obtener info");
					}
				}
			}
			
			return val;
		 	}
		 	catch(Exception e){
		 		// The exception is printed and rethrown unchanged, so the caller's loop logs it
		 		// and tries the next service.
		 		e.printStackTrace();
		 		throw e;
		 	}
		
		
	}
	/**
	 * Depth-first search, parent before children and in document order, for the first element
	 * named Object that contains QualifyingProperties; returns null when none is found.
	 */
	public static Element getDsObject(Node node) throws SIAException{
		String nameElement="Object";
		String campoFirmante = nameElement;
		Element eleReturn = null;
		NodeList hijos = null;
		
		try {
			//Chequeo si es el nodo en concreto
			if (node.getNodeType() == Node.ELEMENT_NODE)
			{
				// Three forms are accepted: local name Object, a qualified name ending in :Object,
				// or the plain node name for nodes built without namespace support, whose
				// getLocalName is null.
				if (campoFirmante.equals(node.getLocalName())
				 || node.getNodeName().endsWith(":" + campoFirmante)
				 || campoFirmante.equals(node.getNodeName())	)
				{
					Element element = (Element) node;
					// An Object without QualifyingProperties is not returned, but its children are
					// still searched below.
					if (SIAXMLUtils.getFirtsElementByLocalName(element, "QualifyingProperties") != null)	{
						return element;
					}
				}
			}
			
			//Obtenemos los nodos hijo y realizamos llamadas recursivas a esta funcion.
			hijos = node.getChildNodes();
			int limite = hijos.getLength();
			for (int i = 0; i < limite; i++) {
				// An Object is tested before its own descendants, so an enclosing Object is found
				// before any Object of a counter-signature nested inside it.
				eleReturn = getDsObject(hijos.item(i));
				if (null != eleReturn) {
					return eleReturn;
				}
			}
		}
		catch (RuntimeException e) {
			SIALogger.println(1,e.getMessage());
			// Runtime errors during the walk become SIAException 405 naming the searched element;
			// the callers in this class catch it and log it.
			throw new SIAException(e, "405", "Error en b\u00fasqueda de nodo: " + campoFirmante);
			
		}
		return eleReturn;
	}
}
