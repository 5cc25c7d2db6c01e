package es.cylenia.core.signpol.binding.xml;

import java.util.Date;

/**
 * Reglas de una política de firma XML: su validador EPES y el periodo en que se puede firmar.
 */
public class XMLRules {

	private XMLEPESValidationI xmlEPESValidation;

	private Date notBefore;

	private Date notAfter;

	public XMLEPESValidationI getXmlEPESValidation() {
		return xmlEPESValidation;
	}

	public void setXmlEPESValidation(XMLEPESValidationI xmlEPESValidation) {
		this.xmlEPESValidation = xmlEPESValidation;
	}

	public Date getNotBefore() {
		return notBefore;
	}

	public void setNotBefore(Date notBefore) {
		this.notBefore = notBefore;
	}

	public Date getNotAfter() {
		return notAfter;
	}

	public void setNotAfter(Date notAfter) {
		this.notAfter = notAfter;
	}
}
