package allaria.ws.firma;

/**
 * Identificadores de documentos en las respuestas de @firma. La respuesta que lo contiene
 * s&oacute;lo lo compara (equals) y lo resume (hashCode).
 */
public class IdDocumentosType1 implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
}
