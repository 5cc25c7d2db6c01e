/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package ip2.gdoc.spring.modelo.interfaces.comun;

public interface GDOCDocumento {
}
