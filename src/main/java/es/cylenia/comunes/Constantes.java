package es.cylenia.comunes;

/**
 * Constantes de los servicios SGIFE: identificadores de los servicios que se autorizan.
 */
public final class Constantes {

	public static final int SERVICIO_ALMACENAR = 1;
	public static final int SERVICIO_CONSULTAR = 2;
	public static final int SERVICIO_FECHAR = 3;
	public static final int SERVICIO_FIRMAR = 4;
	public static final int SERVICIO_JUSTIFICAR = 5;
	public static final int SERVICIO_IDENTIFICAR = 6;
	public static final int SERVICIO_VALIDAR = 7;
	public static final int SERVICIO_ENI = 8;

	private static final String[] NOMBRES = { "desconocido", "almacenar", "consultar", "fechar", "firmar",
			"justificar", "identificar", "validar", "eni" };

	private Constantes() {
	}

	/**
	 * Nombre de un servicio.
	 * 
	 * @param servicio identificador del servicio.
	 * @return su nombre, o "desconocido".
	 */
	public static String nombreServicio(int servicio) {
		if (servicio < 1 || servicio >= NOMBRES.length) {
			return NOMBRES[0];
		}
		return NOMBRES[servicio];
	}
}
