package es.cylenia.core.signpol.binding.xml.sp11;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para ClaimedRolesListType complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ClaimedRolesListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ClaimedRole" type="{http://uri.afirma/sp/v1.1#}AnyType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClaimedRolesListType", propOrder = { "claimedRole" })
public class ClaimedRolesListType {

	// The schema needs at least one ClaimedRole, which is not enforced when no schema is set.
	// @XmlType names no namespace, so the package default applies.
	@XmlElement(name = "ClaimedRole", required = true)
	protected List<AnyType> claimedRole;

	/**
	 * Gets the value of the claimedRole property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the claimedRole property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getClaimedRole().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link AnyType }
	 * 
	 * 
	 * @return
	 */
	public List<AnyType> getClaimedRole() {
		// Created on first access so callers never get null. The live list is returned and
		// additions stay in this object.
		if (claimedRole == null) {
			claimedRole = new ArrayList<AnyType>();
		}
		return this.claimedRole;
	}

}
