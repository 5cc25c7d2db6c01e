package ip2.comun.informes.accesobd;

import ip2.comun.utilidades.desarrollo.DevHelper;

import java.util.Collection;
import java.util.HashMap;

import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

/**
 * Encapsula los métodos y especificaciones concretas para la implementación de
 * un origen de datos que obtiene los datos de una colección de maps.<br><br>
 *
 * <b>Uso:</b><br>
 * Cuando se desea utilizar como origen de datos una colección de instancias de
 * <code>HashMap</code> en las que cada una de las instancias almacena un
 * registro con los nombres de campo como llaves y los valores de campo para
 * cada registro como valores del map.<br>
 *
 * @see             OrigenDatos
 * @see             IOrigenDatos
 */
public class OrigenDatosMapCollection extends OrigenDatos implements IOrigenDatos {
    /**
     * Constructor que recibe los parámetros correspondientes al interfaz.
     *
     * @param        datosColeccionMaps         Colección de maps con los datos
     *                                          del informe.
     * @param        parametros                 HashMap con los parámetros que
     *                                          se incluirán en el informe.
     *
     * @exception    IllegalArgumentException   Cuando cualquiera de los
     *                                          argumentos es nulo.
     */
    public OrigenDatosMapCollection(Collection datosColeccionMaps, HashMap parametros) {
        // The super call has to come first, so parametros reaches the parent before the null check
        // below.
        super(parametros);
        DevHelper.comprobarArgumentosNulos(new String[]{"datosColeccionMaps", "parametros"},
                                           new Object[]{datosColeccionMaps, parametros},
                                           "new OrigenDatosMapCollection()");
        // Each element is one record whose keys are the field names. The collection is passed as
        // given.
        this.jrDataSource = new JRMapCollectionDataSource(datosColeccionMaps);
    } // FIN: OrigenDatosMapCollection

    /**
     * Sources built this way get a new, empty parameter map.
     */
    public OrigenDatosMapCollection(Collection datosColeccionMaps) {
        this(datosColeccionMaps, new HashMap());
    } // FIN: OrigenDatosMapCollection

    /**
     * The cast holds only while jrDataSource is still the JRMapCollectionDataSource set in the
     * constructor.
     */
    public Collection getColeccionDatos() {
        return ((JRMapCollectionDataSource)this.jrDataSource).getData();
    } // FIN: getColeccionDatos
} // FIN: OrigenDatosMapCollection
