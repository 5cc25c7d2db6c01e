package ip2.comun.serviciosweb.control;

import ip2.comun.appsession.negocio.AppSessionHelper;
import ip2.comun.excepciones.control.ExcepcionFuncionalWebSeguridad;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaSeguridad;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaWebServices;
import ip2.comun.seguridad.negocio.GestorSeguridad;
import ip2.comun.seguridad.negocio.WSInfoAplicacion;
import ip2.comun.serviciosweb.negocio.ExcepcionesWebServicesHelper;
import ip2.comun.subaplicaciones.negocio.Subaplicacion;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;
import ip2.comun.trazas.negocio.Traza;

import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.xml.soap.DetailEntry;
import javax.xml.soap.Name;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.soap.SOAPMessage;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.message.Detail;
import org.apache.axis.message.PrefixedQName;
import org.apache.axis.message.SOAPBodyElement;
import org.apache.axis.transport.http.HTTPConstants;

/**
 * Clase auxiliar que brinda de informacion y metodos utilitarios sobre los
 * servicios web.
 */
public class WebServicesHelper {

    /** Nombre del elemento de cabecera SOAP que marca las peticiones internas de Axis. */
    private static final String INDICADOR_PETICIONES_AXIS = "fracc.indicador.peticiones.ws.axis";

    /** Valor aleatorio, generado al cargar la clase, que acompaña al indicador de
     *  peticiones internas de Axis en la cabecera SOAP. */
    private static final String VALOR_INDICADOR_PETICIONES_AXIS =
            new BigInteger(130, new SecureRandom()).toString(32);

    /** Nombre del elemento a incluir en la cabecera SOAP con el token proporcionado
     *  en la cabecera HTTP. */
    private static final String ELEMENTO_CABECERA_TOKEN_HTTP = "fracc.elemento.cabecera.soap.token.http";

    /** Nombre del elemento a incluir en la cabecera SOAP con el user proporcionado
     *  en la cabecera HTTP. */
    private static final String ELEMENTO_CABECERA_USER_HTTP = "fracc.elemento.cabecera.soap.user.http";

    
    /**
     * Determina si la cabecera SOAP del mensaje contiene el indicador de
     * peticion interna de Axis.
     * 
     * @param contexto contexto del mensaje de peticion del WS
     * @return Boolean, si lo es
     * @throws ExcepcionTecnicaWebServices si ocurre algun problema al manejar el mensaje SOAP
     */
    public static Boolean isPeticionInternaAxis(final MessageContext contexto)
            throws ExcepcionTecnicaWebServices {
        Boolean isPeticionInterna = Boolean.FALSE;
        String nombre;
        try {
            Iterator elementosSOAPHeader = contexto.getMessage()
                    .getSOAPHeader().getChildElements();
            while (elementosSOAPHeader.hasNext()) {
                SOAPHeaderElement headerElement = (SOAPHeaderElement) elementosSOAPHeader
                        .next();
                nombre = headerElement.getLocalName();
                // The element name is compared ignoring case, but the value must equal exactly the
                // random value this class generated. A header that only carries the marker name
                // with any other value is not taken as an internal Axis request.
                if (nombre.equalsIgnoreCase(INDICADOR_PETICIONES_AXIS)
                        && VALOR_INDICADOR_PETICIONES_AXIS.equals(headerElement.getValue())) {
                    isPeticionInterna = Boolean.TRUE;
                    break;
                }
            }
        } catch (SOAPException exSOAP) {
            throw new ExcepcionTecnicaWebServices("FRACC.WES.TEC.002",
                    WebServicesHelper.class.getName(), "isPeticionInternaAxis()",
                    new Object[] { contexto }, exSOAP,
                    "Ocurrió un problema al analizar el mensaje SOAP");
        }
        return isPeticionInterna;
    }

    
    /**
     * Indica si la peticion es interna de Axis (AdminService, WSDL o favicon
     * del SOAPMonitor).
     * 
     * @param req Peticion desde el contexto del WS
     * @return true si de Axis, de lo contrario false
     */
    public static Boolean isPeticionInternaAxis(HttpServletRequest req) {
        // Only the AdminService case logs at debug level. The WSDL and favicon cases log at info
        // level with the request URL.
        String NOMBRE_METODO = "isPeticionInternaAxis()";
        
        Boolean isPeticionInternaAxis = null;
        
        // Invocacion del servicio web AdminService de Axis.
        if (req.getMethod().equals("POST")
                && req.getPathInfo() != null
                && req.getPathInfo().endsWith(
                        "AdminService")) {
                
            Traza.debug("FRACC.WES",
                WebServicesHelper.class, "isPeticionInternaAxis()",
                    "Se invocó el servicio web AdminService de Apache Axis.");
            
            isPeticionInternaAxis = Boolean.TRUE;
            
        // Peticiones GET de WSDL
        } else if (req.getMethod().equals("GET")
                && req.getQueryString() != null
                && req.getQueryString().toLowerCase().indexOf("wsdl") >= 0
                ) {
        
            Traza.info("FRACC.WES",
                WebServicesHelper.class, NOMBRE_METODO,
                "Recibida petición de servicios web bajo HTTP. Método GET. "
                + "URL: " + req.getRequestURL()
                + ". QueryString: " + req.getQueryString()
                );
            isPeticionInternaAxis = Boolean.TRUE;
            
        // La peticion del favicon se refiere al SOAP Monitor
        } else if (req.getMethod().equals("GET")
                && req.getQueryString() == null
                && req.getPathInfo() != null
                && req.getPathInfo().endsWith(
                        "favicon.ico")){
        
            Traza.info("FRACC.WES",
                WebServicesHelper.class, NOMBRE_METODO,             
                "Recibida petición de favicon.ico para el SOAPMonitor bajo HTTP. Método GET. "
                + "URL: " + req.getRequestURL()
                );
            isPeticionInternaAxis = Boolean.TRUE;
            
        } else {
            isPeticionInternaAxis = Boolean.FALSE; 
        }

        return isPeticionInternaAxis;
        
    }
        

    /**
     * Maneja los datos proporcionados en la cabecera HTTP.
     * Hay veces que se envian los elementos <code>user</code> y <code>token</code>
     * en la cabecera <em>HTTP</em>.
     * Para obtenerlos hay que acceder al <code>request</code>.
     * 
     * @param msgContext    el contexto del mensaje (message context) SOAP
     */
    public static void validarDatosEnCabeceraHTTP(
            final MessageContext msgContext) throws ExcepcionTecnicaWebServices {
        
        String nombre;
        String usuario;
        String token;
        // Accedo al request para obtener, en el caso de que existan, supuestos
        // elementos con el user y/o el token.
        HttpServletRequest request = getRequestFromContext(msgContext);
        // Without a servlet request, for example when the message did not arrive through the HTTP
        // servlet transport, nothing is copied.
        if (request != null) {
            Enumeration nombreCabeceras = request.getHeaderNames();
            while (nombreCabeceras.hasMoreElements()) {
                nombre = (String) nombreCabeceras.nextElement();
                // USER is matched ignoring case. The token header is matched only when its name is
                // exactly "token" in lower case.
                if (nombre.equalsIgnoreCase("USER")) {
                    usuario = request.getHeader(nombre);
                    Traza.info("FRACC.WES",
                            WebServicesHelper.class, "validarDatosEnCabeceraHTTP()",
                            "Se localizó el elemento " + nombre + " con el valor: "
                                    + usuario + " en la cabecera HTTP.");
                    // Each matching HTTP header adds a new element. A repeated HTTP header
                    // therefore yields several elements in the SOAP header.
                    addElementoCabeceraSOAP(msgContext.getMessage(),
                            ELEMENTO_CABECERA_USER_HTTP, usuario);
                }
                if (nombre.compareTo("token") == 0) {
                    token = request.getHeader(nombre);
                    Traza.info("FRACC.WES",
                            WebServicesHelper.class, "validarDatosEnCabeceraHTTP()",
                            "Se localizó el elemento " + nombre + " en la cabecera HTTP.");
                    addElementoCabeceraSOAP(msgContext.getMessage(),
                            ELEMENTO_CABECERA_TOKEN_HTTP, token);
                }
            }
        }
    }

    
    /**
     * Obtenida la información relativa a la subaplicación desde la cabecera SOAP
     * (recuérdese que se extrae de la suya propia tanto del nombre de la subaplicación
     * como del id esquema a utilizar, si procede) si se ha proporcionado, se
     * le aplica la subaplicación.
     * 
     * @param contexto  el contexto del mensaje SOAP
     */
    public static void gestionarDatosSubaplicacionCabeceraSOAP(
            final MessageContext contexto)
        throws ExcepcionTecnicaWebServices {

        String NOMBRE_METODO = "gestionarDatosSubaplicacionCabeceraSOAP()";
        
        Boolean obtenidoNombreSubaplicacion = Boolean.FALSE;
        Boolean obtenidoIdEsquema = Boolean.FALSE;

        String nombreSubaplicacion = null;
        String idEsquema = null;

        String nombre;

        try {
            Iterator elementosSOAPHeader = contexto.getMessage()
                    .getSOAPHeader().getChildElements();
            while (elementosSOAPHeader.hasNext()) {
                final SOAPHeaderElement headerElement = (SOAPHeaderElement) elementosSOAPHeader
                        .next();
                nombre = headerElement.getLocalName();
                if (nombre.equalsIgnoreCase(SubaplicacionesHelper.getNombreElementoCabeceraSoapSubaplicacion())) {
                    obtenidoNombreSubaplicacion = Boolean.TRUE;
                    nombreSubaplicacion = headerElement.getValue();
                    // For a single-schema subapplication the scan stops at once, so any schema
                    // element that comes later in the header is never read.
                    if (!SubaplicacionesHelper.usaMultiesquema(nombreSubaplicacion)) {
                        // Más adelante se aplicará la subaplicación monoesquema.
                        break;
                    }
                }
                if (nombre.equalsIgnoreCase(SubaplicacionesHelper
                        .getNombreElementoCabeceraSoapEsquema())) {
                    idEsquema = headerElement.getValue();
                    obtenidoIdEsquema = Boolean.TRUE;
                }
                // Once both values are found, later header elements are ignored. If an element
                // appears twice, only the first one read before this point counts.
                if (obtenidoNombreSubaplicacion && obtenidoIdEsquema) {
                    break;
                }
            }
            // Si han llegado, o se ha proporcionado el nombre de subaplicación e idEsquema
            // y la subaplicación es multiesquema, o se ha proporcionado el nombre de 
            // subaplicación únicamente y la subaplicación es monoesquema
            if (idEsquema != null && SubaplicacionesHelper.usaMultiesquema(nombreSubaplicacion)) {
                obtenidoIdEsquema = Boolean.TRUE;
            } else if (idEsquema != null && 
                    !SubaplicacionesHelper.usaMultiesquema(nombreSubaplicacion)) {
                Traza.warn("FRACC.WES",
                        WebServicesHelper.class, NOMBRE_METODO,
                        "Se ha proporcionado un identificador de esquema (" + idEsquema + ") para una subaplicación ("
                        + nombreSubaplicacion + ") que no está configurada como multiesquema. "
                        + "Se obviará el mismo y se trabajará con la subaplicación proporcionada "
                        + "como monoesquema.");
                // Lo tratamos como si no llegase ningún idEsquema
                idEsquema = null;
                obtenidoIdEsquema = Boolean.FALSE;
            } else {
                // sino, no se reconoce el caso, por lo que pondremos la marca
                obtenidoIdEsquema = Boolean.FALSE;
            }
            
            // This runs even when no subapplication element arrived. Whether that is an error is
            // decided inside, based on whether the subapplication mechanism is configured.
            aplicarSubaplicacion(obtenidoNombreSubaplicacion, obtenidoIdEsquema,
                    nombreSubaplicacion, idEsquema, getNombreServicio(contexto));
            
        } catch (SOAPException exSOAP) {
            throw new ExcepcionTecnicaWebServices("FRACC.WES.TEC.002",
                    WebServicesHelper.class.getName(), NOMBRE_METODO,
                    new Object[] { contexto }, exSOAP,
                    "Ocurrió un problema al analizar el mensaje SOAP");
        } catch (ExcepcionTecnicaAccesoRecursos etAR) {
            throw new ExcepcionTecnicaWebServices("FRACC.WES.TEC.002",
                    WebServicesHelper.class.getName(), NOMBRE_METODO,
                    new Object[] { contexto }, etAR,
                    "Ocurrió un problema al analizar el mensaje SOAP");            
        }
    }

    
    /**
     * Obtenidos el posible nombre de la subaplicación y, si es el caso, su
     * posible idEsquema, se aplica.
     * 
     * @param obtenidoNombreSubaplicacion	datos proporcionados de subaplicación
     * @param obtenidoIdEsquema				ids esquema proporcionados
     * @param nombreSubaplicacion			nombre de subaplicación proporcionado
     * @param idEsquema						id esquema proporcionado
     * @param servicioInvocado              servicio invocado
     */
    private static void aplicarSubaplicacion(
            final Boolean obtenidoNombreSubaplicacion,
            final Boolean obtenidoIdEsquema,
            final String nombreSubaplicacion,
            final String idEsquema, final String servicioInvocado)
        throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaWebServices {

        final String NOMBRE_METODO = "aplicarSubaplicacion()";

        Boolean datosValidos = Boolean.FALSE;
        Subaplicacion subaplicacion = null;
        // Name and schema together are checked through the configured schema class. A name alone
        // is checked with the plain name check. With neither, datosValidos stays false and
        // subaplicacion stays null.
        if (obtenidoNombreSubaplicacion && obtenidoIdEsquema) {
            try {
                datosValidos = SubaplicacionesHelper.getClaseObtencionEsquemas()
                        .isValidaSubaplicacion(nombreSubaplicacion, idEsquema);
            } catch (ExcepcionTecnica et) {
                StringBuilder problema = new StringBuilder()
                .append("La combinación nombre de subaplicación e identificador de esquema proporcionados (")
                .append(nombreSubaplicacion).append(" - ").append(idEsquema)
                .append(") no es válida.");
                throw new ExcepcionTecnicaWebServices("FRACC.SEG.TEC.003",
						WebServicesHelper.class.getName(), NOMBRE_METODO, new Object[]{
                                obtenidoNombreSubaplicacion, obtenidoIdEsquema,
                                nombreSubaplicacion, idEsquema}, et,
                        problema.toString());                
            }
            subaplicacion = new Subaplicacion(nombreSubaplicacion, idEsquema);
        } else if (obtenidoNombreSubaplicacion) {
            datosValidos = SubaplicacionesHelper.isValidoNombreSubaplicacion(nombreSubaplicacion);
            subaplicacion = new Subaplicacion(nombreSubaplicacion);                   
        }
    

        // When nothing was supplied and the mechanism is not configured, the method returns
        // without storing anything in the application session.
        if (datosValidos) {
				
            // Los datos han podido ser validados, se utilizara la subaplicacion proporcionada
            // a lo largo de toda la ejecucion, depositando la informacion en la sesion de
            // aplicacion.
            AppSessionHelper.setAttribute("SubaplicacionViaWS", subaplicacion);

            Traza.debug("FRACC.WES",
                WebServicesHelper.class, 
                "", 
                "Se ha recibido una petición de servicio web con subaplicación asociada. El servicio web es "
                + servicioInvocado + " y la subaplicación recibida es " + subaplicacion.toString());

        } else if (SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado()) {
			StringBuilder problema = new StringBuilder()
            .append("No se proporcionó o se proporcionó una combinación nombre de subaplicación e ")
            .append("identificador de esquema inválidos, por lo que no se permitirá la ejecución de la ")
            .append("operación al ser obligatorio.");
            throw new ExcepcionTecnicaWebServices("FRACC.SEG.TEC.003",
					WebServicesHelper.class.getName(), NOMBRE_METODO, new Object[]{
                            obtenidoNombreSubaplicacion, obtenidoIdEsquema,
                            nombreSubaplicacion, idEsquema}, 
                            problema.toString());
        }
    }

    
    /**
     * 
     * Valida los datos que hayan podido ser recuperados por la instrumentacion del mensaje SOAP con interceptores.
     * Hay veces que se envian los elementos <code>user</code> y <code>token</code>
     * en la cabecera <em>SOAP</em>.
     * Para obtenerlos hay que acceder a los <code>SOAPHeaderElements</code>.
     * 
     * @param msgContext    el contexto del mensaje (message context) SOAP
     * @param datosAutenticacion     variable que gestiona el token y el user del mensaje SOAP
     * 
     */
    public static void validarDatosEnCabeceraSOAP(
        final MessageContext msgContext, final DatosAutenticacion datosAutenticacion)
            throws ExcepcionTecnicaWebServices {
        
        String NOMBRE_METODO = "validarDatosEnCabeceraSOAP()";
        Object[] ARGS = { msgContext, datosAutenticacion };

        String nombre;
        String tokenEnCabSOAP = null;
        String tokenEnCabHTTP = null;
        String userEnCabSOAP = null;
        String userEnCabHTTP = null;
        
        try {
            SOAPMessage mensajeSOAP = msgContext.getMessage();

            // Primero se copian a la cabecera SOAP los valores que puedan haberse
            // pasado por cabecera HTTP.
            validarDatosEnCabeceraHTTP(msgContext);

            // Iteramos por la cabecera SOAP, buscando datos vinculados a la autenticacion.
            Iterator elementosSOAPHeader = mensajeSOAP.getSOAPHeader()
                    .getChildElements();
            while (elementosSOAPHeader.hasNext()) {
                SOAPHeaderElement headerElement = (SOAPHeaderElement) elementosSOAPHeader
                        .next();

                nombre = headerElement.getLocalName();
                
                Traza.debug("FRACC.WES",
                        WebServicesHelper.class, NOMBRE_METODO, 
                        "Leído de cabecera el elemento " + nombre);

                // Values copied from HTTP are matched by their fracc.* names. They are held apart
                // from the plain token/USER elements so that the SOAP ones can win.
                if (nombre.equalsIgnoreCase(ELEMENTO_CABECERA_TOKEN_HTTP)) {
                    tokenEnCabHTTP = headerElement.getValue();
                }
                if (nombre.equalsIgnoreCase(ELEMENTO_CABECERA_USER_HTTP)) {
                    // Lo guardamos para despues, si fuere necesario
                    userEnCabHTTP = headerElement.getValue();
                }

                if (nombre.equalsIgnoreCase("token")) {
                    tokenEnCabSOAP = headerElement.getValue();
                    Traza.info("FRACC.WES",
                            WebServicesHelper.class, NOMBRE_METODO,
                            "Se localizó el elemento " + nombre + " en la cabecera SOAP.");
                }
                if (nombre.equalsIgnoreCase("USER")) {
                    userEnCabSOAP = headerElement.getValue();
                    Traza.info("FRACC.WES",
                            WebServicesHelper.class, NOMBRE_METODO,
                            "Se localizó el elemento " + nombre + " con el valor: "
                                    + userEnCabSOAP + " en la cabecera SOAP.");
                }
            }
        
            // Validamos los datos de la cabecera SOAP, ya que tiene mayor prioridad
            // que los que se hayan pasado desde HTTP.
            if (tokenEnCabSOAP != null) {
                // The token is chosen independently of the user. For example, a SOAP token can be
                // paired with a user that came only from HTTP.
                datosAutenticacion.setToken(tokenEnCabSOAP);
            } else if (tokenEnCabHTTP != null) {
                // When the value came only from HTTP, it is also written under the plain
                // "token"/"USER" name. Later readers of the SOAP header then find it where they
                // expect it.
                datosAutenticacion.setToken(tokenEnCabHTTP);
                // Lo paso, a partir de ahora, desde HTTP a SOAP.
                addElementoCabeceraSOAP(mensajeSOAP, "token", tokenEnCabHTTP);
            }
            if (userEnCabSOAP != null) {
                datosAutenticacion.setUser(userEnCabSOAP);
            } else if (userEnCabHTTP != null) {
                datosAutenticacion.setUser(userEnCabHTTP);
                // Lo paso, a partir de ahora, desde HTTP a SOAP.
                addElementoCabeceraSOAP(mensajeSOAP, "USER", userEnCabHTTP); 
            }
        
            Traza.debug("FRACC.WES",
                    WebServicesHelper.class, NOMBRE_METODO, 
                    "Valor del objeto de datos de autenticación: "
                        + datosAutenticacion);


        } catch (SOAPException exSOAP) {
            throw new ExcepcionTecnicaWebServices("FRACC.WES.TEC.002",
                    WebServicesHelper.class.getName(), NOMBRE_METODO, ARGS,
                    exSOAP, "Ocurrió un problema al inspeccionar el mensaje SOAP");
        } catch (Throwable t) {
            throw new ExcepcionTecnicaWebServices("FRACC.WES.TEC.000",
                    WebServicesHelper.class.getName(), NOMBRE_METODO, ARGS,
                    t, "Ocurrió un problema no esperado.");
        }

                       
    }

    
    /**
     * Autentica los datos de autenticación proporcionados.
     * Si la autenticacion falla, se lanza una AxisFault.
     * 
     * @param datosAutenticacion    datos de autenticación
     * @throws AxisFault                si la autenticación falla
     */
    public static void autenticarPeticion(
            final DatosAutenticacion datosAutenticacion) throws AxisFault {
        
        final String NOMBRE_METODO = "autenticarPeticion()";
        Object[] ARGS = { datosAutenticacion };

        // A null object and an object with no data are reported as separate cases, with different
        // messages but the same error code.
        if (datosAutenticacion == null) {
            String info = "No se han proporcionado los datos necesarios para poder llevar a cabo la autenticación.";
            ExcepcionesWebServicesHelper.lanzarExcepcionServicioWeb(
                    new ExcepcionTecnicaSeguridad("FRACC.SEG.TEC.003", 
                            WebServicesHelper.class.getName(), NOMBRE_METODO, ARGS,
                            info), Boolean.TRUE);
        } else if (!datosAutenticacion.hayDatos()) {
            String info = "El mensaje SOAP no contiene ningún elemento llamado TOKEN"
                    + " por lo que la autenticación no ha podido llevarse a cabo.";
            ExcepcionesWebServicesHelper.lanzarExcepcionServicioWeb(
                    new ExcepcionTecnicaSeguridad("FRACC.SEG.TEC.003", 
                            WebServicesHelper.class.getName(), NOMBRE_METODO, ARGS,
                            info), Boolean.TRUE);
                    
        } else {
            try {
                GestorSeguridad gs = new GestorSeguridad();
                Traza.info("FRACC.WES",
                        WebServicesHelper.class, NOMBRE_METODO,
                        "Se va a proceder a la autenticación de la petición con"
                            + " la siguiente información: "
                            + datosAutenticacion.toString());
                // Any ExcepcionTecnicaSeguridad raised by the authentication is passed on through
                // ExcepcionesWebServicesHelper. Other exceptions are not caught here.
                gs.autenticarPeticionWS(datosAutenticacion);
                Traza.debug("FRACC.WES",
                        WebServicesHelper.class, NOMBRE_METODO,
                        "Petición autenticada. Se procederá a la ejecución del servicio web.");
            } catch (ExcepcionTecnicaSeguridad ets) {
                ExcepcionesWebServicesHelper.lanzarExcepcionServicioWeb(ets);
            }
        }
    }

    
    /**
     * Genera el elemento de detalle a partir del String con el texto pasado.
     * 
     * @param textoDetalle  cadena con el texto detalle a ser devuelto
     * @return  la instancia del <code>Detail</code> con el XML del detalle de la excepción
     */
    public static Detail generarDetalle(final String textoDetalle) {
        Detail detail = new Detail();
        try {
            // The detail holds a single entry named with Axis's fault-detail exception-name QName,
            // and its value is the text given.
            DetailEntry de = detail
                    .addDetailEntry(new PrefixedQName(
                            Constants.QNAME_FAULTDETAIL_EXCEPTIONNAME));
            de.setValue(textoDetalle);
        } catch (SOAPException soapEx) {
            // On failure only a warning is logged. The caller still receives a Detail, possibly
            // with no entry.
            Traza.warn("FRACC.WES",
                    WebServicesHelper.class, "generarDetalle()",
                    "Ocurrió un problema no controlado al generar el detalle",
                    soapEx);
        }
        return detail;
    }
    
    
    /**
     * Devuelve el request de HTTP de un contexto de mensaje de Axis
     * 
     * @param context Contexto del mensaje del proveedor de un Servicio Web
     * @return HttpServletRequest objeto HTTP request
     */
    public static HttpServletRequest getRequestFromContext(
            final MessageContext context) {
        HttpServletRequest servletReq = null;
        // Returns null both for a null context and for a context without a servlet request
        // property, such as one not reached through the HTTP servlet.
        if (context != null && context.
                containsProperty(HTTPConstants.MC_HTTP_SERVLETREQUEST)) {
            servletReq = (HttpServletRequest) context
                    .getProperty(HTTPConstants.MC_HTTP_SERVLETREQUEST);
        }
        return servletReq;
    }
    
    
    /** 
     * Obtiene la IP de la máquina peticionaria del servicio web de un contexto
     * de mensaje de Axis 
     * 
     * @param context Contexto del mensaje del proveedor de un Servicio Web
     * @return la IP de la máquina peticionaria del servicio web
     */
    public static String getIPFromContext(final MessageContext context) {
        String ip = null;
        HttpServletRequest request = getRequestFromContext(context);
        // Returns null when there is no context or no servlet request.
        if (context != null && request != null) {
            ip = request.getRemoteAddr();
        }
        return ip;
    }


    /**
     * Recorrido sobre los argumentos de la operacion del mensaje SOAP. Si
     * se encuentran el token o el user entre ellos y no estaban ya en
     * datosAutenticacion, se añaden a la cabecera del mensaje y a
     * datosAutenticacion.
     * 
     * @param mensajeSOAP           el mensaje SOAP
     * @param datosAutenticacion    instancia donde se debe guardar el token y
     *                              el user
     * @throws ExcepcionTecnicaWebServices si ocurre algun problema al manejar el mensaje SOAP
     */
    public static void extraerDatosAutenticacionDeArgumentosOperacion(
            final SOAPMessage mensajeSOAP,
            final DatosAutenticacion datosAutenticacion) 
        throws ExcepcionTecnicaWebServices {

        final String NOMBRE_METODO = "extraerDatosAutenticacionDeArgumentosOperacion()";
        
        String nombre;
        String userValue = null;
        String tokenValue = null;
        Boolean tokenEncontrado = Boolean.FALSE;
        Boolean userEncontrado = Boolean.FALSE;

        try {
            // Buscamos los argumentos de la operacion, solo los
            // que estan relacionados con el token y el user
            Iterator elementosSOAPBody = mensajeSOAP.getSOAPBody()
                    .getChildElements();
            // Only the direct children of each body element, meaning the operation's arguments,
            // are examined. Values nested deeper inside an argument are not found.
            while (elementosSOAPBody.hasNext()) {
                SOAPBodyElement bodyElement = (SOAPBodyElement) elementosSOAPBody
                        .next();
    
                Iterator hijos = bodyElement.getChildElements();
                while (hijos.hasNext()) {
                    SOAPElement soapElement = null;
                    final Object hijo = hijos.next();
    
                    // Text nodes and other non-element children between the arguments are skipped.
                    if (hijo instanceof SOAPElement) {
                        soapElement = (SOAPElement) hijo;
                        nombre = soapElement.getLocalName();
                        if (nombre.equalsIgnoreCase("token")) {
                            tokenValue = soapElement.getValue();
                            tokenEncontrado = Boolean.TRUE; 
                            Traza.debug("FRACC.WES",
                                    WebServicesHelper.class, NOMBRE_METODO,
                                    "Encontrado el elemento " + nombre + ".");
                        }
                        else if (nombre.equalsIgnoreCase("USER")) {
                            userValue = soapElement.getValue();
                            userEncontrado = Boolean.TRUE;
                            Traza.debug("FRACC.WES",
                                    WebServicesHelper.class, NOMBRE_METODO,
                                    "Encontrado el elemento " + nombre
                                            + " con valor = "
                                            + userValue + "."
                                            .toString());
                        }
                        // Se han recuperado ambos campos, salimos del bucle
                        if (userEncontrado && tokenEncontrado) {
                            // This break leaves only the argument loop of the current body
                            // element. Any further body elements are still scanned, and a later
                            // token or USER overwrites the earlier value.
                            break;
                        }
                    }
                }
            }
        } catch (SOAPException exSOAP) {
            throw new ExcepcionTecnicaWebServices("FRACC.WES.TEC.002",
                    WebServicesHelper.class.getName(), NOMBRE_METODO,
                    new Object[] { mensajeSOAP, datosAutenticacion }, exSOAP,
                    "Ocurrió un problema al inspeccionar el mensaje SOAP");
        } catch (Throwable t) {
            throw new ExcepcionTecnicaWebServices("FRACC.WES.TEC.000",
                    WebServicesHelper.class.getName(), NOMBRE_METODO,
                    new Object[] { mensajeSOAP, datosAutenticacion }, t,
                    "Ocurrió un problema no esperado.");
        }

        // Admitimos los cambios si el usuario viene como argumento de la operacion
        // y no estaba en la cabecera.
        if (userEncontrado && (datosAutenticacion.getUser() == null)) {
            Traza.debug("FRACC.WES",
                    WebServicesHelper.class, NOMBRE_METODO,
                "Se encontró el dato user como argumento"
                + " de la operación, y se añadió a la cabecera.");
            // The header is updated before datosAutenticacion, so the value is also available to
            // later header readers.
            addElementoCabeceraSOAP(mensajeSOAP,
                    "USER", userValue);
            datosAutenticacion.setUser(userValue);
        }

        // Admitimos los cambios si el token viene como argumento de la operacion
        // y no estaba en la cabecera.
        if (tokenEncontrado && (datosAutenticacion.getToken() == null)) {
            Traza.debug("FRACC.WES",
                    WebServicesHelper.class, NOMBRE_METODO,
                "Se encontró el dato token como argumento"
                + " de la operación, y se añadió a la cabecera.");
            addElementoCabeceraSOAP(mensajeSOAP,
                    "token", tokenValue);
            datosAutenticacion.setToken(tokenValue);
        }
        Traza.debug("FRACC.WES",
                WebServicesHelper.class, NOMBRE_METODO, 
                "Valor del objeto de datos de autenticación: "
                    + datosAutenticacion);

    }

    
    /**
     * Añade a la cabecera SOAP del mensaje el indicador de peticion interna
     * de Axis.
     * 
     * @param mensaje   mensaje SOAP
     */
    public static void addIndicadorPeticionAxisCabeceraSOAP(final SOAPMessage mensaje) 
        throws ExcepcionTecnicaWebServices {
        addElementoCabeceraSOAP(mensaje, INDICADOR_PETICIONES_AXIS, VALOR_INDICADOR_PETICIONES_AXIS);
    }
    

    /**
     * Añade a la cabecera SOAP un elemento simple, del tipo <code>xs:string</code> para el
     * mensaje proporcionado.
     * 
     * @param mensaje           el mensaje SOAP al que hay que añadirle el elemento
     * @param nombreElemento    nombre del elemento a incluir en la cabecera
     * @param valorElemento     valor del elemento a insertar
     */
    public static void addElementoCabeceraSOAP(final SOAPMessage mensaje,
            final String nombreElemento, final String valorElemento) 
        throws ExcepcionTecnicaWebServices {
        try {
            final Name name = mensaje.getSOAPPart().getEnvelope().createName(
                    nombreElemento);
            // The element is created with no namespace and is always appended. Calling this twice
            // with the same name leaves two elements, not one replaced value.
            mensaje.getSOAPHeader().addHeaderElement(name).addTextNode(valorElemento);
            // Saves the change so that later reads of the message include the new header element.
            mensaje.saveChanges();
        } catch (SOAPException exSOAP) {
            // The exception carries an empty message text. The name and value of the element are
            // kept among its arguments.
            throw new ExcepcionTecnicaWebServices("FRACC.WES.TEC.002",
                    WebServicesHelper.class.getName(), "addElementoCabeceraSOAP()",
                    new Object[] { mensaje, nombreElemento, valorElemento }, 
                        exSOAP, "");            
        }
    }

    
    /**
     * Llama al procesador para saber si se supera o no el limite de peticiones
     * 
     * @param ip                    IP del cliente
     * @param datosAutenticacion    datos de autenticación del usuario
     * @throws ExcepcionFuncionalWebSeguridad si se alcanza el limite de peticiones
     * @throws ExcepcionTecnicaWebServices si ocurre alguna excepción al tratar los datos de autenticación
     */
    public static void limitadorPeticiones(final String ip,
            final DatosAutenticacion datosAutenticacion) 
        throws ExcepcionFuncionalWebSeguridad, ExcepcionTecnicaWebServices {
        // Tipo de criterio: 1 = token, 0 = usuario, 2 = IP
        if (ProcesadorPeticionesServiciosWeb.isCriterioLimitacionPorUsuario()) {
            // The token takes precedence over the user. When neither is present under per-user
            // limiting, the request is not counted at all.
            if (datosAutenticacion.getToken() != null) {
                ProcesadorPeticionesServiciosWeb.procesarPeticion(
                        datosAutenticacion.getToken(), 1);
            } else if (datosAutenticacion.getUser() != null) {
                ProcesadorPeticionesServiciosWeb.procesarPeticion(
                        datosAutenticacion.getUser(), 0);
            }
        } else {
            // Under IP limiting, the IP is passed as it is and may be null when the context has no
            // servlet request.
            ProcesadorPeticionesServiciosWeb.procesarPeticion(
                    ip, 2);
        }
    }    
    
    
    /**
     * A partir de un String obtenemos el periodo de validez para limitar las peticiones,
     * si falla utilizamos el valor por defecto definido en la clase 
     * <code>WSInfoAplicacion</code>. 
     * 
     * @param strPeriodoValidez cadena con el posible periodo de validez
     * @param valorPorDefecto   valor por defecto para el periodo de validez
     * 
     * @return valor de periodo de validez calculado
     */    
    public static Integer getPeriodoValidezFromString(
            final String strPeriodoValidez, Integer valorPorDefecto) {
        // A null default is replaced by WSInfoAplicacion.PERIODO_VALIDEZ_POR_DEFECTO before
        // anything is parsed.
        if (valorPorDefecto == null) {
            valorPorDefecto = WSInfoAplicacion.PERIODO_VALIDEZ_POR_DEFECTO;
        }
        Integer periodoValidez = valorPorDefecto;
        try {
            // For example, "30" gives 30. Both "abc" and null make Integer.valueOf throw, and the
            // default is returned instead. Surrounding spaces such as " 30" also fail and fall
            // back to the default.
            periodoValidez = Integer.valueOf(strPeriodoValidez);
        } catch (Exception e) {
            Traza.warn("FRACC.WES", 
                WebServicesHelper.class, "getPeriodoValidezFromString()",
                "Se recibió un periodo de validez (" + strPeriodoValidez
                + ") que al convertirlo a numérico provocó un error, se utilizará el periodo por defecto.");
        }
        return periodoValidez;
    }


    /**
     * A partir del contexto del mensaje nos devuelve como String
     * el nombre del servicio.
     * 
     * @param contexto  el MessageContext de Axis
     * @return el nombre del Servicio que se está accediendo
     */
    public static String getNombreServicio(final MessageContext contexto) {
        // Assumes Axis has already bound a service to the context. Without one, getService()
        // yields null and the call fails.
        return contexto.getService().getName();
    }


    /**
     * A partir del contexto del mensaje nos devuelve como String
     * el nombre de la operación.
     * 
     * @param contexto  el MessageContext de Axis
     * @return el nombre de la operación invocada
     */
    public static String getOperacionInvocada(final MessageContext contexto) {
        // Fallback text used when Axis has not yet resolved which operation was invoked.
        String operacion = "No proporcionado por Axis";
        if (contexto.getOperation() != null) {
            operacion = contexto.getOperation().getName();
        }
        return operacion;
    }

    
    /**
     * Obtiene la cabecera SOAP del mensaje solicitado.
     * 
     * @param req   la petición HTTP
     * @return la SOAPHeader
     * @throws SOAPException    si se produce error al coger los datos
     * @throws IOException  si ocurre algún error de IO al procesar los datos
     */
    public static SOAPHeader obtenerCabeceraSOAP(final HttpServletRequest req)
        throws SOAPException, IOException {
        // Construimos el mensaje 'al vuelo' a partir del request de forma que podamos 
        // inspeccionar la cabecera.
        SOAPMessage mensajeSOAP = new Message(req.getInputStream(), Boolean.TRUE, 
                req.getHeader("Content-Type"), req.getHeader("Content-Location"));
        return mensajeSOAP.getSOAPHeader();
    }
    
    
    /**
     * Dada una petición del request HTTP nos indica si si se trata bien
     * de una petición por el método GET del WSDL del servicio, o bien
     * del servicio en si mismo sin indicar operación alguna.
     * @param req                   request HTTP
     * @return                      indica si se trata de peticiones a un
     *                              servicio por el método GET.
     */
    public static boolean esPeticionWDSLOSinOperacionPorGet(
                final HttpServletRequest req) {
        // Controlamos las peticiones por GET, tanto si se solicitan
        // sin proporcionar el método:
        // <code>https://servicios.example/services/StressTester</code>)
        // como el WSDL del servicio:
        // <code>https://servicios.example/services/StressTester?WSDL</code>)
        return ((req.getMethod().equals("GET")) && ((req.getQueryString() == null 
                || "WSDL".equalsIgnoreCase(req.getQueryString()))));
    }
}
