package ip2.gdoc.core.utilidadesXML;

import java.io.InputStream;

import javax.xml.transform.Source;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Clase para resolver las uri del xslt a partir de una ruta base.
 */
public class URIResolverXSLT implements URIResolver {
    
    private static final Logger log = LoggerFactory.getLogger(URIResolverXSLT.class);
    
    protected String path_base;
    
    /**
     * Constructor para la clase.
     * @param pathBase - ruta base de los recursos.
     */
    public URIResolverXSLT(String pathBase) {
        path_base = pathBase;
    }

    /**
     * Método para resolver la uri del XSLT.
     * 
     * @param href   
     * @param base   
     * @return Source, o null si no se encuentra el recurso
     * @see javax.xml.transform.URIResolver#resolve(java.lang.String, java.lang.String)
     */
    @Override
    public Source resolve(String href, String base) {
        // path_base and href are joined by plain concatenation, and base is ignored. The lookup is
        // relative to this class's package unless the result starts with "/".
        InputStream is = this.getClass().getResourceAsStream(path_base + href);
        if (is != null) {
            return new StreamSource(is);
        }
        // Returning null lets the processor fall back to its default resolution of href.
        return null;
    }
}
