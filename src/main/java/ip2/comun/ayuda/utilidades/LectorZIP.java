package ip2.comun.ayuda.utilidades;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.utilidades.entradasalida.Flujos;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * {@link LectorZIP} envoltorio para la descompresión de ficheros, utilizando las funcionalidades de
 * {@link ZipFile}.
 * 
 */
public class LectorZIP {

    private static final String ESTA_CLASE = LectorZIP.class.getName();

    /**
     * Descomprime un archvio ZIP en una ruta.
     * 
     * @param ficheroZip
     *            File
     * @param destino
     *            Path destino de la descompresión
     * @throws ExcepcionTecnica
     */
    public void descomprimir(File ficheroZip, String destino) throws ExcepcionTecnica {

        new Flujos();

        try {

            // Each entry is written under destino, keeping its relative path.
            ZipFile zipFile = new ZipFile(ficheroZip);
            try {
            Enumeration entries = zipFile.entries();

            ZipEntry entry;
            while (entries.hasMoreElements()) {

                entry = (ZipEntry) entries.nextElement();
                // Directory entries are skipped; parent folders are created from file paths
                // instead.
                if (entry.isDirectory()) {
                    //Asumir directorios no disponibles en los documentos comprimidos
                    continue;
                }

                // Determinar el nombre del fichero destino.
                String destFN = destino + File.separator + entry.getName();
                File ficherodestino = new File(destFN);

                // Evitar que una entrada se escriba fuera del directorio destino
                String rutaDestino = new File(destino).getCanonicalPath() + File.separator;
                // Both paths are canonicalised so "..", symbolic links and relative forms are
                // resolved before comparison. The trailing separator stops a sibling such as
                // "/dest2" from matching "/dest". An entry outside the destination aborts
                // extraction with IOException, and files already extracted stay on disk.
                if (!ficherodestino.getCanonicalPath().startsWith(rutaDestino)) {
                    throw new IOException("Entrada fuera del destino: " + entry.getName());
                }

                // Comprobar si existe el subDirectorio si no crearlo
                if (ficherodestino.getParentFile() != null) {
                    // mkdirs creates the whole missing chain, so nested entries such as
                    // "a/b/c.html" need no directory entries in the zip.
                    ficherodestino.getParentFile().mkdirs();
                }

                // Crear el fichero destino
                Flujos.almacenarFicheroEnDisco(ficherodestino, zipFile.getInputStream(entry));
            }
            } finally {
                zipFile.close();
            }

        } catch (IOException ioe) {
            // All I/O errors, including a rejected entry, reach the caller as ExcepcionTecnica
            // with code FRACC.REC.TEC.002.
            throw new ExcepcionTecnica("FRACC.REC.TEC.002", ESTA_CLASE, "descomprimir", ioe, "");
        }
    }

    /**
     * Obtiene una lista donde se indican las entradas del fichero zip.
     * 
     * @param ficheroZip
     *            File objetivo.
     * @return {@link ArrayList} De {@link String}. (Nombres de las entradas).
     * @throws ExcepcionTecnica
     */
    public ArrayList obtenerNombreEntradas(File ficheroZip) throws ExcepcionTecnica {

        ArrayList resultado = new ArrayList();

        try {

            ZipFile zipFile = new ZipFile(ficheroZip);

            Enumeration entries = zipFile.entries();

            ZipEntry entry;
            while (entries.hasMoreElements()) {
                entry = (ZipEntry) entries.nextElement();
                if (entry.isDirectory()) {
                    //Asumir directorios no disponibles en los documentos comprimidos
                    continue;
                }

                // Adding at index size() appends, so names keep the zip's entry order. Directory
                // entries are left out.
                resultado.add(resultado.size(), entry.getName());
            }
            zipFile.close();

        } catch (IOException ioe) {
            throw new ExcepcionTecnica("FRACC.REC.TEC.002", ESTA_CLASE, "obtenerNombreEntradas", ioe, "");
        }

        return resultado;
    }

}
