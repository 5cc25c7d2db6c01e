package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.AlmacenarService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* Objeto que recupera en el sgife un documento dado su identificador
*
*/
public class RecuperarDocumentoByIdentificadorServiceImpl extends AlmacenarService {	
	/**
	 * Logger de la clase
	 */
	private static final Logger log = LoggerFactory
			.getLogger(RecuperarDocumentoByIdentificadorServiceImpl.class);
	
	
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
	public RecuperarDocumentoByIdentificadorServiceImpl(EntradaGDOC paramGDOC)
			throws GdocWSException {
		super(paramGDOC);
		this.paramGDOC = paramGDOC;
		auditor = new Auditor ("RecuperarDocumentoByIdentificadorServiceImpl");
	}

	/**
	 * Funcion que hace el llamado al sgife para recuperar el documento.
	 * @return siempre null
	 *    
	 */
	@Override
	public RespuestaGDOC getRespuesta() throws Exception {
		auditor.inicio ("getRespuesta()", paramGDOC);
		try {
									
			//Pedimos el id del documento
			String idDocSGIFE = paramGDOC.getDocumento().getIdSGIFE();
			
			// The call is made only for its effect in SGIFE, and no result is read from it. A
			// missing document in the input fails here and goes to the generic handler.
			recuperar (idDocSGIFE);
			
		} catch (SGIFEException se) {
			// SGIFE errors keep their description. Other exceptions keep their message. Both are
			// wrapped in GdocWSException.
			StringBuilder info =
				new StringBuilder("Error SGIFE al getRespuesta")
				.append(":::").append(se.getDescription());
			Traza.warn("GDOC", this.getClass(), "obtenerPDFSincrono", info.toString());
			throw new GdocWSException("Error SGIFE al obtener PDF: " + se.getDescription(), se);
		} catch (Exception e){
			StringBuilder info =
				new StringBuilder("Error SGIFE al getRespuesta")
				.append(":::").append(e.getMessage());
			Traza.warn("GDOC", this.getClass(), "obtenerPDFSincrono", info.toString());
			throw new GdocWSException("No podemos obtener PDF. " + e.getMessage(), e);
		} 
		

		auditor.fin ("getRespuesta()", paramGDOC);
		// Always null, even on success, so callers get no response object from this service.
		return null;
	}


	
}
