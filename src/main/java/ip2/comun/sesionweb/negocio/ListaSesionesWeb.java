package ip2.comun.sesionweb.negocio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
  * <p>Title: ListaSesionesWeb</p>
  * <p>Description: Lista estática de elementos de tipo InfoSesionWeb con
  * información de las sesiones activas para el caso de uso de
  * Informar sobre Sesiones Web.
  * El acceso se realizará a través del objeto ListaSesionesWeb al obtenerlo con
  * el método estático getListaSesionesWeb().
  */
public class ListaSesionesWeb extends HashMap {

	//**************************************************************************
	//******************************************************* ELEMENTO ESTATICA
	//**************************************************************************

	/** Referencia al objeto de tipo ListaSesionesWeb */
	private static ListaSesionesWeb listaSesionesWeb = null;


	//**************************************************************************
	//********************************************************** CONSTRUCTORES
	//**************************************************************************

	/**
	  * Constructor por defecto.
	  */
    private ListaSesionesWeb() {
    }


	//**************************************************************************
    //************************************************************ MÉTODOS ESTÁTICOS
	//**************************************************************************

	/**
	  * Método que devuelve el objeto de la ListaSesionesWeb con la información
	  * de las sesiones web activas.
	  * @return  Objeto de tipo ListaSesionesWeb.
	  */
	public static synchronized ListaSesionesWeb getListaSesionesWeb() {
		// Created on first use. After vaciarListaSesionesWeb the next call builds a new empty map,
		// and callers still holding the old reference keep the old one.
		if (listaSesionesWeb == null) {
			listaSesionesWeb = new ListaSesionesWeb();
		}
		return listaSesionesWeb;
	}


	//**************************************************************************
	//************************************************************ MÉTODOS PÚBLICOS
	//**************************************************************************

	/** Añade información de una sesión web a la lista.
	  * Sincronizado.
	  * El identificador (clave) del objeto InfoSesionWeb será su idSesionWeb. */
	public synchronized String addElementoInfoSesionWeb (InfoSesionWeb elem) {
		// The key is the session id, so adding a second element with the same id replaces the
		// first.
		put (elem.getIdSesionWeb(), elem);
		return elem.getIdSesionWeb();
	}


	/** Obtiene la información de una sesión web a partir de su ID de sesión web. */
	public synchronized InfoSesionWeb getElementoInfoSesionWeb (String idSessionWeb) {
		// Returns null for an id that was never added or has been removed.
		return (InfoSesionWeb) get (idSessionWeb);
	}


	/** Obtiene la colección de elementos InfoSesionWeb correspondientes con un
	  * mismo usuario.
	  * Sincronizado.  */
	public synchronized Collection getInfoSesionWebUsuario (String idUsuario) {
		ArrayList listaSesionesUsuario = new ArrayList();
		String idSessionWeb = null;
		for (Iterator it = keySet().iterator(); it.hasNext(); ) {
			idSessionWeb = (String) it.next();
			InfoSesionWeb elem = (InfoSesionWeb) get (idSessionWeb);
			// A null idUsuario matches nothing, and entries with no user id set never match.
			if (idUsuario != null && idUsuario.equals (elem.getIdUsuario())) {
				listaSesionesUsuario.add (elem);
			}
		}
		// A new list is returned on each call, holding the same objects that are stored in the
		// map.
		return listaSesionesUsuario;
	}


	/** Eliminación de forma física del elemento correspondiente con la
	  * sesión (idSessionWeb). */
	public synchronized void removeElementoInfoSesionWeb (String idSesionWeb) {
		// Removing an id that is not present leaves the map unchanged.
		this.remove (idSesionWeb);
	}


	/** Descarta la lista actual; la siguiente llamada a getListaSesionesWeb()
	  * creará una lista nueva vacía. */
	public void vaciarListaSesionesWeb() {
		// Only the static reference is dropped; the old map keeps its entries for anyone still
		// holding it.
		listaSesionesWeb = null;
	}


}
