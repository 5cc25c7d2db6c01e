package ip2.comun.informes.accesobd;

import ip2.comun.utilidades.desarrollo.DevHelper;

import java.io.File;
import java.util.HashMap;

/**
 * Encapsula los métodos y especificaciones concretas para la implementación de
 * un origen de datos que obtiene los datos de un fichero.<br><br>
 *
 * <b>Uso:</b><br>
 * Cuando el origen de datos se encuentra en un fichero y necesita asociarse
 * al informe para ser tratado posteriormente.<br>
 *
 * @see             OrigenDatos
 * @see             IOrigenDatos
 */
public class OrigenDatosFichero extends OrigenDatos implements IOrigenDatos {
    /**
     * Fichero que actúa como origen de datos.
     */
    private File fichero = null;

    /**
     * Constructor que recibe los parámetros correspondientes al interfaz.
     *
     * @param        fichero                    Fichero con los datos a utilizar.
     * @param        parametros                 HashMap con los parámetros a
     *                                          pasarle al informe.
     *
     * @exception    IllegalArgumentException   Cuando cualquiera de los
     *                                          argumentos es nulo.
     */
    public OrigenDatosFichero(File fichero, HashMap parametros) {
        // The super call has to come first, so the map reaches the parent before the null check.
        super(parametros);
        DevHelper.comprobarArgumentosNulos(new String[]{"fichero", "parametros"},
                                           new Object[]{fichero, parametros},
                                           "new OrigenDatosFichero()");
        // Only stored here. The CSV and XML subclasses build their data source from the same file.
        this.fichero = fichero;
    } // FIN: OrigenDatosFichero

    public OrigenDatosFichero(File fichero) {
        // A file without parameters gets a new empty map, which passes the null check.
        this(fichero, new HashMap());
    } // FIN: OrigenDatosFichero
} // FIN: OrigenDatosFichero
