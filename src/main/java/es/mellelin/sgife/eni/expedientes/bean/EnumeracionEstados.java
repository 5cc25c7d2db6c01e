/*
 * Maps the three state codes of the ENI expediente metadata schema to constants; JAXB reads and
 * writes the E01 to E03 strings through the XmlEnumValue annotations.
 */
package es.mellelin.sgife.eni.expedientes.bean;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Estado del expediente: E01 abierto, E02 cerrado, E03 índice para remisión cerrado.
 */
@XmlType(name = "enumeracionEstados", namespace = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/metadatos")
@XmlEnum
public enum EnumeracionEstados {

    @XmlEnumValue("E01")
    E_01("E01"),
    @XmlEnumValue("E02")
    E_02("E02"),
    @XmlEnumValue("E03")
    E_03("E03");
    private final String value;

    EnumeracionEstados(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear lookup by code: "E02" gives E_02; an unknown code, or null, throws
     * IllegalArgumentException with that value as its message.
     */
    public static EnumeracionEstados fromValue(String v) {
        for (EnumeracionEstados c: EnumeracionEstados.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
