package es.cylenia.core.signpol.binding.xml.sp11;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for XmlSignatureModesType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="XmlSignatureModesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="mode" type="{http://uri.afirma/sp/v1.1#}XmlSignatureModeType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlSignatureModesType", namespace = "http://uri.afirma/sp/v1.1#", propOrder = {"mode"})
public class XmlSignatureModesType {

	// The list is null until unmarshalling fills it or getMode() is first called, and with no
	// setter, modes are added through the live list.
	@XmlElement(required = true)
	protected List<XmlSignatureModeType> mode;

	/**
	 * Gets the value of the mode property.
	 *
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the mode property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 *    getMode().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link XmlSignatureModeType }
	 *
	 *
	 */
	public List<XmlSignatureModeType> getMode() {
		// Lazy creation keeps the result non-null, duplicate modes are kept as added, and an empty
		// list marshals no mode element although the schema requires one.
		if (mode == null) {
			mode = new ArrayList<XmlSignatureModeType>();
		}
		return this.mode;
	}

}
