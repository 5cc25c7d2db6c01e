/*
 * Loads the validation services from Oracle into a map during init and turns that map into an
 * ordered list of OrdenValidacion entries on request. init must run first, because
 * obtenerListaValidaciones reads the map it fills; with no map or an empty one, the list holds a
 * single default entry instead.
 */
package es.cylenia.Map2.integracion.operaciones;

import es.cylenia.Map2.integracion.informacion.OrdenValidacion;
import es.cylenia.Map2.integracion.util.ListaObjetos;
import es.cylenia.comunes.BBDD.Oracle;
import es.cylenia.core.utils.SIALogger;

import java.util.HashMap;

/**
 * Esta clase recoge la informacion de la BBDD.
 *
 */
public class LecturaCriteriosValidacionBBDD extends
		LecturaCriteriosValidacionInterfaz {
	/**
	 * Mapa con la informacion de lo obtenido de la base de datos.
	 */
	private HashMap serviciosValidacion;

	public static String tag_id = "ID";

	public static String tag_orden = "ORDEN";

	public static String tag_endpoint = "ENDPOINT";

	public static String tag_aplicacion = "APLICACION";

	public static String tag_tipoAutenticacion = "TIPOAUTENTICACION";

	public static String tag_userAutenticacion = "USUARIOAUTENTICACION";

	public static String tag_pwdAutenticacion = "PWDAUTENTICACION";

	public static String tag_certAutenticacion = "CERTAUTENTICACION";

	public static String tag_pwdCertAutenticacion = "PWDCERTAUTENTICACION";

	public static String tag_aliasCertAutenticacion = "ALIASCERTAUTENTICACION";
	
	public static String tag_descripcionSitio= "DESCRIPCIONSITIO";
	/**
	 * Rellena una tabla con todos los sitios y prioridades de validacion de la
	 * base de datos.
	 *
	 */
	public void init(String sinFuncion) {
		Oracle or = new Oracle();
		// Each call to init replaces the whole map, so a second call discards the services loaded
		// before.
		serviciosValidacion = or.obtenerServiciosValidacion();
		SIALogger.println(3, "Numero de servicios de validacion: "
				+ serviciosValidacion.size());
	}
	public ListaObjetos obtenerListaValidaciones() {
		ListaObjetos lista = new ListaObjetos();
		if (serviciosValidacion != null && serviciosValidacion.size() > 0) {
			// Reads the keys Integer 1 to size in ascending order, so the list order follows those
			// numeric keys; with 3 entries it fetches keys 1, 2 and 3.
			for (int i = 0; i < serviciosValidacion.size(); i++) {
				OrdenValidacion ord = (OrdenValidacion) serviciosValidacion
						.get(new Integer(i + 1));
				lista.add(ord);
			}
		} else {
			// Fallback entry with only the id "S" set; its other fields keep the defaults of
			// OrdenValidacion.
			OrdenValidacion elementoDef = new OrdenValidacion();
			elementoDef.setId("S");
			lista.add(elementoDef);
		}

		return lista;
	}
}
