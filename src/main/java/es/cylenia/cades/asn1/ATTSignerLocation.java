/*
 * Validates a signer-location value: a single SEQUENCE whose elements are all tagged objects
 * numbered 0 to 2.
 */
package es.cylenia.cades.asn1;

import iaik.asn1.structures.Attribute;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;

/**
 * Atributo signer-location: SEQUENCE de [0] país, [1] localidad, [2] dirección, todos opcionales.
 */
public class ATTSignerLocation {

	public ATTSignerLocation(Attribute att) throws UnexpectedASN1ObjectException {
		ASN1Sequence s = ATTValue.secuencia(att);
		// An empty SEQUENCE passes, since all three parts are optional. The tagged contents are
		// not checked.
		for (int i = 0; i < s.size(); i++) {
			if (!(s.getObjectAt(i) instanceof ASN1TaggedObject) || ((ASN1TaggedObject) s.getObjectAt(i)).getTagNo() > 2) {
				throw new UnexpectedASN1ObjectException("signer-location: componente inesperado");
			}
		}
	}
}
