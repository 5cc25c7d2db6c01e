/*
 * JSP tag that writes a script block showing every notice from the request's "beanAvisos" bean in
 * a single browser alert. doStartTag captures the bean, and doEndTag builds and prints the escaped
 * text. A missing bean, a null collection or an empty one prints nothing.
 */
package ip2.comun.avisos.vista.tags;

import ip2.comun.avisos.negocio.Aviso;
import ip2.comun.avisos.vista.BeanAvisos;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

public class TagAvisos extends TagSupport {

	BeanAvisos beanAvisos;

	public int doStartTag() {

		HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
		// Set afresh, even to null, on every start, so a reused tag instance never renders an
		// earlier request's bean in doEndTag.
		beanAvisos = (BeanAvisos)req.getAttribute("beanAvisos");

		return SKIP_BODY;
	}

	public int doEndTag() throws JspTagException {
		StringBuffer codigoGenerado = new StringBuffer();

		StringBuffer avisos = new StringBuffer("");

		if (beanAvisos!=null && beanAvisos.getAvisos()!=null) {
			Iterator it = beanAvisos.getAvisos().iterator();
			while (it.hasNext()) {
				Aviso aviso = (Aviso)it.next();
				// Subject "Corte" with detail "Hoy" adds "  - CORTE\n    Hoy\n"; each \n is a
				// JavaScript escape inside the literal, not a real newline.
				avisos.append("  - ")
				.append(escaparJavaScript(aviso.getAsunto().toUpperCase()))
				.append("\\n");
				avisos.append("    ")
				.append(escaparJavaScript(aviso.getDetalle())).append("\\n");
			}

			if (beanAvisos.getAvisos().size()>0) {
				codigoGenerado.append("<SCRIPT language=\"JavaScript\">\n");
				codigoGenerado.append("alert(\"---------------------------------- AVISOS ----------------------------------\\n")
				.append(avisos.toString())
				.append("\")");
				codigoGenerado.append("</SCRIPT>\n");
			}
		}

		try {
			pageContext.getOut().print(codigoGenerado.toString());
		} catch (Throwable t) {
			throw new JspTagException("Ocurrió un problema al ejecutar el tag", t);
		}
		return EVAL_PAGE;
	}

	// Escapes text so it can be placed inside a JavaScript string literal within a SCRIPT block
	private static String escaparJavaScript(String texto) {
		if (texto == null) {
			return null;
		}
		StringBuffer resultado = new StringBuffer(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
				case '\\': resultado.append("\\\\"); break;
				case '"': resultado.append("\\\""); break;
				case '\'': resultado.append("\\'"); break;
				case '\n': resultado.append("\\n"); break;
				case '\r': resultado.append("\\r"); break;
				case '<': resultado.append("\\u003c"); break;
				default: resultado.append(c);
			}
		}
		return resultado.toString();
	}
}
