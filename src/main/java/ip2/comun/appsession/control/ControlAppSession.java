package ip2.comun.appsession.control;

import ip2.comun.appsession.negocio.AppSession;
import ip2.comun.appsession.negocio.RequestContext;
import ip2.comun.appsession.negocio.RequestContextFactory;
import ip2.comun.appsession.negocio.RequestContextUtil;
import ip2.comun.excepciones.control.ExcepcionFuncionalWebSesion;
import ip2.comun.trazas.negocio.Traza;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Controlador que permite crear y borrar la sesión de aplicación vigente
 *
 */
public class ControlAppSession {

	/**
	 * These are static, so the factory and the instance are shared by every caller.
	 */
	private static RequestContextFactory requestContextFactory = null;
    private static ControlAppSession controlAppSession = null;
    /**
	 * Constructor por defecto
	 */
	private ControlAppSession() {
		requestContextFactory = RequestContextUtil.getRequestContextFactory();
	}
	
	/**
	 * An instance is built only while the factory is null. The constructor assigns the factory, so
	 * later calls return the first instance. If RequestContextUtil returns null, every call builds
	 * a new instance.
	 */
	public static ControlAppSession getControlAppSession(){
		
		if (requestContextFactory == null){
			controlAppSession = new ControlAppSession();
		}
		return controlAppSession;
	}
	
	/**
	 * Crea la sesión de aplicación para realizar el tratamiento de la invocación
	 * a la aplicación realizada desde el cliente remoto
	 * @param request HttpServletRequest con los datos de la sesión de usuario
	 * @return Indicador de si se ha creado una nueva sesión
	 * @throws ExcepcionFuncionalWebSesion
	 */
    public boolean crearAppSession(HttpServletRequest request) throws ExcepcionFuncionalWebSesion {
    	
    	boolean creadaNuevaSesion = false;
     	// When the current request context already holds a session, nothing is created and the
     	// method returns false.
     	AppSession appSession = getAppSessionActiva();
    	if (appSession == null) {	        
			// create makes a fresh context with a new id the current one, replacing any previous
			// context.
			RequestContext requestContext = requestContextFactory.create();
			// This throws ExcepcionFuncionalWebSesion when the request has no HTTP session.
			appSession = ContenedorHttpAppSession.getAppSession(request);
			requestContext.setAppSession(appSession);
			if (appSession != null) {
				Traza.info("FRACC.APS"
						, ControlAppSession.class
						, "crearAppSession()"
						, "Se ha creado la sesión de aplicación.");
				creadaNuevaSesion = true;
			}
    	}else{
			Traza.info("FRACC.APS"
					,  ControlAppSession.class
					, "crearAppSession()"
					, "Se ha recuperado una sesión de aplicación vigente.");
    		
    	}
    	return creadaNuevaSesion;
	}	

    
    /**
     * Crea una sesión de aplicación. Equivale a crearAppSession(request);
     * el indicador usarAppSession no se tiene en cuenta.
     * @param request HttpServletRequest con los datos de la sesión de usuario
     * @throws ExcepcionFuncionalWebSesion
     * @return Indicador de si se ha creado una nueva sesión
     */
    public boolean crearAppSession(HttpServletRequest request, boolean usarAppSession) throws ExcepcionFuncionalWebSesion {
    	
    	// usarAppSession is ignored, so both overloads behave the same.
    	return crearAppSession(request);
    	
    }

    /**
     * Recuperar el identificador de la app session
     * @return String con el identificador de la app session
     */
    public static String getId(){
    	// This requires an initialised factory and a current request context, because the result
    	// of getRequestContext is dereferenced directly.
    	return requestContextFactory.getRequestContext().getId();
    }
    
    /**
     * Tratamiento de las peticiones de activación de la sesión de aplicación
     * @param request HttpServletRequest con los datos de la sesión de usuario
     * @param usarAppSession Indica si el método es llamado por una aplicación de cliente/servidor puro
     * que utilizará la sesión de aplicación
     * @return Boolean indicando si se ha activado una sesión de aplicación
     * @throws ExcepcionFuncionalWebSesion
     */
    public Boolean activarAppSession(HttpServletRequest request, boolean usarAppSession) throws ExcepcionFuncionalWebSesion{

    	Boolean sesionActivada = false;
		// When the flag is false, no context is created and the method returns false.
		if (usarAppSession){
	        
			// Se restablece la sesión de aplicación guardada en la sesión HTTP
			RequestContext requestContext = requestContextFactory.create();
			AppSession appSession = ContenedorHttpAppSession.getAppSession(request);
			requestContext.setAppSession(appSession);
			sesionActivada = true;
		}
    	return sesionActivada;
    }
    
    /**
     * Tratamiento de las peticiones de pasivación de la sesión de aplicación
     * @param request HttpServletRequest con los datos de la sesión de usuario
     * @param usarAppSession Indica si el método es llamado por una aplicación de cliente/servidor puro
     * que utilizará la sesión de aplicación
     * @throws ExcepcionFuncionalWebSesion
     */
    public void pasivarAppSession(HttpServletRequest request, boolean usarAppSession) throws ExcepcionFuncionalWebSesion{
		if (usarAppSession){
			// When no session is active this passes null, and the HTTP session attribute is then
			// removed.
			ContenedorHttpAppSession.setAppSession(request, getAppSessionActiva());
		}
    }

    /**
     * Recuperar la app session vigente
     * @return AppSession obtenida
     */
	public AppSession getAppSessionActiva(){

		AppSession appSession = null;
    	// With no current context this returns null instead of throwing.
    	RequestContext requestContext = requestContextFactory.getRequestContext();
    	if (requestContext != null){
			appSession = requestContext.getAppSession(); 
    	}
    	return appSession;

    }    
    
	/**
	 * Recupera los datos de la sesión de ejecución. Realiza una copia en un HashMap.
	 * Los objetos guardados deben implementar la clase Serializable, ó utilizar el operador
	 * de transient
	 */
	@SuppressWarnings("unused")
	private HashMap<Serializable, Serializable> getDatosAppSession(){

		HashMap<Serializable, Serializable> datosSesionEjecucion = new HashMap<Serializable, Serializable>();
		for( Serializable nombre : (List<Serializable>)getAppSessionActiva().getAttributteNames() ){
			
			datosSesionEjecucion.put( nombre, getAppSessionActiva().getAttribute( nombre ) );
		}
		return datosSesionEjecucion;
	}
    
    /**
     * Libera los recursos utilizados por la sesión de aplicación,
     * borrando el contexto de petición vigente.
     */
    public void liberarRecursosAppSession(){
   
    	// If the context has several ids, only the latest is removed and the context stays
    	// current.
    	requestContextFactory.delete();
    	
    }    
}
