/*
 * Looks up the ENI identifier that matches a document's SGIFE identifier. getRespuesta builds an
 * AutenticacionSGIFE from the application system and user in the request and adds the SGIFE
 * identifier. It then calls obtenerIdentificadorENI on the ENI documents client taken from the
 * parent and returns both identifiers in a RespuestaGDOC. A null lookup result gives a null
 * response, and remote and other errors are logged and rethrown as GdocWSException.
 */
package ip2.gdoc.sgife.servicios;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.eni.axis.AutenticacionSGIFE;
import ip2.gdoc.sgife.cliente.eni.axis.ResultadoConsultaIDENI;
import ip2.gdoc.sgife.cliente.eni.axis.TipoParametrosEntradaObtenerIdentificadorENI;
import ip2.gdoc.sgife.cliente.eni.servicios.EniDocumentosService;

import java.rmi.RemoteException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementación del servicio de obtención del identificador ENI por identificador SGIFE
 */
public class ObtenerIdentificadorENIServiceImpl 
								extends  EniDocumentosService{
    /**
     * Sistema de log del objeto de transferencia
     */
    private static final Logger log = LoggerFactory.getLogger(ObtenerIdentificadorENIServiceImpl.class);
    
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
    public ObtenerIdentificadorENIServiceImpl(EntradaGDOC pparamGDOC) throws GdocWSException {
        super(pparamGDOC);
        paramGDOC = pparamGDOC;
        auditor = new Auditor(ObtenerIdentificadorENIServiceImpl.class.getSimpleName());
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
    	
        RespuestaGDOC respuesta= null;
        try{
        	// El valor de paramGDOC lo cogemos del contructor.
            TipoParametrosEntradaObtenerIdentificadorENI parEntrada = new TipoParametrosEntradaObtenerIdentificadorENI();
            
            //Montamos autenticacion
            String sistema = paramGDOC.getParametrosAplicacion().getSistema();
            String token = paramGDOC.getParametrosAplicacion().getUsuario();
            // The user from the application parameters is passed as the token, and no password is
            // sent in this authentication.
            parEntrada.setAutenticacion(new AutenticacionSGIFE(sistema, token));
            
            // The SGIFE identifier is passed as received, without the blank check that the hash
            // services apply.
            parEntrada.setIdSgife(paramGDOC.getDocumento().getIdSGIFE());

            // consulta Identificador ENI
            ResultadoConsultaIDENI resultado = getENIDocumentos().obtenerIdentificadorENI(parEntrada);
            
            if(resultado != null){
                respuesta = new RespuestaGDOC();
                // The response echoes the requested SGIFE identifier next to the ENI one from the
                // result.
                respuesta.setIdSGIFE(paramGDOC.getDocumento().getIdSGIFE());
                respuesta.setIdENI(resultado.getIdeni());
            }

        } catch (RemoteException se) {
            // Remote-call failures are caught first and reported with their own message. Anything
            // else, such as a request without application parameters, reaches the next handler.
            StringBuilder info = new StringBuilder();
            info.append("Error SGIFE al getRespuesta").append(":::").append(  se.getMessage());
            Traza.warn("GDOC", this.getClass(), "obtenerIdentificadorENI", info.toString());
            throw new GdocWSException("Error SGIFE al obtener Id del Documento: " + se.getMessage(), se);
        } catch (Exception e) {
          StringBuilder info = new StringBuilder();
            info.append("Error SGIFE al getRespuesta").append(":::").append(  e.getMessage());
            Traza.warn("GDOC",this.getClass(), "obtenerIdentificadorENI", info.toString());
            throw new GdocWSException("No podemos obtener Id del Documento. "+e.getMessage(),e);
        }
        // Not reached after an exception, so a failed lookup has no audit end record.
        auditor.fin("getRespuesta()", paramGDOC);
        
        return respuesta;
    }
}
