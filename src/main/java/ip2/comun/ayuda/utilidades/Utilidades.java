package ip2.comun.ayuda.utilidades;

/**
 * Esta clase proporciona una serie de utilidades para la aplicación
 */
public class Utilidades {

	/**
	 * Aporta la información necesaria para saber si la url que se le pasa apunta a una sección de un
	 * documento. Diferencia si es así para en ese caso tratarlo como un html (pues corresponde a un
	 * recurso TIPO HTML). Se considera así cuando la url contiene una almohadilla.
	 * 
	 * @param url
	 *            Cadena a evaluar
	 * @return boolean de si la url contiene la almohadilla
	 */
	public static boolean esUrlParteDoc(String url) {

		// Returns true when the URL contains "#" anywhere, for example "manual.html#1.3.5"; null
		// gives false.
		if (url != null && url.trim() != "" && url.lastIndexOf(Constantes.SEPARADOR_URL) != -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Dado un código de un recurso este método compone el nombre con el que se almacena en disco.
	 * 
	 * @param codrec
	 *            código del recurso
	 * @return String nombre concatenado
	 */
	public static String getNombreDocAlmacenado(String codrec) {

		// For example, code "12" gives "12.zip".
		return (codrec + "." + Constantes.EXT_COMPRIM);
	}


	/**
	 * Devuelve la parte inicial de la URL destino
	 * 
	 * @param url
	 *            dirección completa
	 * @return Path destino; en caso de no existir "/" el parámetro devuelto es "" cadena vacía
	 */
	public static String obtenerPathUrl(String url) {

		// Null or empty input gives null, not "".
		if (url != null && !url.equals("")) {
			int i = url.lastIndexOf("/");
			if (i == -1) {
				return "";
			}

			// Cuts at the last "/": "ayuda/docs/pag.html" gives "ayuda/docs"; "pag.html" gives "".
			return (url.substring(0, i));
		} else {
			return null;
		}

	}

	/**
	 * Devuelve la parte final de la URL, el documento html al cual se solicita la ayuda.
	 * 
	 * @param url
	 *            dirección completa
	 * @return Nombre del documento; en caso de no existir "/" se devuelve la url completa
	 */
	public static String obtenerNombreDocUrl(String url) {

		if (url != null && !url.equals("")) {
			int i = url.lastIndexOf("/");

			// With no "/", i is -1 and substring starts at 0, so the whole URL is returned.
			// "ayuda/docs/pag.html" gives "pag.html", and "ayuda/" gives "".
			return (url.substring(i + 1, url.length()));
		} else {
			return null;
		}

	}

}
