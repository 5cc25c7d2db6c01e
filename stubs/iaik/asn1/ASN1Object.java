/*
 * Stand-in for iaik.asn1.ASN1Object of the IAIK-JCE toolkit (not served by any registry): an
 * ASN.1 value, held as a BouncyCastle 1.46 object.
 */
package iaik.asn1;

import java.io.IOException;

import org.bouncycastle.asn1.DEREncodable;
import org.bouncycastle.asn1.DERObject;

public class ASN1Object {

	private DEREncodable valor;

	protected ASN1Object() {
	}

	public ASN1Object(DEREncodable valor) {
		this.valor = valor;
	}

	/** El valor como objeto BouncyCastle. */
	public DERObject toBC() {
		return valor.getDERObject();
	}

	protected void setBC(DEREncodable valor) {
		this.valor = valor;
	}

	byte[] codificar() throws CodingException {
		try {
			return toBC().getEncoded("DER");
		} catch (IOException e) {
			throw new CodingException(e.getMessage());
		}
	}

	public String toString() {
		return String.valueOf(toBC());
	}
}
