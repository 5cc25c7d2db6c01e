/*
 * Holds the shared constants of the extraction process: names for the asynchronous process, the
 * scheduler task and trigger prefixes and the JMS topic, the extraction state codes, the request
 * action codes, short request parameter keys, request attribute names, the listing limit and
 * byte-size units. Every member is public static final and set by a constant expression, so Java
 * inlines the values into callers, and those callers must be recompiled when a value changes.
 */
package ip2.comun.extracciones.negocio.utilidades;

// * Clase de definicion de constantes del proceso de extracciones
public class Constantes {

	// * Constantes generales
	public final static String NOMBRE_PROCESO_ASINCRONO_EXTRACCIONES = "Extracciones";
	public final static String CLASE_SERIALIZADORA_EXTRACCIONES = "ip2.comun.extracciones.accesobd.ExtraccionesAccesoBD";
	public final static String NOMBRE_EXTRACCION_EN_DATOS_TAREA = "Extraccion";
	public final static String NOMBRE_TOPIC_JMS = "EnviosExtracciones";
	/**
	 * The trailing hyphen is part of the value, so any suffix appended to this prefix follows the
	 * hyphen.
	 */
	public final static String NOMBRE_TAREA_PLANIFICADOR = "TAREA_EXTRACCION-";
	public final static String NOMBRE_DISPARADOR_PLANIFICADOR = "DISPARADOR_EXTRACCION-";
	public final static int	NUMERO_MAXIMO_EXTRACCIONES_PARALELO = 10;

	// * Estados de una extraccion
	public final static String EXTRACCION_ESTADO_NOIDENT = "";
	/**
	 * State codes are one-letter strings, so they must be compared with equals and must stay
	 * distinct from each other.
	 */
	public final static String EXTRACCION_ESTADO_PLANIFICADA = "P";
	public final static String EXTRACCION_ESTADO_SOLICITADA = "S";
	public final static String EXTRACCION_ESTADO_INICIADA = "I";
	public final static String EXTRACCION_ESTADO_FINALIZADA = "F";

	// * Acciones (request) sobre el estado
	public final static int ACCION_ESTADO_MOSTRAR_LISTADO = 0;
	/**
	 * Action codes run from 0 to 6 without gaps, and any new action needs a value not already
	 * taken.
	 */
	public final static int ACCION_ESTADO_MOSTRAR_DOCUMENTO = 1;
	public final static int ACCION_ESTADO_BORRAR_EXTRACCION = 2;
	public final static int ACCION_ESTADO_DETALLE_EXTRACCION = 3;
	public final static int ACCION_ESTADO_MOSTRAR_LISTADO_USUARIO = 4;
	public final static int ACCION_ESTADO_ACTUALIZAR_LISTADO = 5;
	public final static int ACCION_ESTADO_ACTUALIZAR_LISTADO_USUARIO = 6;

	// * Parametros (request)
	public final static String PARAM_REQUEST_ADMIN = "ADM";
	/**
	 * Parameter keys are short codes read from the request, kept separate from the longer
	 * attribute names below.
	 */
	public final static String PARAM_REQUEST_TIPO = "TP";
	public final static String PARAM_REQUEST_ESTADO = "ST";
	public final static String PARAM_REQUEST_LIMITE_MB = "LM";
	public final static String PARAM_REQUEST_ID = "ID";

	// * Atributos (request)
	public final static String ATT_REQUEST_ADMIN = "admin";
	/**
	 * Attribute names are the keys under which values are stored as request attributes.
	 */
	public final static String ATT_REQUEST_LISTADO = "listadoExtracciones";
	public final static String ATT_REQUEST_TAM_LISTADO = "tamanoListadoExtracciones";
	public final static String ATT_REQUEST_MAX_REGISTROS_LISTADO = "maxRegistrosListado";
	public final static String ATT_REQUEST_LIMITE_MB = "limiteMB";
	public final static String ATT_REQUEST_TIPO = "tipoExtraccion";
	public final static String ATT_REQUEST_ESTADO = "estado";
	public final static String ATT_REQUEST_ESTADO_ACTUALIZAR = "estadoAActualizar";
	public final static String ATT_REQUEST_EXTRACCION = "extraccion";

	// * Longitud maxima listado
	public final static int MAX_REGISTROS_LISTADO = 100;

	// * Unidades de tamanio
	public final static long	KB = 1024;
	/**
	 * MB is 1,048,576 and GB is 1,073,741,824; declaring them long keeps arithmetic with them in
	 * 64 bits, and VOExtraccion uses them as size thresholds.
	 */
	public final static long	MB = (1024*KB);
	public final static long	GB = (1024*MB);
}
