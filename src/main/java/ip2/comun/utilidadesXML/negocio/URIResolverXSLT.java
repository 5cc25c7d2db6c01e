/*
 * Resolves XSLT includes and imports by appending href to a fixed base path and loading the result
 * as a class resource; the base argument is ignored.
 */
package ip2.comun.utilidadesXML.negocio;

import java.io.InputStream;

import javax.xml.transform.Source;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

public class URIResolverXSLT implements URIResolver {

    private static final String ESTA_CLASE = URIResolverXSLT.class.getName();
    protected String path_base;

    public URIResolverXSLT(String pathBase) {
        path_base=pathBase;
    }

    public Source resolve(String href, String base) {

        // Busca el recurso en el classpath relativo a la ruta base
        StringBuffer path=new StringBuffer(path_base);
        path.append(href);
        InputStream is = getClass().getResourceAsStream(path.toString());
        if (is != null) {
            return (new StreamSource(is));
        }
        // Null tells the XSLT processor to resolve href by its own means.
        return null;
    }
}
