/*
 * JAXB mapping for the SignaturePolicyInfo element of the v1.0 policy schema, whose only mapped
 * child is SignatureValidationPolicy. With field access, JAXB reads this field directly.
 */
package es.cylenia.core.signpol.binding.xml.sp10;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Información de la política de firma.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignaturePolicyInfoType", namespace = "http://uri.afirma/sp/v1.0", propOrder = { "signatureValidationPolicy" })
public class SignaturePolicyInfoType {

	// required = true is schema metadata only, so unmarshalling can still leave this null.
	@XmlElement(name = "SignatureValidationPolicy", namespace = "http://uri.afirma/sp/v1.0", required = true)
	protected SignatureValidationPolicyType signatureValidationPolicy;

	public SignatureValidationPolicyType getSignatureValidationPolicy() {
		return signatureValidationPolicy;
	}

	public void setSignatureValidationPolicy(SignatureValidationPolicyType value) {
		this.signatureValidationPolicy = value;
	}
}
