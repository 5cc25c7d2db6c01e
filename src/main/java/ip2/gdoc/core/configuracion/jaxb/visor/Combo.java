/*
 * Maps one combo element read through Simple XML. All three child elements are optional, so any
 * getter returns null when its element is absent from the configuration.
 */
package ip2.gdoc.core.configuracion.jaxb.visor;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Entrada de una tabla de combos: codigo, descripcion e indicador de baja.
 */
@Root(name = "combo")
public class Combo implements Serializable {

    @Element(required = false)
    private String codigo;

    @Element(required = false)
    private String desc;

    @Element(required = false)
    private String indBaja;

    public String getCodigo() {
        return codigo;
    }

    public String getDesc() {
        return desc;
    }

    public String getIndBaja() {
        return indBaja;
    }

}
