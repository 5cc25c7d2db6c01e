package es.cylenia.core.signpol.binding.xml.sp11;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para AlternativeHashAndAlgType complex type.
 *
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 *
 * <pre>
 * &lt;complexType name="AlternativeHashAndAlgType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SignaturePolicyDigestAlg" type="{http://uri.afirma/sp/v1.1#}DigestMethodType"/>
 *         &lt;element name="SignaturePolicyDigest" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlternativeHashAndAlgType", namespace = "http://uri.afirma/sp/v1.1#", propOrder = {
    "signaturePolicyDigestAlg",
    "signaturePolicyDigest"
})
public class AlternativeHashAndAlgType {

    // Both elements are required by the schema. Unmarshalling without a schema leaves a missing
    // one as null.
    @XmlElement(name = "SignaturePolicyDigestAlg", required = true)
    protected DigestMethodType signaturePolicyDigestAlg;
    // base64Binary maps to byte[]. JAXB decodes the base64 text on unmarshal and encodes it again
    // on marshal.
    @XmlElement(name = "SignaturePolicyDigest", required = true)
    protected byte[] signaturePolicyDigest;

    /**
     * Obtiene el valor de la propiedad signaturePolicyDigestAlg.
     *
     * @return possible object is {@link DigestMethodType }
     *
     */
    public DigestMethodType getSignaturePolicyDigestAlg() {
        return signaturePolicyDigestAlg;
    }

    /**
     * Define el valor de la propiedad signaturePolicyDigestAlg.
     *
     * @param value allowed object is {@link DigestMethodType }
     *
     */
    public void setSignaturePolicyDigestAlg(DigestMethodType value) {
        this.signaturePolicyDigestAlg = value;
    }

    /**
     * Obtiene el valor de la propiedad signaturePolicyDigest.
     *
     * @return possible object is {@link byte[] }
     *
     */
    public byte[] getSignaturePolicyDigest() {
        // Returns the stored array itself, so changing its bytes changes this object's digest.
        return signaturePolicyDigest;
    }

    /**
     * Define el valor de la propiedad signaturePolicyDigest.
     *
     * @param value allowed object is {@link byte[] }
     *
     */
    public void setSignaturePolicyDigest(byte[] value) {
        // The cast has no effect. The caller's array is kept as is, not copied, so later changes
        // to it show up here.
        this.signaturePolicyDigest = value;
    }

}
