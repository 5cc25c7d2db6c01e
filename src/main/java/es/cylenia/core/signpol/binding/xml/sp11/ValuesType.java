package es.cylenia.core.signpol.binding.xml.sp11;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ValuesType complex type.

 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ValuesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="value" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>

 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValuesType", namespace = "http://uri.afirma/sp/v1.1#", propOrder = {"value"})
public class ValuesType {

	// The list stays null until JAXB fills it or getValue() is first called, and since there is no
	// setter, callers change the content through the returned list.
	@XmlElement(required = true)
	protected List<java.lang.String> value;

	/**
	 * Gets the value of the value property.

	 * <p>This accessor method returns a reference to the live list,

	 * not a snapshot. Therefore any modification you make to the

	 * returned list will be present inside the JAXB object.

	 * This is why there is not a <CODE>set</CODE> method for the value property.

	 * <p>

	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getValue().add(newItem);
	 * </pre>

	 * <p>

	 * Objects of the following type(s) are allowed in the list

	 * {@link String }

	 */
	public List<java.lang.String> getValue() {
		// Creating the list lazily means this never returns null, but an empty list marshals no
		// value element although the schema expects at least one.
		if (value == null) {
			value = new ArrayList<java.lang.String>();
		}
		return this.value;
	}

}
