package ip2.comun.appsession.negocio;

import java.io.Serializable;
import java.util.List;

/**
 * Attribute keys and values must be Serializable. The constants below are the agreed keys and
 * connection markers. AppSessionHelper.getSubaplicacion checks the subapplication keys in a fixed
 * order: asynchronous process, JMS, scheduled task, web service, then HTTP. The first key that
 * holds a value wins, so one session may hold several of them at once without conflict.
 */
public interface AppSession extends Serializable {

	/**
	 * nombre de atributo para la subaplicación ubicada en la sesión de aplicación.
	 * Valor cuando se trata de una invocación a la aplicación mediante una petición web 
	 */
	public static final String NOM_ATRIB_APPSESSION_SUBAPLICACION_HTTP = "SubaplicacionViaHTTP(IntroducidaPorUsuario)";
	
	/**
	 * nombre de atributo para la subaplicación ubicada en la sesión de aplicación.
	 * Valor cuando se trata de una invocación a la aplicación mediante un proceso asíncrono
	 */
	public static final String NOM_ATRIB_APPSESSION_SUBAPLICACION_PROC_ASINC="SubaplicacionViaPRA";
	
	/**
	 * nombre de atributo para la subaplicación ubicada en la sesión de aplicación.
	 * Valor cuando se trata de una invocación a la aplicación mediante un mensaje JMS
	 */
	public static final String NOM_ATRIB_APPSESSION_SUBAPLICACION_JMS = "SubaplicacionViaJMS";
	
	/**
	 * nombre de atributo guardado en la sesion de usuario en el que se almacena 
	 * las subaplicaciones
	 */
	public static final String NOM_ATRIB_APPSESSION_SUBAPLICACIONES_PLANIF = "SubaplicacionesViaPlanificador";

	/**
	 * nombre de atributo guardado en la sesión de usuario en el que se almacena 
	 * la subaplicación en caso de que el trabajo se realice vía tarea programada
	 */
	public static final String NOM_ATRIB_APPSESSION_SUBAPLICACION_TAREA_PLANIF = "SubaplicacionesViaTarea";
	
	/**
	 * nombre de atributo guardado en la sesión de usuario en el que se almacena 
	 * la subaplicación en caso de que el trabajo se realice vía web service
	 */
	public static final String NOM_ATRIB_APPSESSION_SUBAPLICACION_PETICION_WEB_SERVICE = "SubaplicacionViaWS";

	/**
	 * nombre de atributo guardado en la sesión de usuario en el que se almacena 
	 * el Usuario autenticado
	 */
	public static final String NOM_ATRIB_APPSESSION_USUARIO = "UsuarioAutenticado";
	
	/**
	 * nombre de atributo que contiene el LocaleFRACC de la aplicación
	 */
	public static final String NOM_ATRIB_CONTENEDOR_LOCALES_FRACC = "ContenedorLocalesFRACC";
	
	/**
	 * nombre de atributo que contiene el identificador de sesión de la sesión web
	 */
	public static final String NOM_ATRIB_ID_SESION_WEB = "IdSesionWebAplicacionesFRACC";
	
	/**
	 * nombre de atributo que contiene la cola con los estados conocidos 
	 * sobre las peticiones y subaplicaciones de la aplicación 
	 */
	public static final String NOM_ATRIB_ESTADO_PETICIONES_Y_SUBAPLICACIONES = "EstadoPeticionesYSubaplicacionesFRACC";

	
	/**
	 * nombre de atributo que contiene el objeto que guarda el 
	 * detalle de la operación a auditar
	 */
	public static final String NOM_ATRIB_APPSESSION_TODATOS_AUDITARBD = "DatosOperacionAuditarBD";
	
	/**
	 * Identificador para marcar la conexión a la BD en el caso de una 
	 * invocación del use case mediante una petición web
	 */
	public static final String IDENTIFICADOR_MARCADOR_CONEXION_PETICION_WEB = "marcador-conexion-peticio-web";	
	
	/**
	 * Identificador para marcar la conexión a la BD en el caso de una 
	 * invocación del use case mediante un servicio web
	 */
	public static final String IDENTIFICADOR_MARCADOR_CONEXION_SERVICIO_WEB = "marcador-conexion-servicio-web";		

	/**
	 * Identificador para marcar la conexión a la BD en el caso de una 
	 * invocación del use case mediante una tarea planificada
	 */
	public static final String IDENTIFICADOR_MARCADOR_CONEXION_TAREA_PLANIFICADA = "marcador-conexion-tarea-planificada";		

	/**
	 * Identificador para marcar la conexión a la BD en el caso de una 
	 * invocación del use case mediante una mensaje JMS
	 */
	public static final String IDENTIFICADOR_MARCADOR_CONEXION_JMS = "marcador-conexion-jms";		
	
	/**
	 * Identificador para marcar la conexión a la BD en el caso de una 
	 * invocación del use case mediante un proceso asíncrono
	 */
	public static final String IDENTIFICADOR_MARCADOR_CONEXION_PROCESO_ASINCRONO = "marcador-conexion-proceso-asincrono";		
		
	
	/**
	 * Establece el valor de un atributo de la sesión de aplicación
	 * @param p_name Clave del atributo en la sesión de aplicación
	 * @param p_value Valor del atributo
	 */
	void setAttribute( Serializable p_name , Serializable p_value );

	/**
	 * Recupera el valor de un atributo de la sesión de aplicación
	 * @param p_name Clave del atributo en la sesión de aplicación que se 
	 * desea recuperar
	 * @return El valor del atributo de la sesión de aplicación
	 */
	Serializable getAttribute( Serializable p_name );
	
	/**
	 * Elimina un atributo de la sesión de aplicación
	 * @param p_name Clave del atributo en la sesión de aplicación que se va
	 * a eliminar
	 * @return El valor del atributo que es eliminado de la sesión de aplicación
	 */
	Serializable removeAttribute( Serializable p_name );
	
	/**
	 * Recupera la lista con las claves de los atributos de la sesión de
	 * aplicación
	 * @return La lista con los nombres de los atributos 
	 */
	List getAttributteNames  ();
}
