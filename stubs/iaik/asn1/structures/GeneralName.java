/*
 * Stand-in for iaik.asn1.structures.GeneralName of the IAIK-JCE toolkit (not served by any
 * registry): type as in RFC 5280 (1 rfc822Name, 2 dNSName, 4 directoryName, 6 URI) and value
 * (a String, or a Name for a directoryName).
 */
package iaik.asn1.structures;

import org.bouncycastle.asn1.DERString;
import org.bouncycastle.asn1.x509.X509Name;

public class GeneralName {

	private final org.bouncycastle.asn1.x509.GeneralName gn;

	public GeneralName(org.bouncycastle.asn1.x509.GeneralName gn) {
		this.gn = gn;
	}

	public int getType() {
		return gn.getTagNo();
	}

	public Object getName() {
		if (gn.getTagNo() == org.bouncycastle.asn1.x509.GeneralName.directoryName) {
			return new Name(X509Name.getInstance(gn.getName()));
		}
		if (gn.getName() instanceof DERString) return ((DERString) gn.getName()).getString();
		return gn.getName();
	}

	public String toString() {
		return String.valueOf(getName());
	}
}
