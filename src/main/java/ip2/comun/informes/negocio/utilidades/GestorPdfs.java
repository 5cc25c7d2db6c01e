/*
 * Merges several PDF files into one output PDF with iText by importing every page of each source,
 * in order. The first page of the first source sets the starting page size. Before each page is
 * placed on the writer's direct content, the document is resized to fit it. Sources are opened one
 * at a time, and each previous reader is released from the writer and closed first. Null or empty
 * arguments, and I/O or document failures, are raised as ExcepcionTecnicaInformes with separate
 * message codes.
 */
package ip2.comun.informes.negocio.utilidades;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaInformes;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.IOUtils;

public class GestorPdfs {

	public static final String ESTA_CLASE = GestorPdfs.class.getName();	
	
	public static void concatenarPdfs(String[] nombresFicherosOrigen, String nombreFicheroDestino)	throws ExcepcionTecnicaInformes {
		
		// Compruebo que se me pasaron parámetros correctos.
		if (nombresFicherosOrigen != null && nombresFicherosOrigen.length != 0){
			if (nombreFicheroDestino != null && nombreFicheroDestino.compareTo("") != 0){
			
				PdfReader reader = null;
				FileOutputStream salida = null;
				try {
					//Totales de páginas y contenido del archivo.
					int numPags;
					PdfImportedPage page;
					PdfContentByte cb;
			
					//Cargamos el primer archivo
					int f = 0;
					reader = new PdfReader(nombresFicherosOrigen[f]);
					numPags = reader.getNumberOfPages();
	
					//Tamaño y posición
					Document document = new Document(reader.getPageSizeWithRotation(1));
					// Creamos el writer asociado al documento
					//Dirección de destino
					salida = new FileOutputStream(nombreFicheroDestino);
					PdfWriter writer = PdfWriter.getInstance(document, salida);
					// Abrimos el documento
					document.open();
					// Relacionamos el contenido al documento
					cb = writer.getDirectContent();
					
					while(f < nombresFicherosOrigen.length){
						// The counter is incremented at the top of the loop, so pages run from 1
						// to numPags, matching iText's 1-based page numbers; numPags 3 gives i =
						// 1, 2, 3.
						for (int i = 0; i < numPags;) {
							++i; 
							//Se setea el tamaño a Página
							document.setPageSize(reader.getPageSizeWithRotation(i));
							//se añade una nueva página
							document.newPage();
							page = writer.getImportedPage(reader, i);
							int rotation = reader.getPageRotation(i);
							// A page rotated 90 or 270 degrees is drawn with a quarter-turn
							// matrix, raised by the height of its rotated size. Any other page is
							// drawn as is.
							if (rotation == 90 || rotation == 270) {
								cb.addTemplate(page, 0, -1f, 1f, 0, 0, reader.getPageSizeWithRotation(i).getHeight());
							} else {
								cb.addTemplate(page, 1f, 0, 0, 1f, 0, 0);
							}
						}
						f++;
						// The next reader is opened only while sources remain. Releasing the
						// finished reader from the writer before closing it lets the writer finish
						// that source's pages.
						if(f < nombresFicherosOrigen.length){
							writer.freeReader(reader);
							reader.close();
							reader = null;
							reader = new PdfReader(nombresFicherosOrigen[f]);
							numPags = reader.getNumberOfPages();
						}
					}
					// Closing the document completes the output PDF. The finally block still
					// closes the last reader and the stream.
					document.close();
				} catch(FileNotFoundException fnfEx) {
					Object[] args={nombresFicherosOrigen, nombreFicheroDestino};
					throw new ExcepcionTecnicaInformes("FRACC.REC.TEC.015", 
							ESTA_CLASE, 
							"concatenarPdfs",
							args, 
							fnfEx, 
							"");
				} catch(IOException ioEx) {
					Object[] args={nombresFicherosOrigen, nombreFicheroDestino};
					throw new ExcepcionTecnicaInformes("FRACC.GIN.TEC.006", 
							ESTA_CLASE, 
							"concatenarPdfs",
							args, 
							ioEx, 
							"");
				} catch(DocumentException docEx) {
					Object[] args={nombresFicherosOrigen, nombreFicheroDestino};
					throw new ExcepcionTecnicaInformes("FRACC.GIN.TEC.007", 
							ESTA_CLASE, 
							"concatenarPdfs",
							args, 
							docEx, 
							"");
				} finally {
					if (reader != null) {
						reader.close();
					}
					// closeQuietly ignores a null stream, which is the case when the failure came
					// before the output file was opened.
					IOUtils.closeQuietly(salida);
				}
			} else {
				Object[] args={nombresFicherosOrigen, nombreFicheroDestino};
				throw new ExcepcionTecnicaInformes("FRACC.GIN.TEC.005", 
						ESTA_CLASE, 
						"concatenarPdfs",
						args,  
						"");
			}
		} else {
			String[] atribs={"Gestor PDFs"};
			Object[] args={nombresFicherosOrigen, nombreFicheroDestino};
			throw new ExcepcionTecnicaInformes("FRACC.GIN.TEC.004", 
					atribs,
					ESTA_CLASE, 
					"concatenarPdfs",
					args,  
					"");
		}
	} // Fin concatenarPdfs
}
