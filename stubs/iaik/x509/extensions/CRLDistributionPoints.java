/*
 * Stand-in for iaik.x509.extensions.CRLDistributionPoints of the IAIK-JCE toolkit (not served by
 * any registry).
 */
package iaik.x509.extensions;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.DistributionPoint;
import iaik.x509.V3Extension;

import java.util.Enumeration;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.x509.CRLDistPoint;

/**
 * Takes the extension's DER value and decodes it at once with Bouncy Castle's CRLDistPoint.
 */
public class CRLDistributionPoints extends V3Extension {

	public static final ObjectID oid = new ObjectID("2.5.29.31");

	private final Vector puntos = new Vector();

	public CRLDistributionPoints(byte[] valor) throws java.io.IOException {
		super(oid, valor);
		org.bouncycastle.asn1.x509.DistributionPoint[] dps = CRLDistPoint.getInstance(ASN1Object.fromByteArray(valor))
				.getDistributionPoints();
		for (int i = 0; i < dps.length; i++) puntos.add(new DistributionPoint(dps[i]));
	}

	public Enumeration getDistributionPoints() {
		return puntos.elements();
	}
}
