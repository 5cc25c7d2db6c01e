package ip2.gdoc.core.utilidades;

/**
 * Shared string constants for request action names, session and cache keys, MIME types, file
 * extensions, validation types, charset names, line terminators and signature versions. The class
 * has no behaviour, and values are compared as exact strings wherever they are used.
 */
public class ConstantesUtils {
	
	 public static final String ACCION_IDENT = "IDENT";

	    public static final String NOMBRE_PARAM_ACCION = "ACCION";
	    public static final String NOMBRE_ATR_IR_A_INICIO = "IR_A_INICIO";

	    // Atributo con contenido en el objeto sesion
	    public static final String NOMBRE_PILA_NAVEGACION = "PilaNavegacion";

	    // Constantes "dentro de acciones.xml"
	    public static final String FICH_XML_ACCIONES = "acciones.xml";
	    /**
	     * The following keys are the names expected in acciones.xml for redirect URLs and for
	     * documents sent to the client, including their content type, file name and inline flag.
	     */
	    public static final String URLREDIRECT = "URLREDIRECT";
	    public static final String DOCREDIRECT = "DOCREDIRECT";
	    public static final String DOCCONTENTTYPE = "DOCCONTENTTYPE";
	    public static final String DOCFILENAME = "DOCFILENAME";
	    public static final String DOCINLINE = "DOCINLINE";

	    public static final String ULTIMA_ACCION = "ultimaAccion";
	    
	    /**
	     * Charset.forName matches names case-insensitively, so this value and WINDOWS_1252 resolve
	     * to the same charset.
	     */
	    public final static String JUEGO_DE_CARACTERES_POR_DEFECTO = "windows-1252";
	    
	    public final static String TIPO_MIME_TEXT_PLAIN = "text/plain";
	    public final static String TIPO_MIME_APPLICATION_PDF = "application/pdf";
	    public final static String TIPO_MIME_APPLICATION_XML = "application/xml";
	    
	    /**
	     * These extensions include the leading dot, in the same form that ExtensionUtils returns
	     * from content detection, such as ".tcn". The name-based getExtension in ExtensionUtils
	     * instead returns them without the dot, such as "tcn".
	     */
	    public final static String EXTENSION_BDE = ".bde";
	    public final static String EXTENSION_TSA = ".tsa";
	    public final static String EXTENSION_TCN = ".tcn";
	    public final static String EXTENSION_PDF = ".pdf";
	    public final static String EXTENSION_TXT = ".txt";
	    public final static String EXTENSION_XSIG = ".xsig";
	    public final static String EXTENSION_XML = ".xml";
	    
	    /**
	     * Validation type values, compared as exact uppercase text.
	     */
	    public final static String TIPO_VAL_LOCAL = "LOCAL";
	    public final static String TIPO_VAL_SERVIDOR = "SERVIDOR";
	    public final static String TIPO_SIN_VALIDACION = "SINVALIDACION";
	    
	    //Para controlar la visualización de los usuarios en el formularios de firma
		public final static String C_USU_DNI = "DNI_FIRMA";
		public final static String C_USU_TODOS_CERTS = "TODOS_CERTIFICADOS";
		
		public final static String C_TXT_DEFECTO_FIRMA = "TXT_DEFECTO_INFO_FIRMA";
		public final static String C_TXT_DEFECTO_ACCION = "TXT_DEFECTO_ACCION";
		public final static String C_TXT_DEFECTO_IDENTIFICACION = "TXT_DEFECTO_IDENTIFICACION";
		
		public final static String C_TXT_INFO_FIRMA = "TXTS_INFO_FIRMA";
		
		/**
		 * Cache key names for the certificate error code, the certificate identifier and the
		 * Base64 certificate.
		 */
		public final static String C_CODERRORCERT_CACHE = "CODCERTIFICADO";
		public final static String C_IDCERT_CACHE = "IDCERTIFICADO";
		public final static String C_CERTB64_CACHE = "CERTIFICADO";
		
		public final static String C_ROL_ACCION = "IDROLACCION";
		public final static String C_TXTS_ACCIONES = "TXTS_ACCIONES";
		public final static String C_TXTS_CARGOS = "TXTS_CARGOS";
		public final static String C_TXTS_UNIDADES = "TXTS_UNIDADES";
		public final static String C_TXTS_ORGANIZACIONES ="TXTS_ORGANIZACIONES";
		
		public final static String C_NAVEGADOR_CERTIFICADO ="NAVEGADORCERTIFICADO";
		
		public final static String C_ID_VXADES ="IDVXADES";
		public final static String C_DES_VXADES= "DESVXADES";

		public final static String C_VIS_ARRAYDOCS= "ARRAYDOCS";
		public final static String C_VIS_ARRAYDOCS_VERS="ARRAYDOCSVERS";
		
		public final static String WINDOWS_1252 = "WINDOWS-1252";
		public final static String UTF8 = "UTF8";
		public final static String UTF16 = "UTF16";		
		
		public final static String ISO8859_1 = "ISO-8859-1";
		public final static String ISO8859_15 = "ISO-8859-15";
		
		/**
		 * Lines are ended with a carriage return and line feed.
		 */
		public static final String SALTO_LINEA = "\r\n";
		
		/**
		 * ExtensionUtils classifies plain text containing this marker and starting with "1.0",
		 * "2.0" or "3.0" as ".tcn". The combined constant below is "#$" followed by "\r\n".
		 */
		public static final String FIN_LINEA = "#$";
		public static final String FIN_LINEA_CON_SALTO =  FIN_LINEA + SALTO_LINEA ;	
		
		public final static String TIPO_ALMACEN_SGIFE_INCONDICIONAL = "TODOS";
		
		// Constantes con las versiones del almacén vxAdes
		public final static String VERSION_FIRMA_122 = "1.2.2";
		/**
		 * The three version groups share suffixes: for example, 1.4.1 corresponds by name to
		 * database code "3" and SGIFE value "X141".
		 */
		public final static String VERSION_FIRMA_132 = "1.3.2";
		public final static String VERSION_FIRMA_141 = "1.4.1";
		public final static String VERSION_FIRMA_P111 = "P1.1.1";
		public final static String VERSION_FIRMA_C181 = "C1.8.1";
		
		// Constantes con las versiones del almacén vxAdes para guardar en BBDD
		public final static String VERSION_FIRMA_122_BBDD = "1";
		/**
		 * The database codes are not in list order: C1.8.1 is stored as "8" and P1.1.1 as "9",
		 * although P1.1.1 is listed first among the version strings.
		 */
		public final static String VERSION_FIRMA_132_BBDD = "2";
		public final static String VERSION_FIRMA_141_BBDD = "3";
		public final static String VERSION_FIRMA_C181_BBDD = "8";
		public final static String VERSION_FIRMA_P111_BBDD = "9";
		
		// Constantes con los valores de version de firma para SGIFE
		public final static String VERSION_FIRMA_122_VALORSGIFE = "X122";
		/**
		 * SGIFE values put an "X" before the digits of the 1.x versions and keep the letter prefix
		 * for the P and C versions.
		 */
		public final static String VERSION_FIRMA_132_VALORSGIFE = "X132";
		public final static String VERSION_FIRMA_141_VALORSGIFE = "X141";
		public final static String VERSION_FIRMA_P111_VALORSGIFE = "P111";
		public final static String VERSION_FIRMA_C181_VALORSGIFE = "C181";
	
}
