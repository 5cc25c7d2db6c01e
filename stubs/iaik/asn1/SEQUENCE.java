/*
 * Stand-in for iaik.asn1.SEQUENCE of the IAIK-JCE toolkit (not served by any registry): an ASN.1 SEQUENCE
 * held as a BouncyCastle 1.46 object.
 */
package iaik.asn1;

public class SEQUENCE extends ASN1Object {

	SEQUENCE(org.bouncycastle.asn1.DEREncodable valor) {
		super(valor);
	}
}
