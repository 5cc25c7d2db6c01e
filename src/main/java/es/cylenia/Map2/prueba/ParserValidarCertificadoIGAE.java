/*
 * Turns a certificate validation reply in XML into a compact result document, and reads result
 * documents back into InformacionValidacionCertificado objects. The constructor stores the reply
 * text in xml. parse walks the reply's mensajeSalida, respuesta and ResultadoProcesamiento
 * elements, gathers certificate fields and four result codes, and has crearRespuesta build a root
 * element with error, valido, descripcion, tipo, NIF-CIF, certificado and ValidacionEstado
 * children. The three public obtener methods parse xml again. The first two reject an error text
 * starting with ERR or COD and then look for the elements crearRespuesta writes, while
 * obtenerInformacionConsultaMAP reads the reply's own InfoCertificado.
 */
package es.cylenia.Map2.prueba;

import es.cylenia.Map2.integracion.operaciones.XMlUtilMap;
import es.cylenia.Map2.integracion.util.XMlUtil;
import es.cylenia.PasarelaMap.integracion.InformacionValidacionCertificado;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.core.xml.utils.SIAXMLUtils;

import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class ParserValidarCertificadoIGAE extends XMlUtilMap{

  /**
   * Every reader method parses this text; the constructor fills it and setXml can replace it
   * between calls.
   */
  public String xml;
  private static String tag_MensajeSalida="mensajeSalida";
  private static String tag_Respuesta="respuesta";
  private static String tag_ResultadoProc = "ResultadoProcesamiento";
  private static String tag_CodigoError="codigoError";
  private static String tag_Descripcion="descripcion";
  private static String tag_InfoCertificado = "InfoCertificado";
  private static String tag_ValidacionEstado = "ValidacionEstado";
  private static String tag_ResultadoValidacion = "ResultadoValidacion";
  private static String tag_tipoUsuarioCert= "tipoUsuarioCertificado";
  

  /**
   * Used both when writing in crearRespuesta and when reading back in the private readers, so a
   * change here affects both sides together.
   */
  public final String tag_Error="error";  
  public final String tag_Certificado = "certificado";
  public final String tag_Valido = "valido";
 
  public String getXml(){
    return xml;
  }

  public void setXml(String xml){
    this.xml = xml;
  }
  
  public ParserValidarCertificadoIGAE(String entrada){
    super(entrada);
    setXml(entrada);
  }

  /**
   * Each text node is created with a label and then overwritten by setData, so every element holds
   * only the passed argument.
   */
  public Document crearRespuesta(String textError, String textValido, String descripcion,String tipoCertificado,String NIFCIF,Element infoCert, Element validacionEstado) throws SIAException { 
    
    Document docInfo = SIAXMLUtils.crearDocument();
    
    Element root = docInfo.createElement("root");
    Element errorElement = docInfo.createElement(tag_Error);
    Text t_error = docInfo.createTextNode(tag_Error);
    t_error.setData(textError);
    errorElement.appendChild(t_error);
    Element validoElement = docInfo.createElement(tag_Valido);
    Text t_valido = docInfo.createTextNode(tag_Valido);
    t_valido.setData(textValido);
    validoElement.appendChild(t_valido);
    Element descripcionElement = docInfo.createElement(tag_Descripcion);
    Text t_descripcion = docInfo.createTextNode(tag_Descripcion);
    t_descripcion.setData(descripcion);
    descripcionElement.appendChild(t_descripcion);
    
    Element tipoCert= docInfo.createElement("tipo");
    Text t_tipo= docInfo.createTextNode("tipo");
    t_tipo.setData(tipoCertificado);
    tipoCert.appendChild(t_tipo);
    
    Element NIFResp= docInfo.createElement("NIF-CIF");
    Text t_nifcif=docInfo.createTextNode("NIF-CIF");
    t_nifcif.setData(NIFCIF);
    NIFResp.appendChild(t_nifcif);
    
    // Children are appended in a fixed order: error, valido, descripcion, tipo, NIF-CIF, then the
    // optional certificado and ValidacionEstado.
    docInfo.appendChild(root);
    root.appendChild(errorElement);
    root.appendChild(validoElement);
    root.appendChild(descripcionElement);
    root.appendChild(tipoCert);
    root.appendChild(NIFResp);
    
    Element certificado = docInfo.createElement(tag_Certificado);
    // Nodes from the reply document must be imported before they can be appended here (DOM rejects
    // nodes of another document). Only the children of infoCert are copied, so the original
    // wrapper element is replaced by certificado; with null infoCert no certificado element is
    // written.
    if (infoCert!=null){      
        NodeList info = infoCert.getChildNodes();      
        for(int i=0; i<info.getLength(); i++)
          certificado.appendChild(docInfo.importNode(info.item(i), true));
        root.appendChild(certificado);
    }
    if (validacionEstado!=null){   
        // Unlike infoCert, this element is imported whole, so it keeps its own ValidacionEstado
        // tag.
        Element v_estado = (Element) docInfo.importNode(validacionEstado, true);
        root.appendChild(v_estado);
    }
    return docInfo;
  }
  
 
  public byte[] parse()throws SIAException{
	  String erro = "";
	  // The encoding is read from the input text so that the output bytes on return use the same
	  // encoding.
	  String codificacion = SIAUtils.getEnconding(getXml());
	  
	  
	  Document doc = SIAXMLUtils.stringToDocument(getXml());
	  Element mensajeSalida= obtenerNodo(doc,tag_MensajeSalida);
	  Element respuesta=obtenerNodoElemento(mensajeSalida,tag_Respuesta);
	  Element resulProc = obtenerNodoElemento(respuesta,tag_ResultadoProc);    
      String nif="";
      String subject = "";
      String tipo=""; 
      String valor = "";
      String idemisor="";
      
      Document valCertif;
      
	  // Without ResultadoProcesamiento the reply is handled as an exception response and only the
	  // error code and description are kept.
	  if(resulProc==null)
	  {
	        Element excepcion=obtenerNodoElemento( respuesta, "Excepcion");
	        Element codigoError=obtenerNodoElemento( excepcion, tag_CodigoError);
	        Element descripcion=obtenerNodoElemento( excepcion, tag_Descripcion);
	        if(codigoError!=null && descripcion!=null)
	          erro =getTexto(codigoError)+":"+getTexto(descripcion);
	        // Example: codigoError "123" and descripcion "x" give "123:x", which becomes
	        // "ERR123:x"; if either element is missing erro stays empty and becomes "ERR".
	        if(!erro.startsWith("ERR") && !erro.startsWith("COD"))
	          erro ="ERR"+erro;
	        // In this branch valido is the fixed text xxxx, and error always starts with ERR or
	        // COD so that readers report it as an error.
	        valCertif = crearRespuesta(erro, "xxxx", "", "", "",null,null);
      }
      else
      {
	      Element infoCertificado = obtenerNodoElemento(resulProc, tag_InfoCertificado);
	      Element resultadoValidacion = obtenerNodoElemento(resulProc, tag_ResultadoValidacion);
	      
	      
	      // Each child of InfoCertificado is read as a pair: the text of its first child is the
	      // field name and the text of the second is the value, after which break skips any
	      // further children. Only idEmisor, NIFResponsable, subject and tipoCertificado are kept;
	      // other names are ignored.
	      NodeList listaHijosInfo = infoCertificado.getChildNodes();
	      String id = "";
	      for(int i = 0;i<listaHijosInfo.getLength(); i++){
	    	   Element hijo = (Element)listaHijosInfo.item(i);
	           NodeList listaInfo = hijo.getChildNodes();
	           for(int j = 0; j<listaInfo.getLength(); j++){
	             if(j==0){
	               id=getTexto((Element)listaInfo.item(j));
	             }else{
	               valor = getTexto((Element)listaInfo.item(j));
  	               if(id.equals("idEmisor"))
  	            	   idemisor=valor;
	               else if(id.equals("NIFResponsable"))
	                 nif=valor;
	               else if(id.equals("subject"))
	                 subject=valor;
	               else if(id.equals("tipoCertificado"))
	            	   tipo=valor;
	               break;
	             }
	           }
	       }
	        
	        
	        Element resul = obtenerNodoElemento( resultadoValidacion, tag_Resultado);
	        Element resultDescripcion = obtenerNodoElemento( resultadoValidacion, tag_Descripcion);
	     
	        String rescer=  getTexto(resul);
	        String resultado="";
	        String descrescer="";
	        // Code "0" leaves the description empty. Code "3" builds
	        // "#description@revocationDate#" with the date taken from ValidacionEstado, e.g.
	        // "#Revoked@2020-01-01#". Any other code uses the plain description.
	        if (!(rescer.equals("0"))){
	        	if(rescer.equals("3")){
	        		Element validacionEstado = obtenerNodoElemento(resultadoValidacion, tag_ValidacionEstado);
	        	    Element infoMetodoVerificacion = obtenerNodoElemento(validacionEstado, "InfoMetodoVerificacion");
	        	    String fechaRevocacion= getTexto(obtenerNodoElemento(infoMetodoVerificacion, "fechaRevocacion"));
	        	    descrescer="#"+getTexto(resultDescripcion)+"@"+fechaRevocacion+"#";
	        	}else{        		
	        		descrescer = getTexto(resultDescripcion);
	        	}
	        }
	        	
	        
	        Element validacionSimple = obtenerNodoElemento( resultadoValidacion, "ValidacionSimple");
	        Element resultadoValidacionSimple = obtenerNodoElemento( validacionSimple, "codigoResultado");
	        String resvalsimple=getTexto(resultadoValidacionSimple);
	        String descresvalsimple;
	 
	        // The simple check keeps its own code; a description is read only when the code is not
	        // "0".
	        if (!resvalsimple.equals("0")){
	        	descresvalsimple= getTexto(obtenerNodoElemento( validacionSimple, "descResultado"));
	        }else{
	        	descresvalsimple="";
	        }	      
	            	
	       	
	       	Element validacionEstado = obtenerNodoElemento(resultadoValidacion, tag_ValidacionEstado);
	       	String resvalestado=getTexto(obtenerNodoElemento(validacionEstado, "estado"));
	       	String descresvalestado;
	       	
	       	    // Estado "1" keeps its code and formats "#descEstado@revocationDate#". Any other
	       	    // nonzero estado is reported as "0" but keeps its descEstado text, and "0" gives
	       	    // "0" with an empty text.
	       	    if (!resvalestado.equals("0")){
	       	    	if(resvalestado.equals("1"))
	       	    	{
	       	    		Element infoMetodoVerificacion = obtenerNodoElemento(validacionEstado, "InfoMetodoVerificacion");
		       	        String fechaRevocacion= getTexto(obtenerNodoElemento(infoMetodoVerificacion, "fechaRevocacion"));
		       	        descresvalestado = "#"+getTexto(obtenerNodoElemento(validacionEstado, "descEstado"))+"@"+fechaRevocacion+"#";
	       	    	}
	       	    	else
	       	    	{
	       	    		resvalestado="0";
	       	    		descresvalestado =  getTexto(obtenerNodoElemento(validacionEstado, "descEstado"));
	       	    	}
	       	    	
	       	    }else{
	       	    	resvalestado="0";
	       	    	descresvalestado ="";
	       	    }
	       	    
	       	   Element validacionCadena = obtenerNodoElemento( resultadoValidacion, "ValidacionCadena");
	       	   Element resultadoValidacionCadena = obtenerNodoElemento( validacionCadena, "codigoResultado");
	       	   String resvalcadena = getTexto(resultadoValidacionCadena);
	       	   String descresvalcadena;
	       	   // An empty codigoResultado is normalised to "0" so the chain check still
	       	   // contributes one digit to the combined code.
	       	   if (!resvalcadena.equals("0")){
	       		   if(!resvalcadena.equals("")){
			        	descresvalcadena = getTexto(obtenerNodoElemento( validacionCadena, "descResultado"));
		       		}else{
		    			   resvalcadena = "0";
		    			   descresvalcadena = "";
		    		 }		
		        }else{		        	      	
		        		resvalcadena = "0";		        	
		        		descresvalcadena = "";		        
		        }
		        	   
		        
	     	    
	       	   // Digits are joined in the order overall, chain, simple, estado; e.g. "3", "0", "0"
	       	   // and "1" give "3001". getInfoValidacionCertificado reads this string back one
	       	   // character per check, so each part must stay a single character for the positions
	       	   // to line up.
	       	   resultado=rescer+resvalcadena+resvalsimple+resvalestado;
	       	   // Both branches log the same text at level 3.
	       	   if (!resultado.equals("0000")){
	       		   SIALogger.println(3,"WSaFirma5:"+"Resultado de validación:"+ "Subject:" + subject + "Resultado:" + 
				            "Resultado:" + rescer + ":"+descrescer + "Resultado_ValidacSimple:" + resvalsimple + ":" + descresvalsimple + "Resultado_ValidacEstado:" + resvalestado+ ":"+descresvalestado + "Resultado_ValidacCadena:" + resvalcadena+ ":"+descresvalcadena);
	       	   }else{
	       		   SIALogger.println(3,"WSaFirma5:"+"Resultado de validación:"+ "Subject:" + subject + "Resultado:" + 
				            "Resultado:" + rescer + ":"+descrescer + "Resultado_ValidacSimple:" + resvalsimple + ":" + descresvalsimple + "Resultado_ValidacEstado:" + resvalestado+ ":"+descresvalestado + "Resultado_ValidacCadena:" + resvalcadena+ ":"+descresvalcadena);
	       	   }
	       	   
		      // The descriptions are joined with ";" in the same order as the digits, so a fully
		      // valid result carries ";;;". The ValidacionEstado element is passed whole so later
		      // readers can find it by tag name.
		      valCertif = crearRespuesta(erro, rescer+resvalcadena+resvalsimple+resvalestado,descrescer+";"+descresvalcadena+";"+descresvalsimple+";"+descresvalestado, tipo, nif,obtenerNodoElemento(resulProc, tag_InfoCertificado),validacionEstado);
	      }
      
      // The result is returned as bytes rather than a Document so it can be stored as text and
      // parsed again by the obtener methods.
      return SIAXMLUtils.docToBinary(valCertif, codificacion);
	    
  }


  @SuppressWarnings({"deprecation","unused"})
  private InformacionValidacionCertificado getInfoValidacionCertificado(Document doc, String subject, String id){
    // Each of the first four characters of valido is parsed as one integer: "3001" gives valido 3,
    // cadenaValida 0, validezSimple 0 and estadoCertificado 1. Shorter text throws
    // StringIndexOutOfBoundsException and a non-digit throws NumberFormatException.
    Element valido = XMlUtil.obtenerNodoElemento(doc,tag_Valido);

    String cadenaValidacion = XMlUtil.getTexto(valido);
    InformacionValidacionCertificado estadoCertificado= new InformacionValidacionCertificado(subject, id);
    estadoCertificado.setValido(new Integer(cadenaValidacion.substring(0,1)));
    estadoCertificado.setCadenaValida(new Integer(cadenaValidacion.substring(1,2)));
    estadoCertificado.setValidezSimple(new Integer(cadenaValidacion.substring(2,3)));
    estadoCertificado.setEstadoCertificado(new Integer(cadenaValidacion.substring(3,4)));
    
    Element descripcion = XMlUtil.obtenerNodoElemento(doc, tag_Descripcion);
    Element certificado = XMlUtil.obtenerNodoElemento(doc, tag_Certificado);
    Element validacionEstado = XMlUtil.obtenerNodoElemento(doc, tag_ValidacionEstado);
    Element tipoUsuCer=XMlUtil.obtenerNodoElemento(doc, tag_tipoUsuarioCert);
    String res=XMlUtil.getTexto(tipoUsuCer);
    estadoCertificado.setTipoUsuarioCert(res);
    
    // Empty fields are padded with a space so the tokenizer still yields one token per message
    StringTokenizer tokenizer = new StringTokenizer(" "+XMlUtil.getTexto(descripcion).replaceAll(";;", "; ;").replaceAll(";;", "; ;").concat(" "),";");
    // The counter selects which message setter receives the next token, in the same order as the
    // four digits of valido. Example: ";;;" becomes " ; ; ; " after the two replacements and the
    // padding, which yields four single-space tokens.
    int i=1;
    while(tokenizer.hasMoreTokens()){
      switch(i){
      case 1:          
    	estadoCertificado.setMsjValido(tokenizer.nextToken());
        break;
      case 2:          
    	estadoCertificado.setMsjCadenaValida(tokenizer.nextToken());
        break;
      case 3:         
    	estadoCertificado.setMsjValidezSimple(tokenizer.nextToken());
        break;
      case 4:
        estadoCertificado.setMsjEstadoCertificado(tokenizer.nextToken());         
        break;
      }
      i++; 
    }
    
    if(certificado!=null){
    	estadoCertificado.setInfoCertificado(certificado);
    	  try{
    		  // A failure while loading the certificate details is only logged; the certificado
    		  // element stays set and the remaining fields are still returned.
    		  estadoCertificado.setIc(cargaInformacionCertificado(certificado));
    	  }catch(Exception e){
    		  SIALogger.println(3, "CACHEO --> Error al obtener los datos del certificado: " + e.getMessage());
    	  }
    }
    
    if(validacionEstado!=null){
    	estadoCertificado.setValidacionEstado(validacionEstado);
    }
    
    
    return estadoCertificado;
  }
  
  @SuppressWarnings("unused")
  private InformacionValidacionCertificado getInformacionCertificado(Document doc, String subject, String id){
    
	  // Copies only the certificado and ValidacionEstado elements; no result codes or messages are
	  // set.
	  InformacionValidacionCertificado estadoCertificado= new InformacionValidacionCertificado(subject, id);    
	  Element certificado = XMlUtil.obtenerNodoElemento(doc, tag_Certificado);
	  Element validacionEstado = XMlUtil.obtenerNodoElemento(doc, tag_ValidacionEstado);
	  
    
    if(certificado!=null){
    	estadoCertificado.setInfoCertificado(certificado);
    }
    
    if(validacionEstado!=null){
    	estadoCertificado.setValidacionEstado(validacionEstado);
    }
    
    return estadoCertificado;
  }
  
  
    @SuppressWarnings("unused")
    private InformacionValidacionCertificado getInformacionExclusivaCertificado(Document doc, String subject, String id){
      
  	  InformacionValidacionCertificado estadoCertificado= new InformacionValidacionCertificado(subject, id);    
  	
  	  // Walks respuesta, ResultadoProcesamiento and InfoCertificado of the reply itself, checking
  	  // each level for null, so a missing level yields an object holding only subject and id.
  	  Element respuesta = XMlUtil.obtenerNodoElemento(doc, tag_Respuesta);
  	  if(respuesta!=null)
  	  {
  		  	Element resultadoProcesamiento=XMlUtil.obtenerNodoElemento(respuesta, tag_ResultadoProc);
  		  if(resultadoProcesamiento!=null)
  		  {
  			  Element infoCertificado =XMlUtil.obtenerNodoElemento(resultadoProcesamiento,tag_InfoCertificado );
	  		  if(infoCertificado!=null){
	  		    	 estadoCertificado.setInfoCertificado(infoCertificado);
	  		    }
  		  }
  	  }
  	
      
      return estadoCertificado;
    }
    

  
  
  public InformacionValidacionCertificado  obtenerInfoValidacionCertificado(String subject, String id) throws SIAException {
    
    InformacionValidacionCertificado estadoCertificado= new InformacionValidacionCertificado(subject, id);

    try{
      estadoCertificado.setXml(xml);
      Document doc = SIAXMLUtils.stringToDocument(xml);
      
      // The error element written by crearRespuesta decides the outcome: an ERR prefix is reported
      // as an internal exception and a COD prefix as a returned error code, both as SIAException
      // code 900 naming subject and id.
      Element val = XMlUtil.obtenerNodoElemento(doc, tag_Error);
      if(XMlUtil.getTexto(val).startsWith("ERR")){ 
        throw new SIAException("900","Excepción interno pasarela  del MAP al validar el certificado: "+subject+" con id:"+id);
      }else if(XMlUtil.getTexto(val).startsWith("COD")){
        throw new SIAException("900","Error devuelto por el MAP:"+XMlUtil.getTexto(val)+ " al validar el certificado:"+subject+" con id:"+id);      
      }else{
    	  estadoCertificado=getInfoValidacionCertificado(doc, subject, id);   
      }
    }catch(SIAException e) {
      throw e;
    }
    
    return estadoCertificado;
    
  }
  
  
  public InformacionValidacionCertificado  obtenerInformacionMAP(String subject, String id) throws SIAException {
    
    InformacionValidacionCertificado estadoCertificado= new InformacionValidacionCertificado(subject, id);
    estadoCertificado.setXml(xml);
    try{
      Document doc = SIAXMLUtils.stringToDocument(xml);
      
      // Same ERR and COD check as obtenerInfoValidacionCertificado, but on success only the
      // certificate and status elements are copied.
      Element val = XMlUtil.obtenerNodoElemento(doc, tag_Error);
      
      if(XMlUtil.getTexto(val).startsWith("ERR")){ 
        throw new SIAException("900","Excepción interno pasarela  del MAP al validar el certificado: "+subject+" con id:"+id);
      }else if(XMlUtil.getTexto(val).startsWith("COD")){
        throw new SIAException("900","Error devuelto por el MAP:"+XMlUtil.getTexto(val)+ " al validar el certificado:"+subject+" con id:"+id);      
      }else{
    	  estadoCertificado=getInformacionCertificado(doc, subject, id);
    	  
      }
    }catch(SIAException e) {
      throw e;
    }
    
    return estadoCertificado;
    
  }
  
  
  
  public InformacionValidacionCertificado  obtenerInformacionConsultaMAP(String subject, String id) throws SIAException {
    
    InformacionValidacionCertificado estadoCertificado= new InformacionValidacionCertificado(subject, id);
    
   // No error check is made here; a reply without the expected elements gives an object holding
   // only subject and id.
   Document doc = SIAXMLUtils.stringToDocument(xml);
   estadoCertificado=getInformacionExclusivaCertificado(doc, subject, id);
    
 
    return estadoCertificado;
    
  }
}
