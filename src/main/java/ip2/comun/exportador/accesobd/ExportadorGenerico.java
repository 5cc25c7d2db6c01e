package ip2.comun.exportador.accesobd;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

/**
 * Clase MADRE de los exportadores.
 */
public abstract class ExportadorGenerico {

    private String path;
    private String version;
    private String formato;

    /**
     * Stream for subclasses that write to a file. ExportadorCSV opens it in nuevoDocumento, and it
     * stays null until then.
     */
    protected OutputStream out;

    /**
     * Constructor de ExportadorGenerico.
     */
    public ExportadorGenerico() {
        super();
    }

    /**
     * Constructor de ExportadorGenerico donde se define el Path.
     * @param path Path de destino
     * @param version Versión del formato
     */
    public ExportadorGenerico(final String path, final String version) {
        // Only stores the values. No file is opened until nuevoDocumento.
        super();
        setPath(path);
        setVersion(version);
    }

    /**
     * Obtiene el Path.
     * @return Path.
     */
    public String getPath() {
        return path;
    }

    /**
     * Establece el Path.
     * @param newPath Nuevo Path.
     */
    public void setPath(final String newPath) {
        path = newPath;
    }

    /**
     * Obtiene versión del formato.
     * @return String
     */
    public String getVersion() {
        return version;
    }

    /**
     * Establece versión del formato.
     * @param newVersion String
     */
    public void setVersion(final String newVersion) {
        version = newVersion;
    }

    public String getFormato() {
        return this.formato;
    }

    public void setFormato(final String formato) {
        this.formato = formato;
    }

    /**
     * Crea nuevo documento.
     * @throws ExcepcionTecnica
     */

    public abstract void nuevoDocumento() throws ExcepcionTecnica;

    /**
     * Agrega consulta a documento.
     * @param consulta Consulta SQL que define los datos de la tabla
     * @throws ExcepcionTecnica
     */

    public abstract void agregarConsulta(ConsultaSQL consulta) throws ExcepcionTecnica, ExcepcionFuncional;


    /**
     * Agrega las consultas indicadas por parámetro al documento que se crea. 
     * En esta clase no puede ser invocado y lanza siempre IllegalStateException.
     * @param datosExportacion Map que contiene las consultas a exportar, con un literal como key y
     * una o más consultas como valor.
     * @throws ExcepcionTecnica Excepcion tecnica
     * @throws ExcepcionFuncional Excepcion funcional
     */
    void agregarConsultas(final HashMap<String, Collection<? extends Object>> datosExportacion) throws ExcepcionTecnica, ExcepcionFuncional{
        // Subclasses that export several collections in one document must override this, since the
        // base version always throws.
        throw new IllegalStateException("Este método no puede ser invocado");
    }

    /**
     * Cierra documento.
     * @throws ExcepcionTecnica
     */

    public abstract void cerrarDocumento() throws ExcepcionTecnica;
  
    /**
     * Devuelve la fecha indicada formateada para utilizarla dentro de la exportación
     * @param fecha Fecha a formatear
     * @return String Fecha formateada para utilizarla dentro de la exportación
     */
    protected static String formatearFecha(final Date fecha) { 
        // A new SimpleDateFormat is created on each call because instances are not thread-safe and
        // this method is static.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return format.format(fecha);
    }

}
