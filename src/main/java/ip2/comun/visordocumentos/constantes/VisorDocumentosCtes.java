package ip2.comun.visordocumentos.constantes;

/**
 * Constantes utilizadas por el visor de documentos.
 * 
 */
public class VisorDocumentosCtes {
	/**
	 * Constructor de la clase. privado para que no se pueda instanciar.
	 */
	private VisorDocumentosCtes() {
	}

	/**
	 * Clave del DNI de firma.
	 */
	public static final String C_USU_DNI = "DNI_FIRMA";

	/**
	 * Clave del indicador de todos los certificados.
	 */
	public static final String C_USU_TODOS_CERTS= "TODOS_CERTIFICADOS";

	/**
	 * Cadena para el texto por defecto de la información de firma.
	 */
	public static final String C_TXT_DEFECTO_FIRMA = "TXT_DEFECTO_INFO_FIRMA"; 
	 
	/**
	 * Cadena de referencia para el texto por defecto que prepara el visor para las acciones realizadas
	 * en la interfaz gráfica.
	 */
	public final static String C_TXT_DEFECTO_ACCION = "TXT_DEFECTO_ACCION";
	
	/**
	 * Cadena de referencia para el texto por defecto de identificación.
	 */
	public final static String C_TXT_DEFECTO_IDENTIFICACION = "TXT_DEFECTO_IDENTIFICACION";

	/**
	 * Nombre de la cadena con los textos que detallan las firmas que se han hecho.
	 */
	public final static String C_TXT_INFO_FIRMA= "TXTS_INFO_FIRMA";

	/** CODERRORCERT - Valor del código de error del certificado almacenado para
	 * ser recuperado el al abrir/volver a la aplicación. */
	public final static String C_CODERRORCERT_CACHE = "CODCERTIFICADO";
	
	/** IDCERTIFICADO - Valor del id otorgado por la plataforma que la identifica
	 * y que es interpretado por la aplicación. */
	public final static String C_IDCERT_CACHE = "IDCERTIFICADO";
	
	/** CERTIFICADO (en base64) - Valor del certificado almacenado para ser
	 * recuperado el al abrir/volver a la aplicación. */
	public final static String C_CERTB64_CACHE = "CERTIFICADO";
	
	/** <ROL_ACCION> - Valor de la acción otorgado por la plataforma que la identifica
	 * y que es interpretado por la aplicación. */
	public final static String C_ROL_ACCION = "IDROLACCION";
	
	/** Cadena con los acciones de las firmas que se recuperan el al abrir/volver a la aplicación. */
	public final static String C_TXTS_ACCIONES= "TXTS_ACCIONES";
	
	/** Cadena con los cargos de las firmas que se recuperan el al abrir/volver a la aplicación. */
	public final static String C_TXTS_CARGOS= "TXTS_CARGOS";
	
	/** Cadena con las unidades de las firmas que se recuperan el al abrir/volver a la aplicación. */
	public final static String C_TXTS_UNIDADES= "TXTS_UNIDADES";
	
	/** Cadena con las organizaciones de las firmas que se recuperan el al abrir/volver a la aplicación. */
	public final static String C_TXTS_ORGANIZACIONES= "TXTS_ORGANIZACIONES";
	
	/** Cadena para el identificador del navegador/certificado. */
	public final static String C_NAVEGADOR_CERTIFICADO = "NAVEGADORCERTIFICADO";

	/** Cadena para sacar el id del xades de la lista de ficheros
	 * enviada desde Registro. */
	public final static String C_ID_VXADES = "IDVXADES";
	
	/** Cadena para sacar el des del xades de la lista de ficheros
	 * enviada desde Registro. */
	public final static String C_DES_VXADES = "DESVXADES";
	
	/** Claves de los arrays de documentos y de sus versiones. */
	public final static String C_VIS_ARRAYDOCS = "ARRAYDOCS";
	/**
	 * This is the key for the document versions array, paired with C_VIS_ARRAYDOCS above. The two
	 * values must stay different so that storing one array under its key never replaces the other.
	 */
	public final static String C_VIS_ARRAYDOCS_VERS = "ARRAYDOCSVERS";

}
