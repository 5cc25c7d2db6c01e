package ip2.comun.sesionweb.control;

import ip2.comun.navegacion.control.PilaNavegacion;
import ip2.comun.seguridad.negocio.Usuario;
import ip2.comun.trazas.negocio.Traza;

import java.io.Serializable;
import java.util.BitSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Ésta clase proporciona métodos y constantes muy útiles para manejar de forma más sencilla los objetos de sesión.
 * <p>
 * 
 * 
 */
public class HttpSessionUtils {
    /*
     * Mensajes de error y aviso al manipular la sesión.
     */
    private static final String INFO_REQUEST_NULA                         = "Se proporcionó una sesión nula y sin este objeto no se puede manipular la sesión";
    private static final String INFO_SESION_NULA                          = "La sesión vale null por lo que no se podrá obtener o añadir el atributo: ";
    private static final String INFO_DATO_NULO                            = "Se ha añadido en sesión un dato con valor nulo, que podría provocar errores al recuperarlo. El atributo es: ";
    private static final String ID_MEN_EXC                                = "FRACC.WEB.TEC.004";
    /**
     * @see AtributosSesionWeb#APLICACION
     */
    public static final String  ATRIBUTO_SESION_ACRONIMO_APLICACION = AtributosSesionWeb.APLICACION;
    /**
     * The literal text is the session key itself. Changing it makes values already stored in live
     * sessions unreachable under the new name.
     */
    public static final String  ATRIBUTO_SESION_DATOS_USUARIO       = "fracc.session.attributes.DatosUsuario";
    public static final String  ATRIBUTO_SESION_DIRECCION_CORREO_ELECTRONICO = "CORREO";
    /**
     * @see AtributosSesionWeb#ID_GRUPO_Q_ADM
     */
    public static final String  ATRIBUTO_SESION_ID_GRUPO_QUE_ADMINISTRO = AtributosSesionWeb.ID_GRUPO_Q_ADM;
    /**
     * @see AtributosSesionWeb#ID_GRUPO_Q_ME_ADM
     */
    public static final String  ATRIBUTO_SESION_ID_GRUPO_QUE_ME_ADMINISTRA = AtributosSesionWeb.ID_GRUPO_Q_ME_ADM;
    /**
     * @see AtributosSesionWeb#ID_USUARIO
     */
    public static final String  ATRIBUTO_SESION_ID_USUARIO          = AtributosSesionWeb.ID_USUARIO;
    /**
     * @see AtributosSesionWeb#LOGIN_USUARIO
     */
    public static final String  ATRIBUTO_SESION_LOGIN_USUARIO       = AtributosSesionWeb.LOGIN_USUARIO;
    /**
     * @see AtributosSesionWeb#MASCARA_ACCESO
     */
    public static final String  ATRIBUTO_SESION_MASCARA_ACCESO_USUARIO = AtributosSesionWeb.MASCARA_ACCESO;
    /**
     * The key text is "DNI", but it holds either a DNI or a CIF, as getNifCifUsuario and
     * setNifCifUsuario show.
     */
    public static final String  ATRIBUTO_SESION_NIFCIF_USUARIO      = "DNI";
    /**
     * @see AtributosSesionWeb#NOMBRE_USUARIO
     */
    public static final String  ATRIBUTO_SESION_NOMBRE_USUARIO      = AtributosSesionWeb.NOMBRE_USUARIO;
    /**
     * This key holds the full name, while NOMBRE_USUARIO holds the short one. They are separate
     * entries and both must be set.
     */
    public static final String  ATRIBUTO_SESION_NOMBRE_Y_APELLIDOS_USUARIO = "NOMBRE_COMPLETO";
    /**
     * Keys for user defaults are built by appending a code to this prefix. Any other attribute
     * whose name begins with it would share the same key space.
     */
    public static final String  ATRIBUTO_SESION_PREFIJO_VALORES_POR_DEFECTO_USUARIO = "USRVALORESDEFECTO_";
    /**
     * As with the other keys, the value is matched by exact text, so renaming it hides tokens
     * already saved in open sessions.
     */
    public static final String  ATRIBUTO_SESION_TOKEN_USUARIO       = "fracc.session.attributes.tokenUsuario";
    public static final String  ATRIBUTO_SESION_REGISTROS_POR_PAGINA = "RegsPagina";
    public static final String  ATRIBUTO_SESION_REGISTROS_MAXIMOS = "RegistrosMax";
    public static final String  ATRIBUTO_SESION_ANYO_ACTUAL = "AnyoActual";
    
    /**
     * @see ip2.comun.navegacion.control.PilaNavegacion
     */
    public static final String  ATRIBUTO_SESION_PILA_NAVEGACION     = "PilaNavegacion";

    private HttpSessionUtils() {
        // Para que no se pueda instanciar.
    }
    
    /**
     * Devuelve el acrónimo de la aplicación que está visible en el usuario en sesión. Ésto es útil ya que se está permitiendo
     * que un mismo jsp se reutilice desde distintas aplicaciones de la IP2. Para ello llaman con un parámetro que se salva
     * en sesión, y que se utiliza desde los ficheros .properties para ajustar etiquetas, enlaces, etc.
     * <p>
     *
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     * @return <code>String</code> Acrónimo de la aplicación almacenado en la sesión con el atributo APLICACION, o <code>null</code> si no
     * se encuentra.
     */
    public static String getAcronimoAplicacion(HttpServletRequest request) {
        // Null here means the session exists but the attribute was never set, or was set to null
        // and so removed.
        return (String) HttpSessionUtils.getAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_ACRONIMO_APLICACION);
    }

    /**
     * Guarda el acrónimo de la aplicación en la que se encuentra el usuario (es decir, el valor del parámetro APLICACION de la request),
     * para usarlo luego desde los properties con el formato código_aplicacion_código_literal, con lo que se ajustará algunos textos
     * dinámicamente al código de la aplicación en cada momento.
     * <p>
     * 
     * @param acronimoAplicacion Acrónimo del valor de la aplicación, para cambiar los valores dinámicos de las etiquetas de los properties
     * en el caso de que se traduzcan, etc.
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     */
    public static void setAcronimoAplicacion(String acronimoAplicacion, HttpServletRequest request) {
        HttpSessionUtils.setAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_ACRONIMO_APLICACION, acronimoAplicacion);
    }

    /**
     * Obtiene el objeto de información de usuario que sirve para almacenar en sesión todo lo relativo al usuario que haya accedido a la
     * aplicación. Para ello requiere que el parámetro pasado como <code>HttpSession</code> no sea nulo.
     * <p>
     * Si en sesión se guarda algo que no sea el objeto <code>Usuario</code> se producirá una excepción de casteo.
     * 
     * @param sesion Sesión de donde obtener dicho objeto.
     * @return Objeto de información de usuario asociado a la sesión pasada como parámetro. Si no hay ninguno se devolverá <code>null</code>.
     */
    public static Usuario getUsuario(HttpSession sesion) {
        // This overload reads straight from the given session, with none of the checks in
        // getAtributoSesion. A null session throws NullPointerException rather than the
        // IllegalStateException of the request overload.
        return (Usuario) sesion.getAttribute(HttpSessionUtils.ATRIBUTO_SESION_DATOS_USUARIO);
    }

    /**
     * Devuelve el objeto de información de usuario (objeto <code>Usuario</code>) que se guarda en sesión.
     * <p>
     * 
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     * 
     * @return <code>Usuario</code>
     */
    public static Usuario getUsuario(HttpServletRequest request) {
        // Unlike the HttpSession overload, this one needs a non-null request and an existing
        // session. A stored value that is not a Usuario throws ClassCastException.
        return (Usuario) HttpSessionUtils.getAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_DATOS_USUARIO);
    }

    /**
     * Guarda en sesión el objeto de información de usuario (objeto <code>Usuario</code>).
     * <p>
     * 
     * @param usuario Objeto con la información del usuario.
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     */
    public static void setUsuario(Usuario usuario, HttpServletRequest request) {
        HttpSessionUtils.setAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_DATOS_USUARIO, usuario);
    }
    
    /**
     * Obtiene la dirección de correo electrónico con la que se autentica el usuario.
     * <p>
     * 
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     * 
     * @return <code>String</code>
     */
    public static String getCorreoElectronico(HttpServletRequest request) {
        return (String) HttpSessionUtils.getAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_DIRECCION_CORREO_ELECTRONICO);
    }

    /**
     * Guarda en la sesión la dirección de correo electrónico con la que se autentica el usuario.
     * <p>
     * 
     * @param correoElectronico Dirección de correo electrónico.
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     */
    public static void setCorreoElectronico(String correoElectronico, HttpServletRequest request) {
        HttpSessionUtils.setAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_DIRECCION_CORREO_ELECTRONICO, correoElectronico);
    }
    
    /**
     * Obtiene la identificación del grupo administrado por el usuario conectado.
     * El usuario administrará a todos aquellos que tengan el grupo con esa identificación.
     * <p>
     * 
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     * 
     * @return <code>String</code> Identificación del grupo administrado por el usuario conectado, o <code>null</code> si es que no adminsitra a nadie.
     */
    public static String getIdGrupoQueAdministro(HttpServletRequest request) {
        return (String) HttpSessionUtils.getAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_ID_GRUPO_QUE_ADMINISTRO);
    }

    /**
     * Guarda en la sesión el identificador del grupo administrado por el usuario conectado.
     * <p>
     * 
     * @param idGrupoQueAdministro Identificación del grupo administrado por el usuario conectado.
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     */
    public static void setIdGrupoQueAdministro(String idGrupoQueAdministro, HttpServletRequest request) {
        HttpSessionUtils.setAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_ID_GRUPO_QUE_ADMINISTRO, idGrupoQueAdministro);
    }

    /**
     * Obtiene como <code>String</code> la identificación del grupo que administra al usuario conectado.
     * <p> 
     * 
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     * @return <code>String</code> Identificación del grupo que administra al usuario.
     */
    public static String getIdGrupoQueMeAdministra(HttpServletRequest request) {
        return (String) HttpSessionUtils.getAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_ID_GRUPO_QUE_ME_ADMINISTRA);
    }
    
    /**
     * Guarda como <code>String</code> la identificación del grupo que administra al usuario conectado.
     * Se requiere que la sesión exista.
     * <p>
     * 
     * @param idGrupoQueMeAdministra Identificación del grupo que administra al usuario (o <code>null</code> si no lo tiene).
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     */
    public static void setIdGrupoQueMeAdministra(String idGrupoQueMeAdministra, HttpServletRequest request) {
        HttpSessionUtils.setAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_ID_GRUPO_QUE_ME_ADMINISTRA, idGrupoQueMeAdministra);
    }
    
    /**
     * Devuelve como <code>Long</code> el identificador en sesión del usuario conectado.
     * Si no hay ninguno (para invitados) se devuelve NULL.
     * <p>
     * El dato habrá sido guardado previamente en sesión.
     * <p>
     * 
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     * 
     * @return <code>Long</code> Identificador del usuario conectado, o NULL si no hay ninguno.
     */
    public static Long getIdUsuario(HttpServletRequest request) {
        Long valorAtributo = null;
        Object objetoEnSesion = HttpSessionUtils.getAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_ID_USUARIO);
        if (objetoEnSesion != null) {
            // setIdUsuario stores a String, so the value is usually parsed on every call, e.g.
            // "1234" becomes 1234L. A non-numeric text throws NumberFormatException, and any
            // stored type other than String or Long throws ClassCastException.
            if (objetoEnSesion instanceof String) {
                valorAtributo = Long.valueOf((String) objetoEnSesion);
            } else {
                valorAtributo = (Long) objetoEnSesion;
            }
        }
        return valorAtributo;
    }

    /**
     * Guarda en sesión la identificación del usuario conectado. Se requiere que la sesión exista.
     * <p>
     * 
     * @param idUsuario Identificación del usuario conectado.
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     */
    public static void setIdUsuario(String idUsuario, HttpServletRequest request) {
        // The id is kept as a String; getIdUsuario converts it to Long on each read.
        HttpSessionUtils.setAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_ID_USUARIO, idUsuario);
    }

    /**
     * Obtiene el login del usuario conectado. Para ello requiere que el parámetro pasado como <code>HttpSession</code> no sea nulo.
     * <p>
     * 
     * @param sesion Sesión de donde obtener el login del usuario conectado.
     * 
     * @return <code>String</code> con el login del usuario conectado, o <code>null</code> si no hay ninguno.
     */
    public static String getLoginUsuario(HttpSession sesion) {
        // Like getUsuario(HttpSession), this skips the request and session checks, so a null
        // session throws NullPointerException.
        return (String) sesion.getAttribute(HttpSessionUtils.ATRIBUTO_SESION_LOGIN_USUARIO);
    }
    
    /**
     * Obtiene el login del usuario conectado. Para ello requiere que el parámetro pasado como <code>HttpServletRequest</code> no sea nulo.
     * <p>
     * 
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     * 
     * @return <code>String</code> Login del usuario conectado, o <code>null</code> si no hay ninguno.
     */
    public static String getLoginUsuario(HttpServletRequest request) {
        return (String) HttpSessionUtils.getAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_LOGIN_USUARIO);
    }

    /**
     * Guarda en sesión el login del usuario conectado. Se requiere que la sesión exista.
     * <p>
     * 
     * @param loginUsuario Login del usuario.
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     */
    public static void setLoginUsuario(String loginUsuario, HttpServletRequest request) {
        HttpSessionUtils.setAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_LOGIN_USUARIO, loginUsuario);
    }

    /**
     * Obtiene la máscara de accesos a los programas que autoriza a una persona concreta. Será un objeto <code>BitSet</code>.
     * <p>
     * 
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     * 
     * @return <code>BitSet</code> Máscara de accesos del usuario conectado.
     */
    public static BitSet getMascaraAccesoUsuario(HttpServletRequest request) {
        // The cast needs a BitSet under this key. Any other stored type throws ClassCastException,
        // and null is returned when nothing is stored.
        return (BitSet) HttpSessionUtils.getAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_MASCARA_ACCESO_USUARIO);
    }

    /**
     * Guarda la máscara de accesos a los programas que autoriza a una persona concreta. Será un objeto <code>BitSet</code>.
     * <p>
     * 
     * @param mascaraAccesoUsuario Máscara de accesos del usuario.
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     */
    public static void setMascaraAccesoUsuario(BitSet mascaraAccesoUsuario, HttpServletRequest request) {
        HttpSessionUtils.setAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_MASCARA_ACCESO_USUARIO, mascaraAccesoUsuario);
    }

    /**
     * Obtiene el DNI o CIF del usuario conectado. Para ello requiere que el parámetro pasado como <code>HttpServletRequest</code> no sea
     * nulo.
     * <p>
     * 
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     * 
     * @return <code>String</code> DNI o CIF del usuario conectado, o <code>null</code> si no hay ninguno.
     */
    public static String getNifCifUsuario(HttpServletRequest request) {
        return (String) HttpSessionUtils.getAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_NIFCIF_USUARIO);
    }

    /**
     * Guarda en sesión el DNI o CIF de la persona que está conectado en la aplicación.
     * Se requiere que la sesión exista.
     * <p>
     * 
     * @param nifCif DNI o CIF del usuario.
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     */
    public static void setNifCifUsuario(String nifCif, HttpServletRequest request) {
        HttpSessionUtils.setAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_NIFCIF_USUARIO, nifCif);
    }

    /**
     * Obtiene el nombre corto del usuario (normalmente tan sólo el primer nombre), para usarse desde el saludo normalmente. Para ello
     * requiere que el parámetro pasado como <code>HttpServletRequest</code> no sea nulo.
     * <p>
     * 
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     * 
     * @return <code>String</code> Nombre (corto) usado por el usuario conectado.
     */
    public static String getNombreUsuario(HttpServletRequest request) {
        return (String) HttpSessionUtils.getAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_NOMBRE_USUARIO);
    }
    
    /**
     * Guarda en sesión el nombre del usuario conectado.
     * Se requiere que la sesión exista.
     * <p>
     * 
     * @param nombreUsuario Nombre de la persona que está conectada en la aplicación.
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     */
    public static void setNombreUsuario(String nombreUsuario, HttpServletRequest request) {
        HttpSessionUtils.setAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_NOMBRE_USUARIO, nombreUsuario);
    }

    /**
     * Obtiene el nombre y apellidos del usuario conectado.
     * Para ello requiere que el parámetro pasado como <code>HttpServletRequest</code> no sea nulo.
     * <p>
     * 
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     * 
     * @return <code>String</code> Nombre y apellidos del usuario conectado.
     */
    public static String getNombreApellidosUsuario(HttpServletRequest request) {
        return (String) HttpSessionUtils.getAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_NOMBRE_Y_APELLIDOS_USUARIO);
    }

    /**
     * Guarda en sesión el nombre y apellidos del usuario conectado.
     * Se requiere que la sesión exista.
     * <p>
     * 
     * @param nombreApellidosUsuario Nombre y apellidos de la persona que está conectada en la aplicación.
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     */
    public static void setNombreApellidosUsuario(String nombreApellidosUsuario, HttpServletRequest request) {
        HttpSessionUtils.setAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_NOMBRE_Y_APELLIDOS_USUARIO, nombreApellidosUsuario);
    }
    
    /**
     * Obtiene el token que identifica al usuario conectado.
     * <p>
     * 
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     * 
     * @return <code>String</code> Token del usuario, o <code>null</code> si no hay ninguno.
     */
    public static String getTokenUsuario(HttpServletRequest request) {
        return (String) HttpSessionUtils.getAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_TOKEN_USUARIO);
    }

    /**
     * Guarda en sesión el token que identifica al usuario conectado.
     * <p>
     * Se requiere que la sesión exista.
     * <p>
     * 
     * @param tokenUsuario Token de la persona que está conectada en la aplicación.
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     */
    public static void setTokenUsuario(String tokenUsuario, HttpServletRequest request) {
        HttpSessionUtils.setAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_TOKEN_USUARIO, tokenUsuario);
    }

    /**
     * Guarda en sesión un valor definido por el usuario (o por defecto), para darle mayor aire de configuración personalizada al
     * uso de la aplicación. Se utiliza un atributo genérico al que se le va concatenando un código de cada atributo concreto del
     * que guardar su valor.
     * <p>
     * 
     * @param codigoPosfijo Texto con el código descriptor del dato que se guardará (que se usará siempre que se necesite).
     * @param valor Valor seleccionado por el usuario (como por defecto).
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     */
    public static void setValorPorDefectoUsuario(String codigoPosfijo, String valor, HttpServletRequest request) {
        // The key is the prefix plus the code, e.g. codigoPosfijo "IDIOMA" gives
        // "USRVALORESDEFECTO_IDIOMA". A null codigoPosfijo gives the key "USRVALORESDEFECTO_null".
        HttpSessionUtils.setAtributoSesion(request, new StringBuffer(HttpSessionUtils.ATRIBUTO_SESION_PREFIJO_VALORES_POR_DEFECTO_USUARIO).append(codigoPosfijo)
                .toString(), valor);
    }

    /**
     * Obtiene el objeto que almacena los mapeos para la navegación desde una acción pasada de la aplicación, para poder volver a la pantalla
     * desde la que se había salido o para llegar en sucesivos saltos a otras pantallas de la aplicación. El objeto se mantendrá en sesión y
     * podrá ser recuperado desde cualquier momento.
     * 
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     * 
     * @return <code>PilaNavegacion</code> Almacén del que obtener información sobre las rutas de salto entre acciones, o <code>null</code>
     * si no se ha almacenado.
     */
    public static PilaNavegacion getPilaNavegacion(HttpServletRequest request) {
        return (PilaNavegacion) HttpSessionUtils.getAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_PILA_NAVEGACION);
    }

    /**
     * Guarda el objeto que almacena los mapeos para la navegación en la sesión, para poder recuperarlo en las acciones siguientes.
     * Se requiere que la sesión exista.
     * 
     * @param pilaNavegacion Objeto que almacena para cada acción todas las acciones siguientes que pueden llevar de una a otra.
     * @param request Objeto <code>HttpServletRequest</code> desde el que se accede a la sesión.
     */
    public static void setPilaNavegacion(PilaNavegacion pilaNavegacion, HttpServletRequest request) {
        HttpSessionUtils.setAtributoSesion(request, HttpSessionUtils.ATRIBUTO_SESION_PILA_NAVEGACION, pilaNavegacion);
    }
    
    /**
     * Indica si se ha creado la sesión previamente.
     * <p>
     * 
     * @param request Objeto <code>HttpServletRequest</code> que nos podría dar acceso a la sesión.
     * @return <code>true</code> si se ha recibido una request no nula y con una sesión creada.
     */
    public static Boolean haySesionCreada(HttpServletRequest request) {
        // The request is checked before getSession, and getSession(false) does not create a
        // session, so this probe changes nothing. The result is boxed from a primitive and is
        // never null.
        return request != null && request.getSession(false) != null;
    }

    /**
     * Hace de getter al valor definido en el atributo de sesión pasado. Se comprueba para no romper con las especificaciones de sesión.
     * <p>
     * 
     * @param request Request del que obtener la sesión.
     * @param atributo Nombre del atributo de sesión a obtener.
     * @return <code>Object</code> Valor del atributo guardado con el nombre que se pasó.
     */
    private static Object getAtributoSesion(HttpServletRequest request, String atributo) {
        // A null request is rejected with IllegalArgumentException before any session lookup, so
        // callers see it distinctly from a missing session.
        if (request == null) {
            throw new IllegalArgumentException(HttpSessionUtils.INFO_REQUEST_NULA);
        }
        // The getters fail the same way when there is no session: IllegalStateException, not null.
        // Null is returned only when the session exists but lacks the attribute. Calling
        // haySesionCreada first avoids the exception.
        final HttpSession sesion = request.getSession(false);
        if (sesion == null) {
            throw new IllegalStateException(HttpSessionUtils.getInfoSesionNula(atributo));
        }
        return sesion.getAttribute(atributo);
    }

    /**
     * Hace de setter con el valor definido en el atributo y clave de sesión pasados. Se comprueba para no romper con las especificaciones de
     * sesión.
     * <p>
     * 
     * @param request Request del que fijar el objeto de sesión.
     * @param atributo Nombre del atributo de sesión en el que se guardará el valor.
     * @param dato Valor que se guarda en el atributo de sesión.
     */
    private static void setAtributoSesion(HttpServletRequest request, String atributo, Serializable dato) {
        if (request == null) {
            throw new IllegalArgumentException(HttpSessionUtils.INFO_REQUEST_NULA);
        }
        // getSession(false) never creates a session. Every setter therefore needs a session opened
        // elsewhere, and fails with IllegalStateException naming the attribute when there is none.
        final HttpSession sesion = request.getSession(false);
        if (sesion == null) {
            throw new IllegalStateException(HttpSessionUtils.getInfoSesionNula(atributo));
        }
        // A null value only produces a warning and does not stop the write. The trace names the
        // attribute so the removal can be traced back.
        if (dato == null) {
            Traza.warn("FRACC.WEB", HttpSessionUtils.class, "setAtributoSesion()", HttpSessionUtils.getInfoDatoNulo(atributo));
        }
        // A null value still reaches the session. Under the Servlet API, setAttribute with a null
        // value acts as removeAttribute, so the key disappears and the matching getter returns
        // null afterwards.
        sesion.setAttribute(atributo, dato);
    }

    /**
     * Obtiene el texto de la información que se mostrará si se intenta acceder con un atributo en sesión cuando ésta no haya sido creada.
     * <p>
     * 
     * @param atributo Clave del atributo que se intentó obtener.
     * @return <code>String</code> Texto con el mensaje a mostrar al fallar con el atributo.
     */
    private static String getInfoSesionNula(String atributo) {
        // Example: for the key "Usuario" the text is the INFO_SESION_NULA message followed
        // directly by "Usuario", with no extra separator.
        return new StringBuffer(HttpSessionUtils.INFO_SESION_NULA).append(atributo).toString();
    }

    /**
     * Obtiene el texto de la información que se mostrará si se detecta que se está introduciendo un valor nulo en sesión, lo que podría
     * provocar errores futuros.
     * <p>
     * 
     * @param atributo Clave del atributo que se intentó añadir con un valor nulo.
     * @return <code>String</code> Texto con el mensaje a mostrar al añadir un valor nulo en sesión.
     */
    private static String getInfoDatoNulo(String atributo) {
        // The attribute name is appended directly after the fixed text, which already ends in a
        // colon and a space.
        return new StringBuffer(HttpSessionUtils.INFO_DATO_NULO).append(atributo).toString();
    }
}
