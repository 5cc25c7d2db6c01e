package ip2.comun.validaciones.vista.utilidades;

public class Constantes {
	//Etiquetas para referirnos a cada tipo de validación javascript
	public static final String FORMATO_ALFANUMERICO="A";
	/**
	 * Each validation type is tagged by a single letter, so the codes must stay distinct for the
	 * tags to be told apart.
	 */
	public static final String FORMATO_NUMERICO="N";
	public static final String FORMATO_FECHA="F";
	public static final String FORMATO_FECHA_HORA="R";
	public static final String FORMATO_SELECT="S";
	public static final String FORMATO_EMAIL="E";
	
	//Constructor privado para que no se pueda instanciar.
	private Constantes(){
		
	}
	//Librería javascript con la clase para iniciar el formulario
	public static final String LIBRERIA_JS_CFORMULARIO= "/js/CFormulario.js";
	
	//Nombres de las librerías javascript empleadas por la capa de vista web
	public static final String LIBRERIA_JS_MENSAJES_VALIDACIONES= "/js/mensajes.js";
	/**
	 * Resource paths of the JavaScript files used by the web view layer.
	 */
	public static final String LIBRERIA_JS_VALIDACIONES= "/js/validaciones.js";
	public static final String LIBRERIA_JS_FUNGENERALES= "/js/funGenerales.js";
}
