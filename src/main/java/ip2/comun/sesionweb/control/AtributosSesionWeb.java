package ip2.comun.sesionweb.control;

/**
 * Constantes con los atributos que usa la aplicación que se encuentran definidas en sesión.
 * 
 */
public interface AtributosSesionWeb {

    /**
     * Identificador del usuario conectado.
     */
    public String ID_USUARIO = "IdUsuario";
    
    /**
     * Login del usuario conectado.
     */
    public String LOGIN_USUARIO = "Usuario";
    
    /**
     * Indica la aplicación de la que se están mostrando las pantallas.
     */
    public String APLICACION = "APLICACION";
    
    /**
     * Nombre (corto) del usuario conectado.
     */
    public String NOMBRE_USUARIO = "NombreUsu";
    
    /**
     * Indica a que grupo de usuarios me ha aceptado para administrarme.
     */
    public String ID_GRUPO_Q_ME_ADM = "idGrpQMeAdm";
    
    /**
     * Indica a que grupo y por lo tanto usuarios tengo capacidad para administrar.
     */
    public String ID_GRUPO_Q_ADM = "idGrpQAdm";
    
    /**
     * Máscara de accesos de la aplicación para el usuario conectado.
     */
    public String MASCARA_ACCESO = "MascaraAcceso";
}
