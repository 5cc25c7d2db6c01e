/*
 * Requests from SGIFE a PDF rendering of a document addressed by its localizador rather than its
 * identifier, through the inherited obtenerPDFTransformadoPorLocalizador. The application's user
 * value is used as the token. Unlike the identifier variant, it builds a fresh DocumentoGDOC
 * holding only the localizador and the PDF bytes, and sets it solely as documentoRespuesta; the
 * response's documento is left unset. A null PDF yields a null response, and errors are logged and
 * rethrown as GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.ConsultarService;

/**
 * 
 * Objeto que pide al sgife un pdf como respuesta dado un f. de localizador y un usuario
 * 
 *
 */

public class ObtenerPDFByLocalizadorServiceImpl extends ConsultarService
{
	EntradaGDOC paramGDOC;
	private Auditor auditor;

	public ObtenerPDFByLocalizadorServiceImpl(EntradaGDOC paramGDOC)
				throws GdocWSException
	{
		super(paramGDOC);
		this.paramGDOC = paramGDOC;
		auditor = new Auditor ("ObtenerPDFByLocalizadorServiceImpl");
	}

	@Override
	public RespuestaGDOC getRespuesta() throws Exception
	{
		auditor.inicio ("getRespuesta()", paramGDOC);
		
		RespuestaGDOC respuestaGDOC = null; 
		
			try{
				
				String localizador = paramGDOC.getDocumento().getLocalizador();
				String token = paramGDOC.getParametrosAplicacion().getUsuario();
				
				byte[] documentoPDF = obtenerPDFTransformadoPorLocalizador (localizador, token);
				
				if (documentoPDF != null) {
					respuestaGDOC = new RespuestaGDOC();
					// The localizador is recorded both on the response and on the new document, so
					// the caller can read it from either.
					respuestaGDOC.setLocalizador(localizador);

					DocumentoGDOC documento = new DocumentoGDOC ();
					documento.setLocalizador(localizador);
					documento.setContenido (documentoPDF);
					respuestaGDOC.setDocumentoRespuesta(documento);
				} 
					
			} catch (SGIFEException se) {
				// SGIFEException is caught first so its description, not its message, feeds the
				// log and the wrapped message.
				StringBuilder info =
					new StringBuilder("Error SGIFE al getRespuesta")
					.append(":::").append(se.getDescription());
				Traza.warn("GDOC", this.getClass(), "obtenerPDFLocalizador", info.toString());
				throw new GdocWSException("Error SGIFE al obtener PDF: " + se.getDescription(), se);
			} catch (Exception e){
				StringBuilder info =
					new StringBuilder("Error SGIFE al getRespuesta")
					.append(":::").append(e.getMessage());
				Traza.warn("GDOC", this.getClass(), "obtenerPDFLocalizador", info.toString());
				throw new GdocWSException("No podemos obtener PDF. " + e.getMessage(), e);
			} 
		

		auditor.fin ("getRespuesta()", paramGDOC);
		return respuestaGDOC;
	}

}
