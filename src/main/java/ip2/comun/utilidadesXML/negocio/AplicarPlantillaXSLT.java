package ip2.comun.utilidadesXML.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.io.IOUtils;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import net.sf.saxon.TransformerFactoryImpl;

/**
 * Applies an XSLT stylesheet through Saxon's factory and returns the whole output as bytes. Both
 * overloads wrap any failure in ExcepcionFuncional with code GDOC.FUN.DOC.007.
 */
public class AplicarPlantillaXSLT {
    private static final String ESTA_CLASE = AplicarPlantillaXSLT.class.getName();
    /**
     * Stays null when the constructor receives a null or empty path.
     */
    protected URIResolverXSLT urx=null;

    public AplicarPlantillaXSLT(String pathUrx)  {
        if(pathUrx!=null && !pathUrx.equals(""))
            urx = new URIResolverXSLT(pathUrx);
    }



    public AplicarPlantillaXSLT() {
        
    }
    
    /**
     * Resolves stylesheet hrefs through the class loader, so names are taken from the classpath
     * root and base is ignored.
     */
    class ClasspathResourceURIResolver implements URIResolver
    {
        public Source resolve(String href, String base) throws
            TransformerException
        {
                return new StreamSource(getClass().getClassLoader().getResourceAsStream(href));
        }
    }

    /**
     * Parses the input with external general entities, external parameter entities and external
     * DTD loading turned off. The document therefore cannot pull in outside files or URLs.
     * Namespace awareness lets stylesheet patterns match namespaced elements.
     */
    private Source crearFuenteXml(byte xml[]) throws Exception {
        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setNamespaceAware(true);
        spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        XMLReader reader = spf.newSAXParser().getXMLReader();
        return new SAXSource(reader, new InputSource(new ByteArrayInputStream(xml)));
    }

    /**
     * Aplica una transformacion XSL al documento de entrada
     * @param xml byte[] Documento XML de entrada.
     * @param xslt byte[] Documento XSL para aplicar al fichero de entrada.
     * @throws ExcepcionFuncional
     * @return byte[] Resultado de aplicar la transformacion sobre el documento XML de entrada.
     */
    public byte[] aplicarXSLT(byte xml[], byte xslt[]) throws
            ExcepcionFuncional {
        final String metodo = "aplicarXSLT(byte xml[], byte xslt[])";

        try {
            // TransformerFactory
            TransformerFactory tFactory =  TransformerFactoryImpl.newInstance();
            // The factory's resolver is set before newTransformer. That way it applies to
            // xsl:include and xsl:import while the stylesheet compiles, and to the transformer
            // afterwards.
            tFactory.setURIResolver(urx != null ? urx : new ClasspathResourceURIResolver());

            // Hoja de estilo
            StreamSource streamXslt = new StreamSource(new ByteArrayInputStream(xslt));

            // Documento que se quiere transformar
            Source streamXml = crearFuenteXml(xml);

           // Stream de salida
            ByteArrayOutputStream baosHtml = new ByteArrayOutputStream();
            StreamResult  streamHtml = new StreamResult(baosHtml);

            // Transformer
            Transformer transformer = tFactory.newTransformer(streamXslt);

            // The result is held entirely in memory before it is returned.
            transformer.transform(streamXml,streamHtml);

            byte[] byteHtml = baosHtml.toByteArray();
            return byteHtml;
        } catch (Exception transce) {
            // The catch wraps every exception, parse errors included. The message prefix is fixed,
            // so the actual cause is in the wrapped exception.
            Object[] args = {xml, xslt};
            throw new ExcepcionFuncional("GDOC.FUN.DOC.007", ESTA_CLASE,
                    metodo, args,transce,
                    "Error al aplicar la plantilla XSL: TransformerConfigurationException " +
                    transce.getMessage());
        }
    }
    /**
     * Aplica una transformacion XSL al documento de entrada
     * @param xml byte[] Documento XML de entrada.
     * @param xsltName String Recurso XSL para aplicar al fichero de entrada.
     * @throws ExcepcionFuncional
     * @return byte[] Resultado de aplicar la transformacion sobre el documento XML de entrada.
     */
    public byte[] aplicarXSLT(byte xml[], String xsltName) throws
            ExcepcionFuncional {
        // xsltName is loaded relative to this class's package unless it starts with '/'. A missing
        // resource gives a null stream, so the failure surfaces in newTransformer as
        // ExcepcionFuncional.
        final String metodo = "aplicarXSLT(byte xml[], String xsltName)";
        InputStream isXslt = null;

        try {
            // TransformerFactory
            TransformerFactory tFactory =  TransformerFactoryImpl.newInstance();
            tFactory.setURIResolver(urx != null ? urx : new ClasspathResourceURIResolver());

           // Documento que se quiere transformar
            Source streamXml = crearFuenteXml(xml);

            // Hoja de estilo
            isXslt = getClass().getResourceAsStream(xsltName);
            StreamSource streamXslt = new StreamSource(isXslt);

            // Stream de salida
            ByteArrayOutputStream baosHtml = new ByteArrayOutputStream();
            StreamResult  streamHtml = new StreamResult(baosHtml);

            // Transformer
            Transformer transformer = tFactory.newTransformer(streamXslt);
            
            transformer.transform(streamXml,streamHtml);

            byte[] byteHtml = baosHtml.toByteArray();
            return byteHtml;
        } catch (Exception transce) {
            Object[] args = {xml, xsltName};
            throw new ExcepcionFuncional("GDOC.FUN.DOC.007", ESTA_CLASE,
                    metodo, args,transce,
                    "Error al aplicar la plantilla XSL: TransformerConfigurationException " +
                    transce.getMessage());
        } finally {
            IOUtils.closeQuietly(isXslt);
        }
    }

}
