package ip2.comun.controlapp.negocio;

/**
 * {@code NombresCTLBean} es un conjunto de identificadores constantes para usar
 * en los datos intercambiados entre las capas de presentación y negocio
 * {@code BeanGenerico}.<br>
 * Reúne los nombres de los campos genéricos que se manipulan en varios puntos
 * de la aplicación.
 */
public interface NombresCTLBean
{
  /**
   * Nombre por defecto del objeto {@code BeanGenerico} insertado en un objeto
   * {@code ServletRequest}.
   */
  public static final String NOMBRE_BEAN_REQUEST = "Bean";
  
  /**
   * Nombre por defecto del campo del bean donde se almacena el estado de los 
   * datos.
   */
  public static final String CONTROLAPP_ESTADO       = "_ESTADO";      
  /**
   * Only the string values reach the bean. Renaming a constant is harmless, but changing its value
   * breaks any code that reads the key by its literal text.
   */
  public static final String CONTROLAPP_ACCION       = "_ACCION";

  // Tabla: Datos del Planificador de Tareas
  public static final String PLANIFICADOR_LISTA_TAREAS     = "LISTA_TAREAS";
  /**
   * The value differs from the constant's name. The stored key is the value as written here.
   */
  public static final String PLANIFICADOR_CLASE_TAREA      = "CLASE_TAREAS";
  public static final String PLANIFICADOR_NOMBRE_TAREA     = "NOMBRE_TAREA";
  public static final String PLANIFICADOR_GRUPO_TAREA      = "GRUPO_TAREA";
  public static final String PLANIFICADOR_LISTA_CALENDARIOS= "LISTA_CALENDARIOS";
  /**
   * The key is stored exactly as spelled in this value, and readers must use the same spelling.
   */
  public static final String PLANIFICADOR_NOMBRE_CALENDARIO= "NOMBRE_CLAENDARIO";
  
  // Tabla: Datos relativos al menú de inicio
  public static final String MENUINICIO_LITERAL_AYUDA              = "LITAYUDA_MENUINICIO";
  public static final String MENUINICIO_URL_AYUDA                  = "URLAYUDA_MENUINICIO";
  public static final String MENUINICIO_ASUNTO_BUZON_SUGERENCIAS   = "ASUNTOBUZON_MENUINICIO";


  
  // Tabla de noticias
  
  public static final String NOTICIAS_TABLA_NOTICIAS                  = "NOTICIAs";
  /**
   * Field ids only need to be unique within one table, because the cell key starts with the table
   * name. TEXTO here does not clash with TEXTO in the message lists.
   */
  public static final String NOTICIAS_CAMPO_ORDEN_TABLA_NOTICIAS      = "ORDEN";
  public static final String NOTICIAS_CAMPO_TEXTO_TABLA_NOTICIAS      = "TEXTO";
  
  // Lista de avisos
  public static final String AVISOS_LISTA_AVISOS            = "MENSAJES";
  /**
   * AVISOS_LISTA_AVISOS has the value "MENSAJES", the same as the two message lists below. In one
   * bean all three are a single list, sharing one counter and the same cells.
   */
  public static final String AVISOS_CAMPO_CODIGO_AVISO      = "CODIGO";
  public static final String AVISOS_CAMPO_TEXTO_AVISO       = "TEXTO";
  public static final String AVISOS_CAMPO_ATRIBUTOS_AVISO   = "ATRIBUTOS";
  
  // Lista de mensajes WEB
  public static final String MENSAJESWEB_LISTA_MENSAJES            = "MENSAJES";
  /**
   * The list name and field ids match the notices list and the system messages list, so they
   * address the same cells.
   */
  public static final String MENSAJESWEB_CAMPO_CODIGO_MENSAJE      = "CODIGO";
  public static final String MENSAJESWEB_CAMPO_TEXTO_MENSAJE       = "TEXTO";
  public static final String MENSAJESWEB_CAMPO_ATRIBUTOS_MENSAJE   = "ATRIBUTOS";
  
  // Lista de mensajes del sistema
  public static final String MENSAJES_LISTA_MENSAJES            = "MENSAJES";
  /**
   * These have the same values as the WEB message constants and are interchangeable with them.
   */
  public static final String MENSAJES_CAMPO_CODIGO_MENSAJE      = "CODIGO";
  public static final String MENSAJES_CAMPO_TEXTO_MENSAJE       = "TEXTO";
  public static final String MENSAJES_CAMPO_ATRIBUTOS_MENSAJE   = "ATRIBUTOS"; 
  
  //Recursos para la validación de campos.
  public static final String VALIDADOR_CAMPO_NOMBRE_CAMPO_A_VALIDAR             = "NOMBRECAMPO";
  public static final String VALIDADOR_CAMPO_DESCRIPCION_CAMPO_A_VALIDAR        = "DESCRIPCION";
  public static final String VALIDADOR_CAMPO_OBLIGATORIEDAD_CAMPO_A_VALIDAR     = "OBLIGATORIO";
  public static final String VALIDADOR_CAMPO_FORMATO_CAMPO_A_VALIDAR            = "FORMATO";
  public static final String VALIDADOR_CAMPO_LONGITUD_CAMPO_A_VALIDAR           = "LONGITUD";
  public static final String VALIDADOR_CAMPO_LONGITUD_EXACTA_CAMPO_A_VALIDAR    = "LONGITUDEXACTA";
  public static final String VALIDADOR_CAMPO_NUM_DECIMALES_CAMPO_A_VALIDAR      = "DECIMALES";

  
  // Nombres de campos que contienen los parámetros genéricos para la navegación
  /** Parámetro para realizar un redireccionamiento del formulario web a una
   *  nueva página. <br>
   *  Se acompaña de uno de los siguientes: 
   *  <UL>
   *  <LI><{@code NAVEGACION_URLREDIRECT}> -> indicar una página html completa </LI>
   *  <LI><{@code NAVEGACION_DOCREDIRECT}> -> indicar el parámetro que contenga el binario a incluir</LI>
   *  </UL>
   */
  public static final String NAVEGACION_APILAR = "APILAR";
  /**
   * Ruta, hasta el web, de la página a cargar.
   */
  public static final String NAVEGACION_URLREDIRECT = "URLREDIRECT";
  /**
   * Ruta/URL, hasta el web, a la que debe apuntar el botón "atrás" del navegador del cliente.
   */
  public static final String NAVEGACION_URLBACK = "URLBACK";
  /**
   * Nombre del parámetro que contenga el binario a incluir.
   * Se acompaña de <{@code NAVEGACION_DOCCONTENTTYPE}>.
  */
  public static final String NAVEGACION_DOCREDIRECT = "DOCREDIRECT";
  /** Identificador de la página de respuesta. */
  public static final String NAVEGACION_IDPAG = "NAV_IDPAG";
  /** Constante empleada como identificador de Navegación para que
   * la siguiente página web se abra en una nueva ventana */
  public static final String NAVEGACION_NUEVA_VENTANA = "NV";
  /**
   *  Nombre del parámetro que contenga el tipo de documento a incluir.
   */
  public static final String NAVEGACION_DOCCONTENTTYPE = "DOCCONTENTTYPE";
  /**
   *  Nombre del fichero donde se almacenará el documento a crear.
   */
  public static final String NAVEGACION_DOCFILENAME  = "DOCFILENAME";
  /**
   *  Nombre del parámetro que indica si el documento se visualiza inline {@code true} o 
   *  si hay que pedir confirmación {@code false}.
   */
  public static final String NAVEGACION_DOCINLINE  = "DOCINLINE";

  
  /**
   * Nombre del campo que contiene el número de registros a mostrar por página en la paginación.
   */
  public static final String PAGINACION_REGISTROS_POR_PAGINA  = "REGS_PAG";
  /**
   * Nombre del campo que contiene el texto del botón {@code Anterior} de paginación. 
   */
  public static final String PAGINACION_PAG_ANTERIOR  = "PAG_ANT";
  /**
   * Nombre del campo que contiene el texto del botón {@code Siguiente} de paginación. 
   */
  public static final String PAGINACION_PAG_SIGUIENTE  = "PAG_SIG";
  
  /**
   *  Nombre del Campo que contiene el número de filas existentes.
   */
  public static final String PAGINACION_NUM_FILAS = "NUM_FILAS";

  //Manejador de menús.
  
  // Tabla: contiene información sobre las opciones de un menú
  public static final String MENUINICIO_TABLA_MENU            = "MI";
  public static final String MENUINICIO_ID_APLICACION         = "IDAPLICACION";  
  public static final String MENUINICIO_IDOPCION_MENU         = "IDOPCION";
  public static final String MENUINICIO_DESCRIPCION_OPCION_MENU = "DESC";
  public static final String MENUINICIO_URL_PUNTO_MENU        = "URL";
  /**
   * "ORDEN" is also a notice field. Cells of table "MI" are prefixed with its name, so the two do
   * not mix.
   */
  public static final String MENUINICIO_ORDEN_OPCION_MENU     = "ORDEN";
  public static final String MENUINICIO_ID_OPCION_PADRE       = "PADRE";
  
  // Lista: Lista de las opciones de un menú
  public static final String MENUINICIO_LISTA_OPCIONES        = "LISTA_OPCIONES";
  
  
  //Recuperar ficheros de un directorio.
  public static final String LISTAARCHIVOS_LISTA_NOMBRES_ARCHIVOS   = "_LISTA_NOMBRES_ARCHIVOS";
  public static final String LISTAARCHIVOS_CAMPO_NOMBRE_ARCHIVO     = "_CAMPO_NOMBRE_ARCHIVO";
  public static final String LISTAARCHIVOS_CAMPO_SOLO_NOMBRE_ARCHIVO= "_CAMPO_SOLO_NOMBRE_ARCHIVO";   //Nombre del fichero sin la ruta
  public static final String LISTAARCHIVOS_CAMPO_RUTA               = "_CAMPO_RUTA";                   //Ruta completa del fichero
  public static final String LISTAARCHIVOS_RUTA                     = "_RUTA";                         //Ruta relativa donde se busca
  public static final String LISTAARCHIVOS_DIRECTORIO_BASE          = "_DIRECTORIO_BASE";              //Ruta base
  public static final String LISTAARCHIVOS_EXP_BUSQUEDA             = "_EXP_BUSQUEDA";                 //Expresión con la que se pueden hacer búsquedas.
  public static final String LISTAARCHIVOS_CAMPO_TIPO_ARCHIVO       = "_TIPO_ARCHIVO";
  public static final String LISTAARCHIVOS_CAMPO_FECHA_ULT_MODIF    = "_ULT_MODIF";                    //Fecha de última modificación del fichero
  public static final String LISTAARCHIVOS_CAMPO_DESCARGABLE        = "_DESCARGABLE";                  //Indica si se pueden descargar los ficheros de la lista.
  public static final String LISTAARCHIVOS_MOSTRAR_RUTA             = "_MOSTRAR_RUTA";                 //Indica si se muestran los archivos con su ruta relativa.
  public static final String LISTAARCHIVOS_MAX_FICHEROS             = "_MAX_FICHEROS";                 // Número máximo de archivos a mostrar
  public static final String LISTAARCHIVOS_CAMPO_RUTA_ESCAPADO      = "_CAMPO_RUTA_ESCAPADO";          //Ruta completa con los caracteres escapados.
  
  
 // Tabla con datos de errores del sistema
  public static final String ERRORES_ERR_STR2     = "ERR_STR2";
  public static final String ERRORES_ERR_STR1     = "ERR_STR1";
  public static final String ERRORES_ERR_NUM      = "ERR_NUM";

  
  // Mensajes WEB simples
  public static final String MENSAJES_MSGS      = "MSGS";
  /**
   * cargarBeanConMensajesWebBeanAnterior copies MSGS and MSG_STR between controllers, but not
   * MSG_NUM.
   */
  public static final String MENSAJES_MSG_STR   = "MSG_STR"; // texto del mensaje
  public static final String MENSAJES_MSG_NUM   = "MSG_NUM"; // código de mensaje
  
}
