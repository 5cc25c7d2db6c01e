package ip2.comun.archivos.negocio;

import ip2.comun.archivos.accesobd.TOArchivo;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.trazas.negocio.Traza;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.PatternSyntaxException;

/**
 * Clase de negocio para el listado de archivos <br>
 */
public class ListaArchivosNegocio{

	/**
	 * Constante que contiene el nombre de la clase. <br>
	 */
	private static final String ESTA_CLASE = ListaArchivosNegocio.class.getName();

	/**
	 * Objeto para imprimir errores. <br>
	 */
	private Traza traza = new Traza(ListaArchivosNegocio.class);

	/**
	 * Directorio del que se obtendrán los ficheros.
	 */
	private File file;

	/**
	 * Constructor de la clase que establece el directorio donde búsqueda los archivos. <br>
	 * @param ruta Ruta en la que se buscarán archivos. <br>
	 * @throws ExcepcionFuncional Si se proporcionó una ruta de un fichero en vez de una ruta de un 
	 * directorio.
	 * @throws IllegalArgumentException Si se proporcionó null como ruta.
	 */
	public ListaArchivosNegocio(String ruta) throws ExcepcionFuncional {
		if (ruta == null) {
			throw new IllegalArgumentException("Se proporcionó una ruta con valor null en el constructor de " + ListaArchivosNegocio.class.getName());
		}	
		
		file = new File(ruta);
		
		if (file.isFile()) {
			String[] atribs = new String[] {ruta};
			Object[] argums = new Object[] {ruta};
			throw new ExcepcionFuncional("FRACC.LIA.FUN.001", atribs, ESTA_CLASE, "ListaArchivosNegocio(String)", argums, "");
		}
	}

	/**
	 * Obtiene un array con 500 archivos como máximo (sin ningún filtro por expresión regular). <br>
	 * @return Un array con 500 archivos como máximo. <br>
	 * @throws ExcepcionFuncional Si ocurre algún error funcional.
	 */
	public TOArchivo[] getArchivos() throws ExcepcionFuncional {
		return getArchivos(500, null, false);
	}

	/**
	 * Obtiene un array con 'numMaxArchivos' archivos como máximo (sin ningún filtro por expresión
	 * regular). <br>
	 * @param numMaxArchivos Número máximo de archivos que se retornarán en el array. <br>
	 * @return Un array con 'numMaxArchivos' archivos como máximo. <br>
	 * @throws ExcepcionFuncional Si ocurre algún error funcional.
	 */
	public TOArchivo[] getArchivos(int numMaxArchivos) throws ExcepcionFuncional {
		return getArchivos(numMaxArchivos, null, false);
	}

	/**
	 * Obtiene un array con 'numMaxArchivos' archivos como máximo aplicándoles un filtro por expresión
	 * regular. <br>
	 * @param numMaxArchivos Número máximo de archivos que se retornarán en el array. <br>
	 * @param expresion Expresión regular. <br>
	 * @param soloArchivos <i>TRUE</i> para devolver sólo ficheros (sin contar directorios) o
	 * <i>FALSE</i> para devolver todas las ocurrencias teniendo en cuenta 'numMaxArchivos'.
	 * @return Un array con 'numMaxArchivos' archivos como máximo. <br>
	 * @throws ExcepcionFuncional Si ocurre algún error funcional.
	 */
	public TOArchivo[] getArchivos(int numMaxArchivos, String expresion, boolean soloArchivos) throws ExcepcionFuncional {
		Collection<TOArchivo> listaArchivos = getListaArchivos(numMaxArchivos, expresion, soloArchivos);
		if (listaArchivos == null) {
			return new TOArchivo[0];
		}
		return listaArchivos.toArray(new TOArchivo[listaArchivos.size()]);
	}

	/**
	 * Obtiene una lista con 500 archivos como máximo (sin ningún filtro por expresión regular). <br>
	 * @return La lista de archivos. <br>
	 * @throws ExcepcionFuncional Si ocurre algún error funcional.
	 */
	public Collection<TOArchivo> getListaArchivos() throws ExcepcionFuncional {
		return getListaArchivos(500, null, false);
	}

	/**
	 * Obtiene una lista con 'numMaxArchivos' archivos como máximo (sin ningún filtro por expresión
	 * regular). <br>
	 * @param numMaxArchivos Número máximo de archivos que se retornarán en la lista. <br>
	 * @return La lista de archivos. <br>
	 * @throws ExcepcionFuncional Si ocurre algún error funcional.
	 */
	public Collection<TOArchivo> getListaArchivos(int numMaxArchivos) throws ExcepcionFuncional {
		return getListaArchivos(numMaxArchivos, null, false);
	}

	/**
	 * Obtiene una lista con 'numMaxArchivos' archivos como máximo aplicándoles un filtro por expresión
	 * regular. <br>
	 * @param numMaxArchivos Número máximo de archivos que se retornarán en la lista. <br>
	 * @param expresion Expresión regular. <br>
	 * @param soloArchivos <i>TRUE</i> para devolver sólo ficheros (sin contar directorios) o
	 * <i>FALSE</i> para devolver todas las ocurrencias teniendo en cuenta 'numMaxArchivos'.
	 * @return La lista de archivos. <br>
	 * @throws ExcepcionFuncional Si ocurre algún error funcional.
	 */
	public Collection<TOArchivo> getListaArchivos(int numMaxArchivos, String expresion, boolean soloArchivos) throws ExcepcionFuncional {
		Object[] argums = new Object[] {new Integer(numMaxArchivos), expresion};
		String metodo = "getArchivos()";
		ArrayList<TOArchivo> lista = new ArrayList<TOArchivo>();
		File[] listaFiles = null;
		File dirPadre = null;

		if (expresion == null || expresion.trim().equals("")) {
			listaFiles = file.listFiles();
		} else {
			try {
				listaFiles = file.listFiles(new FiltroFicheros(expresion));
			//Se controla la excepción PatternSyntaxException de manera especial
			}catch (PatternSyntaxException psEx) {
				String[] atribs = new String[] {expresion};
				throw new ExcepcionFuncional("FRACC.LIA.FUN.002", atribs, ESTA_CLASE, metodo, argums, psEx, "");
			}
		}
			
		//No se pudo leer la lista de archivos (directorio inválido o error de E/S)
		if (listaFiles == null) {
			throw new ExcepcionFuncional("FRACC.LIA.FUN.004", new String[] {file.getPath()}, ESTA_CLASE, metodo, argums, "El directorio proporcionado no existe o se ha producido un error de E/S");
		}	

		//Creación del TOArchivo del directorio padre. Así mostrará la ruta
		if (soloArchivos == false) {
			try {
				dirPadre = file.getCanonicalFile().getParentFile();
			} catch (IOException ioEx) {
				traza.warn("FRACC.LIA", "getArchivos()", "No se pudo obtener el directorio padre para la ruta " + file.getAbsoluteFile(), ioEx);
				dirPadre = null;
			}
		}

		try {
			//Sólo se tendrá que crear esto si son mostrados los directorios
			if (soloArchivos == false) {
				if (dirPadre != null) {
					lista.add(new TOArchivo(dirPadre));
				}
			}

			//Recorrido de los ficheros obtenidos
			for (int i = 0; i < listaFiles.length; i++) {
				if ((soloArchivos == false) || (listaFiles[i].isFile())) { 
					lista.add(new TOArchivo(listaFiles[i]));
				}

				if (i >= numMaxArchivos) {
					break;
				}
			}
		} catch(ExcepcionTecnicaAccesoRecursos etAR) {
			throw new ExcepcionFuncional("FRACC.LIA.FUN.003", ESTA_CLASE, metodo, argums, etAR, "");
		}
			
		if (lista.size() == 0) {
			lista = null;
		}

		return lista;
	}
}
