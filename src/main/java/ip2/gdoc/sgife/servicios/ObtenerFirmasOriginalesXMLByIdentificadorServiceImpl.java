/*
 * Fetches the original XML signatures of one stored document and returns them with its SGIFE
 * identifier. The constructor keeps the request and creates the auditor. getRespuesta reads the
 * identifier from that request, asks the inherited obtenerXmlFirmasServicio for the signature
 * bytes and wraps them in a RespuestaGDOC. SGIFE errors and any other exception are logged as
 * warnings and rethrown as GdocWSException with the cause attached.
 */
package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.VisualizarService;

/**
 * Implementación de servicio de obtención de firmas originales XML por identificador
 */
public class ObtenerFirmasOriginalesXMLByIdentificadorServiceImpl extends VisualizarService {
    /**
     * Parámetro de entrada con la operación a realizar
     */
    EntradaGDOC paramGDOC;
    
    
    /**
     * Named after this class; getRespuesta uses it to record the start of each call and, when no
     * exception escapes, its end.
     */
    private Auditor auditor;

    
    /**
     * Contructor
     * @param pparamGDOC
     * 				Entrada
     * @throws GdocWSException
     * 				Excepción
     */
    public ObtenerFirmasOriginalesXMLByIdentificadorServiceImpl(EntradaGDOC pparamGDOC) throws GdocWSException {
        super(pparamGDOC);
        paramGDOC = pparamGDOC;
        auditor = new Auditor(ObtenerFirmasOriginalesXMLByIdentificadorServiceImpl.class.getSimpleName());
    }

    /**
     * Obtenemos respuesta
     * @return RespuestaGDOC
     * @throws GdocWSException
     * 				Excepción
     */
    @Override
	public RespuestaGDOC getRespuesta() throws Exception {
        
    	auditor.inicio("getRespuesta()", paramGDOC);
    	
        // Stays null when the service returns no bytes, so the caller receives null rather than an
        // empty response.
        RespuestaGDOC respuestaGDOC = null;
        try{
        	// El valor de paramGDOC lo cogemos del contructor.
	        byte[] firmasOriginales = this.obtenerXmlFirmasServicio(paramGDOC.getDocumento().getIdSGIFE());
	        if (firmasOriginales != null) {
	            respuestaGDOC = new RespuestaGDOC();
	            respuestaGDOC.setIdSGIFE(paramGDOC.getDocumento().getIdSGIFE());
	            respuestaGDOC.setFirmasOriginales(firmasOriginales);
	        }
       }catch (es.cylenia.comunes.SGIFEException se ) {
            // This handler sits before the generic one, so SGIFE failures report getDescription()
            // rather than getMessage().
            StringBuilder info = new StringBuilder();
            info.append("Error SGIFE al getRespuesta").append(":::").append(  se.getDescription());
            Traza.warn("GDOC", this.getClass(),
                            "obtenerFirmasOriginalesXML", info.toString());
            throw new GdocWSException("Error SGIFE al obtener Firmas Originales XML del documento: " + se.getDescription(),se);
        }catch (Exception e) {
          // Catches everything else and reports it under a different message, for example a
          // NullPointerException when the request has no document and the call to getIdSGIFE()
          // fails.
          StringBuilder info = new StringBuilder();
            info.append("Error SGIFE al getRespuesta").append(":::").append(  e.getMessage());
            Traza.warn("GDOC", this.getClass(),
        	                 				"obtenerFirmasOriginalesXML", info.toString());
            throw new GdocWSException("No podemos obtener Firmas Originales XML del documento. "+e.getMessage(),e);
        }
        // Reached only on success; a thrown error leaves the audit start without a matching end.
        auditor.fin("getRespuesta()", paramGDOC);
        
        return respuestaGDOC;
    }
}
