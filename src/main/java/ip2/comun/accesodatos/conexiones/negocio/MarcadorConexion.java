/*
 * Records in the active AppSession which kind of work is using the database connection: a web
 * request, a web service call, a scheduled task, an asynchronous process or a JMS message. Each
 * crearMarca method does nothing when there is no active session, or when
 * existeOperacionMayorPrioridad finds a stored mark that outranks its type. Otherwise it builds a
 * TODatosMarcadoConexion with a user or origin and an operation text, and stores it under that
 * type's attribute. The eliminarMarca methods remove the attribute for one type, and
 * crearMarcaPeticionSinIdentificar gives the fallback mark used when there is no session.
 */
package ip2.comun.accesodatos.conexiones.negocio;

import ip2.comun.accesodatos.conexiones.negocio.TODatosMarcadoConexion.TIPO_OPERACION;
import ip2.comun.appsession.control.ControlAppSession;
import ip2.comun.appsession.negocio.AppSession;
import ip2.comun.appsession.negocio.AppSessionHelper;
import ip2.comun.planificador.negocio.ContextoEjecucionTarea;
import ip2.comun.planificador.negocio.DetalleTarea;
import ip2.comun.procesosasincronos.negocio.ProcesoAsincrono;
import ip2.comun.seguridad.negocio.Usuario;
import ip2.comun.serviciosweb.control.WebServicesHelper;
import ip2.comun.sesionweb.control.HttpSessionUtils;

import javax.servlet.http.HttpServletRequest;

import org.apache.axis.MessageContext;

public class MarcadorConexion {

	/**
	 * Placeholder login used when no user can be found.
	 */
	private static String SIN_USUARIO = "SIN_USUARIO";
	private static String SIN_ACCION = "SIN_ACCION";
	
	public static final void crearMarcaPeticionWeb(HttpServletRequest request) {
		
		AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();
		
		if (appSession != null){
			// The priority check runs before any request data is read, so an outranked web request
			// leaves the session unchanged.
			if (!existeOperacionMayorPrioridad(TODatosMarcadoConexion.TIPO_OPERACION.PETICION_WEB)){
				// Each parameter is read twice. An absent ACCION becomes SIN_ACCION and an absent
				// ESTADO an empty string, so ACCION=guardar without ESTADO gives "guardar - ".
				String accion = (MarcadoConexionHelper.obtenerAccionParam(request) != null)? MarcadoConexionHelper.obtenerAccionParam(request) : SIN_ACCION;
				String estado = (MarcadoConexionHelper.obtenerEstadoParam(request) != null)? MarcadoConexionHelper.obtenerEstadoParam(request) : "";			
				StringBuilder operacion = new StringBuilder(accion).append(" - ").append(estado);
				
				// A request with no logged-in user is marked with SIN_USUARIO.
				Usuario usuario = HttpSessionUtils.getUsuario(request);
	
				TODatosMarcadoConexion marcador;				
				if (usuario != null){
					marcador = new TODatosMarcadoConexion(TODatosMarcadoConexion.TIPO_OPERACION.PETICION_WEB, usuario.getLogin(), operacion.toString());
				} else {
					marcador = new TODatosMarcadoConexion(TODatosMarcadoConexion.TIPO_OPERACION.PETICION_WEB, SIN_USUARIO, operacion.toString());
				}
				
				almacenarDatosMarcadoEnSesion(marcador);			
			}
		}		
	}
	
	/**
	 * Marks a web-service call with the client IP in place of a login, and with an operation text
	 * of service name, a dot and operation name, such as "Clientes.alta".
	 */
	public static final void crearMarcaServicioWeb(MessageContext contextoMensaje) {
		
		AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();
		
		if (appSession != null){
			if (!existeOperacionMayorPrioridad(TODatosMarcadoConexion.TIPO_OPERACION.SERVICIO_WEB)){
				String nombreServicio = WebServicesHelper.getNombreServicio(contextoMensaje);
				String operacionInvocada = WebServicesHelper.getOperacionInvocada(contextoMensaje);
				StringBuilder operacion = new StringBuilder(nombreServicio).append(".").append(operacionInvocada);
				
				String direccionIP = WebServicesHelper.getIPFromContext(contextoMensaje);
				
				TODatosMarcadoConexion marcador = new TODatosMarcadoConexion(TODatosMarcadoConexion.TIPO_OPERACION.SERVICIO_WEB, direccionIP, operacion.toString());
				
				almacenarDatosMarcadoEnSesion(marcador);		
			}
		}
	}
	
	public static final void crearMarcaTareaPlanificada(ContextoEjecucionTarea contexto) {
			
		AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();
		
		if (appSession != null){
			if (!existeOperacionMayorPrioridad(TODatosMarcadoConexion.TIPO_OPERACION.TAREA_PLANIFICADA)){				
				// The task name becomes the whole operation text, and the login comes from the
				// session user rather than from a request.
				DetalleTarea detalle = contexto.getDetalleTarea();
				String nombreTarea = detalle.getNombre();
				
				Usuario usuario = AppSessionHelper.getUsuario();

				TODatosMarcadoConexion marcador;				
				if (usuario != null){
					marcador = new TODatosMarcadoConexion(TODatosMarcadoConexion.TIPO_OPERACION.TAREA_PLANIFICADA, usuario.getLogin(), nombreTarea);
				} else {
					marcador = new TODatosMarcadoConexion(TODatosMarcadoConexion.TIPO_OPERACION.TAREA_PLANIFICADA, SIN_USUARIO, nombreTarea);
				}
				
				almacenarDatosMarcadoEnSesion(marcador);
			}
		}
	}	
	
	
	public static final void crearMarcaProcesoAsincrono(ProcesoAsincrono proceso) {
		
		AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();
		
		if (appSession != null){
			if (!existeOperacionMayorPrioridad(TODatosMarcadoConexion.TIPO_OPERACION.PROCESO_ASINCRONO)){				
				String nombreProceso = proceso.getNombreProceso();
				Long idProceso = proceso.getId();
				// StringBuilder appends a null id as "null"; a process named cierre with id 42
				// yields "cierre - 42".
				StringBuilder operacion = new StringBuilder(nombreProceso).append(" - ").append(idProceso);
				
				Usuario usuario = AppSessionHelper.getUsuario();

				TODatosMarcadoConexion marcador;				
				if (usuario != null){
					marcador = new TODatosMarcadoConexion(TODatosMarcadoConexion.TIPO_OPERACION.PROCESO_ASINCRONO, usuario.getLogin(), operacion.toString());
				} else {
					marcador = new TODatosMarcadoConexion(TODatosMarcadoConexion.TIPO_OPERACION.PROCESO_ASINCRONO, SIN_USUARIO, operacion.toString());
				}
				
				almacenarDatosMarcadoEnSesion(marcador);
			}
		}
	}	
	
	
	public static final void crearMarcaAccionJMS(String canal, String idMensaje) {
			
		AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();
		
		if (appSession != null){
			if (!existeOperacionMayorPrioridad(TODatosMarcadoConexion.TIPO_OPERACION.JMS)){				
				// Channel and message id are joined the same way, for example "colaPedidos -
				// ID:7".
				StringBuilder operacion = new StringBuilder(canal).append(" - ").append(idMensaje);
				
				Usuario usuario = AppSessionHelper.getUsuario();

				TODatosMarcadoConexion marcador;				
				if (usuario != null){
					marcador = new TODatosMarcadoConexion(TODatosMarcadoConexion.TIPO_OPERACION.JMS, usuario.getLogin(), operacion.toString());
				} else {
					marcador = new TODatosMarcadoConexion(TODatosMarcadoConexion.TIPO_OPERACION.JMS, SIN_USUARIO, operacion.toString());
				}
				
				almacenarDatosMarcadoEnSesion(marcador);
			}
		}
	}	
	
	/**
	 * Builds a fresh OPERACION_INTERNA mark without a user; it is not stored in any session.
	 */
	public static final TODatosMarcadoConexion crearMarcaPeticionSinIdentificar() {

		TODatosMarcadoConexion marcador = 
				new TODatosMarcadoConexion(TODatosMarcadoConexion.TIPO_OPERACION.OPERACION_INTERNA, SIN_USUARIO, "Arranque Aplicación");
			
		return marcador;
	}
	
	
	
	
	
	
	/**
	 * The attribute names chosen here must match the ones getDatosAuditoriaConexion reads, since
	 * that is how a stored mark is found again; each operation type has its own attribute.
	 */
	private static void almacenarDatosMarcadoEnSesion(TODatosMarcadoConexion marcador) {
		
		AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();
		
		if (appSession != null){

			
			String nombreAtributoEnSesion = "";		
			switch(marcador.getTipoOperacion()) {
			    case PETICION_WEB:
			    	nombreAtributoEnSesion = "marcador-conexion-peticio-web";
			        break;
			    case SERVICIO_WEB:
			    	nombreAtributoEnSesion = "marcador-conexion-servicio-web";
			        break;   
			    case TAREA_PLANIFICADA:
			    	nombreAtributoEnSesion = "marcador-conexion-tarea-planificada";
			        break;   
			    case JMS:
			    	nombreAtributoEnSesion = "marcador-conexion-jms";
			        break;      		    		  
			    case PROCESO_ASINCRONO:
			    	nombreAtributoEnSesion = "marcador-conexion-proceso-asincrono";
			        break;        		        		        
			    default:
				    break;			        
			}
			
			AppSessionHelper.setAttribute(nombreAtributoEnSesion, marcador);
		}
	}
	
	
	/**
	 * Takes the mark that getDatosAuditoriaConexion reports for the session and returns true only
	 * when the requested type's id is strictly lower than that mark's id. Equal ids return false,
	 * so a new mark of the same type is stored again, and when no mark is stored the result is
	 * false.
	 */
	private static boolean existeOperacionMayorPrioridad(TIPO_OPERACION tipoOperacion) {
		Boolean resultado = Boolean.FALSE;
		
		AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();
		
		if (appSession != null){
			TODatosMarcadoConexion datosOperacion = MarcadoConexionHelper.getDatosAuditoriaConexion();
			if (datosOperacion != null){
				if (tipoOperacion.getId() < datosOperacion.getTipoOperacion().getId()){
					resultado = Boolean.TRUE;
				}
			}
		}
		
		return resultado;
	}
	
	

	/**
	 * Each public eliminar method clears only its own type's mark; marks of other types stay in
	 * the session.
	 */
	public static void eliminarMarcaPeticionWeb() {
		eliminarMarca(TIPO_OPERACION.PETICION_WEB);
	}
	
	public static void eliminarMarcaServicioWeb() {
		eliminarMarca(TIPO_OPERACION.SERVICIO_WEB);
	}
	
	
	public static void eliminarMarcaTareaPlanificada() {
		eliminarMarca(TIPO_OPERACION.TAREA_PLANIFICADA);
	}
	
	public static void eliminarMarcaAccionJMS() {
		eliminarMarca(TIPO_OPERACION.JMS);
	}
	
	public static void eliminarMarcaProcesoAsincrono() {
		eliminarMarca(TIPO_OPERACION.PROCESO_ASINCRONO);
	}	
	
	/**
	 * Uses the same type-to-attribute mapping as almacenarDatosMarcadoEnSesion and does nothing
	 * without an active session.
	 */
	private static void eliminarMarca(TIPO_OPERACION tipoOperacion) {
		AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();
		
		if (appSession != null){
			String nombreAtributoEnSesion = "";		
			switch(tipoOperacion) {
			    case PETICION_WEB:
			    	nombreAtributoEnSesion = "marcador-conexion-peticio-web";
			        break;
			    case SERVICIO_WEB:
			    	nombreAtributoEnSesion = "marcador-conexion-servicio-web";
			        break;   
			    case TAREA_PLANIFICADA:
			    	nombreAtributoEnSesion = "marcador-conexion-tarea-planificada";
			        break;   
			    case JMS:
			    	nombreAtributoEnSesion = "marcador-conexion-jms";
			        break;      		    		  
			    case PROCESO_ASINCRONO:
			    	nombreAtributoEnSesion = "marcador-conexion-proceso-asincrono";
			        break;        		        		        
			    default:
				    break;			        
			}			
			appSession.removeAttribute(nombreAtributoEnSesion);
		}
	}		

}
