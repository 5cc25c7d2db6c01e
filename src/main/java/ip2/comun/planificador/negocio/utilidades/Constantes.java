package ip2.comun.planificador.negocio.utilidades;

/**
 * Holds request parameter names, values used by the JSPs, calendar names and misfire enums.
 * ConstantesJSTL in the view package is built on this class. PARAM_REQUEST_FECHA_INICIO and
 * PARAM_REQUEST_MOMENTO_INICIO both hold "MOMENTO_INICIO", and both FIN constants hold
 * "MOMENTO_FIN", so each pair reads the same request parameter.
 */
public class Constantes {

    // -------------------------------------------------------------------------
    // FRACCIONADORES DE CÓDIGO (PROCESADOS CON SUBAPLICACIONES)
    // -------------------------------------------------------------------------

    // Array de los nombres de las subaplicaciones asociadas a la petición
    public static final String ARRAY_NOMBRES_SUBAPLICACIONES_EN_PETICION = "FRACC-ARRAY_NOMBRES_SUBAPLICACIONES_EN_PETICION";
    // Lista de subaplicaciones completas (incluirán esquemas asociados si procede) asociadas a la petición
    public static final String LISTA_SUBAPLICACIONES_ASOCIADAS_A_PETICION = "FRACC-LISTA_SUBAPLICACIONES_ASOCIADAS_A_PETICION";
    // -------------------------------------------------------------------------

    /**
     * Nombre de la instancia del planificador.
     * Opciones:<br/>
     * [Sin valor] -> Todas las instancias<br/>
     * Nombre de una de las instancias definidas en el fichero de configuración
     * de las propiedades de la aplicación.
     */
    public static final String PARAM_REQUEST_NOMBRE_INSTANCIA = "NOMBRE_INSTANCIA";
    /**
     * Clase de la tarea en BD seleccionada.
     * Opciones:<br/>
     * <ul>
     * <li>[Sin valor] -> Todas las instancias<br/>
     * <li>Nombre cualificado de una de las clases de las nuevas tareas
     * planificables que han sido registradas en el planificador y que se
     * muestran en la lista inferior asociada a la selector de tarea.</li>
     * </ul>
     */
    public static final String PARAM_REQUEST_CLASE_TAREA_EN_BD = "CLASE_TAREA_EN_BD";
    /**
     * Descripción del proceso.
     */
    public static final String PARAM_REQUEST_DESCRIPCION_TAREA = "DESCRIPCION_TAREA";
    /**
     * Clase de la tarea nueva (no registrada) seleccionada.
     */
    public static final String PARAM_REQUEST_CLASE_TAREA_NUEVA = "CLASE_TAREA_NUEVA";
    /**
     * Nombre del nuevo proceso.
     */
    public static final String PARAM_REQUEST_NOMBRE_TAREA = "NOMBRE_TAREA";
    /**
     * Grupo del nuevo proceso.
     */
    public static final String PARAM_REQUEST_GRUPO_TAREA = "GRUPO_TAREA";
    /**
     * Marca si la tarea es duradera o no.
     * Opciones:<br/>
     * <ul>
     * <li>[true] -> Duradera<br/>
     * <li>[false] -> No Duradera</li>
     * </ul>
     */
    public static final String PARAM_REQUEST_TAREA_DURADERA = "TAREA_DURADERA";
    /**
     * Tipo del disparador.
     * Opciones:<br/>
     * <ul>
     * <li>[TOTiposDisparadors.Simple] -> Simple<br/>
     * <li>[TOTiposDisparadors.Cron] -> Cron</li>
     * </ul>
     */
    public static final String PARAM_REQUEST_TIPO_DISPARADOR = "TIPO_DISPARADOR";
    /**
     * Marca si la tarea es la indicada por nombre y grupo o la indicada por clase.
     * Opciones:<br/>
     * <ul>
     * <li>[ORIGEN_TAREA_BD] -> Tarea (existente) en BD indicando nombre y grupo<br/>
     * <li>[ORIGEN_TAREA_NUEVA] -> Tarea (nueva) no existente en BD (indicando la clase) </li>
     * <li>[null] -> En este caso se intuirá por el valor de las variables 'PARAM_REQUEST_CLASE_TAREA_EN_BD', y 'PARAM_REQUEST_CLASE_TAREA_NUEVA' si se ha indicado alguno de ellos. Si ninguno, por defecto se tomará el '[ORIGEN_TAREA_BD]'</li>
     * </ul>
     */
    public static final String PARAM_REQUEST_ORIGEN_TAREA = "ORIGEN_TAREA";
    /**
     * Nombre del disparador.
     */
    public static final String PARAM_REQUEST_NOMBRE_DISPARADOR = "NOMBRE_DISPARADOR";
    /**
     * Grupo del disparador.
     */
    public static final String PARAM_REQUEST_GRUPO_DISPARADOR = "GRUPO_DISPARADOR";
    /**
     * Request key that pairs with PARAM_REQUEST_GRUPO_TAREA_DEFECTO, but for the trigger group
     * rather than the task group.
     */
    public static final String PARAM_REQUEST_GRUPO_DISPARADOR_DEFECTO = "GRUPO_DISPARADOR_DEFECTO";
    /**
     * Nombre del grupo por defecto para las tareas.
     */
    public static final String PARAM_REQUEST_GRUPO_TAREA_DEFECTO = "GRUPO_TAREA_DEFECTO";
    /**
     * Momento de inicio del disparador.
     */
    public static final String PARAM_REQUEST_FECHA_INICIO = "MOMENTO_INICIO";
    /**
     * Momento de fin del disparador.
     */
    public static final String PARAM_REQUEST_FECHA_FIN = "MOMENTO_FIN";
    /**
     * Calendarios asociados al disparador.
     */
    public static final String PARAM_REQUEST_CALENDARIOS = "CALENDARIOS";
    /**
     * Expresión cron del disparador (si es de este tipo, claro).
     */
    public static final String PARAM_REQUEST_EXPRESION_CRON = "EXPRESION_CRON";
    /**
     * Número de repeticiones del proceso (si es de tipo repetición)
     */
    public static final String PARAM_REQUEST_NUM_REPETICIONES = "NUM_REPETICIONES";
    /**
     * Intervalo de tiempo entre repeticiones en milisegundos (si es de tipo repetición)
     */
    public static final String PARAM_REQUEST_INTERVALO_REPETICIONES = "INTERVALO_REPETICIONES";
    /**
     * Lista de subaplicaciones asociadas.
     */
    public static final String PARAM_REQUEST_SUBAPLICACIONES = "SUBAPLICACIONES";
    /**
     * Momento de inicio del disparador.
     */
    public static final String PARAM_REQUEST_MOMENTO_INICIO = "MOMENTO_INICIO";
    /**
     * Momento de fin del disparador.
     */
    public static final String PARAM_REQUEST_MOMENTO_FIN = "MOMENTO_FIN";
    // DATOS USADOS EN LOS JSP
    public static final String DATO_JSP_DISPARADOR_SIMPLE = "Simple";
    /**
     * These literals are case-sensitive, so "Simple" and "simple" are different values. Changing
     * one means changing whatever the views send or compare against it.
     */
    public static final String DATO_JSP_DISPARADOR_CRON = "Cron";
    /**
     * Lower-case marker for a task taken from the database, next to DATO_JSP_TAREA_NUEVA for a new
     * one.
     */
    public static final String DATO_JSP_TAREA_BD = "bd";
    public static final String DATO_JSP_TAREA_NUEVA = "nueva";
    // -- FIN DE DATOS USADOS EN LOS JSP

    // Para comunicación con las vistas
    /**
     * Acción de 'misfire' asociada al disparador simple.
     */
    public static final String PARAM_REQUEST_MISFIRE_DISP_SIMPLE = "MISFIRE_SIMPLE";
    /**
     * Acción de 'misfire' asociada al disparador cron.
     */
    public static final String PARAM_REQUEST_MISFIRE_DISP_CRON = "MISFIRE_CRON";
    // -------------------------------------------------------------------------

    /**
     * Nombre del calendario que contiene los festivos nacionales y de la Comunidad de Madrid para el año 2004.
     */
    public static final String CALENDARIO_FESTIVO_COMADRID_2004 = "Calendario Festivo 2004 (Comunidad de Madrid)";
    /**
     * Nombre del calendario que contiene los festivos nacionales y de la Comunidad de Madrid para el año 2006.
     */
    public static final String CALENDARIO_FESTIVO_COMADRID_2006 = "Calendario Festivo 2006 (Comunidad de Madrid)";
    /**
     * Nombre del calendario de los fines de semana.
     */
    public static final String CALENDARIO_FINES_SEMANA = "Fines de Semana";


    // -------------------------------------------------------------------------
    // DECLARACIÓN DE ENUMERADOS DE SOPORTE
    // -------------------------------------------------------------------------

    // Acción de 'misfire' para cada tipo de disparador
    // NOTA: Los valores de cada elemento de los enumerados son los valores de la propiedad misfires de los disparadores que interespretan.
    public static enum AccionLazamientoFallidoDisparadorSimple {
        /**
         * Each value is the misfire number given to the constructor, not the enum position. Use
         * getValor() when storing or comparing.
         */
        ACCION_LANZAMIENTO_FALLIDO_COMPORTAMIENTO_AUTOMATICO (0) ,// Se aplicará el comportamiento de Quartz de 'mexisfireInstruction-SmartPolicy'
        ACCION_LANZAMIENTO_FALLIDO_EJECUTA_AHORA (1) , // misfireInstruction-fireNow
        ACCION_LANZAMIENTO_FALLIDO_REPLANIFICA_PARA_AHORA_CON_EJECUCIONES_EXISTENTES (2) , // misfireInstruction-replaceNowWithCurrentCount
        ACCION_LANZAMIENTO_FALLIDO_REPLANIFICAR_PARA_AHORA_CON_EJECUCIONES_PENDIENTES (3) , // misfireInstruction-replaceNowWithRemainingCount
        /**
         * This constant is declared before the next one but carries the higher number. Its
         * ordinal() is 4 and getValor() is 5, while the next has ordinal() 5 and getValor() 4.
         * Swapping ordinal() for getValor() would mix up the two "después" actions.
         */
        ACCION_LANZAMIENTO_FALLIDO_REPLANIFICA_PARA_DESPUES_CON_EJECUCIONES_EXISTENTES (5) , // misfireInstruction-replaceLaterWithCurrentCount
        ACCION_LANZAMIENTO_FALLIDO_REPLANIFICA_PARA_DESPUES_CON_EJECUCIONES_PENDIENTES (4); // misfireInstruction-replaceLaterWithRemainingCount
        /**
         * Set once in the constructor and never changed afterwards.
         */
        private int valor;
        private AccionLazamientoFallidoDisparadorSimple(int val) {valor=val;}
        /**
         * Prefer this over ordinal(), because the two differ for the last two constants.
         */
        public int getValor(){return valor;}
    }


    // NOTA: Los valores de cada elemento de los enumerados son los valores de la propiedad misfires de los disparadores que interespretan.
    public static enum AccionLazamientoFallidoDisparadorCron {
        /**
         * Here the declaration order and the numbers agree, 0 to 2. Still use getValor(), for
         * consistency with the simple-trigger enum where they do not agree.
         */
        ACCION_LANZAMIENTO_FALLIDO_COMPORTAMIENTO_AUTOMATICO (0) ,// Se aplicará el comportamiento de Quartz de 'mexisfireInstruction-SmartPolicy'
        ACCION_LANZAMIENTO_FALLIDO_EJECUTA_UNA_VEZ_AHORA (1) , // misfireInstruction-fireOnceNow
        ACCION_LANZAMIENTO_FALLIDO_NO_HACE_NADA (2); // misfireInstruction-doNothing
        private int valor;
        private AccionLazamientoFallidoDisparadorCron(int val) {valor=val;}
        /**
         * Returns the misfire number fixed in the constructor.
         */
        public int getValor(){return valor;}
    }
    // -------------------------------------------------------------------------


}
