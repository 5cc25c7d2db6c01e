/*
 * JAXB mapping of TipoMetadatosAdicionales in the Inside metadatosAdicionales namespace. It holds
 * one repeatable MetadatoAdicional element as a list, with no setter.
 */
package es.mellelin.sgife.eni.expedientes.bean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Lista de metadatos adicionales del expediente (Inside).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TipoMetadatosAdicionales", namespace = "https://ssweb.seap.minhap.es/Inside/XSD/v1.0/metadatosAdicionales", propOrder = {
    "metadatoAdicional"
})
public class TipoMetadatosAdicionales {

    // Each list entry becomes one MetadatoAdicional element, in list order.
    @XmlElement(name = "MetadatoAdicional")
    protected List<MetadatoAdicional> metadatoAdicional;

    public List<MetadatoAdicional> getMetadatoAdicional() {
        // Created lazily and returned as the stored list, so callers add entries directly; an
        // empty list writes no MetadatoAdicional elements.
        if (metadatoAdicional == null) {
            metadatoAdicional = new ArrayList<MetadatoAdicional>();
        }
        return this.metadatoAdicional;
    }
}
