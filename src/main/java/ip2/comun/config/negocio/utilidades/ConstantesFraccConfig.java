package ip2.comun.config.negocio.utilidades;

/**
 * Every field is a compile-time constant, concatenations included, so javac copies the values into
 * each class that reads them. After changing any value, recompile every user of this class or it
 * keeps the old text.
 */
public class ConstantesFraccConfig{

	/**
	 * This is a relative path, so where it is resolved from decides which file is read.
	 */
	public final static String FICHERO_CONFIG_POR_DEFECTO = "config/fracc-config.properties";

	/**
	 * Only the LISTA_ and INDICADOR_ keys start with this prefix and a dot, as in
	 * fracc.cacheDatos.caches. The COMPONENTE_, POSFIJO_ and INFIJO_ values never contain it.
	 */
	public final static String PREFIJO_CONFIG_FRACC = "fracc";

	/** configuración de componentes **/
	
	// Las siguientes constantes sirven para indicar las distintas claves de "componentes.algunComponente" 

	public final static String COMPONENTE_COMPONENTES = "componentes";

	/**
	 * This gives componentes.auditoria. Adding a dot and POSFIJO_COMPONENTES_LEVANTAR_SERVICIO
	 * gives componentes.auditoria.levantarServicio.
	 */
	public final static String COMPONENTE_COMPONENTES_AUDITORIA = 		COMPONENTE_COMPONENTES+".auditoria";
	/**
	 * The key text is componentes.marcadoConexiones, which differs from the constant name.
	 * Configuration files must use this text exactly.
	 */
	public final static String COMPONENTE_COMPONENTES_MARCADOR_CONEXION = 		COMPONENTE_COMPONENTES+".marcadoConexiones";
	public final static String COMPONENTE_COMPONENTES_PLANIFICADOR = 	COMPONENTE_COMPONENTES+".planificador";
	public final static String COMPONENTE_COMPONENTES_PROCESOS_ASINCRONOS = 	COMPONENTE_COMPONENTES+".procesosAsincronos";
	/**
	 * This gives componentes.cacheDatos, which is separate from the cacheDatos.cache prefix
	 * further down.
	 */
	public final static String COMPONENTE_COMPONENTES_CACHE_DATOS = COMPONENTE_COMPONENTES+".cacheDatos";

	// La siguiente constante indica el ultimo componente de claves de "componentes.algunComponente.levantarServicio"

	public final static String POSFIJO_COMPONENTES_LEVANTAR_SERVICIO = "levantarServicio";

	// La constante "aliasSubaplicacionUsuarioPeticionario" es la que se usa cuando el contexto de subaplicaciones lo lleva 
	// una aplicación intermedia. En este caso, la subaplicación se indica mediante el parametro con ese nombre
	// en el caso de peticiones HTTP 
	
	public final static String ALIAS_SUBAPLICACION_USUARIO_PETICIONARIO = "subaplicacionUsuarioPeticionario";

	// Las siguientes constantes inicial permiten aplazar la ejecución de algunas acciones iniciales que normalmente se 
	// realizarían en el momento del arranque y se harán justo después del primer login de un usuario vaálido
	
	public final static String INDICADOR_EJECUCION_OPERACION_INICIAL_LEER_NOTICIAS =  					PREFIJO_CONFIG_FRACC+".operacionesIniciales.leerNoticias.ejecutar";
	/**
	 * The key uses the singular obtenerAvisosUsuario, giving
	 * fracc.operacionesIniciales.obtenerAvisosUsuario.ejecutar.
	 */
	public final static String INDICADOR_EJECUCION_OPERACION_INICIAL_OBTENER_AVISOS_USUARIOS =  		PREFIJO_CONFIG_FRACC+".operacionesIniciales.obtenerAvisosUsuario.ejecutar";
 
	// Cuando el ControlApp detecte una excepción y no haya forma de adjudicarle una página de error
	// se usará ésta:
	public final static String COMPONENTE_CONTROLAPP = "controlApp";
	public final static String POSFIJO_CONTROLAPP_JSP_REDIR_POR_DEFECTO = 
		"redireccionPorDefectoExcepcion";
	public final static String POSFIJO_CONTROLAPP_REDIR_POR_DEFECTO_ERRORES_SESION_WEB = 
		"redireccionPorDefectoExcepcionSesionWeb";
	public final static String POSFIJO_CONTROLAPP_USAR_VENTANA_POP_UP_CLASICA_PARA_TAG_MENSAJE = 
		"usarVentanaPopUpClasicaParaTagMensaje";
	public final static String POSFIJO_CONTROLAPP_CHARACTER_ENCODING = "juegoDeCaracteres";
	
	// Registro de las sesiones web:
	public final static String COMPONENTE_LOG_SESIONES_WEB =  "logSesionesWeb";
	public final static String POSFIJO_LOG_SESIONES_WEB_ALMACENAR_SESIONES_DESTRUIDAS = 
		"almacenarSesionesDestruidas";

	/**
	 * CACHE DE DATOS
	 */
	public final static String COMPONENTE_CACHE_DATOS = "cacheDatos";
	public final static String COMPONENTE_CACHE_DATOS_CACHE = COMPONENTE_CACHE_DATOS+".cache";
	/**
	 * This is a full key, fracc.cacheDatos.caches, unlike COMPONENTE_CACHE_DATOS_CACHE, which has
	 * no prefix.
	 */
	public final static String LISTA_CACHESDATOS = PREFIJO_CONFIG_FRACC+".cacheDatos.caches";
	public final static String POSFIJO_CACHE_DATOS_IDENTIFICADOR = "identificador";
	public final static String POSFIJO_CACHE_DATOS_CLASEDAO = "claseAccesoBD";
	public final static String POSFIJO_CACHE_DATOS_SUBAPLICACIONES = "subaplicaciones";

	/**
	 * COMPONENTE DE ACCESO A LA CONFIGURACION
	 */
	public final static String COMPONENTE_COMPONENTECONFIG = "config";
	/**
	 * This gives config.fuente. The list of sources is the separate full key fracc.config.fuentes.
	 */
	public final static String COMPONENTE_COMPONENTECONFIG_FUENTE = 	COMPONENTE_COMPONENTECONFIG+".fuente";

	/**
	 * These are full keys built as PREFIJO_CONFIG_FRACC plus a dot, here fracc.config.fuentes.
	 */
	public final static String LISTA_FUENTES_COMPONENTECONFIG = PREFIJO_CONFIG_FRACC+".config.fuentes";

	public final static String POSFIJO_COMPONENTECONFIG_TIEMPO_REFRESCO = "tiempoRefresco";
	public final static String POSFIJO_COMPONENTECONFIG_FUENTE_POR_DEFECTO = "fuentePorDefecto";
	public final static String POSFIJO_COMPONENTECONFIG_FUENTE_BD_DATASOURCE = "dataSource";
	public final static String POSFIJO_COMPONENTECONFIG_FUENTE_TABLA = "tabla";
	public final static String POSFIJO_COMPONENTECONFIG_FUENTE_CAMPO_CLAVE = "campoClave";
	public final static String POSFIJO_COMPONENTECONFIG_FUENTE_CAMPO_VALOR = "campoValor";
	public final static String POSFIJO_COMPONENTECONFIG_FUENTE_RUTA_FICHERO = "rutaYNombre";

	public final static String COMPONENTE_I18N = "i18n";
	/**
	 * This gives i18n.bundle. The list key is fracc.i18n.bundles.
	 */
	public final static String COMPONENTE_I18N_BUNDLE = COMPONENTE_I18N+".bundle";
	public final static String LISTA_COMPONENTE_I18N_BUNDLES = PREFIJO_CONFIG_FRACC+".i18n.bundles";
	/**
	 * The value is bare localeNivelAplicacion, without the i18n segment, even though the name
	 * starts with COMPONENTE_I18N.
	 */
	public final static String COMPONENTE_I18N_LOCALE_NIVEL_APLICACION = 
		"localeNivelAplicacion";
	public final static String LISTA_COMPONENTE_I18N_LOCALES_PERMITIDOS =
		PREFIJO_CONFIG_FRACC+".i18n.localesPermitidos";
	public final static String POSFIJO_I18N_BUNDLE_NOMBRE_BASE = "nombreBase";
	public final static String POSFIJO_I18N_ALIAS_BUNDLE_POR_DEFECTO = 
		"bundlePorDefecto";

	public final static String COMPONENTE_JMS = "jms";
	/**
	 * These give jms.topic and jms.cola.
	 */
	public final static String COMPONENTE_JMS_TOPIC = COMPONENTE_JMS+".topic";
	public final static String COMPONENTE_JMS_COLA = COMPONENTE_JMS+".cola";

	/**
	 * This is a queue name, not a key fragment, and it keeps its leading capital.
	 */
	public final static String COMPONENTE_JMS_NOMBRE_COLA_CONTROL = "ColaControl";
	/**
	 * This key uses the plural segment topics and a capitalised last part:
	 * fracc.jms.topics.ListaTopicsEnEscucha.
	 */
	public final static String LISTA_JMS_TOPICS_ESCUCHA = PREFIJO_CONFIG_FRACC+".jms.topics.ListaTopicsEnEscucha";
	public final static String LISTA_JMS_COLAS = PREFIJO_CONFIG_FRACC+".jms.colas";
	
	/**
	 * The JMS suffixes on this line and the next two start with a capital letter, unlike most
	 * suffixes here, and must be written that way.
	 */
	public final static String POSFIJO_JMS_TIMEOUT_RESPUESTAS = "TimeOutRespuestas";
	public final static String POSFIJO_JMS_TOPIC_FACTORY = "TopicFactory";
	public final static String POSFIJO_JMS_QUEUE_FACTORY = "QueueFactory";
	public final static String POSFIJO_JMS_CANAL_LOCATION = "location";
	public final static String POSFIJO_JMS_CANAL_ACCION = "accion";
	public final static String POSFIJO_JMS_CANAL_SUBAPLICACION = "subaplicacion";
	
	public final static String COMPONENTE_NOTIFICACIONES = "notificaciones";
	
	public final static String COMPONENTE_PLANIFICADOR = "planificador";
	/**
	 * This gives planificador.instancia. The list of instances is fracc.planificador.instancias.
	 */
	public final static String COMPONENTE_PLANIFICADOR_INSTANCIA = COMPONENTE_PLANIFICADOR+".instancia";
	public final static String LISTA_INSTANCIAS_PLANIFICADORES = PREFIJO_CONFIG_FRACC+".planificador.instancias";
	public final static String POSFIJO_PLANIFICADOR_INSTANCIA_POR_DEFECTO = "instanciaPorDefecto";
	public final static String POSFIJO_PLANIFICADOR_FICHERO_CONFIG = "ficheroConfiguracion";
	public final static String POSFIJO_PLANIFICADOR_ESQUEMA_INSTANCIA = "esquema";

	public final static String COMPONENTE_PROCESOS_ASINCRONOS = "procesosAsincronos";
	/**
	 * This gives procesosAsincronos.proceso. The list key is fracc.procesosAsincronos.procesos.
	 */
	public final static String COMPONENTE_PROCESOS_ASINCRONOS_PROCESO = COMPONENTE_PROCESOS_ASINCRONOS+".proceso";
	public final static String LISTA_PROCESOS_ASINCRONOS = PREFIJO_CONFIG_FRACC+".procesosAsincronos.procesos";
	public final static String POSFIJO_PROCESO_ASINCRONO_CANAL_JMS = "canalJMS";
	/**
	 * This is the same text as POSFIJO_CACHE_DATOS_SUBAPLICACIONES. The two are told apart only by
	 * the prefix in front of them.
	 */
	public final static String POSFIJO_PROCESO_ASINCRONO_SUBAPLICACIONES = "subaplicaciones";	
	public final static String POSFIJO_PROCESO_ASINCRONO_NUM_MAX_PROC_PARALELO = "numMaxProcesosEnParalelo";
	public final static String POSFIJO_PROCESO_ASINCRONO_CLASE_SERIALIZADORA = "claseSerializadora";
	public final static String POSFIJO_PROCESO_ASINCRONO_CLASE_EJECUTORA = "claseEjecutora";
	public final static String POSFIJO_PROCESO_ASINCRONO_CLASE_NOTIFICADORA = "claseNotificadora";
	public final static String POSFIJO_PROCESO_ASINCRONO_CADENCIA_LECTURA_CANALES = "cadenciaLecturaCanales";
	public final static String POSFIJO_PROCESO_ASINCRONO_INSTANCIA_PLANIFICADOR = "instanciaPlanificador";	

	public final static String COMPONENTE_ACCESO_A_BD =  "accesoBD";
	/**
	 * This suffix has two segments, so a full key ends in dataSource.jndiLocation.
	 */
	public final static String POSFIJO_ACCESO_A_BD_DATASOURCE_JNDI_LOCATION = 
		"dataSource.jndiLocation";
	
	// Nombre de la subaplicación usada por el servicio de arranque, con el que se hacen operaciones
	// preliminares independientes del usuario.
	public final static String NOMBRE_SUBAPLICACION_ARRANQUE = "ARRANQUE";

	// las áreas pueden hacer referencia a una misma subaplicación mediante un alias, para ello una de las subaplicaciones
	// definidas ha de tener el valor false en su posfijo .activada. Las constantes siguientes se usan con
	// ese fin.
	/**
	 * La constante siguiente se usa cuando un área con acceso a distintas subaplicaciones lista como subaplicación
	 * por defecto la constante siguiente. En consecuencia la subaplicación activa que ha de mostrarse en las
	 *  cuentas de proceso será la primera de la lista de subaplicaciones a las que accede cuya subaplicación
	 *  se encuentre activa (<aliasSubaplicacion>, posfijo .activa)
	 */
	public final static String ALIAS_TODAS_LAS_SUBAPLICACIONES = "todasSubaplicaciones";

	// Cuando no se usan lazos unidos a algún esquema se usará esta constante
	public final static String ALIAS_TODOS_LOS_ESQUEMAS = "todosEsquemas";
		
	// La siguiente constante es la clave de la ubicación del datasource de conexión con la subaplicación ARRANQUE
	public final static String POSFIJO_SUBAPLICACION_ARRANQUE_JNDI_LOCATION = NOMBRE_SUBAPLICACION_ARRANQUE+"."+POSFIJO_ACCESO_A_BD_DATASOURCE_JNDI_LOCATION;
	// La siguiente constante es la clave del esquema de conexión con la subaplicación ARRANQUE
	public final static String POSFIJO_SUBAPLICACION_ARRANQUE_ESQUEMA = NOMBRE_SUBAPLICACION_ARRANQUE+".esquema";
	
	// La siguiente constante es el nombre del parámetro HTTP que debe tener el nombre de la subaplicación que 
	// hace la peticion.
	public final static String POSFIJO_SUBAPLICACION_NOMBRE_PARAMETRO_HTTP = "nombreParametroHTTPSubaplicacion";		
	// La siguiente constante es el nombre del elemento de la cabecera SOAP que debe tener el nombre de la subaplicación que 
	// hace la peticion.
	public final static String POSFIJO_SUBAPLICACION_NOMBRE_ELEMENTO_CABECERA_SOAP_PARA_SUBAPLICACION = "nombreElementoCabeceraSoapSubaplicacion";		
	// La siguiente constante es el nombre del elemento de la cabecera SOAP que debe tener el nombre del esquema que 
	// elija la subaplicación que hace la peticion.
	public final static String POSFIJO_SUBAPLICACION_NOMBRE_ELEMENTO_CABECERA_SOAP_PARA_ESQUEMA = "nombreElementoCabeceraSoapEsquema";		

	public final static String POSFIJO_SUBAPLICACION_CLASE_OBTENCION_ESQUEMAS = "claseObtencionEsquemas";

	public final static String COMPONENTE_SUBAPLICACION = "subaplicacion";
	/**
	 * This gives fracc.subaplicacion.nombres.
	 */
	public final static String LISTA_NOMBRES_SUBAPLICACIONES = PREFIJO_CONFIG_FRACC+".subaplicacion.nombres";
	/**
	 * This is the same text as POSFIJO_ACCESO_A_BD_DATASOURCE_JNDI_LOCATION and spans two
	 * segments, dataSource and jndiLocation.
	 */
	public final static String POSFIJO_SUBAPLICACION_JNDI_LOCATION = 
		"dataSource.jndiLocation";
	public final static String POSFIJO_SUBAPLICACION_MODELO_ESQUEMAS = "modeloEsquemas";
	public final static String POSFIJO_SUBAPLICACION_ACTIVADA_TRAZA_SUBAPLICACIONES_EN_CONTEXTOS = "activadaTrazaSubaplicacionesEnContextos";
	
	
	/**
	 * The value is spelled trasnformadorJerarquico, and configuration keys must use that exact
	 * spelling to match.
	 */
	public final static String COMPONENTE_TRANSFORMADOR_JERARQUICO =  "trasnformadorJerarquico";

	/**
	 * These two suffixes are upper case, and keys must match that case.
	 */
	public final static String POSFIJO_TRANSFORMADOR_JERARQUICO_DRIVER = "DRIVER";
	public final static String POSFIJO_TRANSFORMADOR_JERARQUICO_BD = "BD";
	
	public final static String COMPONENTE_TRAZAS =  "trazas";
	public final static String POSFIJO_TRAZAS_FICHERO_CONFIG = "ficheroConfiguracion";

	public final static String COMPONENTE_BARRATITULO =  "barraTitulo";
	// Con el indicador siguiente se indica que se va a mostrar el nombre del parámetro y/o variable
	public final static String COMPONENTE_BARRATITULO_TEXTOCENTROBARRA = COMPONENTE_BARRATITULO+".textoCentroBarra";
	/**
	 * This is a value, not a key. Its trailing dot makes it read as a start to which a parameter
	 * name is appended.
	 */
	public final static String VALOR_BARRATITULO_LECTURA_PARAMETRO = "config.param.";

	public final static String COMPONENTE_CORREO =  "correo";
	public final static String POSFIJO_CORREO_ACTIVAR_DEBUG = "activarDebug";
	public final static String POSFIJO_CORREO_PROPIEDADES_JAVAMAIL_FICHERO = "propiedadesJavaMail.fichero";

	/**
	 * This component name has two segments, seguridad and acceso. The same holds for seguridad.ws,
	 * seguridad.cifrado and informes.jasperreports.
	 */
	public final static String COMPONENTE_SEGURIDAD_ACCESO= "seguridad.acceso";
	public final static String POSFIJO_SEGURIDAD_ACCESO_APLICACION_CON_ACCESOS_UNICAMENTE_ANONIMOS = "aplicacionConAccesosUnicamenteAnonimos";
	
	public final static String COMPONENTE_SEGURIDAD_WS = "seguridad.ws";
	public final static String POSFIJO_SEGURIDAD_WS_USUARIO_EXPLOTACION = "usuarioExplotacion";
	public final static String POSFIJO_SEGURIDAD_WS_CONTRASENIA_EXPLOTACION = "contraseniaExplotacion";
	public final static String POSFIJO_SEGURIDAD_WS_APLICACION_SERVICIO = "aplicacionServicio";
	public final static String POSFIJO_SEGURIDAD_WS_PERIODO_VALIDEZ = "periodoValidez";
	public final static String POSFIJO_SEGURIDAD_WS_NECESITA_AUTENTICACION = "necesitaAutenticacion";
	public final static String POSFIJO_SEGURIDAD_WS_LIMITAR_PETICIONES = "limitarPeticiones";
	public final static String POSFIJO_SEGURIDAD_WS_CRITERIO_LIMITACION_PETICIONES = "criterioLimitacionPeticiones";
	public final static String POSFIJO_SEGURIDAD_WS_NUMERO_MAXIMO_PETICIONES = "numeroMaximoPeticiones";

	// Configuración de informes JasperReports:
	public final static String COMPONENTE_INFORMES_JR =  "informes.jasperreports";
	public final static String POSFIJO_INFORMES_JR_FICHERO_CONFIG = "rutaYNombrePropertiesConfigJR";
	// Directorios con las plantillas de informes:
	public final static String POSFIJO_INFORMES_JR_UBICACION_PLANTILLAS_DE_APLICACION = "plantillas.aplicacion.ubicacion";
	/**
	 * The template, image, font and output suffixes each have several segments, ending in
	 * ubicacion.
	 */
	public final static String POSFIJO_INFORMES_JR_UBICACION_PLANTILLAS_DE_USUARIOS = "plantillas.usuarios.ubicacion";
	// Directorios con las plantillas temporales:
	public final static String POSFIJO_INFORMES_JR_UBICACION_PLANTILLAS_TEMPORALES = "plantillas.temporales.ubicacion";
	// Directorios con las imágenes:
	public final static String POSFIJO_INFORMES_JR_UBICACION_IMAGENES = "imagenes.ubicacion";
	public final static String POSFIJO_INFORMES_JR_MECANISMOS_SELECCION_SUBRUTAS_IMAGENES = "imagenes.mecanismosSeleccionSubrutasImagenes";
	// Directorios con las fuentes:
	public final static String POSFIJO_INFORMES_JR_UBICACION_FUENTES = "fuentes.ubicacion";
	// Directorios con los ficheros resultantes:
	public final static String POSFIJO_INFORMES_JR_UBICACION_FICHEROS_RESULTANTES = "ficherosResultantes.ubicacion";
	// Directorios con las plantillas compiladas:
	public final static String POSFIJO_INFORMES_JR_UBICACION_COMPILADOS = "compilados.ubicacion";
	// Delimitador de campos por defecto para la generación de CSV:
	public final static String POSFIJO_INFORMES_JR_DELIMITADOR_CAMPOS_CSV = "csv.delimitador.campos";
	// Indicador de si hay que mostrar o no la pestaña de plantillas:
	public final static String POSFIJO_INFORMES_JR_INDICADOR_MOSTRAR_PESTANIA_PLANTILLAS = "mostrarPestaniaPlantillas";
	public final static String POSFIJO_INFORMES_JR_INDICADOR_MOSTRAR_AVISOS_PESTANIA_PLANTILLAS = "mostrarAvisosPestaniaPlantillas";
	public final static String POSFIJO_INFORMES_JR_TOTALIZACION_AUTOMATICA_EN_CONSULTAS = "totalizacionAutomaticaEnConsultas";
	
	// Especificacion de las columnas sobre las que se debe totalizar:
	public final static String VALOR_INFORMES_JR_TOTALIZACION_EN_CONSULTAS_NUMERICOS = "numericos";
	/**
	 * Both the plain and the accented spelling exist so either can be matched as a totalling
	 * value. This literal only stays the same if the source file is compiled with the encoding it
	 * was saved in.
	 */
	public final static String VALOR_INFORMES_JR_TOTALIZACION_EN_CONSULTAS_NUMERICOS_TILDE = "numéricos";
	public final static String VALOR_INFORMES_JR_TOTALIZACION_EN_CONSULTAS_IMPORTES = "importes";

	// Configuración del informe por defecto:
	public final static String COMPONENTE_INFORMES_JR_INFORME_POR_DEFECTO = 
		COMPONENTE_INFORMES_JR+".informePorDefecto";
	public final static String POSFIJO_INFORMES_RUTA_NOMBRE_PROPERTIES_INFORME_POR_DEFECTO = 
		"rutaYNombreFicheroProperties";
	// listaColores guarda la ruta y nombre del properties con las séries de colores a usar en gráficos (Ej: informesJR).
	public final static String POSFIJO_INFORME_POR_DEFECTO_LISTA_COLORES = "listaColores";
	/**
	 * The INFIJO_ values sit in the middle of a key. The POSFIJO_ values that follow end a key.
	 */
	public final static String INFIJO_INFORME_POR_DEFECTO_CABECERAS_LIBRES = "cabecerasLibres";
	public final static String INFIJO_INFORME_POR_DEFECTO_CABECERAS_PREDEFINIDAS =
		"cabecerasPredefinida";
	public final static String INFIJO_INFORME_POR_DEFECTO_CABECERA_COLUMNA = "cabeceraColumna";
	public final static String INFIJO_INFORME_POR_DEFECTO_DETALLE_COLUMNA = "detalleColumna";
	public final static String INFIJO_INFORME_POR_DEFECTO_ESTILO_CUADRICULA_CABECERA_TABLA = 
		"estiloCuadriculaCabeceraTabla";
	public final static String INFIJO_INFORME_POR_DEFECTO_ESTILO_CUADRICULA_DETALLE_TABLA = 
		"estiloCuadriculaDetalleTabla";
	public final static String INFIJO_INFORME_POR_DEFECTO_OPERACION_TOTALIZADORA = 
		"operacionTotalizadora";
	public final static String INFIJO_INFORME_POR_DEFECTO_PIES_LIBRES = "piesLibres";
	/**
	 * This is singular, piesPredefinida, like the predefined headers infix.
	 */
	public final static String INFIJO_INFORME_POR_DEFECTO_PIES_PREDEFINIDOS = "piesPredefinida";
	public final static String INFIJO_INFORME_POR_DEFECTO_SUBTITULO = "subtitulo";
	public final static String INFIJO_INFORME_POR_DEFECTO_TITULO = "titulo";
	public final static String POSFIJO_INFORME_POR_DEFECTO_ORIENTACION_PAGINA = "orientacionPagina";
	public final static String POSFIJO_INFORME_POR_DEFECTO_TAMANIO_PAGINA = "tamanioPagina";
	public final static String POSFIJO_INFORME_POR_DEFECTO_ALINEACION_HORIZONTAL = 
		"alineacionHorizontal";
	public final static String POSFIJO_INFORME_POR_DEFECTO_ALINEACION_VERTICAL = "alineacionVertical";
	public final static String POSFIJO_INFORME_POR_DEFECTO_ALTO_PAGINA = "altoPagina";
	public final static String POSFIJO_INFORME_POR_DEFECTO_ANCHO_PAGINA = "anchoPagina";
	public final static String POSFIJO_INFORME_POR_DEFECTO_BORDE_DERECHO = "bordeDerecho";
	public final static String POSFIJO_INFORME_POR_DEFECTO_BORDE_INFERIOR = "bordeInferior";
	public final static String POSFIJO_INFORME_POR_DEFECTO_BORDE_IZQUIERDO = "bordeIzquierdo";
	public final static String POSFIJO_INFORME_POR_DEFECTO_BORDE_SUPERIOR = "bordeSuperior";
	public final static String POSFIJO_INFORME_POR_DEFECTO_COLOR_BORDE = "colorBorde";
	public final static String POSFIJO_INFORME_POR_DEFECTO_COLOR_FONDO = "colorFondo";
	public final static String POSFIJO_INFORME_POR_DEFECTO_COLOR_TEXTO = "colorTexto";
	public final static String POSFIJO_INFORME_POR_DEFECTO_CURSIVA = "cursiva";
	public final static String POSFIJO_INFORME_POR_DEFECTO_FECHA_ACTUAL = "fechaActual";
	public final static String POSFIJO_INFORME_POR_DEFECTO_FECHA_HORA_ACTUAL = "fechaHoraActual";
	/**
	 * This value starts with a capital H, unlike fechaActual and fechaHoraActual.
	 */
	public final static String POSFIJO_INFORME_POR_DEFECTO_HORA_ACTUAL = "HoraActual";
	public final static String POSFIJO_INFORME_POR_DEFECTO_FORMATO_FICHERO_RESULTANTE = 
		"formatoFicheroResultante";
	public final static String POSFIJO_INFORME_POR_DEFECTO_IDUSUARIO = "idUsuario";
	public final static String POSFIJO_INFORME_POR_DEFECTO_IMAGEN_CABECERA_INFORME = "imagenCabeceraInforme";
	public final static String POSFIJO_INFORME_POR_DEFECTO_MARGEN_DERECHO = "margenDerecho";
	public final static String POSFIJO_INFORME_POR_DEFECTO_MARGEN_INFERIOR = "margenInferior";
	public final static String POSFIJO_INFORME_POR_DEFECTO_MARGEN_IZQUIERDO = "margenIzquierdo";
	public final static String POSFIJO_INFORME_POR_DEFECTO_MARGEN_SUPERIOR = "margenSuperior";
	public final static String POSFIJO_INFORME_POR_DEFECTO_NEGRITA = "negrita";
	public final static String POSFIJO_INFORME_POR_DEFECTO_NOMBRE_FUENTE = "nombreFuente";
	public final static String POSFIJO_INFORME_POR_DEFECTO_NUM_PAGINA = "numPagina";
	public final static String POSFIJO_INFORME_POR_DEFECTO_NUM_PAGINA_9_BARRA_9 = "numPagina9Barra9";
	public final static String POSFIJO_INFORME_POR_DEFECTO_NUM_PAGINA_9_DE_9= "numPagina9de9";
	public final static String POSFIJO_INFORME_POR_DEFECTO_OPERACION = "operacion";
	public final static String POSFIJO_INFORME_POR_DEFECTO_PATRON_FORMATEO_DATO = 
		"patronFormateoDato";
	public final static String POSFIJO_INFORME_POR_DEFECTO_RESALTAR_FILAS_IMPARES = 
		"resaltarFilasImpares";
	public final static String POSFIJO_INFORME_POR_DEFECTO_SUBRAYADO = "subrayado";
	public final static String POSFIJO_INFORME_POR_DEFECTO_TAMANIO_TEXTO = "tamanioTexto";
	public final static String POSFIJO_INFORME_POR_DEFECTO_TEXTO = "texto";
	public final static String POSFIJO_INFORME_POR_DEFECTO_TEXTO_EJEMPLO = "textoEjemplo";

	public final static String COMPONENTE_EXPORTADOR =  "exportador";
	/**
	 * This suffix has two segments, giving access.ficheroMDB under exportador.
	 */
	public final static String POSFIJO_EXPORTADOR_FICHERO_MDB = "access.ficheroMDB";
	
	public final static String COMPONENTE_SEGURIDAD_CIFRADO =  "seguridad.cifrado";
	public final static String POSFIJO_SEGURIDAD_CIFRADO_NIVEL_BAJO =  "nivelBajo";
	public final static String POSFIJO_TIPO_CODIFICACION_SALIDA_CADENA_CIFRADA = "tipoCodificacionSalidaCadenaCifrada";

	public final static String COMPONENTE_GESTION_EXCEPCIONES = "gestionExcepciones";
	public final static String POSFIJO_GESTION_EXCEPCIONES_FICHERO_CONFIGURACION = "ficheroConfiguracion";
	public final static String POSFIJO_GESTION_EXCEPCIONES_REPOSITORIO_MENSAJES_EN_FICHERO = "repositorioMensajesEnFichero";

	public final static String COMPONENTE_AUDITORIA =  "auditoria";
	public final static String POSFIJO_AUDITORIA_RESPETAR_LOPD =  "respetarLOPD";	
	public final static String POSFIJO_AUDITORIA_LISTA_ALMACENES = "almacenes";
	public final static String POSFIJO_AUDITORIA_AUDITAR_INFO_ADICIONAL_USUARIO = "auditarInfoAdicionalUsuario";
	public final static String POSFIJO_AUDITORIA_EVENTOS_AUDITADOS = "eventosAuditados";
	public final static String POSFIJO_AUDITORIA_LISTA_PETICIONES = "peticionesAuditadas";
	public final static String POSFIJO_AUDITORIA_AUDITAR_PARAMETROS_PETICION = "auditarParametrosPeticionWeb";
	public final static String POSFIJO_AUDITORIA_AUDITAR_MANSAJES_SOAP = "auditarMensajesSOAP";
	/**
	 * This and the next two suffixes share the almacenFichero. segment, so they group the file
	 * store settings under auditoria.
	 */
	public final static String POSFIJO_AUDITORIA_RUTA_FICHERO_AUDITORIA = "almacenFichero.rutaNombreFichero";
	public final static String POSFIJO_AUDITORIA_TAMANIO_MAXIMO_FICHERO = "almacenFichero.tamanioMaximoFicheros";
	public final static String POSFIJO_AUDITORIA_NUMERO_MAXIMO_FICHEROS_BACKUP = "almacenFichero.numeroMaximoFicherosBackup";

	
	/**
	 * The private constructor means no instance can be created from outside this class.
	 */
	private ConstantesFraccConfig() {
	}

}
