/*
 * Collects the namespace URIs used for ENI documents, content, metadata and signatures, and for
 * XML DSig and two XAdES versions, along with the local tag and attribute names read and written
 * under them and the canonicalization algorithm URIs. The two static helpers find the first
 * descendant element with a given namespace and local name. The parse methods use them to pull
 * child elements and their text out of a DOM tree. Callers pass a URI constant and a local-name
 * constant together, since the lookups are namespace-aware.
 */
package ip3.sgife.eni.core;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NameSpaces {
	/**
	 * The signature classes build and search their tags under enids, except Signature, which is
	 * looked up under xmldsig.
	 */
	public static final String enidoc = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e";
	public static final String enifile = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/contenido";
	public static final String enidocmeta = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos";
	public static final String enids = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma";
	public static final String xmldsig = "http://www.w3.org/2000/09/xmldsig#";
	public static final String xades122 = "http://uri.etsi.org/01903/v1.2.2#";
	public static final String xades132 = "http://uri.etsi.org/01903/v1.3.2#";
	

	// ETIQUETAS Y ATTRIBUTOS SGIFE DOCUMENTO
	public static final String DOCUMENTO = "documento";
	public static final String CONTENIDO = "contenido";
	public static final String METADATOS = "metadatos";
	public static final String FIRMAS = "firmas";

	public static final String DATOS_XML = "DatosXML";
	public static final String VALOR_BINARIO = "ValorBinario";
	public static final String REFERENCIA_FICHERO = "referenciaFichero";

	public static final String NOMBRE_FORMATO = "NombreFormato";

	public static final String VERSION_NTI = "VersionNTI";
	public static final String IDENTIFICADOR = "Identificador";
	public static final String ORGANO = "Organo";
	public static final String FECHA_CAPTURA = "FechaCaptura";
	public static final String ORIGEN_CIUDADANO_ADMINISTRACION = "OrigenCiudadanoAdministracion";
	public static final String ESTADO_ELABORACION = "EstadoElaboracion";
	public static final String VALOR_ESTADO_ELABORACION = "ValorEstadoElaboracion";
	public static final String TIPO_DOCUMENTAL = "TipoDocumental";
	public static final String IDENTIFICADOR_DOCUMENTO_ORIGEN = "IdentificadorDocumentoOrigen";
	/**
	 * Plain attribute name, set and read without a namespace.
	 */
	public static final String ATT_REF = "ref";

	// ETIQUETAS SGIFE FIRMA

	public static final String TIPO_FIRMA = "TipoFirma";
	public static final String CONTENIDO_FIRMA = "ContenidoFirma";
	public static final String CSV = "CSV";
	public static final String FIRMA_CON_CERTIFICADO = "FirmaConCertificado";
	public static final String VALOR_CSV = "ValorCSV";
	public static final String REGULACION_GENERACION_CSV = "RegulacionGeneracionCSV";
	public static final String FIRMA_BASE64 = "FirmaBase64";
	public static final String REFERENCIA_FIRMA = "ReferenciaFirma";

	// XML DSIG
	public static final String SIGNATURE = "Signature";
	public static final String SIGNATURE_VALUE = "SignatureValue";
	public static final String FIRMA = "firma";
	public static final String X509CERTIFICATE = "X509Certificate";

	//XAdES
	public static final String SignedSignatureProperties = "SignedSignatureProperties";
	public static final String QualifyingProperties = "QualifyingProperties";
	public static final String UnsignedProperties = "UnsignedProperties";
	public static final String UnsignedSignatureProperties = "UnsignedSignatureProperties";
	public static final String UnsignedDataObjectProperties = "UnsignedDataObjectProperties";
	public static final String CounterSignature="CounterSignature";

	public static final String Object="Object";
	
	/**
	 * Canonicalization algorithm identifiers, in plain and with-comments variants.
	 */
	public static final String Algorithm_REC_xml_c14n_20010315="http://www.w3.org/TR/2001/REC-xml-c14n-20010315";
	public static final String Algorithm_REC_xml_c14n_20010315_With_Comments="http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments";
	public static final String Algorithm_xml_exc_c14n="http://www.w3.org/2001/10/xml-exc-c14n#";
	public static final String Algorithm_xml_exc_c14n_With_Comments="http://www.w3.org/2001/10/xml-exc-c14n#WithComments";
	public static final String Algorithm_xml_exc_c14n_2006="http://www.w3.org/2006/12/xml-c14n11";
	public static final String Algorithm_xml_exc_c14n_2006_With_Comments="http://www.w3.org/2006/12/xml-c14n11#WithComments";
	
	
	/**
	 * Attribute name read and written without a namespace, as ref is.
	 */
	public static final String ATT_ID = "Id";
	
	/**
	 * Searches all descendants of node, not node itself, in document order and returns the first
	 * match; item(0) yields null when nothing matches, so the result is null then.
	 */
	public static Element getfirstElement(Element node, String nameSpace,
			String tagName) {

		NodeList list = node.getElementsByTagNameNS(nameSpace, tagName);
		Element retElement = null;
		if (list != null) {
			retElement = (Element) list.item(0);

		}
		return retElement;
	}

	/**
	 * Returns the value of only the first child of the first matching descendant: for
	 * <ValorCSV>abc</ValorCSV> that is abc, but an empty element, or one whose first child is an
	 * element, gives null.
	 */
	public static String getfirstElementValue(Element node, String nameSpace,
			String tagName) {
		NodeList list = node.getElementsByTagNameNS(nameSpace, tagName);
		String ret = null;
		Node retElement = null;
		if (list != null) {
			retElement = list.item(0);
		}
		if (retElement != null) {

			retElement = retElement.getFirstChild();
			if (retElement != null)
				ret = retElement.getNodeValue();

		}

		return ret;
	}
}
