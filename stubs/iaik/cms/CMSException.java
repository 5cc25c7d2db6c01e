/*
 * Stand-in for iaik.cms.CMSException of the IAIK-CMS toolkit (not served by any registry).
 */
package iaik.cms;

public class CMSException extends Exception {

	private static final long serialVersionUID = 1L;

	public CMSException(String msg) {
		super(msg);
	}
}
