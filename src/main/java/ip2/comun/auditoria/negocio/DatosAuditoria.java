/*
 * Collects the data of one audited event as a string-to-string map, filled by its constructors
 * under fixed key names. Constructors chain into one another: the web-request ones start from
 * setDatosEvento for event, request type, timestamp and application, then add session id, user
 * data, request parameters or execution time, while the web-service ones record service, operation
 * and SOAP message. Several entries come in pairs, the plain text and an SQL variant whose single
 * quotes are doubled. Whether user details, request parameters and SOAP messages get stored
 * depends on flags read from Auditor while the object is built. A free-text message is kept in a
 * field apart from the map.
 */
package ip2.comun.auditoria.negocio;

import ip2.comun.seguridad.negocio.Usuario;
import ip2.comun.serviciosweb.control.DatosAutenticacion;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Every audit value lives as a map entry under one of the key constants below, so lookups use get
 * with the same strings; HashMap accepts null values, which some constructors can store, for
 * example a null idSesionWeb.
 */
public class DatosAuditoria extends HashMap<String, String> {

    /**
     * Key names for the map entries; being protected, subclasses can read and write the same keys.
     */
    protected static final String ACRONIMO_APLICACION = "acronimoAplicacion";
    protected static final String ID_SESION_WEB = "idSesionWeb";
    protected static final String TOKEN = "token";
    protected static final String ACCION = "accion";
    protected static final String ESTADO = "estado";
    // Constantes para los datos de usuario
    protected static final String LOGIN_USUARIO = "loginUsuario";
    protected static final String IP_USUARIO = "ipUsuario";
    protected static final String NOMBRE_COMPLETO_USUARIO = "nombreCompletoUsuario";
    protected static final String DEPARTAMENTO_USUARIO = "departamentoUsuario";
    protected static final String DNI_USUARIO = "dniUsuario";
    protected static final String TIPO_ACCESO_USUARIO = "tipoAccesoUsuario";
    protected static final String FECHA = "fecha";
    protected static final String DURACION_EJECUCION = "duracionEjecucion";

    // Constantes para el caso de servicios web
    protected static final String NOMBRE_SERVICIO_WEB = "nombreServicioWeb";
    protected static final String OPERACION_SERVICIO_WEB = "operacionServicioWeb";
    protected static final String PARAMETROS_PETICION_WEB = "parametrosPeticionWeb";
    protected static final String MENSAJE_SOAP_SERVICIO_WEB = "mensajeSOAP";
    protected static final String EVENTO_AUDITADO = "eventoAuditado";
    protected static final String TIPO_PETICION_AUDITADA = "tipoPeticionAuditada";

    /**
     * Held outside the map, so it never appears among the entries; each constructor that receives
     * a StringBuilder copies its text here, which requires the builder to be non-null.
     */
    protected String mensaje;


    // Constantes para el caso de servicios web y sus correspondiente versiones para sentencias SQL, es decir,
    // aquellas aprte de la constante original a la que se añade el sufijo SQL y en las que las comilas
    // simples han sido convertidas a dobles (para no interrumpir la SQL en que será insertado)
    protected static final String MENSAJE_SOAP_SERVICIO_WEB_SQL = "mensajeSOAPSQL";
    /**
     * Each SQL key holds the same text as its plain twin with every ' replaced by '', so O'Neil
     * becomes O''Neil.
     */
    protected static final String PARAMETROS_PETICION_WEB_SQL = "parametrosPeticionWebSQL";
    protected static final String NOMBRE_COMPLETO_USUARIO_SQL = "nombreCompletoUsuarioSQL";
    protected static final String DEPARTAMENTO_USUARIO_SQL = "departamentoUsuarioSQL";

    // sin parametros
    @SuppressWarnings("unused")
    public DatosAuditoria() {
    }

    //************************************************************************************* DAS Web

    // evento
    @SuppressWarnings("unused")
    public DatosAuditoria(String acronimoAplicacion, String tipoPeticionAuditada, String evento, Date fecha, StringBuilder mensaje) {
        // The event entries go in first; the builder is turned into a String, so later changes to
        // the caller's StringBuilder do not reach this object.
        setDatosEvento(acronimoAplicacion, tipoPeticionAuditada, evento, fecha);
        this.mensaje = mensaje.toString();
    }
    // evento
    @SuppressWarnings("unused")
    public DatosAuditoria(String acronimoAplicacion, String evento, Date fecha, StringBuilder mensaje) {
        // Same as the five-argument form with an empty request type.
        this(acronimoAplicacion, "", evento, fecha, mensaje);
    }
    // evento and idSesionWeb
    @SuppressWarnings("unused")
    public DatosAuditoria(String acronimoAplicacion, String evento, Date fecha, String idSesionWeb, StringBuilder mensaje) {
        // Gives the same entries as the next constructor with an empty request type, written out
        // instead of delegating.
        setDatosEvento(acronimoAplicacion, "", evento, fecha);
        put(ID_SESION_WEB, idSesionWeb);
        this.mensaje = mensaje.toString();
    }
    // evento and idSesionWeb
    @SuppressWarnings("unused")
    public DatosAuditoria(String acronimoAplicacion, String tipoPeticionAuditada, String evento, Date fecha, String idSesionWeb, StringBuilder mensaje) {
        this(acronimoAplicacion, tipoPeticionAuditada, evento, fecha, mensaje);
        put(ID_SESION_WEB, idSesionWeb);
    }
    // token, evento, fecha, idSesionWeb
    @SuppressWarnings("unused")
    public DatosAuditoria(String acronimoAplicacion, String tipoPeticionAuditada, String evento, Date fecha, String idSesionWeb, String login, String token, StringBuilder mensaje) {
        this(acronimoAplicacion, tipoPeticionAuditada, evento, fecha, idSesionWeb, mensaje);
        // Login and token are stored as given, with no null substitution, unlike the
        // DatosAutenticacion constructor.
        put(LOGIN_USUARIO, login);
        put(TOKEN, token);
    }
    // evento, fecha, usuario, idSesionWeb
    @SuppressWarnings("unused")
    public DatosAuditoria(String acronimoAplicacion, String tipoPeticionAuditada, String evento, Date fecha, Usuario usuario, String idSesionWeb, StringBuilder mensaje) {
        this(acronimoAplicacion, tipoPeticionAuditada, evento, fecha, idSesionWeb, mensaje);
        putDatosUsuario(usuario);
    }
    // evento, fecha, usuario, idSesionWeb, peticion
    public DatosAuditoria(String acronimoAplicacion, String tipoPeticionAuditada, String evento, Date fecha, Usuario usuario, String idSesionWeb, Map parametrosPeticion, StringBuilder mensaje) {
        this(acronimoAplicacion, tipoPeticionAuditada, evento, fecha, idSesionWeb, mensaje);
        putDatosUsuario(usuario);
        // FALSE lets the parameters other than ACCION and ESTADO be stored when Auditor allows it.
        putParametrosPeticion(parametrosPeticion, Boolean.FALSE);
    }
    // evento, fecha, idSesionWeb, peticion
    public DatosAuditoria(String acronimoAplicacion, String tipoPeticionAuditada, String evento, Date fecha, String idSesionWeb, Map parametrosPeticion, StringBuilder mensaje) {
        this(acronimoAplicacion, tipoPeticionAuditada, evento, fecha, idSesionWeb, mensaje);
        putParametrosPeticion(parametrosPeticion, Boolean.FALSE);
    }
    // evento, fecha, parametros
    @SuppressWarnings("unused")
    public DatosAuditoria(String acronimoAplicacion, String tipoPeticionAuditada, String evento, Date fecha, Map parametrosPeticion, StringBuilder mensaje) {
        // Passes an empty session id, so the ID_SESION_WEB entry exists but is blank.
        this(acronimoAplicacion, tipoPeticionAuditada, evento, fecha, "", parametrosPeticion, mensaje);
    }

    // evento, fecha, parametros, duracionEjecucion
    @SuppressWarnings("unused")
    public DatosAuditoria(String acronimoAplicacion, String tipoPeticionAuditada, String evento, Date fecha, Map parametrosPeticion, long duracionEjecucion, StringBuilder mensaje) {
        // Unlike the overload above, this chain puts no ID_SESION_WEB entry at all; with TRUE only
        // ACCION and ESTADO are taken from the parameters and the parameter text stays empty.
        this(acronimoAplicacion, tipoPeticionAuditada, evento, fecha, mensaje);
        // Stored as decimal text, so 250 becomes "250"; the unit is whatever the caller measured.
        put(DURACION_EJECUCION, String.valueOf(duracionEjecucion));
        putParametrosPeticion(parametrosPeticion, Boolean.TRUE);
    }
    // evento, fecha, usuario, parametros, duracionEjecucion
    @SuppressWarnings("unused")
    public DatosAuditoria (String acronimoAplicacion, String tipoPeticionAuditada, String evento, Date fecha, Usuario usuario, String idSesionWeb, Map parametrosPeticion, long duracionEjecucion, StringBuilder mensaje) {
        this(acronimoAplicacion, tipoPeticionAuditada, evento, fecha, idSesionWeb, mensaje);
        putDatosUsuario(usuario);
        put(DURACION_EJECUCION, String.valueOf(duracionEjecucion));
        putParametrosPeticion(parametrosPeticion, Boolean.TRUE);
    }

    // evento, fecha, idSesionWeb, parametros, duracionEjecucion
    @SuppressWarnings("unused")
    public DatosAuditoria (String acronimoAplicacion, String tipoPeticionAuditada, String evento, Date fecha, String idSesionWeb, Map parametrosPeticion, long duracionEjecucion, StringBuilder mensaje) {
        this(acronimoAplicacion, tipoPeticionAuditada, evento, fecha, idSesionWeb, mensaje);
        put(DURACION_EJECUCION, String.valueOf(duracionEjecucion));
        putParametrosPeticion(parametrosPeticion, Boolean.TRUE);
    }
    

    //************************************************************************************* DAS Servicio Web

    // evento, fecha, datosAutenticacion
    @SuppressWarnings("unused")
    public DatosAuditoria(String acronimoAplicacion, String tipoPeticionAuditada, String evento, Date fecha, DatosAutenticacion datosAutenticacion, StringBuilder mensaje) {
        this(acronimoAplicacion, tipoPeticionAuditada, evento, fecha, mensaje);
        // The token is stored as returned, possibly null, while user and application service id
        // fall back to "" when null; the service id goes under the web-service name key.
        put(DatosAuditoria.TOKEN, datosAutenticacion.getToken());
        put(DatosAuditoria.LOGIN_USUARIO, (datosAutenticacion.getUser() == null) ? "" : datosAutenticacion.getUser());
        put(DatosAuditoria.NOMBRE_SERVICIO_WEB, (datosAutenticacion.getIdAplicacionServicio()==null) ? "" : datosAutenticacion.getIdAplicacionServicio());
    }

    // nombreServicioWeb, nombreOperacion, mensajeSOAP, idSesionWeb
    @SuppressWarnings("unused")
    
    public DatosAuditoria(String nombreServicioWeb, String nombreOperacion, StringBuilder mensajeSOAP, String idSesionWeb, StringBuilder mensaje) {
        // No setDatosEvento call here, so these objects have no event, type, date or application
        // entries and getEvento returns null.
        put(NOMBRE_SERVICIO_WEB, (nombreServicioWeb == null) ? "" : nombreServicioWeb);
        put(OPERACION_SERVICIO_WEB, (nombreOperacion == null) ? "" : nombreOperacion);
        almacenarMensajeSoap(mensajeSOAP);
        put(ID_SESION_WEB, idSesionWeb);
        this.mensaje = mensaje.toString();
    }

    public DatosAuditoria(String nombreServicioWeb, String nombreOperacion, StringBuilder mensajeSOAP, long duracionEjecucion, String idSesionWeb, StringBuilder mensaje) {
        // Gives the same entries as the five-argument form plus DURACION_EJECUCION.
        this(nombreServicioWeb, nombreOperacion, mensajeSOAP, idSesionWeb, mensaje);
        put(DURACION_EJECUCION, String.valueOf(duracionEjecucion));
    }

    // Métodos comunes a la construcción de todo tipo
    protected void setDatosEvento(String acronimoAplicacion, String tipoPeticionAuditada, String evento, Date fecha) {
        put(DatosAuditoria.EVENTO_AUDITADO, evento);
        put(DatosAuditoria.TIPO_PETICION_AUDITADA, tipoPeticionAuditada);
        // A new formatter is built on each call; four S letters pad milliseconds to four digits,
        // so 7 ms prints as "0007" and 123 ms as "0123". fecha must be non-null.
        SimpleDateFormat formateador = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSSS");
        put(DatosAuditoria.FECHA, formateador.format(fecha));
        put(ACRONIMO_APLICACION, acronimoAplicacion);
    }
 /**
  * Shorthand that fills the request type with "".
  */
 protected void setDatosEvento(String acronimoAplicacion, String evento, Date fecha) {
        setDatosEvento(acronimoAplicacion, "", evento, fecha);
    }

    /**
     * usuario must be non-null; login, IP and access type are always stored, the other fields only
     * when Auditor enables additional data.
     */
    private void putDatosUsuario(Usuario usuario){
        put(LOGIN_USUARIO, usuario.getLogin());
        put(IP_USUARIO, usuario.getDireccionIP());
        put(TIPO_ACCESO_USUARIO, usuario.getTipoAccesoTraducido());
        if (Auditor.isDatosAdicionalesAuditables()) {
            //dar valor en blanco en caso de null
            String dependenciaUsuario = (usuario.getDependencia() != null) ? usuario.getDependencia() : "";
            put(DEPARTAMENTO_USUARIO, dependenciaUsuario);
            put(DEPARTAMENTO_USUARIO_SQL, dependenciaUsuario.replaceAll("'", "''"));
            //si esta configurado lo anonimiza directamente
            String nombreCompletoUsuario = (AuditorHelper.getDatoSegunConfLOPD(usuario.getNombreCompleto(), 0) != null) ? AuditorHelper.getDatoSegunConfLOPD(usuario.getNombreCompleto(), 0) : "";
            put(NOMBRE_COMPLETO_USUARIO, nombreCompletoUsuario);
            put(NOMBRE_COMPLETO_USUARIO_SQL, nombreCompletoUsuario.replaceAll("'", "''"));
            // The DNI gets no "" fallback, so whatever the helper returns, null included, is
            // stored.
            put(DNI_USUARIO, AuditorHelper.getDatoSegunConfLOPD(usuario.getDni(), 1));
        }
    }

    private void putParametrosPeticion(Map parametrosPeticion, boolean almacenarSoloAccionYEstado){
        // Parsing also writes the ACCION and ESTADO entries as a side effect, before the parameter
        // text is stored.
        String cadena=procesarParametros(parametrosPeticion, almacenarSoloAccionYEstado);
        put(PARAMETROS_PETICION_WEB, cadena);
        put(PARAMETROS_PETICION_WEB_SQL, (cadena!=null)? cadena.replaceAll("'", "''"): cadena);
    }

    public String getMensaje() {
        return mensaje;
    }

    public String getEvento(){
        return get(EVENTO_AUDITADO);
    }

    /**
     * Walks each parameter; ACCION and ESTADO keep only their first value, in their own entries.
     * Other parameters are written only when almacenarSoloAccionYEstado is false and Auditor
     * allows request parameters. datos must be non-null.
     */
    private String procesarParametros(Map<String, String[]> datos, boolean almacenarSoloAccionYEstado) {
        StringBuilder mapToString = new StringBuilder();

        for (Map.Entry<String, String[]> entradaDatos : datos.entrySet()) {
            String clave = entradaDatos.getKey();
            String[] valores = entradaDatos.getValue();
            if ("ACCION".equals(clave)) {
                put(DatosAuditoria.ACCION, valores[0]);
            } else if ("ESTADO".equals(clave)) {
                put(DatosAuditoria.ESTADO, valores[0]);
            } else {
                if (!almacenarSoloAccionYEstado && Auditor.isParametrosPeticionAuditables()) {
                    // Values are joined inside braces: ["1","2"] gives "{1,2}" and an empty array
                    // gives "{}".
                    StringBuilder valor=new StringBuilder("{");
                    for(String itemValor: valores) {
                        valor.append(itemValor).append(",");
                    }
                    // A comma is present only if at least one value was appended, and then the
                    // last character is that trailing comma.
                    if(valor.indexOf(",")!=-1)
                        valor.deleteCharAt(valor.length()-1);
                    valor.append("}");
                    // For id=["1","2"] and q=["x"] the result is "id = {1,2} || q = {x}" once the
                    // last separator is cut, in the map's iteration order.
                    mapToString.append(clave).append(" = ").append(valor.toString()).append(" || ");
                }
            }
        }
        // Removes the final four-character " || " separator; an empty builder is left as is.
        if(mapToString.indexOf(" || ")!=-1)
            mapToString.delete(mapToString.length()-4, mapToString.length());
        
        // Caps the text at 3999 characters; anything longer is cut to its first 3999.
        return (mapToString.length()>3999)? mapToString.substring(0,3999).toString(): mapToString.toString();
    }

    /**
     * Formats a plain string map as tipoDatos = { k = v || ... }, so "cab" with a=1 gives "cab = {
     * a = 1 }" and an empty map gives "cab = {  }".
     */
    private String procesarParametros(Map<String, String> datos, String tipoDatos){
        StringBuilder mapToString = new StringBuilder(tipoDatos).append(" = { ");
        for (Map.Entry<String, String> entradaDatos: datos.entrySet()){
            mapToString.append(entradaDatos.getKey()).append(" = ").append(entradaDatos.getValue()).append(" || ");
        }
        if(mapToString.indexOf(" || ")!=-1)
            mapToString.delete(mapToString.length()-4, mapToString.length());
        
        return mapToString.append(" }").toString();
    }

    protected void almacenarMensajeSoap(StringBuilder mensajeSOAP){
        // When Auditor disables SOAP auditing nothing is stored and both keys stay absent;
        // otherwise mensajeSOAP must be non-null.
        if (Auditor.isMensajesSoapAuditables()) {
            put(MENSAJE_SOAP_SERVICIO_WEB, (mensajeSOAP.length()>3999)? mensajeSOAP.substring(0,3999).toString(): mensajeSOAP.toString());
            // Truncation to 3999 happens before quote doubling, so the SQL copy can exceed 3999
            // characters when the cut text contains quotes.
            put(MENSAJE_SOAP_SERVICIO_WEB_SQL, (mensajeSOAP.length()>3999)? mensajeSOAP.substring(0,3999).toString().replaceAll("'", "''"): mensajeSOAP.toString().replaceAll("'", "''"));
        }
    }
}
