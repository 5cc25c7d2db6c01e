package es.cylenia.core.signpol.binding.xml.sp11;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para CertifiedRolesListType complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="CertifiedRolesListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CertifiedRole" type="{http://uri.afirma/sp/v1.1#}EncapsulatedPKIDataType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CertifiedRolesListType", propOrder = { "certifiedRole" })
public class CertifiedRolesListType {

	// The schema needs at least one CertifiedRole. Without a schema on the unmarshaller, an empty
	// list is accepted. @XmlType names no namespace, so the package default applies.
	@XmlElement(name = "CertifiedRole", required = true)
	protected List<EncapsulatedPKIDataType> certifiedRole;

	/**
	 * Gets the value of the certifiedRole property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the certifiedRole property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCertifiedRole().add(newItem);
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
	public List<EncapsulatedPKIDataType> getCertifiedRole() {
		// Created on first access so callers never get null. The live list is returned, so
		// additions stay in this object.
		if (certifiedRole == null) {
			certifiedRole = new ArrayList<EncapsulatedPKIDataType>();
		}
		return this.certifiedRole;
	}

}
