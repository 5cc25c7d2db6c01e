package allaria.ws.firma;

/**
 * Bloque de firmas en las respuestas de @firma. La respuesta que lo contiene
 * s&oacute;lo lo compara (equals) y lo resume (hashCode).
 */
public class Bloque implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
}
