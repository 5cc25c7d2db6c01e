/*
 * Stand-in for iaik.asn1.structures.DistributionPoint of the IAIK-JCE toolkit (not served by any
 * registry): its name is the GeneralNames of the full name (null for a relative name).
 */
package iaik.asn1.structures;

import org.bouncycastle.asn1.x509.DistributionPointName;

public class DistributionPoint {

	private final org.bouncycastle.asn1.x509.DistributionPoint dp;

	public DistributionPoint(org.bouncycastle.asn1.x509.DistributionPoint dp) {
		this.dp = dp;
	}

	public Object getDistributionPointName() {
		DistributionPointName n = dp.getDistributionPoint();
		if (n == null || n.getType() != DistributionPointName.FULL_NAME) return null;
		return new GeneralNames(org.bouncycastle.asn1.x509.GeneralNames.getInstance(n.getName()));
	}
}
