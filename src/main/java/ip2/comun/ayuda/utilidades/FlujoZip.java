package ip2.comun.ayuda.utilidades;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.io.File;
import java.util.ArrayList;

/**
 * Clase para tratar los documentos comprimidos.
 * 
 */
public class FlujoZip {

    private static final String ESTA_CLASE = FlujoZip.class.getName();


    /**
     * Comprime los ficheros indicados en el array en un destino comprimido.
     * 
     * @param ficheros
     *            {@link ArrayList} De objetos {@link File} Que serán almacenados.
     * @param nombres
     *            {@link ArrayList} De objetos {@link String} Nombres internos al archivo.
     * @param destino
     *            Path destino del archivo a crear.
     * @param borrarOrigen
     *            Si se desea eliminar al origen.
     * @throws ExcepcionTecnica Si ocurre algún error al comprimir.
     */
    public void comprimir(ArrayList ficheros, ArrayList nombres, String destino, boolean borrarOrigen) throws ExcepcionTecnica {
        
        // The destination gets ".zip" appended unless it already ends in it, so the created file
        // may differ from destino.
        GeneradorZIP genZip = new GeneradorZIP(destino);
        // With borrarOrigen set, each source file is deleted after it is added, even when adding
        // it fails.
        genZip.setBorraFichero(borrarOrigen);
        genZip.nuevoDocumento();
        // ficheros and nombres are parallel lists: nombres must have at least as many elements as
        // ficheros or get(i) throws IndexOutOfBoundsException; extra names are ignored. An empty
        // ficheros list gives a zip with no entries.
        try {
            for (int i = 0; i < ficheros.size(); i++) {
                genZip.agregarFichero((File)ficheros.get(i), (String)nombres.get(i));
            }
        } finally {
            genZip.cerrarDocumento();
        }
        
    
    }

    /**
     * Descomprime un documento.
     * 
     * @param fichero
     *            Fichero a descomprimir.
     * @param destino
     *            Path de descomprisión.
     * @param borrarOrigen
     *            Boolean: Si se desea borrar al origen.
     * @throws ExcepcionTecnica Si algún error al descomprimir.
     */

    public void descomprimir(File fichero, String destino, boolean borrarOrigen) throws ExcepcionTecnica {
        
        LectorZIP lectorZip = new LectorZIP();
        lectorZip.descomprimir(fichero, destino);
        // Only reached when extraction finished without an exception, so the source zip is kept if
        // extraction fails.
        if (borrarOrigen) fichero.delete();
        
    }

    /**
     * Indicado un documento en comprimido lista los nombre de las entradas
     * 
     * @param fichero
     *            Fichero objetivo.
     * @return {@link ArrayList} {@link String} Nombre de las entradas del archivo a descomprimir.
     * @throws ExcepcionTecnica
     */

    public ArrayList obtenerNombreEntradas(File fichero) throws ExcepcionTecnica {
        
        LectorZIP lectorZip = new LectorZIP();
        return lectorZip.obtenerNombreEntradas(fichero);
    }

   
 

}
