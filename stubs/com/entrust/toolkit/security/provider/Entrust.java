/*
 * Stand-in for the Entrust JCA provider (com.entrust.toolkit.security.provider.Entrust) of the
 * Entrust Java toolkit (not served by any registry). It offers the X.509 certificate factory
 * under the names "Entrust" and, as alias provider, "IAIK": certificates it parses are
 * iaik.x509.X509Certificate objects (the iaik stand-in), CRLs iaik.x509.X509CRL.
 */
package com.entrust.toolkit.security.provider;

import java.security.Provider;

public final class Entrust extends Provider {

	private static final long serialVersionUID = 1L;

	public Entrust() {
		super("Entrust", 1.0, "Entrust toolkit stand-in (X.509 factory over the JDK)");
		put("CertificateFactory.X.509", "iaik.x509.IaikCertificateFactory");
	}

	private static final java.security.SecureRandom ALEATORIO = new java.security.SecureRandom();

	/** Generador aleatorio del toolkit. */
	public static java.security.SecureRandom getDefaultSecureRandomInstance() {
		return ALEATORIO;
	}
}
