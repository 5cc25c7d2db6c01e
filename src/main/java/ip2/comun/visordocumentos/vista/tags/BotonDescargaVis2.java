/*
 * Mirrors BotonDescargaVis1 exactly. It writes a table cell with a new-window download link to
 * ServletAccion (VER_DOC, ESTADO 2), carrying the session-encrypted id and the HTML-escaped
 * business suffix. Nothing is printed until the end tag.
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorGestor;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

public class BotonDescargaVis2 extends TagSupport {

	String idDocumento;
	String sufijoNegocio;

	/**
	 * Returns 0, which is SKIP_BODY, so any tag body is skipped.
	 */
	public int doStartTag(){
		return 0;
	}

	public void setIdDocumento(String pIdDocumento) {
		this.idDocumento = pIdDocumento!=null ? pIdDocumento : "";
	}

	public void setSufijoNegocio(String sufijoNegocio) {
		this.sufijoNegocio = sufijoNegocio;
	}

	public int doEndTag() throws JspTagException {
		String idDocCifrado =new String("");
		// Without a prior setter call the id stays null, and the link omits IDDOC and SUFNEGOCIO.
		if (this.idDocumento!=null)
			idDocCifrado = CifradorGestor.encrypt(idDocumento, CifradorGestor.claveSesion(super.pageContext.getSession()), true);

		String btn = "<TD WIDTH=25 ALIGN=CENTER> <A"+
						(this.idDocumento!=null ? " HREF=\"ServletAccion?ACCION=VER_DOC&ESTADO=2&IDDOC="+idDocCifrado+"&SUFNEGOCIO="+escaparHtml(this.sufijoNegocio)+"\"" : " HREF=\"ServletAccion?ACCION=VER_DOC&ESTADO=2\"")+
	                " target=\"_blank\""+
					" onmouseover=\"status='Descargar';return true;\" onmouseout=\"status='';return true;\">\n"+
					"  <IMG SRC=\"images/gesdocdescargaFirmado.gif\" BORDER=\"0\" title=\"Descargar\">"+
				"</A>\n"+
			"</TD>";
		try {
			this.pageContext.getOut().print(btn);
		}
		catch (Exception e) {
			// Any failure while printing is rethrown as a JspTagException carrying the original
			// message.
			throw new JspTagException("BotonDescarga: "+e.getMessage());
		}

		return EVAL_PAGE;
	}

	/**
	 * HTML-escapes the five markup characters, for example ' becomes &#39;; a null value yields
	 * the text "null".
	 */
	private static String escaparHtml(String valor) {
		if (valor == null) return "null";
		StringBuilder sb = new StringBuilder();
		for (char c : valor.toCharArray()) {
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
