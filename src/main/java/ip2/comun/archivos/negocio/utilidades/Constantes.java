package ip2.comun.archivos.negocio.utilidades;

/**
 * Clase que recoge las constantes que utiliza la funcionalidad.
 */
public class Constantes {

    /**
     * Constante que indica el identificador del tipo de acción para obtener la lista de
     * ficheros y directorios del servidor.
     */
    public static final String ACCION_LISTAARCHIVOS = "LISARCH";

    /**
     * Constante que indica el valor que se pondrá en el bean de la clase TOArchivo si el
     * archivo es un directorio.
     */
    public static final String TIPO_ARCHIVO_DIRECTORIO = "D";

    /**
     * Constante que indica el valor que se pondrá en el bean de la clase TOArchivo si el
     * archivo es un fichero.
     */
    public static final String TIPO_ARCHIVO_FICHERO = "F";

    /**
     * Constante que indica el identificador de parámetro que se utiliza en el JSP
     * para indicar el nombre de un directorio sobre el que se realizará la búsqueda.
     */
    public static final String PARAM_REQUEST_DIRECTORIO = "DIRECTORIO";

    /**
     * Constante que indica el identificador de parámetro que se utiliza en el JSP. Se
     * utilizará para pasar la expresión de la búsqueda a realizar.
     */
    public static final String PARAM_REQUEST_EXPRESION_BUSQUEDA =
        "EXPRESION_BUSQUEDA";


    /**
     * Constante que indica el identificador de parámetro que se utiliza en el JSP. Se
     * utilizará para indicar el número máximo de ficheros mostrados.
     */
    public static final String PARAM_REQUEST_NUM_MAX_FICHEROS =
        "NUM_MAX_FICHEROS";

    /**
     * Constante que indica el identificador de parámetro que se utiliza en el JSP. Se
     * utilizará para indicar si se muestra la ruta completa de los ficheros.
     */
    public static final String PARAM_REQUEST_MOSTRAR_RUTA_COMPLETA =
        "MOSTRAR_RUTA_COMPLETA";
    /**
     * Constante que indica el identificador de parámetro que se utiliza en el JSP. Se
     * utilizará para pedir la descarga de un fichero.
     */
    public static final String PARAM_REQUEST_FICHERO_DESCARGA =
        "FICHERO_DESCARGA";


    /**
     * Constante que indica el identificador de parámetro que se utiliza en el JSP. Se
     * utilizará para pasar el nombre con el que se desea descargar.
     */
    public static final String PARAM_REQUEST_NOMBRE_DESCARGA =
        "NOMBRE_DESCARGA";

    /**
     * Constante que indica el número máximo de ficheros que mostrará el listado.
     */
    public static final int MAX_NUM_FICHEROS_MOSTRADOS = 500;

    /**
     * Constante que indica cuál será la ruta inicial de trabajo si no la
     * recuperamos de la configuración.
     */
    public static final String RUTA_POR_DEFECTO = ".";

    /**
     * Constructor.
     */
    private Constantes() {
        // The private constructor keeps this holder of constants from being instantiated, so
        // members are only reached statically. The tag uses several of them:
        // MAX_NUM_FICHEROS_MOSTRADOS (500) is the default limit and RUTA_POR_DEFECTO (".") the
        // default search path. The two PARAM_REQUEST_ names for the download become query
        // parameter names in the URL the tag builds, so renaming either changes that URL.
        super();
    }

}
