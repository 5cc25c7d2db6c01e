/*
 * Resolves stylesheet imports and includes as classpath resources under a fixed base path given at
 * construction.
 */
package ip2.comun.sgife.utilidades;

import javax.xml.transform.Source;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

/**
 * Clase para construir el resolver de URI
 *
 */
public class URIResolverXSL implements URIResolver {


	private static final String ESTA_CLASE = URIResolverXSL.class.getName();

	protected String path_base;

	public URIResolverXSL(String pathBase) {

		path_base = pathBase;
	}


	/**
	 * The href is appended to path_base and loaded relative to this class, and the base argument
	 * is not used.
	 */
	@Override
	public Source resolve(String href, String base) {

		StringBuffer path = new StringBuffer(path_base);
		path.append(href);

		return new StreamSource(getClass().getResourceAsStream(path.toString()));
	}
}
