package ip2.comun.exportador.accesobd;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.fop.apps.FOPException;
import org.apache.fop.apps.Fop;

/**
 * Writes an XSL-FO document to a temporary file through a separate ExportadorXSLFO, then renders
 * it to PDF with FOP in cerrarDocumento.
 */
public class ExportadorPDF extends ExportadorXSLFO {

	private static final String ESTA_CLASE = ExportadorPDF.class.getName();

	private ExportadorXSLFO xslfo;

	/**
	 * Método que hay que llamar para iniciar la exportación a un
	 * fichero nuevo.
     * @throws ExcepcionTecnica Excepción técnica causada por un problema
     *             de acceso a recursos de E/S.
     */
	public void nuevoDocumento() throws ExcepcionTecnica {
		// nuevoDocumento must come before agregarConsulta and cerrarDocumento, which all use
		// xslfo.
		xslfo = new ExportadorXSLFO();
		// The temporary FO lives beside the target, e.g. "informe.pdf" gives "informe.pdf_tmp.fo".
		this.xslfo.setPath( this.getPath()+"_tmp.fo" );
		this.xslfo.nuevoDocumento();
	}

	/**
	 * Añade al PDF una tabla nueva con los datos de una consulta a añadir.
	 * @param consulta Consulta a añadir al PDF.
     * @exception ExcepcionTecnica Excepción técnica causada por un problema
     *             de procesamiento de XML.
	 */
   	public void agregarConsulta(ConsultaSQL consulta) throws ExcepcionTecnica {
		try {
			this.xslfo.agregarConsulta(consulta);
		} catch( OutOfMemoryError oom ) {
			// The OutOfMemoryError becomes an ExcepcionTecnica so callers that handle only
			// exceptions still see the failure.
			throw new ExcepcionTecnica( "FRACC.REC.TEC.003", ESTA_CLASE, "agregarConsulta", oom, "ESTE PROCESAMIENTO HA AGOTADO LA MEMORIA DEL SERVIDOR!!!" );
		}
	}

	/**
	 * Método que hay que llamar para cerrar el documento tras
	 * añadirle todos las consultas que se quieran incluir en el PDF.
     * @exception ExcepcionTecnica Esta excepción podrá ser causada por
     *             uno de estes problemas:
     *             - Problemas de acceso a recursos de E/S.
     *             - No se ha podido procesar el XML creado por un error o una
     *               excepción causada en ese proceso de transformación.
	 */
	public void cerrarDocumento() throws ExcepcionTecnica {
		// The FO file is closed before generarPDF reads it back.
		this.xslfo.cerrarDocumento();

		String foFile = this.xslfo.getPath();
		String pdfFile = this.getPath();

		this.generarPDF(foFile,pdfFile);
	}

	/**
	 * Genera un PDF a partir de un XSL-FO.
	 */
	private void generarPDF( String ficheroFO, String ficheroPDF ) throws ExcepcionTecnica {
		Object[] args = {ficheroFO,ficheroPDF};
		// atrs[0] names the file being handled at each stage: first the PDF being created, then
		// the FO being read.
		String[] atrs = {""};

		OutputStream out = null;
		try {
			atrs[0] = ficheroPDF;
			out = new java.io.BufferedOutputStream(new FileOutputStream(ficheroPDF));

         // fopFactory comes from ExportadorXSLFO; the output format is chosen only by this MIME
         // type.
         Fop fop = this.fopFactory.newFop("application/pdf",out);

         // Step 3: Setup JAXP using identity transformer
         TransformerFactory factory = TransformerFactory.newInstance();
         // The identity transformer passes the FO through unchanged into FOP's SAX handler.
         Transformer transformer = factory.newTransformer(); // identity transformer

			atrs[0] = ficheroFO;

         // Step 4: Setup input and output for XSLT transformation
         // Setup input stream
         Source src = new StreamSource(new File(ficheroFO));

         // Resulting SAX events (the generated FO) must be piped through to
         // FOP
         Result res = new SAXResult(fop.getDefaultHandler());

         // Start XSLT transformation and FOP processing
         transformer.transform(src, res);

			atrs[0] = ficheroPDF;
			out.close();
			out = null;

		} catch( IOException e ) {
			throw new ExcepcionTecnica( "FRACC.REC.TEC.015", atrs, ESTA_CLASE, "generarRTF()", args, e, "" );
		} catch ( TransformerConfigurationException e ) {
			String[] atrsEx2 = {"FOP",ficheroFO};
			throw new ExcepcionTecnica( "FRACC.XML.TEC.002", atrsEx2, ESTA_CLASE, "generarRTF()", args, e, "" );
		} catch ( javax.xml.transform.TransformerException e ) {
			String[] atrsEx3 = {"FOP",ficheroFO};
			throw new ExcepcionTecnica( "FRACC.XML.TEC.002", atrsEx3, ESTA_CLASE, "generarRTF()", args, e, "" );
		} catch ( FOPException e )  {
			String[] atrsEx4 = {"FOP"};
			throw new ExcepcionTecnica( "FRACC.XML.TEC.002", atrsEx4, ESTA_CLASE, "generarRTF()", args, e, "" ); 
		} finally {
			// out is still open here only if an earlier step failed; a close failure is ignored.
			try {
				if( out != null )
					out.close();
			} catch( IOException e ) {}
		}
	}

}
