package allaria.ws.firma;

/**
 * Algoritmo de hash en las respuestas de @firma. La respuesta que lo contiene
 * s&oacute;lo lo compara (equals) y lo resume (hashCode).
 */
public class AlgoritmoHashType2 implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
}
