package ip2.comun.sesionweb.negocio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpSession;

/**
  * <p>Title: ListaSesionesWebNegocio</p>
  * <p>Description: Colección de utilidades de la lógica negocio para el caso de uso de
  * Informar sobre Sesiones Web.
  */
public class ListaSesionesWebNegocio {

	/** Obtener la colección de Information Sesiones Web. - Collection de InfoSesionWeb */
	public static Collection getInformacionSesionesWeb() {
		// values() is a live view backed by the map current at the time of the call. Later
		// additions and removals show through, but a list created after vaciarListaSesionesWeb
		// does not.
		return ListaSesionesWeb.getListaSesionesWeb().values();
	}


	/** Obtener la colección de Information Sesiones Web Activas. */
	public static Collection getInformacionSesionesWebActivas() {
		return getInformacionSesionesWebConEstado (InfoSesionWeb.ESTADO_SESION_ACTIVADA);
	}


	/** Obtener la colección de Information Sesiones Web Invalidadas. */
	public static Collection getInformacionSesionesWebInvalidadas() {
		return getInformacionSesionesWebConEstado (InfoSesionWeb.ESTADO_SESION_INVALIDADA);
	}


	/** Obtener la colección de Information Sesiones Web Caducadas. */
	public static Collection getInformacionSesionesWebCaducadas() {
		return getInformacionSesionesWebConEstado (InfoSesionWeb.ESTADO_SESION_TIMEOUT);
	}

	/** Obtener la información de la sesión web actual. */
	public static InfoSesionWeb getInfoSesionWebActual (HttpSession sesion) {
		// Returns null when the session has no entry.
		return ListaSesionesWeb.getListaSesionesWeb().getElementoInfoSesionWeb (sesion.getId());
	}


	/** Obtener la colección de Information Sesiones Web con un estado concreto. */
	private static Collection getInformacionSesionesWebConEstado (int estado) {
		ArrayList listaSesiones = new ArrayList();
		String clave = null;
		InfoSesionWeb elemInfoSesionWeb = null;
		// Each state is compared by its int value. An entry in another state, such as PASIVADA
		// (3), is in none of the three public filters but is still counted by
		// getNumeroSesionesWeb.
		for (Iterator it = ListaSesionesWeb.getListaSesionesWeb().keySet().iterator(); it.hasNext(); ) {
			clave = (String) it.next();
			elemInfoSesionWeb = ListaSesionesWeb.getListaSesionesWeb().getElementoInfoSesionWeb (clave);
			if (elemInfoSesionWeb.getEstadoActual() == estado) {
				listaSesiones.add (elemInfoSesionWeb);
			}
		}
		return listaSesiones;
	}


	/** Obtener el número sesiones web con un estado concreto. */
	private static int getNumeroSesionesWebConEstado (int estado) {
		return getInformacionSesionesWebConEstado (estado).size();
	}


	/** Obtener el número sesiones web (todas las de la lista). */
	public static int getNumeroSesionesWeb() {
		// Counts every entry, including destroyed sessions kept when almacenarSesionesDestruidas
		// is on.
		return getInformacionSesionesWeb().size();
	}


	/** Obtener el número sesiones web activas. */
	public static int getNumeroSesionesWebActivas() {
		return getInformacionSesionesWebConEstado (InfoSesionWeb.ESTADO_SESION_ACTIVADA).size();
	}


	/** Obtener el número sesiones web invalidadas. */
	public static int getNumeroSesionesWebInvalidadas() {
		return getInformacionSesionesWebConEstado (InfoSesionWeb.ESTADO_SESION_INVALIDADA).size();
	}


	/** Obtener el número sesiones web caducadas (timeout). */
	public static int getNumeroSesionesWebCaducadas() {
		return getInformacionSesionesWebConEstado (InfoSesionWeb.ESTADO_SESION_TIMEOUT).size();
	}

}
