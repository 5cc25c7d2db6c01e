package ip2.comun.serviciosweb.control;

import ip2.comun.accesodatos.conexiones.negocio.MarcadorConexion;
import ip2.comun.appsession.control.ControlAppSession;
import ip2.comun.appsession.negocio.AppSessionHelper;
import ip2.comun.auditoria.negocio.Auditor;
import ip2.comun.auditoria.negocio.AuditorHelper;
import ip2.comun.excepciones.control.ExcepcionFuncionalWebSesion;
import ip2.comun.seguridad.negocio.GestorSeguridad;
import ip2.comun.serviciosweb.negocio.ExcepcionesWebServicesHelper;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;
import ip2.comun.trazas.negocio.Traza;

import javax.xml.soap.SOAPMessage;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;
import org.apache.axis.handlers.BasicHandler;
import org.apache.axis.transport.http.AxisHttpSession;

/**
 * SOLO PARA USO INTERNO DE CAD. Clase de control.
 * Handler global de Axis que realiza tareas de control y autenticación
 * de los accesos a los servicios web desplegados.
 */
public class FRACCGlobalHandler extends BasicHandler {

    /**
     * Constructor
     */
    public FRACCGlobalHandler() {
        super();
    }

    /**
     * Método que implementa la lógica definida por el handler: antes del pivote procesa
     * la petición y, tras él, la respuesta.
     * @param messageContext contexto del mensaje (el MessageContext)
     * @throws AxisFault si hay fallos
     */
    @Override
    public void invoke(MessageContext messageContext) throws AxisFault {
        // The parameter is ignored and the thread's current Axis context is used instead. Session
        // activation below runs on both the request pass and the response pass, because it comes
        // before the pivot check.
        MessageContext contextoMensaje = MessageContext.getCurrentContext();

        /* Se crea la sesión de aplicación, independientemente de la configuración del servicio
         * web en el portal. */
        controlarSesionPeticion(contextoMensaje);
        
        /**
         * Se evalua el estado del pivote: Si no ha pasado el pívote, se procede a procesar la peticion previa a la ejecución del servicio web,
         * en caso contrario se asume el procesamiento posterior a la atención de la peticion.
         */
        if(!contextoMensaje.getPastPivot()) {
            procesoPrevioPeticion(contextoMensaje);
        } else {
            procesoTrasRespuesta(contextoMensaje);
        }

    }

    /**
     * Método que se encarga de activar la sesión de aplicación asociada a la petición.
     * En caso de no poder activarse, si el mecanismo de subaplicaciones está configurado se lanza
     * una excepción de servicio web; en caso contrario se emite un log de error y se continúa.
     * @param contextoMensaje con el mensaje SOAP asociado.
     * @throws AxisFault
     */
    private void controlarSesionPeticion(MessageContext contextoMensaje) throws AxisFault {
        final String NOMBRE_METODO = "controlarSesionPeticion()";
        ((AxisHttpSession)contextoMensaje.getSession()).getRep();

        // The cast on the previous line sits outside this try. A session that is not an
        // AxisHttpSession therefore fails with ClassCastException instead of going through the
        // handling below.
        try {
            /* Se activa la sesión de aplicación y se guarda el identificador de la sesión web. */
            ControlAppSession.getControlAppSession().activarAppSession(WebServicesHelper.getRequestFromContext(contextoMensaje), Boolean.TRUE);
            // The web session id is stored only once activation has succeeded. If
            // activarAppSession throws, this attribute is not set.
            AppSessionHelper.setAttribute("IdSesionWebAplicacionesFRACC", ((AxisHttpSession)contextoMensaje.getSession()).getRep().getId());
        } catch (ExcepcionFuncionalWebSesion e) {
            /* Solo se lanza la excepción de servicio web en el caso en que la subaplicacion esté configurada.
             * En caso contrario se deja trazado y se continúa con la petición. */
            if (SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado())
                ExcepcionesWebServicesHelper.lanzarExcepcionServicioWeb(e);
            else 
            	Traza.error("FRACC.WES", FRACCGlobalHandler.class, NOMBRE_METODO, 
                    new StringBuilder("No se ha podido activar la sesión de aplicación para el servicio web ").append(contextoMensaje.getService().getName())
                    .append(". Los servicios que dependan de ella pueden funcionar anormalmente auqneu el servicio web tratará de ejecutarse.").toString(), e);
        }
    }    
    
    /**
     * Se ha producido al procesar la petición asociada o con posterioridad una excepción.
     * @param messageContext contexto del mensaje (el MessageContext)
     * @see org.apache.axis.Handler#onFault(org.apache.axis.MessageContext)
     */
    @Override
    public void onFault(MessageContext messageContext) {
        // onFault declares no checked exceptions, so auditing the end and removing the mark go
        // through procesoTrasError, which catches its own AxisFault.
        procesoTrasError(MessageContext.getCurrentContext());
    }

    /**
     * <p>
     * Método que se encarga de realizar el proceso de autenticación, que incluye tanto las validaciones previas
     * como la autenticación de la petición.
     * </p>
     * En caso de no satisfacerse las condiciones necesarias, se lanzará una excepción, que se envía como una SOAPfault al cliente del WS.
     * @param messageContext contexto del mensaje (el MessageContext)
     * @throws AxisFault 
     */
    private void procesoPrevioPeticion(MessageContext messageContext) throws AxisFault {
        final String NOMBRE_METODO = "procesoPrevioPeticion()";
        SOAPMessage mensajeSOAP = messageContext.getMessage();
        		
        // Para traza y auditoria
        SubaplicacionesHelper.setEstadoPeticionRecibidaNoAutenticada();
        // The start of the operation is audited before the try block. It is therefore recorded
        // even for requests that are rejected later, and a failure here escapes the catch blocks
        // below.
        Auditor.auditarInicioOperacion(AuditorHelper.getInformacionServicioWeb(messageContext, messageContext.getRequestMessage()));
        // Bloque global que envuelve el proceso de autenticacion
        try {
        	Traza.debug("FRACC.WES", FRACCGlobalHandler.class, NOMBRE_METODO, 
                    new StringBuilder("Recibida petición para el servicio web ").append(messageContext.getService().getName()).toString());
        	// Carga los datos de autenticación del servicio configurados en el fichero properties correspondiente
        	DatosAutenticacion datosAutenticacion = new DatosAutenticacion(messageContext.getService().getName());
        	
            // Si la aplicación está desactivada, no se procesará la petición.
            GestorSeguridad.validarAplicacionDesactivada();
            
            /* Si se ha invocado un servicio web interno de Axis, no hay que iniciar el proceso de
             * autenticación, ya que los servicios web internos no requieren ser autenticados. */
            if (!WebServicesHelper.isPeticionInternaAxis(messageContext)) {
        	    // Procesamos la cabecera SOAP
                Traza.debug("FRACC.WES", WebServicesHelper.class, NOMBRE_METODO, 
                        "Se va a comprobar si la cabecera SOAP trae datos necesarios para la autenticación");
	            // Header data is read first. The operation arguments are consulted only when no
	            // token was found there, so a header token always takes precedence.
	            WebServicesHelper.validarDatosEnCabeceraSOAP(messageContext, datosAutenticacion);
	            // En caso de no poder extraerse de la cabecera, se trata de obtener de los parámetros operacionales
	            if (datosAutenticacion.getToken() == null) {                
                    Traza.debug("FRACC.WES", FRACCGlobalHandler.class, NOMBRE_METODO, 
                            "No se han encontrado en la cabecera SOAP los datos necesarios para la autenticación, por lo que se buscarán como argumentos de la operación invocada");
	                WebServicesHelper.extraerDatosAutenticacionDeArgumentosOperacion(mensajeSOAP, datosAutenticacion);	
	            }

	            // Si el limitador de peticiones está activo
				if (ProcesadorPeticionesServiciosWeb.isLimitadorActivado().booleanValue()) {
                    // The limiter runs before authentication and whether or not the service
                    // requires authentication. It receives the caller IP and the authentication
                    // data gathered above.
                    Traza.debug("FRACC.WES", WebServicesHelper.class, NOMBRE_METODO, 
                            "Se va a proceder a aplicar el limitador de peticiones de servicios web.");                    
					// Procesamos limitador de peticiones
	                WebServicesHelper.limitadorPeticiones(WebServicesHelper.getIPFromContext(messageContext), datosAutenticacion);
				}

                /* Si se ha definido que el servicio web sea autenticado, se valida la información del portador. En caso contrario, se
                 * deja trazado y se procede a que el servicio haga uso de su lógica de negocio sin ser autenticado. */
                if (datosAutenticacion.isNecesariaAutenticacion().booleanValue()) {
                    // Comprobamos la información del portador
                    WebServicesHelper.autenticarPeticion(datosAutenticacion);
                    // Para traza y auditoria
                    SubaplicacionesHelper.setEstadoPeticionRecibidaYAutenticada();
                } else 
                    Traza.debug("FRACC.WES", FRACCGlobalHandler.class, NOMBRE_METODO, 
                            new StringBuilder("El servicio web invocado (").append(messageContext.getService().getName())
                            .append(") se ha configurado para que no sean autenticadas sus peticiones.").toString());
            } else { 
                // Internal Axis requests skip header parsing, the limiter and authentication. They
                // still pass the disabled-application check and still get the connection mark.
                Traza.debug("FRACC.WES", FRACCGlobalHandler.class, NOMBRE_METODO, 
                        "Se ha invocado un servicio web interno de Axis, por lo que la petición no será autenticada");
            }

            // Se establece la marca de servicio web a nivel de Connection Manager
            MarcadorConexion.crearMarcaServicioWeb(messageContext);
        } catch (AxisFault af) {
            // AxisFault is rethrown unchanged, so a fault already built by the helpers is not
            // wrapped a second time.
            throw af;
        } catch (Throwable t) {
            // Any other Throwable, Errors included, is wrapped in an Exception and handed to
            // lanzarExcepcionServicioWeb. The connection mark is the last step of the try, so it
            // is not set in this case.
            ExcepcionesWebServicesHelper.lanzarExcepcionServicioWeb(new Exception(t));
        }
    }

    /**
     * Audita el fin de la operación y elimina la marca de servicio web tras la respuesta.
     * @param msgContext
     * @throws AxisFault
     */
	private void procesoTrasRespuesta(MessageContext msgContext)
			throws AxisFault {
        // Para Auditoria
        Auditor.auditarFinOperacion(AuditorHelper.getInformacionServicioWeb(
        		msgContext, msgContext.getResponseMessage()));
        
        // Se elimina la marca de servicio web a nivel de Connection Manager
        MarcadorConexion.eliminarMarcaServicioWeb();
        
        // This runs after the mark is removed, so a failure while reading the response cannot
        // leave the mark in place. Unlike in procesoTrasError, an AxisFault from
        // getSOAPPartAsString propagates from here.
        Traza.debug("FRACC.WES",  FRACCGlobalHandler.class, "procesoTrasRespuesta()", msgContext.getResponseMessage().getSOAPPartAsString());
	}    
    
    /**
     * Audita el fin de la operación y elimina la marca de servicio web tras un error.
     * @param msgContext
     */
	private void procesoTrasError(MessageContext msgContext) {
        // Para Auditoria
        Auditor.auditarFinOperacion(AuditorHelper.getInformacionServicioWeb(
        		msgContext, msgContext.getResponseMessage()));
        
        // Se elimina la marca de servicio web a nivel de Connection Manager
        MarcadorConexion.eliminarMarcaServicioWeb();

        // Para traza
        StringBuilder sb = new StringBuilder("");
        try {
            // onFault cannot throw checked exceptions, so a failure reading the response is
            // downgraded to a warning.
            sb.append(msgContext.getResponseMessage() != null ? msgContext.getResponseMessage().getSOAPPartAsString() : "");
            Traza.debug("FRACC.WES", FRACCGlobalHandler.class, "procesoTrasError()", sb.toString());
        } catch (AxisFault af) {
            /* Se emite un warning en vez de la excepción, ya que no afecta al normal desarrollo. */
            Traza.warn("FRACC.WES", FRACCGlobalHandler.class, "procesoTrasError()", 
                    "Se produjo un error al intentar obtener el mensaje SOAP. El error fue: ", af);
        }
	}
}
