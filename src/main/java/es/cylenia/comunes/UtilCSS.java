package es.cylenia.comunes;

/**
 * Clase de utilidades para eliminar los caracteres
 * de Cross Site Scripting.
 *  
 */
public final class UtilCSS {
	
	private UtilCSS(){}
	/**
	 * M&eacute;todo que valida si la cadena pasada no contiene cadenas
	 * potencialmente peligrosas.
	 * 
	 * @param cadena
	 *            String
	 * @return boolean true si la cadena no contiene cadenas potencialmente
	 *         peligrosas, false en otro caso.
	 */
	public static boolean ValidarCSS(String cadena) {

		// A null argument throws NullPointerException here, unlike EliminarCSS.
		if (cadena.indexOf("<") >= 0) {
			return false;
		}
		if (cadena.indexOf(">") >= 0) {
			return false;
		}
		if (cadena.indexOf("'") >= 0) {
			return false;
		}
		if (cadena.indexOf("\"") >= 0) {
			return false;
		}

		return true;
	}
	/**
	 * M&eacute;todo que elimina las cadenas potencialmente peligrosas de la
	 * cadena pasada como par&aacute;metro.
	 * 
	 * @param cadena
	 *            String
	 * @return String la cadena con las cadenas potencialmente peligrosas
	 *         eliminadas.
	 */
	public static String EliminarCSS(String cadena) {

		String cadenaCSS = cadena;
		// Null, empty or blank input is returned unchanged.
		if (cadenaCSS != null && cadenaCSS.trim().length()>0) {

			// None of the four characters is special in a regular expression, so replaceAll
			// removes them literally.
			cadenaCSS = cadenaCSS.replaceAll("<", "");
			cadenaCSS = cadenaCSS.replaceAll(">", "");
			cadenaCSS = cadenaCSS.replaceAll("'", "");
			cadenaCSS = cadenaCSS.replaceAll("\"", "");
		}
		return cadenaCSS;
	}
}
