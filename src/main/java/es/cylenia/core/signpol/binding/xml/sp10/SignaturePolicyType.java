/*
 * Root JAXB binding for a SignaturePolicy document in the v1.0 namespace. The signing period is
 * reached through SignaturePolicyInfo, SignatureValidationPolicy and SigningPeriod in turn.
 */
package es.cylenia.core.signpol.binding.xml.sp10;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Política de firma en XML (elemento raíz SignaturePolicy).
 */
@XmlRootElement(name = "SignaturePolicy", namespace = "http://uri.afirma/sp/v1.0")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignaturePolicyType", namespace = "http://uri.afirma/sp/v1.0", propOrder = { "signaturePolicyInfo" })
public class SignaturePolicyType {

	// May be null after unmarshalling if the element is missing, so code that walks the chain must
	// check each level.
	@XmlElement(name = "SignaturePolicyInfo", namespace = "http://uri.afirma/sp/v1.0", required = true)
	protected SignaturePolicyInfoType signaturePolicyInfo;

	public SignaturePolicyInfoType getSignaturePolicyInfo() {
		return signaturePolicyInfo;
	}

	public void setSignaturePolicyInfo(SignaturePolicyInfoType value) {
		this.signaturePolicyInfo = value;
	}
}
