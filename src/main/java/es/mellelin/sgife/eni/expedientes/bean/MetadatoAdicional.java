/*
 * Binds one additional metadata element, whose text is the value and whose nombre attribute is the
 * name.
 */
package es.mellelin.sgife.eni.expedientes.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Metadato adicional (Inside): nombre y valor.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MetadatoAdicional", namespace = "https://ssweb.seap.minhap.es/Inside/XSD/v1.0/metadatosAdicionales", propOrder = {
    "valor"
})
public class MetadatoAdicional {

    // The element's text content; with XmlValue the class can have no child elements, only
    // attributes.
    @XmlValue
    protected String valor;
    // required only shapes the schema that JAXB generates; unmarshalling without a schema still
    // accepts the attribute missing.
    @XmlAttribute(name = "nombre", required = true)
    protected String nombre;

    public String getValor() {
        return valor;
    }

    public void setValor(String value) {
        this.valor = value;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String value) {
        this.nombre = value;
    }
}
