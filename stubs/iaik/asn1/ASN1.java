/*
 * Stand-in for iaik.asn1.ASN1 of the IAIK-JCE toolkit (not served by any registry): an ASN.1
 * value and its DER encoding.
 */
package iaik.asn1;

public class ASN1 {

	private final ASN1Object obj;

	public ASN1(ASN1Object obj) throws CodingException {
		this.obj = obj;
	}

	public byte[] toByteArray() {
		try {
			return obj.codificar();
		} catch (CodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
