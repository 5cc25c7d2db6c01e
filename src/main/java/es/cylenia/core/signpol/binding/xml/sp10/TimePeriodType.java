/*
 * JAXB binding for a time period in the v1.0 namespace. It holds NotBefore and then NotAfter, both
 * xs:dateTime values kept as XMLGregorianCalendar.
 */
package es.cylenia.core.signpol.binding.xml.sp10;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Periodo de tiempo (NotBefore opcional, NotAfter).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimePeriodType", namespace = "http://uri.afirma/sp/v1.0", propOrder = { "notBefore", "notAfter" })
public class TimePeriodType {

	// Has no required flag, so an absent NotBefore leaves this null.
	@XmlElement(name = "NotBefore", namespace = "http://uri.afirma/sp/v1.0")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar notBefore;

	// Also has no required flag here, so a caller that needs an end date must reject null itself.
	@XmlElement(name = "NotAfter", namespace = "http://uri.afirma/sp/v1.0")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar notAfter;

	public XMLGregorianCalendar getNotBefore() {
		return notBefore;
	}

	public void setNotBefore(XMLGregorianCalendar value) {
		this.notBefore = value;
	}

	public XMLGregorianCalendar getNotAfter() {
		return notAfter;
	}

	public void setNotAfter(XMLGregorianCalendar value) {
		this.notAfter = value;
	}
}
