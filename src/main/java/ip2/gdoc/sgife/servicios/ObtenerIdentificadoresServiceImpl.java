/*
 * Asks the SGIFE consult web service for identifiers, forwarding the identifiers given in the
 * request. getRespuesta builds a Firmante from the application parameters, calls
 * obtenerIdentificadores on the parent's consult client and wraps a non-null result in a
 * RespuestaGDOC. Any exception is logged and rethrown as GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.axis.Firmante;
import ip2.gdoc.sgife.cliente.sgife.axis.Identificadores;
import ip2.gdoc.sgife.cliente.sgife.servicios.web.ConsultarService;

/**
 * Implementación del servicio de obtención de identificadores
 */
public class ObtenerIdentificadoresServiceImpl extends ConsultarService {
    /**
     * Parámetro de entrada con la operación a realizar
     */
    EntradaGDOC paramGDOC;
    
    /**
     * Named after this class; marks the start of getRespuesta and its end when it completes
     * normally.
     */
    private Auditor auditor;
    

    /**
     * Contructor
     * @param pparamGDOC
     * 				Entrada
     * @throws GdocWSException
     * 				Excepción
     */
    public ObtenerIdentificadoresServiceImpl(EntradaGDOC pparamGDOC) throws GdocWSException {
        super(pparamGDOC);
        paramGDOC = pparamGDOC;
        auditor = new Auditor(ObtenerIdentificadoresServiceImpl.class.getSimpleName());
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
    	
        RespuestaGDOC respuestaGDOC = null;
        try{
	        // Built from system, application, user and password in that order, with a fixed final
	        // value.
	        Firmante firmante = new Firmante(paramGDOC.getParametrosAplicacion().getSistema(), 
	                paramGDOC.getParametrosAplicacion().getAplicacion(), 
	                paramGDOC.getParametrosAplicacion().getUsuario(), 
	                paramGDOC.getParametrosAplicacion().getContrasenna(), "");
	        
	        // The request's identifiers are passed unchanged, with no check for null or empty made
	        // here.
	        Identificadores identificadores = this.getConsultar().obtenerIdentificadores(firmante, 
	                        paramGDOC.getIdentificadores());
	        
	        // A null result leaves the response null.
	        if (identificadores != null) {
	            respuestaGDOC = new RespuestaGDOC();
	            respuestaGDOC.setIdentificadores(identificadores);
	        }
       } catch (Exception e) {
          // A single handler covers every failure, so all errors share one message built from
          // getMessage().
          StringBuilder info = new StringBuilder();
            info.append("Error SGIFE al getRespuesta").append(":::").append(  e.getMessage());
            Traza.warn("GDOC", this.getClass(),
        	                 				"obtenerIdentificadores", info.toString());
            throw new GdocWSException("No podemos obtener Identificadores. "+e.getMessage(),e);
        }
        // Only reached on success; an exception skips the audit end.
        auditor.fin("getRespuesta()", paramGDOC);
        
        return respuestaGDOC;
    }
}
