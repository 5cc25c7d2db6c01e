/*
 * Stand-in for iaik.asn1.structures.GeneralNames of the IAIK-JCE toolkit (not served by any
 * registry).
 */
package iaik.asn1.structures;

import java.util.Enumeration;
import java.util.Vector;

public class GeneralNames {

	private final Vector nombres = new Vector();

	public GeneralNames(org.bouncycastle.asn1.x509.GeneralNames gns) {
		org.bouncycastle.asn1.x509.GeneralName[] n = gns.getNames();
		for (int i = 0; i < n.length; i++) nombres.add(new GeneralName(n[i]));
	}

	public Enumeration getNames() {
		return nombres.elements();
	}
}
