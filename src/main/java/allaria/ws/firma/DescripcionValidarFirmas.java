package allaria.ws.firma;

/**
 * Descripci&oacute;n de la respuesta de validaci&oacute;n de firmas de @firma. La respuesta que lo contiene
 * s&oacute;lo lo compara (equals) y lo resume (hashCode).
 */
public class DescripcionValidarFirmas implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
}
