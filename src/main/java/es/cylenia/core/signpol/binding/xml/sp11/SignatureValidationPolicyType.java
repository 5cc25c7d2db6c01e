/*
 * Binding for SignatureValidationPolicy in the v1.1# namespace. Only SigningPeriod is mapped, the
 * one part of it that getXMLRules reads.
 */
package es.cylenia.core.signpol.binding.xml.sp11;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Política de validación de firmas: periodo en que se puede firmar.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignatureValidationPolicyType", namespace = "http://uri.afirma/sp/v1.1#", propOrder = { "signingPeriod" })
public class SignatureValidationPolicyType {

	// If this is null, getXMLRules throws SIAException naming SignaturePolicyInfo,
	// SignatureValidationPolicy or SigningPeriod as missing.
	@XmlElement(name = "SigningPeriod", namespace = "http://uri.afirma/sp/v1.1#", required = true)
	protected TimePeriodType signingPeriod;

	public TimePeriodType getSigningPeriod() {
		return signingPeriod;
	}

	public void setSigningPeriod(TimePeriodType value) {
		this.signingPeriod = value;
	}
}
