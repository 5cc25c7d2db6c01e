package ip2.comun.appsession.negocio;

/**
 * Clase proxy para obtener Request.Context <br>
 */
public class RequestContextUtil {
	/**
	 * Instancia única de la clase. <br>
	 */
	private static RequestContextUtil ctx = null;

	/**
	 * Factoria que se usa en la implementación del patrón Proxy. <br>
	 */
	public static RequestContextFactory factoria = null;

	/**
	 * Constructor por defecto. Inicializa la factoria. <br>
	 */
	private RequestContextUtil() {
		factoria = new FRACCRequestContextFactory();
	}

	/**
	 * Obtiene una instancia de esta clase. <br>
	 * @return Instancia de esta clase. <br>
	 */
	public static RequestContextUtil getRequestContextUtil() {
		if (ctx == null) {
			ctx = new RequestContextUtil();
		}
		return ctx;
	}

	/**
	 * Obtiene la factoria establecida para la instancia de Request.Context. <br>
	 * @return Factoria de Request.Context fijada. <br>
	 */
	public static RequestContextFactory getRequestContextFactory() {
		if (factoria == null) {
			getRequestContextUtil();
		}
		return factoria;
	}
}
