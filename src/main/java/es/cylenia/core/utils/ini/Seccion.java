package es.cylenia.core.utils.ini;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Clase con la informacion y métodos necesarios para realizar operaciones con un fichero de tipo “INI”.
 * 
 *          Esta clase contendra y administrara cada una de las secciones que compoman el fichero INI.
 */
public final class Seccion {

	/**
	 * Nombre de la sección.
	 */
	private final transient String nombreSeccion;

	/**
	 * Lista de entradas de la seccion.
	 */
	private final transient Vector listaSecciones;

	/**
	 * Lista de parametros.
	 */
	private final transient Hashtable listaParametros;

	/**
	 * Constructor de clase.
	 * 
	 * @param ficheroIni
	 *            Objeto tipo Ficheroini, ignorado en esta clase.
	 * @param lnombreSeccion
	 *            Nombre de la seccion en el Objeto Seccion.
	 */
	public Seccion(final FicheroIni ficheroIni, final String lnombreSeccion) {
		this.nombreSeccion = lnombreSeccion;
		// Index of entries by parameter name. listaSecciones holds every entry, comments included,
		// in write order, and the two must stay in step.
		this.listaParametros = new Hashtable();
		this.listaSecciones = new Vector();
	}

	/**
	 * Metodo que devuelve el valor de un parametro dado su nombre en la seccion.
	 * 
	 * @param nombreParametro
	 *            Nombre del parametro.
	 * @return el valor del parametro en la seccion.
	 */
	public String devolverValorParametro(final String nombreParametro) {
		// Lookup is case-sensitive, and Hashtable rejects a null name with NullPointerException.
		final EntradaEnIni unaEntrada = (EntradaEnIni) this.listaParametros
				.get(nombreParametro);
		if (unaEntrada == null) {
			return null;
		} else {
			return unaEntrada.devolverValorParametro();
		}
	}

	/**
	 * Borra una entrada clave valor.
	 * 
	 * @param seccion
	 *            Nombre de la clave que se borra.
	 */
	public void eliminar(final String seccion) {
		final Object entrada = this.listaParametros.remove(seccion);
		if (entrada != null) {
			// Remove the same object from the ordered list. EntradaEnIni does not override equals,
			// so removal is by identity.
			this.listaSecciones.remove(entrada);
		}
	}

	/**
	 * Sobreescribe una entrada en la lista de secciones.
	 * 
	 * @param nombreParametro
	 *            Nombre del parametro.
	 * @param valorParametro
	 *            Valor del parametro.
	 */
	public void ponerNombreValor(final String nombreParametro, final String valorParametro) {
		final EntradaEnIni entrada = new EntradaEnIni(nombreParametro, valorParametro);
		adjuntarEntrada(entrada);
	}

	/**
	 * Guarda una nueva entrada en la lista de secciones.
	 * 
	 * @param nuevaEntrada
	 *            Objeto EntradaEnIni que contiene el nombre y los valores del parametro de la nueva entrada.
	 */
	public void adjuntarEntrada(final EntradaEnIni nuevaEntrada) {
		// Comment-only entries go only into the ordered list and are never indexed.
		if (nuevaEntrada.esComentario()) {
			this.listaSecciones.add(nuevaEntrada);
		} else {
			final EntradaEnIni entTemp = (EntradaEnIni) this.listaParametros
					.get(nuevaEntrada
							.devolverNombreParametro());
			if (entTemp == null) {
				this.listaSecciones.add(nuevaEntrada);
				this.listaParametros.put(nuevaEntrada.devolverNombreParametro(),
						nuevaEntrada);
			} else {
				// A repeated name keeps the first entry's position and comment and only replaces
				// its value, so the last value read wins.
				entTemp.ponerValorParametro(nuevaEntrada.devolverValorParametro());
			}
		}
	}

	/**
	 * Devuelve las entradas de la sección.
	 * 
	 * @return Vector de la seccion.
	 */
	public Vector devolverListaSecciones() {
		// Returns the live list. Changes made through it bypass listaParametros.
		return this.listaSecciones;
	}

	/**
	 * Devuelve el nombre de una seccion.
	 * 
	 * @return el nombre de la seccioon en el Objeto seccion.
	 */
	public String devolverNombre() {
		return this.nombreSeccion;
	}

}
