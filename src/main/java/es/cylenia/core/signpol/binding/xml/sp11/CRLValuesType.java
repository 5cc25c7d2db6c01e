package es.cylenia.core.signpol.binding.xml.sp11;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para CRLValuesType complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="CRLValuesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="EncapsulatedCRLValue" type="{http://uri.afirma/sp/v1.1#}EncapsulatedPKIDataType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CRLValuesType", propOrder = { "encapsulatedCRLValue" })
public class CRLValuesType {

	// The schema needs at least one EncapsulatedCRLValue, but an unmarshalled list may still be
	// empty when no schema is set. @XmlType names no namespace, so the package default applies.
	@XmlElement(name = "EncapsulatedCRLValue", required = true)
	protected List<EncapsulatedPKIDataType> encapsulatedCRLValue;

	/**
	 * Gets the value of the encapsulatedCRLValue property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the encapsulatedCRLValue property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getEncapsulatedCRLValue().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link EncapsulatedPKIDataType }
	 * 
	 * 
	 * @return
	 */
	public List<EncapsulatedPKIDataType> getEncapsulatedCRLValue() {
		// Created on first access so callers never get null. The live list is returned, so
		// additions are kept in this object.
		if (encapsulatedCRLValue == null) {
			encapsulatedCRLValue = new ArrayList<EncapsulatedPKIDataType>();
		}
		return this.encapsulatedCRLValue;
	}

}
