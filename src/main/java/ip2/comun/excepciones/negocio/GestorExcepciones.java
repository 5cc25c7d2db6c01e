package ip2.comun.excepciones.negocio;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.accesobd.BuscadorMensajesExcepcion;
import ip2.comun.excepciones.accesobd.TOConfExcepcion;
import ip2.comun.excepciones.accesobd.TOTratamientoExc;
import ip2.comun.excepciones.accesobd.TOXMLExcepciones;
import ip2.comun.excepciones.control.ExcepcionFuncionalWebSeguridad;
import ip2.comun.excepciones.control.ExcepcionFuncionalWebSesion;
import ip2.comun.excepciones.negocio.utilidades.CadenaTratamientosExc;
import ip2.comun.excepciones.negocio.utilidades.ITratamientoExc;
import ip2.comun.excepciones.negocio.utilidades.LectorXMLConfiguracionExcepciones;
import ip2.comun.excepciones.negocio.utilidades.UtilidadesExcepciones;
import ip2.comun.mensajes.negocio.Mensaje;
import ip2.comun.serviciosweb.negocio.DatosExcepcionProcesada;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.LinkedList;

import javax.servlet.http.HttpServletRequest;

/**
 * Gestiona el tratamiento de las excepciones lanzadas por FRACC.
 */
public class GestorExcepciones {
    // Tipos de traza.
    private static final int TRAZA_INICIO_PROCESAMIENTO = 0;
    private static final int TRAZA_CLAVE_LOG_EXCEPCION = 1;
    private static final int TRAZA_FIN_PROCESAMIENTO = 2;
    
    // Datos de configuración leidos del fichero XML.
    private static TOXMLExcepciones toConfigXML = null;
    private static TOConfExcepcion configuracionExcepcion = null;
    // Si ha habido un fallo al ejecutar algun/os tratamiento/s de 
    // excepción, se almacenarán en este atributo los nombres de los 
    // tratamientos que han fallado.
    private static String problemasProcesoTratamientos = "";
    
    // Indica si se debe mostrar o no al usuario la clave unica 
    // que identifica a la excepción en las trazas de la aplicación.
    private static boolean mostrarClaveExcepcionAlUsuario = false;
    // El mensaje asociado a la excepción procesada.
    private static Mensaje mensajeExcepcionProcesada = null;
    // Indica si se ha producido un problema en el procesamiento de
    // la excepción en sí, más allá de la ejecución de los tratamientos
    // asociados. En caso de que sea así, se mostrará el mensaje genérico
    // para FRACC el cual indica que el procesamiento de la excepción
    // ha tenido algún problema.
    private static boolean huboProblemasEnProcesamientoExcepcion = false;
    // Almacena la clave unica del log de la excepción procesada.
    private static String claveExcepcionEnLog = "";
    
    // Constructor privado para que esta clase no pueda instanciarse.
    // Sólo ofrece servicios estáticos.
    private GestorExcepciones() {
    }
    
    /**
     * Procesa la excepción que se le pasa como parámetro y rellena el bean
     * con datos genéricos que luego serán mostrados en la página web a la que
     * se redirigirá al usuario cuando ocurra un error.
     *
     * @param excepcion La excepción a procesar.
     * @param bean El bean en el cual se establecen los datos para mostrar al
     * usuario el mensajes de error correspondiente a la excepción lanzada.
     * @return La URL del JSP de excepción al que se debe redirigir al usuario.
     */
    public static synchronized String procesarExcepcion(Throwable excepcion,
                                           BeanGenerico bean)
    {
        String descripcionAUtilizar = procesarExcepcion(excepcion);
        
        // Actualizamos los campos genéricos.
        if (bean.getCampo("ERR_NUM") == null && mensajeExcepcionProcesada != null)
        {
            bean.setCampo("ERR_NUM", mensajeExcepcionProcesada.getCodigo());
        }
        if (bean.getCampo("ERR_STR1") == null)
        {
            bean.setCampo("ERR_STR1", descripcionAUtilizar);
        }
        
        // The URL comes from the configuration resolved during the call above, or, when none was
        // resolved because the configuration could not be read, the default error page.
        if (configuracionExcepcion == null) {
            return "Errores.jsp";
        }
        return configuracionExcepcion.getUrlRedirect();
    }
    
    /**
     * Procesa genéricamente la excepción que se le pasa como parámetro.
     * El procesamiento realizado consiste en utilizar la configuración
     * genérica del tipo de la excepción para llamar a los tratamientos 
     * que se hayan definido para ese tipo de excepciones con vistas a 
     * resolver el error.
     * 
     * @param excepcion La excepción a procesar.
     * 
     * @return La descripción del error de la excepción que se le puede 
     * mostrar al usuario para que sepa el error ocurrido.
     */
    public static String procesarExcepcion(Throwable excepcion) {
        // The cast picks the String overload; a bare null would be ambiguous between it and the
        // BeanGenerico overload.
        return procesarExcepcion(excepcion, (String) null);
    }
    
    /**
     * Procesa genéricamente la excepción que se le pasa como parámetro.
     * El procesamiento realizado consiste en utilizar la configuración
     * genérica del tipo de la excepción para llamar a los tratamientos 
     * que se hayan definido para ese tipo de excepciones con vistas a 
     * resolver el error.
     * 
     * @param excepcion La excepción a procesar.
     * @param claveExcepcion La clave del log de la excepción si ya ha
     * sido generada previamente.
     * 
     * @return La descripción del error de la excepción que se le puede 
     * mostrar al usuario para que sepa el error ocurrido.
     */
    public static synchronized String procesarExcepcion(Throwable excepcion, 
                                           String claveExcepcion) {
        try {
            inicializarDatos(claveExcepcion);
            trazaGestionExcepciones(excepcion, TRAZA_INICIO_PROCESAMIENTO);
            // Order matters: this loads toConfigXML and mostrarClaveExcepcionAlUsuario, which
            // procesarTratamientos and getDescripcionParaUsuario read later.
            configuracionExcepcion = getConfiguracionExcepcion(excepcion.getClass().getName(), excepcion);
            getDatosMensaje(excepcion);
            // Besides tracing, this step computes and stores claveExcepcionEnLog when none was
            // supplied, so it must run
            // after getDatosMensaje for the key to carry the resolved message code.
            trazaGestionExcepciones(excepcion, TRAZA_CLAVE_LOG_EXCEPCION);
        } catch (Throwable t) {
            StringBuffer info = new StringBuffer("Ocurrió un problema al al obtener la configuración de la excepción o al obtener los datos del mensaje asociado a la excepción (");
            info.append(excepcion.toString()).append("). Se tratarán de ejecutar los tratamientos que tenga asociados, aunque en función de la naturaleza de la excepción ocurrida durante el procesamiento ésto puede que no sea posible. ");
            
            // A failure here is traced and flagged, but the tratamientos are still attempted in
            // the next block.
            informarProblemasEnProcesamientoExcepciones(excepcion, t, info);
        }
        
        try {
            // Kept in its own try so a failure while running tratamientos still ends with a
            // description for the user.
            procesarTratamientos(excepcion);
            trazaGestionExcepciones(excepcion, TRAZA_FIN_PROCESAMIENTO);
        } catch(Throwable t) {
            StringBuffer info = new StringBuffer("Ocurrió un problema al tratar de ejecutar los tratamientos definidos para la excepción ");
            info.append(excepcion.toString());
            
            // problemasProcesoTratamientos is non-empty only when the chain itself reported failed
            // tratamientos. Errors while building the chain leave it empty.
            if (!("".equals(problemasProcesoTratamientos))) {
                info.append(". El problema ocurrido fue que no se pudieron ejecutar los tratamientos: ").append(problemasProcesoTratamientos);
            }
            
            informarProblemasEnProcesamientoExcepciones(excepcion, t, info);
        }
        
        // Always returns a text. If any problem was reported, it is the generic bundle message
        // instead of the exception's own message.
        return getDescripcionParaUsuario();
    }
    
    /**
     * Procesa genéricamente la excepción que se le pasa como parámetro
     * ocurrida en un servicio web y devuelve los datos de la excepción
     * procesada.
     * 
     * @param excepcion La excepción a procesar.
     * @return DatosExcepcionProcesada La clave, el texto y la traza de pila
     * de la excepción procesada.
     */
    public static synchronized DatosExcepcionProcesada procesarExcepcionServicioWeb(
            Throwable excepcion) {
        DatosExcepcionProcesada datosExcepcion = null;
        
        Traza.debug("FRACC.GEX", GestorExcepciones.class, 
                "procesarExcepcionServicioWeb()", 
                "La excepción a procesar ocurrió en un servicio web.");
        
        String textoAsociadoExcepcion = BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.clases.GestionExcepciones.mensajeErrorEnProcesamiento");
        // Key built from a fixed code; it is kept if the reassignment below throws.
        String claveUnica = getClaveUnicaLog(new Mensaje("FRACC.GEX.TEC.990"));
        
        // The finally block always traces the key. If processing throws, the throwable still
        // propagates afterwards and the built result is discarded.
        try {
            textoAsociadoExcepcion = procesarExcepcion(excepcion, (String) null);
            if (!"".equals(claveExcepcionEnLog)) {
                claveUnica = claveExcepcionEnLog;
            }
        } finally {
            Traza.info("FRACC.GEX", GestorExcepciones.class, 
                    "procesarExcepcionServicioWebAxis()", 
                    new StringBuilder("FRACC ha procesado la excepción ")
                    .append(excepcion.getClass().getName()).append(" ocurrida ")
                    .append("durante la ejecución de un servicio web. El ")
                    .append("procesamiento de esta excepción tiene asociado ")
                    .append("el siguiente código de error: ")
                    .append(claveUnica).toString());
            
            datosExcepcion = new DatosExcepcionProcesada(claveUnica, 
                    textoAsociadoExcepcion);
            datosExcepcion.setTrazaPilaLlamadas(
                    UtilidadesExcepciones.getTrazaPilaExcepcion(excepcion));
        }
        
        return datosExcepcion;
    }
    
    /**
     * Procesa genéricamente la excepción que se le pasa como parámetro
     * y la envuelve en una RemoteException.
     * 
     * @param excepcion La excepción a procesar.
     * 
     * @throws RemoteException Siempre, con la descripción de la excepción.
     */
    public static void procesarExcepcionServicioWebOracle(
            Throwable excepcion) throws RemoteException {
        
        Traza.debug("FRACC.GEX", GestorExcepciones.class, 
                "procesarExcepcionServicioWebOracle()", 
                "La excepción a procesar ocurrió en un servicio web.");
        
        // The generic text is preloaded so the RemoteException still carries a message if
        // processing throws.
        String textoAsociadoExcepcion = BundleTextosTraducidos.getTexto(
                                            "FRACCBundle", 
                                "fracc.clases.GestionExcepciones." +
                                "mensajeErrorEnProcesamiento");
        
        try {
            textoAsociadoExcepcion = procesarExcepcion(excepcion);
        } catch(Throwable e) {
            throw new RemoteException(textoAsociadoExcepcion);
        }
        
        // This method never returns normally; it always ends in a RemoteException.
        throw new RemoteException(textoAsociadoExcepcion);
    }
    
    /**
     * Procesa genéricamente la excepción que se le pasa como parámetro
     * ocurrida en un filtro web.
     * 
     * @param excepcionEnFiltro La excepción a procesar.
     * @param request El request en el que se añadirá el atributo con la
     * excepción ocurrida en un filtro web.
     */
    public static void procesarExcepcionEnFiltroServlet(
            DatosExcepcionFiltroServlet excepcionEnFiltro, 
            HttpServletRequest request) {

        // Indicamos si la excepción ha sido de sesión o de seguridad.
        if (excepcionEnFiltro.getExcepcion() 
                instanceof ExcepcionFuncionalWebSesion) {
            // The three flags are set independently, one check per exception type.
            request.setAttribute("FRACC_ATRIB_REQUEST_EXCEPCION_DE_SESION", Boolean.TRUE);
        }
        if (excepcionEnFiltro.getExcepcion() 
                instanceof ExcepcionTecnicaSeguridad 
                || excepcionEnFiltro.getExcepcion() 
                instanceof ExcepcionFuncionalWebSeguridad) {
            request.setAttribute("FRACC_ATRIB_REQUEST_EXCEPCION_DE_SEGURIDAD", Boolean.TRUE);
        }
        // Indicamos si la excepción ha sido de aplicación desactivada.
        if (excepcionEnFiltro.getExcepcion() 
                instanceof ExcepcionFuncionalAplicacionDesactivada) {
            request.setAttribute("FRACC_ATRIB_REQUEST_EXCEPCION_APLICACION_DESACTIVADA", Boolean.TRUE);
        }
        
        // Almacenamos la lista de las excepciones de filtros.
        LinkedList<DatosExcepcionFiltroServlet> listaExcepcionesEnFiltros = null;
        Object lista = request.getAttribute(
                "FRACC_ATRIB_REQUEST_LISTA_EXCEPCIONES_EN_FILTROS");
        if (lista != null) {
            // The cast expects the attribute to hold a list stored by this method earlier in the
            // same request.
            listaExcepcionesEnFiltros = (LinkedList
                    <DatosExcepcionFiltroServlet>) lista;
        } else {
            listaExcepcionesEnFiltros = new LinkedList
                    <DatosExcepcionFiltroServlet>();
        }
        
        // Añadimos la excepción que se acaba de producir a la lista.
        listaExcepcionesEnFiltros.add(excepcionEnFiltro);
        
        // Guardamos la lista de las excepciones en el request.
        request.setAttribute(
                "FRACC_ATRIB_REQUEST_LISTA_EXCEPCIONES_EN_FILTROS", 
                listaExcepcionesEnFiltros);
    }
    
    /**
     * Obtiene la información de la traza de pila de la excepción
     * que se le pasa como parámetro.
     * @param t La excepción de la que se quiere la traza de su pila.
     * @return String La traza de la pila de la excepción.
     */
    public static String getStackTrace(Throwable t) {
        return UtilidadesExcepciones.getTrazaPilaExcepcion(t);
    }

    /**
     * Procesa la cadena de tratamientos relacionados con una determinada
     * excepción.
     * 
     * @param excepcion La excepción en cuestión.
     * 
     * @throws ExcepcionTecnica Si se produce un error, o si falla
     * la ejecución de algún tratamiento definido.
     */
    private static void procesarTratamientos(Throwable excepcion)
            throws ExcepcionTecnica {
        CadenaTratamientosExc cadTrat = new CadenaTratamientosExc();
        LinkedList tratamientos = toConfigXML.getDefTratamientos();
        TOTratamientoExc toDefinicionTrat;
        TOTratamientoExc toConfiguracionTrat;
        // Los tratamientos por excepción están dentro de su configuración
        // correspondiente.
        TOConfExcepcion configuracionExcepcion = GestorExcepciones.configuracionExcepcion;
        String clase;
        // Tratamientos are added to the chain in the order of the definition list, and the
        // additional tratamiento is added last.
        Iterator it = tratamientos.iterator();
        
        // Por cada tratamiento definido miramos primero si por para 
        // esa excepción deberá ejecutarse o no. En caso afirmativo 
        // se agrega a la cadena de tratamientos.
        while (it.hasNext()) {
            toDefinicionTrat = (TOTratamientoExc) it.next();
            toConfiguracionTrat = configuracionExcepcion.getConfTratamiento(toDefinicionTrat.getNombre());
            
            // A tratamiento is added only when the exception's configuration names it and both its
            // definition and that configuration have it enabled.
            if ((toConfiguracionTrat != null) 
                    && toDefinicionTrat.isActivado() 
                    && toConfiguracionTrat.isActivado()) {
                // Si el tratamiento está definido para esta
                // excepción, pero no está activado, no se ejecutará.
                clase = obtenerClaseAplicable(configuracionExcepcion, toDefinicionTrat);
                
                // A missing class at both levels aborts the whole chain before any tratamiento
                // runs, because execution happens only after this loop.
                if (clase == null) {
                    String[] atributos = {"el tratamiento"};
                    // Si se ha llegado a este punto, es que se ha definido mal 
                    // el  xml, en concreto se ha activado un tratamiento, pero
                    // no se ha definido la clase asociada.
                    throw new ExcepcionTecnica("FRACC.REC.TEC.014", atributos, 
                            "GestorExcepciones", "procesarTratamientos", 
                            "No se ha definido ninguna clase para ejecutar el tratamiento: " + 
                            toDefinicionTrat.getNombre() + 
                            ". Tampoco se ha definido una clase en la configuración del tratamiento, por lo que no podrá ejecutarse. " +
                            "Se interrumpió la gestión de excepciones");
                }
                
                agnadirTratamientoACadena(cadTrat, clase, toDefinicionTrat);
            }
        }
        
        // Tratamos los tratamientos adicionales.
        if (excepcion instanceof ExcepcionIP2) {
            TOTratamientoExc tratAdicional = 
                ((ExcepcionIP2)excepcion).getTratamientoAdicional();
            
            if (tratAdicional != null) {
                // The additional tratamiento is added only if its name matches a defined
                // tratamiento. It uses the class carried by the exception and does not check the
                // enabled flags.
                TOTratamientoExc toDefTrat = toConfigXML.getTratamiento(tratAdicional.getNombre());
                
                if (toDefTrat != null) {
                    String claseTratAdicional = tratAdicional.getClase();
                    // Se usa la clase indicada en el tratamiento adicional.
                    agnadirTratamientoACadena(cadTrat, claseTratAdicional, 
                            toDefTrat);
                    // Registramos el nuevo tratamiento dentro de la
                    // configuración de la excepción.
                    configuracionExcepcion.addConfTratamiento(tratAdicional);
                }
            }
        }
        
        // Ejecutamos todos los tratamientos definidos.
        cadTrat.ejecutarTratamientosExc(excepcion, configuracionExcepcion);

        // Failures are checked only after the whole chain has run. The failed names are copied to
        // problemasProcesoTratamientos so procesarExcepcion can include them in its trace.
        if (cadTrat.huboProblemasDeEjecucionDeTratamientos()) { 
            // Hubo problemas al ejecutar algún tratamiento que se ha
            // definido en la configuración XML.
            problemasProcesoTratamientos = 
                cadTrat.getProblemasDeEjecucionDeTratamientos();
            
            throw new ExcepcionTecnica("FRACC.REC.TEC.000", 
                            "GestorExcepciones", "procesarTratamientos", 
                               "Problemas en la ejecucion de los tratamientos de excecpciones. " +
                                "Han fallado:" + 
                                cadTrat.getProblemasDeEjecucionDeTratamientos());
        }
    }

    /**
     * Obtiene la clase al tratamiento según la configuración XML. Primero se
     * comprueba si por cada excepción se ha definido una clase para el 
     * tratamiento. Si no existe la definición para la excepción, se 
     * comprueba si se ha definido una clase  por defecto para el tratamiento.
     * 
     * @param confExc La configuración de la excepción definida en el XML.
     * @param defTrat La definición XML del tratamiento.
     * @return String La clase del tratamiento a ejecutar.
     */
    private static String obtenerClaseAplicable(TOConfExcepcion confExc, 
                                                TOTratamientoExc defTrat) {
        // Precondition: the caller has already checked that the exception's configuration for this
        // tratamiento is non-null. A class set at that level overrides the class in the
        // tratamiento definition.
        String clase = confExc.getConfTratamiento(
                defTrat.getNombre()).getClase();
        if (clase == null) { 
            // Como no se ha definido una clase para el tratamiento en la
            // configuración de la excepción, se usa la de su definición.
            clase = defTrat.getClase();
        }
        
        return clase;
    }

    /**
     * Agrega un tratamiento a la cadena de tratamientos a ejecutar. De esta
     * manera estarán todos los tratamientos agrupados.
     * 
     * @param cadenaTrat La cadena de tratamientos.
     * @param clase La clase del tratamiento a ejecutar.
     * @param definicionTrat La definición del tratamiento en concreto. En este
     * punto solo la estamos usando para tener disponible el nombre del
     * tratamiento a mostrarle al usuario si se produce algún
     * fallo en la ejecución del tratamiento.
     * 
     * @throws ExcepcionTecnica Si ocurre algún problema en la búsqueda
     * e instanciación de la clase.
     */
    private static void agnadirTratamientoACadena(CadenaTratamientosExc cadenaTrat, 
                                                  String clase, 
                                                  TOTratamientoExc definicionTrat) 
            throws ExcepcionTecnica {
        try {
            // Cargamos dinamicamente la clase del tratamiento indicada
            // en la configuración.
            ITratamientoExc trat = (ITratamientoExc) Class.forName(clase).newInstance();
            // The chain receives pairs holding the definition at index 0 and the instance at index
            // 1.
            Object[] datosTrat = new Object[2];
            datosTrat[0] = definicionTrat;
            datosTrat[1] = trat;
            // Añadimos el tratamiento a la cadena de tratamientos.
            cadenaTrat.addTratamientoExc(datosTrat);
        /*
         * Se puede lanzar una excepción ClassNotFoundException, 
         * IllegalAccessException,  InstantiationException. 
         * Si se produce cualquiera de ellas, se interrumpe el
         * procesamiento de los tratamientos.
         */
        } catch (ClassNotFoundException cnfEx) {
            String[] atributos = {clase};
            throw new ExcepcionTecnica("FRACC.REC.TEC.011", atributos, 
                    "GestorExcepciones", "procesarTratamientos", cnfEx, 
                    "El Gestor de Excepciones no pudo localizar la clase " + 
                    "asociada al tratamiento " + definicionTrat.getNombre());
        } catch (IllegalAccessException iaEx) {
            String[] atributos = {clase};
            throw new ExcepcionTecnica("FRACC.REC.TEC.011", atributos, 
                    "GestorExcepciones", "procesarTratamientos", iaEx, 
                    "El Gestor de Excepciones no pudo acceder a la clase " +
                    "asociada al tratamiento " + definicionTrat.getNombre());
        } catch (InstantiationException iEx) {
            String[] atributos = {clase};
            throw new ExcepcionTecnica("FRACC.REC.TEC.011", atributos, 
                    "GestorExcepciones", "procesarTratamientos", iEx, 
                    "El Gestor de Excepciones no pudo instanciar " +
                    "la clase asociada al tratamiento " + 
                    definicionTrat.getNombre());
        }
    }

    /**
     * Obtiene la configuración XML específica para la excepción que se
     * le pasa como parámetro.
     * 
     * @param tipoExcepcion El tipo de la excepción en cuestión.
     * @param excepcion La excepción a procesar.
     * 
     * @return TOConfExcepcion La configuración de la excepción si existe 
     * o la configuración por defecto.
     * 
     * @throws ExcepcionTecnica Si ocurre un problema al obtener
     * la configuración.
     */
    private static TOConfExcepcion getConfiguracionExcepcion(
            String tipoExcepcion, Throwable excepcion) throws ExcepcionTecnica
    {
        TOConfExcepcion configuracionExcepcion = null;
        TOConfExcepcion configuracionPorDefecto = null;
        
        // El objeto del bean de acceso a datos es el que contiene
        // la información correspondiente al fichero de configuración.
        // Si hay algún problema al leer el correspondiente fichero
        // de configuración, se utiliza la información por defecto.
        
        try {
            // Obtenemos la configuración leída del XML.
            toConfigXML = LectorXMLConfiguracionExcepciones.dameConfiguracion();
            
            // Obtenemos la información sobre si mostrarle o no al usuario
            // la clave unica de la excepción en el log.
            mostrarClaveExcepcionAlUsuario = isActivadoMostrarClaveExcepcionAlUsuario();
            // Obtenemos la configuración por defecto.
            configuracionPorDefecto = TOConfExcepcion.crearTOConfExcepcionPorDefecto();
            
            // Obtenemos la configuración de la excepción.
            configuracionExcepcion = toConfigXML.getConfExcepcion(tipoExcepcion);
            
            // Si no existe, utilizamos la configuración global.
            if (configuracionExcepcion == null) {
                // Lookup order: the exact class name, then the Tipo_Excepcion_por_defecto entry,
                // then the built-in default configuration.
                configuracionExcepcion = toConfigXML.getConfExcepcion(
                        "Tipo_Excepcion_por_defecto");
            
                // Si tampoco existe una configuración global de los
                // tratamientos, utilizamos la configuración por defecto.
                if (configuracionExcepcion == null) {
                    configuracionExcepcion = configuracionPorDefecto;
                }
            }
        } catch (ExcepcionTecnicaAccesoRecursos etAR) {
            // Como ha habido problemas al obtener la configuración,
            // utilizamos la configuración por defecto.
            toConfigXML = new TOXMLExcepciones();
            // After a read failure, a minimal configuration holding only the default tratamiento
            // definition replaces the XML one, so procesarTratamientos still has a list to walk.
            toConfigXML.addDefTratamiento(
                    TOTratamientoExc.crearTODefTratamientoPorDefecto());
            toConfigXML.addConfExcepcion(configuracionPorDefecto);
            
            configuracionExcepcion = configuracionPorDefecto;
            
            // Informamos de que se van a utilizar los valores por defecto.
            informarProblemasEnProcesamientoExcepciones( excepcion, etAR,
                        new StringBuffer("Problema de acceso a recursos. ")
                        .append("Probablemente se ha puesto mal alguna de las ")
                        .append("clases de las excepciones del fichero XML, ")
                        .append("y al buscar su configuración o la de ")
                        .append("alguna de sus superclases, no puede ")
                        .append("instanciarla."));
        } catch (ExcepcionTecnicaXML etXML) {
            // Como ha habido problemas relacionados con el fichero XML,
            // utilizamos la configuración por defecto.
            toConfigXML = new TOXMLExcepciones();
            toConfigXML.addDefTratamiento(
                    TOTratamientoExc.crearTODefTratamientoPorDefecto());
            toConfigXML.addConfExcepcion(configuracionPorDefecto);
            
            configuracionExcepcion = configuracionPorDefecto;
            
            // Informamos de que se van a utilizar los valores por defecto.
            informarProblemasEnProcesamientoExcepciones( excepcion, etXML,
                        new StringBuffer("Problema XML. Ha ocurrido un ")
                        .append("problema o bien con el fichero XML (no se ")
                        .append("encuentra, no se abre, etc.) o bien con el ")
                        .append("manejador del fichero XML (no se pudo ")
                        .append("analizar el contenido)."));
        }
        
        return configuracionExcepcion;
    }
    
    /**
     * Informa mediante trazas de un problema ocurrido durante el
     * procesamiento de la excepción actual.
     * 
     * @param excepcionEnProcesamiento La excepción que estaba siendo
     * procesada por la que se ha interrumpido el procesamiento.
     * @param excepcionOcurrida La excepción que ha interrumpido el 
     * procesamiento.
     * @param informacion La información relativa al problema ocurrido.
     */
     private static void informarProblemasEnProcesamientoExcepciones(
                                                    Throwable excepcionEnProcesamiento,
                                                    Throwable excepcionOcurrida,
                                                    StringBuffer informacion) {
        final String procesarExcepcion = "procesarExcepcion()";
        StringBuffer infoTraza = new StringBuffer("Problema en la Gestión de ")
            .append("Excepciones. Ocurrió un problema mientras se estaba ")
            .append("procesando una excepción.");
        infoTraza.append(Traza.RETORNO_CARRO)
            .append("------------ Información de la excepción que ha ")
            .append("interrumpido el procesamiento >>> ")
            .append(Traza.RETORNO_CARRO).append("Problema detectado: ")
            .append(informacion.toString());
        
        if (excepcionOcurrida instanceof ExcepcionIP2) {
            infoTraza.append(Traza.RETORNO_CARRO)
                    .append("Información asociada a la ExcepcionIP2 >>>")
                    .append(Traza.RETORNO_CARRO)
                    .append(((ExcepcionIP2)excepcionOcurrida)
                        .getInformacionCompleta());
        } else {
            infoTraza.append(Traza.RETORNO_CARRO)
                .append("Información asociada a la excepcion Java >>>")
                .append(Traza.RETORNO_CARRO)
                .append(excepcionOcurrida.getMessage())
                .append(Traza.RETORNO_CARRO);
        }
        
        // Two fatal traces are written. This one is attached to the throwable that interrupted
        // processing.
        Traza.fatal("FRACC.GEX", GestorExcepciones.class, procesarExcepcion, 
            infoTraza.toString(), excepcionOcurrida);
        
        infoTraza = new StringBuffer("");
        infoTraza.append(Traza.RETORNO_CARRO)
            .append("------------ Información de la excepción que se estaba ")
            .append("procesando >>> ")
            .append(Traza.RETORNO_CARRO).append("Problema detectado: ")
            .append(informacion.toString());
        
        if (excepcionOcurrida instanceof ExcepcionIP2) {
            infoTraza.append(Traza.RETORNO_CARRO)
                    .append("Información asociada a la ExcepcionIP2 >>>")
                    .append(Traza.RETORNO_CARRO)
                    .append(((ExcepcionIP2)excepcionOcurrida)
                        .getInformacionCompleta());
        } else {
            infoTraza.append(Traza.RETORNO_CARRO)
                .append("Información asociada a la excepcion Java >>>")
                .append(Traza.RETORNO_CARRO)
                .append(excepcionOcurrida.getMessage());
        }
        
        // This second trace is attached to the exception being processed, so both stack traces
        // reach the log.
        Traza.fatal("FRACC.GEX", GestorExcepciones.class, procesarExcepcion, 
            infoTraza.toString(), excepcionEnProcesamiento);
        // Al haber habido problemas se indica que el usuario debe
        // ver únicamente la información genérica de procesamiento
        // de una excepción.
        huboProblemasEnProcesamientoExcepcion = true;
    }
    
    /**
     * Devuelve la clave unica para la excepción que se le pasa como parámetro.
     * 
     * @param mensaje El mensaje asociado a la excepción a procesar.
     * 
     * @return La clave unica del log correspondiente a la excepción 
     * procesada.
     */
    private static String getClaveUnicaLog(Mensaje mensaje){
        String aplicacion = null;
        String codigo = "";
        StringBuffer claveUnica = new StringBuffer("");
        
        if (mensaje != null)
            codigo = mensaje.getCodigo();

        try {
            aplicacion = ComponenteConfiguracion.getInstancia()
                                                  .getParametro("APLICACION");
        } catch (ExcepcionTecnicaAccesoRecursos e) {
            // Ha habido un fallo al acceder a los parámetros globales.
            aplicacion = "DESCONOCIDA";
            // Se avisa de ésto únicamente mediante una traza.
            Traza.warn("FRACC.GE", GestorExcepciones.class, 
                    "getClaveUnicaLog()", 
                    "Ocurrió un fallo al acceder a los parámetros globales " +
                    "de configuración.", e);
        }
        
        StringBuffer strAleatorio = new StringBuffer("");
        // Número aleatorio entre 0 y 1 para aumentar la "aleatoriedad" de 
        // la clave única
        strAleatorio.append(Math.random());
        // Nos quedamos con la parte decimal del número, sin el 0 que la precede
        StringBuffer parteDecimal = new StringBuffer(strAleatorio.substring(
                            strAleatorio.indexOf(".") + 1, 
                            strAleatorio.length()));
        
        // Format is [APLICACION-codigo-millis-NNN], where NNN is the last three digits of the
        // random fraction. For example, application APP, code FRACC.GEX.TEC.990 and random
        // 0.123456789 give [APP-FRACC.GEX.TEC.990-<millis>-789]. A null message gives an empty
        // code, as in [APP--<millis>-789].
        claveUnica.append("[").append(aplicacion).append("-")
                .append(codigo).append("-").append(System.currentTimeMillis())
                .append("-").append(
                    parteDecimal.substring(parteDecimal.length() - 3)).append("]");
        
        return claveUnica.toString();
    }
    
    /**
     * Traza las diferentes etapas por las que pasa la gestión de 
     * excepciones. 
     * 
     * @param excepcion La excepción procesada.
     * @param tipoTraza El tipo que indica la etapa de la gestión
     * de excepciones.
     */
    private static void trazaGestionExcepciones(Throwable excepcion, 
                                                int tipoTraza) {
        // Every trace is written at debug level except the key step, which also has a side effect.
        String tipoExcepcion = excepcion.getClass().getName();
        
        final String procesarExcepcion = "procesarExcepcion()";
        switch (tipoTraza) {
            case TRAZA_INICIO_PROCESAMIENTO:
                Traza.debug("FRACC.GEX", GestorExcepciones.class, 
                        procesarExcepcion, 
                        new StringBuffer("Se va a procesar la excepción: ")
                                .append(tipoExcepcion).toString());
                break;
            case TRAZA_CLAVE_LOG_EXCEPCION:
                // Ésta es la clave que el mensaje de la excepción 
                // llevará asociado y que se mostrará junto a la descripción.
                if ("".equals(claveExcepcionEnLog)) {
                    claveExcepcionEnLog = getClaveUnicaLog(mensajeExcepcionProcesada);
                }
                Traza.debug("FRACC.GEX", GestorExcepciones.class, 
                        procesarExcepcion, 
                        new StringBuffer("Clave de excepción: ")
                                .append(claveExcepcionEnLog).toString());
                break;
            case TRAZA_FIN_PROCESAMIENTO:
                Traza.debug("FRACC.GEX", GestorExcepciones.class, 
                    procesarExcepcion, 
                    new StringBuffer("Se ha procesado la excepción: ")
                            .append(tipoExcepcion).toString());
                break;
        }
    }
    
    /**
     * Inicializa los atributos globales que se utilizarán en la
     * gestión de excepciones.
     * 
     * @param claveExcepcion La clave de la excepción a procesar si 
     * ya se había procesado previamente.
     */
    private static void inicializarDatos(String claveExcepcion) {
        // All state is static and survives between calls, so every field is reset here before a
        // new exception is processed; only a key passed by the caller is kept.
        mensajeExcepcionProcesada = null;
        huboProblemasEnProcesamientoExcepcion = false;
        configuracionExcepcion = null;
        toConfigXML = null;
        mostrarClaveExcepcionAlUsuario = false;
        problemasProcesoTratamientos = "";
        // Inicializamos si tenemos la clave o no.
        if (claveExcepcion != null) {
            claveExcepcionEnLog = claveExcepcion;
        } else {
            claveExcepcionEnLog = "";
        }
    }
    
    /**
     * Obtiene y almacena en atributos globales los datos correspondientes 
     * al mensaje asociado a la excepción que se procesa.
     * 
     * @param excepcion La excepción a procesar.
     */
    private static void getDatosMensaje(Throwable excepcion) {
        // Obtenemos el mensaje completo de la excepción.
        Mensaje mensaje = null;
        String codigo = "";
        String[] atributosMensaje = null;

        // Obtenemos el código y los atributos del mensaje de la excepción.
        if (excepcion instanceof ExcepcionIP2) {
            // For ExcepcionIP2 the code and attributes come from its own message. Other throwables
            // get a fixed code and no attributes.
            codigo = ((ExcepcionIP2)excepcion).getMensaje().getCodigo();
            atributosMensaje = ((ExcepcionIP2)excepcion)
                                    .getMensaje().getAtributos();
        // Si es una excepción de Java, no estará en el fichero de mensajes
        // de FRACC, por lo cual se usa un código genérico para que
        // al menos haya algo que mostrar al usuario.
        } else if (excepcion instanceof Error) {
            codigo = "FRACC.GEX.TEC.991";
        
        // Es una excepción de Java distinta a una excepción de error.
        } else {
            codigo = "FRACC.GEX.TEC.992";
        }
        
        // Habrá que obtener los textos del mensaje de la excepción a partir del código
        // que se guarda en ella.
        try {
            mensaje = BuscadorMensajesExcepcion.dameMensajeExcepcion(codigo);
            String textoPrincipal = mensaje.getTextoPrincipal();
            String textoAlternativo = mensaje.getTextoAlternativo();
            
            // Establecemos el nuevo mensaje con los atributos de la excepción.
            mensaje.setTextoSustituyendoAtributos(textoPrincipal, 
                                          textoAlternativo, atributosMensaje);
            
            // On success the exception's message is replaced by the resolved one, with the
            // attributes substituted into its texts.
            if (excepcion instanceof ExcepcionIP2) {
                ((ExcepcionIP2)excepcion).setMensaje(mensaje);
            }
        } catch (ExcepcionTecnica et) {
            // Ha habido un problema con la base de datos y/o con el fichero de mensajes de excepción.
            StringBuffer info = new StringBuffer("No se pudieron obtener los textos asociados al código ");
            info.append(codigo);
            info.append(" del mensaje de la excepción ");
            info.append("porque hubo un problema con la base de datos y/o con el fichero de configuración.");
            
            informarProblemasEnProcesamientoExcepciones(excepcion, et, info);
            
            if (excepcion instanceof ExcepcionIP2) {
                // If the lookup fails, an ExcepcionIP2 keeps its original message, while any other
                // throwable leaves the stored message null.
                mensaje = ((ExcepcionIP2)excepcion).getMensaje();
            }
        }
        
        // Almacenamos el mensaje de excepción procesada.
        mensajeExcepcionProcesada = mensaje;
    }
    
    /**
     * Obtiene la descripción para el usuario de la excepción procesada.
     * 
     * @return La descripción del error que se le mostrará al usuario al
     * ocurrir la excepción.
     */
    private static String getDescripcionParaUsuario() {
        String descripcionAUtilizar = "";
        
        // The flag is set whenever any step reported a problem, including a failed message lookup
        // that can leave the message null. The else branch is therefore reached only when every
        // step completed normally.
        if (huboProblemasEnProcesamientoExcepcion) {
            // Se llama a BundleTextosTraducidos directamente para
            // evitar usar Mensajes ya que no podemos asegurarnos
            // en este punto de que los ficheros de mensajes
            // no hayan sido dañados.
            descripcionAUtilizar = BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.clases.GestionExcepciones.mensajeErrorEnProcesamiento");
        } else {
            descripcionAUtilizar = mensajeExcepcionProcesada.getTexto();
        }
        
        if (mostrarClaveExcepcionAlUsuario) {
            // Se muestra delante para que salga antes en la cadena de texto que se le muestra al usuario.
            descripcionAUtilizar = (new StringBuffer(claveExcepcionEnLog)).append(Traza.RETORNO_CARRO).append(descripcionAUtilizar).toString();
        }
        
        return descripcionAUtilizar;
    }
    
    /**
     * Devuelve si se debe o no mostrar la clave unica de la excepción al usuario.
     * @return true si se debe mostrar, false en caso contrario.
     * 
     * @throws ExcepcionTecnicaAccesoRecursos Si no se puede acceder 
     * a la configuración de excepciones.
     * @throws ExcepcionTecnicaXML Si hay un problema con el fichero XML
     * de configuración de excepciones.
     */
    private static boolean isActivadoMostrarClaveExcepcionAlUsuario()
                   throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaXML {
        boolean mostrarClave = false;
        
        // Comprobamos si está o no activado mostrar la clave de la excepción al usuario
        // en los parámetros generales de la configuración de excepciones.
        String parametroMostrarClaveEnWebXML =  (String)((LectorXMLConfiguracionExcepciones.dameConfiguracion()).getParametrosGenerales().get("MostrarClaveExcepcionAlUsuario"));
        
        if (parametroMostrarClaveEnWebXML != null) {
            // Only the text "true", in any case, enables the key; any other value, or a missing
            // parameter, leaves it disabled.
            mostrarClave = Boolean.valueOf(parametroMostrarClaveEnWebXML).booleanValue();
        }
        
        return mostrarClave;
    }
    
}
