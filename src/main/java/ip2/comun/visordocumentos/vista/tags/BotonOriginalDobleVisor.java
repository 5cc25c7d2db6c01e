package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.fracc.vista.comun.tag.EnlaceTag;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.jsp.JspException;

/**
 * Same link as BotonOriginal, with its own default icon and its own visible text.
 */
public class BotonOriginalDobleVisor extends EnlaceTag {
	/** Propiedad que identifica el documento.  */
	String idDocumento ;
	/** Propiedad que identifica la base de datos donde se almacenará el archivo.  */
	String sufijoNegocio ;
	/** Propiedad que identifica el formato.  */
	String formato;
	/** Propiedad que identifica el fichero.  */
	String fileName;
	/** Propiedad que identifica si debe abrirse en una nueva ventana.  */
	String nuevaVentana;
	
	/**
	 * Asigna el id del documento
	 * @param idDocumento idDocumento
	 */
    public void setIdDocumento(String idDocumento){
        // Null becomes "", so after this setter the ESTADO=2 branch is only reached if it was
        // never called.
        this.idDocumento = idDocumento != null ? idDocumento : "";
    }

	/**
	 * Asigna el id de base de datos.
	 * @param sufijoNegocio base de datos
	 */    
    public void setSufijoNegocio(String sufijoNegocio){
        this.sufijoNegocio=sufijoNegocio;
    }

   
  
	public int doStartTagInternal() throws JspException             
	{  
		// Para enviar estados en la URL, utilizar estados que funcionen con el paso de parametros por "?" y cifrado de parametros
		String idDocCifrado = "";
		String destinoEnlace = "";
		//Se actualiza destinoEnlace con destino de la  peticion de documento 
		if (idDocumento != null) {                                        
			idDocCifrado = CifradorGestor.encrypt(idDocumento, CifradorGestor.claveSesion(super.pageContext.getSession()), true);
			// String.valueOf inside codificarParametro sends a null sufijoNegocio as "null".
			destinoEnlace = "ServletAccion?ACCION=VER_DOC&ESTADO=10&IDDOC="+idDocCifrado+"&SUFNEGOCIO="+codificarParametro(sufijoNegocio);
		} else {
			destinoEnlace = "ServletAccion?ACCION=VER_DOC&ESTADO=2";
			setAperturaEnlaceEnVentanaNueva(true);
		}
		setTipo("IMAGEN");
		// "iconos.gesdocdescargaOriginal" is used when urlImagen is null or empty.
		setUrlImagen(this.getUrlImagen() != null & !"".equals(this.getUrlImagen())?this.getUrlImagen(): "iconos.gesdocdescargaOriginal");
		setDescripcion("Descargar original");
		setDestinoEnlace(destinoEnlace);    
		setLiteral("Descargar original");
		return super.doStartTagInternal();
  }

	/**
	 * Asigna el formato del documento
	 * @param formato formato
	 */    
	public void setFormato(String formato){
        this.formato = formato;
    }

	/**
	 * Asigna el nombre del documento.
	 * @param fileName nombre de documento a descargar
	 */    
	public void setFileName(String fileName){
        this.fileName = fileName;
    }
 
	/**
	 * Asigna el modo de apertura del descargar
	 * @param nuevaVentana modo de apertura
	 */    
    public void setNuevaVentana(String nuevaVentana)	{
        this.nuevaVentana=nuevaVentana;
    }

	/**
	 * The UTF-8 charset always exists, so this exception is not expected.
	 */
	private static String codificarParametro(String valor) {
		try {
			return URLEncoder.encode(String.valueOf(valor), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e.getMessage());
		}
	}


}
