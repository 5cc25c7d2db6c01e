package es.cylenia.cades.asn1;

import iaik.asn1.structures.Attribute;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObject;

/**
 * Base de los atributos firmados CAdES: lee el único valor del atributo.
 */
abstract class ATTValue {

	/** El valor único del atributo. */
	static DERObject valor(Attribute att) throws UnexpectedASN1ObjectException {
		if (att.getValue() == null || att.getValue().length != 1) {
			throw new UnexpectedASN1ObjectException(att.getType() + ": se esperaba un valor");
		}
		return att.getValue()[0].toBC();
	}

	/** El valor como SEQUENCE. */
	static ASN1Sequence secuencia(Attribute att) throws UnexpectedASN1ObjectException {
		DERObject o = valor(att);
		if (!(o instanceof ASN1Sequence)) throw new UnexpectedASN1ObjectException(att.getType() + ": se esperaba SEQUENCE");
		return (ASN1Sequence) o;
	}
}
