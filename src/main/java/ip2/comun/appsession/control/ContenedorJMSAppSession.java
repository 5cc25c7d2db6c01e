package ip2.comun.appsession.control;

import ip2.comun.appsession.negocio.AppSession;
import ip2.comun.appsession.negocio.FRACCAppSession;
import ip2.comun.jms.negocio.ContextoEnvioJMS;

/**
 * Objeto contenedor de la sesión del usuario
 * utilizado para operaciones JMS
 *
 */
public class ContenedorJMSAppSession {

	/**
	 * Clave documentada para recuperar el objeto AppSession
	 * almacenado en el contenedor Map que se entrega en el objeto
	 * ContextoEnvioJMS al llamar al componente de envío de mensajes JMS
	 */
	private static final String NOM_ATR_APP_SESSION = "fracc.appsession.jms";

	/**
	 * Recupera la sesión de aplicación de los datos de envío del contexto;
	 * si no existe, crea una nueva y la guarda en ellos.
	 * @param p_contexto ContextoEnvioJMS utilizado para el envío de mensajes JMS
	 * @return AppSession
	 */
	public static AppSession getAppSession(ContextoEnvioJMS p_contexto) {
		
		// getDatosEnvio must return a map. The session travels inside that map together with the
		// message data.
		AppSession appSession = (AppSession) p_contexto.getDatosEnvio().get(NOM_ATR_APP_SESSION);
		if (appSession == null){
			appSession = new FRACCAppSession();
			// The new session is stored in the context, so later calls on the same context return
			// the same instance.
			setAppSession(p_contexto, appSession);
		}
		return appSession;
	}

	/**
	 * Establece el objeto de la sesión de aplicación del contexto indicado
	 * @param p_contexto ContextoEnvioJMS utilizado para el envío de mensajes
	 * JMS de la petición ejecutada
	 * @param p_appSession AppSession
	 */
	public static void setAppSession(ContextoEnvioJMS p_contexto, AppSession p_appSession){
		p_contexto.getDatosEnvio().put(NOM_ATR_APP_SESSION, p_appSession);
	}
}
