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
 * Same flow as ExportadorPDF, but FOP writes RTF, and the temporary FO file is deleted after a
 * successful conversion.
 */
public class ExportadorRTF extends ExportadorXSLFO {

	private static final String ESTA_CLASE = ExportadorRTF.class.getName();

	/**
	 * Package-private; holds the intermediate FO document between nuevoDocumento and
	 * cerrarDocumento.
	 */
	ExportadorXSLFO xslfo;

	/**
	 * Método que hay que llamar para iniciar la exportación a un
	 * fichero nuevo.
     * @throws ExcepcionTecnica Excepción técnica causada por un problema
     *             de acceso a recursos de E/S.
     */
	public void nuevoDocumento() throws ExcepcionTecnica {
		xslfo = new ExportadorXSLFO();
		// Temporary FO path, e.g. "informe.rtf" gives "informe.rtf_tmp.fo".
		this.xslfo.setPath( this.getPath()+"_tmp.fo" );
		this.xslfo.nuevoDocumento();
	}

	/**
	 * Añade al RTF una tabla nueva con los datos de una consulta a añadir.
	 * @param consulta Consulta a añadir al RTF.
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
	 * añadirle todos las consultas que se quieran incluir en el RTF.
     * @exception ExcepcionTecnica Esta excepción podrá ser causada por
     *             uno de estes problemas:
     *             - Problemas de acceso a recursos de E/S.
     *             - No se ha podido procesar el XML creado por un error o una
     *               excepción causada en ese proceso de transformación.
	 */
	public void cerrarDocumento() throws ExcepcionTecnica {
		// The FO file must be complete and closed before generarRTF reads it.
		this.xslfo.cerrarDocumento();

		String foFile = this.xslfo.getPath();
		String rtfFile = this.getPath();

		this.generarRTF(foFile,rtfFile);

		// This line is only reached when generarRTF returned normally; if it throws, the FO file
		// stays on disk.
		File temp = new File(foFile);
		temp.delete();
	}

	/**
	 * Genera un RTF a partir de un XSL-FO.
	 */
	private void generarRTF( String ficheroFO, String ficheroRTF ) throws ExcepcionTecnica {
		Object[] args = {ficheroFO,ficheroRTF};
		// atrs[0] follows the current file: first the RTF output, then the FO input.
		String[] atrs = {""};

		OutputStream out = null;
		try {
			atrs[0] = ficheroRTF;
			out = new java.io.BufferedOutputStream(new FileOutputStream(ficheroRTF));

		 	// The "application/rtf" MIME type makes FOP produce RTF instead of PDF.
		 	Fop fop = this.fopFactory.newFop("application/rtf",out);

			// Setup JAXP using identity transformer
			TransformerFactory factory = TransformerFactory.newInstance();
			// The identity transformer forwards the FO unchanged to FOP's SAX handler.
			Transformer transformer = factory.newTransformer(); // identity
																// transformer

			atrs[0] = ficheroFO;

			// Setup input and output for XSLT transformation
			// Setup input stream
			Source src = new StreamSource(new File(ficheroFO));

			// Resulting SAX events (the generated FO) must be piped through to FOP
			Result res = new SAXResult(fop.getDefaultHandler());

			// Start XSLT transformation and FOP processing
			transformer.transform(src,res);

			// Closing here flushes the last buffered RTF bytes, so a failure is reported.
			atrs[0] = ficheroRTF;
			out.close();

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
			try {
				// Closing out releases the stream on every path; a close failure here is ignored.
				if( out != null )
					out.close();
			} catch( IOException e ) {}
		}
	}
}
