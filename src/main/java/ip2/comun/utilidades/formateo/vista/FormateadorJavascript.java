package ip2.comun.utilidades.formateo.vista;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * Formateo de datos Java como código Javascript.
 */
public class FormateadorJavascript {

	private FormateadorJavascript() {
	}

	/**
	 * escaparAJavascript escapa un texto para incluirlo dentro de un literal de cadena Javascript (entre comillas
	 * simples o dobles).
	 *
	 * @param texto texto a escapar; null se devuelve como cadena vacía
	 * @return el texto escapado
	 */
	public static String escaparAJavascript(String texto) {
		if (texto == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(texto.length() + 16);
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\t': sb.append("\\t"); break;
				case '<': sb.append("\\x3C"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * javaToJavascript genera la declaración de una variable Javascript con el valor Java indicado: una lista o
	 * colección da un Array, una fecha un Date, un número o booleano su literal y el resto una cadena.
	 *
	 * @param valor valor Java
	 * @param nombreVariable nombre de la variable Javascript
	 * @return la declaración "var nombre = valor;" con un salto de línea
	 */
	public static String javaToJavascript(Object valor, String nombreVariable) {
		return new StringBuilder("var ").append(nombreVariable).append(" = ").append(valorJavascript(valor)).append(";\n").toString();
	}

	private static String valorJavascript(Object valor) {
		if (valor == null) {
			return "null";
		}
		if (valor instanceof Collection) {
			StringBuilder sb = new StringBuilder("new Array(");
			for (Iterator<?> it = ((Collection<?>) valor).iterator(); it.hasNext();) {
				sb.append(valorJavascript(it.next()));
				if (it.hasNext()) {
					sb.append(",");
				}
			}
			return sb.append(")").toString();
		}
		if (valor instanceof Object[]) {
			return valorJavascript(java.util.Arrays.asList((Object[]) valor));
		}
		if (valor instanceof Date) {
			Calendar c = Calendar.getInstance();
			c.setTime((Date) valor);
			return new StringBuilder("new Date(").append(c.get(Calendar.YEAR)).append(",").append(c.get(Calendar.MONTH)).append(",")
					.append(c.get(Calendar.DAY_OF_MONTH)).append(",").append(c.get(Calendar.HOUR_OF_DAY)).append(",")
					.append(c.get(Calendar.MINUTE)).append(",").append(c.get(Calendar.SECOND)).append(")").toString();
		}
		if (valor instanceof Number || valor instanceof Boolean) {
			return valor.toString();
		}
		return new StringBuilder("'").append(escaparAJavascript(valor.toString())).append("'").toString();
	}
}
