package ip2.comun.informes.negocio.utilidades;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaInformes;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.apache.commons.io.IOUtils;

/**
 * Merges RTF files. The first is copied from byte 0, each later one is copied from its body
 * onwards and wrapped in "{\sect ... }", and all but the last lose their final "}".
 */
public class GestorRtfs {
	//Guardamos el nombre completo de la clase.
	private static final String ESTA_CLASE = GestorRtfs.class.getName();

	public static void concatenarRtfs(String[] nombresFicherosOrigen, String nombreFicheroDestino)
			throws ExcepcionTecnicaInformes{
		
		// Compruebo que se me pasaron parámetros correctos.
		if (nombresFicherosOrigen != null && nombresFicherosOrigen.length != 0){
			if (nombreFicheroDestino != null && nombreFicheroDestino.compareTo("") != 0){
				FileOutputStream output = null;
				RandomAccessFile input = null;
				try {
					// Abrimos el fichero de destino.
					output = new FileOutputStream(nombreFicheroDestino);
					
					//recorremos todos los ficheros a concatenar	
					int numeroFicheros = nombresFicherosOrigen.length;
					for (int i = 0; i < numeroFicheros; i++){
						
						input = new RandomAccessFile(nombresFicherosOrigen[i], "r");
						
						long posIni = 0;
						// Later files skip their header. The first line, or the second when the
						// first is empty, is searched for where copying starts.
						if (i > 0) {
							long inicioLinea = 0;
							String linea = input.readLine();
							if (linea.length() == 0) {
								// si es línea vacía se vuelve a leer
								inicioLinea = input.getFilePointer();
								linea = input.readLine();
							}
							int primeraLlave = linea.indexOf("{");
							// The position of the second "{" in that line, counted from the start
							// of the file, becomes the start offset.
							// For example, a line beginning "{\rtf1{\fonttbl" gives 6.
							int segundaLlave = linea.indexOf("{", primeraLlave + 1);
							// Without a second brace, copying starts just after the line that was
							// read.
							if (segundaLlave == -1) {
								// si no viene la llave de apertura de la sección, 
								// la situamos encima del primer dato
								posIni = input.getFilePointer();
							} else {
								// Situamos el inicio en la posición de la segunda "{".
								posIni = inicioLinea + segundaLlave;
							}
						}
						
						long posFin = input.length();
						// Every file but the last is scanned backwards for a "}". That brace ends
						// the copied block and is not itself copied. For a 100-byte file the scan
						// starts at offset 99.
						if (i != numeroFicheros - 1) {
							// El -1 del length es debido a que el length devuelve el total de bytes y 
							// el puntero del fichero acaba colocandose justo después de la última posición,
							// por lo que el último byte está en la posición length - 1.
							posFin = posFin - 1;
							boolean encontrado = false;
							// Offset 0 is never examined. If no brace is found, the copy runs to
							// the end of the file.
							while (!encontrado && posFin > 0) {
								input.seek(posFin);
								char caracter = (char) input.readByte();
								if (caracter == '}') {
									encontrado = true;
								} else {
									posFin--;
								}
							}
							if (!encontrado) {
								// si por algun motivo no se encontró el } final, se tomará como posfin el length
								posFin = input.length();
							}
						}
						
						// Nos movemos al inicio del dato que queremos copiar.
						input.seek(posIni);
						// Obtenemos el total a leer del fichero.
						int totLeer = (int) (posFin - posIni);
						// Creo el array de bytes para recibir el resultado del read del Randomaccessfile.
						byte bytes[] = new byte[totLeer];
						
						// Leemos el bloque completo a copiar.
						input.read(bytes);
						// Each later file goes into its own section group, and the group's closing
						// "}" is written after the block.
						if (i > 0){
							// Si no se trata del primer fichero escribimos la apertura de la sección.
							String inicioSec = "{\\sect ";
							output.write(inicioSec.getBytes());
						}
						// Escribimos en el output todo el bloque leido.
						output.write(bytes);
						if (i > 0){
							String finSec = "}";
							// Si no se trata del primer fichero escribimos el cierre de la sección.
							output.write(finSec.getBytes());
						}
						// se cierra la conexión con el fichero del que se extrae información.
						input.close();
					}
					
					// Acabamos de concatenar los ficheros, así pues, se cierra el fichero destino y la conexión con él.
					output.close();	
				
				} catch(FileNotFoundException fnfEx) {
					// Must stay before the IOException handler, since FileNotFoundException is its
					// subclass.
					Object[] args={nombresFicherosOrigen, nombreFicheroDestino};
					throw new ExcepcionTecnicaInformes("FRACC.REC.TEC.015", 
							ESTA_CLASE, 
							"concatenarRtfs",
							args, 
							fnfEx, 
							"");				
				} catch (IOException ioEx) {
					Object[] args={nombresFicherosOrigen, nombreFicheroDestino};
					throw new ExcepcionTecnicaInformes("FRACC.GIN.TEC.006", 
							ESTA_CLASE, 
							"concatenarRtfs",
							args, 
							ioEx, 
							"");
				} finally {
					IOUtils.closeQuietly(input);
					IOUtils.closeQuietly(output);
				}
			} else {
				Object[] args={nombresFicherosOrigen, nombreFicheroDestino};
				throw new ExcepcionTecnicaInformes("FRACC.GIN.TEC.005", 
						ESTA_CLASE, 
						"concatenarRtfs",
						args, 
						"");
			}
		} else {
			String[] atribs={"Gestor Rtfs"};
			Object[] args={nombresFicherosOrigen, nombreFicheroDestino};
			throw new ExcepcionTecnicaInformes("FRACC.GIN.TEC.004", 
					atribs,
					ESTA_CLASE, 
					"concatenarRtfs",
					args, 
					"");
		}
	} // Fin concatenarRtfs
}
