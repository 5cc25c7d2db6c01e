package es.cylenia.core.signpol.binding.xml.sp11;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para AllowedValuesType complex type.
 *
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="AllowedValuesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="NodeName" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *         &lt;element name="Values" type="{http://uri.afirma/sp/v1.1#}ValuesType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AllowedValuesType", namespace = "http://uri.afirma/sp/v1.1#", propOrder = {
    "nodeName",
    "values"
})
public class AllowedValuesType {

    // Both elements are required by the schema but held as plain fields. An unmarshalled instance
    // can still hold null here when an element is absent.
    @XmlElement(name = "NodeName", required = true)
    protected String nodeName;
    @XmlElement(name = "Values", required = true)
    protected ValuesType values;

    /**
     * Obtiene el valor de la propiedad nodeName.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNodeName() {
        // The anyURI value is kept as a plain String with no URI parsing or checking.
        return nodeName;
    }

    /**
     * Define el valor de la propiedad nodeName.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNodeName(String value) {
        this.nodeName = value;
    }

    /**
     * Obtiene el valor de la propiedad values.
     *
     * @return possible object is {@link ValuesType }
     *
     */
    public ValuesType getValues() {
        return values;
    }

    /**
     * Define el valor de la propiedad values.
     *
     * @param value allowed object is {@link ValuesType }
     *
     */
    public void setValues(ValuesType value) {
        // Stores the given reference; the ValuesType is shared with the caller, not copied.
        this.values = value;
    }

}
