package ip2.comun.informes.accesobd;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

import net.sf.jasperreports.engine.data.JRCsvDataSource;

/**
 * Encapsula los métodos y especificaciones concretas para la implementación de
 * un origen de datos que obtiene los datos de un fichero CSV (Comma Separated
 * Values).<br><br>
 *
 * <b>Uso:</b><br>
 * Cuando se desea utilizar como origen de datos un fichero CSV.<br>
 *
 * @see             OrigenDatos
 * @see             IOrigenDatos
 */
public class OrigenDatosCSV extends OrigenDatosFichero implements IOrigenDatos {
    /**
     * Constructor que recibe los parámetros correspondientes al interfaz.
     *
     * @param        ficheroCSV                              Fichero CSV con los
     *                                                       datos del informe.
     * @param        parametros                              HashMap con los
     *                                                       parámetros que se
     *                                                       incluirán en el informe.
     *
     * @exception    IllegalArgumentException                Cuando cualquiera de
     *                                                       los argumentos es nulo.
     * @exception    ExcepcionTecnicaAccesoRecursos          Cuando se produce
     *                                                       una excepcion en la
     *                                                       construccion del
     *                                                       origen de datos.
     */
    public OrigenDatosCSV(File ficheroCSV, HashMap parametros) throws ExcepcionTecnicaAccesoRecursos {
        // The parent checks both arguments for null before any file access.
        super(ficheroCSV, parametros);

        try {
            // The constructor opens the file, so a missing file fails here rather than when the
            // report is filled.
            JRCsvDataSource jr = new JRCsvDataSource(ficheroCSV);
            // The first row is read as column names and is not returned as data. setNombreColumnas
            // turns this off.
            jr.setUseFirstRowAsHeader(true);
            this.jrDataSource = jr;
        } catch (FileNotFoundException e) {
            // The checked FileNotFoundException is rethrown as ExcepcionTecnicaAccesoRecursos,
            // with the cause and the arguments attached.
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.GIN.TEC.000", OrigenDatosCSV.class.getName(), "new OrigenDatosCSV()",
                new Object[]{ficheroCSV, parametros}, e, "JasperReports lanzó una excepción al utilizar el fichero CSV como origen de datos");
        } // FIN: try - catch
    } // FIN: OrigenDatosCSV

    /**
     * Same as the two-argument constructor, but the parent supplies an empty parameter map.
     */
    public OrigenDatosCSV(File ficheroCSV) throws ExcepcionTecnicaAccesoRecursos {
        super(ficheroCSV);

        try {
            JRCsvDataSource jr = new JRCsvDataSource(ficheroCSV);
            jr.setUseFirstRowAsHeader(true);
            this.jrDataSource = jr;
        } catch (FileNotFoundException e) {
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.GIN.TEC.000", OrigenDatosCSV.class.getName(), "new OrigenDatosCSV()",
                new Object[]{ficheroCSV}, e, "JasperReports lanzó una excepción al utilizar el fichero CSV como origen de datos");
        } // FIN: try - catch
    } // FIN: OrigenDatosCSV

    /**
     * Proporciona los identificadores para los nombres de las columnas. Como
     * por defecto utilizará la primera fila del CSV como cabecera si no se
     * proporcionan estos valores tiene el efecto de desactivar dicha opción.
     * Existe la opcion de activarla desde fuera del objeto usando el método
     * setUseFirstRowAsHeader(true) de la instancia JRCsvDataSource que lleva
     * asociada.
     *
     * @param        columnas    Array de String con los nombres de las columnas.
     */
    public void setNombreColumnas(String[] columnas) {
        ((JRCsvDataSource)this.jrDataSource).setColumnNames(columnas);
        ((JRCsvDataSource)this.jrDataSource).setUseFirstRowAsHeader(false);
    } // FIN: setNombreColumnas

    /**
     * Fija el carácter utilizado como caracter delimitador de las celdas.
     * Por defecto se utiliza una coma.
     *
     * @param        delimitadorCampos   Carácter a utilizar como delimitador
     *                                   de las celdas.
     */
    public void setDelimitadorCampos(char delimitadorCampos) {
        ((JRCsvDataSource)this.jrDataSource).setFieldDelimiter(delimitadorCampos);
    } // FIN: setDelimitadorCampos

    /**
     * Fija la cadena utilizada como separador de los registros.
     * Por defecto se utilizará \n si no se especifica otro carácter.
     *
     * @param        delimitadorRegistros  Carácter a utilizar como delimitador
     *                                     de las filas.
     */
    public void setDelimitadorRegistros(String delimitadorRegistros) {
        ((JRCsvDataSource)this.jrDataSource).setRecordDelimiter(delimitadorRegistros);
    } // FIN: setDelimitadorRegistros
} // FIN: OrigenDatosCSV
