package ip2.comun.sgife.negocio;

import es.cylenia.cliente.SGIFE.Firmar;
import es.cylenia.comunes.DocumentoATratar;
import es.cylenia.comunes.ElResultadoFirma;
import es.cylenia.comunes.ElResultadoFirmaOffline;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.sgife.utilidades.DatosFicheroNegocio;

/**
 * Clase con metodos para firmar un documento
 */
public class FirmaServidorNegocio {
	
	/** Nombre de la clase */
	String ESTA_CLASE = FirmaServidorNegocio.class.getName();
	/** Instancia de IParametrosSGIFE */
    private IParametrosSGIFE paramSGIFE = null;
    /** Instancia de las clases SGIFE DocumentoFirmadoNegocio */
    private DocumentoFirmadoNegocio docfir = null;
   /** Instancia de las clases SGIFE Firmar */
    private Firmar firmar = null;
    /** Indica si es el primer intento de la operacion */
    private boolean primerIntento = true;
     

    /**
     * Constructor por Defecto
     * String son leidos de fichero properties
     * @throws ExcepcionTecnica <CODE>ExcepcionTecnica</CODE>
     */
    public FirmaServidorNegocio () throws ExcepcionTecnica{
       	 // All signing calls of this instance share these parameters, and they are reloaded only
       	 // on the 705/706/707 retry.
       	 paramSGIFE = new ParametrosSGIFENegocio();
    }	
    
    /**
     * Constructor 
     * @param params implements de la intrfaz IParametrosSGIFE
     */
    public FirmaServidorNegocio (IParametrosSGIFE params){
    	 paramSGIFE = params;
    }	

    
    /**
     * Firma un documento por el procedimiento de firma en servidor por serie, si el documento es un XML
     * por el procedimiento de firma normal en cliente si es un documento distinto a XML
     * @param doc byte[] del documento a firmar
     * @param nombreFichero String con el nombre del fichero, su extensi&oacute;n determina el tipo MIME
     * @param informacionAdicional <CODE> String</CODE>, informaci&oacute;n adicional a incrustrar en la firma 
     * @return <CODE>byte[]</CODE> con el documento firmado en caso de que la firma tenga &eacute;xito 
     * @throws ExcepcionTecnica <CODE>ExcepcionTecnica</CODE> 
     */
    public byte[] firmarDocumento(byte[] doc, String nombreFichero, String informacionAdicional) throws ExcepcionTecnica{
    
    	String metodo = "firmarDocumento(byte[], String, String)";
    	
    	byte[] docFirmado = null;
    	try {
    		String idSignature = null;
    		// docfir uses the same parameters but keeps its own cached clients. The retry below
    		// does not reset it.
    		if(docfir == null){
    			docfir			= new DocumentoFirmadoNegocio(paramSGIFE);
    		}
    		// firmar is rebuilt here after a retry, because the catch block sets it to null.
    		if(firmar == null){
    			firmar		= new Firmar(
    						paramSGIFE.getUsuario(), 
    						paramSGIFE.getContrasenna(),
    						paramSGIFE.getSistema(), 
    						paramSGIFE.getAplicacion());
    			firmar.establecerURLServicio(paramSGIFE.getUrl());
    		}

    		//Informaci&oacute;n adicional a incrustrar en la firma 
    		if(informacionAdicional==null) informacionAdicional = "";

    		// esDocFirmado returns an id only when the signature is valid or its code is 905 or
    		// 5xx. With 241, 420 or 410 it returns null, so that document takes the non-XML branch
    		// and is signed as new. Any other invalidity code throws before anything is signed.
    		if((idSignature = docfir.esDocFirmado(doc)) != null){
    			//DocumentosATratar a incrustar en el XML para la firma en servidor por serie
    			DocumentoATratar docParaSerie = new DocumentoATratar(doc, new String[] {idSignature});
    			// firma en servidor por serie
    			ElResultadoFirma[] resultadosCliSerie = firmar.firmarXMLEnCliente(
                new DocumentoATratar[] {docParaSerie}, 
                paramSGIFE.obtenerDatosFirmaServidor()[0], 
                paramSGIFE.obtenerDatosFirmaServidor()[1], 
                true, 
                1, 
                informacionAdicional, 
                "", 
                "");
    			// Any result other than "000" throws, and "000".equals also accepts a null code.
    			// With several results the data of the last one is kept, and an empty array leaves
    			// null. The code is placed in the message, which is what the 705/706/707 check
    			// below searches.
    			for (int i=0; i<resultadosCliSerie.length; i++)
			      {
			        if (!"000".equals(resultadosCliSerie[i].obtenerCodigo()))
			        {
			           throw new ExcepcionTecnica(	"SGIFE.TEC.007", 
									    		ESTA_CLASE, 
									    		"firmarDocumento()", 
									    		new Object[] { doc},
									    		"No se ha podido firmar el documento: " + resultadosCliSerie[i].obtenerCodigo() + " "+resultadosCliSerie[i].obtenerMensaje());
			        }
			        //Documento firmado correctamente
			        docFirmado = resultadosCliSerie[i].obtenerDatos();
			      }
			    }
			    else //Firma en cliente on line
			    {
			      //Se obtiene la extensi&oacute;n del documento
			      String extension = DatosFicheroNegocio.obtenerExtension(nombreFichero);
			      //Se obtiene el tipo MIME correspondiente al documento
			      String tipomime = DatosFicheroNegocio.obtenerContentType(extension);
			      //DocumentoATratar a incrustar en el XML para la firma en cliente
			      DocumentoATratar docNoXML = new DocumentoATratar(doc);
			      // The MIME type is derived from the file name extension, and the content is
			      // declared as base64.
			      docNoXML.ponerTipoMIME(tipomime);
			      docNoXML.ponerNombre(nombreFichero);
			      docNoXML.ponerCodificacion("base64");
			      docNoXML.ponerDescripcion(nombreFichero);
			      //Version Xades de la firma
			      int tipoXadesElegidoNoXML = 1;
			      //Se llama al metodo de firma en cliente.
			      ElResultadoFirma[] resultadosNoXML = firmar.firmarNoXMLEnCliente(
			                                          new DocumentoATratar[] {docNoXML}, 
			                                          paramSGIFE.obtenerDatosFirmaServidor()[0], 
			                                          paramSGIFE.obtenerDatosFirmaServidor()[1], 
			                                          tipoXadesElegidoNoXML, 
			                                          informacionAdicional, 
			                                          "", 
			                                          "");
			      //Se recorre el array de documentos firmados. En nuestro caso esta firma solo conttenedrá uno
			      for (int i=0; i<resultadosNoXML.length; i++)
			      {
			        if (!"000".equals(resultadosNoXML[i].obtenerCodigo()))
			        {
			        	throw new ExcepcionTecnica(	"SGIFE.TEC.007", 
			        								ESTA_CLASE, 
			        								"firmarDocumento()", 
			        								new Object[] { doc},
			        								"Error al firmar un documento: " + resultadosNoXML[i].obtenerCodigo() + " "+resultadosNoXML[i].obtenerMensaje());
			        }
			        //Documento firmado correctamente
			        docFirmado = resultadosNoXML[i].obtenerDatos();
			      }
			    }
			} catch (ExcepcionTecnica exTec) {
	
			// The codes are matched as substrings anywhere in the message, description included.
			// Example: result code "706" yields "No se ha podido firmar el documento: 706 ...",
			// which triggers the retry. A null message throws NullPointerException here.
			if ((exTec.getMessage().indexOf("705") == -1) &&
				(exTec.getMessage().indexOf("706") == -1) &&
				(exTec.getMessage().indexOf("707") == -1)) {
					
				throw exTec;
			}
			else {
				// Errores 705, 706 y 707: se reinician los parametros y se reintenta una vez
				if (primerIntento) {
					// Retries once: parameters are reloaded, firmar is dropped so it is rebuilt
					// with them, and the method calls itself. A TEC.014 thrown by that nested call
					// leaves through this block unchanged.
					paramSGIFE.reiniciarParametros();
					primerIntento =false;
					firmar 		= null;
					try {
						docFirmado = firmarDocumento(doc, nombreFichero, informacionAdicional);
					} finally {
						primerIntento = true;
					}
				}
				else {
					// After the second failure the flag is set back, so a later call can retry
					// again.
					primerIntento = true;
					throw new ExcepcionTecnica("SGIFE.TEC.014", 
											   ESTA_CLASE, 
											   metodo,
											   exTec,
											   "No tiene permisos para realizar la operación: " + exTec.getMessage());
				}
			}
		}
		return docFirmado;
    }
    
    
    /**
     * Firma un documento  en servidor por serie, si el documento es un XML
     * o en servidor en caso de no serlo.
     * @param doc byte[] del documento a firmar
     * @param nombreFichero String con el nombre del fichero, su extensi&oacute;n determina el tipo MIME
     * @param informacionAdicional <CODE> String</CODE>, informaci&oacute;n adicional a incrustrar en la firma 
     * @return <CODE>byte[]</CODE> con el documento firmado en caso de que la firma tenga &eacute;xito 
     * @throws ExcepcionTecnica <CODE>ExcepcionTecnica</CODE>  
     */
    public byte[] firmarDocumentoEnSGIFE(byte[] doc, String nombreFichero, String informacionAdicional) throws ExcepcionTecnica{

    	String metodo = "firmarDocumentoEnSGIFE(byte[], String, String)";
    	byte[] docFir = null;
    	try {
    		String idSignature = null;
    		if(docfir == null){
    			docfir			= new DocumentoFirmadoNegocio(paramSGIFE);
    		}
    		if(firmar == null){
    			firmar		= new Firmar(
    						paramSGIFE.getUsuario(), 
    						paramSGIFE.getContrasenna(),
    						paramSGIFE.getSistema(), 
    						paramSGIFE.getAplicacion());
    			firmar.establecerURLServicio(paramSGIFE.getUrl());
    		}

    		//Información adicional a incrustrar en la firma 
    		if(informacionAdicional==null) informacionAdicional = "";
    				
    		//Se comprueba si el documento está firmado
    		if( (idSignature = docfir.esDocFirmado(doc)) != null){
    			//DocumentosATratar a incrustar en el XML para la firma en servidor por serie
    			DocumentoATratar docParaSerie = new DocumentoATratar(doc, new String[] {idSignature});
    			
    			// firma en servidor por serie
    			ElResultadoFirma[] resultadosCliSerie = firmar.firmarXMLEnServicio(
				    new DocumentoATratar[] {docParaSerie}, 
					true, 
					1, 
					informacionAdicional, 
					"", 
					"");
    			// Same rules as firmarDocumento, but the signing is done by the service, so no
    			// server signing data is passed.
    			for (int i=0; i<resultadosCliSerie.length; i++)
			      {
			        if (!"000".equals(resultadosCliSerie[i].obtenerCodigo()))
			        {
			           throw new ExcepcionTecnica(	"SGIFE.TEC.007", 
			        		   							ESTA_CLASE, 
			        		   							"firmarDocumentoEnSGIFE()", 
			        		   							new Object[] { doc},
			        		   							"SGIFE No ha podido firmar el documento: " + resultadosCliSerie[i].obtenerCodigo() + " "+resultadosCliSerie[i].obtenerMensaje());
			        }
			        //Documento firmado correctamente
			        docFir = resultadosCliSerie[i].obtenerDatos();
			      }
			    }
			    else //Firma servidor on line
			    {
			      //Se obtiene la extensi&oacute;n del documento
			      String extension = DatosFicheroNegocio.obtenerExtension(nombreFichero);
			      //Se obtiene el tipo MIME correspondiente al documento
			      String tipomime = DatosFicheroNegocio.obtenerContentType(extension);
			      //Version Xades de la firma
			      int tipoXadesElegidoNoXML = 1;
			      //DocumentoATratar a incrustar en el XML para la firma en servidor
			      DocumentoATratar docNoXML = new DocumentoATratar(doc);
			      docNoXML.ponerTipoMIME(tipomime);
			      docNoXML.ponerNombre(nombreFichero);
			      docNoXML.ponerCodificacion("base64");
			      docNoXML.ponerDescripcion(nombreFichero);
			      //Se llama al metodo de firma en el servicio.
			      ElResultadoFirma[] resultadosNoXML = firmar.firmarNoXMLEnServicio(
				          new DocumentoATratar[] {docNoXML}, 
				          tipoXadesElegidoNoXML, 
				          informacionAdicional, 
				          "", 
				          "");
			      //Se recorre el array de documentos firmados. En nuestro caso esta firma solo contendrá uno
			      for (int i=0; i<resultadosNoXML.length; i++)
			      {
			        if (!"000".equals(resultadosNoXML[i].obtenerCodigo()))
			        {
			        	throw new ExcepcionTecnica(	"SGIFE.TEC.007", 
			        								ESTA_CLASE, 
			        								"firmarDocumentoEnSGIFE()", 
			        								new Object[] { doc},
			        								"Error del servicio al firmar un documento: " + resultadosNoXML[i].obtenerCodigo() + " "+resultadosNoXML[i].obtenerMensaje());
			        }
			        //Documento firmado correctamente
			        docFir = resultadosNoXML[i].obtenerDatos();
			      }
			    }
			} catch (ExcepcionTecnica exTec) {
	
			// Same retry rules as firmarDocumento, matched on substrings of the message.
			if ((exTec.getMessage().indexOf("705") == -1) &&
				(exTec.getMessage().indexOf("706") == -1) &&
				(exTec.getMessage().indexOf("707") == -1)) {
					
				throw exTec;
			}
			else {
				// Errores 705, 706 y 707: se reinician los parametros y se reintenta una vez
				if (primerIntento) {
					paramSGIFE.reiniciarParametros();
					primerIntento =false;
					firmar 		= null;
					// The nested call runs with the reloaded parameters and a newly built firmar.
					// Its own failure propagates from here.
					try {
						docFir = firmarDocumentoEnSGIFE(doc, nombreFichero, informacionAdicional);
					} finally {
						primerIntento = true;
					}
				}
				else {
					primerIntento = true;
					throw new ExcepcionTecnica("SGIFE.TEC.014", 
											   ESTA_CLASE, 
											   metodo,
											   exTec,
											   "No tiene permisos para relaizar la operación: " + exTec.getMessage());
				}
			}
		}
		return docFir;
    }	
    
    /**
     * Hash del documento para firma con un certificado que no se encuntra en el PC del usuario.
     * @param TOObjFir Objeto de tipo <CODE> TOObjetoFirmar</CODE>
     * @param certificadoEnBase64 <CODE> String</CODE>, certificadoEnBase64 del firmante
     * @param rol <CODE> String</CODE>, Rol por el que se firma
	 * @return TOObjetoFirma <CODE> TOObjetoFirmar</CODE>. Hash del documento para la firma
     * @throws ExcepcionTecnica <CODE>ExcepcionTecnica</CODE>  
     */
    public TOObjetoFirma[] obtenerHashDocumento(TOObjetoFirma[] TOObjFir, String certificadoEnBase64, String rol) throws ExcepcionTecnica{
    
    	byte[] HashDoc 		= null;
    	byte[] esqueleto 	= null;
    	
    	byte[] doc 			= null;
    	String nombreFichero = null;
    	
    	String metodo = "obtenerHashDocumento(TOObjetoFirma[], String, String)";
    	
    	ElResultadoFirmaOffline res = null;
    	String codError = "";
    	String desError = "";
    
    	try {
    		String idSignature = null;
    		if(docfir == null){
    			docfir			= new DocumentoFirmadoNegocio(paramSGIFE);
    		}
    		if(firmar == null){
    			firmar		= new Firmar(
    						paramSGIFE.getUsuario(), 
    						paramSGIFE.getContrasenna(),
    						paramSGIFE.getSistema(), 
    						paramSGIFE.getAplicacion());
    			firmar.establecerURLServicio(paramSGIFE.getUrl());
    		}
    		
    		//Si el rol viene a null
    		if(rol==null) rol = "";

    		// Items are processed independently. A service error is stored in codError and
    		// desError without stopping the loop. Only an ExcepcionTecnica, for example from
    		// esDocFirmado, aborts it. A null array throws NullPointerException unwrapped.
    		for(int i=0; i< TOObjFir.length; i++){
    			String rutaCAIni 	= TOObjFir[i].getRutaCAIni();
    			doc					= TOObjFir[i].getDoc();
    			nombreFichero		= TOObjFir[i].getNombreFichero();
    			
    			// inicializo los errores
    			codError = "";
    			HashDoc = null;
    			esqueleto = null;
    			// Empty strings mark success. unionFirmaEsqueltoOffline treats both empty and null
    			// as no error.
    			desError = "";
    			
   				if( (idSignature = docfir.esDocFirmado(doc)) != null){
	    			//DocumentosATratar a incrustar en el XML para la firma en servidor por serie
	    			DocumentoATratar docParaSerie = new DocumentoATratar(doc, new String[] {idSignature});
	    			docParaSerie.ponerNombre(nombreFichero);
	    			
	    			// firma XML en cliente offline
	    			res =  firmar.firmarXMLEnClienteOfflineVersionXades(docParaSerie, 
	    																true, 
	    																rol,
	    																null,
	    																null,
	    																certificadoEnBase64,
	    																rutaCAIni);
	    			
	    			// The hash and the skeleton are both needed later to join the signed hash back
	    			// into the document.
	    			if("000".equals( res.obtenerCodigo())) {
	    				HashDoc 	= res.obtenerDatos();
	    				esqueleto 	= res.getEsqueleto();
	    			}
	    			else{
	    				codError = res.obtenerCodigo();
	    				desError = res.obtenerMensaje();
	    			}
	    		}
			    else {//Firma en cliente offline
	    			//Se obtiene la extensi&oacute;n del documento
	    			String extension = DatosFicheroNegocio.obtenerExtension(nombreFichero);
	    			//Se obtiene el tipo MIME correspondiente al documento
	    			String tipomime = DatosFicheroNegocio.obtenerContentType(extension);
	    			//DocumentoATratar a incrustar en el XML para la firma en cliente
	    			DocumentoATratar docNoXML = new DocumentoATratar(doc);
	    			docNoXML.ponerTipoMIME(tipomime);
	    			docNoXML.ponerNombre(nombreFichero);
	    			docNoXML.ponerCodificacion("base64");
	    			docNoXML.ponerDescripcion(nombreFichero);

	    			// firma no XML en cliente offline
	    			res =  firmar.firmarNoXMLEnClienteOffline(	docNoXML, 
	    														true, 
	    														rol,
	    														null,
	    														null,
	    														certificadoEnBase64,
	    														rutaCAIni);
	    			
	    			if("000".equals( res.obtenerCodigo())) {
	    				HashDoc 	= res.obtenerDatos();
	    				esqueleto 	= res.getEsqueleto();
	    			}
	    			else{
	    				codError = res.obtenerCodigo();
	    				desError = res.obtenerMensaje();
	    			}
	    		}
   				TOObjFir[i].setEsqueleto(esqueleto);
   				TOObjFir[i].setHashDocumento(HashDoc);

   				TOObjFir[i].setCodError(codError);
   				TOObjFir[i].setDesError(desError);
    		}
		}
    	catch (ExcepcionTecnica exTec) {
		
			if ((exTec.getMessage().indexOf("705") == -1) &&
				(exTec.getMessage().indexOf("706") == -1) &&
				(exTec.getMessage().indexOf("707") == -1)) {
						
				throw exTec;
			}
			else {
				// Errores 705, 706 y 707: se reinician los parametros y se reintenta una vez
				if (primerIntento) {
					paramSGIFE.reiniciarParametros();
					primerIntento =false;
					firmar 		= null;
					// The retry starts again from the first item and overwrites the results
					// already stored in the array.
					try {
						TOObjFir = obtenerHashDocumento(TOObjFir, certificadoEnBase64, rol);
					} finally {
						primerIntento = true;
					}
				}
				else {
					primerIntento = true;
					throw new ExcepcionTecnica("SGIFE.TEC.014", 
											   ESTA_CLASE, 
											   metodo,
											   exTec,
											   "No tiene permisos para realizar la operación: " + exTec.getMessage());
				}
			}
		}
	    return TOObjFir;
    } 
    
    /**
     * Une las firmas de los hash con sus esqueletos para obtener las firmas offline
     * @param TOObjFir Objetos de tipo <CODE> TOObjetoFirma</CODE> con el hash firmado y el esqueleto
     * @return <CODE> TOObjetoFirma[]</CODE> con el resultado de la firma o el error de cada documento
     * @throws ExcepcionTecnica <CODE>ExcepcionTecnica</CODE>
     */
    public TOObjetoFirma[] unionFirmaEsqueltoOffline(TOObjetoFirma[] TOObjFir) throws ExcepcionTecnica{
    	    	
        String metodo = "unionFirmaEsqueltoOffline(byte[], byte[])";
        
    	// One slot per input item keeps indexes aligned. Items with an earlier error get an empty
    	// result instead of being left out.
    	ElResultadoFirmaOffline[] resFirma 	= new ElResultadoFirmaOffline[TOObjFir.length];
        
    	try {
    	
        	if(firmar == null){
    			firmar		= new Firmar(
    						paramSGIFE.getUsuario(), 
    						paramSGIFE.getContrasenna(),
    						paramSGIFE.getSistema(), 
    						paramSGIFE.getAplicacion());
    			firmar.establecerURLServicio(paramSGIFE.getUrl());
    		}
			
        	for(int i=0; i< TOObjFir.length; i++){
        		resFirma[i] = new ElResultadoFirmaOffline();
        		if(TOObjFir[i].getCodError() == null || TOObjFir[i].getCodError().equals("")){
	        		resFirma[i].setDatosFirmados(TOObjFir[i].getHashFirmado());
	        		resFirma[i].setEsqueleto(TOObjFir[i].getEsqueleto());
        		}
        	}
        	
        	// The returned array is read index by index against TOObjFir. If it is longer than the
        	// input, the ArrayIndexOutOfBoundsException is wrapped below.
        	resFirma = firmar.conjuncionFirmaEsqueletoOffline(resFirma);
        	
        	for(int i=0; i< resFirma.length; i++){
     	        // A null code is treated as a failure.
     	        if("000".equals(resFirma[i].obtenerCodigo())) {
	        		TOObjFir[i].setResFirma(resFirma[i].getFirma());
	        	}else{
	        		// An error recorded during the hash step is kept. The union error is stored
	        		// only when no error was recorded before.
	        		if(TOObjFir[i].getCodError() == null || TOObjFir[i].getCodError().equals("")){
	        			TOObjFir[i].setCodError(resFirma[i].obtenerCodigo());
	        			TOObjFir[i].setDesError(resFirma[i].obtenerMensaje());
	        		}
	        	}
     	    }
        }
        catch(Exception exTec)
        {
          // Every exception, including those from the service call and index errors, is reported
          // as TEC.014 with this message.
          throw new ExcepcionTecnica("SGIFE.TEC.014", 
                  ESTA_CLASE, 
                  metodo,
                  exTec,
                  "No tiene permisos para relaizar la operación: " + exTec.getMessage());
        }
        
        return TOObjFir;
    }    
}
