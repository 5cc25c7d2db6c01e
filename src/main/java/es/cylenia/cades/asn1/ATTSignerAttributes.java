/*
 * Validates a signer-attributes value: a single non-empty SEQUENCE in which every element is a
 * tagged object numbered 0 or 1.
 */
package es.cylenia.cades.asn1;

import iaik.asn1.structures.Attribute;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;

/**
 * Atributo signer-attributes: SEQUENCE de claimedAttributes [0] o certifiedAttributes [1].
 */
public class ATTSignerAttributes {

	public ATTSignerAttributes(Attribute att) throws UnexpectedASN1ObjectException {
		ASN1Sequence s = ATTValue.secuencia(att);
		if (s.size() < 1) throw new UnexpectedASN1ObjectException("signer-attributes: vacío");
		for (int i = 0; i < s.size(); i++) {
			// Tag numbers above 1 are rejected. The tagged contents themselves are not inspected,
			// so any claimed or certified payload passes.
			if (!(s.getObjectAt(i) instanceof ASN1TaggedObject) || ((ASN1TaggedObject) s.getObjectAt(i)).getTagNo() > 1) {
				throw new UnexpectedASN1ObjectException("signer-attributes: componente inesperado");
			}
		}
	}
}
