package ip2.comun.auditoria.negocio;

import ip2.comun.auditoria.accesobd.JDBCAppenderFRACC;
import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaES;
import ip2.comun.seguridad.negocio.Usuario;
import ip2.comun.serviciosweb.control.DatosAutenticacion;
import ip2.comun.sesionweb.control.HttpSessionUtils;
import ip2.comun.trazas.negocio.Traza;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.log4j.MDC;

/**
 * Auditor del framework que se encarga de escribir las l&iacute;neas de
 * auditor&iacute;a. Esta clase no est&aacute; pensada para ser instanciada,
 * sino para ser usada como utilidad mediante llamadas a m&eacute;todos estaticos.</br>
 * En la configuraci&oacute;n se puede auditar en fichero, base de datos o ambos.</br>
 * Desde c&oacute;digo se puede:
 * <ul>
 * <li>
 * Auditar los diferentes tipos de eventos que hay
 * (m&eacute;todos <code>auditarXXXX()</code>).
 * </li>
 * <li>Comprobar el estado de la auditor&iacute;a 
 * (m&eacute;todos <code>isXXXXX()</code>). <br>
 * </li>
 * </ul>
 * 
 * Los eventos que se pueden auditar son:
 * <ul>
 * 	<li>Arranque de la aplicaci&oacute;n.</li>
 * 	<li>Parada de la aplicaci&oacute;n.</li>
 * 	<li>Autenticaci&oacute;n correcta.</li>
 * 	<li>Autenticaci&oacute;n fallida.</li>
 * 	<li>Marcaci&oacute;n de una sesi&oacute;n como sesi&oacute;n de <i>FRACC</i>.</li>
 * 	<li>Creaci&oacute;n de una sesi&oacute;n.</li>
 * 	<li>Destrucci&oacute;n de una sesi&oacute;n.</li>
 * 	<li>Inicio de ejecuci&oacute;n de una operaci&oacute;n.</li>
 * 	<li>Fin de ejecuci&oacute;n de una operaci&oacute;n.</li>
 * </ul>
 *
 * Para cada tipo de peticion (web o servicio web), se pueden auditar o no los eventos:
 * <ul>
 * 	<li>Peticion web.</li>
 * 	<li>Peticiones a servicios web.</li>
 * </ul>
 *
 * En la configuraci&oacute;n de propiedades del framework
 * debe haber configurado el apartado <b>auditoria</b> con los siguientes datos:
 * <ul>
 * 	<li><code>peticionesAuditadas=varorPeticionesAuditadas</code> Bas&aacute;ndose en la clase
 * <code>Auditor</code>, en el fichero de propiedades se podr&aacute; definir que
 * peticiones realizadas a este framework (ya sean peticiones web o peticiones a servicios web)
 * van a ser auditadas seg&uacute;n est&eacute; definida la creaci&oacute;n de la
 * variable <code>valorPeticionesAuditadas </code> <br>
 * Cada valor de esta lista se separa utilizando la coma como separador.</br>
 * Valores posibles:</br>
 * <pre>
 * web--> para que se auditen las peticiones de este tipo.
 * servicios-web--> para que se auditen las peticiones a Servicios-Web.
 * todas--> para auditar todo tipo de peticiones.
 * </pre></br>
 * <code>valorPeticionesAuditadas= todas,web,servicios-web,xxxxxxxxxxx</code> --> si hay algun valor
 *  que no corresponda con los definidos en la clase <code>Auditor</code>, no se contemplar&aacute;.
 * Si todos los valores no son correctos, se auditar&aacute;n todas las peticiones</br> Obviamente
 * podr&aacute; elegirse cualquier combinaci&oacute;n de ellos como por ejemplo
 * <code>web, servicios-web, xxxx</code>.</br>
 * El valor por defecto de este apartado si no se define, es <code>todas</code>.
 * </li>
 * <li><code>eventosAuditados=varorEventosAuditados</code> Bas&aacute;ndose en la clase
 * <code>Auditor</code>, en el fichero de propiedades se podr&aacute; definir que
 * eventos generados en las peticiones ya sean peticiones web o peticiones a servicios web
 * van a ser auditados seg&uacute;n est&eacute; definida la creaci&oacute;n de la
 * variable <code>valorEventosAuditados </code> <br>
 * Cada valor de esta lista se separa utilizando la coma como separador.</br>
 * Valores posibles:</br>
 * <pre>
 * autenticacion-fallida--> para que se auditen las autenticaciones de usuario fallidas.
 * autenticacion-correcta--> para que se auditen las autenticaciones de usuario correctas.
 * creacion-sesion--> para que se auditen cuando se crean las sesiones.
 * destruccion-sesion--> para que se auditen cuando se destruyen las sesiones.
 * inicio-ejecucion-operacion--> para que se auditen las operaciones o acciones peticionadas al servidor.
 * fin-ejecucion-operacion--> para que se auditen las operaciones o acciones peticionadas al servidor.
 * arranque-aplicacion-->para que se auditen los arranques de aplicaci&oacute;n.
 * parada-aplicacion-->para que se auditen las paradas de aplicaci&oacute;n.
 * todos--> para auditar todos los eventos posibles.
 * </pre></br>
 * <code>valorEventosAuditados= todos,autenticacion-fallida,autenticacion-correcta,xxxxxxxxxxx</code> 
 * --> si hay algun valor que no corresponda con los definidos en la clase <code>Auditor</code>, 
 * no se contemplar&aacute;.
 * Si todos los valores no son correctos, se auditar&aacute;n todos los eventos.</br> Obviamente
 * podr&aacute; elegirse cualquier combinaci&oacute;n de ellos como por ejemplo
 * <code>autenticacion-fallida, servicios-web, creacion-sesion, asdfasdfas</code>.</br>
 * El valor por defecto de este apartado si no se define, es <code>todos</code>.
 * </li>
 * 	<li><code>almacenes=valorAlmacenes</code> Configuraci&oacute;n del almac&eacute;n de auditor&iacute;a.
 * Cada valor de esta lista se separa utilizando la coma como separador.</br>
 * Valores posibles:</br>
 * <pre>
 * fichero--> se audita en fichero.
 * bd--> se audita en base de datos mediante JDBCAppenderFRACC.
 * </pre>
 * El valor por defecto de este apartado si no se define, es <code>bd</code>.
 * </li>
 * 	<li><code>respetarLOPD=true / false</code>-> Soporte auditoria LOPD.
 * 		El valor por defecto de este apartado si no se define, es <code>true</code>.</li>
 * 	<li><code>auditarParametrosPeticionWeb=true / false</code>. Si se puede auditar los par&aacute;metros de entrada que
 * llegan a una petici&oacute;n.</br>
 * El valor por defecto de este apartado si no se define, es <code>true</code>.<br>
 * 	<li><code>auditarMensajesSOAP=true / false</code>. Si se puede auditar los mensajes en formato SOAP
 * generados por un servicio web.</br>
 * El valor por defecto de este apartado si no se define, es <code>true</code>.<br>
 * 	<li><code>auditarInfoAdicionalUsuario=true / false</code>. Si se elige <code>true</code> se auditar&aacute;n
 * los datos adicionales de usuario y si tiene un valor de <code>false</code> no se auditar&aacute;n.</br>
 * El valor por defecto de este apartado si no se define, es <code>true</code>.<br>
 * </ul>
 * 
 * @see org.apache.log4j.Logger
 */
public class Auditor {

    //////////TIPOS DE EVENTOS AUDITABLES//////////
    /** Define el evento de arranque de la aplicaci&oacute;n en auditor&iacute;a y log. 
     * @see Traza
     * @see Auditor */
    public static final String EVENTO_ARRANQUE_APLICACION = "arranque-aplicacion";
    /** Define el evento de parada de la aplicaci&oacute;n en auditor&iacute;a y log. 
     * @see Traza
     * @see Auditor */
    public static final String EVENTO_PARADA_APLICACION = "parada-aplicacion";
    /** Define el evento de autenticaci&oacute;n correcta en auditor&iacute;a y log. 
     * @see Traza
     * @see Auditor */
    public static final String EVENTO_AUTENTICACION_CORRECTA = "autenticacion-correcta";
    /** Define el evento de autenticaci&oacute;n fallida en auditor&iacute;a y log. 
     * @see Traza
     * @see Auditor */
    public static final String EVENTO_AUTENTICACION_FALLIDA = "autenticacion-fallida";
    /** Define el evento de creaci&oacute;n de una sesi&oacute;n en auditor&iacute;a y log. 
     * @see Traza
     * @see Auditor */
    public static final String EVENTO_CREACION_SESION = "creacion-sesion";
    /** Define el evento de marcaci&oacute;n de sesi&oacute;n para su control como sesi&oacute;n de <i>FRACC</i>.
     * @see Auditor */
    public static final String EVENTO_MARCADO_SESION_FRACC = "marcado-sesion-fracc";
    /** Define el evento de destrucci&oacute;n de una sesi&oacute;n en auditor&iacute;a y log. 
     * @see Traza
     * @see Auditor */
    public static final String EVENTO_DESTRUCCION_SESION = "destruccion-sesion";
    /** Define el evento de peticion de alg&uacute;n tipo como una petici&oacute;n web, una llamada a un servicio web... en auditor&iacute;a y log. 
     * @see Traza
     * @see Auditor */
    public static final String EVENTO_INICIO_EJECUCION_OPERACION = "inicio-ejecucion-operacion";

    /** Define el evento de finalizaci&oacute;n en auditor&iacute;a y log. 
     * @see Traza
     * @see Auditor */
    public static final String EVENTO_FIN_EJECUCION_OPERACION = "fin-ejecucion-operacion";
    /** Valor de configuraci&oacute;n para auditar todos los eventos. 
     * @see Auditor */
    public static final String TODOS_LOS_EVENTOS = "todos";

    //////////ALMACENES//////////
    /** Define el tipo de almacen donde se auditan las peticiones web y los mensajes soap en la base de datos. */
    public static final String TIPO_ALMACEN_BD = "bd";
    /** Define el tipo de almacen donde se auditan las peticiones web y los mensajes soap en ficheros. */
    public static final String TIPO_ALMACEN_FICHERO = "fichero";
    /** Clave con la que se guarda en los datos adicionales de la excepci&oacute;n del almac&eacute;n BD el error del almac&eacute;n fichero. */
    public static final String ERROR_ALMACEN_FICHERO = "FRACC_ERROR_ALMACEN_FICHERO";

    //////////TIPOS DE PETICIONES AUDITABLES//////////
    /** Identificador de auditoria para peticiones web. */
    public static final String TIPO_PETICION_WEB = "web";
    /** Identificador de auditoria para auditor&iacute;a de peticiones de servicios-web. */
    public static final String TIPO_PETICION_SERVICIO_WEB = "servicios-web";
    /** Identificador de auditoria para auditor&iacute;a de todas las peticiones. */
    public static final String TODAS_LAS_PETICIONES = "todas";

    /**
     * These defaults must be initialized before the static block runs cargarConfiguracion. Static
     * initializers run in textual order, so moving the block above them would let these
     * initializers overwrite the loaded configuration.
     */
    private static String acronimoAplicacion = null;    //Acronimo de la aplicaci&oacute;n.
    private static Boolean servicioActivado = Boolean.TRUE;   //Cuando esta en false, no se audita: ni BD, ni fichero.
    private static Boolean respetarLOPD = Boolean.TRUE;   //Se puede definir si se respeta la LOPD o no.
    private static Boolean auditarParametrosPeticion = Boolean.TRUE;   //Se puede definir si se auditan los parametros de la peticion.
    private static Boolean auditarMensajesSoap = Boolean.TRUE;   //Se puede definir si se auditan los mensajes SOAP.
    private static Boolean auditarDatosAdicionalesUsuario = Boolean.TRUE;   //Se puede definir si se guardan los datos adicionales del usuario en la auditoria
    private static Collection<String> eventosAuditados = new ArrayList();   //Colecci&oacute;n con los eventos que se van a auditar..
    private static Collection<String> peticionesAuditadas = new ArrayList();    //Colecci&oacute;n con los tipos de peticiones que se van a auditar.;
    private static Collection<String> almacenes = new ArrayList();  //Colecci&oacute;n con los tipos de almacen configurados.

    //Atributos para validar
    private static final ArrayList<String> LISTA_TODOS_EVENTOS = new ArrayList<String>();
    private static final ArrayList<String> LISTA_TODAS_PETICIONES = new ArrayList<String>();

    static {
        //Se carga, aunque la clase no se instancie sus atributos se carguen si se usa un atributo

        cargarConfiguracion();
    }

    //Metodos INFORMATIVOS

    /**
     * Indica si est&aacute; activado el servicio de auditor&iacute;a del framework.
     * 
     * @return <code>true</code> si est&aacute; activado, <code>false</code> en caso contrario.
     * 
     */
    public static boolean isServicioActivado() {
        return servicioActivado;
    }

    protected static void setServicioActivado(Boolean nuevoServicioActivado) {
        //No tiene efecto: el estado se fija al cargar la configuracion.
    }

    /** Chequear si en el fichero de configuraci&oacute;n del framework se ha activado la
     * auditor&iacute;a de las peticiones web.
     * 
     * @return true si esta activado, false en caso contrario. */
    public static Boolean isActivadaAuditoriaPeticionesWeb() {
        // After loading with no value or "todas", both request types are present, so both checks
        // return true.
        return peticionesAuditadas.contains(TIPO_PETICION_WEB);
    }

    /** Chequear si en el fichero de configuraci&oacute;n del framework se ha activado la
     * auditor&iacute;a de las peticiones de un servicio web.
     * 
     * @return true si esta activado, false en caso contrario. */
    public static Boolean isActivadaAuditoriaPeticionesServiciosWeb() {
        return peticionesAuditadas.contains(TIPO_PETICION_SERVICIO_WEB);
    }

    /**
     * Informa de que la aplicaci&oacute;n ha arrancado por s&iacute;
     * mismo y no debido a ninguna acci&oacute;n del usuario.
     */
    public static void auditarInicioAplicacion() {

        DatosAuditoria datosAudit;

        // Each auditarXXXX method checks its event first, so a disabled event builds no
        // DatosAuditoria and takes no timestamp.
        if (eventosAuditados.contains(EVENTO_ARRANQUE_APLICACION)) {

            datosAudit = new DatosAuditoria(acronimoAplicacion,
                    EVENTO_ARRANQUE_APLICACION,
                    new Date(),
                    new StringBuilder("Se ha levantado la aplicación."));

            auditar(datosAudit);
        }
    }

    /**
     * Informa de que la aplicaci&oacute;n se est&aacute; parando.
     */
    public static void auditarParadaAplicacion() {

        DatosAuditoria datosAudit;

        if (eventosAuditados.contains(EVENTO_PARADA_APLICACION)) {

            datosAudit = new DatosAuditoria(acronimoAplicacion,
                    EVENTO_PARADA_APLICACION,
                    new Date(), new StringBuilder("Se ha parado la aplicación."));

            auditar(datosAudit);
        }
    }

    /**
     * Audita la identificaci&oacute;n del usuario. Se usa si se ha autenticado
     * correctamente.
     * 
     * @param usuario
     *            Usuario para el cual se va a registrar la identificaci&oacute;n.
     * @param idSesion cadena con un identificador &uacute;nico de la sesi&oacute;n web.
     */
    public static void auditarAutenticacionCorrecta(Usuario usuario, String idSesion) {

        DatosAuditoria datosAudit = null;

        if (eventosAuditados.contains(EVENTO_AUTENTICACION_CORRECTA)) {

            // A null user is still audited, with a fixed message instead of the login and without
            // user data.
            if (usuario != null) {
                datosAudit = new DatosAuditoria(acronimoAplicacion,
                        TIPO_PETICION_WEB,
                        EVENTO_AUTENTICACION_CORRECTA,
                        new Date(),
                        usuario,
                        idSesion,
                        new StringBuilder("Usuario ").append(
                        usuario.getLogin()).append(" identificado"
                        + " correctamente"));
            }
            else {

                datosAudit = new DatosAuditoria(acronimoAplicacion,
                        TIPO_PETICION_WEB,
                        EVENTO_AUTENTICACION_CORRECTA,
                        new Date(), new StringBuilder("No se pudo identificar"
                        + " al usuario por valer null"));
            }

            auditar(datosAudit);
        }
    }

    /**
     * Audita la identificaci&oacute;n del usuario. Se usa si se ha autenticado
     * correctamente.
     * 
     * @param datosAutenticacion
     *            datos de autenticaci&oacute;n del servicio web.
     */
    public static void auditarAutenticacionCorrecta(DatosAutenticacion datosAutenticacion) {
        DatosAuditoria datosAud;
        if (eventosAuditados.contains(EVENTO_AUTENTICACION_CORRECTA)) {

            datosAud = new DatosAuditoria(acronimoAplicacion,
                    TIPO_PETICION_SERVICIO_WEB,
                    EVENTO_AUTENTICACION_CORRECTA,
                    new Date(),
                    datosAutenticacion,
                    new StringBuilder("Autenticación correcta"));

            auditar(datosAud);
        }
    }

    /**
     * Audita un intento de identificaci&oacute;n fallida.
     * @param login usuario que se intent&oacute; autenticar.
     * @param token de seguridad que se us&oacute;.
     * @param idSesion cadena con un identificador &uacute;nico de la sesi&oacute;n web.
     */
    public static void auditarAutenticacionFallida(String login, String token, String idSesion) {

        DatosAuditoria datosAud;

        if (eventosAuditados.contains(EVENTO_AUTENTICACION_FALLIDA)) {

            datosAud = new DatosAuditoria(acronimoAplicacion,
                    TIPO_PETICION_WEB,
                    EVENTO_AUTENTICACION_FALLIDA,
                    new Date(),
                    idSesion, login, token,
                    new StringBuilder("Autenticación fallida"));

            auditar(datosAud);
        }
    }

    /**
     * Audita un intento de identificaci&oacute;n fallida.
     * @param datosAutenticacion datos de autenticaci&oacute;n del servicio web.
     * @param mensaje mensaje que se audita.
     */
    public static void auditarAutenticacionFallida(DatosAutenticacion datosAutenticacion, String mensaje) {

        DatosAuditoria datosAud;

        if (eventosAuditados.contains(EVENTO_AUTENTICACION_FALLIDA)) {

            // new StringBuilder(String) throws NullPointerException on null, so mensaje must not
            // be null while this event is audited.
            datosAud = new DatosAuditoria(acronimoAplicacion,
                    TIPO_PETICION_SERVICIO_WEB,
                    EVENTO_AUTENTICACION_FALLIDA,
                    new Date(),
                    datosAutenticacion,
                    new StringBuilder(mensaje));

            auditar(datosAud);
        }
    }

    /**
     * Audita la creaci&oacute;n de una sesi&oacute;n en <i>FRACC</i>.
     * @param idSesion identificador de la sesi&oacute;n.
     */
    public static void auditarMarcacionSesionFRACC(String idSesion) {

        DatosAuditoria datosAud;

        if (eventosAuditados.contains(EVENTO_MARCADO_SESION_FRACC)) {

            datosAud = new DatosAuditoria(acronimoAplicacion,
                    TIPO_PETICION_WEB,
                    EVENTO_MARCADO_SESION_FRACC,
                    new Date(), idSesion,
                    new StringBuilder("Sesión creada por FRACC"));

            auditar(datosAud);
        }
    }

    /**
     * Audita la creaci&oacute;n de la sesi&oacute;n.
     * 
     * @param idSesion
     *            cadena con un identificador &uacute;nico de la sesi&oacute;n web.
     */
    public static void auditarCreacionSesion(String idSesion) {

        DatosAuditoria datosAud;

        if (eventosAuditados.contains(EVENTO_CREACION_SESION)) {

            datosAud = new DatosAuditoria(acronimoAplicacion,
                    EVENTO_CREACION_SESION,
                    new Date(),
                    idSesion,
                    new StringBuilder("Sesión creada"));

            auditar(datosAud);
        }
    }

    /**
     * Audita la destrucci&oacute;n de una sesi&oacute;n de usuario.
     * 
     * @param usuario el usuario de tipo Usuario.
     * 
     * @param idSesion cadena con un identificador &uacute;nico de la sesi&oacute;n web.
     */
    public static void auditarDestruccionSesion(Usuario usuario, String idSesion) {

        DatosAuditoria datosAud = null;

        if (eventosAuditados.contains(EVENTO_DESTRUCCION_SESION)) {

            // As with a successful authentication, a null user still produces a record, keyed only
            // by the session id.
            if (usuario != null) {
                datosAud = new DatosAuditoria(acronimoAplicacion,
                        TIPO_PETICION_WEB,
                        EVENTO_DESTRUCCION_SESION,
                        new Date(),
                        usuario,
                        idSesion,
                        new StringBuilder("Destruida la sesión del usuario ").append(usuario.getLogin()));
            }
            else {
                datosAud = new DatosAuditoria(acronimoAplicacion,
                        TIPO_PETICION_WEB,
                        EVENTO_DESTRUCCION_SESION,
                        new Date(),
                        idSesion,
                        new StringBuilder("No se pudo identificar al usuario por valer null"));
            }

            auditar(datosAud);
        }
    }

    /**
     * Inicio de ejecuci&oacute;n de una petici&oacute;n Web.
     * 
     * @param peticion parametros http con los que se ha ejecutado la operaci&oacute;n.
     */
    public static void auditarInicioOperacion(HttpServletRequest peticion) {

        DatosAuditoria datosAud = null;

        if (eventosAuditados.contains(EVENTO_INICIO_EJECUCION_OPERACION)) {

            Usuario usuario;
            // The parameter map is read once, before the session check, and goes into all three
            // variants of the record.
            Map parametros = peticion.getParameterMap();

            // getSession(false) never creates a session, so auditing opens none for requests that
            // arrive without one. Such records carry the parameters but no user or session id.
            if (peticion.getSession(false) == null) {
                datosAud = new DatosAuditoria(acronimoAplicacion,
                        TIPO_PETICION_WEB,
                        EVENTO_INICIO_EJECUCION_OPERACION,
                        new Date(),
                        parametros,
                        new StringBuilder("La petición se realizó sin tener sesión web creada,"
                        + " posiblemente por que no se "
                        + "autenticó el usuario peticionario."));
            }
            else {

                usuario = HttpSessionUtils.getUsuario(peticion);

                if (usuario != null) {
                    datosAud = new DatosAuditoria(acronimoAplicacion,
                            TIPO_PETICION_WEB,
                            EVENTO_INICIO_EJECUCION_OPERACION,
                            new Date(), usuario,
                            peticion.getSession(false).getId(),
                            parametros,
                            new StringBuilder("Iniciada operación para el usuario ").append(usuario.getLogin()));
                }
                else {
                    datosAud = new DatosAuditoria(acronimoAplicacion,
                            TIPO_PETICION_WEB,
                            EVENTO_INICIO_EJECUCION_OPERACION,
                            new Date(),
                            peticion.getSession(false).getId(),
                            parametros,
                            new StringBuilder("No se pudo identificar al usuario por valer null"));
                }
            }

            auditar(datosAud);
        }
    }

    /**
     * Inicio de ejecuci&oacute;n de una petici&oacute;n a un servicio web.
     * 
     * @param datosAuditoria datos de auditoria para registrar el servicio.
     */
    public static void auditarInicioOperacion(DatosAuditoria datosAuditoria) {

        if (eventosAuditados.contains(EVENTO_INICIO_EJECUCION_OPERACION)) {
            // The caller's DatosAuditoria is filled in place with application, request type, event
            // and current date, then logged. It is left untouched when the event is not audited.
            datosAuditoria.setDatosEvento(acronimoAplicacion,
                    TIPO_PETICION_SERVICIO_WEB,
                    EVENTO_INICIO_EJECUCION_OPERACION,
                    new Date());
            auditar(datosAuditoria);
        }
    }

    /**
     * Final de ejecuci&oacute;n de una petici&oacute;n Web.
     * @param peticion parametros http con los que se ha ejecutado la operaci&oacute;n.
     * @param duracion duracion de la operaci&oacute;n.
     */
    public static void auditarFinOperacion(HttpServletRequest peticion, long duracion) {

        String nombreOperacion;
        String estadoFinalizada;
        Usuario usuario;

        if (eventosAuditados.contains(EVENTO_FIN_EJECUCION_OPERACION)) {

            nombreOperacion = peticion.getParameter("ACCION");
            estadoFinalizada = peticion.getParameter("ESTADO");

            // getSession(false) is used here as well, so ending an operation never creates a
            // session just to audit it.
            if (peticion.getSession(false) != null) {
                usuario = HttpSessionUtils.getUsuario(peticion);

                auditarFinOperacionConSesion(usuario, peticion.getSession(false).getId(),
                        peticion.getParameterMap(), duracion);
            }
            else {
                auditarFinOperacionSinSesion(peticion, duracion);
            }
        }
    }

    /**
     * Final de ejecuci&oacute;n de una petici&oacute;n a un servicio web.
     * @param datosAuditoria datos de auditoria para registrar el servicio.
     */
    public static void auditarFinOperacion(DatosAuditoria datosAuditoria) {
        if (eventosAuditados.contains(EVENTO_FIN_EJECUCION_OPERACION)) {
            // Same as the start of an operation: the caller's object is completed in place, and
            // only when the end event is audited.
            datosAuditoria.setDatosEvento(acronimoAplicacion,
                    TIPO_PETICION_SERVICIO_WEB,
                    EVENTO_FIN_EJECUCION_OPERACION,
                    new Date());
            auditar(datosAuditoria);
        }
    }

    private static void auditarFinOperacionSinSesion(
            HttpServletRequest peticion, long duracion) {

        DatosAuditoria datosAud = null;
        // Without a session, the record keeps the parameters and the duration but has no user or
        // session id.
        datosAud = new DatosAuditoria(acronimoAplicacion,
                TIPO_PETICION_WEB,
                EVENTO_FIN_EJECUCION_OPERACION,
                new Date(),
                peticion.getParameterMap(),
                duracion,
                new StringBuilder("Fin petición sin sesión"));

        auditar(datosAud);
    }

    private static void auditarFinOperacionConSesion(Usuario usuario,
            String idSesion,
            Map parametros,
            long duracion) {

        DatosAuditoria datosAud = null;

        // A session whose user is missing is still audited with its session id, parameters and
        // duration.
        if (usuario != null) {
            datosAud = new DatosAuditoria(acronimoAplicacion,
                    TIPO_PETICION_WEB,
                    EVENTO_FIN_EJECUCION_OPERACION,
                    new Date(),
                    usuario,
                    idSesion,
                    parametros,
                    duracion,
                    new StringBuilder("Finalizada operación del usuario ").append(usuario.getLogin()));
        }
        else {
            datosAud = new DatosAuditoria(acronimoAplicacion,
                    TIPO_PETICION_WEB,
                    EVENTO_FIN_EJECUCION_OPERACION,
                    new Date(),
                    idSesion,
                    parametros,
                    duracion,
                    new StringBuilder("No se pudo identificar al usuario por valer null"));
        }

        auditar(datosAud);
    }

    /** M&eacute;todo auditor que codifica por logger los datos auditados si servicio activado.
     * 
     * @param datosAuditoria DatosAuditoria contenido de la auditor&iacute;a. */
    private static void auditar(DatosAuditoria datosAuditoria) {

        String tipoPeticionAuditada = datosAuditoria.get("tipoPeticionAuditada");
        String valor;

        // A record is written only when the service is on and its request type is either "" or one
        // of peticionesAuditadas. A type of "" skips the request-type filter, so such records
        // depend only on the event check done by the calling auditarXXXX method.
        if (servicioActivado
                && ("".equals(tipoPeticionAuditada)
                || peticionesAuditadas.
                contains(tipoPeticionAuditada))) {

            //Se reccoren los elementos clave-valor del mapa de datos.
            for (Map.Entry<String, String> entradaDatosAuditoria
                    : datosAuditoria.entrySet()) {

                valor = "";
                if (entradaDatosAuditoria.getValue() != null) {
                    valor = entradaDatosAuditoria.getValue();
                }
                // Every key of the record is put in the log4j MDC before the single info call, so
                // layouts and appenders can read each field from the logging event. Null values
                // are stored as "", so every key is present with a string.
                MDC.put(entradaDatosAuditoria.getKey(), valor);

            }    // Fin para cada

            //Se escribe por medio del logger
            Logger.getLogger(Auditor.class).info(
                    new StringBuilder(datosAuditoria.getEvento()).append(" :: ").append(
                    datosAuditoria.getMensaje()).toString());

            //Se recorren y borran de nuevo las entradas en el MDC.
            for (Map.Entry<String, String> entradaDatosAuditoria
                    : datosAuditoria.entrySet()) {

                // The keys are removed right after logging because the MDC is bound to the current
                // thread. Left in place, these fields would be attached to any later log line on
                // the same thread, such as the next request served by that thread.
                MDC.remove(entradaDatosAuditoria.getKey());

            }    // Fin para cada

        } //Fin si servicio activado
    }

    /**
     * Chequear si auditar los datos adicionales del Usuario.
     *
     * @return <code>true</code> si desea trazar datos adicionales,
     *         <code>false</code> en caso contrario.
     */
    protected static Boolean isDatosAdicionalesAuditables() {

        return auditarDatosAdicionalesUsuario;
    }

    /**
     * Chequear si auditar los par&aacute;metros
     * de una petici&oacute;n web o un servicio web.
     *
     * @return <code>true</code> si desea trazar los par&aacute;metros,
     * <code>false</code> en caso contrario.
     */
    protected static Boolean isParametrosPeticionAuditables() {
        return auditarParametrosPeticion;
    }

    /** M&eacute;todo que decide si se auditan los mensajes SOAP de un servicio web.
     * 
     * @return true si se auditan, false en caso contrario.
     */
    protected static Boolean isMensajesSoapAuditables() {

        return auditarMensajesSoap;
    }

    /**
     * Chequear si la aplicacion tiene activadas medidas para adaptarla a la LOPD.
     * Compruebo que la aplicacion este adaptada para la Ley Organica de Protecci&oacute;n de Datos
     * este activada.
     *
     * @return <code>true</code> Si se estan aplicando mecanismos de seguridad para
     *         usar datos de caracter personal en la aplicaci&oacute;n,
     *         <code>false</code> en caso contrario.
     */
    protected static Boolean isActivadoRespetoLOPD() {

        return respetarLOPD;
    }

    /**
     * Permite comprobar si est&aacute; configurado un tipo de almacen de informaci&oacute;n.
     * 
     * @param tipoalmacen tipo de almacen que se quiere comprobar si est&aacute;
     * configurado.
     * @return Retorna <code>true</code> si est&aacute; configurado y <code>false</code>
     * si no lo est&aacute;.
     */
    protected static Boolean isAlmacenDelTipo(final String tipoalmacen) {
        // The lookup is case-sensitive and the names were lower-cased when loaded, so callers must
        // pass lowercase names such as TIPO_ALMACEN_BD.
        return almacenes.contains(tipoalmacen);
    }

    /**
     * El método comprobará si los elementos que le llegan en la colección
     * corresponden con una colección de elementos válidos.
     * 
     * @param listaElementosAValidar nombre de los elementos a validar.
     * @param todosElementos elementos válidos recocidos por <b>Fracc</b>.
     * @param descripcionPlurarlElementoValidado descripción textual del tipo de
     * elementos que se están validando al estar traduciendo varios elementos.
     */
    private static void validarLista (final Collection<String> listaElementosAValidar,
            final ArrayList<String> todosElementos, final String descripcionPlurarlElementoValidado) {
        int contadorElementosValidos = 0;
        String elemento;
        StringBuilder info;

        // Unknown values are only reported with a warning. They stay in the list, so a value such
        // as "todas" given next to "web" is kept but never matches anything in auditar.
        for (Iterator it = listaElementosAValidar.iterator(); it.hasNext();) {
            elemento = (String) it.next();
            if (!todosElementos.contains(elemento)){
                //No se contempla el valor.
                info = new StringBuilder("Se ha utilizado en la lista de ");
                info.append(descripcionPlurarlElementoValidado).append(" un valor no válido. El valor" +
                        " es ").append(elemento);
                // The warning names the rejected value so the configuration can be corrected;
                // loading continues either way.
                Traza.warn("FRACC.AUD", Auditor.class, "validarLista()", info.toString());
            } else{
                //El elemento está bien..
                contadorElementosValidos++;
            }
            

        }

        /*Si no hay ningún elemento válido o estaba vacía la lista se
        * rellena con todos los parametros.
        */
        if (contadorElementosValidos == 0){
            // The list is refilled only when no value is valid, which includes an empty list. It
            // works on the caller's collection in place, so that collection must be modifiable.
            // For peticiones, "web,xyz" stays [web, xyz] with one warning, while "xyz" alone
            // becomes [servicios-web, web].
            listaElementosAValidar.clear();
            listaElementosAValidar.addAll(todosElementos);
        }
    }

    /**
     * M&eacute;todo que carga la configuraci&oacute;n en el est&aacute;tico.
     */
    private static void cargarConfiguracion() {
        String listaAlmacenes;
        String listaPeticionesAuditadas;
        String listaEventosAuditados;
        String configRespetarLOPD;
        String configAuditarParametrosPeticion;
        String configAuditarMensajesSoap;
        String configAuditarDatosAdicionalesUsuario;

        LISTA_TODOS_EVENTOS.add(EVENTO_AUTENTICACION_FALLIDA);
        LISTA_TODOS_EVENTOS.add(EVENTO_MARCADO_SESION_FRACC);
        LISTA_TODOS_EVENTOS.add(EVENTO_AUTENTICACION_CORRECTA);
        LISTA_TODOS_EVENTOS.add(EVENTO_CREACION_SESION);
        LISTA_TODOS_EVENTOS.add(EVENTO_DESTRUCCION_SESION);
        LISTA_TODOS_EVENTOS.add(EVENTO_FIN_EJECUCION_OPERACION);
        LISTA_TODOS_EVENTOS.add(EVENTO_INICIO_EJECUCION_OPERACION);
        LISTA_TODOS_EVENTOS.add(EVENTO_ARRANQUE_APLICACION);
        LISTA_TODOS_EVENTOS.add(EVENTO_PARADA_APLICACION);

        LISTA_TODAS_PETICIONES.add(TIPO_PETICION_SERVICIO_WEB);
        LISTA_TODAS_PETICIONES.add(TIPO_PETICION_WEB);

        try {
            //Obtengo la configuracion de los almacenes donde almacenar la auditoria.
            listaAlmacenes = FraccConfigProperties.getDato("auditoria", "almacenes");
            if (listaAlmacenes == null) {
                // With no almacenes key, only the database store is used.
                almacenes.add(TIPO_ALMACEN_BD);
                Traza.warn("FRACC.AUD", Auditor.class, "static{}",
                        new StringBuilder("No se han definido los almacenes por lo que se activará"
                + " el almacen por defecto: ").append(TIPO_ALMACEN_BD).
                        toString());
            }
            else {
                // The store list is lower-cased and taken as given, not validated. Only bd and
                // fichero are ever looked up, so any other name has no effect.
                almacenes = FraccConfigProperties.getListFromString(listaAlmacenes.toLowerCase());
            }

            //Obtengo la configuracion para activar/desactivar la auditoria completamente.
            servicioActivado = (String.valueOf(Boolean.FALSE).equals(FraccConfigProperties.getDato("componentes.auditoria", "levantarServicio")))
                    ? Boolean.FALSE
                    : Boolean.TRUE;

            //Solo si la auditoría está activada tienen valor el resto de parametros de configuracion
            if (servicioActivado) {
                //Se obtiene la lista de tipo de peticiones a auditar
                listaPeticionesAuditadas = FraccConfigProperties.getDato("auditoria", "peticionesAuditadas");
                // This point is reached only when levantarServicio is not exactly "false"; a
                // missing key, "FALSE" or any other value keeps auditing on. When it is off, the
                // event and request lists stay empty, so every auditarXXXX method stops at its
                // contains check. Only the exact lowercase "todas" takes this branch. "TODAS" goes
                // through validarLista, where it is invalid and, being the only value, is replaced
                // by both types. "todas,web" keeps web as its only known type, so service requests
                // are not audited.
                if (listaPeticionesAuditadas == null || "todas".equals(listaPeticionesAuditadas)) {
                    peticionesAuditadas.add(TIPO_PETICION_WEB);
                    peticionesAuditadas.add(TIPO_PETICION_SERVICIO_WEB);
                }
                else {
                    // The parsed collection replaces the initial one, and validarLista may then
                    // refill it in place.
                    peticionesAuditadas = FraccConfigProperties.getListFromString(listaPeticionesAuditadas.toLowerCase());
                    validarLista(peticionesAuditadas,LISTA_TODAS_PETICIONES,"peticiones");
                }

                //Obtengo el acronimo de la aplicacion
                acronimoAplicacion = ComponenteConfiguracion.getInstancia().getParametro("APLICACION");

                listaEventosAuditados = FraccConfigProperties.getDato("auditoria", "eventosAuditados");
                if (listaEventosAuditados == null || TODOS_LOS_EVENTOS.equals(listaEventosAuditados.toLowerCase())) {
                    eventosAuditados.addAll(LISTA_TODOS_EVENTOS);
                } else {
                    eventosAuditados = FraccConfigProperties.getListFromString(listaEventosAuditados.toLowerCase());
                    validarLista(eventosAuditados,LISTA_TODOS_EVENTOS,"eventos");
                }

                //Cargo los valores
                configRespetarLOPD = FraccConfigProperties.getDato("auditoria", "respetarLOPD");
                configAuditarParametrosPeticion = FraccConfigProperties.getDato("auditoria", "auditarParametrosPeticionWeb");
                configAuditarMensajesSoap = FraccConfigProperties.getDato("auditoria", "auditarMensajesSOAP");
                configAuditarDatosAdicionalesUsuario = FraccConfigProperties.getDato("auditoria", "auditarInfoAdicionalUsuario");

                //El tratamiento para estos valores es algo diferente. Simplemente se carga su valor.
                respetarLOPD = (configRespetarLOPD != null) ? Boolean.valueOf(configRespetarLOPD) : respetarLOPD;
                // Boolean.valueOf is true only for "true" in any case. Any other present value,
                // such as "yes" or "1", turns a flag off, while a missing key keeps the default of
                // true.
                auditarParametrosPeticion = (configAuditarParametrosPeticion != null) ? Boolean.valueOf(configAuditarParametrosPeticion) : auditarParametrosPeticion;
                auditarMensajesSoap = (configAuditarMensajesSoap != null) ? Boolean.valueOf(configAuditarMensajesSoap) : auditarMensajesSoap;
                auditarDatosAdicionalesUsuario = (configAuditarDatosAdicionalesUsuario != null) ? Boolean.valueOf(configAuditarDatosAdicionalesUsuario) : auditarDatosAdicionalesUsuario;
            }


        }
        catch (ExcepcionTecnicaAccesoRecursos etAR) {
            //En caso de estar mal los parametros que se tomen por defecto
            servicioActivado = Boolean.TRUE;

            //Se borran y se rellena con todo.
            eventosAuditados.clear();
            // Any configuration access failure falls back to auditing every event and request type
            // with the service on, even if levantarServicio had already been read as "false".
            // almacenes and acronimoAplicacion are not reset here. They keep whatever was loaded
            // before the failure, which may still be the empty initial list and null.
            eventosAuditados.addAll(LISTA_TODOS_EVENTOS);

            //Sales todos los tipos de peticiones
            peticionesAuditadas.clear();
            peticionesAuditadas.add(TIPO_PETICION_WEB);
            peticionesAuditadas.add(TIPO_PETICION_SERVICIO_WEB);

            respetarLOPD = Boolean.TRUE;
            auditarParametrosPeticion = Boolean.TRUE;
            auditarMensajesSoap = Boolean.TRUE;
            auditarDatosAdicionalesUsuario = Boolean.TRUE;
        }
    }

    /**
     * Indica si al menos uno de los almacenes de auditor&iacute;a configurados
     * es correcto.
     * @return true si hay al menos un almac&eacute;n correcto, false en caso contrario.
     * @throws Throwable si ning&uacute;n almac&eacute;n configurado es correcto. Se lanza la
     * excepci&oacute;n del almac&eacute;n BD si fall&oacute;, o la del almac&eacute;n fichero.
     */
    public static final Boolean isAlmacenesAuditoriaCorrectos()
            throws Throwable {

        //Creo un flag que indique que hay al menos un almacen correctamente configurado y listo
        Boolean hayAlMenosUnAlmacenCorrecto = Boolean.FALSE;

        //Se definen los flag de correctitud sobre los almacenes de la auditoria
        Boolean almacenFicheroCorrecto = Boolean.TRUE;
        Boolean almacenBDCorrecto = Boolean.TRUE;

        //Excepcion para posteriormente en el caso de fatalidad de todos los almacenes de la auditoria poder almacernar las dos
        ExcepcionTecnicaAccesoRecursos excepcionTipoThrowableBD = null;

        //Excepcion tipo Throwable para la en caso de fatalidad de todos los almacenes de la auditoria
        ExcepcionTecnicaAccesoRecursos excepcionTipoThrowableFichero = null;

        //No se utiliza.
        ExcepcionTecnicaAccesoRecursos excepcionTipoThrowableFicheroYBD = null;

        try {
            //Se prueba el almacen de la auditoria tipo bd
            if (almacenes.contains(TIPO_ALMACEN_BD)) {
                // Each store is checked only if configured. The success flag is set only after the
                // check returns without throwing.
                comprobarAlmacenBD();
                hayAlMenosUnAlmacenCorrecto = Boolean.TRUE;

            }
        } catch (Throwable t) {
            excepcionTipoThrowableBD = new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.000",
                    Auditor.class.getName(),
                    "isAlmacenesAuditoriaCorrectos",
                    t, "No se ha definido correctamente la tabla para almacenar la"
                    + " información de la auditoría");

            //La base de datos no existe. Se indica que no es funcional.
            almacenBDCorrecto = Boolean.FALSE;
        }

        try {
            //Se prueba el almacen de la auditoria tipo fichero
            if (almacenes.contains(TIPO_ALMACEN_FICHERO)) {
                comprobarAlmacenFichero();
                hayAlMenosUnAlmacenCorrecto = Boolean.TRUE;
            }
        } catch (Throwable t) {
            excepcionTipoThrowableFichero = new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.000",
                    Auditor.class.getName(),
                    "isAlmacenesAuditoriaCorrectos",
                    t, "No se ha definido correctamente el fichero para almacenar"
                    + " la información de la auditoría");
            //No existe el fichero para almcenar la información de la auditoría.
            almacenFicheroCorrecto = Boolean.FALSE;
        }

        // excepcionTipoThrowableBD is non-null here, because almacenBDCorrecto turns false only in
        // its catch. When both stores fail, the file error is attached to the BD exception under
        // ERROR_ALMACEN_FICHERO, and only the BD exception is thrown.
        if (!almacenBDCorrecto && !almacenFicheroCorrecto) {
            //No funcionan ni el fichero ni la BB de la auditoria
            excepcionTipoThrowableBD.getDatosAdicionales().put(ERROR_ALMACEN_FICHERO, excepcionTipoThrowableFichero);
        }

        //Se propaga excepcion
        if (!hayAlMenosUnAlmacenCorrecto) {
            // An exception is thrown only when no store worked. A failing store goes unreported if
            // the other one works. When neither bd nor fichero is configured, no check runs and
            // the method returns false without throwing.
            if (!almacenBDCorrecto) {
                throw excepcionTipoThrowableBD;
            } else if (!almacenFicheroCorrecto) {
                throw excepcionTipoThrowableFichero;
            }
        }

        return hayAlMenosUnAlmacenCorrecto;
    }

    /** Método que comprueba la correcta definición del almacen de la auditoría tipo BD.
     * @throws Throwable en caso de que haya algún error.
     */
    private static final void comprobarAlmacenBD() throws Throwable {
        JDBCAppenderFRACC.comprobarTablaAuditoria();
    }

    /** Método que comprueba la correcta definición del almacen de la auditoría tipo fichero.
     * @throws Throwable en caso de que haya algún error.
     */
    private static final void comprobarAlmacenFichero() throws Throwable {
        String rutaFichero = null;
        try {
            rutaFichero = FraccConfigProperties.getDato("auditoria",
                    "almacenFichero.rutaNombreFichero");

        }
        catch (ExcepcionTecnicaAccesoRecursos etar) {
            Traza.warn("FRACC.AUD",
                    Auditor.class,
                    "aniadirPropiedadesAuditoriaAFichero()",
                    new StringBuilder("No se ha podido obtener la ruta y el nombre del fichero almacen para la"
                    + " auditoría").toString());
            // The lookup failure is rethrown without its cause. isAlmacenesAuditoriaCorrectos
            // wraps whatever is thrown here into its own ExcepcionTecnicaAccesoRecursos.
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.000",
                    Auditor.class.getName(),
                    "comprobarAlmacenFichero",
                    "No se ha podido obtener la ruta y el nombre del fichero almacen para la"
                    + " auditoría");
        }

        //Se instancia el fichero de auditoría.
        File file = new File(rutaFichero);

        try {
            if (!file.exists()) {
                // An empty file is created only when missing; an existing file is left as is.
                // createNewFile throws IOException when, for example, the parent directory does
                // not exist, and that is rethrown as ExcepcionTecnicaES.
                file.createNewFile();
            }
        }
        catch (NullPointerException npe) {
            Traza.warn("FRACC.AUD",
                    Auditor.class,
                    "comprobarAlmacenFichero()",
                    new StringBuilder("Error al comprobar el fichero: ").
                    append(rutaFichero).toString());

            throw new ExcepcionTecnicaES("FRACC.REC.TEC.002",
                    Auditor.class.getName(),
                    "comprobarAlmacenFichero", npe,
                    new StringBuilder("Error al comprobar el fichero:").
                    append(rutaFichero).toString());
        }
        catch (IOException ioe) {
            Traza.warn("FRACC.AUD",
                    Auditor.class,
                    "comprobarAlmacenFichero()",
                    new StringBuilder("Error al comprobar el fichero: ").
                    append(rutaFichero).toString());

            throw new ExcepcionTecnicaES("FRACC.REC.TEC.002",
                    Auditor.class.getName(),
                    "comprobarAlmacenFichero", ioe,
                    new StringBuilder("Error al comprobar el fichero:").
                    append(rutaFichero).toString());
        }
    }
}
