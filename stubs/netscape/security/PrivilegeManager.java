/*
 * Stand-in for netscape.security.PrivilegeManager of Netscape Communicator (not served). There
 * is no browser privilege manager here: code runs with the permissions of the JVM, so enabling
 * a privilege grants nothing more and always succeeds.
 */
package netscape.security;

public final class PrivilegeManager {

	private PrivilegeManager() {
	}

	public static void enablePrivilege(String privilege) {
		if (privilege == null) throw new SecurityException("Privilegio nulo");
	}
}
