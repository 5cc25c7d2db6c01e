/*
 * Stand-in for iaik.pkcs.PKCSException of the IAIK-JCE toolkit (not served by any registry).
 */
package iaik.pkcs;

public class PKCSException extends Exception {

	private static final long serialVersionUID = 1L;

	public PKCSException() {
		super();
	}

	public PKCSException(String msg) {
		super(msg);
	}
}
