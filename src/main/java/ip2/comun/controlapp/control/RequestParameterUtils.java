package ip2.comun.controlapp.control;

/**
 * Utilidades relativas a los parámetros de una petición.
 */
public class RequestParameterUtils {

	// Nombre del parámetro que guarda el ID de la página anterior.
	public static final String NAVEGACION_ID_PAGINA_PREVIO="NAV_PREV_IDPAG";

	private RequestParameterUtils() {
		// Evitar crear instancias de esta clase.
	}
}
