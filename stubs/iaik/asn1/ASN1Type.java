/*
 * Stand-in for iaik.asn1.ASN1Type of the IAIK-JCE toolkit (not served by any registry): a type
 * that converts to and from an ASN.1 object.
 */
package iaik.asn1;

public interface ASN1Type {

	public ASN1Object toASN1Object() throws CodingException;

	public void decode(ASN1Object obj) throws CodingException;
}
