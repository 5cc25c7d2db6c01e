/*
 * Holds shared constants: one-letter format codes for alphanumeric, numeric, date and date-time
 * values, and web paths of JavaScript libraries; the private constructor blocks instantiation.
 */
package ip2.comun.avisos.negocio.utilidades;

public class Constantes { 

	private Constantes() {

	}

	public static final String FORMATO_ALFANUMERICO = "A";

	public static final String FORMATO_NUMERICO = "N";

	public static final String FORMATO_FECHA = "F";

	public static final String FORMATO_FECHA_HORA = "R";

	public static final String LIBRERIA_CFORMULARIO = "/js/CFormulario.js"; 

	public static final String LIBRERIA_MENSAJES = "/js/mensajes.js"; 

	public static final String LIBRERIA_AVISOSUSUARIO = "/js/avisosUsuario.js"; 
}
