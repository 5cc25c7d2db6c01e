package ip2.comun.appsession.control;

import ip2.comun.appsession.negocio.AppSession;
import ip2.comun.appsession.negocio.FRACCAppSession;
import ip2.comun.excepciones.control.ExcepcionFuncionalWebSesion;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Objeto contenedor de la sesión del usuario
 * utilizado para operaciones http
 *
 */
public class ContenedorHttpAppSession 
{
	/**
	 * Clave documentada para recuperar el objeto AppSession
	 * almacenando en el contenedor HttpSession. 
	 */
	private static final String NOM_ATR_APP_SESSION = "fracc.appsession.http";

	/**
	 * Recupera la sesión de aplicación de la sesión HTTP; si no existe,
	 * crea una nueva y la guarda en ella.
	 * @param httpServletRequest HttpServletRequest asociado con la petición Web
	 * @return AppSession
	 * @throws ExcepcionFuncionalWebSesion si no existe sesión HTTP
	 */
	public static AppSession getAppSession( HttpServletRequest httpServletRequest ) throws ExcepcionFuncionalWebSesion 
	{
		// Passing false never creates an HTTP session. Without one, this method throws instead of
		// building an application session.
		HttpSession session = httpServletRequest.getSession(false);

		if( session == null )
			throw new ExcepcionFuncionalWebSesion("FRACC.WEB.TEC.001", ContenedorHttpAppSession.class.getName(), "getAppSession()", new Object[] { httpServletRequest }, "La sesi\u00f3n vale null por lo que no se podr\u00e1 crear la sesi\u00f3n de aplicaci\u00f3n" );

		// The application session is created on first access and stored in the HTTP session, so
		// later requests of the same HTTP session reuse it.
		AppSession appSession = (AppSession)session.getAttribute(NOM_ATR_APP_SESSION);
		
		if( appSession == null )
		{
			appSession = new FRACCAppSession();
			setAppSession(httpServletRequest, appSession);
		}
		
		return appSession;
	}

	/**
	 * Establece el objeto de la sesión de aplicación del HttpRequest recibido
	 * @param httpServletRequest HttpServletRequest asociado con la petición Web
	 * ejecutada. Al contenedor los datos de la sesión HTTP, se pasa como
	 * parámetro el objeto que contiene la AppSession vigente para ser
	 * almacenada
	 * @param p_appSession AppSession
	 */
	public static void setAppSession( HttpServletRequest httpServletRequest, AppSession p_appSession ) throws ExcepcionFuncionalWebSesion
	{

		HttpSession session = httpServletRequest.getSession(false);
		
		if( session == null )
			throw new ExcepcionFuncionalWebSesion("FRACC.WEB.TEC.001", ContenedorHttpAppSession.class.getName(), "setAppSession()", new Object[] { httpServletRequest, p_appSession }, "La sesi\u00f3n vale null por lo que no se podr\u00e1 establecer la sesi\u00f3n de aplicaci\u00f3n" );
		
		// Under the Servlet API, a null value removes the attribute. pasivarAppSession can pass
		// null when no session is active.
		session.setAttribute( NOM_ATR_APP_SESSION, p_appSession );
	}
	
	
	/**
	 * Borra del contenedor de sesión la Sesión de aplicación.
	 * @param httpServletRequest HttpServletRequest asociado con la petición Web
	 */
	public static void removeAppSession( HttpServletRequest httpServletRequest  ) throws ExcepcionFuncionalWebSesion{
		
		HttpSession session = httpServletRequest.getSession(false);

		if( session == null )
			throw new ExcepcionFuncionalWebSesion("FRACC.WEB.TEC.001", ContenedorHttpAppSession.class.getName(), "removeAppSession()", new Object[] { httpServletRequest }, "La sesi\u00f3n vale null por lo que no se podr\u00e1 borrar la sesi\u00f3n de aplicaci\u00f3n" );
		
		// Only the application session attribute is removed. The HTTP session itself stays valid.
		session.removeAttribute( NOM_ATR_APP_SESSION );
	}
}
