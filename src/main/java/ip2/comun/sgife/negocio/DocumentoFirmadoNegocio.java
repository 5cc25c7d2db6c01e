package ip2.comun.sgife.negocio;

import es.cylenia.cliente.SGIFE.Validar;
import es.cylenia.cliente.SGIFE.Visualizar;
import es.cylenia.comunes.DocumentoATratar;
import es.cylenia.comunes.ElResultadoValidacion;
import es.cylenia.comunes.ElResultadoValidacionGenerica;
import es.cylenia.comunes.SGIFEException;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIAUtils;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;

/**
 * Funcionalidades para comprobar si un documento esta firmado o no
 */
public class DocumentoFirmadoNegocio {

	/** Nombre de la clase */
	String ESTA_CLASE = DocumentoFirmadoNegocio.class.getName();
	/** Instancia de IParametrosSGIFE */
    private IParametrosSGIFE paramSGIFE = null;
    /** Instancia de las clases SGIFE Validar */
    private Validar validar = null;
    /** Instancia de las clases SGIFE Visualizar */
    private Visualizar visualizar = null;

    /**
     * Constructor Por defecto, String leido de properties
     * @throws ExcepcionTecnica <CODE>ExcepcionTecnica</CODE>  
     */
    public DocumentoFirmadoNegocio() throws ExcepcionTecnica{
       	 // Parameters come from ParametrosSGIFENegocio. The Visualizar and Validar clients built
       	 // from them are created on first use and then kept by this instance.
       	 paramSGIFE = new ParametrosSGIFENegocio();
    }	

    /**
     * Constructor Mediante implementacion de iparamSGIFE
     * @param params iparamSGIFE
     * @throws ExcepcionTecnica <CODE>ExcepcionTecnica</CODE>
     */
    public DocumentoFirmadoNegocio(IParametrosSGIFE params) throws ExcepcionTecnica{
    	 paramSGIFE = params;
    }	

    /**
     * Comprueba si est&aacute; firmado
     * @param path Ruta completa del documento
     * @return devuelve el <CODE> id de firma</CODE>.devuelve null si el documento no est&aacute firmado o no es v&aacute;lido
     * @throws ExcepcionTecnica
     */
    public String esFichFirmado(String path) throws ExcepcionTecnica{
    	String metodo = "esDocFirmado(String path)";
    	byte[] doc = null;
        try {
        	// Only read errors are wrapped here with the path. Errors raised by the check itself
        	// come out of esDocFirmado unchanged.
        	doc = SIAUtils.readFromFile(path,false);
	        return esDocFirmado(doc);
		} catch (SIAException e) {
			throw new ExcepcionTecnica("SGIFE.TEC.002", ESTA_CLASE, metodo, new Object[] { path }, e, "Error en la lectura del fichero");
		} 
    }

    /**
     * Comprueba si est&aacute; firmado
     * @param documento <CODE> byte[]</CODE>que contiene el documento firmado
     * @return devuelve el <CODE> id de firma</CODE>.devuelve null si el documento no est&aacute firmado o no es v&aacute;lido
     * @throws ExcepcionTecnica  se lanza cuando falla algo en el metodo
     */
     public String esDocFirmado(byte[] documento) throws ExcepcionTecnica{
    	 String metodo = "esDocFirmado(byte[] document)";
         String id = null;
         String cod = null;
         
         try {
     	    // The client is built once per instance with the credentials and URL read at that
     	    // moment. Later changes to the parameters do not reach it.
     	    if(visualizar == null){
    	    	visualizar = new Visualizar(
    	    			paramSGIFE.getUsuario(), 
    	    			paramSGIFE.getContrasenna(),
    	    			paramSGIFE.getSistema(), 
    	    			paramSGIFE.getAplicacion());
    	        visualizar.establecerURLServicio(paramSGIFE.getUrl());
    	     }       
             // If the service returns a null array, new String throws NullPointerException, and
             // the generic handler below wraps it.
             String doc = new String(visualizar.obtenerXmlFirmas(documento), "UTF-8");
                
             // obtenemos el id del documento
             if (doc!= null){
                  // The last Id attribute in the XML wins. Example: for ...Id="Sig-2">, pos points
                  // at Id=", pos+4 skips those four characters, and the id becomes "#Sig-2". If no
                  // closing quote follows, substring(0, -1) throws and is reported as a technical
                  // error.
                  int pos = doc.lastIndexOf("Id=\"");
                  if (pos!=-1){
                       String resto = doc.substring(pos+4,doc.length());
                       pos = resto.indexOf('\"');
                       id = resto.substring(0,pos);
                       id = "#"+id;                     
                   }
             }

             // Validation is requested only when an id was found. A document with no Id attribute
             // returns null without calling Validar.
             if(id != null) 
             {
           	  // The URL is applied only when the client is created here.
           	  if (validar == null){
        	     validar = new Validar(paramSGIFE.getUsuario(), paramSGIFE.getContrasenna(), paramSGIFE.getSistema(), paramSGIFE.getAplicacion());
        	     validar.establecerURLServicio(paramSGIFE.getUrl());
        	  }
              DocumentoATratar docPacks[] = { new DocumentoATratar( documento) };
              ElResultadoValidacionGenerica resultados[] = validar.validarEnServicio( docPacks );
              
              // One document is sent, so only the first result is read. An empty array throws and
              // is wrapped below.
              boolean firma_valida = resultados[0].esValido();
              if (!firma_valida)
              {
            	  // compruebo de todos modos si la firma es posible
            	  cod = resultados[0].obtenerCodigoInvalidez();
            	  // Code 905 and any code starting with 5 keep the id, so the signature counts as
            	  // present even though it is invalid. Example: "512" keeps the id, "241" clears
            	  // it and returns null, "300" clears it and throws. An empty code makes substring
            	  // throw, which is wrapped below.
            	  if ((!cod.equals("905") && (!cod.substring(0, 1).equals("5")))) {
            		  //else no es 905 ni empieza 5 ==> Error, la firma es invalida
            		  id = null;
            		  //Con los codigos 241, 420 y 410 no se lanza excepcion
            		  if(!cod.equals("241") && !cod.equals("420") && !cod.equals("410")) {
            			  throw new ExcepcionTecnica("SGIFE.TEC.002", ESTA_CLASE, metodo, new Object[] { documento }, "Error en la verficación, descripción de invalidez: " + resultados[0].obtenerDescripcionInvalidez());
            		  }
            	  }
               }
             }
         }
         catch(SGIFEException e) {
         	// Error 406 is tolerated. The method then returns whatever id was extracted before the
         	// exception, so a 406 raised during validation still returns the id.
         	if(!e.getErrorCode().equals("406")){
         		throw new ExcepcionTecnica("SGIFE.TEC.002", ESTA_CLASE, metodo, new Object[] { documento }, e, "Se ha producido un error en el servicio de validación.");
         	}
         }
         catch(ExcepcionTecnica et) {
        	 // Rethrown as is, so the generic handler below does not wrap it a second time.
        	 throw et;
         }
         catch(Exception e){
        	 throw new ExcepcionTecnica("SGIFE.TEC.002", ESTA_CLASE, metodo, new Object[] { documento }, e, "Error al verificar si un documento está firmado.");
         }
         
         return id;
     }
    
     
     /**
      * Comprueba si un documento esta firmado
      * @param documento Contiene el documento que debe ser comprobado
      * @return  si est&aacute; firmado
      */
     public boolean esFirmado(byte[] documento) throws ExcepcionTecnica{
    	 String metodo = "esFirmado(byte[] document)";
         String id = null;
         
         try {
     	    if (visualizar == null){
    	    	visualizar 	= new Visualizar(
    	    				paramSGIFE.getUsuario(), 
    	    				paramSGIFE.getContrasenna(),
	    	    			paramSGIFE.getSistema(), 
	    	    			paramSGIFE.getAplicacion());
    	        visualizar.establecerURLServicio(paramSGIFE.getUrl());
    	     }       
             String doc 			= new String(visualizar.obtenerXmlFirmas(documento), "UTF-8");
                
             //obtenemos el id del documento
             if (doc != null){
                 // Same extraction as esDocFirmado but with no validation. The result is true as
                 // soon as an Id attribute exists, whether or not the signature is valid.
                 int pos = doc.lastIndexOf("Id=\"");
                 if (pos!=-1){
                      String resto = doc.substring(pos+4,doc.length());
                      pos = resto.indexOf('\"');
                      id = resto.substring(0,pos);
                      id = "#"+id;                     
                  }
            }           
         }
         catch(Exception e){
        	 throw new ExcepcionTecnica("SGIFE.TEC.002", ESTA_CLASE, metodo, new Object[] { documento }, e, "Error al verificar si un documento está firmado.");
         }
         return (id != null);
     }
     
     /**
      * Comprueba la validez de una firma (no criptogr&aacute;fica)
      * @param documento Documento a comprobar,  <CODE>byte[]</CODE>
      * @return true si el documento est&aacute; firmado correctamente y si el resultado de la comprobaci&oacute;n es satisfactorio.<br>
      * 		false si la firma no es v&aacute;lida pero el c&oacute;digo de invalidez se admite
      * @throws ExcepcionTecnica error revisar logs
      */
     public boolean esFirmaValida(byte[] documento) throws ExcepcionTecnica {
       String metodo = "esFirmaValida(byte[] document)";
       String cod = null;
       boolean resultado = false;
       try
       {
         if (this.validar == null) 
         { 
        	 this.validar = new Validar(paramSGIFE.getUsuario(), paramSGIFE.getContrasenna(), paramSGIFE.getSistema(), paramSGIFE.getAplicacion());
         }
         // The URL is reapplied on every call, also to a client first created by esDocFirmado.
         this.validar.establecerURLServicio(this.paramSGIFE.getUrl());
         DocumentoATratar[] docPacks = { new DocumentoATratar(documento) };
         ElResultadoValidacionGenerica[] resultados = this.validar.validarEnServicio(docPacks);
         if (!resultados[0].esValido())
         {
           // An invalid result with 905, any 5xx, 241, 420 or 410 returns false. Any other code
           // throws.
           cod = resultados[0].obtenerCodigoInvalidez();
           //Solo los codigos 905, 5xx, 241, 420 y 410 no lanzan excepcion
           if ((!cod.equals("905")) && ((!cod.substring(0, 1).equals("5")) && (!cod.equals("241")) && (!cod.equals("420")) && (!cod.equals("410"))))
           {
             throw new ExcepcionTecnica("SGIFE.TEC.002", ESTA_CLASE, metodo, new Object[] { documento }, "Error en la verficación, descripción de invalidez: " + resultados[0].obtenerDescripcionInvalidez());
           }
         }
         else
         {
        	 resultado = true;
         }
       }
       catch (SGIFEException e)
       {
         // A 406 from the service returns false instead of throwing.
         if (!e.getErrorCode().equals("406")) {
           throw new ExcepcionTecnica("SGIFE.TEC.002", this.ESTA_CLASE, metodo, new Object[] { documento }, e, "Se ha producido un error en el servicio de validación.");
         }
       }
       catch (ExcepcionTecnica et)
       {
         throw et;
       }
       catch (Exception e)
       {
         throw new ExcepcionTecnica("SGIFE.TEC.002", this.ESTA_CLASE, metodo, new Object[] { documento }, e, "Error al verificar si un documento es firmado válido.");
       }
       return resultado;
     }


     /**
     * Comprueba si est&aacute; firmado
     * @param idDocumento <CODE>String</CODE>que contiene el id del documento firmado
     * @return devuelve el <CODE> id de firma</CODE>.devuelve null si el documento no est&aacute firmado o no es v&aacute;lido
     * @throws ExcepcionTecnica <CODE>ExcepcionTecnica</CODE>  
     */
     public String esDocFirmado(String idDocumento) throws ExcepcionTecnica{
  		    	
    	String metodo = "esDocFirmado(String idDocumento)";
        String id = null;
        String cod = null;
        
        try {
    	    if (visualizar == null)
    	    { 	
    	    	visualizar 	= new Visualizar(
    	    					paramSGIFE.getUsuario(), 
    	    					paramSGIFE.getContrasenna(),
	    	    				paramSGIFE.getSistema(), 
	    	    				paramSGIFE.getAplicacion());
    	        visualizar.establecerURLServicio(paramSGIFE.getUrl());
    	     }       
             // The signatures are fetched from the service by document id, not from local bytes.
             String doc = new String(visualizar.obtenerXmlFirmasServicio(idDocumento), "UTF-8");
                
             // Obtenemos el id del documento
             if (doc != null){
                 int pos = doc.lastIndexOf("Id=\"");
                 if (pos!=-1){
                     String resto = doc.substring(pos+4,doc.length());
                     pos = resto.indexOf('\"');
                     id = resto.substring(0,pos);
                     id = "#"+id;                     
                  }
            }
            
            if(id != null) 
            {
            	if (validar == null){
            		validar = new Validar(paramSGIFE.getUsuario(), paramSGIFE.getContrasenna(), paramSGIFE.getSistema(), paramSGIFE.getAplicacion());
            		validar.establecerURLServicio(paramSGIFE.getUrl());
            	}
            	
                // Validation is also done by id and returns a single result.
                ElResultadoValidacion resultados = validar.validar(idDocumento);
                boolean firma_valida = resultados.esValido();
                if (!firma_valida){
                	// Compruebo de todos modos si la firma es posible
                	cod = resultados.obtenerCodigoInvalidez();
                	// Same code rules as the byte[] version: 905 and 5xx keep the id, 241, 420 and
                	// 410 return null, and anything else throws.
                	if ((!cod.equals("905") && !cod.substring(0, 1).equals("5"))) {
                		//Else no es 905 ni empieza 5 ==> Error, la firma es invalida
                		id = null;
                		//Con los codigos 241, 420 y 410 no se lanza excepcion
                		if(!cod.equals("241") && !cod.equals("420") && !cod.equals("410")){                			  
                     	  throw new ExcepcionTecnica("SGIFE.TEC.002", ESTA_CLASE, metodo, new Object[] { idDocumento }, "Error en la verficación, descripción de invalidez: " + resultados.obtenerDescripcionInvalidez());
                		} 
                	}
                 }
              }
            
         }
         catch(SGIFEException e){
         	// Here 899 is tolerated as well as 406. Both comparisons are evaluated because & does
         	// not short-circuit.
         	if(!e.getErrorCode().equals("406") & !e.getErrorCode().equals("899"))
         		throw new ExcepcionTecnica("SGIFE.TEC.002", ESTA_CLASE, metodo, new Object[] { idDocumento }, e, "Se ha producido un error en el servicio de validación.");
         }
         catch(ExcepcionTecnica et){
        	 throw et;
         }
         catch(Exception e){
        	 throw new ExcepcionTecnica("SGIFE.TEC.002", ESTA_CLASE, metodo, new Object[] { idDocumento }, e, "Error al verificar si un documento está firmado.");
         }
         
         return id;
     }
     
}
