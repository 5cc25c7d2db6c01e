/*
 * Stand-in for iaik.asn1.DerCoder of the IAIK-JCE toolkit (not served by any registry): DER
 * encoding and decoding through BouncyCastle 1.46.
 */
package iaik.asn1;

import java.io.IOException;
import java.io.OutputStream;

public final class DerCoder {

	private DerCoder() {
	}

	public static ASN1Object decode(byte[] der) throws CodingException {
		if (der == null || der.length == 0) throw new CodingException("Sin datos");
		try {
			return new ASN1Object(org.bouncycastle.asn1.ASN1Object.fromByteArray(der));
		} catch (IOException e) {
			throw new CodingException("No es DER: " + e.getMessage());
		} catch (RuntimeException e) {
			throw new CodingException("No es DER: " + e.getMessage());
		}
	}

	public static byte[] encode(ASN1Object obj) throws CodingException {
		return obj.codificar();
	}

	public static void encodeTo(ASN1Object obj, OutputStream out) throws IOException, CodingException {
		out.write(obj.codificar());
	}
}
