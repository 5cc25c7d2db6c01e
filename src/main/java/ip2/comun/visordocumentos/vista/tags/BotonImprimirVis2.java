package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorGestor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

public class BotonImprimirVis2 extends TagSupport {

	String  idDocumento; //Identificador del documento a mostrar
	String  sufijoNegocio; //Sufijo del negocio
	String formato;
	String fileName;
	String nuevaVentana;
	
	public int doStartTag(){
		return SKIP_BODY;
	}
	
	public void setIdDocumento(String idDocumento){
		this.idDocumento=(idDocumento!=null)?idDocumento:"";
	}

	public void setSufijoNegocio(String sufijoNegocio){
		this.sufijoNegocio=sufijoNegocio;
	}
	
	public int doEndTag() throws JspTagException {
		String idDocCifrado = new String("");
		String btn = new String("");
		
		if(idDocumento!=null){
		  idDocCifrado=CifradorGestor.encrypt(idDocumento, (CifradorGestor.claveSesion(pageContext.getSession())), true);
		}
		  
		 if (nuevaVentana!=null && nuevaVentana.toUpperCase().equals("S")){
			 btn ="<TD WIDTH=25 ALIGN=CENTER> <A HREF=\"ServletAccion?ACCION=VER_DOC&ESTADO=13&IDDOC="+idDocCifrado+"&SUFNEGOCIO="+codificar(this.sufijoNegocio)+"&FORMATO="+codificar(formato)+"&FILENAME="+codificar(fileName)+"\""  +
			 		" ID=\"BTNIMPRIMIR\" NAME=\"BTNIMPRIMIR\" TARGET='_blank' onmouseover=\"status='Imprimir copia';return true;\" onmouseout=\"status='';return true;\">\n"+
			 		"  <IMG SRC=\"images/gesdocimpresora.gif\" BORDER=\"0\" NAME=\"BTNIMPRIMIR_IMG\" title=\"Imprimir copia\">"+
			 		"</A>\n"+
			 		"</TD>";	
		 }
		 else{
	  	  btn ="<TD WIDTH=25 ALIGN=CENTER> <A HREF=\"ServletAccion?ACCION=VER_DOC&ESTADO=13&IDDOC="+idDocCifrado+"&SUFNEGOCIO="+codificar(this.sufijoNegocio)+"&FORMATO="+codificar(formato)+"&FILENAME="+codificar(fileName)+"\""  +
	  	  		" ID=\"BTNIMPRIMIR\" NAME=\"BTNIMPRIMIR\" onmouseover=\"status='Imprimir copia';return true;\" onmouseout=\"status='';return true;\">\n"+
	  	  		"  <IMG SRC=\"images/gesdocimpresora.gif\" BORDER=\"0\" NAME=\"BTNIMPRIMIR_IMG\" title=\"Imprimir copia\">"+
	  	  		"</A>\n"+
	  	  		"</TD>";	
		 }
  	  try{
  	  	pageContext.getOut().print(btn);
		return EVAL_PAGE;			  
		  }catch(Exception ex){
			throw new JspTagException("BotonImprimir: "+ex.getMessage());
		  }
	}
	/**
	 * Asignación del valor del atributo <i>formato</i> del tag
	 * @param formato Formato del documento
	 */
	public void setFormato(String formato){
		this.formato=formato;
	}

	
	/**
	 * Asignación del valor del atributo <i>fileName</i> del tag
	 * @param fileName Nombre de fichero asociado al documento
	 */
	public void setFileName(String fileName){
		this.fileName=fileName;
	}

	/**
	 * Asignación del valor del atributo <i>nuevaVentana</i> del tag
	 * @param nuevaVentana Si es "S", se abre la ventana nueva, en otro caso no
	 */
	public void setNuevaVentana(String nuevaVentana){
		this.nuevaVentana=nuevaVentana;
	}
	
	private String codificar(String valor) {
		try {
			return URLEncoder.encode(String.valueOf(valor), pageContext.getResponse().getCharacterEncoding());
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e.getMessage());
		}
	}
}
