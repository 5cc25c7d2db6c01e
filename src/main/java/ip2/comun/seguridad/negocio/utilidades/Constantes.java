package ip2.comun.seguridad.negocio.utilidades;

/**
 * Constantes del subcomponente
 * 
 */
public class Constantes {

    ////////////////////////////////////////////////////////
    // Constantes                                         //
    ////////////////////////////////////////////////////////

	private Constantes() {}

	/////////////////////
	// Errores         //
	/////////////////////

	/**
     * Servicios web: -
     * Errores técnicos
     */
	public static final String IDMEN_EXC_TEC_WS = "FRACC.WES.TEC.000";

	///////////////////////////////////////////////////////////////////////
	// Parámetros de acceso a recursos                                   //
	///////////////////////////////////////////////////////////////////////

	/**
	 * Acrónimo de OWLS como aplicación servidora de servicios web
	 */
	public static final String ACRONIMO_SERVIDOR_APLICACIONES = "owls";

	/**
	 * Parámetro con el identificador del usuario que usa la aplicación
	 */
	public static final String PARAM_ID_USUARIO = "USER";

	/**
	 * Parámetro con el acrónimo de la aplicación a la que accede el usuario
	 */
	public static final String PARAM_ACRONIMO_APLICACION = "APLICACION";

	/**
	 * Parámetro con el token de autorización
	 */
	public static final String PARAM_TOKEN = "token";

	///////////////////////////////////////////////////////////////////////
	// Propiedades de acceso a Web Services (valores en .properties)     //
	///////////////////////////////////////////////////////////////////////
	/**
	 * Prefijo de la propiedad con la URL del web service de consulta de información de usuario
	 */
	public static final String PREFIJO_PROP_URL_WS_INFOUSUARIO = "owls.fracc.seguridad.urlwsinfousuario.";

	/**
	 * Prefijo de la propiedad con la URL del web service de autenticación de aplicación (tokens)
	 */
	public static final String PREFIJO_PROP_URL_WS_ACCESOAPP = "owls.fracc.seguridad.urlwsaccesoapp.";

	/**
	 * Nombre del archivo .properties del componente de Web Services Seguridad
	 */
	public static final String NOMBRE_FICHERO_PROPERTIES_WS_SEGURIDAD = "owls-fracc-config.properties";

	/////////////////////
	// Parámetros      //
	/////////////////////

	/**
	 * Parámetro global con el tiempo de validez de los tokens generados al cliente
	 */
	public static final String PARAM_GLOBAL_PERIODO_VALIDEZ_TOKENCLI = "PERIODO_VALID_TKNCLI";

	/**
	 * Parámetro global con el tiempo de validez de los tokens generados al servicio
	 */
	public static final String PARAM_GLOBAL_PERIODO_VALIDEZ_TOKENSER = "PERIODO_VALID_TKNSER";

	/**
	 * Parámetro global con el usuario de acceso a los servicios web para la explotación
	 */
	public static final String PARAM_GLOBAL_USUARIO_SERVICIO_WEB_EXPLOTACION = "USUARIO_SERVICIOWEB";

	/**
	 * Parámetro de BD para determinar si la aplicación está provisionalmente desactivada
	 */
	public static final String PARAMBD_APLICACION_DESACTIVADA = "APLIC_DESACTIVADA";

	/**
	 * Parámetro de BD para identificar a los usuarios con acceso autorizado cuando la aplicación está desactivada
	 */
	public static final String PARAMBD_USUARIOS_AUTORIZADOS_SI_APLICACION_DESACTIVADA = "USUS_AUT_SI_AP_DESAC";

}
