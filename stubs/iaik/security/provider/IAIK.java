/*
 * Stand-in for the IAIK JCA provider (iaik.security.provider.IAIK) of the IAIK-JCE toolkit
 * (not served by any registry). It offers only the X.509 certificate factory, whose
 * certificates and CRLs are the iaik.x509 stand-in types over the JDK parser.
 */
package iaik.security.provider;

import java.security.Provider;

public final class IAIK extends Provider {

	private static final long serialVersionUID = 1L;

	public IAIK() {
		super("IAIK", 1.0, "IAIK toolkit stand-in (X.509 factory over the JDK)");
		put("CertificateFactory.X.509", "iaik.x509.IaikCertificateFactory");
	}
}
