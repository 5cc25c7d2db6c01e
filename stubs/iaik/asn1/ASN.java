/*
 * Stand-in for iaik.asn1.ASN of the IAIK-JCE toolkit (not served by any registry): the tag of an
 * ASN.1 value.
 */
package iaik.asn1;

public class ASN {

	private final int tag;

	ASN(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}
}
