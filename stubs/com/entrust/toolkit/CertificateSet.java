/*
 * Stand-in for com.entrust.toolkit.CertificateSet of the Entrust Java toolkit (not served by
 * any registry): a list of X.509 certificates.
 */
package com.entrust.toolkit;

import java.util.Vector;

public class CertificateSet extends Vector {

	private static final long serialVersionUID = 1L;

	public CertificateSet() {
		super();
	}

	public iaik.x509.X509Certificate[] getCertificates() {
		return (iaik.x509.X509Certificate[]) toArray(new iaik.x509.X509Certificate[size()]);
	}
}
