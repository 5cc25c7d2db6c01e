package ip2.gdoc.core.utilidadesXML;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import net.sf.saxon.TransformerFactoryImpl;

import org.apache.commons.io.IOUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Clase para aplicar una plantilla XSLT a un documento XML.
 */
public class AplicarPlantillaXSLT {

    private static final Logger log = LoggerFactory.getLogger(AplicarPlantillaXSLT.class);
    
    protected URIResolverXSLT urx = null;
    
    /**
     * Constructor para la clase.
     * 
     * @param pathUrx - ruta base para el resolver de URIs.
     */
    public AplicarPlantillaXSLT(String pathUrx) {
        // A null or empty path leaves urx null, so no base-path resolver is created.
        if (pathUrx != null && !pathUrx.equals("")) {
            urx = new URIResolverXSLT(pathUrx);
        }
    }

    public AplicarPlantillaXSLT() {
    }

    /**
     * Resolves hrefs from xsl:include, xsl:import and document() through the class loader, so href
     * is looked up from the classpath root and base is ignored.
     */
    class ClasspathResourceURIResolver implements URIResolver {
        @Override
        public Source resolve(String href, String base) throws TransformerException {
            return new StreamSource(getClass().getClassLoader().getResourceAsStream(href));
        }
    }
    
    /**
     * Metodo que aplica la plantilla XSLT al XML que se recibe.
     * 
     * @param xml      - byte[] con el documento de entrada.
     * @param xslt     - byte[] con la plantilla XSLT.
     * @return html    - byte[] con el documento HTML resultante de aplicar la plantilla.
     * @throws ExcepcionFuncional
     */
    public byte[] aplicarXSLT(byte[] xml, byte[] xslt) throws ExcepcionFuncional {
        try {
            TransformerFactory tFactory = TransformerFactoryImpl.newInstance();
            // The resolver must be set before newTransformer, because includes inside the
            // stylesheet are resolved while it compiles.
            tFactory.setURIResolver(urx != null ? urx : new ClasspathResourceURIResolver());
            StreamSource streamXslt = new StreamSource(new ByteArrayInputStream(xslt));
            
            StreamSource streamXml = new StreamSource(new ByteArrayInputStream(xml));
            
            ByteArrayOutputStream baosHtml = new ByteArrayOutputStream();
            StreamResult streamHtml = new StreamResult(baosHtml);
            
            Transformer transformer = tFactory.newTransformer(streamXslt);
            transformer.transform(streamXml, streamHtml);
            return baosHtml.toByteArray();
        } catch (Exception transce) {
            Object[] args = { xml, xslt };
            throw new ExcepcionFuncional("GDOC.FUN.DOC.007", "", "", args, transce, "Error al aplicar la plantilla XSL: TransformerConfigurationException " + transce.getMessage());
        }
    }
    
    /**
     * Metodo que aplica la plantilla XSLT al XML que se recibe.
     * 
     * @param xml - byte[] con el documento de entrada.
     * @param xsltName - String con el nombre del fichero de la plantilla XSLT.
     * @return html - byte[] con el documento HTML resultante de aplicar la plantilla.
     * @throws ExcepcionFuncional
     */
    public byte[] aplicarXSLT(byte[] xml, String xsltName) throws ExcepcionFuncional {
        try {
            
            TransformerFactory tFactory = TransformerFactoryImpl.newInstance();
            tFactory.setURIResolver(urx != null ? urx : new ClasspathResourceURIResolver());
            StreamSource streamXml = new StreamSource(new ByteArrayInputStream(xml));
            StreamSource streamXslt = new StreamSource(new ByteArrayInputStream(IOUtils.toByteArray(getClass().getResource(xsltName))));
            
            ByteArrayOutputStream baosHtml = new ByteArrayOutputStream();
            StreamResult streamHtml = new StreamResult(baosHtml);
            
            Transformer transformer = tFactory.newTransformer(streamXslt);
            transformer.transform(streamXml, streamHtml);
            return baosHtml.toByteArray();
        } catch (Exception transce) {
            Object[] args = { xml, xsltName };
            throw new ExcepcionFuncional("GDOC.FUN.DOC.007", "", "", args, transce, "Error al aplicar la plantilla XSL: TransformerConfigurationException " + transce.getMessage());
        }
    }
}
