package ip2.comun.sesionweb.control;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.sesionweb.negocio.InfoSesionWeb;
import ip2.comun.sesionweb.negocio.ListaSesionesWeb;
import ip2.comun.trazas.negocio.Traza;

import java.util.Date;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionActivationListener;
import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
  * <p>Title: SesionWebListener</p>
  * <p>Description: Detector de sucesos sobre objetos de tipo HttpSession
  * (creación/destrucción) del contenedor web. Para cada sesión nueva creada
  * se crea un elemento en la lista de elementos InfoSesionWeb de la clase
  * ListaSesionesWeb.
  * Además, sobre sesiones concretas detecta el cambio de valor de algunos
  * atributos de sesión (idUsuario, login) por lo que estos datos se actualizarán
  * también en su correspondiente elemento InfoSesionWeb de la lista mencionada.
  * Pretende "concentrar" el acceso a los elementos de tipo InfoSesionWeb, previo
  * acceso a la lista de sesiones web.
  */
public class SesionWebListener implements HttpSessionListener,
                                          HttpSessionActivationListener,
                                          ServletContextListener,
                                          HttpSessionAttributeListener,
                                          AtributosSesionWeb {

	//**************************************************************************
	//******************************************************* ELEMENTOS PRIVADOS
	//**************************************************************************

	/** Se guarda o no la información de las sesiones destruidas en la lista
	  * de sesiones web (con estado ESTADO_SESION_INVALIDADA o
	  * ESTADO_SESION_TIMEOUT). El valor se lee de la configuración de FRACC
	  * mediante el objeto FraccConfigProperties. */
	private Boolean almacenarSesionesDestruidas = Boolean.FALSE;


	//**************************************************************************
	//*************************************************** IMPLEMENTACION DE MÉTODOS
	//**************************************************************************

	// ---------------------------------------------------------------------
    // Implementación de métodos de la interfaz HttpSessionListener
	// ---------------------------------------------------------------------

	/**
	  * Añadimos un nuevo elemento InfoSesionWeb a la lista ListaSesionesWeb
	  * para la sesión recién creada. El InfoSesionWeb tendrá como id de sesión
      * web el id de la sesión creada.
	  * @param  sessionEvent
	  */
	public void sessionCreated (HttpSessionEvent sessionEvent) {
		// Recuperamos la sesión web recién creada
		HttpSession sesion = sessionEvent.getSession();
		// Y añadimos un nuevo elemento con ella a la lista ListaSesionesWeb
		ListaSesionesWeb.getListaSesionesWeb().addElementoInfoSesionWeb (new InfoSesionWeb (sesion, 0));
		// Log Debug ...
		Traza.debug ("FRACC.SEW",
					 SesionWebListener.class,
					 "sessionCreated()",
					 "Sesión nueva. La lista de InfoSesionWeb tiene " +
					 ListaSesionesWeb.getListaSesionesWeb().size() +
					 " elementos.");
	}


	/** Actualización o eliminación de forma física del elemento de lista
	  * ListaSesionesWeb correspondiente con la sesión web destruida.
	  * Consideramos que si el total de tiempo inactivo de la sesión es
	  * superior al timeout la sesión se ha destruido por inactividad,
	  * en caso contrario la sesión se ha invalidado. */
	public void sessionDestroyed (HttpSessionEvent sessionEvent) {
		HttpSession sesion = sessionEvent.getSession();
		// Idle time in milliseconds since the last access. getMaxInactiveInterval is in seconds,
		// so the check below multiplies it by 1000L and stays in long. For example, 1800 s means
		// at least 1 800 000 ms idle for TIMEOUT.
		long inactivo = ((new Date()).getTime() - sesion.getLastAccessedTime());
		// A destroyed session counts as invalidated unless its idle time has reached the
		// configured timeout.
		int estado = InfoSesionWeb.ESTADO_SESION_INVALIDADA;
		// El timeout de la sesión está en segundos y el tiempo inactivo en milisegundos
		if (inactivo >= sesion.getMaxInactiveInterval() * 1000L) {
			estado = InfoSesionWeb.ESTADO_SESION_TIMEOUT;
		}
		// Actualizar o eliminar ...
		if (almacenarSesionesDestruidas.booleanValue()) {
			// With storage on, the entry stays in the list with its logout time and final state.
			// Only here do entries get INVALIDADA or TIMEOUT, so the invalidated and timed-out
			// counts in ListaSesionesWebNegocio stay at zero while storage is off.
			InfoSesionWeb elem = ListaSesionesWeb.getListaSesionesWeb().getElementoInfoSesionWeb (sesion.getId());
			elem.setTimeStampLogout (new Date());
			elem.setEstadoActual (estado);
		} else {
			// With storage off, the entry is removed and the session disappears from every list
			// and count.
			ListaSesionesWeb.getListaSesionesWeb().removeElementoInfoSesionWeb (sesion.getId());
		}
	}


	// ---------------------------------------------------------------------
	// Implementación de métodos de la interfaz HttpSessionActivationListener
	// ---------------------------------------------------------------------

	/** Tratamiento de actualización del estado de una sesión web que pasará
	  * a ser de tipo pasiva. */
	public void sessionWillPassivate(HttpSessionEvent sessionEvent) {
		HttpSession sesion = sessionEvent.getSession();
		// While passivated, the entry is left out of the active list and count but stays in the
		// full list.
		ListaSesionesWeb.getListaSesionesWeb().getElementoInfoSesionWeb(sesion.getId()).setEstadoActual(InfoSesionWeb.ESTADO_SESION_PASIVADA);
	}


	/** Tratamiento de actualización del estado de una sesión web que pasará
	  * a ser de tipo activa. */
	public void sessionDidActivate(HttpSessionEvent sessionEvent) {
		HttpSession sesion = sessionEvent.getSession();
		// ACTIVADA is 0, the same value sessionCreated passes for new entries, so a reactivated
		// session is counted as active again.
		ListaSesionesWeb.getListaSesionesWeb().getElementoInfoSesionWeb(sesion.getId()).setEstadoActual(InfoSesionWeb.ESTADO_SESION_ACTIVADA);
	}


	// ---------------------------------------------------------------------
	// Implementación de métodos de la interfaz ServletContextListener
	// ---------------------------------------------------------------------

	/** Obtiene el valor de la preferencia que indica si se deben almacenar
	  * las sesiones destruidas o no, leyéndolo de la configuración de FRACC
	  * mediante FraccConfigProperties. Si no se puede leer se asume false. */
	public void contextInitialized (ServletContextEvent ce) {

		// Obtenemos el valor del fichero de propiedades
		String valorConfigAlmacenarSesionesDestruidas = null;
		try {
			// If reading fails, the warning is logged and the value stays null.
			valorConfigAlmacenarSesionesDestruidas = FraccConfigProperties.getDato ("logSesionesWeb",
																					"almacenarSesionesDestruidas");
		} catch (ExcepcionTecnicaAccesoRecursos etAR) {
			// getClave is used here only to name the property in the warning.
			StringBuilder info = new StringBuilder ("No se pudo acceder al fichero de configuración de ");
			info.append ("FRACC para obtener la propiedad ");
			info.append (FraccConfigProperties.getClave ("logSesionesWeb",
						 								 "almacenarSesionesDestruidas"));
			info.append (" que indica si se deben almacenar sesiones ");
			info.append ("destruidas, por lo que se asumirá el valor por ");
			info.append ("defecto (false).");
			Traza.warn ("FRACC.LSW",
						SesionWebListener.class,
						"contextInitialized()",
						info.toString(),
						etAR);
		}

		// Boolean.valueOf(String) gives TRUE only for "true" in any letter case. Null, an empty
		// value or any other text gives FALSE, which also covers the failed read above.
		almacenarSesionesDestruidas = Boolean.valueOf (valorConfigAlmacenarSesionesDestruidas);
	}


	/** Cuando se inicia la destrucción del contexto web se borran los
	  * elementos de la lista (ListaSesionesWeb.vaciarListaSesionesWeb()). */
	public void contextDestroyed (ServletContextEvent e) {
		// Rearrancamos el indicador de almacener sesiones destruidas
		almacenarSesionesDestruidas = false;
		// Y eliminamos las que existan
		ListaSesionesWeb.getListaSesionesWeb().vaciarListaSesionesWeb();
	}


	// ---------------------------------------------------------------------
	// Implementación de métodos de la interfaz HttpSessionAttributeListener
	// ---------------------------------------------------------------------

	/** Método que detecta los nuevos atributos de una sesión web.
	  * Se preocupará de atributos de sesión con nombre IdUsuario y
	  * Usuario de la sesión.
	  * Si se detecta alguno de esos atributos se actualizará la
	  * información de logged de la sesión actualizando el campo
	  * correspondiente del elemento de InfoSesionWeb de la lista
	  * ListaSesionesWeb. */
	public void attributeAdded (HttpSessionBindingEvent se) {
		HttpSession sesion = se.getSession();
		// Names are compared case-sensitively. The two checks are independent ifs, and each value
		// is cast to String, so a non-String value under either name throws ClassCastException.
		// Setting an attribute that already exists reaches attributeReplaced, which leaves the
		// entry unchanged.
		if (se.getName().equals ("IdUsuario")) {
			ListaSesionesWeb.getListaSesionesWeb().getElementoInfoSesionWeb(sesion.getId()).setIdUsuario ((String) se.getValue());
		} if (se.getName().equals ("Usuario")) {
			ListaSesionesWeb.getListaSesionesWeb().getElementoInfoSesionWeb(sesion.getId()).setLoginUsuario ((String) se.getValue());
		}
	}


	/** Método que detecta el borrado de atributos de una sesión web.
	  * No implementado. */
	public void attributeRemoved (HttpSessionBindingEvent se) {
	}

	/** Método que detecta el cambio de valor de atributos de una sesión web.
	  * No implementado. */
	public void attributeReplaced (HttpSessionBindingEvent se) {
	}

}
