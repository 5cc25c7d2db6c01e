package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.fracc.vista.comun.tag.EnlaceTag;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.jsp.JspException;

public class BotonImprimirDobleVisor extends EnlaceTag{

	String  idDocumento; //Identificador del documento a mostrar
	String  sufijoNegocio; //Sufijo del negocio
	String formato;
	String fileName;
	String nuevaVentana;
	
	/**
	 * Asignación del valor del atributo <i>idDocumento</i> del tag
	 * @param idDocumento Identificador del documento a mostrar al pulsar sobre el icono del doc
	 */
	public void setIdDocumento(String idDocumento){
		this.idDocumento=(idDocumento!=null)?idDocumento:"";
	}
	
	/**
	 * Asignación del valor del atributo <i>sufijoNegocio</i> del tag
	 * @param sufijoNegocio Sufijo del negocio
	 */
	public void setSufijoNegocio(String sufijoNegocio){
		this.sufijoNegocio=sufijoNegocio;
	}
	

	public int doStartTagInternal() throws JspException {
		String destinoEnlace ="";
		String idDocCifrado ="";
		  
  	  	if(idDocumento!=null){
  	  		idDocCifrado=CifradorGestor.encrypt(idDocumento, (CifradorGestor.claveSesion(pageContext.getSession())), true);
  	  	}
    
  	  	 destinoEnlace="ServletAccion?ACCION=VER_DOC&ESTADO=13&IDDOC="+idDocCifrado+"&SUFNEGOCIO="+codificar(this.sufijoNegocio)+"&FORMATO="+codificar(formato)+"&FILENAME="+codificar(fileName);
         
  	  	setTipo("IMAGEN");
        setUrlImagen(((getUrlImagen()!=null)& !"".equals(getUrlImagen()))?getUrlImagen():"iconos.gesdocimpresora");
        setDescripcion("Imprimir copia");
        setDestinoEnlace(destinoEnlace);
        setLiteral("Imprimir");
        setAperturaEnlaceEnVentanaNueva((nuevaVentana!=null && nuevaVentana.toUpperCase().equals("S"))?true:false);//Indica si se debe cambiar el target del enlace
        return super.doStartTagInternal();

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
