/*
 * Shared constants for exception management. They cover message property key parts, general
 * parameter names, default exception codes, the XML tag and attribute names read by
 * ManejadorXMLConfigExcepcion, the lifetime of the cached configuration, and the keys for
 * additional data and request attributes.
 */
package ip2.comun.excepciones.negocio.utilidades;

public class Constantes {
    /**
     * The main-text and alternative-text prefixes hold the same string; only their suffixes
     * differ.
     */
    public static final String PREFIJO_PPAL_TXT_EXCEPCION_FICH_PROP="mensajeExcepcion.";

    public static final String POSFIJO_TXT_PPAL_EXCEPCION_FICH_PROP=".textoPrincipal";

    public static final String PREFIJO_TXT_ALT_EXCEPCION_FICH_PROP="mensajeExcepcion.";
    
    public static final String POSFIJO_TXT_ALT_EXCEPCION_FICH_PROP=".textoAlternativo";

    /**
     * These names are keys looked up in the general parameters map that the XML handler fills from
     * nombre/valor pairs.
     */
    public static final String PARAM_GRAL_CONFIG_ERRORESJSP = "JSPErrores";

    public static final String PARAM_GRAL_CONFIG_MOSTRAR_CLAVE_EXCEPCION_AL_USUARIO = "MostrarClaveExcepcionAlUsuario";

    public static final String TIPO_EXCEPCION_POR_DEFECTO = "Tipo_Excepcion_por_defecto";
    
    public static final String CODIGO_POR_DEFECTO = "FRACC.GEX.TEC.990";

    public static final String CODIGO_PARA_ERROR = "FRACC.GEX.TEC.991";

    public static final String CODIGO_PARA_EXCEPTION = "FRACC.GEX.TEC.992";

    public static final String CODIGO_PROBLEMA_EN_GESTION_EXCEPCIONES = "FRACC.GEX.TEC.993";
    
    
    /**
     * ManejadorXMLConfigExcepcion compares all ETI_ names case-insensitively against SAX local
     * names. This tag and ETI_PARAMETROS_GENERALES, ETI_EXCEPCIONES and ETI_TRATAMIENTOS are
     * containers, which the handler skips without reading their attributes.
     */
    public static final String ETI_DOCUMENTO = "gestionexcepciones";

    public static final String ETI_PARAMETROS_GENERALES = "parametros-generales";
    
    public static final String ETI_PARAM = "param";

    /**
     * nombre and valor are child elements of param whose trimmed text fills the key and value
     * slots of the pair.
     */
    public static final String ETI_NOMBRE_PARAM = "nombre";

    public static final String ETI_VALOR_PARAM = "valor";

    public static final String ETI_EXCEPCIONES = "excepciones";

    public static final String ETI_EXCEPCION = "excepcion";

    public static final String ETI_TRATAMIENTOS = "tratamientos";

    public static final String ETI_TRATAMIENTO = "tratamiento";

    /**
     * Opening this tag starts a new exception configuration, and its text becomes that
     * configuration's exception type.
     */
    public static final String ETI_TIPO_EXCEPCION = "tipo-excepcion";

    public static final String ETI_TRATAMIENTO_ADICIONAL = "tratamientoAdicional";
    
    public static final String ETI_REDIRECCION = "redireccion";

    /**
     * TratamientoAuditoriaEnBD uses this value as its treatment name when it looks up its
     * per-exception configuration.
     */
    public static final String ETI_AUDITORIABD = "auditoriaEnBD";
    
    public static final String ETI_NOTIFICACION_CORREO = "envioEmail"; 
    
    public static final String ETI_TRATAMIENTO_TRAZA = "traza";
    
    /**
     * This is the same string as ETI_NOMBRE_PARAM, but here it is read as an attribute of a
     * tratamiento tag rather than as an element.
     */
    public static final String ATR_NOMBRE_TRATAMIENTO = "nombre";
    
    public static final String ATR_CLASE = "clase";
    
    public static final String VAL_ETI_TRAT_ACTIVADO = "activado";
    
    public static final String ATR_URL_REDIRECCION = "url";
    
    public static final String ATR_EJECUTAR_TRATAMIENTO = "ejecutar";
    

    /**
     * The value is added with Calendar.HOUR, so a reader created at 09:00 expires at 09:00 the
     * next day.
     */
    public static final int HORAS_VIDA_LECTORXML_CONFIG_EXCEPCIONES = 24;
    
    
    public static final String DATADI_INFOADICIONAL = "EST_GES_INFO_ADICIONAL";
    
    /**
     * TratamientoAuditoriaEnBD reads this key from an ExcepcionIP2's additional data and casts the
     * value to Long.
     */
    public static final String DATADI_IDUSUARIO = "EST_GES_ID_USUARIO";
    
    public static final String DATADI_LOGIN_USUARIO = "EST_GES_LOGIN_USUARIO";

    public static final String DATADI_IDAPLICACION = "EST_GES_ID_APLICACION";
    
    public static final String DATADI_TOKEN = "EST_GES_TOKEN";

    public static final String DATADI_USUARIO = "EST_GES_USUARIO";
    
    public static final String DATADI_LISTA_EXCEPCIONES_EN_FILTROS = "EST_GES_LISTA_EXCEPCIONES_EN_FILTROS";
    
    public static final String ATRIB_REQUEST_NUM_EXCEPCIONES_EN_FILTROS = "FRACC_ATRIB_REQUEST_NUM_EXCEPCIONES_EN_FILTROS";

    public static final String ATRIB_REQUEST_LISTA_EXCEPCIONES_EN_FILTROS = "FRACC_ATRIB_REQUEST_LISTA_EXCEPCIONES_EN_FILTROS";

    public static final String ATRIB_REQUEST_EXCEPCION_DE_SESION = "FRACC_ATRIB_REQUEST_EXCEPCION_DE_SESION";
     
    public static final String ATRIB_REQUEST_EXCEPCION_DE_SEGURIDAD = "FRACC_ATRIB_REQUEST_EXCEPCION_DE_SEGURIDAD";
    
    public static final String ATRIB_REQUEST_EXCEPCION_APLICACION_DESACTIVADA = "FRACC_ATRIB_REQUEST_EXCEPCION_APLICACION_DESACTIVADA";
    
    /**
     * The private constructor prevents instances; the class only holds constants.
     */
    private Constantes() {}

}
