package ip2.comun.informes.accesobd;

import net.sf.jasperreports.engine.JREmptyDataSource;

/**
 * Encapsula los métodos y especificaciones concretas para la implementación de
 * un origen de datos que aceptará cualquier petición pero devolverá datos
 * vacíos.<br><br>
 *
 * <b>Uso:</b><br>
 * Cuando se solicite un origen de datos pero el informe a utilizar no necesite
 * ninguno realmente.<br>
 *
 * @see             OrigenDatos
 * @see             IOrigenDatos
 */
public class OrigenDatosVacio extends OrigenDatos {
    /**
     * Uses the implicit no-argument parent constructor. JREmptyDataSource() yields a single record
     * whose fields are all null.
     */
    public OrigenDatosVacio() {
        this.jrDataSource = new JREmptyDataSource();
    } // FIN: OrigenDatosVacio
} // FIN: OrigenDatosVacio
