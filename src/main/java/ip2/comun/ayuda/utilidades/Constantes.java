package ip2.comun.ayuda.utilidades;

public class Constantes {

	/* = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = */
	/* Constantes CODTPREC */
	/* = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = */
	// En BBDD.
	public static final String CODTPREC_AYUDABD = "1";
	/**
	 * These values are compared as strings, so they must match the stored codes exactly: "2" is
	 * not equal to "02".
	 */
	public static final String CODTPREC_MENU = "2";
	public static final String CODTPREC_PIE = "3";
	public static final String CODTPREC_REDIRECT = "4";
	public static final String CODTPREC_HTML = "5";

	/* = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = */
	/* Constantes de plantillas XSL. */
	/* = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = */
	public static final String PLANTILLA_MENU="/ControlAyuda/Plantillas/Menu.xsl";
	public static final String PLANTILLA_PIE="/ControlAyuda/Plantillas/Pie.xsl";
	public static final String PLANTILLA_AYUDABD="/ControlAyuda/Plantillas/Ayuda.xsl";
	
	/* = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = */
	/* Constantes de generales de la aplicación. */
	/* = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = */
	public final static String INDPTLL = "1";
	/**
	 * Cache lifetime in seconds: 1800 seconds is 30 minutes.
	 */
	public static final long TIME_CACHE = 1800L;	//En segundos.
	
	// Nos separa la parte del recurso que es parte del documento (Ej: #1.3.5).
	public static final String SEPARADOR = " "; 
	/**
	 * Marks the section part of a URL; Utilidades.esUrlParteDoc treats any URL containing it as a
	 * document section.
	 */
	public static final String SEPARADOR_URL = "#"; 
	
	//Extensión de los documentos comprimidos
	public static final String EXT_COMPRIM ="zip";
	
	//Parametros de configuración para obtener el directorio de almacenamiento de los ficheros.
	public static final String DIR_AYUDA="DIR_AYUDA";
	/**
	 * Name suffix for the folder holding the resources of an HTML document.
	 */
	public static final String CARPETA_RECURSOS_HTML="_archivos";
	
	//Parametros de configuración.
	public static final String URL_AYUDA="URL_AYUDA"; //Url base entorno de Ayuda
	public static final String MAX_LONGITUD_AYUDA="MAX_LONGITUD_AYUDA"; //Datos aux de búsqueda.
	
	
}
