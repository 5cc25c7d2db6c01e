package ip2.comun.informes.accesobd;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;

import java.io.File;
import java.util.HashMap;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.data.JRXmlDataSource;

/**
 * Encapsula los métodos y especificaciones concretas para la implementación de
 * un origen de datos que obtiene los datos de un fichero XML.<br><br>
 *
 * <b>Uso:</b><br>
 * Cuando se desea utilizar como origen de datos un fichero XML.<br>
 *
 * @see             OrigenDatos
 * @see             IOrigenDatos
 */
public class OrigenDatosXML extends OrigenDatosFichero implements IOrigenDatos {
    /**
     * Constructor que recibe los parámetros correspondientes al interfaz.
     *
     * @param        ficheroXML                     Fichero XML con los datos
     *                                              del informe.
     * @param        parametros                     HashMap con los parámetros
     *                                              que se incluirán en el
     *                                              informe.
     *
     * @exception    IllegalArgumentException       Cuando cualquiera de los
     *                                              argumentos es nulo.
     * @exception    ExcepcionTecnicaAccesoRecursos Cuando no se puede acceder
     *                                              correctamente al fichero
     *                                              proporcionado o no es un
     *                                              fichero de datos válido.
     */
    public OrigenDatosXML(File ficheroXML, HashMap parametros) throws ExcepcionTecnicaAccesoRecursos {
        // The parent checks both arguments for null before the file is read.
        super(ficheroXML, parametros);

        try {
            // The file is read and parsed here, so an unreadable or malformed file fails at
            // construction.
            jrDataSource = new JRXmlDataSource(ficheroXML);
        } catch (JRException e) {
            // JRException is rethrown as ExcepcionTecnicaAccesoRecursos, keeping the cause and the
            // arguments.
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.GIN.TEC.000", OrigenDatosXML.class.getName(), "new OrigenDatosXML()",
                new Object[]{ficheroXML, parametros}, e, "JasperReports lanzó una excepción al utilizar el fichero XML como origen de datos");
        } // FIN: try - catch
    } // FIN: OrigenDatosXML

    /**
     * Same as the two-argument constructor, but the parent supplies an empty parameter map.
     */
    public OrigenDatosXML(File ficheroXML) throws ExcepcionTecnicaAccesoRecursos {
        super(ficheroXML);

        try {
            jrDataSource = new JRXmlDataSource(ficheroXML);
        } catch (JRException e) {
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.GIN.TEC.000", OrigenDatosXML.class.getName(), "new OrigenDatosXML()",
                new Object[]{ficheroXML}, e, "JasperReports lanzó una excepción al utilizar el fichero XML como origen de datos");
        } // FIN: try - catch
    } // FIN: OrigenDatosXML
} // FIN: OrigenDatosXML
