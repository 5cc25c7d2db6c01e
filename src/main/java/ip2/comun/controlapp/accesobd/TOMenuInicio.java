/*
 * Holds start-menu options keyed by option identifier and turns them into a sorted list. Each
 * option first gets an absolute order joining the orders of its ancestors, e.g. "1_2" for order 2
 * under a parent of order 1, and the options are then sorted by TOOpcionMenu's own ordering.
 * Parent chains that loop are logged through Traza after all options are processed.
 */
package ip2.comun.controlapp.accesobd;

import ip2.comun.trazas.negocio.Traza;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

public class TOMenuInicio {
	private String aplicacion = "";

	private HashMap menu;

	private final Traza traza = new Traza(TOMenuInicio.class);

	public TOMenuInicio(HashMap menu) {
		this.menu = menu;
	}

	public TOMenuInicio() {
		this.menu = new HashMap();
	}

	public void setMenu(HashMap menu) {
		this.menu = menu;
	}

	public HashMap getMenu() {
		return this.menu;
	}

	public void addOpcionMenu(TOOpcionMenu opcion) {
		// aplicacion is taken only from the first option added to an empty map; later options and
		// setMenu leave it unchanged.
		if (this.menu.isEmpty()) {
			this.aplicacion = opcion.getAplicacion();
		}

		// An option whose identifier is already present replaces the earlier one.
		this.menu.put(opcion.getIdentificador(), opcion);
	}

	public TOOpcionMenu getOpcionMenu(String idOpcion) {
		return (TOOpcionMenu) this.menu.get(idOpcion);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		sb.append(this.getClass().getName()).append(" >>> [");
		sb.append(ToStringBuilder.reflectionToString(this)).append("]");
		sb.append("}");

		return sb.toString();
	}

	/**
	 * Recomputes every option's absolute order on each call before sorting, so later changes to
	 * the map are reflected.
	 */
	public List obtenerMenuOrdenado() {
		Iterator it = this.getMenu().keySet().iterator();

		ArrayList menuOrdenado = new ArrayList();

		establecerOrdenAbsoluto();

		TOOpcionMenu opcion;
		int i = 0;

		while (it.hasNext()) {
			opcion = this.getOpcionMenu((String) it.next());

			menuOrdenado.add(i, opcion);
			i++;
		}

		Collections.sort(menuOrdenado);

		return menuOrdenado;
	}

	private void establecerOrdenAbsoluto() {
		Iterator it = this.getMenu().keySet().iterator();
		TOOpcionMenu opcion;
		HashMap padres;
		// Used as a set of parent ids, so each looping branch is logged once however many options
		// reach it.
		HashMap ramasErroneas = new HashMap();

		while (it.hasNext()) {
			opcion = this.getOpcionMenu((String) it.next());
			padres = new HashMap();
			opcion.setOrdenAbsoluto(buscarOrdenAbsoluto(opcion, padres, ramasErroneas));
		}

		Iterator it2 = ramasErroneas.keySet().iterator();
		while (it2.hasNext()) {
			this.traza.error("FRACC.CAP", "buscarOrdenAbsoluto",
					"Menu de inicio mal configurado, en rama " + (String) it2.next(), null);
		}
	}

	/**
	 * Walks up the parent chain recursively, with padres holding the parent ids already visited
	 * for the starting option. A parent id absent from the map yields an empty order, so the
	 * option keeps only its own order. When a parent id repeats, the walk stops there and that id
	 * is recorded in ramasErroneas.
	 */
	private String buscarOrdenAbsoluto(TOOpcionMenu opcion, HashMap padres, HashMap ramasErroneas) {
		String orden = new String();
		String ordenPadre = new String();

		if (opcion != null) {
			if (opcion.getIdOpcionPadre() != null && !opcion.getIdOpcionPadre().trim().equalsIgnoreCase("")) {
				// Un padre ya recorrido indica un ciclo en la rama
				if (padres.containsKey(opcion.getIdOpcionPadre())) {
					ramasErroneas.put(opcion.getIdOpcionPadre(), null);
				} else {
					TOOpcionMenu opcionPadre = getOpcionMenu(opcion.getIdOpcionPadre());
					padres.put(opcion.getIdOpcionPadre(), null);
					ordenPadre = buscarOrdenAbsoluto(opcionPadre, padres, ramasErroneas);
				}
			}

			orden = opcion.getOrden();

			if (!ordenPadre.equalsIgnoreCase("")) {
				orden = ordenPadre + "_" + orden;
			}
		}

		return orden;
	}
}
