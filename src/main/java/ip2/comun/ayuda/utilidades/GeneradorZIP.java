package ip2.comun.ayuda.utilidades;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Proporciona la funcionalidad básica para la creación de ficheros comprimidos. Debe utilizarse de
 * la siguiente forma: - Indicar el fichero zip a generar - nuevoDocumento() - agregar entradas. -
 * cerrarDocumento();
 * 
 */
public class GeneradorZIP {

    private static final String ESTA_CLASE = GeneradorZIP.class.getName();

    /**
     * Usage order: set ficheroZip, call nuevoDocumento, add entries, then cerrarDocumento.
     */
    private Traza traza = new Traza(GeneradorZIP.class);

    /**
     * Copy buffer size in bytes (10 KB per read).
     */
    private static final int TAM_BLOQUE = 10240;

    private String ficheroZip;

    protected OutputStream out;

    private ZipOutputStream zip;

    private boolean borraFichero = false; // Por defecto no se borran los fichero origen.

    /**
     * Método constructor.
     * 
     * @param ficheroZip Path del zip a generar
     *  
     */
    public GeneradorZIP (String ficheroZip) {

        this.ficheroZip = ficheroZip;

    }

    /**
     * Constructor sin fichero zip asignado.
     *  
     */
    public GeneradorZIP () {

    }

    /**
     * Crea en disco el archivo comprimido.
     * 
     * @throws ExcepcionTecnica
     */
    public void nuevoDocumento() throws ExcepcionTecnica {

        try {
            // Requires ficheroZip to be set first; with the no-argument constructor
            // getFicheroZip() returns null here. The check ignores case: "ayuda" becomes
            // "ayuda.zip", "AYUDA.ZIP" stays as it is.
            if (!getFicheroZip().toLowerCase().endsWith(".zip")) {
                setFicheroZip(getFicheroZip() + ".zip");
            }
            out = new FileOutputStream(getFicheroZip());

            zip = new ZipOutputStream(out);
            zip.setMethod(ZipOutputStream.DEFLATED);

        } catch (FileNotFoundException fnfe) {
            String[] atrs = { getFicheroZip()};
            throw new ExcepcionTecnica("FRACC.REC.TEC.002", atrs, ESTA_CLASE, "nuevoDocumento", fnfe, "");
        }

    }

    /**
     * Crea un nuevo documento comprimido, destino el OutputStream indicado
     * 
     * @param out
     *            Flujo de salida
     * @throws ExcepcionTecnica
     */
    public void nuevoDocumento(OutputStream out) throws ExcepcionTecnica {

        // Here the caller owns the stream and the out field is not set; closing the zip also
        // closes the given stream.
        zip = new ZipOutputStream(out);
        zip.setMethod(ZipOutputStream.DEFLATED);

    }

    /**
     * Finaliza el comprimido
     * 
     * @throws ExcepcionTecnica Si no se puede escribir el final del comprimido.
     */
    public void cerrarDocumento() throws ExcepcionTecnica {

        try {
            // The zip is closed first so its central directory is written through to out before
            // out itself is closed. A failure while closing (e.g. a full disk) is raised, since
            // the zip is then incomplete. With nuevoDocumento(OutputStream) out is not set, and
            // closing the zip has already closed the caller's stream.
            zip.close();
            if (out != null) out.close();
        } catch (Exception e) {
            String[] atrs = { getFicheroZip()};
            throw new ExcepcionTecnica("FRACC.REC.TEC.002", atrs, ESTA_CLASE, "cerrarDocumento", e, "");
        }
    }

    // Agrega la entrada al zip, leyendo de un flujo
    private void nuevaEntradaZIP(InputStream input, String nombreEntrada) throws IOException {

        BufferedInputStream in = new BufferedInputStream(input);
        
        // Agrega una nueva entrada ZIP y copia la información del InputStream.
        zip.putNextEntry(new ZipEntry(nombreEntrada));

        // Data is copied in blocks of TAM_BLOQUE bytes; only the bytes actually read are written,
        // so the last partial block is not padded.
        byte[] data = new byte[TAM_BLOQUE];
        int leidos = 0;
        while ((leidos = in.read(data, 0, TAM_BLOQUE)) != -1) {
            zip.write(data, 0, leidos);
        }
        zip.flush();
        // The entry must be closed before the next putNextEntry or before the zip is closed.
        zip.closeEntry();
        in.close();
    }

    /**
     * Agrega una entrada ZIP basada en el contenido de un archivo.
     * 
     * @param fichero
     *            Path del fichero.
     * @param nombre
     *            Nombre que identificará a este fichero dentro del zip.
     * @throws ExcepcionTecnica
     */
    public void agregarFichero(String fichero, String nombre) throws ExcepcionTecnica {

        // The String overload reports the path in the error parameters, while the File overload
        // reports the entry name.
        try {
            nuevaEntradaZIP(new FileInputStream(fichero), nombre);
        } catch (FileNotFoundException fnfe) {
            String[] atrs = { fichero};
            throw new ExcepcionTecnica("FRACC.REC.TEC.002", atrs, ESTA_CLASE, "agregarFichero", fnfe, "");
        } catch (IOException ioe) {
            throw new ExcepcionTecnica("FRACC.REC.TEC.002", ESTA_CLASE, "agregarFichero", ioe, "");
        } finally {
            // Elimina fichero origen si se indica así mediante isBorraFichero.
            if (isBorraFichero()) {
                // Runs in finally, so the source is deleted even when it could not be read or
                // added.
                File file = new File(fichero);
                file.delete();
            }
        }
    }

    /**
     * Agrega una entrada ZIP basada en el contenido de un archivo.
     * 
     * @param fichero
     *            Fichero el fichero.
     * @param nombre
     *            Nombre que identificará a este fichero dentro del zip.
     * @throws ExcepcionTecnica
     */
    public void agregarFichero(File fichero, String nombre) throws ExcepcionTecnica {

        try {
            nuevaEntradaZIP(new FileInputStream(fichero), nombre);
        } catch (FileNotFoundException fnfe) {
            String[] atrs = { nombre};
            throw new ExcepcionTecnica("FRACC.REC.TEC.002", atrs, ESTA_CLASE, "agregarFichero", fnfe, "");
        } catch (IOException ioe) {
            throw new ExcepcionTecnica("FRACC.REC.TEC.002", ESTA_CLASE, "agregarFichero", ioe, "");
        } finally {

            // Elimina fichero origen si se indica así mediante isBorraFichero.
            if (isBorraFichero()) {
                fichero.delete();

            }
        }
    }

    /**
     * @param ficheroZip
     *            The ficheroZip to set.
     */
    public void setFicheroZip(String ficheroZip) {

        this.ficheroZip = ficheroZip;
    }

    /**
     * @return Returns the ficheroZip.
     */
    public String getFicheroZip() {

        return ficheroZip;
    }

    /**
     * @param borraFichero Si se desea borrar el fichero origen tras añadirlo al comprimido
     */
    public void setBorraFichero(boolean borraFichero) {

        this.borraFichero = borraFichero;
    }

    /**
     * @return Returns the borraFichero.
     */
    public boolean isBorraFichero() {

        return borraFichero;
    }
    
}
