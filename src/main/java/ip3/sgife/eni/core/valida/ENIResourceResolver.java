/*
 * Resolves resource requests by mapping the requested namespace URI to an XSD bundled on the
 * classpath, so the schemas load locally. The static table is filled once, when the class loads.
 * resolveResource looks the namespace up and wraps the resource stream in an LSInput built by the
 * DOM implementation given to the constructor.
 */
package ip3.sgife.eni.core.valida;

import java.io.InputStream;
import java.util.Hashtable;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;

public class ENIResourceResolver implements LSResourceResolver {

	/**
	 * Shared by every instance; keys are namespace URIs and values are classpath paths of schema
	 * files.
	 */
	static Hashtable<String,String> recursos = new Hashtable<String,String>();

	DOMImplementationLS dOMImplementation = null;

	static {
		recursos.put("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e",
		"xsd/documentoEni.xsd");
		recursos.put("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/contenido",
		"xsd/contenidoDocumentoEni.xsd");
		recursos.put("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos",
		"xsd/metadatosDocumentoEni.xsd");
		recursos.put("http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma",
		"xsd/firmasEni.xsd");
		recursos.put("http://www.w3.org/2000/09/xmldsig#",
		"xsd/xmldsig-core-schema.xsd");
		recursos.put("http://uri.etsi.org/01903/v1.2.2#",
		"xsd/XAdES_1.2.2.xsd");
	}

	/**
	 * The DOM implementation must also implement DOMImplementationLS, or this cast throws
	 * ClassCastException.
	 */
	public ENIResourceResolver(DOMImplementation domI) {
		dOMImplementation = (DOMImplementationLS)domI;
	}

	@Override
	public LSInput resolveResource(String type, String namespaceURI,
			String publicId, String systemId, String baseURI) {
		LSInput ret = null;
		ret = dOMImplementation.createLSInput();
		// Lookup uses the namespace alone; type, publicId, systemId and baseURI play no part.
		String resourceName = recursos.get(namespaceURI);
		InputStream inputStream = getClass().getClassLoader().getResourceAsStream(resourceName);
		ret.setByteStream(inputStream);
		return ret;
	}

}
