/*
 * Exports query results as an XSL-FO file in two stages: each query added is first written through
 * an ExportadorXML to a temporary file named after this exporter's path plus "_tmp.xml", and on
 * close that XML is run through the "xml2xsl-fo.xsl" classpath template to produce the FO output
 * at this exporter's own path. The three overridden methods must be called in the order
 * nuevoDocumento, agregarConsulta (any number of times), cerrarDocumento, because the later two
 * use the xml field that nuevoDocumento creates.
 */
package ip2.comun.exportador.accesobd;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.io.IOUtils;
import org.apache.fop.apps.FopFactory;


public class ExportadorXSLFO extends ExportadorGenerico {

  private static final String ESTA_CLASE = ExportadorXSLFO.class.getName();

  ExportadorXML xml;
  
   protected FopFactory fopFactory = FopFactory.newInstance();

  public static final String PLANTILLA = "xml2xsl-fo.xsl";



  @Override
  public void nuevoDocumento() throws ExcepcionTecnica {
    xml = new ExportadorXML();
    // The temporary XML path is derived from the final path, so with a path "informe" the
    // intermediate file is "informe_tmp.xml"; setPath must run before the XML document is opened.
    xml.setPath(getPath()+"_tmp.xml");
    xml.nuevoDocumento();
  }
  
  
  @Override
  public void agregarConsulta(ConsultaSQL consulta) throws ExcepcionTecnica {
      try {
          xml.agregarConsulta(consulta);
        } catch (OutOfMemoryError oom) {
            throw new ExcepcionTecnica("FRACC.REC.TEC.003", ESTA_CLASE, "agregarConsulta", oom,
                "ESTE PROCESAMIENTO HA AGOTADO LA MEMORIA DEL SERVIDOR!!!");
        }
  }
  
  @Override
  public void cerrarDocumento() throws ExcepcionTecnica {
    xml.cerrarDocumento();
      // A relative resource name resolves against this class's package, so the template must sit
      // beside the class on the classpath.
      InputStream xslFile = this.getClass().getResourceAsStream(PLANTILLA);
      if (xslFile==null) {
        String[] atrs = {PLANTILLA};
        throw new ExcepcionTecnica("FRACC.REC.TEC.015", atrs, ESTA_CLASE, "cerrarDocumento", "");
      }
      
      String xmlFile = xml.getPath();
      String foFile = this.getPath();
      
      try {
        generarFOXSL( xmlFile, foFile, xslFile );
      } finally {
        // The template stream is closed whether or not the transformation succeeds or throws.
        IOUtils.closeQuietly(xslFile);
      }
  }

  private void generarFOXSL( String ficheroXML, String ficheroFO, InputStream ficheroXSL ) throws ExcepcionTecnica{
    try {
      TransformerFactory tfactory = TransformerFactory.newInstance();
      Transformer transformer = tfactory.newTransformer(new StreamSource( ficheroXSL ));

      FileOutputStream salida = new FileOutputStream( ficheroFO );
      try {
        transformer.transform(new StreamSource(new File( ficheroXML )), new StreamResult(salida));
      } finally {
        salida.close();
      }

      } catch (FileNotFoundException fnfe) {
        String[] atrs = {getPath()}; 
        throw new ExcepcionTecnica("FRACC.REC.TEC.002", atrs, ESTA_CLASE, "generarFOXSL", fnfe, "");
      } catch (IOException ioe) {
        throw new ExcepcionTecnica("FRACC.REC.TEC.002", ESTA_CLASE, "generarFOXSL", ioe, "");
      } catch (javax.xml.transform.TransformerConfigurationException tce) {
        throw new ExcepcionTecnica("FRACC.XML.TEC.001", ESTA_CLASE, "generarFOXSL", tce, "");
      } catch (javax.xml.transform.TransformerException te) {
        throw new ExcepcionTecnica("FRACC.XML.TEC.001", ESTA_CLASE, "generarFOXSL", te, "");
      }
  }

}
