/*
 * Names shared by the filter screens: request parameter keys, request attribute keys, a default
 * consultor class, action codes and help page paths. As an interface that extends the common
 * constants interface, it lets implementers and static references reach both sets.
 * FiltroSeleccionarAccion reads request parameters under these keys. TagFiltroSeleccionar builds a
 * FIPS URL with ACCION_FIPS and the selector key, but writes the other parameter names as string
 * literals that must keep matching these values.
 */
package ip2.comun.filtros.utilidades;

/**
 * Extensión de {@link ip2.comun.estructuras.utilidades.IConstantes} con constantes de FIPS
 *
 *
 */
public interface IConstantes extends ip2.comun.estructuras.utilidades.IConstantes {


    /**
     * Initial state: FiltroSeleccionarAccion handles only this value and throws for any other.
     * TagFiltroSeleccionar hard-codes ESTADO=0 and UrlFIPS keeps its own 0, so changing this value
     * would not change them.
     */
    public final static int E_INICIO = 0;
    
    public final static String PARAM_REQUEST_INDICADOR_APILACION_NAVEGACION = "INDICADOR_APILACION_NAVEGACION";

    /**
     * Request number. The tag sends it only when it is set, treating -1 as unset, and reuses it in
     * the button name.
     */
    public final static String PARAM_REQUEST_NUM_PETICION = "NUM";

    public final static String PARAM_REQUEST_TABLA = "TABLA";

    public final static String PARAM_REQUEST_SUPERESTRUCTURA = "SUPER";

    public final static String PARAM_REQUEST_CONSULTOR = "CONSULTOR";

    /**
     * The tag URL-encodes FILTRO, FILTRO2, FILTROSQL, FILTRO_NOVISIB, OTROS, AYUDA and TEXTO_INF,
     * and appends every other parameter as given.
     */
    public final static String PARAM_REQUEST_FILTRO = "FILTRO";
    
    public final static String PARAM_REQUEST_FILTRO_OCULTO = "FILTRO2";

    public final static String PARAM_REQUEST_FILTRO_SQL = "FILTROSQL";
    
    public final static String PARAM_REQUEST_FILTRO_DFT = "FILTRO_DFT";
    
    public final static String PARAM_REQUEST_FILTRO_DFT_ACTIVO = "FILTRO_DFT_ACTIVO";
    
    public final static String PARAM_REQUEST_FILTRO_NOVISIB = "FILTRO_NOVISIB";

    public final static String PARAM_REQUEST_FILTRO_CATALOGO = "FILTROCAT";

    public final static String PARAM_REQUEST_ORDEN = "ORDEN";

    public final static String PARAM_REQUEST_SALIDA = "SALIDA";
    
    public static final String PARAM_REQUEST_CAMPOS_Y_TOTALIZACIONES_EXPORTACION = "CAMPOS_Y_TOTALIZACIONES";

    public final static String PARAM_REQUEST_MOSTRAR_BLOQUE_CATALOGO = "MCAT";

    public final static String PARAM_REQUEST_MOSTRAR_BLOQUE_CATALOGO_APLICACION = "MCATAPLI";

    public final static String PARAM_REQUEST_MOSTRAR_BLOQUE_SELECCION_FILTRO = "MSELFILTRO";

    public final static String PARAM_REQUEST_MOSTRAR_BLOQUE_SALIDA = "MSALIDA";

    public final static String PARAM_REQUEST_MOSTRAR_BLOQUE_ORDEN = "MORDEN";

    /**
     * Read with a default of "0" and turned into a boolean by Booleano.desformatearBoolean before
     * it reaches the business layer.
     */
    public final static String PARAM_REQUEST_RELLENAR_FILTRO_DEFECTO = "MFILTRODEF";

    public final static String PARAM_REQUEST_NUMERO_FILAS_FILTRO = "NUMFILASFILTRO";

    public final static String PARAM_REQUEST_ORDEN_OBLIGATORIO = "ORDEN_OBLIG";

    public final static String PARAM_REQUEST_SALIDA_OBLIGATORIA = "SALIDA_OBLIG";

    public final static String PARAM_REQUEST_FILTRO_OBLIGATORIO = "FILTRO_OBLIG";

    public final static String PARAM_REQUEST_MOSTRAR_BOTON_CONSULTAR = "BTN_CONS";

    public final static String PARAM_REQUEST_BOTON_CONSULTAR_LITERAL = "BTN_CONS_LIT";
    
    public final static String PARAM_REQUEST_MOSTRAR_BOTON_CONTAR = "BTN_CONTAR";

    public final static String PARAM_REQUEST_BOTON_CONTAR_LITERAL = "BTN_CONTAR_LIT";

    public final static String PARAM_REQUEST_BOTON_CONSULTAR_ACCION = "BTN_CONS_SIGACCION";

    public final static String PARAM_REQUEST_BOTON_CONSULTAR_ESTADO = "BTN_CONS_SIGESTADO";

    public final static String PARAM_REQUEST_MOSTRAR_BOTON_EXPORTADOR = "BTN_EXP";

    public final static String PARAM_REQUEST_BOTON_EXPORTADOR_LITERAL = "BTN_EXP_LIT";

    public final static String PARAM_REQUEST_BOTON_EXPORTADOR_ACCION = "BTN_EXP_SIGACCION";

    public final static String PARAM_REQUEST_BOTON_EXPORTADOR_ESTADO = "BTN_EXP_SIGESTADO";

    public final static String PARAM_REQUEST_BOTON_DISENIAR_INFORME_LITERAL = "BTN_DIS_INF_LIT";

    public final static String PARAM_REQUEST_BOTON_DISENIAR_INFORME_ACCION = "BTN_DIS_INF_SIGACCION";

    public final static String PARAM_REQUEST_BOTON_DISENIAR_INFORME_ESTADO = "BTN_DIS_INF_SIGESTADO";

    public final static String PARAM_REQUEST_MOSTRAR_BOTON_DISENIAR_INFORME = "BTN_DIS_INF";

    public final static String PARAM_REQUEST_MOSTRAR_BOTON_INICIO = "MINICIO";

    public final static String PARAM_REQUEST_OTROS = "OTROS";

    public final static String PARAM_REQUEST_SELECCION = "SELEC";
    
    /**
     * The tag sends "1" when its attribute is null, empty or "1", and "N" for any other value.
     */
    public final static String PARAM_REQUEST_TIPO_SELECTOR = "TIPOSELECTOR";

    public final static String PARAM_REQUEST_AYUDA = "AYUDA";

    public final static String PARAM_REQUEST_TEXTO_INFORMATIVO = "TEXTO_INF";
    
    /**
     * FiltroSeleccionarAccion stores the filled VODatosFiltro under this request attribute.
     */
    public final static String ATTRIBUTE_DATOS_FILTRO = "datosFiltro";

    public final static String ATTRIBUTE_DATOS_CATALOGO = "datosCatalogo";

    /**
     * Fully qualified class name, the form that Utilidades.obtenerConsultor loads through the
     * context class loader and casts to ConsultorGenerico.
     */
    public static final String CONSULTOR_POR_DEFECTO = "ip2.comun.consultores.negocio.ConsultorMetaEstructura";

    public static final String ACCION_FPSS = "FPSS";
    /**
     * FiltroSeleccionarAccion also stores this code in the bean field DATOS_PARA_DESAPILAR and
     * passes it to VODatosFiltro.set together with the request.
     */
    public static final String ACCION_FIPS = "FIPS";
    public static final String ACCION_RSP = "RSP";
    public static final String ACCION_SELECTOR1N = "SELECTOR1N";
    public static final String ACCION_EXPORTADOR = "INFORMES-DINAMICOS-FRACC";

    /**
     * Relative page paths; the URL_AYUDA_ constants below are key names, not paths.
     */
    public static final String AYUDA_FPSS = "./Filtros/ayudaEspecFPSS.html";
    public static final String AYUDA_FIPS = "./Filtros/ayudaEspecFIPS.html";

    public static final String URL_AYUDA_FIPS = "URL_AYUDA_FIPS";
    public static final String URL_AYUDA_FPSS = "URL_AYUDA_FPSS";

}
