package ip2.comun.ayuda.utilidades;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;

import javax.xml.transform.Result;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Esta clase proporciona una serie de utilidades para la aplicación
 */
public class XMLUtilidades {

    /**
     * Constructora por defecto.
     */
    private XMLUtilidades() {

    }

    /**
     * Método que transforma el xml resultante a partir de unos datos y una hoja de transformación
     * indicadas.
     * 
     * @param datos
     *            Cadena que contiene el contenido que se ha de transformar.
     * @param plantilla
     *            {@link InputStream} Con las instrucciones para realizar la transformación.
     * @param salida
     *            {@link OutputStream} Lugar donde se indica toda la información resultante.
     * 
     * @throws Exception Si sucede algún error.
     */
    public static void transforma (String datos, InputStream plantilla, OutputStream salida) throws Exception {
        // The characters are read directly, so no byte conversion with the platform charset occurs.
        transforma(new StreamSource(new StringReader(datos)), plantilla, salida);
    }

    /**
     * Método que transforma el xml resultante a partir de unos datos y una hoja de transformación
     * indicadas.
     * 
     * @param datos
     *            {@link InputStream} que contiene el contenido que se ha de transformar.
     * @param plantilla
     *            {@link InputStream} Con las instrucciones para realizar la transformación.
     * @param salida
     *            {@link OutputStream} Lugar donde se indica toda la información resultante.
     * 
     * @throws Exception Si sucede algún error.
     */
    public static void transforma (InputStream datos, InputStream plantilla, OutputStream salida) throws Exception {
        transforma(new StreamSource(datos), plantilla, salida);
    }

    private static void transforma (StreamSource datos, InputStream plantilla, OutputStream salida) throws Exception {

        // Without a template nothing is written to salida and no error is raised.
        if (plantilla == null) { return; }

        StreamSource xmlSource, xsltSource; //Contenedores XMl para jaxp
        Result result; //Contendedor final

        result = new StreamResult(salida);
        xmlSource = null;
        xsltSource = null;

        //  Localizar el xslt de transformación.
        xsltSource = new StreamSource(plantilla);

        // Create transformer factory
        TransformerFactory factory = TransformerFactory.newInstance();
        // The stylesheet is compiled into Templates on every call; nothing is cached between
        // calls.
        Templates template = factory.newTemplates(xsltSource);
        //se convierte la transformación en un objeto cacheable
        Transformer xformer = template.newTransformer();

        // Get the xml input documento
        xmlSource = datos;
        
        // aplica las transformaciones
        xformer.transform(xmlSource, result);
    }
}
