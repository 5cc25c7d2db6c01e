/*
 * Checks the structure of a commitment-type-indication value: it must be exactly one value, a
 * SEQUENCE whose first element is an OID. Nothing is stored, so construction only validates.
 */
package es.cylenia.cades.asn1;

import iaik.asn1.structures.Attribute;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObjectIdentifier;

/**
 * Atributo commitment-type-indication: SEQUENCE { commitmentTypeId OID, qualifiers OPTIONAL }.
 */
public class ATTCommitmentTypeValue {

	public ATTCommitmentTypeValue(Attribute att) throws UnexpectedASN1ObjectException {
		ASN1Sequence s = ATTValue.secuencia(att);
		if (s.size() < 1 || !(s.getObjectAt(0) instanceof DERObjectIdentifier)) {
			throw new UnexpectedASN1ObjectException("commitment-type: falta el identificador");
		}
	}
}
