package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.fracc.vista.comun.tag.EnlaceTag;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 * Link to the next document of a comma-separated series. Besides configuring EnlaceTag, it prints
 * a script defining docSig(), which the link calls.
 */
public class BotonSiguiente extends EnlaceTag {
	/** Propiedad que identifica el documento.  */
    String idDocumento ;	
    /** Propiedad que identifica la serie de documentos (cada documento separado por coma).  */
	String serieDocumentos ;
	/** Propiedad que identifica si debe firmar el documento.  */
    String indFirmar ;	
    /** Propiedad que identifica si debe firmar la serie de imagenes (cada bit indica si se debe firmar cada documento separado por coma).  */
	String indSerieFirmar ;					
    /** Propiedad que identifica si debe descargar el documento.  */
    String indDescargar ;
    /** Propiedad que identifica la base de datos donde se almacenará el archivo.  */
	String sufijoNegocio ;
	/** Propiedad que identifica la ruta al objeto de clase CAINI.  */
	String rutaCAINI ;
	/** Propiedad que identifica si debe deshabilitarse la firma para que el icono no apareza en color.  */
	String cerradaFirma;
	

	
	
	/**
	 * Asigna el id del documento
	 * @param idDocumento idDocumento
	 */
    public void setIdDocumento(String idDocumento){
        this.idDocumento = idDocumento != null ? idDocumento : "";
    }

    
    
    
	/**
	 * Asigna la serie de documentos.
	 * @param serieDocumentos serie de documentos
	 */    
    public void setSerieDocumentos(String serieDocumentos){
        this.serieDocumentos=serieDocumentos;
    }

    
    
    
	/**
	 * Asigna si se debe firmar.
	 * @param indFirmar true si se firma
	 */    
    public void setIndFirmar(String indFirmar){
        this.indFirmar=indFirmar;
    }

    
    
    
	/**
	 * Asigna si se puede descargar el documento.
	 * @param indDescargar true si se puede descargar
	 */    
    public void setIndDescargar(String indDescargar){
        this.indDescargar=indDescargar;
    }

    
    
    
	/**
	 * Asigna la base de datos.
	 * @param sufijoNegocio base de datos
	 */    
    public void setSufijoNegocio(String sufijoNegocio){
        this.sufijoNegocio=sufijoNegocio;
    }
    
    
    
    
    public String getCerradaFirma() {
		return cerradaFirma;
	}
	public void setCerradaFirma(String cerradaFirma) {
		this.cerradaFirma = cerradaFirma;
	}

	
	
	
    /**
	 * Genera el enlace al documento siguiente de la serie.
	 * @throws JspException Si existe algun error
	 * @return resultado de la etiqueta de enlace
	 */
    public int doStartTagInternal() throws JspException             
  {  // Declaraciones
  		String idDocumento = new String(""); 		
  		String indFirmar = new String("");
  		String idDocCifrado = new String("");
  		String serieDocumentosCifrada = new String("");
  		String destinoEnlace= "";

  		String codHTML = "";
  		// With no series nothing is printed, and EnlaceTag runs with whatever properties the page
  		// already set.
  		if (serieDocumentos != null && !serieDocumentos.equals("")) {
  			//Se cifra la serie de documentos el id del primer documento para utilizar la misma sesión
  			serieDocumentosCifrada = CifradorGestor.encrypt(serieDocumentos, CifradorGestor.claveSesion(super.pageContext.getSession()), true); 		
  			//Cargar la serie de documentos en un array
			ArrayList arrayDocumentos = cargarSerieEnArray(serieDocumentos);
			//Obtener el id del documento siguiente
			idDocumento = obtenerSiguiente(this.idDocumento, arrayDocumentos);
			//Si se debe firmar o no en aplicaciones que se permite firmar con botones individuales
			if (indSerieFirmar != null && !indSerieFirmar.equals("")) {			
				//Cargar la serie con indicador de firma por documento en un array en el mismo orden
				ArrayList arrayIndFirmar = cargarSerieIndFimarEnArray(indSerieFirmar);  
				//Obtener en que posición se encuentra el id del documento
				int posDoc = arrayDocumentos.indexOf(this.idDocumento);
				//Seleccionar del array indFirmar el elemento con el mismo índice, este elemento se 
				//enviará en la petición de documento
				indFirmar = posDoc >= 0 ? (String)arrayIndFirmar.get(posDoc) : "";
				if (idDocumento != null && !idDocumento.equals("")) {
					//Se obtiene el indicador para el siguiente documento
					indFirmar = (String)arrayIndFirmar.get(posDoc+1);
				}					
												
			} 
			if (idDocumento != null && !idDocumento.equals("")) {
				//Se cifra el id del documento para utilizar la misma sesión
				idDocCifrado =CifradorGestor.encrypt(idDocumento, CifradorGestor.claveSesion(super.pageContext.getSession()), false);
				//Se actualiza destinoEnlace con destino javascript de funcion para procesar el
				//dato indFirmar.
				destinoEnlace ="javascript:docSig();";
				setTipo("IMAGEN");
		        setUrlImagen(this.getUrlImagen()!=null & !"".equals(this.getUrlImagen())?this.getUrlImagen():"iconos.siguiente");
		        setDescripcion("Anterior");
		        setDestinoEnlace(destinoEnlace);
		        setLiteral("Ver documento siguiente"); 			
				
				// The comparison is case-sensitive: only an exact "S" puts the borrarBotonFirma
				// call ahead of the navigation.
				if (indFirmar != null && indFirmar.equals("S")) {											
					setDestinoEnlace("javascript:if (typeof borrarBotonFirma == 'function') borrarBotonFirma();" + destinoEnlace);
				} 	
				
				// Every plain parameter is URL-encoded, and null attributes arrive as "null".
				// location.replace swaps the current history entry, so Back skips this page.
				String btn = "<!-- Botón Anterior Documento -->\n"+
		            "<script type='text/javascript'>\n"+
			        "function docSig(){\n "+
			        "var urldoc ='ServletAccion?ACCION=VER_DOC&IDDOC="+idDocCifrado+"&SERIEDOCS="+serieDocumentosCifrada+"&INDFIRMAR="+codificarParametro(indFirmar)+"&INDDESCARGAR="+codificarParametro(indDescargar)+"&INDSERIEFIRMAR="+codificarParametro(indSerieFirmar)+"&RUTACAINI="+codificarParametro(rutaCAINI)+"&SUFNEGOCIO="+codificarParametro(sufijoNegocio)+"';\n"+
			        "location.replace(urldoc);\n"+
			        "}\n"+
			        " </SCRIPT>\n";			        
				if (btn.length() > 0) {
					codHTML += btn;
				}			
		  } else {
			  // When there is no next document the link is shown as a plain ENLACE, and
			  // destinoEnlace stays as the page set it.
			  setTipo("ENLACE");		        
		  }				
		if (codHTML.length() > 0) {
			try {
		    	pageContext.getOut().print(codHTML);
			} catch (IOException e) {
				throw new JspTagException("TagBotonAnteriorDobleVisor: " + e.getMessage());
			}
		}
	}  		 
  	// Reached on every path, so EnlaceTag always renders its part.
  	return super.doStartTagInternal();
  }
 
	
	
	    
    /**
	 * Cargar la serie de documentos en un array.
	 * @param serieDocumentos serie de documentos codificada
	 * @return ArrayList
	 */
	private ArrayList cargarSerieEnArray(String serieDocumentos) { 
	
		// Splits on commas, keeping empty items and without trimming. "a,,b" gives [a, "", b],
		// "a," gives [a, ""], and "" gives [""], so the list always has at least one element.
		ArrayList arrayDocumentos = new ArrayList();   
		String elemIdDoc = new String("");
		int posInic = 0;
		int posComa = serieDocumentos.indexOf(",",posInic);
		int i = 0;
		while (posComa!=-1) {
			elemIdDoc = serieDocumentos.substring(posInic, posComa);
			arrayDocumentos.add(i, elemIdDoc );
			i = i + 1;			
			posInic = posComa + 1;
			posComa = serieDocumentos.indexOf(",",posInic);
			}
		elemIdDoc = serieDocumentos.substring(posInic, serieDocumentos.length());
		arrayDocumentos.add(i, elemIdDoc);
		return arrayDocumentos;      	
	}  
	
	
	
	
	
	/**
	 * Cargar la serie de indicadores de firma de los documentos en el mismo orden.
	 * @param indSerieFirmar serie con indicador de firma por documento
	 * @return ArrayList
	 */
	private ArrayList cargarSerieIndFimarEnArray(String indSerieFirmar) { 
	
		// Splits the same way as cargarSerieEnArray. Items must line up one-to-one with the
		// document series, for example "S,N" for "d1,d2".
		ArrayList arrayIndFirmar = new ArrayList();   
		String elemIndFirma = new String("");
		int posInic = 0;
		int posComa = indSerieFirmar.indexOf(",",posInic);
		int i = 0;

		while (posComa != -1) {
			elemIndFirma = indSerieFirmar.substring(posInic, posComa);
			arrayIndFirmar.add(i, elemIndFirma );
			i = i + 1;			
			posInic = posComa+1;
			posComa = indSerieFirmar.indexOf(",",posInic);			
			}
		elemIndFirma = indSerieFirmar.substring(posInic, indSerieFirmar.length());
		arrayIndFirmar.add(i, elemIndFirma);
		return arrayIndFirmar;      	
	}
   
	
	
	
  /**
	 * Obtener el id del documento anterior al actual.
	 * @param idDocumento id del documento codificado
	 * @param arrayDocumentos array con la lista de documentos
	 * @return String
	 */
	private static String obtenerAnterior(String idDocumento, ArrayList arrayDocumentos) {	
		// Returns "" for the first document and for an id not in the list. With duplicates, the
		// first match decides.
		String indiceDocAnt = new String("");
		int indiceDocActual = 0;
		int indiceDocAnterior = 0;
		indiceDocActual = arrayDocumentos.indexOf(idDocumento);
		if (indiceDocActual > 0) {
			indiceDocAnterior = indiceDocActual - 1;
			indiceDocAnt =(String)arrayDocumentos.get(indiceDocAnterior);
		}		
		return indiceDocAnt;
	}  
   
	
	
	
    /**
	 * Obtener el id del documento siguiente al actual.
	 * @param idDocumento id del documento codificado
	 * @param arrayDocumentos array con la lista de documentos
	 * @return String
	 */
	private static String obtenerSiguiente(String idDocumento, ArrayList arrayDocumentos) {	
		// The last item yields "", and so does an absent id (indexOf -1): in [d1, d2], "x" and d2
		// yield "".
		String indiceDocSig = new String("");
		int indiceDocActual = 0;
		int indiceDocSiguiente = 0;
		indiceDocActual = arrayDocumentos.indexOf(idDocumento);
		if (indiceDocActual >= 0 && indiceDocActual < arrayDocumentos.size() - 1) {
			indiceDocSiguiente = indiceDocActual + 1;
			indiceDocSig =(String)arrayDocumentos.get(indiceDocSiguiente);
		}		
		return indiceDocSig;
	}  
   
	
	
	
    /**
	 * Obtener la posición del documento en el conjunto de documentos.
	 * @param idDocumento id del documento codificado
	 * @param arrayDocumentos array con la lista de documentos
	 * @return int
	 */
	private static int obtenerPosicion(String idDocumento, ArrayList arrayDocumentos) {	
		// Returns -1 when the id is absent, and duplicates give the first position.
		String indiceDocSig = new String("");
		int indiceDocActual = 0;
		indiceDocActual = arrayDocumentos.indexOf(idDocumento);		
		return indiceDocActual;
	}
       
    
	
	  /**
	 * Asigna si se debe firmar las imágenes.
	 * @param indSerieFirmar a true si se debe firmar las imágenes
	 */    
    public void setIndSerieFirmar(String indSerieFirmar){
        this.indSerieFirmar=indSerieFirmar;
    }

    
    
	  /**
	 * Obtiene the indicador para firmar imágenes.
	 * @return String
	 */    
    public String getIndSerieFirmar(){
        return indSerieFirmar;
    }
    
    
    public void setRutaCAINI (String rutaCAINI){
    	this.rutaCAINI = rutaCAINI;
    }
    
    
    public String getRutaCAINI() {
    	return rutaCAINI;
    }

	private static String codificarParametro(String valor) {
		try {
			return URLEncoder.encode(String.valueOf(valor), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e.getMessage());
		}
	}
}
