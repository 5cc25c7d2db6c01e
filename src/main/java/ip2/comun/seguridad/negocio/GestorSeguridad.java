package ip2.comun.seguridad.negocio;

import ip2.comun.appsession.control.ControlAppSession;
import ip2.comun.appsession.negocio.AppSession;
import ip2.comun.appsession.negocio.AppSessionHelper;
import ip2.comun.auditoria.negocio.Auditor;
import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.controlapp.negocio.IdentificarseNegocio;
import ip2.comun.excepciones.control.ExcepcionFuncionalWebSeguridad;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionFuncionalAplicacionDesactivada;
import ip2.comun.excepciones.negocio.ExcepcionFuncionalSeguridad;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaSeguridad;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaSubaplicaciones;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaWebServices;
import ip2.comun.excepciones.negocio.utilidades.UtilidadesExcepciones;
import ip2.comun.seguridad.accesobd.UsuariosAccesoBD;
import ip2.comun.serviciosweb.control.DatosAutenticacion;
import ip2.comun.sesionweb.control.HttpSessionUtils;
import ip2.comun.subaplicaciones.negocio.Esquema;
import ip2.comun.subaplicaciones.negocio.Subaplicacion;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.desarrollo.DevHelper;
import ip2.comun.utilidades.traduccion.negocio.LocaleHelper;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Esta clase se encarga de autenticar las peticiones recibidas en la aplicaci&oacute;n. Para ello, dependiendo
 * del tipo de petici&oacute;n va a invocar determinados servicios web del componente Control de Acceso a
 * aplicaciones (FRACC). Este control se realizar&aacute; tanto para acceso con token, para acceso con
 * par&aacute;metro USER y para peticiones a web services.
 *
 */
public class GestorSeguridad
{
    //Constantes para las trazas
    private static final String ESTA_CLASE = GestorSeguridad.class.getName();
    private static final String PREFIJO_TRAZAS_SEG = "FRACC.SEG";

    /** Constante que almacena el prefijo de las trazas para fracc.seg cuando se esta tratando con servicios web */
    private static final String PREFIJO_TRAZAS_SEG_WS = "FRACC.SEG(WS)";

    private static String entorno = null;
    // Indica si el token que se ha recibido es correcto o no
    private Boolean tokenValido = Boolean.FALSE;
    // Indica si el servicio web se ha podido invocar o no
    private Boolean servicioWebInvocado = Boolean.FALSE;
    //Datos del usuario recuperado a trav&eacute;s del servicio web
    private Usuario usuarioFRACC = null;
    private String prefijoTrazas = null;

    static
    {
        entorno = DevHelper.getEntorno();
    }

    /**
     * Indica si el entorno es de desarrollo o no.
     * @return <b>true</b>: si el entorno es de desarrollo<br><b>false</b>: en caso contrario<br>
     * @throws ExcepcionTecnicaAccesoRecursos si se produce un error al obtener la informaci&oacute;n del entorno
     */
    public static boolean esEntornoDesarrollo() throws ExcepcionTecnicaAccesoRecursos
    {
        return (entorno != null && entorno.equalsIgnoreCase("DESARROLLO"));
    }

    public static boolean esEntornoPreproduccion() throws ExcepcionTecnicaAccesoRecursos
    {
        return (entorno != null && entorno.equalsIgnoreCase("PREPRODUCCION"));
    }

    public static boolean esEntornoFormacionYPruebas() throws ExcepcionTecnicaAccesoRecursos
    {
        return (entorno != null && entorno.equalsIgnoreCase("FORMACIONYPRUEBAS"));
    }

    public static boolean esEntornoProduccion() throws ExcepcionTecnicaAccesoRecursos
    {
        return (entorno != null && entorno.equalsIgnoreCase("PRODUCCION"));
    }

    public static boolean esConexionConToken(HttpServletRequest request)
    {
        return (request.getParameter("token") != null && request
                        .getParameter("token").equals("") == false);
    }

    public static boolean esConexionConParametroUser(HttpServletRequest request)
    {
        return (request.getParameter("USER") != null && request.getParameter("APLICACION") != null);
    }

    public static boolean esEntornoValido() throws ExcepcionTecnicaAccesoRecursos
    {
        // Sólo se consideran válidos producción, preproducción, formación y pruebas y desarrollo
        return (entorno != null && (esEntornoProduccion() || esEntornoPreproduccion() || esEntornoFormacionYPruebas() || esEntornoDesarrollo()));
    }

    /**
     * Realiza la autenticaci&oacute;n del usuario que ha entrado en la aplicaci&oacute;n sin petici&oacute;n web
     * asociada. Equivale a invocar {@link #autenticarUsuario(String, String, HttpServletRequest, BeanGenerico, int)}
     * sin request, sin bean y con estado Integer.MIN_VALUE.
     * @param loginUsuario Atributo login del usuario que puede no estar cifrado
     * @param token Token de seguridad que se recibe por par&aacute;metro de la aplicaci&oacute;n.
     * @throws ExcepcionTecnicaAccesoRecursos
     * @throws ExcepcionFuncionalSeguridad
     * @throws ExcepcionFuncionalWebSeguridad
     * @throws ExcepcionFuncionalAplicacionDesactivada
     * @throws ExcepcionFuncional
     * @throws ExcepcionTecnica
     */
    // TODO: refactorizar el m&eacute;todo
    public void autenticarUsuario(String loginUsuario, String token) throws ExcepcionTecnicaAccesoRecursos,
            ExcepcionFuncionalSeguridad, ExcepcionFuncionalWebSeguridad, ExcepcionFuncionalAplicacionDesactivada,
            ExcepcionFuncional, ExcepcionTecnica
    {
        autenticarUsuario(loginUsuario, token, null, null, Integer.MIN_VALUE);
    }

    /**
     * Realiza la autenticaci&oacute;n del usuario que ha entrado en la aplicaci&oacute;n. Si se ha recibido un token
     * se invoca al servicio web configurado para recuperar el usuario; si no, se utiliza el login recibido o, en su
     * defecto, el que hay en sesi&oacute;n.
     * Tambi&eacute;n establece el ESQUEMA en el objeto subaplicaci&oacute;n alojado en AppSession, establece
     * atributos como el TOKEN en sesi&oacute;n, recoge los datos de acceso del usuario autenticado y lo asocia a la
     * sesi&oacute;n web.
     * @param loginUsuario Atributo login del usuario que puede no estar cifrado
     * @param token Token de seguridad que se recibe por par&aacute;metro de la aplicaci&oacute;n.
     * @param request HttpServletRequest necesario para poder controlar todos los datos que entran por par&aacute;metro
     * @param bean Objeto de tipo BeanGenerico que retornar&aacute; el negocio con los men&uacute;s y otros datos
     * correspondientes al usuario autenticado.
     * @param estado Est&aacute; formado por la l&iacute;nea y la pantalla correspondiente.
     * @throws ExcepcionTecnicaAccesoRecursos
     * @throws ExcepcionFuncionalSeguridad
     * @throws ExcepcionFuncionalWebSeguridad
     * @throws ExcepcionFuncionalAplicacionDesactivada
     * @throws ExcepcionFuncional
     * @throws ExcepcionTecnica
     */
    public void autenticarUsuario(String loginUsuario, String token, HttpServletRequest request, BeanGenerico bean,
            int estado) throws ExcepcionTecnicaAccesoRecursos, ExcepcionFuncionalSeguridad,
            ExcepcionFuncionalWebSeguridad, ExcepcionFuncionalAplicacionDesactivada, ExcepcionFuncional,
            ExcepcionTecnica
    {
        String METODO = "autenticarUsuario()"; // NOI18N
        HttpSession sesion = null;
        String loginUsuarioSesion = null;
        String idSesion = null;

        if (request != null)
        {
            sesion = request.getSession(false);

            if (sesion != null)
            {
                loginUsuarioSesion = HttpSessionUtils.getLoginUsuario(request);
                idSesion = sesion.getId();
            }
        }

        setPrefijoTrazas(estado);
        Traza.debug(prefijoTrazas, GestorSeguridad.class, METODO, new StringBuffer("Valor loginUsuario (inicial)=").append(loginUsuario)//$NON-NLS-1$
                .append(" - Id sesión web: ").append(idSesion).toString()); //$NON-NLS-1$
        Traza.debug(prefijoTrazas, GestorSeguridad.class, METODO,
                new StringBuffer("Valor loginUsuarioSesion=").append(loginUsuarioSesion).toString()); //$NON-NLS-1$
        Traza.debug(prefijoTrazas, GestorSeguridad.class, METODO,
                new StringBuffer("Valor token=").append(token).toString()); //$NON-NLS-1$

        // Se obtendrá el usuario mediante un token
        String loginFromWebService = null;
        if (existeToken(token))
        {
            try
            {
                loginFromWebService = getDatosUsuarioFromWebService(token, request);
            }
            catch (final ExcepcionTecnicaSeguridad etSeg) // Se ha producido un error en seguridad
            {
                // WARNING porque a partir de este momento el acceso será anonimo (ojo)
                servicioWebInvocado = Boolean.TRUE;
                final StringBuffer info = new StringBuffer(
                        "La invocación del servicio web ha devuelto un error, lo que impide autenticar al usuario a través "); // NOI18N
                info.append("del token. El error capturado ha sido el siguiente: ");// NOI18N
                info.append(UtilidadesExcepciones.getDetalleExcepcion(etSeg, Boolean.TRUE.booleanValue(),
                        UtilidadesExcepciones.TIPO_TRAZA_COMPLETA));
                Traza.warn(prefijoTrazas, GestorSeguridad.class, METODO, info.toString());
            }
            catch (final ExcepcionTecnicaWebServices etWS) // Se ha producido un error al invocar el ws
            {
                // WARNING porque a partir de este momento el acceso será anonimo (ojo)
                final StringBuffer info = new StringBuffer(
                        "No se pudo invocar el servicio web, lo que impide autenticar al usuario. El error capturado "); // NOI18N
                info.append("ha sido el siguiente: ");// NOI18N
                info.append(UtilidadesExcepciones.getDetalleExcepcion(etWS, Boolean.TRUE.booleanValue(),
                        UtilidadesExcepciones.TIPO_TRAZA_COMPLETA));
                Traza.warn(prefijoTrazas, GestorSeguridad.class, METODO, info.toString());
            }
            finally
            {
                if (loginFromWebService != null)
                {
                    loginUsuario = loginFromWebService; // Hay ocasiones en las que se habrá obtenido y otras no
                }
            }
        }

        // Comprobaciones adicionales en producción para entrar sin token
        controlarAccesoPorLoginEnProduccion(token, loginUsuario, sesion);

        Traza.debug(prefijoTrazas, GestorSeguridad.class, METODO,
                new StringBuffer("Valor loginUsuario (tras validaciones)=").append(loginUsuario). //$NON-NLS-1$
                        append(" - Id sesión web: ").append(idSesion).toString()); //$NON-NLS-1$

        // Comprobar los que deberían acceder controladamente y no pueden hacerlo o los que no deberían acceder y sí tienen acceso de forma no controlada
        controlarAccesosNoPermitidos(token, sesion != null ? HttpSessionUtils.getTokenUsuario(request) : null, loginUsuario, loginUsuarioSesion, sesion);

        // Asociar el estado estado, pantalla y subaplicacion (esta ultima al final) al SesionValidador.
        SubaplicacionesHelper.setEstadoPeticionRecibidaYAutenticada();

        //Establecer esquema(s) para el usuario identificado
        //Ahora se aplican a nivel de subaplicación.
        //Blindaje porque puede pasar que se requiera multiesquema y si no se obtiene más tarde dará NullPointerException
        //También podría suceder con accesos anónimos que cuenten con esquemas
        aplicarEsquemas(loginUsuario, loginUsuarioSesion);

        // Se anaden al contexto los datos de la aplicación (VI3). HttpSession ya se ha obtenido
        aniadirAtributosGeneralesASesion(request, ComponenteConfiguracion.getInstancia().getParametro(
                "APLICACION"), loginUsuario, token);

        if (esAplicacionConAccesosUnicamenteAnonimos() == Boolean.FALSE)
        {
            // Se obtendrán los datos complementarios exclusivos de la aplicación (VI3) un usuario autenticado
            // El usuario puede estar autenticado a través de una entrada inicial, un token o un login de usuario
            if (request != null && bean != null && estado != Integer.MIN_VALUE) // Entrada inicial. La autenticación la ha realizado la aplicación.
            {
                // Obtener la máscara de permisos el usuario
                // o su locale y persistir el objeto usuario.
                obtenerDatosUsuario(token, loginUsuario, loginUsuarioSesion, request, bean, estado);
                almacenarUsuarioEnSesionAplicacion();
            }
        }

        // Se añade el objeto usuario obtenido mediante el WebService (si se recibió token) a la sesión
        if (usuarioFRACC != null && sesion != null)
        {
            almacenarUsuarioEnSesionWeb(request, token);
        }
    }

    public static Boolean esAplicacionConAccesosUnicamenteAnonimos()
    {
        final String METODO = "esAplicacionConAccesosUnicamenteAnonimos()"; //NOI18N
        Boolean isAccesosAnonimos = Boolean.FALSE;
        try
        {
            isAccesosAnonimos = Boolean.valueOf(FraccConfigProperties.getDato(
                    "seguridad.acceso",
                    "aplicacionConAccesosUnicamenteAnonimos"));
        }
        catch (final ExcepcionTecnicaAccesoRecursos etAR)
        {
            final String clave = FraccConfigProperties.getClave("seguridad.acceso", 
                    "aplicacionConAccesosUnicamenteAnonimos");
            Traza.warn(PREFIJO_TRAZAS_SEG, GestorSeguridad.class, METODO, 
                    new StringBuilder("No se pudo recuperar la propiedad que indica si la aplicación sólo ")
                    .append("tiene accesos anónimos (").append(clave)
                    .append(") por lo que tomará el valor false.").toString(), etAR); //NOI18N
        }
        return isAccesosAnonimos;
    }

    /**
     * Establece el esquema, si así se ha configurado, para cada subaplicación en cada petición de usuario autenticado
     * @param login
     * @param loginUsuarioSesion
     * @throws ExcepcionTecnica si la subaplicación usa multiesquema y no se obtiene un esquema válido para el usuario
     */
    private void aplicarEsquemas(String login, String loginUsuarioSesion) throws ExcepcionTecnica {

        final String NOMBRE_METODO = "aplicarEsquemas()"; //NOI18N
        final Object[] ARGS = {login, loginUsuarioSesion};

        // En caso contrario, si el usuario estaba autenticado se puede aplicar la configuración del multiesquema
        // teniendo en cuenta que si la subaplicación requiere multiesquema debe identificarse un esquema para el usuario
        String loginUsuario = (login != null ? login : loginUsuarioSesion);

        Subaplicacion subaplicacion = AppSessionHelper.getSubaplicacion();

        if (subaplicacion != null && SubaplicacionesHelper.usaMultiesquema(subaplicacion)) {

            //Sólo se ajustará el esquema si no se actualizó con el valor de la petición (previamente arrancada y con identificación de esquema)
            //Para lo cual se recogió en la subaplicación del AppSession que está vivo
            if (subaplicacion.getEsquema() == null ) {
                Esquema esquema = SubaplicacionesHelper.getClaseObtencionEsquemas().getEsquemaAplicable(
                        subaplicacion.getNombre(), loginUsuario);

                if (esquema == null || esquema.getId() == null || "".equals(esquema.getId()) ||
                        !SubaplicacionesHelper.getClaseObtencionEsquemas().getAllEsquemas(subaplicacion.getNombre()).contains(esquema)) { // NOI18N
                    throw new ExcepcionTecnicaSubaplicaciones("FRACC.SUB.TEC.002", //NOI18N
                            GestorSeguridad.class.getName(), NOMBRE_METODO, ARGS, new StringBuilder(
                                    "Esta aplicación está configurada para trabajar con subaplicaciones y esquemas ") // NOI18N
                                    .append("pero no se pudo obtener el esquema para el usuario ").append(loginUsuario) //NOI18N
                                    .toString());
                }
                subaplicacion.setEsquema(esquema);
                AppSessionHelper.setAttribute("SubaplicacionViaHTTP(IntroducidaPorUsuario)", subaplicacion);

            }
        }
    }

    /**
     * Realiza la autenticación de las peticiones recibidas a través de servicio web. Para ello va a validar
     * el token de seguriad recibido y el identificador de la aplicación cliente a invocar el servicio web
     * utilizando para ello el servicio web ofrecido por el componente Control de Acceso a la Aplicación.
     * @param datosAutenticacion Objeto DatosAutenticacion con los datos para realizar la autenticación.
     * @throws ExcepcionTecnicaSeguridad
     */
    public void autenticarPeticionWS(DatosAutenticacion datosAutenticacion) throws ExcepcionTecnicaSeguridad {

        final String METODO = "autenticarPeticionWS()"; //NOI18N
        final Object[] ARGS = {datosAutenticacion};
        String mensajeExcepcion = null;
        try {
            final WSInfoAplicacion wsInfoAplicacion = new WSInfoAplicacion(datosAutenticacion.getPeriodoValidezToken());
            // Se invoca al servicio web para validar el token recibido en la petición.
            if (!wsInfoAplicacion.validarTokenAplicacionCliente(
                    datosAutenticacion.getUsuarioAccesoWSExplotacion(),
                    datosAutenticacion.getPasswordAccesoWSExplotacion(),
                    datosAutenticacion.getToken(),
                    datosAutenticacion.getIdAplicacionServicio())) {
                throw new ExcepcionTecnicaSeguridad("FRACC.SEG.TEC.003", getClass().getName(), METODO, ARGS, //NOI18N
                        "El token no pertenece a la aplicación del servicio"); //NOI18N
            }
        } catch(final ExcepcionTecnicaSeguridad etSeg) { // Se ha producido un error en seguridad (definidas por el componente.
            mensajeExcepcion = "La invocación del servicio web ha devuelto un error, lo que impide la autenticación " + //NOI18N
                    "a través del token. El problema puede estar en el cliente del servicio web que no ha enviado " + //NOI18N
                    "correctamente los datos de autenticación (token, usuario o contraseña) o bien en la aplicación " +  //NOI18N
                    "servidora que no tienen bien configurados los datos para acceder al servicio web de autenticación " + //NOI18N
                    "(usuario, contraseña o aplicación de servicio)"; //NOI18N
            throw new ExcepcionTecnicaSeguridad("FRACC.SEG.TEC.003", getClass().getName(), METODO, ARGS, etSeg, //NOI18N
                    mensajeExcepcion);
        } catch(final ExcepcionTecnicaWebServices etWS) { // Se ha producido un error al invocar el ws
            mensajeExcepcion = "No se pudo invocar el servicio web, lo que impide autenticar la petición."; //NOI18N
            throw new ExcepcionTecnicaSeguridad("FRACC.SEG.TEC.004", getClass().getName(), METODO, ARGS, etWS, //NOI18N
                    mensajeExcepcion);
        } catch(final ExcepcionTecnicaAccesoRecursos etAR) {
            mensajeExcepcion = "No se pudo invocar el servicio web por no poder obtener el parámetro global del " +  //NOI18N
                    "periodo de validez del token."; //NOI18N
            throw new ExcepcionTecnicaSeguridad("FRACC.SEG.TEC.004", getClass().getName(), METODO, ARGS, etAR, //NOI18N
                    mensajeExcepcion);
        } catch(final Throwable t) {
            mensajeExcepcion = "Se capturó un error no controlado."; //NOI18N
            throw new ExcepcionTecnicaSeguridad("FRACC.SEG.TEC.004", getClass().getName(), METODO, ARGS, t, //NOI18N
                    mensajeExcepcion);
        } finally {
            if (mensajeExcepcion == null) {
                // Si se ha llegado aquí es porque la autenticación ha sido correcta
                Auditor.auditarAutenticacionCorrecta(datosAutenticacion);
            } else {
                // Si se ha llegado aquí es porque la autenticación ha sido incorrecta.
                Auditor.auditarAutenticacionFallida(datosAutenticacion, mensajeExcepcion);
            }
        }

        final StringBuilder info = new StringBuilder("Se recibió una petición de servicio web que fue autenticada con ") //NOI18N
                .append("los siguientes datos: "); //NOI18N
        info.append("usuarioAccesoServiciosWeb -> ").append(datosAutenticacion.getUsuarioAccesoWSExplotacion()).append(". "); //NOI18N
        // La contraseña no se escribe en las trazas
        info.append("passwordAccesoServicioWeb -> ").append("********").append(". "); //NOI18N
        info.append("tokenDeServicio -> ").append(datosAutenticacion.getToken()).append(". "); //NOI18N
        info.append("aplicacionClienteAValidar -> ").append(datosAutenticacion.getIdAplicacionServicio()).append(". "); //NOI18N
        info.append("periodoValidezToken -> ").append(datosAutenticacion.getPeriodoValidezToken()).append(". "); //NOI18N
        Traza.info(PREFIJO_TRAZAS_SEG_WS, GestorSeguridad.class, METODO, info.toString());
    }

    /**
     * Indica si existe el token o no por par&aacute;metro
     * @return <b>true</b>: si el token no vale null y no es cadena vac&iacute;a<br><b>false</b>: en caso contrario<br>
     */
    private Boolean existeToken(String token)
    {
        return (token != null && !"".equals(token));
    }

    /**
     * Establece el prefijo para las trazas en base al estado
     * @param estado se correponde con la línea y pantalla recibida, un valor entero de Integer.MIN_VALUE indica atualmente
     * que el usuario no ha sido identificado, sin embargo no es el mecanismo oficial. Se recomienda utilizar la API de
     * validación de sesión para tomar decisiones.
     */
    private void setPrefijoTrazas(int estado)
    {
        if (estado == Integer.MIN_VALUE)
        {
            // Entrada cuando el usuario todavía no se ha autenticado.
            prefijoTrazas = PREFIJO_TRAZAS_SEG_WS;
        }
        else
        {
            prefijoTrazas = PREFIJO_TRAZAS_SEG;
        }
    }

    /**
     * Almacena en la sesión de aplicación el usuario autenticado para ser utilizado por cualquier hilo de la aplicaión.
     * El usuario se guarda con la clave "UsuarioAutenticado".
     */
    private void almacenarUsuarioEnSesionAplicacion()
    {
        final AppSession session = ControlAppSession.getControlAppSession().getAppSessionActiva();
        if (session != null && usuarioFRACC != null)
        {
            session.setAttribute("UsuarioAutenticado", usuarioFRACC);
        }
    }

     /**
     * Realiza las comprobaciones necesarias para continuar con la autenticaci&oacute;n, como la comprobaci&oacute;n del locale
     * en base al usuario.
     * @param token
     * @param loginUsuario
     * @param loginUsuarioSesion
     * @param request
     * @param bean Objeto de tipo BeanGenerico que retornar&aacute; el negocio con los men&uacute;s y otros datos
     * correspondientes al usuario autenticado.
     * @param estado Est&aacute; formado por la l&iacute;nea y la pantalla correspondiente.
     * @throws ExcepcionTecnicaAccesoRecursos
     * @throws ExcepcionFuncionalSeguridad
     * @throws ExcepcionFuncional
     */
    // TODO: Refactorizar para obtener por una parte los datos básicos (con web service o sin él) y por otra datos de aplicación pero en otra pantalla.
    private void obtenerDatosUsuario(String token, String loginUsuario, String loginUsuarioSesion,
            HttpServletRequest request, BeanGenerico bean, int estado) throws ExcepcionTecnicaAccesoRecursos,
            ExcepcionFuncionalSeguridad, ExcepcionFuncional
    {
        Locale localeUsuario = null;

        String aplicacion = ComponenteConfiguracion.getInstancia().getParametro(
                "APLICACION");

        if (loginUsuarioSesion != null && (loginUsuario == null // Si existe login en sesión y login recién obtenido
                || (loginUsuario != null && loginUsuario.equals(loginUsuarioSesion))))
        {
            // Login en sesión y login obtenido coinciden
            // Reusar usuario en sesión ya que no se han recibido datos para efectuar autenticación
            if (estado != Integer.MIN_VALUE)
            {
                IdentificarseNegocio negocio = new IdentificarseNegocio();
                negocio.obtenerMenuInicio(bean, HttpSessionUtils.getIdUsuario(request), aplicacion);
            }

            // Recuperar locale de usuario si es necesario.
            try
            {
                Usuario usuarioEnBD = (new UsuariosAccesoBD()).getUsuario(loginUsuarioSesion);
                if (usuarioEnBD != null)
                {
                    localeUsuario = usuarioEnBD.getLocale();
                }
            }
            catch (final ExcepcionTecnica et)
            {
                Traza.warn(PREFIJO_TRAZAS_SEG, GestorSeguridad.class, "obtenerDatosUsuario()", //NOI18N
                        "No se ha podido obtener el locale asociado al usuario, por lo que se supondrá nulo", et);
            }
        }
        else // Determinar datos del usuario y SUS PERMISOS
        {
            BitSet mascara = null;
            try
            {
                if (usuarioFRACC == null && loginUsuario != null) // Si tenemos login de usuario (web service deshabilitado o no enviado) obtenemos datos del usuario
                {
                    usuarioFRACC = Usuario.validarUsuario(loginUsuario);
                }
                localeUsuario = usuarioFRACC.getLocale();
                Auditor.auditarAutenticacionCorrecta(usuarioFRACC, request.getSession(false).getId());
                IdentificarseNegocio negocio = new IdentificarseNegocio();
                mascara = negocio.obtenerDatosUsuario(bean, loginUsuario, aplicacion);
            }
            catch (final Throwable t)
            {
                // El error no se propaga; sin máscara se lanzará la excepción funcional correspondiente
                Traza.warn(PREFIJO_TRAZAS_SEG, getClass(), "obtenerDatosUsuario()", "Ocurrió una excepción al obtener los datos del usuario que no se propagará", t); //NOI18N
            }
            finally
            {
                aniadirAtributosUsuarioASesion(mascara, bean, request, loginUsuario, token);
            }
        }
        LocaleHelper.procesarLocaleUsuario(localeUsuario);
    }

    /**
     * Realiza comprobaciones en producci&oacute;n para determinar si se puede autenticar a un usuario sin haber
     * invocado al servicio web. El usuario no debe ser nulo, no debe estar cifrado y el usuario no debe ser la
     * cadena vac&iacute;a.
     * @param token Token recibido en la petici&oacute;n.
     * @param loginUsuario Usuario que ha entrado en la aplicaci&oacute;n (de forma no controlada)
     * @param sesion Sesi&oacute;n web actual.
     * @throws ExcepcionTecnicaAccesoRecursos
     * @throws ExcepcionFuncionalWebSeguridad
     */
    private void controlarAccesoPorLoginEnProduccion(String token, String loginUsuario, HttpSession sesion)
            throws ExcepcionTecnicaAccesoRecursos, ExcepcionFuncionalWebSeguridad
    {
        String METODO = "controlarAccesoPorLoginEnProduccion()"; // NOI18N
        Object[] ARGS = {token, loginUsuario};

        if (loginUsuario != null && esEntornoProduccion() && !existeToken(token))
        {
            loginUsuario = descifrarUsuarioParaAutenticacion(loginUsuario); // Descifrar login por si viene cifrado
            loginUsuario = loginUsuario.trim(); // Para que no haya problemas detectando "loginUsuario" con espacios.

            if ("".equals(loginUsuario)) // En producción no se permite un USER vacío
            {
                Auditor.auditarAutenticacionFallida(loginUsuario, token, sesion != null ? sesion.getId() : null);
                if (sesion != null)
                {
                    sesion.invalidate();
                }
                throw new ExcepcionFuncionalWebSeguridad(
                        "FRACC.SEG.FUN.003",
                        ESTA_CLASE,
                        "controlarAccesoPorLoginEnProduccion()",
                        ARGS,
                        new StringBuffer(
                                "Se intentó acceder con un usuario no cifrado y sin token desde el entorno de producción. Los datos de login son: loginUsuario=") //NOI18N
                                .append(". loginUsuario=") //NOI18N
                                .append(loginUsuario)
                                .toString());
            }
        }
    }

    /**
     * Se realizarán comprobaciones diversas en base a recibir un token o no, así como si ser&aacute;n o no
     * accesos an&oacute;nimos.
     * El m&eacute;todo es muy largo porque es pr&aacute;cticamente un conjunto de if.
     * @param token Token recibido en la petici&oacute;n.
     * @param tokenEnSesion Token que hay en la sesi&oacute;n, si lo hay.
     * @param usuario Usuario que ha entrado en la aplicaci&oacute;n (de forma no controlada)
     * @param usuarioSesion Login del usuario que hay en la sesi&oacute;n.
     * @param sesion Sesi&oacute;n web actual.
     * @throws ExcepcionFuncionalWebSeguridad
     */
    private void controlarAccesosNoPermitidos(String token, String tokenEnSesion,
    		String usuario, String usuarioSesion, HttpSession sesion) throws ExcepcionFuncionalWebSeguridad
    {        
    	String METODO = "controlarAccesosNoPermitidos()"; // NOI18N
        Object[] ARGS = {token, usuario, usuarioSesion, sesion};
        String idMensajeExcepcion = "FRACC.SEG.FUN.003";

        if (usuarioSesion == null && usuario == null)
        {
            StringBuffer info = new StringBuffer("");
        	// No se ha recibido ni token ni login de usuario
            if ( (!existeToken(token) && // Y ni en el parámetro token ni el usuario
		            (tokenEnSesion == null || "".equals(tokenEnSesion))                                           
		    	) )
            {
                info.append(
                        "No se ha recibido Token, el parámetro 'USER' de la Request vale NULL y el parámetro 'Usuario' de la sesión también vale NULL");
            }
            else if(!servicioWebInvocado)
            {
            	info.append(
            	"El servicio web responsable de la autenticación no ha podido ser invocado por lo que no será "+
            	"posible llevar a cabo la autenticación.");
            	idMensajeExcepcion = "FRACC.WEB.FUN.000";
            }
            // El token no es válido
            else if (!tokenValido)
            {
            	info.append("El Token recibido es incorrecto (Token=").append(token)
                    .append("), el parámetro 'USER' de la Request vale NULL y el "+
	                "parámetro 'Usuario' de la sesión también vale NULL.");
            } 
            // Usuario interno con certificado que accede por webpub sin que se pueda obtener su login
            else
            {
	            info.append("El acceso se ha producido desde webpub y por un usuario interno con certificado pero ha " +
		            "sido imposible obtener su login. Este acceso no está permitido.");
            }

            if(sesion != null)
            {
                Auditor.auditarAutenticacionFallida(usuario, token, sesion.getId());
            	sesion.invalidate();
            }
            else
            {
            	Auditor.auditarAutenticacionFallida(usuario, token, null);
            }
            
            //Lanzar excepción con el info del error. Excepción preparada para acceso desde webServices
            throw new ExcepcionFuncionalWebSeguridad(idMensajeExcepcion, ESTA_CLASE, "controlarAccesosNoPermitidos()", ARGS, info.toString());
        }

        if (usuario != null && !existeToken(token) &&
                (tokenEnSesion == null || "".equals(tokenEnSesion)) &&
        		esAplicacionConAccesosUnicamenteAnonimos())
        {
            Auditor.auditarAutenticacionFallida(usuario, token, sesion != null ? sesion.getId() : null);
            if (sesion != null)
            {
                sesion.invalidate();
            }
            throw new ExcepcionFuncionalWebSeguridad(
                    "FRACC.SEG.FUN.003",
                    ESTA_CLASE,
                    "controlarAccesosNoPermitidos()",
                    ARGS,
                    "Se impidió el acceso y se invalidó la sesión por recibirse una entrada a través de login de usuario estando habilitado únicamente los accesos anónimos."
                    );
        }

        if (usuarioSesion != null && usuario != null && !usuarioSesion.equals(usuario))
        {
            Auditor.auditarAutenticacionFallida(usuario, token, sesion.getId());
            sesion.invalidate();
            throw new ExcepcionFuncionalWebSeguridad(
                    "FRACC.SEG.FUN.000",
                    ESTA_CLASE,
                    "controlarAccesosNoPermitidos()",
                    ARGS,
                    new StringBuffer(
                            "Se invalidó la sesión por recibirse una entrada inicial o un usuario distinto del que hay en sesión. Los datos de login son: loginUsuarioSesion=") //NOI18N
                            .append(usuarioSesion)
                            .append(". loginUsuario=") //NOI18N
                            .append(usuario)
                            .toString());
        }
    }

    /**
     * Realiza la invocaci&oacute;n al servicio web configurado.
     * @param token
     * @param request
     * @return Login de usuario (sin cifrar)
     * @throws ExcepcionTecnicaAccesoRecursos
     * @throws ExcepcionTecnicaSeguridad
     * @throws ExcepcionTecnicaWebServices
     * @see #autenticarUsuario(String, String)
     */
    private String getDatosUsuarioFromWebService(String token, HttpServletRequest request) throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaWebServices, ExcepcionTecnicaSeguridad
    {
        String METODO = "getDatosUsuarioFromWebService()"; // NOI18N
    	HttpSession sesion = null;
    	String idSesion = null;

        if(request != null)
    	{
        	sesion = request.getSession(false);

        	if(sesion != null)
        	{
        		idSesion = sesion.getId();
        	}
    	}

        // Se invoca al servicio web
        WSInfoUsuarios wsInfoUsuarios = new WSInfoUsuarios(token);
        servicioWebInvocado = Boolean.TRUE;
        // Si se llega aquí el servicio web ha aceptado el token
        tokenValido = Boolean.TRUE;
        // Datos del usuario obtenido con el web service (DNI, email, nombre y apellidos)
        usuarioFRACC = wsInfoUsuarios.getUsuario();
        Traza.debug(prefijoTrazas, GestorSeguridad.class, METODO,
                new StringBuffer(
                        "El Servicio Web ha devuelto un usuario correcto para el token: ") //NOI18N
                        .append(token.substring(2))
                        .append(" - Datos del usuario: ") //NOI18N
                        .append(usuarioFRACC.toString())
                        .append(" - Id sesión web: ")
                        .append(idSesion).toString());
        return usuarioFRACC.getLogin();
    }
    
    /**
     * A&ntilde;ade los atributos del usuario a la sesi&oacute;n web.
     * A&ntilde;ade al contexto adicional de la sesi&oacute;n:<br/>
     * <ul>
     * <li>Grupo que administra al usuario y grupo que administra el usuario</li> 
     * <li>M&aacute;scara de acceso del usuario</li> 
     * <li>C&oacute;digos y valores por defecto del usuario</li> 
     * <li>Identificador del usuario</li>
     * </ul>
     * Si no hay m&aacute;scara lanza una excepci&oacute;n.
     * @param mascara Objeto BitSet con los permisos del usuario.
     * @param bean Bean con los atributos para a&ntilde;adirlos al contexto.
     * @param request HttpServletRequest necesario para establecer los atributos en la sesi&oacute;n web.
     * @param loginUsuario Login del usuario en la aplicaci&oacute;n
     * @param token Token recibido en la petici&oacute;n.
     * @throws ExcepcionTecnicaAccesoRecursos
     * @throws ExcepcionFuncionalWebSeguridad
     */
    private void aniadirAtributosUsuarioASesion(BitSet mascara, BeanGenerico bean, HttpServletRequest request, String loginUsuario, String token) throws ExcepcionTecnicaAccesoRecursos,
            ExcepcionFuncionalWebSeguridad
    {
        Object[] ARGS = {mascara, bean, request, token};
    	String METODO = "agnadirAtributosASesion()"; // NOI18N
        String infoUsuario = loginUsuario;
        
        if (mascara != null)
        {
            // TODO pensar donde ponerlo para quitarlo aqui
            HttpSessionUtils.setIdGrupoQueMeAdministra(bean.getCampo("idGrpQMeAdm"), request); //NOI18N
            HttpSessionUtils.setIdGrupoQueAdministro(bean.getCampo("idGrpQAdm"), request); //NOI18N
            HttpSessionUtils.setMascaraAccesoUsuario(mascara, request);

            // Aquí desde aplicación deberían de añadirse atributos.
            String codigo = null;
            String valor = null;
            for (int i = 1; i <= bean.getNumElemsLista("USRCODIGOSDEFECTOUSUARIO"); i++)
            {
                codigo = bean.getValorLista(
                        "USRCODIGOSDEFECTOUSUARIO", 1, i + ""); //NOI18N
                valor = bean.getValorLista(
                        "USRVALORESDEFECTOUSUARIO", 1, i + ""); //NOI18N
                AppSessionHelper.setAttribute("USRVALORESDEFECTO_" + codigo, valor);
                // Valores por defecto en sesion web
                HttpSessionUtils.setValorPorDefectoUsuario(codigo, valor, request);
            }
            if (bean.getCampo("IdUsuario") != null)
            {
                HttpSessionUtils.setIdUsuario(bean.getCampo("IdUsuario"), request);
            }
        }
        else
        {
            final StringBuffer info = new StringBuffer(
                    "No se ha podido obtener su máscara de permisos (vale NULL). Probablemente el usuario no exista en base de datos o no se ha autenticado correctamente. Datos adicionales: Usuario="); //NOI18N
            info.append(infoUsuario).append(". Token=").append(token); //NOI18N
            final ExcepcionFuncionalWebSeguridad efws = new ExcepcionFuncionalWebSeguridad("FRACC.USU.FUN.001", ESTA_CLASE, METODO, ARGS, info.toString());
            if (token != null && "".equals(token) == false){ //NOI18N
                efws.getDatosAdicionales().put("EST_GES_TOKEN", token); //NOI18N
            }
            if (usuarioFRACC != null){
                efws.getDatosAdicionales().put("EST_GES_USUARIO", usuarioFRACC); //NOI18N
                }else{
                    efws.getDatosAdicionales().put("EST_GES_LOGIN_USUARIO", loginUsuario); //NOI18N
                }
            throw efws;
        }
    }

    /**
     * Añade el objeto usuario a la sesión web obtenido a través del token.
     * @param request
     * @param token
     * @throws ExcepcionTecnicaSeguridad
     * @throws ExcepcionTecnicaWebServices
     * @throws ExcepcionTecnicaAccesoRecursos
     */
    private void almacenarUsuarioEnSesionWeb(HttpServletRequest request, String token)
            throws ExcepcionTecnicaSeguridad, ExcepcionTecnicaWebServices, ExcepcionTecnicaAccesoRecursos
    {
        // Añadir el usuario obtenido por web service a la sesión web
        HttpSessionUtils.setUsuario(usuarioFRACC, request);
        if (usuarioFRACC.getDni() != null && usuarioFRACC.getDni().length() > 2)
        {
            HttpSessionUtils.setNifCifUsuario(usuarioFRACC.getDni(), request);
        }
        if (usuarioFRACC.getEmail() != null && usuarioFRACC.getEmail().length() > 2)
        {
            HttpSessionUtils.setCorreoElectronico(usuarioFRACC.getEmail(), request);
        }
        if (usuarioFRACC.getNombreCompleto() != null && usuarioFRACC.getNombreCompleto().length() > 2)
        {
            HttpSessionUtils.setNombreApellidosUsuario(usuarioFRACC.getNombreCompleto(), request);
        }
        if (usuarioFRACC.getIdentificador() >= 0)
        {
            HttpSessionUtils.setIdUsuario(String.valueOf(usuarioFRACC.getIdentificador()), request);
        }
        HttpSessionUtils.setLoginUsuario(usuarioFRACC.getLogin(), request);

        String nombreUsuario = usuarioFRACC.getNombreCompleto();
        // Para el usuario especial UG.AA.CC el nombre se obtiene del servicio web a partir del token
        if ("UG.AA.CC".equals(usuarioFRACC.getLogin()) && token != null)
        {
            WSInfoUsuarios wsInfoUsuarios = new WSInfoUsuarios(token);
            nombreUsuario = wsInfoUsuarios.getNombreCompleto();
        }
        if (nombreUsuario != null)
        {
            HttpSessionUtils.setNombreUsuario(nombreUsuario, request);
        }
    }

     /**
     * A&ntilde;ade al contexto adicional de la sesi&oacute;n:<br/>
     * <ul>
     * <li>N&uacute;mero de registros por p&aacute;gina</li> 
     * <li>N&uacute;mero de registros m&aacute;ximos</li> 
     * <li>A&ntilde;o actual</li>
     * <li>Atributos del usuario a la sesi&oacute;n web</li>
     * </ul>
     * @param request
     * @param aplicacion
     * @param loginUsuario
     * @param token
     * @throws ExcepcionTecnicaSeguridad
     * @throws ExcepcionTecnicaWebServices
     * @throws ExcepcionTecnicaAccesoRecursos
     */
    private void aniadirAtributosGeneralesASesion(HttpServletRequest request, String aplicacion, String loginUsuario, String token)
            throws ExcepcionTecnicaSeguridad, ExcepcionTecnicaWebServices, ExcepcionTecnicaAccesoRecursos
    {
        HttpSession sesion = (request != null ? request.getSession(false) : null);
        if (sesion != null)
        {
            if (token != null && "".equals(token) == false)
            {
                HttpSessionUtils.setTokenUsuario(token, request);
            }
            HttpSessionUtils.setAcronimoAplicacion(aplicacion, request);
            sesion.setAttribute("RegsPagina", ComponenteConfiguracion.getInstancia().getParametro(
                    "REGS_PAGINA"));
            sesion.setAttribute("RegistrosMax", ComponenteConfiguracion.getInstancia().getParametro(
                    "REGS_MAX"));
            sesion.setAttribute("AnyoActual", "" + (new GregorianCalendar()).get(GregorianCalendar.YEAR));
        }

        // Añadir el usuario obtenido por web service a la sesión web
        if (usuarioFRACC != null && sesion != null)
        {
            almacenarUsuarioEnSesionWeb(request, token);
        }
    }

    /**
     * Cifra el login del usuario
     * @param loginUsuario
     * @return login del usuario cifrado
     */
    public static String cifrarUsuarioParaAutenticacion(String loginUsuario)
    {
    	GenCifDcf cif = new GenCifDcf(); 
		return cif.cifrar(loginUsuario, new java.util.Date());
    }

	/**
	 * Descifra el login del usuario
	 * @param loginUsuarioCifrado
	 * @return login del usuario sin cifrar
	 */
	public static String descifrarUsuarioParaAutenticacion(String loginUsuarioCifrado)
	{
    	GenCifDcf dcf = new GenCifDcf(); 
		return dcf.descifrar(loginUsuarioCifrado, new java.util.Date());
	}

    /**
     * Comprueba si una aplicaci&oacute;n est&aacute; desactivada o no para una petici&oacute;n de servicios web,
     * de forma que en caso afirmativo se impedir&aacute; el acceso<br><br>
     * Se considera que una aplicaci&oacute;n est&aacute; desactivada si el parametro APLIC_DESACTIVADA de la
     * configuración de la aplicación tiene el valor S, SI o SÍ
     * @throws ExcepcionTecnicaAccesoRecursos
     * @throws ExcepcionFuncionalAplicacionDesactivada
     * @throws ExcepcionTecnicaWebServices
     * @throws ExcepcionTecnicaSeguridad
     */
    public static void validarAplicacionDesactivada() 
    	throws ExcepcionTecnicaAccesoRecursos, ExcepcionFuncionalAplicacionDesactivada, ExcepcionTecnicaWebServices,
    		ExcepcionTecnicaSeguridad
    {
    	validarAplicacionDesactivada(null, null, Boolean.TRUE);
    }

    /**
     * Comprueba si una aplicaci&oacute;n est&aacute; desactivada o no, de forma que en caso afirmativo se
     * impedir&aacute; el acceso a cualquier tipo de usuario<br><br>
     * Se considera que una aplicaci&oacute;n est&aacute; desactivada si el parametro APLIC_DESACTIVADA de la
     * configuración de la aplicación tiene el valor S, SI o SÍ<br><br>
     * Sólo si se pasan como parámetros login de usuario o token se utiliza el parámetro USUS_AUT_SI_AP_DESAC
     * y se permite el acceso si el usuario de login o token se encuentra dentro de los usuarios autorizados a acceder
     * @param loginUsuario Login del usuario sin cifrar, puede valer null
     * @param token
     * @param peticionWebServices Indica si se recibe una petición de web services (true) o no (false)
     * @throws ExcepcionTecnicaAccesoRecursos
     * @throws ExcepcionFuncionalAplicacionDesactivada
     * @throws ExcepcionTecnicaWebServices
     * @throws ExcepcionTecnicaSeguridad
     */
    public static void validarAplicacionDesactivada(String loginUsuario, String token, Boolean peticionWebServices)
        throws ExcepcionTecnicaAccesoRecursos, ExcepcionFuncionalAplicacionDesactivada, ExcepcionTecnicaWebServices,
        ExcepcionTecnicaSeguridad
    {
        String METODO = "validarAplicacionDesactivada()"; // NOI18N
        String apliDesactivada = ComponenteConfiguracion.getInstancia().getParametro(
                "APLIC_DESACTIVADA");
        if ("S".equalsIgnoreCase(apliDesactivada)
                || "SI".equalsIgnoreCase(apliDesactivada)
                || "S\u00cd".equalsIgnoreCase(apliDesactivada))
        {
        	if(peticionWebServices)
            {
            	throw new ExcepcionFuncionalAplicacionDesactivada(
            			"FRACC.SEG.TEC.000", 
                        GestorSeguridad.class.getName(), 
                        METODO, 
                        "La aplicación está desactivada y no está permitido atender peticiones a servicios web"); //NOI18N
            }
            else
            {
	        	String login = null;
	        	if(token != null && "".equals(token) == false)
	        	{
	        		WSInfoUsuarios wsInfoUsuarios = new WSInfoUsuarios(token);
	        		login = wsInfoUsuarios.getLogin();
	        	}
	        	else if(loginUsuario != null)
	        	{
	        		login = loginUsuario;
	        	}
	            ArrayList<String> listaLoginsAutorizados = 
	        		FraccConfigProperties.getListFromString(ComponenteConfiguracion.getInstancia().getParametro(
	                    "USUS_AUT_SI_AP_DESAC"));
	            if(login == null || listaLoginsAutorizados.contains(login) == false)
	            {
		            StringBuffer info = new StringBuffer ("El acceso que se impidió tenía los siguientes datos: Login usuario = "); //NOI18N
		            info.append(loginUsuario).append(". Token = ").append(token); //NOI18N
		            throw new ExcepcionFuncionalAplicacionDesactivada(
		                    "FRACC.SEG.TEC.000", 
		                    GestorSeguridad.class.getName(), 
		                    METODO, 
		                    info.toString());
	            }
            }
        }
    }
}
