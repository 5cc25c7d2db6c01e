package allaria.ws.firma;

/**
 * Formato de una firma electr&oacute;nica en las respuestas de @firma. La respuesta que lo contiene
 * s&oacute;lo lo compara (equals) y lo resume (hashCode).
 */
public class FormatoFirmaType0 implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
}
