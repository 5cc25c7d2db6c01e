package es.cylenia.Map2.integracion.operaciones;

import es.cylenia.Map2.integracion.informacion.OrdenValidacion;
import es.cylenia.Map2.integracion.util.ListaObjetos;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

/**
 * Clase base para la lectura de los criterios de validacion
 *
 */
public abstract class LecturaCriteriosValidacionInterfaz {
	/**
	 * Inicializa la lectura de los datos del documento seleccionado.
	 *
	 * @param rutaIni
	 *            nombre del fichero que se quiere leer
	 * @throws SIAException
	 */
	public abstract void init(String rutaIni) throws SIAException;

	/**
	 * Obtiene las validaciones del sitio seleccionado
	 *
	 * @return lista con los sitios en formato VOV
	 */
	public abstract ListaObjetos obtenerListaValidaciones() throws SIAException;

	/**
	 * Obtiene el elemento seleccionado si es posible, si no requiere de
	 * validacion simple
	 *
	 * @param nombre
	 *            LCN seleccionado
	 * @return elemento con los datos del sitio seleccionado
	 */
	public OrdenValidacion getOrden(String nombre) {
		// Returns the first entry whose getIdReal equals nombre, in list order. Every entry must
		// have a non-null getIdReal. The result is null when nothing matches or the list cannot be
		// loaded; that error is only logged.
		try {
			ListaObjetos prioridades = this.obtenerListaValidaciones();
			OrdenValidacion orden = null;
			for (int i = 0; i < prioridades.size(); i++) {
				orden = (OrdenValidacion) prioridades.get(i);
				if ((orden.getIdReal()).equals(nombre))
					return orden;
			}
		} catch (SIAException e) {
			SIALogger.println(1,
					"Error al cargar los servicios de validacion: "
							+ e.getMessage());
		}
		return null;
	}

	/**
	 * Genera una instancia del lector de criterios de validacion
	 *
	 * @param esServidor
	 *            si es cierto se leen de la BBDD, si no de un fichero XML
	 * @return lector de criterios de validacion
	 */
	public static LecturaCriteriosValidacionInterfaz getInstancia(
			boolean esServidor, String rutaIniP12) {
		LecturaCriteriosValidacionInterfaz lec = null;
		try {
			// Chooses the implementation by class name, so the class needs a public no-argument
			// constructor. Failures are only logged. If instantiation fails, null is returned. If
			// only init fails, an instance without its data is returned.
			if (esServidor) {
				lec = (LecturaCriteriosValidacionInterfaz) Class.forName(
						"es.cylenia.Map2.integracion.operaciones.LecturaCriteriosValidacionBBDD").newInstance();
			} else {
				lec = (LecturaCriteriosValidacionInterfaz) Class.forName(
						"es.cylenia.Map2.integracion.operaciones.LecturaCriteriosValidacionXML")
						.newInstance();
			}
			lec.init(rutaIniP12);

		} catch (Exception e) {
			SIALogger.println(1, "Interfaz de TimeStamp ERROR: "
					+ e.getMessage());
		}
		return lec;
	}
}
