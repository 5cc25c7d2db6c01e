package ip2.gdoc.sgife.conexion;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.io.Serializable;

/**
 * <p>
 * Título: GestorDocumentosSeguridad
 * <p>
 * Descripción: Clase que se encarga de obtener, validar los tokens para poder realizar
 * los accesos a los Servicios Web. Los servicios Web podrán ser de seguridad, 
 * ejemplo, el de acceso a aplicaciones (WS_APLS) o bien los de la aplicación, 
 * Se obtendrán con esta clase todos los datos necesarios tanto para obtener
 * como validar el token ,como las propias aplicaciones encargadas de ofrecer 
 * los servicios Web de procesado.
 * </p>
 */
public interface GestorDocumentosSeguridad extends Serializable {

    /**
     * 
     * Método que retorna el token de acceso al Servicio Web cuya aplicación 
     * usuaria y clave del servicio son los pasados como parámetro.  
     * @param nombreServicio
     * @return token
     *
     */
    public String getTokenApp(String nombreServicio) throws ExcepcionTecnica;

    /**
     * 
     * Método que retorna el token almacenado en contexto para la aplicación 
     * APPLIcación usuaria del servicio. Si el token es nulo, vacío o inválido, registra en contexto 
     * el nuevo token y lo devuelve.  
     * 
     * @param nombreServicio
     * @return String con el token
     * @throws ExcepcionTecnica
     *
     */
    public String getTokenAppContext(String nombreServicio) throws ExcepcionTecnica;

    /**
     * 
     * Método que obtiene el token de aplicación y reemplaza el que está almacenado en contexto para el 
     * servicio cuya aplicación usuaria y clave del servicio son los pasados como parámetro  
     * 
     * @param nombreServicio
     * @return
     *
     */
    public String reiniciarTokenAppContext(String nombreServicio) throws ExcepcionTecnica;

    /**
     * 
     * Método que se encarga de comprobar que el token de servicio web facilitado sea
     * correcto y se validado por el Servicio Web de Acceso de aplicaciones.
     * @param nombreServicioWeb
     * @param token
     * @return
     *
     */
    public boolean esTokenWSValido(String nombreServicioWeb, String token) throws ExcepcionTecnica;

    /**
     * 
     * Método que se encarga de validar que el token de servicio web facilitado sea
     * correcto y se validado por el Servicio Web de Acceso de aplicaciones. En 
     * caso contrario se lanzará una excepción.
     * @param nombreServicio
     * @param token
     *
     */
    public void validarTokenWS(String nombreServicio, String token) throws ExcepcionTecnica;
}
