/*
 * Stand-in for com.ms.security.PolicyEngine of the Microsoft JVM (unobtainable). There is no
 * browser policy engine here: code runs with the permissions of the JVM, so asserting a
 * permission grants nothing more and always succeeds.
 */
package com.ms.security;

public final class PolicyEngine {

	private PolicyEngine() {
	}

	public static void assertPermission(PermissionID id) {
		if (id == null) throw new SecurityException("Permiso nulo");
	}
}
