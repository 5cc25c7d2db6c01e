package es.cylenia.core.utils.ini;

import es.cylenia.core.exceptions.SIAException;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * <p>
 * Clase con la informacion y métodos necesarios para realizar operaciones con un fichero de tipo “INI”.
 * </p>
 */
public final class FicheroIni {

	/**
	 * Sections in file order. A leading unnamed section holds entries that come before any header.
	 * Duplicate names can both be present, and lookups find the first one.
	 */
	private Vector listaSecciones;

	/**
	 * Constructor de la clase, carga las secciones y claves del fichero INI en memoria.
	 * 
	 * @param flujoEntrada
	 *            Flujo de entrada de un fichero INI.
	 * @throws SIAException
	 *             Lanza una excepcion en caso de que el flujo sea null.
	 */
	public FicheroIni(final InputStream flujoEntrada) throws SIAException {
		if (null == flujoEntrada) {
			throw new SIAException("110", "El 'stream' proporcionado es null.");
		}
		listaSecciones = new Vector();
		// readStream closes the stream through its reader, so the caller cannot use it afterwards.
		readStream(flujoEntrada);
	}

	/**
	 * Constructor de la clase, carga las secciones y claves del fichero INI en memoria.
	 * 
	 * @param sfichIni
	 *            Nombre del fichero con extensión .ini.
	 * @throws SIAException
	 *             Lanza una excepcion en caso de que el nombre sea null ó no encuentre el fichero.
	 */
	public FicheroIni(final String sfichIni) throws SIAException {
		if (null == sfichIni) {
			throw new SIAException("110", "El nombre del fichero proporcionado es null.");
		}
		listaSecciones = new Vector();
		FileInputStream fIni;
		try {
			fIni = new FileInputStream(sfichIni);
		} catch (final FileNotFoundException e) {
			throw new SIAException("110", "No se ha encontrado el fichero '" + sfichIni + "'");
		}

		readStream(fIni);
		try {
			fIni.close();
		} catch (final IOException ex) {
			//ignore
		}
		fIni = null;
	}

	private FicheroIni() {
		listaSecciones = new Vector();
	}

	/**
	 * Devuelve una Seccion buscando la por su nombre. Podemos pedir que se inicialice la seccion si no existe.
	 * 
	 * @param seccion
	 *            Nombre de la seccion a obtener.
	 * @param modificar
	 *            Indica si cambia el valor de una seccion existente o si la inicializamos.
	 * @return devuelve una secccion por su nombre o configura una nueva sieccion con su nombre y la devuelve.
	 */
	private Seccion obtenerSeccion(final String seccion, final boolean modificar) {
		// Section names match ignoring case, unlike parameter names inside a Seccion. A null name
		// never matches, because equalsIgnoreCase(null) is false.
		final Iterator iterator = listaSecciones.iterator();
		Seccion seccionTmp = null;
		boolean existeSeccion = false;
		while (iterator.hasNext()) {
			seccionTmp = (Seccion) iterator.next();
			if ((seccionTmp.devolverNombre() != null)
					&& (seccionTmp.devolverNombre().equalsIgnoreCase(seccion))) {
				existeSeccion = true;
				break;
			}
		}
		if ((!existeSeccion) && (modificar)) {
			seccionTmp = new Seccion(this, seccion);
			listaSecciones.add(seccionTmp);
			return seccionTmp;
		} else if (existeSeccion) {
			return seccionTmp;
		} else {
			return null;
		}
	}

	/**
	 * Implementa un metodo que escribe el contenido del objeto en un flujo de salida. El formato de esta escritura sera compatible con el usado para leerlo en un futuro.
	 * 
	 * @param flujoSalida
	 *            El flujo de salida donde guardaremos el fichero INI.
	 */
	public synchronized void writeStream(final OutputStream flujoSalida) {
		String nombreParam;
		String valorParam;
		EntradaEnIni entrada;
		// Autoflush is on and the writer is never closed, so the caller keeps ownership of the
		// stream.
		final PrintWriter escritor = new PrintWriter(flujoSalida, true);
		final Iterator iterador = listaSecciones.iterator();
		while (iterador.hasNext()) {
			final Seccion seccionActual = (Seccion) iterador.next();
			// The unnamed leading section is written without a header, which keeps its entries at
			// the top.
			if (seccionActual.devolverNombre() != null) {
				escritor.println("[" + seccionActual.devolverNombre() + "]");
			}
			final Iterator iterador2 = seccionActual.devolverListaSecciones().iterator();
			while (iterador2.hasNext()) {
				entrada = (EntradaEnIni) iterador2.next();
				nombreParam = entrada.devolverNombreParametro();
				valorParam = entrada.devolverValorParametro();
				if (entrada.esComentario()) {
					escritor.println(";" + entrada.devolverComentario());
				} else if (entrada.existeComentario()) {
					escritor.println(nombreParam + "=" + valorParam + " ;"
							+ entrada.devolverComentario());
				} else if (valorParam.length() > (71 - nombreParam.length())) {
					escritor.println(nombreParam
							+ "="
							+ valorParam.substring(0,
									Math.max(0, (71 - nombreParam.length()))));
					for (int indice = Math.max(0, (71 - nombreParam.length())); indice < valorParam
							.length(); indice = indice
							+ Math.min(61, (valorParam.length() - indice))) {
						escritor.println("_continue_="
								+ valorParam.substring(
										indice,
										indice
												+ Math.min(61,
														(valorParam.length() - indice))));
					}
				} else {
					escritor.println(nombreParam + "=" + valorParam);
				}
			}
			// This blank line ends each section. readIniFile skips blank lines.
			escritor.println("");
		}
	}

	/**
	 * Implementa un metodo que lee el contenido de un flujo de entrada y carga los datos en el objeto. El formato de este flujo de entrada debe ser el mismo que el uado para esrcribirlo.
	 * 
	 * @param flujoEntrada
	 *            El flujo de entrada con un fichero INI.
	 */
	public synchronized void readStream(final InputStream flujoEntrada) {
		// Replaces any content loaded earlier instead of merging with it.
		listaSecciones = new Vector();
		BufferedReader lector = new BufferedReader(new InputStreamReader(
				flujoEntrada));
		readIniFile(lector);
		try {
			lector.close();
		} catch (final IOException ex) {
			// Ignore
		}
		lector = null;
	}

	/**
	 * Toma una cadena y devuelve un objeto EntradaEnIni que guarda legalmente dicha cadena en el objeto.
	 * 
	 * @param llineaRecibida
	 *            La linea a analizar
	 * @param eliminarBlancos
	 *            Indica si se borran los espacios en blanco al procesar la linea
	 * @return La entrada del fichero modificada con la info de la linea pasada.
	 */
	private EntradaEnIni analizarLinea(final String llineaRecibida, final boolean eliminarBlancos) {
		EntradaEnIni resultado = null;
		String lineaRecibida = llineaRecibida;
		// A leading ';' makes the rest of the line a comment, even if it contains '='.
		if (lineaRecibida.charAt(0) == ';') {
			resultado = new EntradaEnIni(lineaRecibida.substring(1, lineaRecibida.length()));
		} else {
			String nombreParametro = null;
			String valorParametro = null;
			String comentario = null;

			final int posicionIgual = lineaRecibida.indexOf('=');
			int inicioComentarioEnParam = -1;
			int posicion = -1;
			// A ';' preceded by a backslash belongs to the value. The backslash is kept in the
			// value.
			while ((posicion = lineaRecibida.indexOf(';', posicion + 1)) != -1) {
				if (lineaRecibida.charAt(posicion - 1) != '\\') {
					inicioComentarioEnParam = posicion;
					break;
				}
			}
			if (inicioComentarioEnParam == -1) {
				if (posicionIgual == -1) {
					// A line with neither '=' nor comment is stored as a comment, so writeStream
					// writes it back with a leading ';'.
					comentario = lineaRecibida;
				} else {
					// The name is always trimmed. The value is trimmed only when eliminarBlancos
					// is set, and readIniFile clears it for values joined from continuation lines.
					nombreParametro = lineaRecibida.substring(0, posicionIgual).trim();
					if (eliminarBlancos) {
						valorParametro = lineaRecibida.substring(posicionIgual + 1).trim();
					} else {
						valorParametro = lineaRecibida.substring(posicionIgual + 1);
					}
				}
			} else {
				// Example: "a = 1 ;x" gives name "a", value "1" and comment "x". If '=' appears
				// only after the ';', the entry is comment-only.
				comentario = lineaRecibida.substring(inicioComentarioEnParam + 1);
				lineaRecibida = lineaRecibida.substring(0, inicioComentarioEnParam);
				if ((0 <= posicionIgual) && (posicionIgual < inicioComentarioEnParam)) {
					nombreParametro = lineaRecibida.substring(0, posicionIgual).trim();
					if (eliminarBlancos) {
						valorParametro = lineaRecibida.substring(posicionIgual + 1).trim();
					} else {
						valorParametro = lineaRecibida.substring(posicionIgual + 1);
					}
				}
			}
			resultado = new EntradaEnIni(nombreParametro, valorParametro, comentario);
		}
		return resultado;
	}

	/**
	 * Toma un objeto BufferedReader que contenga un fichero INI y guarda sus datos en este objeto FicheroIni.
	 * 
	 * @param lector
	 *            El BufferedReader que contiene el fichero INI en un flujo de entrada.
	 */
	// CHECKSTYLE:OFF
	protected synchronized void readIniFile(final BufferedReader lector) {
		// CHECKSTYLE:ON
		Seccion seccionTmp;
		String lineaActual = null;
		String copiaLineaActual = null;
		String lineaGuardada = null;
		boolean nueva = true;
		// Entries before the first header go into this unnamed section.
		seccionTmp = new Seccion(this, null);
		while (true) {
			// Ultima linea original no vacia leida antes de la actual
			String lineaConValor;
			try {
				// Keep the untrimmed previous line. A continuation rebuilds the value from the
				// original text, because trimming would drop spaces at the chunk borders.
				lineaConValor = copiaLineaActual;
				lineaActual = lector.readLine();
				if (lineaActual != null) {
					copiaLineaActual = lineaActual;
					lineaActual = lineaActual.trim();
				}
				// Lines that are empty after trimming are skipped and never end a pending entry.
				while ((lineaActual != null) && (lineaActual.length() < 1)) {
					if (copiaLineaActual.trim().length() > 0) {
						lineaConValor = copiaLineaActual;
					}
					lineaActual = lector.readLine();
					if (lineaActual != null) {
						copiaLineaActual = lineaActual;
						lineaActual = lineaActual.trim();
					}
				}
			} catch (final IOException ex) {
				// On a read error parsing stops here, and neither the pending line nor the current
				// section is added.
				return;
			}
			if (lineaActual == null) {
				break;
			} else if (lineaActual.charAt(0) == '[') {
				int posicionCorchete = -1;
				posicionCorchete = lineaActual.lastIndexOf(']');
				// The name runs up to the last ']', and text after it is dropped. "[]" gives an
				// empty name. A line with no ']' is discarded, and the entries after it stay in
				// the current section.
				if (posicionCorchete > 0) {
					// Flush the pending line before switching, so it lands in the section it was
					// read in.
					if (lineaGuardada != null) {
						seccionTmp.adjuntarEntrada(analizarLinea(lineaGuardada, nueva));
						nueva = true;
						lineaGuardada = null;
					}
					// Named sections are kept even when empty. The unnamed one is kept only if it
					// has entries.
					if ((seccionTmp.devolverNombre() != null)
							|| ((seccionTmp.devolverNombre() == null) && (seccionTmp
									.devolverListaSecciones().size() > 0))) {
						listaSecciones.add(seccionTmp);
					}
					seccionTmp = new Seccion(this, lineaActual.substring(1, posicionCorchete));
				} else {
					//Cabecera mal formada, se ignora.
				}
			} else if (lineaActual.startsWith("_continue_=")) {
				// A continuation with no pending line is dropped.
				if (lineaGuardada != null) {
					// On the first continuation, swap the trimmed pending line for its original
					// text and turn off trimming, so the value keeps its spaces.
					if (nueva) {
						if (lineaConValor != null) {
							lineaGuardada = lineaConValor;
						}
					}
					nueva = false;
					// The chunk is taken from the untrimmed line right after the marker, so its
					// leading spaces survive.
					final int posicionContinuacion = copiaLineaActual.indexOf("_continue_=");
					lineaGuardada = lineaGuardada.concat(copiaLineaActual
							.substring(posicionContinuacion + "_continue_=".length()));
				}
			} else {
				// An entry is parsed only when the next ordinary line or header arrives, because
				// until then further "_continue_=" lines may extend it.
				if (lineaGuardada != null) {
					seccionTmp.adjuntarEntrada(analizarLinea(lineaGuardada, nueva));
					nueva = true;
					lineaGuardada = lineaActual;
				} else {
					lineaGuardada = lineaActual;
				}
			}
		}
		// At end of input, flush the last pending line and then the last section.
		if (lineaGuardada != null) {
			seccionTmp.adjuntarEntrada(analizarLinea(lineaGuardada, nueva));
		}
		if ((seccionTmp.devolverNombre() != null)
				|| ((seccionTmp.devolverNombre() == null) && (seccionTmp
						.devolverListaSecciones().size() > 0))) {
			listaSecciones.add(seccionTmp);
		}
	}

	/**
	 * Elimina una seccion dada.
	 * 
	 * @param seccion
	 *            Nombre de la seccion que se va a borrar.
	 */
	public synchronized void removeSection(final String seccion) {
		final Seccion secTmp = obtenerSeccion(seccion, false);
		if (secTmp != null) {
			listaSecciones.remove(secTmp);
		}
	}

	/**
	 * Borra una clave entera o alfanumerica dado su nombre.
	 * 
	 * @param seccion
	 *            Nombre de la seccion de donde se borrara la entrada.
	 * @param entrada
	 *            Nombre de la clave que se quiere borrar.
	 */
	public synchronized void removeEntry(final String seccion, final String entrada) {
		final Seccion secTmp = obtenerSeccion(seccion, false);
		if (secTmp != null) {
			secTmp.eliminar(entrada);
		}
	}

	/**
	 * Inserta una nueva seccion en el objeto.
	 * 
	 * @param seccion
	 *            Nombre de la nueva seccion.
	 * @param entradas
	 *            Vector de Strings que contiene las entradas en esta nueva sección con el formato nombre=valor.
	 * @return Indica si se ha realizado la insercion de la sección.
	 */
	public synchronized boolean putSection(final String seccion, final Vector entradas) {
		String nombreValor;
		String nombre;
		String valor;
		// Creates the section if it is missing, so it exists even when no element is valid.
		final Seccion seccionDestino = obtenerSeccion(seccion, true);

		final Iterator iterator = entradas.iterator();

		while (iterator.hasNext()) {
			nombreValor = (String) iterator.next();
			// Elements must be Strings. Each is split at the first '=' without trimming, and
			// strings with no '=' are skipped.
			final int posicionIgual = nombreValor.indexOf('=');
			if (posicionIgual != -1) {
				nombre = nombreValor.substring(0, posicionIgual);
				valor = nombreValor.substring(posicionIgual + 1,
						nombreValor.length());
				seccionDestino.ponerNombreValor(nombre, valor);
			}
		}
		return true;
	}

	/**
	 * Inserta una clave entera en el objeto seccion dado.
	 * 
	 * @param seccion
	 *            Nombre de la seccion en la que se insertara la clave.
	 * @param entrada
	 *            Nombre de la clave que se insertara.
	 * @param valor
	 *            Valor de la clave que se insertara.
	 * @return Indica si se ha realizado la insercion de claves.
	 */
	public synchronized boolean putInt(final String seccion, final String entrada,
			final int valor) {
		return putString(seccion, entrada, Integer.toString(valor));
	}

	/**
	 * Inserta una clave alfanumerica en el objeto seccion dado.
	 * 
	 * @param seccion
	 *            Nombre de la seccion en la que se insertara la clave.
	 * @param entrada
	 *            Nombre de la clave que se insertara.
	 * @param valor
	 *            Valor de la clave que se insertara.
	 * @return Indica si se ha realizado la insercion de claves.
	 */
	public synchronized boolean putString(final String seccion, final String entrada,
			final String valor) {
		final Seccion secTmp = obtenerSeccion(seccion, true);
		secTmp.ponerNombreValor(entrada, valor);
		return true;
	}

	/**
	 * Devuelve un Vector de Strings que contiene las entradas de una seccion con el formato nombre=valor.
	 * 
	 * @param seccion
	 *            Nombre de la seccion de la que se obtienen las entradas.
	 * @return Todas las entradas en forma de lista de nombre=valor de una seccion.
	 */
	public synchronized Vector getSection(final String seccion) {
		// Comment-only entries are left out. Each result is rebuilt as name + "=" + value.
		final Seccion laSeccion = obtenerSeccion(seccion, false);
		if (laSeccion == null) {
			return new Vector();
		} else {
			final Vector vSecciones = laSeccion.devolverListaSecciones();
			EntradaEnIni entrada;
			final Vector resultado = new Vector(vSecciones.size());
			final Iterator iterator = vSecciones.iterator();
			while (iterator.hasNext()) {
				entrada = (EntradaEnIni) iterator.next();
				if (!entrada.esComentario()) {
					resultado.add(entrada.devolverNombreParametro() + "="
							+ entrada.devolverValorParametro());
				}
			}
			return resultado;
		}
	}

	/**
	 * Devuleve un objero enumeration con todas las secciones.
	 * 
	 * @return Enumeracion de las secciones.
	 */
	public synchronized Enumeration getSectionNames() {
		// The enumeration yields Seccion objects, not strings. Read each name with
		// devolverNombre().
		return listaSecciones.elements();
	}

	/**
	 * Devuleve una clave entera dado el nombre de la clave y una seccion.
	 * 
	 * @param seccion
	 *            Nombre de la seccion de la que se obtiene la clave.
	 * @param parametro
	 *            Nombre de la clave que se obtendran.
	 * @param valorPorDefecto
	 *            Valor devuelto en caso de que no exista el nombre clave o no se pueda convertir a un entero.
	 * @return Devuelve la clave que se busca.
	 */
	public synchronized int getInt(final String seccion, final String parametro, final int valorPorDefecto) {
		final String valorCadena = getString(seccion, parametro, null);
		if (valorCadena == null) {
			return valorPorDefecto;
		} else {
			try {
				// parseInt does not trim, so a value such as "12 " falls back to the default.
				return Integer.parseInt(valorCadena);
			} catch (final NumberFormatException ex) {
				return valorPorDefecto;
			}
		}
	}

	/**
	 * Devuelve una clave entera dado el nombre de la clave y una seccion, devolviendo un 0 en caso de no existir la clave o no se pueda convertir a un entero
	 * 
	 * @param seccion
	 *            Nombre de la seccion de la que se obtiene la clave.
	 * @param parametro
	 *            Nombre de la clave que se obtendran.
	 * @return Devuelve la clave que se busca o 0 en caso de no existir.
	 */
	public synchronized int getInt(final String seccion, final String parametro) {
		return getInt(seccion, parametro, 0);
	}

	/**
	 * Devuelve una clave alfanumerica dado el nombre de la clave y una seccion.
	 * 
	 * @param seccion
	 *            Nombre de la seccion de la que se obtiene la clave.
	 * @param parametro
	 *            Nombre de la clave que se obtendran.
	 * @param valorPorDefecto
	 *            Valor devuelto en caso de que no exista el nombre de la clave.
	 * @return la clave.
	 */
	public synchronized String getString(final String seccion, final String parametro,
			final String valorPorDefecto) {
		String sRetorno = null;

		// A missing section or parameter gives the default. Parameter names are matched
		// case-sensitively.
		final Seccion seccionActual = obtenerSeccion(seccion, false);
		if (seccionActual != null) {
			sRetorno = seccionActual.devolverValorParametro(parametro);
		}
		if (sRetorno == null) {
			return valorPorDefecto;
		} else {
			return sRetorno;
		}
	}

	/**
	 * Devuelve una clave alfanumerica dado el nombre de la clave y una seccion.
	 * 
	 * @param seccion
	 *            Nombre de la seccion de la que se obtiene la clave.
	 * @param parametro
	 *            Nombre de la clave que se obtendran.
	 * @return Devuelve la clave que se busca o una cadena vacia en caso de no existir.
	 */
	public synchronized String getString(final String seccion, final String parametro) {
		return getString(seccion, parametro, "");
	}

}
