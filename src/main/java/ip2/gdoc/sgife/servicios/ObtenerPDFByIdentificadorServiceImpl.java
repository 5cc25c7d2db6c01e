/*
 * Requests from SGIFE a PDF rendering of the document identified by its SGIFE id, through the
 * inherited obtenerPDFTransformadoPorId. The application's user value is used as the token. When
 * bytes come back, the input document object is set as the response document, given the PDF as
 * content, and also set as documentoRespuesta. A null PDF leaves the response null. SGIFE and
 * other errors are logged and rethrown as GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.ConsultarService;

/**
 * 
 * Objeto que pide al sgife un pdf como respuesta dado un f. de identificador y un usuario
 *
 */
public class ObtenerPDFByIdentificadorServiceImpl extends ConsultarService
{
	EntradaGDOC paramGDOC;
	private Auditor auditor;

	public ObtenerPDFByIdentificadorServiceImpl(EntradaGDOC paramGDOC)
				throws GdocWSException
	{
		super(paramGDOC);
		this.paramGDOC = paramGDOC;
		auditor = new Auditor ("ObtenerPDFByIdentificadorServiceImpl");
	}

	@Override
	public RespuestaGDOC getRespuesta() throws Exception
	{
		auditor.inicio ("getRespuesta()", paramGDOC);
		
		RespuestaGDOC respuestaGDOC = null; 
		
			try{
				
				String idSgife = paramGDOC.getDocumento().getIdSGIFE();
				String token = paramGDOC.getParametrosAplicacion().getUsuario();
				
				byte[] documentoPDF = obtenerPDFTransformadoPorId (idSgife, token);
				
				// Only a non-null PDF produces a response; otherwise null is returned after the
				// audit end call.
				if (documentoPDF != null) {
					respuestaGDOC = new RespuestaGDOC();
					respuestaGDOC.setIdSGIFE(idSgife);
					respuestaGDOC.setIdSGIFE(paramGDOC.getDocumento().getIdSGIFE());
					respuestaGDOC.setDocumento(paramGDOC.getDocumento());
					respuestaGDOC.getDocumento().setContenido (documentoPDF);
					// documentoRespuesta receives whatever getDocumento returns, which by now
					// carries the PDF content.
					respuestaGDOC.setDocumentoRespuesta (respuestaGDOC.getDocumento());
				}
					
			} catch (SGIFEException se) {
				StringBuilder info =
					new StringBuilder("Error SGIFE al getRespuesta")
					.append(":::").append(se.getDescription());
				Traza.warn("GDOC", this.getClass(), "obtenerPDF", info.toString());
				throw new GdocWSException("Error SGIFE al obtener PDF: " + se.getDescription(), se);
			} catch (Exception e) {
				StringBuilder info =
					new StringBuilder("Error SGIFE al getRespuesta")
					.append(":::").append(e.getMessage());
				Traza.warn("GDOC", this.getClass(), "obtenerPDF", info.toString());
				throw new GdocWSException("No podemos obtener PDF. " + e.getMessage(), e);
			} 
		

		auditor.fin ("getRespuesta()", paramGDOC);
		return respuestaGDOC;
	}

}
