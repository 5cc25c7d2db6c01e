package es.cylenia.core.signpol.binding.xml.sp11;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Clase Java para CertificateValuesType complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="CertificateValuesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;choice maxOccurs="unbounded">
 *           &lt;element name="OtherCertificate" type="{http://uri.afirma/sp/v1.1#}AnyType"/>
 *           &lt;element name="EncapsulatedX509Certificate" type="{http://uri.afirma/sp/v1.1#}EncapsulatedPKIDataType"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *       &lt;attribute name="Id" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CertificateValuesType", propOrder = { "encapsulatedX509CertificateOrOtherCertificate" })
public class CertificateValuesType {

	// The unbounded choice maps to one List<Object>. The element name picks the class on
	// unmarshal, and the class picks the element name on marshal, so the order of the two kinds is
	// kept. Only AnyType and EncapsulatedPKIDataType entries can be marshalled.
	@XmlElements({
			@XmlElement(name = "OtherCertificate", type = AnyType.class),
			@XmlElement(name = "EncapsulatedX509Certificate", type = EncapsulatedPKIDataType.class) })
	protected List<Object> encapsulatedX509CertificateOrOtherCertificate;
	// An xs:ID value. CollapsedStringAdapter trims it and collapses inner whitespace. @XmlID lets
	// @XmlIDREF fields point at this object, so each value must be unique within a document.
	@XmlAttribute(name = "Id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	@XmlSchemaType(name = "ID")
	protected String id;

	/**
	 * Gets the value of the encapsulatedX509CertificateOrOtherCertificate
	 * property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the encapsulatedX509CertificateOrOtherCertificate
	 * property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getEncapsulatedX509CertificateOrOtherCertificate().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link AnyType } {@link EncapsulatedPKIDataType }
	 * 
	 * 
	 * @return
	 */
	public List<Object> getEncapsulatedX509CertificateOrOtherCertificate() {
		// Created on first access so callers never get null. The live list is returned, so mixed
		// entries added through it are marshalled in list order.
		if (encapsulatedX509CertificateOrOtherCertificate == null) {
			encapsulatedX509CertificateOrOtherCertificate = new ArrayList<Object>();
		}
		return this.encapsulatedX509CertificateOrOtherCertificate;
	}

	/**
	 * Obtiene el valor de la propiedad id.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * Define el valor de la propiedad id.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String value) {
		this.id = value;
	}

}
