/*
 * Stand-in for the J2EE blueprints ServiceLocatorException (not served by any package registry):
 * the failure of a JNDI look-up made through ServiceLocator. Written from its callers.
 */
package com.sun.j2ee.blueprints.servicelocator;

public class ServiceLocatorException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServiceLocatorException(Throwable causa) {
		super(causa);
	}
}
