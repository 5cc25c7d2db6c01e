/*
 * Applies an XSLT stylesheet to an XML input stream and writes the result to an output stream. The
 * input is read through a namespace-aware SAX reader that does not load external entities or DTDs,
 * and an optional resolver is used for URIs referenced by the stylesheet.
 */
package ip2.comun.utilidadesXML.negocio;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class XMLUtil  {

    /**
     * When set, this is installed on the TransformerFactory to resolve URIs met while compiling
     * and running the stylesheet.
     */
    protected URIResolverXSLT urx = null;

    private static final String ESTA_CLASE = XMLUtil.class.getName();

    public XMLUtil(){

    }

    public XMLUtil(URIResolverXSLT urx){
        this.urx = urx;
    }



    /**
     * None of the three streams is closed here.
     */
    public void transformaDoc(InputStream inXSLT, InputStream docXML, OutputStream docSalida)throws Exception{


        Templates xslDoc = null ;
        Properties prop= null;

        try {


            TransformerFactory tfactory = TransformerFactory.newInstance();

            if (urx != null )
                tfactory.setURIResolver (urx);

            StreamSource strSourceXSLT = new StreamSource(inXSLT);
            // Compiles the stylesheet once; a bad stylesheet raises TransformerException here.
            xslDoc = tfactory.newTemplates( strSourceXSLT );

            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setNamespaceAware(true);
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            XMLReader lectorXML = spf.newSAXParser().getXMLReader();
            SAXSource SSdocXML = new SAXSource(lectorXML, new InputSource(docXML));
            StreamResult SRdocSalida = new StreamResult(docSalida);

            Transformer procesadorXSLT = xslDoc.newTransformer();

            // The output is always encoded as Windows-1252, whatever the stylesheet declares.
            procesadorXSLT.setOutputProperty("encoding","Windows-1252");

            procesadorXSLT.transform(SSdocXML,SRdocSalida);

        } catch ( TransformerException  e ) {

            Exception except = new Exception("Excepcion2 en el m\u00e9todo que transforma el xml con las plantillas");
            throw new Exception(except);


        }

    }

}
