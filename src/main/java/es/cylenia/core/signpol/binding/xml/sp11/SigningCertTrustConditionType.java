package es.cylenia.core.signpol.binding.xml.sp11;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 *         This type specifies that, for all signers compliant with the Signature
 *         Policy issuer's requirements, a common signing certificate trust
 *         context is valid.
 *         Note that these sub-elements may be missing from the
 *         SigningCertTrustCondition element: thus, if the signer's certificate
 *         is trusted in its trust tree state, and there's no revocation
 *         requirements; then there's no need to include
 *         ValidationDataRefinementsType.
 *
 *
 * <p>Java class for SigningCertTrustConditionType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="SigningCertTrustConditionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SignerTrustTrees" type="{http://uri.afirma/sp/v1.1#}CertificateTrustTreesType" minOccurs="0"/>
 *         &lt;element name="TSLLocation" type="{http://www.w3.org/2001/XMLSchema}anyURI" minOccurs="0"/>
 *         &lt;element name="SignerRevReq" type="{http://uri.afirma/sp/v1.1#}CertificateRevReqType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SigningCertTrustConditionType", namespace = "http://uri.afirma/sp/v1.1#", propOrder = {"signerTrustTrees", "tslLocation", "signerRevReq"})
public class SigningCertTrustConditionType {

	// Field access binds these fields directly, and propOrder fixes the element order as
	// SignerTrustTrees, TSLLocation, SignerRevReq, so renaming a field means updating propOrder
	// too.
	@XmlElement(name = "SignerTrustTrees")
	protected CertificateTrustTreesType signerTrustTrees;
	// TSLLocation is held as a plain String, and nothing checks the anyURI form when it is set
	// from Java.
	@XmlElement(name = "TSLLocation")
	@XmlSchemaType(name = "anyURI")
	protected String tslLocation;
	// SignerRevReq is the only required element, while SignerTrustTrees and TSLLocation are null
	// whenever the XML leaves them out.
	@XmlElement(name = "SignerRevReq", required = true)
	protected CertificateRevReqType signerRevReq;

	/**
	 * Gets the value of the signerTrustTrees property.
	 *
	 * @return
	 *         possible object is
	 *         {@link CertificateTrustTreesType }
	 *
	 */
	public CertificateTrustTreesType getSignerTrustTrees() {
		return signerTrustTrees;
	}

	/**
	 * Sets the value of the signerTrustTrees property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link CertificateTrustTreesType }
	 *
	 */
	public void setSignerTrustTrees(CertificateTrustTreesType value) {
		this.signerTrustTrees = value;
	}

	/**
	 * Gets the value of the tslLocation property.
	 *
	 * @return
	 *         possible object is
	 *         {@link String }
	 *
	 */
	public String getTSLLocation() {
		return tslLocation;
	}

	/**
	 * Sets the value of the tslLocation property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setTSLLocation(String value) {
		this.tslLocation = value;
	}

	/**
	 * Gets the value of the signerRevReq property.
	 *
	 * @return
	 *         possible object is
	 *         {@link CertificateRevReqType }
	 *
	 */
	public CertificateRevReqType getSignerRevReq() {
		// This can still be null on an object built in code if the setter was never called.
		return signerRevReq;
	}

	/**
	 * Sets the value of the signerRevReq property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link CertificateRevReqType }
	 *
	 */
	public void setSignerRevReq(CertificateRevReqType value) {
		this.signerRevReq = value;
	}

}
