/*
 * Holds the rows that Simple XML reads from a "codigaeiris" root element, and looks rows up by
 * their codigae or nomtag value. Lookups scan the list in order, so the first matching row wins.
 * When no list has been read, both lookups return null.
 */
package ip2.gdoc.core.configuracion.jaxb.visor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "codigaeiris")
public class CodIgaeIRIS implements Serializable {

    /**
     * With inline set, each row element sits directly under the root, with no wrapper element
     * around the list.
     */
    @ElementList(inline = true)
    private List<FilaIgaeIRIS> filas;

    public void setFilas(List<FilaIgaeIRIS> filas) {
        this.filas = filas;
    }

    public List<FilaIgaeIRIS> getFilas() {
        return filas;
    }

    /**
     * Linear scan that returns the first row whose codigae equals codigo, or null when nothing
     * matches or the list was never set. codigo must be non-null, because equals is called on it.
     */
    public FilaIgaeIRIS getFila(String codigo) throws Exception {
        FilaIgaeIRIS fila = null;
        if (filas != null) {
            for (FilaIgaeIRIS f : filas) {
                if (codigo.equals(f.getCodigae())) {
                    fila = f;
                    break;
                }
            }
        }
        return fila;
    }

    /**
     * Builds a new list only when a row matches, and stops at the first match, so the result is
     * either null or a one-element list.
     */
    public List<FilaIgaeIRIS> getFilasMultiples(String tag) throws Exception {
        List<FilaIgaeIRIS> fila = null;
        if (filas != null) {
            for (FilaIgaeIRIS f : filas) {
                if (tag.equals(f.getNomtag())) {
                    fila = new ArrayList<FilaIgaeIRIS>();
                    fila.add(f);
                    break;
                }
            }
        }
        return fila;
    }
}
