package es.cylenia.core.signpol.binding.xml.sp11;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para CertificateTrustTreesType complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="CertificateTrustTreesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CertificateTrustPoint" type="{http://uri.afirma/sp/v1.1#}CertificateTrustPointType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CertificateTrustTreesType", namespace = "http://uri.afirma/sp/v1.1#", propOrder = { "certificateTrustPoint" })
public class CertificateTrustTreesType {

	// The schema needs at least one CertificateTrustPoint. Without schema validation the list may
	// still come back empty, so callers cannot count on an entry being present.
	@XmlElement(name = "CertificateTrustPoint", required = true)
	protected List<CertificateTrustPointType> certificateTrustPoint;

	/**
	 * Gets the value of the certificateTrustPoint property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the certificateTrustPoint property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCertificateTrustPoint().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CertificateTrustPointType }
	 * 
	 * 
	 * @return
	 */
	public List<CertificateTrustPointType> getCertificateTrustPoint() {
		// Created on first access so callers never get null. The live list is returned, so
		// anything added through it is kept in this object and marshalled.
		if (certificateTrustPoint == null) {
			certificateTrustPoint = new ArrayList<CertificateTrustPointType>();
		}
		return this.certificateTrustPoint;
	}

}
