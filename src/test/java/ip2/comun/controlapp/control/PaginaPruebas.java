/*
 * Gives tags a PageContext so a test can run them without a JSP engine: pintar hands itself to a
 * tag, runs doStartTag and doEndTag, and returns what the tag printed. Output goes through a
 * JspWriter that writes straight into a StringWriter, which pintar empties after each tag, so one
 * page can draw several tags in turn. Request and session scope go to the given request and its
 * existing session, and page scope is a local map. There is no response, servlet config or EL
 * support.
 */
package ip2.comun.controlapp.control;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.el.ELContext;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.VariableResolver;
import javax.servlet.jsp.tagext.Tag;

/**
 * Test helper: the page of a JSP for running FRACC tags outside the JSP engine (request and session of a
 * ContenedorWeb request, output to a string).
 */
public class PaginaPruebas extends PageContext {

	private final HttpServletRequest peticion;
	/**
	 * Page-scope attributes; they persist across pintar calls on the same instance.
	 */
	private final Map<String, Object> pagina = new HashMap<String, Object>();
	private final StringWriter salida = new StringWriter();
	/**
	 * Each print goes directly into salida with no buffering, so flush and clear do nothing and
	 * getRemaining always reports the full 8192.
	 */
	private final JspWriter out = new JspWriter(8192, true) {
		public void newLine() { salida.write('\n'); }
		public void print(boolean b) { salida.write(String.valueOf(b)); }
		public void print(char c) { salida.write(c); }
		public void print(int i) { salida.write(String.valueOf(i)); }
		public void print(long l) { salida.write(String.valueOf(l)); }
		public void print(float f) { salida.write(String.valueOf(f)); }
		public void print(double d) { salida.write(String.valueOf(d)); }
		public void print(char[] s) { salida.write(s, 0, s.length); }
		// String.valueOf prints a null string as the text null.
		public void print(String s) { salida.write(String.valueOf(s)); }
		public void print(Object o) { salida.write(String.valueOf(o)); }
		public void println() { newLine(); }
		public void println(boolean b) { print(b); newLine(); }
		public void println(char c) { print(c); newLine(); }
		public void println(int i) { print(i); newLine(); }
		public void println(long l) { print(l); newLine(); }
		public void println(float f) { print(f); newLine(); }
		public void println(double d) { print(d); newLine(); }
		public void println(char[] s) { print(s); newLine(); }
		public void println(String s) { print(s); newLine(); }
		public void println(Object o) { print(o); newLine(); }
		public void clear() { }
		public void clearBuffer() { }
		public void flush() { }
		public void close() { }
		public int getRemaining() { return 8192; }
		public void write(char[] c, int off, int len) { salida.write(c, off, len); }
	};

	public PaginaPruebas(HttpServletRequest peticion) {
		this.peticion = peticion;
	}

	/** Ejecuta el tag y devuelve lo que escribió. */
	public String pintar(Tag tag) throws Exception {
		// The return value of doStartTag is ignored, so body content is never evaluated, and
		// doEndTag always runs.
		tag.setPageContext(this);
		tag.doStartTag();
		tag.doEndTag();
		String s = salida.toString();
		// Empties the buffer so the next tag's output starts fresh.
		salida.getBuffer().setLength(0);
		return s;
	}

	public void initialize(Servlet s, ServletRequest rq, ServletResponse rs, String e, boolean ses, int b, boolean af) { }
	public void release() { }
	/**
	 * Never creates a session; null if the request has none.
	 */
	public HttpSession getSession() { return peticion.getSession(false); }
	public Object getPage() { return null; }
	public ServletRequest getRequest() { return peticion; }
	public ServletResponse getResponse() { return null; }
	public Exception getException() { return null; }
	public ServletConfig getServletConfig() { return null; }
	/**
	 * Reached through the session, so the request must already have one.
	 */
	public ServletContext getServletContext() { return getSession().getServletContext(); }
	public void forward(String url) { }
	public void include(String url) { }
	public void include(String url, boolean flush) { }
	public void handlePageException(Exception e) { }
	public void handlePageException(Throwable t) { }
	public void setAttribute(String n, Object v) { pagina.put(n, v); }
	/**
	 * Any scope other than request or session, application included, goes to the page map.
	 */
	public void setAttribute(String n, Object v, int ambito) { if (ambito == REQUEST_SCOPE) peticion.setAttribute(n, v); else if (ambito == SESSION_SCOPE) getSession().setAttribute(n, v); else pagina.put(n, v); }
	public Object getAttribute(String n) { return pagina.get(n); }
	public Object getAttribute(String n, int ambito) { return ambito == REQUEST_SCOPE ? peticion.getAttribute(n) : ambito == SESSION_SCOPE ? getSession().getAttribute(n) : pagina.get(n); }
	/**
	 * Searches page, then request, then session when one exists; application scope is not
	 * searched.
	 */
	public Object findAttribute(String n) { Object o = pagina.get(n); if (o == null) o = peticion.getAttribute(n); if (o == null && getSession() != null) o = getSession().getAttribute(n); return o; }
	public void removeAttribute(String n) { pagina.remove(n); }
	/**
	 * Removes from page scope whatever scope is asked for.
	 */
	public void removeAttribute(String n, int ambito) { pagina.remove(n); }
	public int getAttributesScope(String n) { return PAGE_SCOPE; }
	public Enumeration<String> getAttributeNamesInScope(int ambito) { return java.util.Collections.enumeration(pagina.keySet()); }
	public JspWriter getOut() { return out; }
	public ExpressionEvaluator getExpressionEvaluator() { return null; }
	public VariableResolver getVariableResolver() { return null; }
	public ELContext getELContext() { return null; }
}
