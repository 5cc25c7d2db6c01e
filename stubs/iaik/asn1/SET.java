/*
 * Stand-in for iaik.asn1.SET of the IAIK-JCE toolkit (not served by any registry): an ASN.1 SET
 * held as a BouncyCastle 1.46 object.
 */
package iaik.asn1;

public class SET extends ASN1Object {

	SET(org.bouncycastle.asn1.DEREncodable valor) {
		super(valor);
	}
}
