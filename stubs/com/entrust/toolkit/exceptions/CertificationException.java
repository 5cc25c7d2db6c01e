/*
 * Stand-in for com.entrust.toolkit.exceptions.CertificationException of the Entrust Java
 * toolkit (not served by any registry): a certificate could not be validated. Unchecked here.
 */
package com.entrust.toolkit.exceptions;

public class CertificationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public CertificationException() {
		super();
	}

	public CertificationException(String msg) {
		super(msg);
	}
}
