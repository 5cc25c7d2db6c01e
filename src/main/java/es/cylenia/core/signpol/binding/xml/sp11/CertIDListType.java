package es.cylenia.core.signpol.binding.xml.sp11;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para CertIDListType complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="CertIDListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Cert" type="{http://uri.afirma/sp/v1.1#}CertIDType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CertIDListType", propOrder = { "cert" })
public class CertIDListType {

	// The schema needs at least one Cert, which is not enforced without a schema. @XmlType names
	// no namespace, so the package default applies.
	@XmlElement(name = "Cert", required = true)
	protected List<CertIDType> cert;

	/**
	 * Gets the value of the cert property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the cert property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCert().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CertIDType }
	 * 
	 * 
	 * @return
	 */
	public List<CertIDType> getCert() {
		// Created on first access so callers never get null. The live list is returned and
		// additions persist in this object.
		if (cert == null) {
			cert = new ArrayList<CertIDType>();
		}
		return this.cert;
	}

}
