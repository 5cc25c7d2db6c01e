/*
 * Copies byte streams to and from files: almacenarFicheroEnDisco and copiarFichero open file
 * streams and delegate to copiarFlujo, which copies in 1024-byte blocks and closes both streams.
 */
package ip2.comun.utilidades.entradasalida;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Flujos {
	
	
	public static void almacenarFicheroEnDisco(File fichero, InputStream in) throws IOException {
		
		copiarFlujo(in, new FileOutputStream(fichero));
	}
	
	public static void copiarFlujo(InputStream origen, OutputStream destino) throws IOException {
		final int BLOQUE = 1024;
		
		byte[] buffer = new byte[BLOQUE];
		BufferedOutputStream out = new BufferedOutputStream(destino);
		BufferedInputStream in = new BufferedInputStream(origen);
		
		int leidos = 0;
		
		try {
			while ((leidos=in.read(buffer)) != -1) {
				out.write(buffer, 0, leidos);
			}
		} finally {
			try {
				in.close();
			} finally {
				out.close();
			}
		}
		
	}
	
	public static void copiarFichero(File origen, File destino, boolean mover) throws FileNotFoundException, IOException {
		// Missing parent directories of the destination are created before it is opened.
		if (destino.getParentFile() != null) {
			destino.getParentFile().mkdirs();
		}
		
		FileInputStream entrada = new FileInputStream(origen);
		FileOutputStream salida;
		try {
			salida = new FileOutputStream(destino);
		} catch (IOException e) {
			entrada.close();
			throw e;
		}
		copiarFlujo(entrada, salida);
		if (mover) {
			// The source is deleted only after copiarFlujo returns without throwing.
			origen.delete();
		}
	}

}
