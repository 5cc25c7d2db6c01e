package ip2.comun.appsession.negocio;

import ip2.comun.appsession.control.ControlAppSession;
import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.seguridad.negocio.Usuario;
import ip2.comun.subaplicaciones.negocio.Subaplicacion;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.traduccion.negocio.LocaleFRACC;

import java.io.Serializable;

/**
 * Utilidades para simplificar el acceso a los datos
 * de la Sesión de Aplicación 
 * 
 *
 */
public class AppSessionHelper {

	
	/**
	 * Atributo que identifica a los valores por defecto de un usuario 
	 */
	public static final String ATRIBUTO_APPSESION_PREFIJO_VALORES_POR_DEFECTO_USUARIO = "USRVALORESDEFECTO_";

	/**
	 * Guarda el valor de un atributo en la sesión de Aplicación 
	 * @param p_name Clave del atributo en la sesión de aplicación
	 * @param p_value Valor del atributo
	 */
	public static void setAttribute( Serializable p_name , Serializable p_value )
	{
		// When no session is active, the value is dropped without any error.
		AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();
		if (appSession != null){
			appSession.setAttribute(p_name, p_value);
		}
	}

	/**
	 * This returns null both when no session is active and when the key is absent.
	 */
	public static Serializable getAttribute( Serializable p_name )
	{
		Serializable valor = null;
		
		AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();		
		if (appSession != null){
			valor = appSession.getAttribute(p_name);
		}
		
		return valor;
	}
	

	public static Subaplicacion getSubaplicacion(){

		AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();
		Subaplicacion subaplicacionEnSesion = null;
		if (appSession != null){
			// Traza opcional (según configuración) de las subaplicaciones
			// presentes en la sesión de aplicación para cada tipo de contexto
			Boolean isTrazaActivada = Boolean.FALSE;
			try {
				// Boolean.valueOf gives true only for "true" in any letter case. A missing value
				// gives false.
				isTrazaActivada = Boolean.valueOf(FraccConfigProperties.getDato("subaplicacion", "activadaTrazaSubaplicacionesEnContextos"));
				
				// A failure reading the configuration only logs a warning. The subapplication
				// lookup below still runs.
				if (isTrazaActivada) {
					StringBuilder sb= new StringBuilder();
					// Example output: "PRA [ - ] | JMS [x.y] | PLA [ - ] | WSE [ - ] | WEB [ - ]",
					// where " - " marks a key with no value.
					sb.append("PRA [" + (appSession.getAttribute(AppSession.NOM_ATRIB_APPSESSION_SUBAPLICACION_PROC_ASINC) != null ? ((Subaplicacion)appSession.getAttribute(AppSession.NOM_ATRIB_APPSESSION_SUBAPLICACION_PROC_ASINC)).getNombreCualificado() : " - ")).append("] | ");
					sb.append("JMS [" + (appSession.getAttribute(AppSession.NOM_ATRIB_APPSESSION_SUBAPLICACION_JMS) != null ? ((Subaplicacion)appSession.getAttribute(AppSession.NOM_ATRIB_APPSESSION_SUBAPLICACION_JMS)).getNombreCualificado() : " - ")).append("] | ");
					sb.append("PLA [" + (appSession.getAttribute(AppSession.NOM_ATRIB_APPSESSION_SUBAPLICACION_TAREA_PLANIF) != null ? ((Subaplicacion)appSession.getAttribute(AppSession.NOM_ATRIB_APPSESSION_SUBAPLICACION_TAREA_PLANIF)).getNombreCualificado() : " - ")).append("] | ");
					sb.append("WSE [" + (appSession.getAttribute(AppSession.NOM_ATRIB_APPSESSION_SUBAPLICACION_PETICION_WEB_SERVICE) != null ? ((Subaplicacion)appSession.getAttribute(AppSession.NOM_ATRIB_APPSESSION_SUBAPLICACION_PETICION_WEB_SERVICE)).getNombreCualificado() : " - ")).append("] | ");
					sb.append("WEB [" + (appSession.getAttribute(AppSession.NOM_ATRIB_APPSESSION_SUBAPLICACION_HTTP) != null ? ((Subaplicacion)appSession.getAttribute(AppSession.NOM_ATRIB_APPSESSION_SUBAPLICACION_HTTP)).getNombreCualificado() : " - ")).append("]");
					Traza.debug("FRACC.SUB", AppSessionHelper.class, "getSubaplicacion()", sb.toString());
				}
			}catch (ExcepcionTecnicaAccesoRecursos etAR) {
				Traza.warn("FRACC.SUB", AppSessionHelper.class, "getSubaplicacion()", "Ocurrió un problema al consultar el fichero de configuración de FRACC", etAR);
			}
			
			// procesos asíncronos
			subaplicacionEnSesion = (Subaplicacion)appSession.getAttribute(AppSession.NOM_ATRIB_APPSESSION_SUBAPLICACION_PROC_ASINC);
			// The first non-null value wins. An HTTP subapplication is returned only when the four
			// other keys are empty.
			if( subaplicacionEnSesion == null ){
				// mensajes JMS
				subaplicacionEnSesion = (Subaplicacion)appSession.getAttribute(AppSession.NOM_ATRIB_APPSESSION_SUBAPLICACION_JMS);				
			}
			if( subaplicacionEnSesion == null ){
				// tareas planificadas
				subaplicacionEnSesion = (Subaplicacion)appSession.getAttribute(AppSession.NOM_ATRIB_APPSESSION_SUBAPLICACION_TAREA_PLANIF);				
			}
			if( subaplicacionEnSesion == null ){
				// web services
				subaplicacionEnSesion = (Subaplicacion)appSession.getAttribute(AppSession.NOM_ATRIB_APPSESSION_SUBAPLICACION_PETICION_WEB_SERVICE);
			}
			// This stays null when none of the five keys is set.
			if( subaplicacionEnSesion == null ){
				subaplicacionEnSesion = (Subaplicacion)appSession.getAttribute(AppSession.NOM_ATRIB_APPSESSION_SUBAPLICACION_HTTP);
			}
		}
		return( subaplicacionEnSesion );
		
	}

	/**
	 * Usuario registrado en la sesión de aplicación
	 * @return Usuario - usuario autenticado
	 */
	public static Usuario getUsuario(){

		AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();
		Usuario usuario = null;
		if (appSession != null){
			usuario = (Usuario)appSession.getAttribute(AppSession.NOM_ATRIB_APPSESSION_USUARIO);
		}
		return usuario;
	}

	public static LocaleFRACC getLocaleFRACC()
	{
		AppSession appSession = ControlAppSession.getControlAppSession().getAppSessionActiva();
		LocaleFRACC locale = null;
		if (appSession != null)
		{
			locale = (LocaleFRACC) appSession.getAttribute( AppSession.NOM_ATRIB_CONTENEDOR_LOCALES_FRACC );
		}
		return locale;
	}


	/**
	 * Devuelve el valor por defecto del usuario autenticado, para una clave.
	 * @param codigo Clave del valor por defecto
	 * @return El valor convertido a String
	 */
	public static String getValorDefectoUsuario(String codigo){
		
		// With codigo "IDIOMA" the key is "USRVALORESDEFECTO_IDIOMA". A missing value returns the
		// text "null", not null.
		return String.valueOf(getAttribute(ATRIBUTO_APPSESION_PREFIJO_VALORES_POR_DEFECTO_USUARIO + codigo));
	}

}
