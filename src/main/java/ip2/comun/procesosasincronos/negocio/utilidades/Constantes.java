package ip2.comun.procesosasincronos.negocio.utilidades;

/**
 * Clase que define las constantes globales frecuentemente utilizadas
 * en las clases de ProcesosAsincronos
 */
public class Constantes
{
  /**
   * Nombre con el que se identifica el proceso asíncrono en los datos de la
   * tarea del planificador
   */
  public static final String NOMBRE_PROCESO_EN_DATOS_TAREA = "ProcesoAsincrono";
  
  /**
   * Constante usada para la generación del nombre de las tareas creadas para
   * la ejecución de la gestión de los procesos asíncronos
   */
  public static final String NOMBRE_TAREA_PLANIFICADOR = "TAREA_PROCESO_ASINCRONO-";
  
  /**
   * Constante usada para la generación del nombre de los disparadores creados
   * para la ejecución de la gestión de los procesos asíncronos
   */
  public static final String NOMBRE_DISPARADOR_PLANIFICADOR = "DISPARADOR_PROCESO_ASINCRONO-";

  
  /**
   * Número máximo por defecto de procesos asíncronos que pueden estar
   * ejecutándose en paralelo al mismo tiempo.
   */
  public static final int CONFIG_NUN_MAX_PROCESOS_EN_PARALELO_POR_DEFECTO = 10;  
  
  /**
   * Identificación del estado inicial del proceso asíncrono.<br/>
   * - NOIDENT. Se utiliza para que cuando obtengamos un registro y su estado
   *   estar vacio nos permita saber que se aun no se ha asignado.
   */
  public static final String PROCESO_ASINCRONO_ESTADO_NOIDENT = "";
  
  /**
   * Identificación del estado de planificado del proceso asíncrono.<br/>
   * Esta letra (P) refleja cuando un proceso asíncrono está planificado para su
   * ejecución en una fecha y hora concretas.
   */
  public static final String PROCESO_ASINCRONO_ESTADO_PLANIFICADO = "P";

  /**
   * Identificación del estado de solicitado del proceso asíncrono.<br/>
   * Esta letra (S) refleja cuando un proceso asíncrono ha sido solicitado para 
   * su ejecución de forma inmediata.
   */
  public static final String PROCESO_ASINCRONO_ESTADO_SOLICITADO = "S";

  /**
   * Identificación del estado de iniciado del proceso asíncrono.<br/>
   * Esta letra (I) refleja cuando un proceso asíncrono se encuentra en la
   * coleta de ejecución para ser ejecutado.
   */
  public static final String PROCESO_ASINCRONO_ESTADO_INICIADO = "I";

  /**
   * Identificación del estado de finalizado del proceso asíncrono.<br/>
   * Esta letra (F) refleja cuando un proceso asíncrono ha finalizado su
   * ejecución, la confirmación del resultado obtenido puede estar en estado
   * de correcto o de erróneo.
   */
  public static final String PROCESO_ASINCRONO_ESTADO_FINALIZADO = "F";

  /**
   * Frecuencia óptima de comprobación del canal de proceso asíncronos 
   * en segundos. Define la cadencia ideal de trabajo del planificador. 
   */
  public static final int CADENCIA_OPTIMA_LECTURA_CANALES = 30;
   
  /**
   * Frecuencia mínima de comprobación del canal de proceso asíncronos 
   * en segundos. Define la cadencia límite de trabajo del planificador. 
   */
  public static final int CADENCIA_MINIMA_LECTURA_CANALES = 10;
   

  /**
   * Constructor por defecto de la clase Constantes.
   */
  private Constantes()
  {
  }
  
}
