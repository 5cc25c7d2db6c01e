/*
 * Stand-in for iaik.asn1.CON_SPEC of the IAIK-JCE toolkit (not served by any registry): a
 * context-specific tagged ASN.1 value held as a BouncyCastle 1.46 object.
 */
package iaik.asn1;

import org.bouncycastle.asn1.ASN1TaggedObject;

public class CON_SPEC extends ASN1Object {

	CON_SPEC(org.bouncycastle.asn1.DEREncodable valor) {
		super(valor);
	}

	/** El valor etiquetado. */
	public Object getValue() {
		return of(((ASN1TaggedObject) toBC()).getObject());
	}
}
