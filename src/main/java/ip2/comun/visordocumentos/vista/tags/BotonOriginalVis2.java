package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorGestor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Same HTML as BotonOriginalVis1, printed in doEndTag as a table cell that opens in a new window
 * either way.
 */
public class BotonOriginalVis2 extends TagSupport {
	/** Propiedad que identifica el documento.  */
	String idDocumento ;
	/** Propiedad que identifica la base de datos donde se almacenará el archivo.  */
	String sufijoNegocio ;
	
	/**
	 * Constructor.
	 */
    public BotonOriginalVis2()
	{
		super();
	}
	
	
	/**
	 * Inicia la etiqueta sin evaluar el cuerpo.
	 * @return SKIP_BODY
	 */
	public int doStartTag() {
		return SKIP_BODY;
	}
	
	/**
	 * Asigna el id del documento
	 * @param idDocumento idDocumento
	 */
    public void setIdDocumento(String idDocumento){
        this.idDocumento = idDocumento != null ? idDocumento : "";
    }

	/**
	 * Asigna el id de base de datos.
	 * @param sufijoNegocio base de datos
	 */    
    public void setSufijoNegocio(String sufijoNegocio){
        this.sufijoNegocio=sufijoNegocio;
    }

   
	/**
	 * Ends tag.
	 * @throws JspTagException Si existe algun error
	 * @return EVAL_PAGE
	 */    
	public int doEndTag() throws JspTagException             
	{  
		
  		String idDocCifrado = new String("");
		// The setter turns null into "", so this is false only when no id was ever assigned.
		if (idDocumento != null) {                                        
			idDocCifrado = CifradorGestor.encrypt(idDocumento, CifradorGestor.claveSesion(super.pageContext.getSession()), true);
		}
			
		String btn = "<TD WIDTH=25 ALIGN=CENTER> "+
					"<A"+
					(idDocumento != null ? " HREF=\"ServletAccion?ACCION=VER_DOC&ESTADO=10&IDDOC="+idDocCifrado+"&SUFNEGOCIO="+codificarParametro(sufijoNegocio)+"\"" : " HREF=\"ServletAccion?ACCION=VER_DOC&ESTADO=2\"" )+
					" target=\"_blank\""+
					" onmouseover=\"status='Descargar original';return true;\" onmouseout=\"status='';return true;\">\n"+
					"  <IMG SRC=\"images/gesdocdescargaOriginal.gif\" BORDER=\"0\" title=\"Original\">"+
					"</A>\n"+
					"</TD>";
		try {
			pageContext.getOut().print(btn);
			return EVAL_PAGE;
		} catch (Exception ex) {
			// Exceptions from printing are wrapped in a JspTagException with the original message.
			throw new JspTagException("BotonOriginal: " + ex.getMessage());
		}
  }

	private static String codificarParametro(String valor) {
		try {
			return URLEncoder.encode(String.valueOf(valor), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e.getMessage());
		}
	}
}
