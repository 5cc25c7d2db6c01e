package es.cylenia.core.signpol.binding.xml.sp11;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para AcceptablePoliciesListType complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="AcceptablePoliciesListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AcceptablePolicy" type="{http://uri.afirma/sp/v1.1#}ObjectIdentifierType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AcceptablePoliciesListType", namespace = "http://uri.afirma/sp/v1.1#", propOrder = { "acceptablePolicy" })
public class AcceptablePoliciesListType {

	// The schema demands at least one AcceptablePolicy. Unmarshalling without a schema set does
	// not enforce this, so the list may still be empty.
	@XmlElement(name = "AcceptablePolicy", required = true)
	protected List<ObjectIdentifierType> acceptablePolicy;

	/**
	 * Gets the value of the acceptablePolicy property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the acceptablePolicy property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAcceptablePolicy().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ObjectIdentifierType }
	 * 
	 * 
	 * @return
	 */
	public List<ObjectIdentifierType> getAcceptablePolicy() {
		// Created on first access so callers never see null. The returned list is the field
		// itself, so additions go straight into what gets marshalled.
		if (acceptablePolicy == null) {
			acceptablePolicy = new ArrayList<ObjectIdentifierType>();
		}
		return this.acceptablePolicy;
	}

}
