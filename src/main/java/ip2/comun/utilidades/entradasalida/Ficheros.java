package ip2.comun.utilidades.entradasalida;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;

/**
 * Clase que proporciona funciones de lectura/escritura en ficheros en disco
 * 
 */
public class Ficheros { 

	private File archivo;
	private FileWriter fichero;

	private String ruta;
	private String nombreFichero;
	
	/**
	 * Constructor
	 * 
	 * @param ruta
	 * @param nombreFichero
	 */
	public Ficheros(String ruta, String nombreFichero) {
		super();			
		this.ruta = ruta;
		this.nombreFichero = nombreFichero;
	}
	
	/**
	 * 
	 * Lee el contenido del fichero configurado y devuelve un objeto StringBuilder
	 * 
	 * 
	 */
	public final StringBuilder leerFichero() {
		
		// crear el objeto File del fichero
		crearFichero(ruta, nombreFichero);
		
		final StringBuilder contenido = new StringBuilder();
		FileReader fr = null;
		BufferedReader br = null;
		String linea;
		 
		try {
			if (archivo.exists()) {

				fr = new FileReader(archivo);
				br = new BufferedReader(fr);
				
				int caracter;
				while ((caracter = br.read()) != -1)
					contenido.append((char) caracter);				
			}
		} catch (final Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != fr) {
					fr.close();
				}
			} catch (final Exception e2) {
				e2.printStackTrace();
			}			
		}
		return contenido;
	}

	/**
	 * 
	 * Comprueba si existe realmente el fichero en disco
	 * 
	 */
	public final Boolean existe() {
		crearFichero(ruta, nombreFichero);
		return archivo.exists();
	}

	/**
	 * 
	 * Escribe un StringBuilder en el fichero en disco definido
	 * 
	 * @param sobreescribir
	 *            si se debe de escribir el contenido al final del fichero, en caso de que exista
	 * @param cadena
	 *            Contenido en formato StringBuilder.
	 * 
	 */
	public final void escribirFichero(final StringBuilder cadena, final Boolean sobreescribir) {

		obtenerFichero(ruta, nombreFichero, sobreescribir);	
		
		PrintWriter pw = null;

		try {
			pw = new PrintWriter(fichero);
			pw.println(cadena);
		} catch (final Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (null != fichero) {
					fichero.close();
				}
			} catch (final Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * 
	 * Escribe un StringBuilder en el fichero en disco definido exceptuando la opcion
	 * de escribir el contenido al final del fichero
	 * 
	 * @param cadena
	 *            Contenido en formato StringBuilder.
	 * 
	 */
	public final void escribirFichero(final StringBuilder cadena) {
		escribirFichero(cadena, false);
	}

	/**
	 * 
	 * Escribe un String en el fichero en disco definido
	 * 
	 * @param sobreescribir
	 *            si se debe de escribir el contenido al final del fichero, en caso de que exista
	 * @param cadena
	 *            Contenido en formato String.
	 * 
	 */
	public final void escribirFichero(final String cadena, final Boolean sobreescribir) {
		final StringBuilder cadenaBuilder = new StringBuilder(cadena);
		escribirFichero(cadenaBuilder, sobreescribir);
	}

	/**
	 * 
	 * Escribe un String en el fichero en disco definido exceptuando la opcion
	 * de escribir el contenido al final del fichero
	 * 
	 * @param cadena
	 *            Contenido en formato String.
	 * 
	 */
	public final void escribirFichero(final String cadena) {
		final StringBuilder cadenaBuilder = new StringBuilder(cadena);
		escribirFichero(cadenaBuilder);
	}
	
	/**
	 * 
	 * Limpia los datos del fichero de disco configurado
	 * 
	 */
	public final void limpiarFichero() {
		
		if (fichero != null) {
			escribirFichero(new StringBuilder("")); // limpiar el contenido previo para crear el fichero
		} else {			
			obtenerFichero(ruta, nombreFichero, false);
			try {
				if (null != fichero) {
					fichero.close();
				}
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 
	 * Crea el objeto de fichero
	 * 
	 * @param ruta
	 *            Directorio del fichero.
	 * @param nombreFichero
	 * 			  Nombre del fichero de lectura/escritura
	 * 
	 */
	private final void crearFichero(final String ruta, final String nombreFichero) {
		final StringBuilder rutaYNombre = new StringBuilder(ruta).append("/").append(nombreFichero);
		archivo = new File(rutaYNombre.toString());
	}

	/**
	 * 
	 * Crea el objeto de fichero de escritura, a&ntilde;adiendo (o no) al final
	 * del contenido existente en disco
	 * 
	 * @param ruta
	 *            Directorio del fichero.
	 * @param nombreFichero Nombre del fichero de lectura/escritura
	 * @param sobreescribir
	 *            booleano para escribir (o no) al final del contenido existente
	 */
	private void obtenerFichero(final String ruta, final String nombreFichero, final Boolean sobreescribir) {
		final StringBuilder rutaYNombre = new StringBuilder(ruta).append("/").append(nombreFichero);	
		try {
			fichero = new FileWriter(rutaYNombre.toString(), sobreescribir);
		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		}			
	}
}
