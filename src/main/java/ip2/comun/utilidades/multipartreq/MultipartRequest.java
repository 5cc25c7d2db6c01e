package ip2.comun.utilidades.multipartreq;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Lectura de una petición HTTP multipart/form-data (RFC 2388): los campos de texto quedan como parámetros y los
 * ficheros se guardan en el directorio indicado.
 */
public class MultipartRequest {

	/** índice del nombre de fichero en getFileParameter */
	public static final int FILENAME = 0;
	/** índice del tipo de contenido en getFileParameter */
	public static final int CONTENT_TYPE = 1;
	/** índice del tamaño en getFileParameter */
	public static final int SIZE = 2;
	/** índice del fichero guardado en getFileParameter */
	public static final int TMP_FILE = 3;

	private final Map<String, Vector<String>> parametros = new HashMap<String, Vector<String>>();
	private final Map<String, Object[]> ficheros = new HashMap<String, Object[]>();
	private final PrintWriter depuracion;

	/**
	 * Lee la petición completa.
	 *
	 * @param depuracion destino de trazas de depuración (puede ser null)
	 * @param contentType cabecera Content-Type de la petición (con el boundary)
	 * @param longitud longitud del contenido
	 * @param entrada flujo del cuerpo de la petición
	 * @param directorio directorio donde se guardan los ficheros recibidos
	 * @param longitudMaxima tamaño máximo admitido de la petición
	 * @param codificacion juego de caracteres de los campos (null: ISO-8859-1)
	 * @exception IOException si la petición no es multipart, supera el tamaño máximo o no se puede leer o guardar
	 */
	public MultipartRequest(PrintWriter depuracion, String contentType, int longitud, InputStream entrada, String directorio, int longitudMaxima, String codificacion) throws IOException {
		this.depuracion = depuracion;
		if (contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data")) {
			throw new IOException("La petición no es multipart/form-data: " + contentType);
		}
		if (longitud > longitudMaxima) {
			throw new IOException("La petición (" + longitud + " bytes) supera el tamaño máximo de " + longitudMaxima + " bytes");
		}
		int i = contentType.indexOf("boundary=");
		if (i < 0) {
			throw new IOException("Falta el separador (boundary) en " + contentType);
		}
		String separador = contentType.substring(i + 9).trim();
		if (separador.indexOf(';') >= 0) {
			separador = separador.substring(0, separador.indexOf(';'));
		}
		if (separador.startsWith("\"")) {
			separador = separador.substring(1, separador.length() - 1);
		}
		String enc = codificacion == null ? "ISO-8859-1" : codificacion;
		byte[] cuerpo = leer(entrada, longitudMaxima);
		byte[] marca = ("--" + separador).getBytes("ISO-8859-1");
		int pos = buscar(cuerpo, marca, 0);
		while (pos >= 0) {
			int inicio = pos + marca.length;
			if (inicio + 1 < cuerpo.length && cuerpo[inicio] == '-' && cuerpo[inicio + 1] == '-') {
				break;
			}
			inicio = saltarLinea(cuerpo, inicio);
			int siguiente = buscar(cuerpo, marca, inicio);
			if (siguiente < 0) {
				break;
			}
			int finCabeceras = buscar(cuerpo, "\r\n\r\n".getBytes("ISO-8859-1"), inicio);
			if (finCabeceras < 0 || finCabeceras > siguiente) {
				break;
			}
			String cabeceras = new String(cuerpo, inicio, finCabeceras - inicio, enc);
			int finDatos = siguiente - 2;
			procesarParte(cabeceras, cuerpo, finCabeceras + 4, Math.max(finCabeceras + 4, finDatos), directorio, enc);
			pos = siguiente;
		}
	}

	private void procesarParte(String cabeceras, byte[] cuerpo, int desde, int hasta, String directorio, String enc) throws IOException {
		String nombre = null;
		String nombreFichero = null;
		String tipo = null;
		for (String linea : cabeceras.split("\r\n")) {
			String l = linea.toLowerCase();
			if (l.startsWith("content-disposition:")) {
				nombre = atributo(linea, "name");
				nombreFichero = atributo(linea, "filename");
			}
			else if (l.startsWith("content-type:")) {
				tipo = linea.substring(13).trim();
			}
		}
		if (nombre == null) {
			return;
		}
		if (nombreFichero == null) {
			Vector<String> valores = parametros.get(nombre);
			if (valores == null) {
				valores = new Vector<String>();
				parametros.put(nombre, valores);
			}
			valores.add(new String(cuerpo, desde, hasta - desde, enc));
			return;
		}
		File fichero = null;
		String base = getNombreBase(nombreFichero);
		if (base.length() > 0) {
			fichero = new File(directorio, base);
			for (int n = 1; !fichero.createNewFile(); n++) {
				fichero = new File(directorio, n + "_" + base);
			}
			OutputStream os = new FileOutputStream(fichero);
			try {
				os.write(cuerpo, desde, hasta - desde);
			}
			finally {
				os.close();
			}
		}
		if (depuracion != null) {
			depuracion.println("MultipartRequest: " + nombre + " -> " + fichero);
		}
		ficheros.put(nombre, new Object[] { nombreFichero, tipo, Integer.valueOf(hasta - desde), fichero });
	}

	private static String atributo(String linea, String nombre) {
		for (String trozo : linea.split(";")) {
			String t = trozo.trim();
			if (t.toLowerCase().startsWith(nombre + "=")) {
				String v = t.substring(nombre.length() + 1);
				return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
			}
		}
		return null;
	}

	private static String getNombreBase(String ruta) {
		int i = Math.max(ruta.lastIndexOf('/'), ruta.lastIndexOf('\\'));
		return ruta.substring(i + 1);
	}

	private static byte[] leer(InputStream entrada, int maximo) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = entrada.read(buf)) > 0) {
			bos.write(buf, 0, n);
			if (bos.size() > maximo) {
				throw new IOException("La petición supera el tamaño máximo de " + maximo + " bytes");
			}
		}
		return bos.toByteArray();
	}

	private static int saltarLinea(byte[] datos, int desde) {
		int i = desde;
		while (i < datos.length && datos[i] != '\n') {
			i++;
		}
		return i + 1;
	}

	private static int buscar(byte[] datos, byte[] patron, int desde) {
		for (int i = desde; i <= datos.length - patron.length; i++) {
			int j = 0;
			while (j < patron.length && datos[i + j] == patron[j]) {
				j++;
			}
			if (j == patron.length) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * @return el primer valor del campo de texto, o null si no viene
	 */
	public String getURLParameter(String nombre) {
		Vector<String> valores = parametros.get(nombre);
		return valores == null || valores.isEmpty() ? null : valores.firstElement();
	}

	/**
	 * @return todos los valores del campo de texto (enumeración vacía si no viene)
	 */
	public Enumeration getURLParameters(String nombre) {
		Vector<String> valores = parametros.get(nombre);
		return valores == null ? Collections.enumeration(new Vector<String>()) : valores.elements();
	}

	/**
	 * @return el fichero guardado del campo, o null si no se envió ninguno
	 */
	public File getFile(String nombre) {
		Object[] datos = ficheros.get(nombre);
		return datos == null ? null : (File) datos[TMP_FILE];
	}

	/**
	 * @param indice FILENAME, CONTENT_TYPE, SIZE o TMP_FILE
	 * @return el dato indicado del fichero del campo, o null si no se envió ninguno
	 */
	public Object getFileParameter(String nombre, int indice) {
		Object[] datos = ficheros.get(nombre);
		return datos == null ? null : datos[indice];
	}

	/**
	 * @return el nombre del fichero enviado en el campo, sin la ruta del cliente; null si no hay fichero
	 */
	public String getBaseFilename(String nombre) {
		File f = getFile(nombre);
		return f == null ? null : getNombreBase((String) getFileParameter(nombre, FILENAME));
	}
}
