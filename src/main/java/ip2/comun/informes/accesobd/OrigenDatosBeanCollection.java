package ip2.comun.informes.accesobd;

import ip2.comun.utilidades.desarrollo.DevHelper;

import java.util.Collection;
import java.util.HashMap;

import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * Encapsula los métodos y especificaciones concretas para la implementación de
 * un origen de datos que obtiene los datos de una colección de JavaBeans.<br><br>
 *
 * <b>Uso:</b><br>
 * Cuando se desean utilizar POJOs (Plain Old Java Objects) como origen de
 * datos.<br>
 *
 * <b>Notas:</b> Los JavaBeans, en este contexto, son cualquier clase que
 * implemente un constructor por defecto (sin parámetros) y ofrezca métodos de
 * acceso y escritura (getters y setters o isX) descritos de acuerdo al modelo
 * de componentes JavaBeans.
 *
 * @see             OrigenDatos
 * @see             IOrigenDatos
 */
public class OrigenDatosBeanCollection extends OrigenDatos implements IOrigenDatos {
    /**
     * Constructor que recibe los parámetros correspondientes al interfaz.
     *
     * @param        coleccionBeansDatos        Colección de beans con los
     *                                          datos del informe.
     * @param        parametros                 HashMap con los parámetros que
     *                                          se incluirán en el informe.
     *
     * @exception    IllegalArgumentException   Cuando cualquiera de los
     *                                          argumentos es nulo.
     */
    public OrigenDatosBeanCollection(Collection coleccionBeansDatos, HashMap parametros) {
        // The super call has to come first, so parametros reaches the parent before the null check
        // below.
        super(parametros);

        DevHelper.comprobarArgumentosNulos(new String[]{"coleccionBeansDatos", "parametros"},
                                           new Object[]{coleccionBeansDatos, parametros},
                                           "new OrigenDatosBeanCollection()");
        // The collection is handed to JasperReports as given, and each element supplies one
        // record.
        this.jrDataSource = new JRBeanCollectionDataSource(coleccionBeansDatos);
    } // FIN: OrigenDatosBeanCollection

    /**
     * Sources built this way get a new, empty parameter map.
     */
    public OrigenDatosBeanCollection(Collection coleccionBeansDatos) {
        this(coleccionBeansDatos, new HashMap());
    } // FIN: OrigenDatosBeanCollection

    /**
     * The cast holds only while jrDataSource is still the JRBeanCollectionDataSource set in the
     * constructor.
     */
    public Collection getColeccionDatos() {
        return ((JRBeanCollectionDataSource)this.jrDataSource).getData();
    } // FIN: getColeccionDatos
} // FIN: OrigenDatosBeanCollection
