package ip2.comun.appsession.control;

import ip2.comun.appsession.negocio.AppSession;
import ip2.comun.appsession.negocio.FRACCAppSession;
import ip2.comun.planificador.negocio.DatosTarea;

/**
 * Objeto contenedor de la sesión del usuario
 * utilizado para operaciones batch
 *
 */
public class ContenedorBatchAppSession {

	/**
	 * Clave documentada para recuperar el objeto AppSession
	 * almacenado en el contenedor Map que se pasa como parámetro
	 * a los métodos de tareas planificadas.
	 */
	private static final String NOM_ATR_APP_SESSION = "fracc.appsession.batch";

	/**
	 * Recupera la sesión de aplicación de los datos de la tarea; si no existe,
	 * crea una nueva y la guarda en ellos.
	 * @param p_datosTarea DatosTarea asociado al proceso de la tarea ejecutada
	 * @return AppSession
	 */
	public static AppSession getAppSession(DatosTarea p_datosTarea) {
		// A value under this key that is not an AppSession throws ClassCastException.
		AppSession appSession = (AppSession) p_datosTarea.get(NOM_ATR_APP_SESSION);
		// The first call creates the session and stores it, so later calls with the same
		// DatosTarea share that instance.
		if (appSession == null){
			appSession = new FRACCAppSession();
			setAppSession(p_datosTarea, appSession);
		}
		return appSession;
	}

	/**
	 * Establece el objeto de la sesión de aplicación en los datos de la tarea
	 * @param p_datosTarea DatosTarea asociado al proceso de la tarea ejecutada.
	 * Al contenedor los datos de la tarea, se pasa como parámetro el objeto
	 * que contiene la AppSession vigente.
	 * @param p_appSession AppSession
	 */
	public static void setAppSession(DatosTarea p_datosTarea, AppSession p_appSession){
		p_datosTarea.put(NOM_ATR_APP_SESSION, p_appSession);
	}
}
