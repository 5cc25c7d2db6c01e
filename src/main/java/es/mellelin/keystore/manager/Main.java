package es.mellelin.keystore.manager;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ArrayUtils;

public abstract class Main {

	/**
	 * The name group cannot contain '=', so the first '=' splits name from value. The value may be
	 * empty or hold more '='. For example, "-FILE_NAME=a=b" gives name FILE_NAME and value "a=b".
	 */
	private static final String CADENA_PATRON_PARAMETRO = "-([a-zA-Z][a-zA-Z0-9_]*)=(.*)";
	private static final Pattern PATRON_PARAMETRO = Pattern.compile(CADENA_PATRON_PARAMETRO);
	private static final int GRUPO_NOMBRE_PARAMETRO = 1;
	private static final int GRUPO_VALOR_PARAMETRO = 2;

	private static final String MENSAJE_FALTA_PARAMETRO_OBLIGATORIO_STRING = "Falta el parámetro obligatorio \"{0}\"";
	private static final MessageFormat MENSAJE_FALTA_PARAMETRO_OBLIGATORIO_FORMAT = new MessageFormat(
			MENSAJE_FALTA_PARAMETRO_OBLIGATORIO_STRING);

	private static final String MENSAJE_FORMATO_PARAMETRO_INCORRECTO_STRING = "El formato del parámetro {0}: \"{1}\" no es correcto.\n"
			+ "Debe seguir el patrón \"" + CADENA_PATRON_PARAMETRO + "\".\n"
			+ "Por ejemplo -FILE_NAME=C:\\file.csv";
	private static final MessageFormat MENSAJE_FORMATO_PARAMETRO_INCORRECTO_FORMAT = new MessageFormat(
			MENSAJE_FORMATO_PARAMETRO_INCORRECTO_STRING);

	private Map<String, Parametro> funcionesParametro = new HashMap<String, Parametro>();

	/**
	 * Convierte un objeto de un tipo enum en un mapa donde las claves son los nombres de los valores y los valores lo propio valor del enum
	 * @param valoresEnum
	 * @return Mapa donde las claves son los nombres de los valores y los valores lo propio valor del enum
	 */
	public Map<String, Parametro> convertirEnumAMapa(
			Parametro[] valoresEnum) {
		Map<String, Parametro> resultado = new HashMap<String, Parametro>();
		for(Parametro funciones: valoresEnum){
			// Duplicate names overwrite, keeping the last constant.
			resultado.put(funciones.name(), funciones);
		}
		return resultado;
	}
	
	public Main(String[] params, Parametro[] funciones){
		funcionesParametro = convertirEnumAMapa(funciones);
		int indice = 0;
		for (String param : params) {
			// Incremented before use, so error messages report 1-based positions.
			indice++;
			Matcher matcher = PATRON_PARAMETRO.matcher(param);
			if(matcher.matches()){
				String nombre = matcher.group(GRUPO_NOMBRE_PARAMETRO);
				String valor = matcher.group(GRUPO_VALOR_PARAMETRO);
				// Well-formed arguments with unknown names are ignored silently.
				if(funcionesParametro.containsKey(nombre)){
					Parametro parametro = funcionesParametro.get(nombre);
					parametro.addValor(valor);
				}
			}
			else{
				throw new IllegalArgumentException(
						MENSAJE_FORMATO_PARAMETRO_INCORRECTO_FORMAT.format(
								(Object[]) ArrayUtils.toArray(
										indice, param)));
			}
		}
		
		// Runs only after all arguments, so a mandatory parameter may appear anywhere in the list.
		for(Parametro parametro : funcionesParametro.values()){
			if(parametro.isObligatorio() && parametro.getValor() == null){
				throw new IllegalArgumentException(
						MENSAJE_FALTA_PARAMETRO_OBLIGATORIO_FORMAT.format(
								(Object[])ArrayUtils.toArray(parametro.name())));
			}
		}
	}
	
	public abstract Resultado process();

	/**
	 * Obtiene el valor de un parámetro a partir de su nombre.
	 * @param nombre
	 * @return El valor del parámetro.
	 */
	public Object getParametro(String nombre){
		// An unknown name throws NullPointerException, since the map has no entry for it.
		return funcionesParametro.get(nombre).getValor();
	}
}
