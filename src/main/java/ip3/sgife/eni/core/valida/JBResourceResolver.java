/*
 * Resolves resource requests for the XML signature namespace and one XAdES namespace to XSD files
 * on the classpath. It first logs all five request arguments to standard output.
 */
package ip3.sgife.eni.core.valida;

import java.io.InputStream;
import java.util.Hashtable;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;

/**
 * <code>LSResourceResolver</code> para el recurso XAdES.xsd
 *
 */
public class JBResourceResolver implements LSResourceResolver {

	/**
	 * Shared by every instance; only these two namespaces resolve locally.
	 */
	static Hashtable<String, String> recursos = new Hashtable<String, String>();

	DOMImplementationLS dOMImplementation = null;

	static {
		recursos.put("http://www.w3.org/2000/09/xmldsig#",
				"xsd/xmldsig-core-schema.xsd");
		recursos.put("http://uri.etsi.org/01903/v1.3.2#", "xsd/XAdES.xsd");
	}

	public JBResourceResolver(DOMImplementation domI) {
		// The DOM implementation must also implement DOMImplementationLS, or this cast throws
		// ClassCastException.
		dOMImplementation = (DOMImplementationLS) domI;
	}

	@Override
	public LSInput resolveResource(String type, String namespaceURI,
			String publicId, String systemId, String baseURI) {

		System.out.println("type: " + type);
		System.out.println("NameSpaceURI: " + namespaceURI);
		System.out.println("PublicId: " + publicId);
		System.out.println("SystemId: " + systemId);
		System.out.println("baseURI: " + baseURI);

		LSInput ret = null;
		ret = dOMImplementation.createLSInput();
		// A null or unmapped namespace returns null, which the LSResourceResolver contract treats
		// as a request for the parser's default resolution.
		String resourceName = namespaceURI == null ? null : recursos.get(namespaceURI);
		if (resourceName == null) {
			return null;
		}
		InputStream inputStream = getClass().getClassLoader().getResourceAsStream(resourceName);
		ret.setByteStream(inputStream);
		return ret;
	}

}
