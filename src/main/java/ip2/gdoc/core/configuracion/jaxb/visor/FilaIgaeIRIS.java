package ip2.gdoc.core.configuracion.jaxb.visor;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Fila de la tabla de codigos IGAE/IRIS: codigo IGAE del registro Telcon, nombre del campo y
 * nombre del nodo que lo agrupa en el XML generado.
 */
@Root(name = "fila")
public class FilaIgaeIRIS implements Serializable {

    @Element(required = false)
    private String codigae;

    @Element(required = false)
    private String nomcamp;

    @Element(required = false)
    private String nomtag;

    public String getCodigae() {
        return codigae;
    }

    public String getNomcamp() {
        return nomcamp;
    }

    public String getNomtag() {
        return nomtag;
    }

}
