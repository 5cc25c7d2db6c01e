package ip2.comun.utilidades;

/**
 * Utilidades generales.
 */
public class Utilidades {

	private Utilidades() {
	}

	/**
	 * isNombreFicheroSeguro indica si un nombre de fichero recibido en una petición se puede usar para leer un
	 * fichero del directorio temporal: sólo letras, dígitos, '.', '_' y '-', sin separadores de ruta ni "..".
	 * La ausencia de nombre (null) no supone ningún riesgo.
	 *
	 * @param nombreFichero nombre del fichero
	 * @return si el nombre es seguro
	 */
	public static boolean isNombreFicheroSeguro(String nombreFichero) {
		if (nombreFichero == null) {
			return true;
		}
		return nombreFichero.matches("[A-Za-z0-9._\\-]+") && !nombreFichero.contains("..");
	}
}
