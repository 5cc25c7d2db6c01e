package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.fracc.vista.comun.tag.EnlaceTag;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.jsp.JspException;

/**
 * Link to the original document, built by setting EnlaceTag properties and then delegating to it.
 */
public class BotonOriginal extends EnlaceTag {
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
        // Null is stored as "", so once this setter runs the ESTADO=2 branch below is not taken.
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
		// Para enviar estados en la URL, utilizar estados que funcionen con el paso de 
		// parámetros en "?" y con el cifrado de parámetros.
  		String idDocCifrado = "";
		String destinoEnlace = "";
		//Se actualiza destinoEnlace con destino de la  petición de documento 
		if (idDocumento != null) {                                        
			idDocCifrado =CifradorGestor.encrypt(idDocumento, CifradorGestor.claveSesion(super.pageContext.getSession()), true);
			// A null sufijoNegocio is sent as the text "null".
			destinoEnlace = "ServletAccion?ACCION=VER_DOC&ESTADO=10&IDDOC="+idDocCifrado+"&SUFNEGOCIO="+codificarParametro(sufijoNegocio);
		} else {
			destinoEnlace = "ServletAccion?ACCION=VER_DOC&ESTADO=2";
			setAperturaEnlaceEnVentanaNueva(true);
		}
		setTipo("IMAGEN");
        // Falls back to "iconos.contenido" when no image, or an empty one, was given.
        setUrlImagen(this.getUrlImagen()!=null & !"".equals(this.getUrlImagen())?this.getUrlImagen(): "iconos.contenido");
        setDescripcion("Descargar original");
        setDestinoEnlace(destinoEnlace);    
        setLiteral("Original");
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
	 * UTF-8 is always available in Java, so the catch is not reached in practice.
	 */
	private static String codificarParametro(String valor) {
		try {
			return URLEncoder.encode(String.valueOf(valor), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e.getMessage());
		}
	}


}
