/*
 * Supports connection marking in three ways: it reads the ACCION and ESTADO request parameters,
 * finds the first caller outside the accesobd package, and returns the connection mark for the
 * active AppSession. MarcadorConexion stores marks under one session attribute per operation type,
 * and getDatosAuditoriaConexion picks one of them by a fixed priority. Without a session, it
 * returns a generic internal mark only when the levantarServicio configuration flag is true.
 */
package ip2.comun.accesodatos.conexiones.negocio;

import ip2.comun.appsession.control.ControlAppSession;
import ip2.comun.appsession.negocio.AppSession;
import ip2.comun.appsession.negocio.AppSessionHelper;
import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.trazas.negocio.Traza;

import javax.servlet.http.HttpServletRequest;

public class MarcadoConexionHelper {
	
	public static final String PARAM_ACCION = "ACCION";
	
	public static final String PARAM_ESTADO = "ESTADO";

	/**
	 * Returns null when the parameter is absent; callers substitute a default.
	 */
	protected static String obtenerAccionParam(HttpServletRequest req) {
		return req.getParameter(PARAM_ACCION); 
	}

	protected static String obtenerEstadoParam(HttpServletRequest req) {
		return req.getParameter(PARAM_ESTADO);
	}
	
	
    /**
     * Scans the stack from index 2 and returns the method of the first frame whose class lies
     * outside ip2.comun.accesodatos.accesobd, or null if every frame is inside it.
     */
    public String obtenerMetodoLlamante() {
		StackTraceElement[] elementosPilaTraza = Thread.currentThread().getStackTrace();
			
		String nombreClase = null;	
		String nombreMetodo = null;
		int i = 1;
			
		// Index 0 is normally Thread.getStackTrace and index 1 this method, so the scan starts at
		// the direct caller.
		for (i = 2; i < elementosPilaTraza.length; i++) {
			nombreClase = elementosPilaTraza[i].getClassName();
			if (!nombreClase.startsWith("ip2.comun.accesodatos.accesobd")) {
				nombreMetodo = elementosPilaTraza[i].getMethodName();
				break;		
			}
		}
		
		return nombreMetodo;
	}	
    

    
    
    
	/**
	 * Checks the asynchronous-process, JMS, scheduled-task, web-service and web-request attributes
	 * in that order and returns the first non-null one, or null if none is set.
	 */
	public static TODatosMarcadoConexion getDatosAuditoriaConexion() {
		AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();
		TODatosMarcadoConexion datosOperacion = null;
		
		if (appSession != null){
			// Se devuelve la marca de mayor prioridad presente en la sesion
			if (appSession.getAttribute("marcador-conexion-proceso-asincrono") != null){
				datosOperacion = (TODatosMarcadoConexion) appSession.getAttribute("marcador-conexion-proceso-asincrono");
			} else if (appSession.getAttribute("marcador-conexion-jms") != null){
				datosOperacion = (TODatosMarcadoConexion) appSession.getAttribute("marcador-conexion-jms");
			} else if (appSession.getAttribute("marcador-conexion-tarea-planificada") != null){
				datosOperacion = (TODatosMarcadoConexion) appSession.getAttribute("marcador-conexion-tarea-planificada");
			} else if (appSession.getAttribute("marcador-conexion-servicio-web") != null){
				datosOperacion = (TODatosMarcadoConexion) appSession.getAttribute("marcador-conexion-servicio-web");
			} else if (appSession.getAttribute("marcador-conexion-peticio-web") != null){
				datosOperacion = (TODatosMarcadoConexion) appSession.getAttribute("marcador-conexion-peticio-web");
			}
		} else {
			boolean servicioActivado = Boolean.FALSE;
			try {
				// Boolean(String) is true only for "true" ignoring case, so a missing or other
				// value keeps the service off.
				servicioActivado = new Boolean(FraccConfigProperties.getDato("componentes.marcadoConexiones", "levantarServicio"));
			} catch (ExcepcionTecnicaAccesoRecursos e) {
				// A configuration failure is only logged and leaves the flag false, so no mark is
				// produced.
				Traza.warn("FRACC.CON", AppSessionHelper.class, "getDatosAuditoriaConexion",
						"Se ha producido un error al comprobar si está activado el servicio de marcado de conexiones. Debido a ello no se activará el servicio pero esto no afectará al funcionamiento de la aplicación");
			}
			
			if (servicioActivado){
				datosOperacion = MarcadorConexion.crearMarcaPeticionSinIdentificar();
			}
		}
		
		return datosOperacion;
	}
}
