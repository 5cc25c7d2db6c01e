/*
 * Renders a JSP download image link whose target calls a script function descargar(). That
 * function fills the page's form named Accion with VER_DOC, ESTADO 2, the session-encrypted
 * document id and the business suffix, then submits it. If the id attribute was never set, the tag
 * only becomes a plain ENLACE.
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorFRACC;
import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.fracc.vista.comun.tag.EnlaceTag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

public class BotonDescarga extends EnlaceTag {

	String idDocumento;
	String sufijoNegocio;	

	public int doStartTagInternal() throws JspException {
		String idDocCifrado ="";
		String destinoEnlace = "";
		String codHTML = "";

		// The setter turns null into "", so this branch runs whenever the attribute was set, even
		// to an empty id.
		if (idDocumento!=null) { 
			idDocCifrado = CifradorFRACC.encrypt(idDocumento, CifradorGestor.claveSesion(super.pageContext.getSession()), false);
			destinoEnlace = "javascript:descargar();";
			setTipo("IMAGEN");setUrlImagen( (getUrlImagen() != null) & (!"".equals(getUrlImagen())) ? getUrlImagen() : "iconos.download" );
			setDescripcion("Descargar");			
			setDestinoEnlace(destinoEnlace);
			setLiteral("Descargar");			
			
			// The script assumes the page has a form named Accion with ACCION, ESTADO, IDDOC and
			// SUFNEGOCIO fields.
			String btn = "<!-- Botón Anterior Documento -->\n"+
						"<script type='text/javascript'>\n"+
			            "    function descargar(){\n"+
			            "        var formulario = document.Accion;\n"+
			            "        formulario.ACCION.value ='VER_DOC';\n"+
			            "        formulario.ESTADO.value = '2';\n"+
			            "        formulario.IDDOC.value ='"+idDocCifrado+"';\n"+		
			            "        formulario.SUFNEGOCIO.value = '"+escaparJs(sufijoNegocio)+"';\n"+		
			            "        formulario.submit();\n"+
			            "    }\n"+
			            "</script>";
			
			if (btn.length() > 0) codHTML += btn;
			
		}else
			setTipo("ENLACE");
		
		if (codHTML.length() > 0) try {
			pageContext.getOut().print(codHTML);			
		}catch (IOException e) {
			throw new JspTagException("TagBotonDescarga: "+e.getMessage());
			}
		
		// Called in both branches, so the base class always renders the link.
		return super.doStartTagInternal();
	}	
	
	public void setIdDocumento(String pIdDocumento) {
		this.idDocumento = pIdDocumento!=null ? pIdDocumento : "";
	}	
	
	public void setSufijoNegocio(String pSufijoNegocio) {
		this.sufijoNegocio = pSufijoNegocio;
	}

	private static String escaparJs(String valor) {
		if (valor == null) return "null";
		StringBuilder sb = new StringBuilder();
		for (char c : valor.toCharArray()) {
			if (c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>' || c == '&' || c < 0x20 || c == '\u2028' || c == '\u2029')
				sb.append(String.format("\\u%04x", (int) c));
			else
				sb.append(c);
		}
		return sb.toString();
	}
}
