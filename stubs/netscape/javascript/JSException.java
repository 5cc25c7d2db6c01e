/*
 * Stand-in for netscape.javascript.JSException of the browser's Java plug-in (see JSObject): the error
 * of a call between an applet and the JavaScript of its page.
 */
package netscape.javascript;

public class JSException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public JSException(String message) {
		super(message);
	}
}
