package ip2.comun.informes.negocio.utilidades;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaInformes;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Joins files by appending their raw bytes in array order. Nothing is stripped, so anything at the
 * start of each source is repeated in the result.
 */
public class GestorDelimiteds {
	//Guardamos el nombre completo de la clase.
	private static final String ESTA_CLASE = GestorDelimiteds.class.getName();

	/**
	 * A null or empty source array fails with FRACC.GIN.TEC.004, and a null or empty destination
	 * name with FRACC.GIN.TEC.005. An existing destination file is overwritten.
	 */
	public static void concatenarDelimiteds(String[] nombresFicherosOrigen, String nombreFicheroDestino)
			throws ExcepcionTecnicaInformes{
		
		// Compruebo que se me pasaron parámetros correctos.
		if (nombresFicherosOrigen != null && nombresFicherosOrigen.length != 0){
			if (nombreFicheroDestino != null && nombreFicheroDestino.compareTo("") != 0){
				try {
					
					// Abrimos el fichero de destino.
					FileOutputStream output = new FileOutputStream(nombreFicheroDestino);
					try {
					
					//recorremos todos los ficheros a concatenar	
					for (int f = 0; f < nombresFicherosOrigen.length; f++){
						// Obtenemos el InputStream del fichero a concatenar
						FileInputStream input = new FileInputStream(nombresFicherosOrigen[f]);	
						
						// Leemos byte a byte (-1 indica que ya hemos terminado de leer el fichero)
						for (int bytes; (bytes = input.read()) != -1; ) {
							output.write(bytes);
						}
						
						// se cierra la conexión con el fichero del que se extrae información.
						input.close();
					}
					
					} finally {
					// Acabamos de concatenar los ficheros, así pues, se cierra el fichero destino y la conexión con él.
					output.close();	
					}
				
				} catch(FileNotFoundException fnfEx) {
					// FileNotFoundException extends IOException, so this handler must stay before
					// the IOException one or the code no longer compiles.
					Object[] args={nombresFicherosOrigen, nombreFicheroDestino};
					throw new ExcepcionTecnicaInformes("FRACC.REC.TEC.015", 
							ESTA_CLASE, 
							"concatenarDelimiteds",
							args, 
							fnfEx, 
							"");				
				} catch (IOException ioEx) {
					Object[] args={nombresFicherosOrigen, nombreFicheroDestino};
					throw new ExcepcionTecnicaInformes("FRACC.GIN.TEC.006", 
							ESTA_CLASE, 
							"concatenarDelimiteds",
							args, 
							ioEx, 
							"");
				}
			} else {
				Object[] args={nombresFicherosOrigen, nombreFicheroDestino};
				throw new ExcepcionTecnicaInformes("FRACC.GIN.TEC.005", 
						ESTA_CLASE, 
						"concatenarDelimiteds",
						args,  
						"");
			}
		} else {
			String[] atribs={"Gestor Delimiteds"};
			Object[] args={nombresFicherosOrigen, nombreFicheroDestino};
			throw new ExcepcionTecnicaInformes("FRACC.GIN.TEC.004", 
					atribs,
					ESTA_CLASE, 
					"concatenarDelimiteds",
					args,  
					"");
		}
	} // Fin concatenarDelimiteds
}
