/*
 * Stand-in for iaik.x509.extensions.SubjectAltName of the IAIK-JCE toolkit (not served by any
 * registry).
 */
package iaik.x509.extensions;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.GeneralNames;
import iaik.x509.V3Extension;

import org.bouncycastle.asn1.ASN1Object;

/**
 * Decodes the DER value at construction with Bouncy Castle's GeneralNames.
 */
public class SubjectAltName extends V3Extension {

	public static final ObjectID oid = new ObjectID("2.5.29.17");

	private final GeneralNames nombres;

	public SubjectAltName(byte[] valor) throws java.io.IOException {
		super(oid, valor);
		nombres = new GeneralNames(org.bouncycastle.asn1.x509.GeneralNames.getInstance(ASN1Object.fromByteArray(valor)));
	}

	public GeneralNames getGeneralNames() {
		return nombres;
	}
}
