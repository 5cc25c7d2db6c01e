/*
 * Stand-in for netscape.javascript.JSObject, the bridge from an applet to the JavaScript of its page
 * that the browser's Java plug-in supplied (plugin.jar). JDK 17's module jdk.jsobject keeps the class
 * without getWindow(Applet); the build leaves that module out (--limit-modules in pom.xml) so that
 * this class is the one used. There is no browser here: the page's window is the applet's
 * AppletContext, when the program that hosts the applet gives one that is also a JSObject.
 */
package netscape.javascript;

import java.applet.Applet;
import java.applet.AppletContext;

public abstract class JSObject {

	protected JSObject() {
	}

	/** Calls the page's JavaScript function with the arguments given. */
	public abstract Object call(String methodName, Object[] args) throws JSException;

	/** Evaluates a JavaScript expression in the page. */
	public abstract Object eval(String s) throws JSException;

	/** The window of the page that holds the applet. */
	public static JSObject getWindow(Applet applet) throws JSException {
		AppletContext contexto = applet == null ? null : applet.getAppletContext();
		if (contexto instanceof JSObject) {
			return (JSObject) contexto;
		}
		throw new JSException("El applet no est\u00e1 en una p\u00e1gina con JavaScript");
	}
}
