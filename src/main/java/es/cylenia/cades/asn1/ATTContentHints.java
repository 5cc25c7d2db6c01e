/*
 * Checks a content-hints value: it must be exactly one SEQUENCE whose last element is an OID,
 * because the optional description comes first. Nothing is stored, so construction only validates.
 */
package es.cylenia.cades.asn1;

import iaik.asn1.structures.Attribute;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObjectIdentifier;

/**
 * Atributo content-hints: SEQUENCE { contentDescription UTF8String OPTIONAL, contentType OID }.
 */
public class ATTContentHints {

	public ATTContentHints(Attribute att) throws UnexpectedASN1ObjectException {
		ASN1Sequence s = ATTValue.secuencia(att);
		if (s.size() < 1 || !(s.getObjectAt(s.size() - 1) instanceof DERObjectIdentifier)) {
			throw new UnexpectedASN1ObjectException("content-hints: falta el tipo de contenido");
		}
	}
}
