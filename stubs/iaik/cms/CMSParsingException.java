/*
 * Stand-in for iaik.cms.CMSParsingException of the IAIK-CMS toolkit (not served by any registry).
 */
package iaik.cms;

public class CMSParsingException extends Exception {

	private static final long serialVersionUID = 1L;

	public CMSParsingException(String msg) {
		super(msg);
	}
}
