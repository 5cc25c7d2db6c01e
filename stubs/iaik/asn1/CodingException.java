/*
 * Stand-in for iaik.asn1.CodingException of the IAIK-JCE toolkit (not served by any registry).
 */
package iaik.asn1;

public class CodingException extends Exception {

	private static final long serialVersionUID = 1L;

	public CodingException(String msg) {
		super(msg);
	}
}
