package ip2.comun.utilidades.formateo.vista;

/**
 * Formateo de textos para incluirlos en páginas HTML.
 */
public class FormateadorHTML {

	private FormateadorHTML() {
	}

	/**
	 * escaparAHTML sustituye los caracteres especiales de HTML por sus entidades.
	 *
	 * @param texto texto a escapar; null se devuelve como cadena vacía
	 * @return el texto escapado
	 */
	public static String escaparAHTML(String texto) {
		if (texto == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(texto.length() + 16);
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
