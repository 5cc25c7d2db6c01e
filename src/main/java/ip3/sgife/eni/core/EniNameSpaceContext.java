/*
 * Resolves namespace prefixes to URIs and URIs back to prefixes using two lookup tables kept as
 * mirror images. The tables start with the ENI document, content, metadata and signature
 * namespaces plus XML Signature, and addPrefixUrl can register more pairs at run time.
 */
package ip3.sgife.eni.core;

import java.util.Hashtable;
import java.util.Iterator;

import javax.xml.namespace.NamespaceContext;

public class EniNameSpaceContext implements NamespaceContext {
	/**
	 * Both tables are static, so pairs added by any instance are visible to every other instance.
	 */
	static Hashtable<String, String> recursos = null;
	static Hashtable<String, String> urls = null;

	static {
		recursos = new Hashtable<String, String>();
		urls = new Hashtable<String, String>();
		String name = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e";
		recursos.put("enidoc", name);
		urls.put(name, "enidoc");

		name = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/contenido";
		recursos.put("enifile", name);
		urls.put(name, "enifile");

		name = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos";
		recursos.put("enidocmeta", name);
		urls.put(name, "enidocmeta");

		name = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma";
		recursos.put("enids", name);
		urls.put(name, "enids");

		name = "http://www.w3.org/2000/09/xmldsig#";
		recursos.put("xmldsig", name);
		urls.put(name, "xmldsig");
	}
	
	/**
	 * A URL that is already known returns its existing prefix. Otherwise a prefix that is taken
	 * gets "A" appended until it is free, so "enidoc" becomes "enidocA", and the new pair is
	 * stored in both tables.
	 */
	public String addPrefixUrl(String key, String url) {
		if (key != null && url != null) {
			if (urls.containsKey(url)) {
				key = urls.get(url);
			} else {
				if (recursos.containsKey(key)) {
					key += "A";
					while (recursos.containsKey(key)) {
						key += "A";
					}
				}
				recursos.put(key, url);
				urls.put(url, key);
			}
		}
		return key;
	}

	public String getNamespaceURI(String prefix) {
		return recursos.get(prefix);
	}

	public String getPrefix(String namespaceURI) {
		return urls.get(namespaceURI);
	}

	public Iterator getPrefixes(String namespaceURI) {
		// Returns every registered prefix, whatever namespaceURI is passed.
		return recursos.keySet().iterator();
	}
}
