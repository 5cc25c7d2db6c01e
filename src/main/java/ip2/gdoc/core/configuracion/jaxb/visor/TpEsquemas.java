package ip2.gdoc.core.configuracion.jaxb.visor;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Tabla de tipos de esquema: cada fila asocia un tipo de documento XML (por espacio de nombres,
 * esquema o clave) con la plantilla XSLT y los recursos que lo presentan.
 */
@Root(name = "tpesquemas")
public class TpEsquemas implements Serializable {

    @ElementList(inline = true, required = false)
    private List<Fila> filas;

    public List<Fila> getFilas() {
        return filas;
    }

}
