/*
 * Builds the XML text of a DSS VerifyRequest for the XSS profile, used either to verify a
 * signature or, when a target form is given, to ask for an upgraded one. The public byte-array
 * methods Base64-encode their input, and the String overload takes Base64 text as it is. All of
 * them end in the private String genDSSRequest, which assembles a namespace-aware DOM of input
 * document, optional inputs and signature object and serializes it through DOM2String. The isXades
 * flag decides whether the signature itself is the input document or travels apart from the signed
 * data.
 */
package ip3.sgife.eni.simpleImpl.veri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.bouncycastle.util.encoders.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Each prefix constant pairs with one namespace constant below; element names are built as prefix,
 * colon and tag, and the root declares each prefix with its namespace, so a prefix and its
 * namespace must change together.
 */
public class AfirmaRequestGenerator {
	
	// -----------------------------------------------
	// Prefijos
	// -----------------------------------------------
	/** Namespace prefix: dss" **/
	public static final String PRE_DSS	// prefijo
									= "dss";
	/** Namespace prefix: ades" **/
	public static final String PRE_ADES	// prefijo
									= "ades";
									
	/** Namespace prefix: afxp" **/
	public static final String PRE_AFXP	// prefijo
									= "afxp";
									
	/** Namespace prefix: cmism" **/
	public static final String PRE_CMISM	// prefijo
									= "cmism";
									
	/** Namespace prefix: ds" **/
	public static final String PRE_DS	// prefijo
									= "ds";
									
	/** Namespace prefix: vr" **/
	public static final String PRE_VR	// prefijo
									= "vr";
	// -----------------------------------------------
	// Namespaces
	// -----------------------------------------------
	/** Namespace: urn:oasis:names:tc:dss:1.0:core:schema" **/
	public static final String NMS_DSS	// namespace
									= "urn:oasis:names:tc:dss:1.0:core:schema";
	/** Namespace: urn:oasis:names:tc:dss:1.0:profiles:AdES:schema#" **/
	public static final String NMS_ADES	// namespace
									= "urn:oasis:names:tc:dss:1.0:profiles:AdES:schema#";
									
	/** Namespace: urn:afirma:dss:1.0:profile:XSS:schema" **/
	public static final String NMS_AFXP	// namespace
									= "urn:afirma:dss:1.0:profile:XSS:schema";
									
	/** Namespace: http://docs.oasis-open.org/ns/cmis/messaging/200908/" **/
	public static final String NMS_CMISM	// namespace
									= "http://docs.oasis-open.org/ns/cmis/messaging/200908/";
									
	/** Namespace: http://www.w3.org/2000/09/xmldsig#" **/
	public static final String NMS_DS	// namespace
									= "http://www.w3.org/2000/09/xmldsig#";
									
	/** Namespace: urn:oasis:names:tc:dss:1.0:profiles:verificationreport:schema#" **/
	public static final String NMS_VR	// namespace
									= "urn:oasis:names:tc:dss:1.0:profiles:verificationreport:schema#";
	// -----------------------------------------------
	// Tag Names
	// -----------------------------------------------
	/**Verify Request */
	public static final String TAG_VerifyRequest // VerifyRequest
									= "VerifyRequest";
	/**InputDocuments */
	public static final String TAG_InputDocuments // InputDocuments
									= "InputDocuments";
	/**Document */
	public static final String TAG_Document // Document
									= "Document";
	/**Base64Data */
	public static final String TAG_Base64Data // Base64Data
									= "Base64Data";
	
	/**OptionalInputs */
	public static final String TAG_OptionalInputs // OptionalInputs
									= "OptionalInputs";
	
	/**ClaimedIdentity */
	public static final String TAG_ClaimedIdentity // ClaimedIdentity
									= "ClaimedIdentity";
	
	/**Name */
	public static final String TAG_Name // Name
									= "Name";
									
	/**ReturnReadableCertificateInfo */
	public static final String TAG_ReturnReadableCertificateInfo // ReturnReadableCertificateInfo
									= "ReturnReadableCertificateInfo";
									
	/**ReturnVerificationReport */
	public static final String TAG_ReturnVerificationReport // ReturnVerificationReport
									= "ReturnVerificationReport";
									
	/**ReportOptions */
	public static final String TAG_ReportOptions // ReportOptions
									= "ReportOptions";
									
	/**IncludeCertificateValues */
	public static final String TAG_IncludeCertificateValues // IncludeCertificateValues
									= "IncludeCertificateValues";
	
	/**IncludeRevocationValues */
	public static final String TAG_IncludeRevocationValues // IncludeRevocationValues
									= "IncludeRevocationValues";
									
	/**ReportDetailLevel */
	public static final String TAG_ReportDetailLevel // ReportDetailLevel
									= "ReportDetailLevel";
									
	/**AdditionalReportOption */
	public static final String TAG_AdditionalReportOption // AdditionalReportOption
									= "AdditionalReportOption";
	
	/**IncludeProperties */
	public static final String TAG_IncludeProperties // IncludeProperties
									= "IncludeProperties";
									
	/**IncludeProperty */
	public static final String TAG_IncludeProperty // IncludeProperty
									= "IncludeProperty";
									
	/**ReturnProcessingDetails */
	public static final String TAG_ReturnProcessingDetails // ReturnProcessingDetails
									= "ReturnProcessingDetails";
									
	/**ReturnUpdatedSignature */
	public static final String TAG_ReturnUpdatedSignature // ReturnUpdatedSignature
									= "ReturnUpdatedSignature";
									
	/**SignatureObject */
	public static final String TAG_SignatureObject // SignatureObject
									= "SignatureObject";
									
	/**SignaturePtr */
	public static final String TAG_SignaturePtr // SignaturePtr
									= "SignaturePtr";
									
	/**Base64Signature */
	public static final String TAG_Base64Signature // Base64Signature
									= "Base64Signature";
									
	/**Base64XML */
	public static final String TAG_Base64XML // Base64XML
									= "Base64XML";
	// -----------------------------------------------
	// Nodos: Conjunto de constantes que pueden tener como valor un nodo
	// -----------------------------------------------
	/**All Details */
	public static final String NODE_ALL_DETAILS
									= "urn:oasis:names:tc:dss:1.0:reportdetail:allDetails";
	/**Respuesta de perfil AdES A */
	public static final String NODE_ADES_A
									= "urn:oasis:names:tc:dss:1.0:profiles:AdES:forms:ES-A";
									
	/**Nodo de la respuesta: Señal de Tiempo */
	public static final String NODE_SignatureTimeStamp
									= "urn:afirma:dss:1.0:profile:XSS:SignatureProperty:SignatureTimeStamp";
	// -----------------------------------------------
	// Atributos
	// -----------------------------------------------
	/**Identificador de documento: ID */
	public static final String ATT_ID// ID
									= "ID";
	/**Tipo de documento: Type */
	public static final String ATT_Type// Type
									= "Type";
	/**Documento al que apunta: WhichDocument */
	public static final String ATT_WhichDocument// WhichDocument
									= "WhichDocument";
									
	/**Atributos: attributesToInclude */
	public static final String ATT_attributesToInclude// attributesToInclude
									= "attributesToInclude";



	/**
	 * Base64-encodes the signature and the data and builds a request whose ReturnUpdatedSignature
	 * Type is grado; unlike the private byte-array genDSSRequest, it makes no null check before
	 * encoding.
	 */
	public static String genDSSUpgradeRequest(byte[] signatureData, byte[] data, String grado, boolean isXades) {
		String inputXML = null;
		String signaB64 = new String(Base64.encode(signatureData));
		String dataB64 = new String(Base64.encode(data));
		inputXML = genDSSRequest(signaB64, dataB64, grado, isXades);

		return inputXML;
	}
	
	/**
	 * Both strings must already be Base64; they are inserted into the request unchanged.
	 */
	public static String genDSSUpgradeRequest(String signatureData, String data, String grado, boolean isXades) {
		String inputXML = null;
		inputXML = genDSSRequest(signatureData, data, grado, isXades);

		return inputXML;
	}
	

	/**
	 * A pure verification request: grado is null, so no ReturnUpdatedSignature element is written.
	 */
	public static String genDSSVerifyRequest(byte[] signatureData, byte[] data, boolean isXades) {		
		String inputXML = null;
		inputXML = genDSSRequest(signatureData,data, isXades);
		return inputXML;
	}
	
	/**
	 * Encodes only non-null arrays and lets a null stay null; in a non-XAdES request a missing
	 * data array gives an empty Base64Data element, and a missing signature gives no
	 * Base64Signature element.
	 */
	private static String genDSSRequest(byte[] signatureData, byte[] data, boolean isXades) {
		String inputXML = null;
		String signatureDataStr = null;
		String dataStr = null;
		
		if (signatureData !=null )
			signatureDataStr = new String(Base64.encode(signatureData));
		if (data !=null )
			dataStr = new String(Base64.encode(data));
		
		inputXML = genDSSRequest(signatureDataStr, dataStr, null, isXades);

		return inputXML;
	}

	/**
	 * Builds the request tree top-down and returns null if no DocumentBuilder can be created.
	 * Example: signature S, data D, grado null and isXades false yield Document/Base64Data D, a
	 * SignatureObject holding SignaturePtr and Base64Signature S, and no ReturnUpdatedSignature.
	 */
	private static String genDSSRequest(String signatureDatab64, String dataB64,String grado, boolean isXades) {
		String inputXML = null;
		DocumentBuilder builder = null;;
        try {
        	//Preparamos la petición
    		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    		// Namespace awareness lets createElementNS record each element's namespace along with
    		// its prefixed name.
    		factory.setNamespaceAware(true);
    		builder = factory.newDocumentBuilder();
            Document doc = builder.newDocument();
        	// Only dss is bound through the root's own namespace; the other five prefixes are
        	// declared as plain xmlns attributes on the root, so the serialized text binds every
        	// prefix the child elements use.
        	Element element = doc.createElementNS(NMS_DSS, PRE_DSS+":"+TAG_VerifyRequest);
			element.setAttribute("xmlns:"+PRE_ADES, NMS_ADES);
			element.setAttribute("xmlns:"+PRE_AFXP, NMS_AFXP);
			element.setAttribute("xmlns:"+PRE_CMISM, NMS_CMISM);
			element.setAttribute("xmlns:"+PRE_DS, NMS_DS);
			element.setAttribute("xmlns:"+PRE_VR, NMS_VR);
			element.setAttribute("Profile", "urn:afirma:dss:1.0:profile:XSS");
			
			
				//InputDocuments
				Element inputDocS = doc.createElementNS(NMS_DSS, PRE_DSS+":"+TAG_InputDocuments);
				Element dssDoc = doc.createElementNS(NMS_DSS, PRE_DSS+":"+TAG_Document);
				// This ID must match the SignaturePtr WhichDocument set further down;
				// SimpleXAdESUpgrader uses the same value.
				dssDoc.setAttribute(ATT_ID, "1299585056969008");
				// For XAdES the Base64 signature is itself the input document, sent as Base64XML,
				// and dataB64 is not used.
				if (isXades){
					Element xml64Ele = doc.createElementNS(NMS_DSS, PRE_DSS+":"+TAG_Base64XML);
					xml64Ele.appendChild(doc.createTextNode(signatureDatab64));
					dssDoc.appendChild(xml64Ele);
				} else {
					// Otherwise the signed data travels as Base64Data and the signature goes later
					// into SignatureObject; the element is added even when dataB64 is null, and is
					// then left empty.
					Element dssData = doc.createElementNS(NMS_DSS, PRE_DSS+":"+TAG_Base64Data);
					if (dataB64 != null)
						dssData.appendChild(doc.createTextNode(dataB64));
					dssDoc.appendChild(dssData);
				}
				inputDocS.appendChild(dssDoc);
			element.appendChild(inputDocS);
			
			//OptionalInputs
				Element optionalInputEle = doc.createElementNS(NMS_DSS, PRE_DSS+":"+TAG_OptionalInputs);
				
					// The claimed identity is a fixed application id, the same literal
					// SimpleXAdESUpgrader sends.
					Element claimedIdentityEle = doc.createElementNS(NMS_DSS, PRE_DSS+":"+TAG_ClaimedIdentity);
					Element auxElement = doc.createElementNS(NMS_DSS, PRE_DSS+":"+TAG_Name);
					auxElement.appendChild(doc.createTextNode("your-afirma-app-id"));
					claimedIdentityEle.appendChild(auxElement);
				optionalInputEle.appendChild(claimedIdentityEle);
				
				// The option elements from here on match the paths SimpleXAdESUpgrader puts in its
				// parameter map, except IgnoreGracePeriod, which is not written here.
				auxElement = doc.createElementNS(NMS_AFXP, PRE_AFXP+":"+TAG_ReturnReadableCertificateInfo);
				optionalInputEle.appendChild(auxElement);
				
				// Asks for certificate and revocation values and the full detail level in the
				// verification report.
				Element verificationReportEle = doc.createElementNS(NMS_VR, PRE_VR+":"+TAG_ReturnVerificationReport);
					Element reportOptionsEle = doc.createElementNS(NMS_VR, PRE_VR+":"+TAG_ReportOptions);
						auxElement = doc.createElementNS(NMS_VR, PRE_VR+":"+TAG_IncludeCertificateValues);
						auxElement.appendChild(doc.createTextNode("true"));
					reportOptionsEle.appendChild(auxElement);
						auxElement = doc.createElementNS(NMS_VR, PRE_VR+":"+TAG_IncludeRevocationValues);
						auxElement.appendChild(doc.createTextNode("true"));
					reportOptionsEle.appendChild(auxElement);
						auxElement = doc.createElementNS(NMS_VR, PRE_VR+":"+TAG_ReportDetailLevel);
						auxElement.appendChild(doc.createTextNode(NODE_ALL_DETAILS));// urn:oasis:names:tc:dss:1.0:reportdetail:allDetails
					reportOptionsEle.appendChild(auxElement);
				verificationReportEle.appendChild(reportOptionsEle);
			optionalInputEle.appendChild(verificationReportEle);

				// Requests the signature time stamp property by naming it in the Type attribute of
				// an empty IncludeProperty element.
				Element aditionalReportOptionEle = doc.createElementNS(NMS_AFXP, PRE_AFXP+":"+TAG_AdditionalReportOption);
					Element includePropertiesEle =  doc.createElementNS(NMS_AFXP, PRE_AFXP+":"+TAG_IncludeProperties);
						auxElement = doc.createElementNS(NMS_AFXP, PRE_AFXP+":"+TAG_IncludeProperty);
						auxElement.setAttribute(ATT_Type, NODE_SignatureTimeStamp);
					includePropertiesEle.appendChild(auxElement);
				aditionalReportOptionEle.appendChild(includePropertiesEle);
			optionalInputEle.appendChild(aditionalReportOptionEle);
			
				// The element is written empty, with no child or text.
				Element returnProcessingDetailsEle = doc.createElementNS(NMS_DSS, PRE_DSS+":"+TAG_ReturnProcessingDetails);
			optionalInputEle.appendChild(returnProcessingDetailsEle);
			
			// With grado null the request is a plain verification; otherwise it asks for the
			// signature raised to that form, for example NODE_ADES_A.
			if ( grado!= null ){
				Element returnUpdatedSignatureEle = doc.createElementNS(NMS_DSS, PRE_DSS+":"+TAG_ReturnUpdatedSignature);
				returnUpdatedSignatureEle.setAttribute(ATT_Type, grado);
				
			optionalInputEle.appendChild(returnUpdatedSignatureEle);
			}
			element.appendChild(optionalInputEle);
			
			//SignatureObject
			Element signatureObjectEle = doc.createElementNS(NMS_DSS, PRE_DSS+":"+TAG_SignatureObject);
			// The pointer is written for both XAdES and non-XAdES requests and refers back to the
			// input Document by its ID.
			auxElement = doc.createElementNS(NMS_DSS, PRE_DSS+":"+TAG_SignaturePtr);
			auxElement.setAttribute(ATT_WhichDocument, "1299585056969008");
			signatureObjectEle.appendChild(auxElement);
			// A separate signature is sent only for non-XAdES requests with a non-null signature;
			// in the XAdES case the pointer alone locates the signature in the input document.
			if ( signatureDatab64 != null && !isXades){
				auxElement = doc.createElementNS(NMS_DSS, PRE_DSS+":"+TAG_Base64Signature);
				auxElement.appendChild(doc.createTextNode(signatureDatab64));
				signatureObjectEle.appendChild(auxElement);
			}
			element.appendChild(signatureObjectEle);
			
			// The root is attached last; until here every element was built detached from the
			// document.
			doc.appendChild(element);
			// Serialized with the UTF-8 encoding name; a serialization failure comes back as null
			// from DOM2String.
			inputXML = DOM2String(doc.getDocumentElement(), "UTF-8");

        } catch (ParserConfigurationException exception) {
			exception.printStackTrace();
		}
        

		
		return inputXML;
	}
	
	/**
	 * Turns any DOM node into a string with an identity Transformer. Because the output goes to a
	 * StringWriter, encoding only names the charset in the XML declaration. Returns null when the
	 * transformer cannot be created or the transform fails.
	 */
	public static String DOM2String(Node doc, String encoding){	
		String ret = null;
		//Obtenemos la factoria de Transformadores
    	TransformerFactory transformerFactory = TransformerFactory.newInstance();
    	
    	//Instanciamos un Transformador
    	Transformer transformer = null;
		try {
			transformer = transformerFactory.newTransformer();
		
			transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
		} catch (TransformerConfigurationException error) {
			return null;
		}
    	//Definimos los objetos Source y Result como DOMSource y StreamResult respectivamente
    	Source source = new DOMSource(doc);
    	try {
			StringWriter writer = new StringWriter();
			Result result = new StreamResult( writer );
			//Transformamos el XML a cadena
			transformer.transform(source, result);
			// Closing a StringWriter leaves its buffer intact, so toString below still returns the
			// text.
			writer.close();
			ret = writer.toString();
		} catch (TransformerException error) {
			return null;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	return ret;
	}
	
	/**
	 * Builds a non-XAdES verification request from two literal strings taken as if they were
	 * Base64 text, and does not print the result.
	 */
	public static void main(String[] args){
		String data = "DATADATA";
		String firma = "FIRMAFIRMAFIRMA";
		genDSSRequest(firma, data, null, false);

	}
}
