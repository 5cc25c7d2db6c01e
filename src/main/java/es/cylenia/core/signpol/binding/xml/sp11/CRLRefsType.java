package es.cylenia.core.signpol.binding.xml.sp11;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para CRLRefsType complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="CRLRefsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CRLRef" type="{http://uri.afirma/sp/v1.1#}CRLRefType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CRLRefsType", propOrder = { "crlRef" })
public class CRLRefsType {

	// The schema needs at least one CRLRef. This is not enforced unless a schema is set on the
	// unmarshaller. @XmlType names no namespace, so the package default applies.
	@XmlElement(name = "CRLRef", required = true)
	protected List<CRLRefType> crlRef;

	/**
	 * Gets the value of the crlRef property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the crlRef property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCRLRef().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CRLRefType }
	 * 
	 * 
	 * @return
	 */
	public List<CRLRefType> getCRLRef() {
		// Created on first access so callers never get null. The field itself is returned, so
		// callers can add entries.
		if (crlRef == null) {
			crlRef = new ArrayList<CRLRefType>();
		}
		return crlRef;
	}

}
