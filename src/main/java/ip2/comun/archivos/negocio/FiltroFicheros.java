package ip2.comun.archivos.negocio;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Clase que permite realizar filtros por expresiones regulares sobre un list de ficheros. <br>
 */
public class FiltroFicheros implements FilenameFilter {

	/**
	 * Expresión regular. <br>
	 */
	private String expReg = "";
	
	/**
	 * Constructor por defecto. <br>
	 * @param ruta Expresión con la que se filtrarán los ficheros.
	 */
	public FiltroFicheros(String ruta) {
		expReg = traducir(ruta);
	}

	/**
	 * Comprueba si el fichero verifica la expresión regular.
	 * @param ficheros Directorio donde está el fichero.
	 * @param ruta Nombre del fichero.
	 * @return Verdadero si se acepta el fichero y falso en caso contrario. <br>
	 */
	@Override
	public boolean accept(File ficheros, String ruta) {
		return Pattern.matches(expReg, ruta);
	}
	
	/**
	 * Adapta la sintaxis de una expresión con comodines a la dialecta de java.
	 * @param expReg a transformar.
	 * @return Expresión regular traducida.
	 */
	private String traducir(String expReg) {
		expReg = expReg.replaceAll("\\\\", "\\\\\\\\");
		expReg = expReg.replaceAll("\\(", "\\\\(");
		expReg = expReg.replaceAll("\\)", "\\\\)");
		expReg = expReg.replaceAll("\\$", "\\\\\\$");
		expReg = expReg.replaceAll("\\|", "\\\\|");
		expReg = expReg.replaceAll("\\+", "\\\\+");
		expReg = expReg.replaceAll("\\-", "\\\\-");
		expReg = expReg.replaceAll("\\{", "\\\\{");
		expReg = expReg.replaceAll("\\}", "\\\\}");
		expReg = expReg.replaceAll("\\[", "\\\\[");
		expReg = expReg.replaceAll("\\]", "\\\\]");
		expReg = expReg.replaceAll("\\^", "\\\\^");
		expReg = expReg.replaceAll("\\.", "\\\\.");
		expReg = expReg.replaceAll("\\?", ".{1}");
		expReg = expReg.replaceAll("\\*", ".*?");

		return expReg;
	}
}
