package ip2.comun.serviciosweb.control;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.seguridad.negocio.WSInfoAplicacion;
import ip2.comun.trazas.negocio.Traza;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * SOLO PARA USO INTERNO DE CAD. Clase de negocio.
 * Datos de autenticación asociados a un servicio web.
 */
public class DatosAutenticacion {

    /**
     * Token necesario para la autenticación.
     */
    private String token = null;

    /**
     * Usuario necesario para la autenticación.
     */
    private String user = null;

    /**
     * Usuario de acceso al servicio web.
     */
    private String usuarioAccesoWSExplotacion = null;

    /**
     * Password de acceso al servicio web.
     */
    private String passwordAccesoWSExplotacion = null;

    /**
     * Código de aplicación del servicio.
     */
    private String idAplicacionServicio = null;

    /**
     * Periodo de validez establecido para el token.
     */
    private Integer periodoValidezToken = null;
    
    /**
     * Indicador de necesidad de autenticación del consumidor del servicio web.
     */
    private Boolean necesariaAutenticacion = Boolean.TRUE;

    /**
     * Constructor. Requiere como parámetro el nombre del recurso del servicio web.
     */
    public DatosAutenticacion(String nombreServicio) throws ExcepcionTecnicaAccesoRecursos {
        // All values come from the "seguridad.ws" configuration, keyed by the service name. The
        // token and the user are not loaded here and stay null until their setters are called.
        usuarioAccesoWSExplotacion = FraccConfigProperties.getDato("seguridad.ws", nombreServicio, "usuarioExplotacion");
        passwordAccesoWSExplotacion = FraccConfigProperties.getDato("seguridad.ws", nombreServicio, "contraseniaExplotacion");
        idAplicacionServicio = FraccConfigProperties.getDato("seguridad.ws", nombreServicio, "aplicacionServicio");
        String periodoValidezEnConfig = FraccConfigProperties.getDato("seguridad.ws", nombreServicio, "periodoValidez");
        String periodoValidezPorDefectoEnConfig = ComponenteConfiguracion.getInstancia().getParametro("PERIODO_VALID_TKNSER");
        // The inner call runs first and combines the global PERIODO_VALID_TKNSER parameter with
        // WSInfoAplicacion.PERIODO_VALIDEZ_POR_DEFECTO. Its result is the second argument when the
        // per-service value is converted.
        periodoValidezToken = WebServicesHelper.getPeriodoValidezFromString(periodoValidezEnConfig, 
                WebServicesHelper.getPeriodoValidezFromString(periodoValidezPorDefectoEnConfig, WSInfoAplicacion.PERIODO_VALIDEZ_POR_DEFECTO));
        // Si no se ha configurado la necesidad o no necesidad de autenticación para el servicio web
        // se asume que ha de autenticarse
        String necesitaAutenticacionEnConfig = FraccConfigProperties.getDato("seguridad.ws", nombreServicio, "necesitaAutenticacion");
        // Only the literal "false" disables authentication, compared ignoring case and surrounding
        // spaces. A missing key, an empty value, "no" or "0" all give TRUE, while " FALSE " gives
        // FALSE.
        necesariaAutenticacion = 
            Boolean.valueOf((necesitaAutenticacionEnConfig != null && "false".equalsIgnoreCase(necesitaAutenticacionEnConfig.trim()))
            	? "false" : "true");        
        // The password never reaches the trace, only "<oculto>" or null. The last entry shows the
        // raw configured text, not the derived Boolean.
        Traza.debug("FRACC.WES", DatosAutenticacion.class, "new DatosAutenticacion()",
                new StringBuilder("Configuración de seguridad asociada al servicio web: ")
            .append(nombreServicio).append(", ")
            .append("usuarioAccesoWSExplotacion = ").append(usuarioAccesoWSExplotacion).append(", ")
            .append("passwordAccesoWSExplotacion = ").append(passwordAccesoWSExplotacion != null ? "<oculto>" : null).append(", ")
            .append("idAplicacionServicio = ").append(idAplicacionServicio).append(", ")
            .append("periodoValidezToken = ").append(periodoValidezToken).append(", ")
            .append("necesitaAutenticacion = ")
            .append(necesitaAutenticacionEnConfig != null ? necesitaAutenticacionEnConfig : "<no configurado, por defecto true>").append(".").toString());
    }

    // =========================================================================
    // GETTER/SETTER
    // =========================================================================
    /**
     * Método que indica si contiene los datos para la autenticación.
     * @return true si los tiene, en caso contrario false.
     */
    public Boolean hayDatos() {
        // The constructor never loads the token, so this stays false until setToken receives a
        // non-null value, even when all three configured values exist. The user is not checked.
        return (usuarioAccesoWSExplotacion != null && passwordAccesoWSExplotacion != null &&
                idAplicacionServicio != null && token != null);
    }

    /**
     * Método setter del atributo
     * @param token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Método getter del atributo
     * @return
     */
    public String getToken() {
        return token;
    }

    /**
     * Método setter del atributo
     * @param user
     */
    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Método getter del atributo
     * @return
     */
    public String getUser() {
        return user;
    }

    /**
     * @param usuarioAccesoWSExplotacion The usuarioAccesoWSExplotacion to set.
     */
    public void setUsuarioAccesoWSExplotacion(String usuarioAccesoWSExplotacion) {
        this.usuarioAccesoWSExplotacion = usuarioAccesoWSExplotacion;
    }

    /**
     * @return Returns the usuarioAccesoWSExplotacion.
     */
    public String getUsuarioAccesoWSExplotacion() {
        return usuarioAccesoWSExplotacion;
    }

    /**
     * @param passwordAccesoWSExplotacion The passwordAccesoWSExplotacion to set.
     */
    public void setPasswordAccesoWSExplotacion(
        String passwordAccesoWSExplotacion) {
        this.passwordAccesoWSExplotacion = passwordAccesoWSExplotacion;
    }

    /**
     * @return Returns the passwordAccesoWSExplotacion.
     */
    public String getPasswordAccesoWSExplotacion() {
        return passwordAccesoWSExplotacion;
    }

    /**
     * @param idAplicacionCliente The idAplicacionServicio to set.
     */
    public void setIdAplicacionServicio(String idAplicacionCliente) {
        // Stores into idAplicacionServicio whatever the parameter is called.
        this.idAplicacionServicio = idAplicacionCliente;
    }

    /**
     * @return Returns the idAplicacionServicio.
     */
    public String getIdAplicacionServicio() {
        return idAplicacionServicio;
    }
    
    /**
     * Método setter del atributo
     * @param necesariaAutenticacion
     */
    public void setNecesariaAutenticacion(Boolean necesariaAutenticacion) {
        this.necesariaAutenticacion = necesariaAutenticacion;
    }

    /**
     * Método getter del atributo
     * @return
     */
    public Boolean getNecesariaAutenticacion() {
        return necesariaAutenticacion;
    }
    
    /**
     * Método getter del atributo
     * @return
     */
    public Boolean isNecesariaAutenticacion() {
        // Returns the same field as getNecesariaAutenticacion. FRACCGlobalHandler unboxes this
        // result, so a null passed to setNecesariaAutenticacion ends in a NullPointerException
        // there.
        return necesariaAutenticacion;
    }    

    /**
     * Método setter del atributo
     * @param periodoValidezToken
     */
    public void setPeriodoValidezToken(Integer periodoValidezToken) {
        this.periodoValidezToken = periodoValidezToken;
    }

    /**
     * Método getter del atributo
     * @return
     */
    public Integer getPeriodoValidezToken() {
        return periodoValidezToken;
    }

    // =========================================================================
    // TO STRING
    // =========================================================================
    @Override
    public String toString() {
        // Fields are listed by reflection, so any field added to the class shows up in this output
        // without further changes.
        return new StringBuffer("{").append(this.getClass().getName()).append(
            " >>> [").append(
            ToStringBuilder.reflectionToString(this)).append("]}").toString();
    }

}
