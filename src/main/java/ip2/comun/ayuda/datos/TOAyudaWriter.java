package ip2.comun.ayuda.datos;

import java.io.InputStream;

/** Informacion de ayuda
 * Interfaz utilizado para escribir un fichero en un flujo de bytes.
 */
public interface TOAyudaWriter {
	/**
	 * Every call opens a new stream. Closing it is left to the caller.
	 */
	public abstract InputStream getStream()  throws Exception ;
}
