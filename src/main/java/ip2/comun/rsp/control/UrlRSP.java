package ip2.comun.rsp.control;

import ip2.comun.consultas.control.utilidades.UrlComponenteConsulta;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.util.List;

/**
 * Clase a usar para la generación de URLs de llamada para el Listado + 
 * Salida + Pasarela (RSP).<br/>
 * Contiene herramientas útiles para facilitar el especificar un RSP sobre
 * una tabla/s, superestructura, etc.
 */
public class UrlRSP extends UrlComponenteConsulta
{  
  
  /**
   * Indica que la clase consultor (si existe) debe estar relacionada con la 
   * superestructura. Literal de URU: CONSULTOR.
   */
  public static final String CLASE_CONSULTOR = "CONSULTOR";
  
  /**
   * Operación de acción a la que llamar en el caso de existir el botón de detalle.
   * Literal de URU: DETALLEACC
   */
  public static final String ACCION_OPERACION_DETALLE = "DETALLEACC";

  
  /**
   * Literal a mostrar en el botón de detalle.
   * Literal de URU: DETALLEBT
   */
  public static final String LITERAL_BOTON_DETALLE = "DETALLEBT";
  
  /**
   * Indicador para detallar (botón seleccionado) con nuevo visor. Ponemos un 1 
   * si queremos visor nuevo o dejamos sin poner nada para que lo abra sobre el
   * mismo navegador.
   * Literal de URU: DETALLENV
   */
  public static final String INDICADOR_APERTURA_VENTANA_DETALLE = "DETALLENV";
  
  /**
   * Estado de acción a la que llamar para el caso de existir el botón de detalle. 
   * Literal de URU: DETALLEST
   */
  public static final String ESTADO_OPERACION_DETALLE = "DETALLEST";
  
  /**
   * Filtro a aplicar basado en la sintaxis de URU.
   * Literal de URU: FILTRO
   */
  private static final String PARAMETRO_FILTRO = "FILTRO";
  
  /**
   * Filtro adicional a aplicar basado en la sintaxis de URU, igual que PARAMETRO_FILTRO.
   * Literal de URU: FILTRO2
   */
  private static final String PARAMETRO_FILTRO2 = "FILTRO2";
  
  /**
   * Permite aplicar un filtro adicional definido por el usuario basándose en un catálogo de una aplicación.
   * Literal de URU: FILTROCAT
   */
  private static final String PARAMETRO_FILTROCAT = "FILTROCAT";

  /**
   * Filtro avanzado para aplicar sentencias SQL nativas en el filtro.
   * Literal de URU: FILTROSQL
   */
  private static final String PARAMETRO_FILTROSQL = "FILTROSQL";
  
  /**
   * Botones de la parte superior MBT, en este caso Buscar.
   * Literal de URU: MBTBUSCAR
   */
  private static final String PARAMETRO_MBTBUSCAR = "MBTBUSCAR";
  
  /**
   * Botones de la parte superior MBT, en este caso Disposición de Informes.
   * Literal de URU: MBTDISINF
   */
  private static final String PARAMETRO_MBTDISINF = "MBTDISINF";
  
  /**
   * Botones de la parte superior MBT, en este caso Exportar.
   * Literal de URU: MBTEXP
   */
  private static final String PARAMETRO_MBTEXP = "MBTEXP";
  
  /**
   * Indicador para mostrar en la salida las denominaciones de los identificadores.
   * Literal de URU: MDEN
   */
  private static final String PARAMETRO_MDEN = "MDEN";
  
  /**
   * Indicador principal de ínicio para el parseo de parametros. El valor por defecto 
   * es cero, pero podemos especificar alguna ficha de la tabla en la que empezar a buscar 
   * si necesitamos empezar en alguna del medio de la lista.
   * Literal de URU: MINICIO
   */
  private static final String PARAMETRO_MINICIO = "MINICIO";
  
  /**
   * Número de registros por página. A partir de esto se configura cuantos
   * registros deben aparecer por hoja en el caso de las salidas vista 
   * y cuantos registros deben admitirse para una acción de formato mantenimiento.
   * Literal de URU: NUM
   */
  private static final String PARAMETRO_NUM = "NUM";
  
  /**
   * Indica el campo sobre el que ordenar. Se puede poner +campo para ascendente
   * o -campo para descendente. Si no ponemos nada se ordena por el identificador.
   * Literal de URU: ORDEN
   */
  private static final String PARAMETRO_ORDEN = "ORDEN";
  
  /**
   * Parametros http a pasar para implementar el patrón pasarela. El formato es el
   * siguiente: mediante la etiqueta #col:ROWID# se obtendría el valor de una 
   * columna/celda de la misma fila, en concreto, su identificador ROWID.
   * Este caso es frecuente porque se use como parámetro al pasar a un mantenimiento.
   * Literal de URU: OTROS
   */
  public static final String PASARELA_PARAMETROS_HTTP = "OTROS";
  
  /**
   * PARAMETRO_SALIDA separada por comas, bien con * para todos o con una lista: salida=*,-CAMPO.<br/>
   * Se tendrá en cuenta el signo que se ponga delante. "+" sumar, "-" quitar.
   * Literal de URU: SALIDA
   */
  private static final String PARAMETRO_SALIDA = "SALIDA";
  
  /**
   * Permite indicar los campos que deben obtenerse de la base de datos pero 
   * no deben mostrarse en la salida
   * Literal de URU: SALIDA_OCULTA
   */
  private static final String PARAMETRO_SALIDA_OCULTA = "SALIDA_OCULTA";
  
  /**
   * Indica el contexto al que están asociados los datos del listado. (SuperEst; Super).
   * Literal de URU: SUPER
   */
  public static final String IDENTIFICADOR_SUPERESTRUCTURA = "SUPER";
  
  /**
   * Texto a mostrar en la cabecera.
   * Literal de URU: TEXTO_INF
   */
  public static final String LITERAL_A_MOSTRAR_EN_CABECERA = "TEXTO_INF";
  
  
  /**
   * Código de la acción o URU por la que se recibe.
   */
  private static final String ACCION_RSP = "RSP";
  
  /**
   * Estado de operación relativo a la acción anterior.
   */
  private static final int ESTADO_RSP = 0;
  
  
  /**
   * Crea una URL de pasarela con la tabla.
   * @param tabla Tabla/vista para la que se quieren obtener datos
   */ 
  public UrlRSP(String tabla)
  {
    super(ACCION_RSP,ESTADO_RSP);
    DevHelper.comprobarArgumentosNulos(new String[]{"tabla"}, new Object[]{tabla},"new UrlFiltrador()");
    setTabla(tabla);
  }

  /**
   * Crea una URL de pasarela con las tablas.
   * @param tablas Tablas/vistas para las que se quieren obtener datos
   */ 
  public UrlRSP(String[] tablas)
  {
    super(ACCION_RSP,ESTADO_RSP);
    DevHelper.comprobarArgumentosNulos(new String[]{"tablas"}, new Object[]{tablas},"new UrlFiltrador()");
    setTablas(tablas);
  }
  
  /**
   * Crea una URL de pasarela con las tablas.
   * @param tablas Lista que contiene las tablas para las que se quieren obtener datos
   */  
  public UrlRSP(List<String> tablas)
  { 
    super(ACCION_RSP,ESTADO_RSP);
    DevHelper.comprobarArgumentosNulos(new String[]{"tablas"}, new Object[]{tablas},"new UrlFiltrador()");
    setTablas(tablas);
  }
 
}
