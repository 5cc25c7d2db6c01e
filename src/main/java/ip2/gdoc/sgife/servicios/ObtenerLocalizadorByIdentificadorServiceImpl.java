/*
 * Gets the locator of one stored document from its SGIFE identifier. getRespuesta passes the
 * identifier from the request kept by the constructor to the inherited obtenerLocalizador and puts
 * a non-null result into a RespuestaGDOC. SGIFE errors and other exceptions are logged and
 * rethrown as GdocWSException.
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
 * Implementación de servicion de obtención del localizador por identificador de documento
 */
public class ObtenerLocalizadorByIdentificadorServiceImpl extends ConsultarService {
    /**
     * Parámetro de entrada con la operación a realizar
     */
    EntradaGDOC paramGDOC;
    
    /**
     * Named after this class; records the start of getRespuesta and, on normal return, its end.
     */
    private Auditor auditor;
    
    /**
     * Constructor
     * @param pparamGDOC
     * 				Entrada
     * @throws GdocWSException
     * 				Excepción
     */
    public ObtenerLocalizadorByIdentificadorServiceImpl(EntradaGDOC pparamGDOC) throws GdocWSException {
        super(pparamGDOC);
        paramGDOC = pparamGDOC;
        auditor = new Auditor(ObtenerLocalizadorByIdentificadorServiceImpl.class.getSimpleName());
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
    	
        // Stays null when no locator comes back.
        RespuestaGDOC respuestaGDOC = null;
        try{
        	// El valor de paramGDOC lo cogemos del contructor.
            String localizador = this.obtenerLocalizador(paramGDOC.getDocumento().getIdSGIFE());
            if (localizador != null) {
                respuestaGDOC = new RespuestaGDOC();
                // Only the locator is set; unlike the signatures service, the identifier is not
                // copied into the response.
                respuestaGDOC.setLocalizador(localizador);
            }
       }catch (es.cylenia.comunes.SGIFEException se ) {
            // Placed before the generic handler so SGIFE errors report getDescription() rather
            // than getMessage().
            StringBuilder info = new StringBuilder();
            info.append("Error SGIFE al getRespuesta").append(":::").append(  se.getDescription());
            Traza.warn("GDOC", this.getClass(),
                            "obtenerLocalizador", info.toString());
            throw new GdocWSException("Error SGIFE al obtener Localizador: " + se.getDescription(),se);
        }catch (Exception e) {
          // Catches the rest, for instance a request with no document, which fails on
          // getIdSGIFE().
          StringBuilder info = new StringBuilder();
            info.append("Error SGIFE al getRespuesta").append(":::").append(  e.getMessage());
            Traza.warn("GDOC", this.getClass(),
        	                 				"obtenerLocalizador", info.toString());
            throw new GdocWSException("No podemos obtener Localizador. "+e.getMessage(),e);
        }
        // Only reached on success; an exception skips the audit end.
        auditor.fin("getRespuesta()", paramGDOC);
        
        return respuestaGDOC;
    }
}
