/*
 * Defines serializable objects that carry an application data map whose keys and values are
 * themselves Serializable.
 */
package ip2.gdoc.spring.modelo.interfaces.comun;

import java.io.Serializable;
import java.util.Map;

public interface GDOCOBject extends Serializable {
    public  Map<Serializable, Serializable>  getDatosApp();
    public void setDatosApp(Map<Serializable, Serializable> map);
}
