package ip3.sgife.utils;

import ip3.sgife.eni.core.NameSpaces;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Detecta si unos bytes son un documento ENI.
 */
public class ENIDetector {

	/** No es XML */
	public static final int NO_XML = -1;
	/** XML que no contiene documento ENI */
	public static final int XML = 0;
	/** XML con al menos un enidoc:documento */
	public static final int DOCUMENTO_ENI = 1;

	public static int detectFormat(byte[] datos) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(datos));
			return detectFormat(doc);
		} catch (Exception e) {
			return NO_XML;
		}
	}

	public static int detectFormat(Document doc) {
		if (doc.getElementsByTagNameNS(NameSpaces.enidoc, NameSpaces.DOCUMENTO).getLength() > 0) {
			return DOCUMENTO_ENI;
		}
		return XML;
	}
}
