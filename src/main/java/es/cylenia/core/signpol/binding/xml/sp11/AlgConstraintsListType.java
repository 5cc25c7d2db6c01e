package es.cylenia.core.signpol.binding.xml.sp11;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para AlgConstraintsListType complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="AlgConstraintsListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AlgAndLength" type="{http://uri.afirma/sp/v1.1#}AlgAndLengthType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="AlgAndLengthType" type="{http://uri.afirma/sp/v1.1#}AlgAndLengthType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlgConstraintsListType", namespace = "http://uri.afirma/sp/v1.1#", propOrder = {
    "algAndLength",
    "algAndLengthType"
})
public class AlgConstraintsListType {

    // Two lists of the same type, one per element name, so entries are told apart by the element
    // they came from. Both are optional and may be empty.
    @XmlElement(name = "AlgAndLength")
    protected List<AlgAndLengthType> algAndLength;
    // propOrder writes every AlgAndLength element before any AlgAndLengthType element. Their
    // interleaving in the input is not preserved on marshal.
    @XmlElement(name = "AlgAndLengthType")
    protected List<AlgAndLengthType> algAndLengthType;


    /**
     * Gets the value of the algAndLength property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the algAndLength property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAlgAndLength().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AlgAndLengthType }
     * 
     * 
     * @return
     *     The value of the algAndLength property.
     */
    public List<AlgAndLengthType> getAlgAndLength() {
        // Created on first access; the live list is returned, so changes made through it are kept
        // in this object.
        if (algAndLength == null) {
            algAndLength = new ArrayList<AlgAndLengthType>();
        }
        return this.algAndLength;
    }

    /**
     * Gets the value of the algAndLengthType property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the algAndLengthType property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAlgAndLengthType().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AlgAndLengthType }
     * 
     * 
     * @return
     *     The value of the algAndLengthType property.
     */
    public List<AlgAndLengthType> getAlgAndLengthType() {
        // Created on first access; the live list is returned, so changes made through it are kept
        // in this object.
        if (algAndLengthType == null) {
            algAndLengthType = new ArrayList<AlgAndLengthType>();
        }
        return this.algAndLengthType;
    }

}
