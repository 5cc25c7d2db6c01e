package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.SGIFEException;
import es.cylenia.core.utils.SIAUtils;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.ConsultarService;

/**
* Objeto que pide al sgife de forma sincrona el pdf de un documento dado su identificador
*
*/
public class ObtenerPDFSincronoByIdentificadorServiceImpl extends ConsultarService {
	
	/**
	 * Entrada de datos del mundo gdoc
	 */
	EntradaGDOC paramGDOC;
	
	/**
	 * Objeto de auditoria.
	 */
	private Auditor auditor;

	/**
	 * Constructor.
	 * 
	 * Se recogen los datos de entrada de la aplicacion
	 * 
	 * @param paramGDOC
	 * @throws GdocWSException
	 */
	public ObtenerPDFSincronoByIdentificadorServiceImpl(EntradaGDOC paramGDOC)
			throws GdocWSException {
		super(paramGDOC);
		this.paramGDOC = paramGDOC;
		auditor = new Auditor ("ObtenerPDFSincronoByIdentificadorServiceImpl");
	}

	/**
	 * Funcion que hace el llamado al sgife y se encarga de 
	 * realizar la transformacion del contenido de la respuesta de sgife a 
	 * respuesta de gdoc.
	 *  
	 *  @return Respuesta GDOC
	 *    
	 */
	@Override
	public RespuestaGDOC getRespuesta() throws Exception {
		auditor.inicio ("getRespuesta()", paramGDOC);
		
		RespuestaGDOC respuestaGDOC = null; 
		
		try {
			String idSgife = paramGDOC.getDocumento().getIdSGIFE();
			boolean almacenar = paramGDOC.getParametrosAplicacion().isAlmacenarCopiasElectronicas();
			//Pedimos el pdf al SGIFE
			byte[] resultado = obtenerPDFSincronoPorId(idSgife, almacenar);
			
			//Si es distinto a null, se decodifica y se devuelve el pdf en el documento
			if (resultado != null) {
				// The synchronous call returns the PDF Base64-encoded, so it is decoded before
				// use. A null from the decoder also leaves the response null.
				byte[] documentoPDF = SIAUtils.decodificarBase64(resultado); 
				if (documentoPDF != null) {
					respuestaGDOC = new RespuestaGDOC();
					respuestaGDOC.setIdSGIFE(paramGDOC.getDocumento().getIdSGIFE());
					// The caller's input document is reused, and its content is overwritten with
					// the decoded PDF. The same object is then set as both documento and
					// documentoRespuesta.
					DocumentoGDOC documentoRespuesta = paramGDOC.getDocumento();
					documentoRespuesta.setContenido (documentoPDF);
					respuestaGDOC.setDocumento(documentoRespuesta);
					respuestaGDOC.setDocumentoRespuesta (documentoRespuesta);
				}
			}			
			
		} catch (SGIFEException se) {
			StringBuilder info =
				new StringBuilder("Error SGIFE al getRespuesta")
				.append(":::").append(se.getDescription());
			Traza.warn("GDOC", this.getClass(), "obtenerPDFSincrono", info.toString());
			// Failures are always rethrown as GdocWSException. The end of the audit is logged only
			// on success.
			throw new GdocWSException("Error SGIFE al obtener PDF: " + se.getDescription(), se);
		} catch (Exception e){
			StringBuilder info =
				new StringBuilder("Error SGIFE al getRespuesta")
				.append(":::").append(e.getMessage());
			Traza.warn("GDOC", this.getClass(), "obtenerPDFSincrono", info.toString());
			throw new GdocWSException("No podemos obtener PDF. " + e.getMessage(), e);
		} 
		

		auditor.fin ("getRespuesta()", paramGDOC);
		return respuestaGDOC;
	}


	
}
