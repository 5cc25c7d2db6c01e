/*
 * Asks SGIFE, through the inherited obtenerNumeroFirmas, how many signatures the document with the
 * given SGIFE identifier has, and returns that count in a new RespuestaGDOC. Any failure of the
 * first call triggers a one-second pause via retardo and exactly one more attempt. Only the second
 * attempt's failure reaches the outer handlers, which log through Traza and rethrow as
 * GdocWSException, using the SGIFE description for SGIFEException.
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
 * Objeto que obtiene el numero de firmas de un documento SGIFE por el identificador
 *
 */
public class ObtenerNumFirmasByIdentificadorServiceImpl extends
		ConsultarService {
	EntradaGDOC paramGDOC;
	private Auditor auditor;

	public ObtenerNumFirmasByIdentificadorServiceImpl(EntradaGDOC paramGDOC)
			throws GdocWSException {
		super(paramGDOC);
		this.paramGDOC = paramGDOC;
		auditor =  new Auditor ("ObtenerNumFirmasByIdentificadorServiceImpl");
	}
	
	/**
	 * Pauses the current thread for the given milliseconds; zero or negative values return at
	 * once, and any exception from the sleep is discarded so the caller continues.
	 */
	public void retardo (int iMiliseconds) {
		if (iMiliseconds > 0) {
			try {
				Thread.sleep(iMiliseconds);
			} catch (Exception ex) {	
			}
		}

	}
	@Override
	public RespuestaGDOC getRespuesta() throws Exception {
		auditor.inicio ("getRespuesta()", paramGDOC);

		RespuestaGDOC respuestaGDOC= null;
			try{
				
				int numFirmas = 0;
				try {
					numFirmas = obtenerNumeroFirmas (paramGDOC.getDocumento().getIdSGIFE());
					respuestaGDOC = new RespuestaGDOC ();
					respuestaGDOC.setNumFirmas(numFirmas);
					
				} catch (Exception e) {
					
					// Esperamos 1000ms y lo volvemos a intentar.
					retardo (1000);
								
					// Second and last attempt; an exception here is not caught by the inner block
					// and goes to the outer catches.
					numFirmas = obtenerNumeroFirmas (paramGDOC.getDocumento().getIdSGIFE());
					respuestaGDOC = new RespuestaGDOC ();
					respuestaGDOC.setNumFirmas(numFirmas);
				}
					
			} catch (SGIFEException se) {
				StringBuilder info =
					new StringBuilder("Error SGIFE al getRespuesta")
					.append(":::").append(se.getDescription());
				Traza.warn("GDOC", this.getClass(), "obtenerNumFirmas", info.toString());
				throw new GdocWSException("Error SGIFE al obtener el número de firmas: " + se.getDescription(), se);
			} catch (Exception e){
				StringBuilder info =
					new StringBuilder("Error SGIFE al getRespuesta")
					.append(":::").append(e.getMessage());
				Traza.warn("GDOC", this.getClass(), "obtenerNumFirmas", info.toString());
				throw new GdocWSException("No podemos obtener el número de firmas. " + e.getMessage(), e);
			} 
		auditor.fin ("getRespuesta()", paramGDOC);
		return respuestaGDOC;
	}

}
