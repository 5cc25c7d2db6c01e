/*
 * Loads three configuration tables from XML resources on the classpath with Simple XML and keeps
 * them in static fields. The private constructor does the loading, and getInstance runs it once
 * under the class lock. Until a call to getInstance has succeeded, the static getters return null
 * and getCombosByName returns an empty array, so callers must call getInstance first.
 */
package ip2.gdoc.core.configuracion;

import ip2.gdoc.core.configuracion.jaxb.visor.CodIgaeIRIS;
import ip2.gdoc.core.configuracion.jaxb.visor.Combo;
import ip2.gdoc.core.configuracion.jaxb.visor.TpEsquemas;
import ip2.gdoc.core.excepciones.GestorDocException;

import java.io.InputStream;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

/**
 * Gestor de la configuracion del visor: carga una unica vez, desde el classpath, las tablas de
 * tipos de esquema, de codigos IGAE/IRIS y de combos.
 */
public class GestorCfg {

	private static final String CFG_TPESQUEMAS = "/ip2/gdoc/config/TpEsquemas.xml";
	private static final String CFG_CODIGAEIRIS = "/ip2/gdoc/config/CodIgaeIRIS.xml";
	private static final String CFG_COMBOS = "/ip2/gdoc/config/Combos.xml";

	private static GestorCfg instancia;

	private static TpEsquemas tpEsquemas;
	private static CodIgaeIRIS codIgaeIRIS;
	private static Combos combos;

	/** Tablas de combos, cada una con su nombre. */
	@Root(name = "combos")
	static class Combos {
		@ElementList(inline = true, required = false)
		List<TablaCombos> tablas;
	}

	@Root(name = "tabla")
	static class TablaCombos {
		@Attribute
		String nombre;
		@ElementList(inline = true, required = false)
		List<Combo> combos;
	}

	private GestorCfg() throws GestorDocException {
		Persister persister = new Persister();
		tpEsquemas = leer(persister, TpEsquemas.class, CFG_TPESQUEMAS);
		codIgaeIRIS = leer(persister, CodIgaeIRIS.class, CFG_CODIGAEIRIS);
		combos = leer(persister, Combos.class, CFG_COMBOS);
	}

	/**
	 * Opens and closes the resource stream itself. A missing resource gives a GestorDocException
	 * that names its path, and any read or parse failure is wrapped with the path too.
	 */
	private static <T> T leer(Persister persister, Class<T> clase, String recurso) throws GestorDocException {
		try (InputStream is = GestorCfg.class.getResourceAsStream(recurso)) {
			if (is == null) {
				throw new GestorDocException("No se encuentra el fichero de configuracion " + recurso);
			}
			return persister.read(clase, is);
		} catch (GestorDocException e) {
			// Rethrown unchanged so that the not-found message is not wrapped again by the generic
			// catch below.
			throw e;
		} catch (Exception e) {
			throw new GestorDocException("Error al leer el fichero de configuracion " + recurso, e);
		}
	}

	public static synchronized GestorCfg getInstance() throws GestorDocException {
		// If the constructor throws, instancia stays null and the next call retries all three
		// reads.
		if (instancia == null) {
			instancia = new GestorCfg();
		}
		return instancia;
	}

	public static TpEsquemas getTpEsquemas() {
		return tpEsquemas;
	}

	public static CodIgaeIRIS getCodIgaeIRIS() {
		return codIgaeIRIS;
	}

	/**
	 * Devuelve las entradas de la tabla de combos de ese nombre, o un array vacio si no existe.
	 */
	public static Combo[] getCombosByName(String nombre) {
		// Returns the first table whose name matches. A null name matches no table, and the
		// matching list is copied into a new array.
		if (combos != null && combos.tablas != null) {
			for (TablaCombos tabla : combos.tablas) {
				if (tabla.nombre.equals(nombre) && tabla.combos != null) {
					return tabla.combos.toArray(new Combo[0]);
				}
			}
		}
		return new Combo[0];
	}
}
