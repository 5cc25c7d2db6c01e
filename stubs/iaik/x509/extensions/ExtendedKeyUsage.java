/*
 * Stand-in for iaik.x509.extensions.ExtendedKeyUsage of the IAIK-JCE toolkit (not served by any
 * registry).
 */
package iaik.x509.extensions;

import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObjectIdentifier;

/**
 * Criticality comes from the caller, and each element of the value is cast to a Bouncy Castle
 * object identifier.
 */
public class ExtendedKeyUsage extends V3Extension {

	public static final ObjectID oid = new ObjectID("2.5.29.37");

	public static final ObjectID timeStamping = new ObjectID("1.3.6.1.5.5.7.3.8");

	private final ObjectID[] propositos;

	private final boolean critica;

	public ExtendedKeyUsage(byte[] valor, boolean critica) throws java.io.IOException {
		super(oid, valor);
		this.critica = critica;
		ASN1Sequence s = ASN1Sequence.getInstance(ASN1Object.fromByteArray(valor));
		propositos = new ObjectID[s.size()];
		for (int i = 0; i < propositos.length; i++) {
			propositos[i] = new ObjectID(((DERObjectIdentifier) s.getObjectAt(i)).getId());
		}
	}

	public boolean isCritical() {
		return critica;
	}

	public ObjectID[] getKeyPurposeIDs() {
		return propositos;
	}
}
