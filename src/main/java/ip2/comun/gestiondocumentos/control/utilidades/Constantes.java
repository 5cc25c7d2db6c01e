/*
 * Shared names for document management: the default table, the state numbers that
 * GestionDocumentosAccion.ejecutar switches on, the request parameter names it reads and the bean
 * field names it writes for the view.
 */
package ip2.comun.gestiondocumentos.control.utilidades;

public interface Constantes {
    /**
     * Used only when the request brings an empty TABLAGESDOC and the TABLA_DOCUMENTOS
     * configuration parameter is null.
     */
    public static final String TABLA_POR_DEFECTO = "TBDOCUMENTOS";

    // Constantes de estados
    public static final int E_MOSTRAR_PANTALLA_INICIO = 0;
    /**
     * In this state any OP other than OPERACION_ALTA makes the action parse ID and load the
     * document info; a non-numeric ID raises FRACC.DOC.FUN.003.
     */
    public static final int E_MOSTRAR_PANTALLA_AMC_DOCUMENTO = 1;
    public static final int E_MOSTRAR_CONTENIDO_DOCUMENTO = 2;
    public static final int E_BUSCAR_DOCUMENTOS = 3;
    public static final int E_ELIMINAR_DOCUMENTOS = 4;
    /**
     * States 5 and 6 share one branch that parses a multipart body, so TITULO, FORMATO, CONTENIDO
     * and ID are read from that parser, not from the plain request.
     */
    public static final int E_INSERTAR_DOCUMENTO = 5;
    public static final int E_ACTUALIZAR_DOCUMENTO = 6;
    public static final int E_SINCRONIZAR_INDICE = 7;

    // Constantes con los nombres de los par&aacute;metros del request
    public static final String PARAM_REQUEST_ID_DOC = "ID";
    public static final String PARAM_REQUEST_TITULO_DOC = "TITULO";
    public static final String PARAM_REQUEST_FORMATO_DOC = "FORMATO";
    public static final String PARAM_REQUEST_FECHA_DOC = "FECHA";
    public static final String PARAM_REQUEST_FECHA_INICIO_DOC = "FECHAI";
    public static final String PARAM_REQUEST_FECHA_FIN_DOC = "FECHAF";
    public static final String PARAM_REQUEST_CONTENIDO_DOC = "CONTENIDO";
    /**
     * A missing or non-numeric value leaves the limit at -1; with RESULTADOS=50 and exactly 50
     * hits, the bean gets TRUNCADA set to "50".
     */
    public static final String PARAM_REQUEST_MAX_RESULTADOS = "RESULTADOS";
    public static final String PARAM_REQUEST_OPERACION_AMC = "OP";
    public static final String PARAM_REQUEST_MODO = "MODO";
    public static final String PARAM_REQUEST_USUADMIN = "UA";
    public static final String PARAM_REQUEST_TABLA_UTILIZADA = "TABLAGESDOC";

    // Operaciones para dar de alta o actualizar informaci&oacute;n del documento
    public static final String OPERACION_ALTA = "A";
    public static final String OPERACION_CONSULTA = "C";
    public static final String OPERACION_MODIFICACION = "M";

    // Modo desde el que se entra
    public static final String MODO_CONSULTA = "C";
    
    // Constantes que se almacenar&aacute;n en el bean cuando salga del Servlet
    public static final String PARAM_BEAN_LISTA_DOCUMENTOS = "LISTA_DOCS";
    public static final String PARAM_BEAN_LISTA_FORMATOS = "LISTA_FORMATOS";
    public static final String PARAM_BEAN_LISTA_TRUNCADA = "TRUNCADA";
    public static final String PARAM_BEAN_OPERACION_AMC = "OP";
    public static final String PARAM_BEAN_MODO = "MODO";
    public static final String PARAM_BEAN_INFO_DOCUMENTO = "INFO_DOC";
    public static final String PARAM_BEAN_USU_ADMINISTRADOR = "USU_ADMIN";
    public static final String PARAM_BEAN_TABLA_UTILIZADA = "TABLA_USADA_EN_GES_DOC";
}
