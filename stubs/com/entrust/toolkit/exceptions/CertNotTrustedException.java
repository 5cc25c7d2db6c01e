/*
 * Stand-in for com.entrust.toolkit.exceptions.CertNotTrustedException of the Entrust Java
 * toolkit (not served by any registry): no trusted CA vouches for the certificate.
 */
package com.entrust.toolkit.exceptions;

public class CertNotTrustedException extends CertificationException {

	private static final long serialVersionUID = 1L;

	public CertNotTrustedException() {
		super();
	}

	public CertNotTrustedException(String msg) {
		super(msg);
	}
}
