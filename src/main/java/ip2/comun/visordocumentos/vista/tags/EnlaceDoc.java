/*
 * Builds a link to the document viewer page that shows the document's name instead of its code.
 * The JSP page fills the fields through the setters, then doStartTagInternal encrypts the document
 * id, the document series and the request id with the session's key. It assembles the
 * "/gdoc/visor" query from those encrypted values and the other fields, sets up the inherited
 * EnlaceTag as a text link, and lets the parent class write the HTML.
 */
package ip2.comun.visordocumentos.vista.tags;

import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.fracc.vista.comun.tag.EnlaceTag;

import javax.servlet.jsp.JspException;

/** 
 * La clase <i>EnlaceDoc</i> ser&aacute; utilizada para acceder de forma c&oacute;moda desde las p&aacute;ginas a la visualizaci&oacute;n
 *  de un documento. Se muestra el nombre del documento, en vez del c&oacute;digo de documentos.
 * <p>
 * Es subclase de {@link ip2.fracc.vista.comun.tag.EnlaceTag}
 * </p>
 */
public class EnlaceDoc extends EnlaceTag  {

	 public String idDocumento;
	 public String nomDocumento;
	 public String serieDocumentos;
	 public String indSerieFirmar;
	 public String indFirmar; 
	 public String indDescargar;  
	 public String indVentanaNueva;
	 public String indImprimir;
	 /**
	  * Starts as an empty string, so if its setter is never called, SUFNEGOCIO is sent with no
	  * value instead of the text "null".
	  */
	 public String sufijoNegocio = "";
	 public String idSolicitud;
	 public String rutaCAINI;
	 public String estado;
     public String cerradaFirma;

	 
	 
	 /**
	  * A null argument becomes "", so once this setter has run, the id check in doStartTagInternal
	  * always passes and the id is always encrypted.
	  */
	 public void setIdDocumento(String idDocumento) throws JspException {
		 this.idDocumento = (idDocumento != null ? idDocumento : "");
		 
        
	 }
	
	 public String getIdDocumento() {
        return this.idDocumento;
	 }

	 public void setNomDocumento(String nomDocumento) throws JspException {
		 this.nomDocumento = nomDocumento;
	 }
	 
	 public String getNomDocumento() {
        return this.nomDocumento;
	 }

	 public void setSerieDocumentos(String serieDocumentos) {
		 this.serieDocumentos = serieDocumentos ;       
	 }
    
	 public String getSerieDocumentos() {
		 return this.serieDocumentos;        
	 }
	 
	 public void setIndFirmar(String indFirmar) {
		 this.indFirmar = indFirmar ;       
	 }
    
	 public String getIndFirmar() {
		 return this.indFirmar;        
	 }
	 
	 public void setIndDescargar(String indDescargar) {
		 this.indDescargar = indDescargar ;       
	 }
    
	 public String getIndDescargar() { 
		 return this.indDescargar;
	 }
	 
	 public void setIndVentanaNueva(String indVentanaNueva) {
		 this.indVentanaNueva = indVentanaNueva;
	 }
	 
	 public String getIndVentanaNueva() {
		 return this.indVentanaNueva;
	 } 
	 
	 public void setSufijoNegocio(String sufijoNegocio) {
		 this.sufijoNegocio = sufijoNegocio;
	 }
	 
	 public String getSufijoNegocio() {
         return this.sufijoNegocio;
	 }

    public String getCerradaFirma() {
        return this.cerradaFirma;
    }

    public void setCerradaFirma(String cerradaFirma) {
        this.cerradaFirma = cerradaFirma;
    }


    @Override
	 public int doStartTagInternal() throws JspException {
		
	      String idDocCifrado = "";
	      String destinoEnlace = "";
	      String serieDocumentosCifrada = "";
	      String idSolCifrado = "";
	      
	      // Each encrypted value starts as "" and stays empty when its field is null, so that
	      // parameter is then sent with no value.
	      if (this.idDocumento != null) {
	    	  // The key is the session's own secret, the same key the revision
	    	  // tags use.
	    	  idDocCifrado = CifradorGestor.encrypt(this.idDocumento,
                  CifradorGestor.claveSesion(super.pageContext.getSession()), true);
	      }
	      
	      if (this.serieDocumentos != null) {
	    	  serieDocumentosCifrada = CifradorGestor.encrypt(this.serieDocumentos,
	                  CifradorGestor.claveSesion(super.pageContext.getSession()), true);
		      }
	
	      if (this.idSolicitud != null) {
	    	  idSolCifrado = CifradorGestor.encrypt(this.idSolicitud,
	                  CifradorGestor.claveSesion(super.pageContext.getSession()), true);
		      }
	      
	      // The default is written back into the field, so after the tag has run, getEstado
	      // returns "0" instead of null or "".
	      if(estado == null || estado.equals("")) {
		  		estado = "0"; 
		  }
	      
	      
	      // Only IDDOC, SERIEDOCS and IDSOL carry encrypted values. The other fields are
	      // concatenated as they are, so a null field appears in the query as the text "null".
	      destinoEnlace = "/gdoc/visor?" + 
			"IDDOC=" + idDocCifrado + "&" + 
			"SERIEDOCS=" + serieDocumentosCifrada + "&" +
			"INDSERIEFIRMAR=" + this.indSerieFirmar + "&" +
			"INDFIRMAR=" + this.indFirmar + "&" +
			"INDDESCARGAR=" + this.indDescargar + "&" +
			"IDSOL=" + idSolCifrado + "&" +
			"SUFNEGOCIO=" + this.sufijoNegocio + "&" +
			"INDVENTANANUEVA=" + this.indVentanaNueva + "&" +
			"RUTACAINI=" + this.rutaCAINI + "&" + 
			"INDIMPRIMIR=" + this.indImprimir;
			
	      setTipo("ENLACE");
	      setDescripcion("Ver documento");
	      // The link text is the document name, while the id goes only into the destination URL.
	      setLiteral(nomDocumento);
	      setDestinoEnlace(destinoEnlace);
	      // The comparison is made on the upper-cased value, so "s" and "S" both open the document
	      // in a new window. A null value or any other value opens it in the same window.
	      setAperturaEnlaceEnVentanaNueva(this.indVentanaNueva != null && this.indVentanaNueva.toUpperCase().equals("S") ? true : false);
	      return super.doStartTagInternal();
    }

	 public void setIdSolicitud(String idSolicitud) {
		 this.idSolicitud = idSolicitud;
	 }
	
	 public String getIdSolicitud() {
		 return this.idSolicitud;
	 }
	 
	 public void setIndSerieFirmar(String indSerieFirmar)
	 {
		 this.indSerieFirmar = indSerieFirmar;
	 }
	
	 public String getIndSerieFirmar() {
         return this.indSerieFirmar;
	 }
	 
	 public void setIndImprimir(String indImprimir)
	 {
		 this.indImprimir = indImprimir;
	 }
	
	 public String getIndImprimir()	{
       return this.indImprimir;
	 }
	 
	 public void setRutaCAINI(String rutaCAINI)	{
	       this.rutaCAINI = rutaCAINI;
		 }
		
		 public String getRutaCAINI() {
	        return this.rutaCAINI;
		 }
		 
		 public void setEstado(String estado) {
			 this.estado = estado;
		 }
		 
		 public String getEstado() { 
			 return this.estado;
		 }
  }
