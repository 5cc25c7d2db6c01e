package es.cylenia.Map2.prueba;

import allaria.services.ValidarCertificado.ValidacionRemoteServiceLocator;
import allaria.services.ValidarCertificado.ValidarCertificadoSoapBindingStub;

import es.cylenia.Map2.integracion.informacion.OrdenValidacion;
import es.cylenia.Map2.integracion.operaciones.XmlServiciosMAP;
import es.cylenia.PasarelaMap.integracion.InformacionValidacionCertificado;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.xml.utils.SIAXMLUtils;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Clase que invoca al servicio de validar el Certificado
 * 
 *
 */
public class ValidarCertificadoMAP {					
										

	/**
	 * Constatante para el nivel de validaction cuando es cliente
	 */
	public static String nivel = "2";						
	/**
	 * identificador de la aplicación consumidora 
	 */									
	public static String idApp 			="ID_APLICACION";

	/**
	 * Constatnte para seleccionar el nivel de detalle de la información a aportar por parte del MAP
	 */
	public static boolean detalle		= true;
	/**
	 * Endpoint por donde se va invocar al Servicio Web
	 */
	public String endPoint;
	/**
	 * id and subject are public and also have setters. They are used in error messages and are
	 * passed to the parser when the response is read.
	 */
	public String id;
	public String subject;


/**
 * Método que devuelve el id del cliente del certificado
 * @return id
 */
	public String getId() {
		return id;
	}
	/**
	 * Método que asigna el id del cliente del certificado 
	 * @param id
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Método que devuelve el subject asociado al certificado
	 * @return subject
	 */
	public String getSubject() {
		return subject;
	}
	/**
	 * Método que permite asignar un subject
	 * @param subject
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * Constructor que toma el endpoint de la orden, el subject y el id del cliente
	 */
	public ValidarCertificadoMAP(OrdenValidacion orden,String subject, String id){
		// The endpoint is copied from the order once. Use setEndPoint to change it, and the new
		// value applies from the next call, because every call builds its own locator and stub.
		setEndPoint(orden.getEndPoint());
		setSubject(subject);
		setId(id);
		SIALogger.println(3,"End Configuracion de parametros http");
	}

	/**
	 * Método que se encarga de invocar con Axis al WS de validacion del certificado y del DNI del
	 * usuario asociado
	 * @param certificado Cadena serializada del certificado
	 * @return InformacionValidacionCertificado con los Datos del certificado si este es válido y vacía en 
	 * 						caso contrario
	 * @throws SIAException Error 902 si falla el acceso al servicio
	 */
	private InformacionValidacionCertificado invokeWSValidarCertificado(String certificado) throws SIAException{	   
		SIALogger.println(3,"InitinvokeWSValidarCertificado");
		String xml = null;		
	    try {
	    	SIALogger.println(3,"----------------------");
	    	SIALogger.println(3,"INICIO VALIDAR CERTIFICADO @firma");
	    	SIALogger.println(3,"----------------------");
	    	InformacionValidacionCertificado infoVal = new InformacionValidacionCertificado(subject,id);
	    	ValidacionRemoteServiceLocator locator = new ValidacionRemoteServiceLocator();
		    // The address must be set before getValidarCertificado, since the stub takes the
		    // locator's address when it is created.
		    locator.setValidarCertificadoEndpointAddress(endPoint);		    
		    ValidarCertificadoSoapBindingStub binding = locator.getValidarCertificado();		    		 		      		    		   		   
		   // nivel, idApp and detalle are mutable statics shared by all instances, so a change
		   // made by one caller affects every request.
		   String xmlPeticion= XmlServiciosMAP.generaXmlValidaCertificado(nivel,idApp,detalle,certificado);		    
		    xml = binding.validarCertificado(xmlPeticion);
		    // Drops the first 21 characters of the response and prepends an ISO-8859-1
		    // declaration. A null response throws NullPointerException and one shorter than 21
		    // characters throws StringIndexOutOfBoundsException. Both are unchecked and escape
		    // instead of becoming SIAException 902.
		    xml = xml.substring(21,xml.length());
		    xml  = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"+ xml;
		    
		    SIALogger.println(3,"xml->" + xml);
		    ParserValidarCertificadoIGAE parser = new ParserValidarCertificadoIGAE(xml);
		    // The parser's output replaces the XML it holds. The extraction below therefore reads
		    // that output and not the raw response, so these two steps must stay in this order.
		    xml = new String(parser.parse());
		    parser.setXml(xml);
		    infoVal = parser.obtenerInfoValidacionCertificado(subject,id);
		    SIALogger.println(3,"----------------------");
	    	SIALogger.println(3,"FIN VALIDAR CERTIFICADO @firma ok");
	    	SIALogger.println(3,"----------------------");
		    return infoVal;
	    } catch (ServiceException e){  
	    	SIALogger.println(3,"----------------------");
	    	SIALogger.println(3,"FIN VALIDAR CERTIFICADO @firma ko");
	    	SIALogger.println(3,"----------------------");
	    	
	    	throw new SIAException(e, "902","Excepción en el acceso al servicio del MAP:"+e.getMessage()+"al validar el certificado:"+subject+" con id:"+id);
	    } catch (RemoteException e) {
	    	SIALogger.println(3,"----------------------");
	    	SIALogger.println(3,"FIN VALIDAR CERTIFICADO @fiFma ko");
	    	SIALogger.println(3,"----------------------");
	    	throw new SIAException(e, "902", "Excepción en el acceso al servicio del MAP:"+e.getMessage()+"al validar el certificado:"+subject+" con id:"+id);
	    }
	    
	    
	 }

	
	/**
	 * Never throws a checked exception. Success becomes "000#..." and a ServiceException or
	 * RemoteException becomes "001#..." plus the message. Unchecked exceptions still propagate.
	 */
	private String invokeWSValidarCertificadoTest(String certificado){		
	    try {
	    	ValidacionRemoteServiceLocator locator = new ValidacionRemoteServiceLocator();
	    	SIALogger.println(3,"EndPoint->" + endPoint);
		    locator.setValidarCertificadoEndpointAddress(endPoint);		    
		    ValidarCertificadoSoapBindingStub binding = locator.getValidarCertificado();		    		 		      		    		   


		   String xmlPeticion= XmlServiciosMAP.generaXmlValidaCertificado(nivel,idApp,detalle,certificado);		    
		    // The response is only logged, never parsed, so "000" means only that the call
		    // returned.
		    SIALogger.println(3,binding.validarCertificado(xmlPeticion));
	    	return "000#Exito comunicacion Web Service";		    
	    } catch (ServiceException e){    	
	    	return "001#Service Exception Web Service:" + e.getMessage();
	    } catch (RemoteException e) {
	    	return "001#Remote Exception Web Service:" + e.getMessage();
	    }
	    
	    
	 }
	/**
	 * Método que descrpicha al igual que  {@link ValidarCertificadoMAP invokeWSValidarCertificado}, devolviendo toda
	 * la información posible del certificado a validar
	 * @param certificado Cadena con el certificado serializado en str
	 * @return Objeto de información cuyos valores pueden estar a principios o a nulo según el error
	 * @throws SIAException  Error 902 si falla el acceso al servicio
	 */	   
	private InformacionValidacionCertificado invokeWSValidarCertificadoInfo(String certificado) throws SIAException{	   
		// Follows the same steps as invokeWSValidarCertificado, except that it extracts with
		// obtenerInformacionMAP and logs the full request, certificate included.
		String xml =null;		
	    try {
	    	InformacionValidacionCertificado infoVal = new InformacionValidacionCertificado(subject,id);
	    	ValidacionRemoteServiceLocator locator = new ValidacionRemoteServiceLocator();
		    locator.setValidarCertificadoEndpointAddress(endPoint);		    
		    ValidarCertificadoSoapBindingStub binding = locator.getValidarCertificado();		    		 		      		    		   		   

		   
		   String xmlPeticion= XmlServiciosMAP.generaXmlValidaCertificado(nivel,idApp,detalle,certificado);		    
		    // The whole request, with the serialized certificate, goes to the log at level 3.
		    SIALogger.println(3,"Petición al MAP->" + xmlPeticion);
		    xml = binding.validarCertificado(xmlPeticion);
		    // Same trimming and redeclaration as in invokeWSValidarCertificado, with the same
		    // unchecked failures on a null or short response.
		    xml = xml.substring(21,xml.length());
		    xml  = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"+ xml;
		    
		    SIALogger.println(3,"xml->" + xml);
		    ParserValidarCertificadoIGAE parser = new ParserValidarCertificadoIGAE(xml);
		    xml = new String(parser.parse());
		    parser.setXml(xml);
		    infoVal =  parser.obtenerInformacionMAP(subject,id);
		    return infoVal;
		    
	    } catch (ServiceException e){    	
	    	throw new SIAException(e, "902","Excepción en el acceso al servicio del MAP:"+e.getMessage()+"al validar el certificado:"+subject+" con id:"+id);
	    } catch (RemoteException e) {
	    	throw new SIAException(e, "902", "Excepción en el acceso al servicio del MAP:"+e.getMessage()+"al validar el certificado:"+subject+" con id:"+id);
	    }
	    
	    
	 }

	
	
	/**
	 * Método que se encarga de invocar al servicio de validación del certificado
	 * @param certificado  Cadena serializada del certificado
	 * @return InformacionValidacionCertificado con los Datos del certificado si este es válido y vacía en 
	 * 						caso contrario
	 * @throws SIAException Error 902 si falla el acceso al servicio
	 */	
	public InformacionValidacionCertificado validarCertificado(String certificado) throws SIAException{
			// Delegates. The result is the parser's information object, and service access
			// failures arrive as SIAException 902.
			return invokeWSValidarCertificado(certificado);
	    
	 }

	/**
	 * Comprueba la comunicación con el WS del MAP y devuelve el resultado
	 * como CODIGO#DESCRIPCION
	 * @param certificado certificado sierializado en str
	 * @return cadena CODIGO#DESCRIPCION con el resultado de la comunicación
	 */
	public String testeaValidacionCertificado(String certificado){
				// Delegates to the test call, which reports failures as a "001#" string instead of
				// throwing.
				return invokeWSValidarCertificadoTest(certificado);
		    
		 }
	/**
	 * Método que se encarga de obtener la información de un certificado desde el MAP
	 * @param certificado  Cadena serializada en str del certificado
	 * @return Objeto Informacion con los Datos del MAP
	 * @throws SIAException Error 902 si falla el acceso al servicio
	 */
	public InformacionValidacionCertificado obtenerInfoCertificado(String certificado) throws SIAException{
			// Delegates to the variant that extracts with obtenerInformacionMAP instead of
			// obtenerInfoValidacionCertificado.
			return invokeWSValidarCertificadoInfo(certificado);
}
	
	/**
	 * Método que genera un xml con los datos del certificado	
	 * @param b64 firma en base 64
	 * @return xml de la petición, o cadena vacía si falla su generación
	 */
	public static String generaXmlValidaCertificado(String b64){
    	
    	Document doc = null;
    	Element elem = null;
    	
    	
    	
		try {
	    	//Se crean los objetos necesarios
	    	doc = SIAXMLUtils.crearDocument();
	    	// Builds the request tree: a mensajeEntrada root holding peticion, versionMsg and a
	    	// parametros group, serialized to a string.
	    	elem = doc.createElement("mensajeEntrada");
	    	elem.setAttribute("xmlns:xsi","http://www.w3.org/2001/XMLSchema-instance");
	    	elem.setAttribute("xsi:noNamespaceSchemaLocation","..\\xsd\\validarCertificado.xsd");
	    	
	    	Element peticion = doc.createElement("peticion");
	    	// The text passed to createTextNode is replaced at once by setNodeValue, so only the
	    	// second value reaches the XML.
	    	Text textoPeticion = doc.createTextNode("peticion");    	
	        textoPeticion.setNodeValue("ValidarFirma");
	        peticion.appendChild(textoPeticion);
	        elem.appendChild(peticion);
	        
	        Element version = doc.createElement("versionMsg");
	    	Text textoVersion = doc.createTextNode("versionMsg");    	
	        textoVersion.setNodeValue("1.0");
	        version.appendChild(textoVersion);
	        elem.appendChild(version);
	        
	        Element parametros = doc.createElement("parametros");
	        Element aplicacion = doc.createElement("idAplicacion");
	        Text textoAplicacion = doc.createTextNode("idAp");	        
	        
	        // Uses a literal, not the idApp field, so changing idApp does not change this request.
	        textoAplicacion.setNodeValue("ID_APLICACION");	        
	        aplicacion.appendChild(textoAplicacion);
	        
	        Element firmaElectronica = doc.createElement("firmaElectronica");
	        Text textofirmaElectronica = doc.createTextNode("id2");
	        textofirmaElectronica.setNodeValue(b64);
	        firmaElectronica.appendChild(textofirmaElectronica);
	        
	        Element formatoFirma = doc.createElement("formatoFirma");
	        Text textoformatoFirma = doc.createTextNode("id3");
	        textoformatoFirma.setNodeValue("XADES-BES");
	        formatoFirma.appendChild(textoformatoFirma);
	        
	        // hash, algoritmoHash and datos are appended with no content and are serialized as
	        // empty elements.
	        Element hash = doc.createElement("hash");
	        
	        Element algoritmoHash = doc.createElement("algoritmoHash");

	        Element datos = doc.createElement("datos");
	        
	        // parametros children appear in the XML in this append order.
	        parametros.appendChild(aplicacion);
	        
	        parametros.appendChild(firmaElectronica);
	        parametros.appendChild(formatoFirma);
	        parametros.appendChild(hash);
	        parametros.appendChild(algoritmoHash);
	        parametros.appendChild(datos);
	        
	        elem.appendChild(parametros);
	        
	        
	        //Se añade el elemento raíz al documento
	        doc.appendChild(elem);	        
	        
	        // LIMPIANDO EL ARBOL
	        doc.normalize();	
	        
	    	return SIAXMLUtils.docToString(doc,null);
		} catch (SIAException e) {
			// A serialization failure yields an empty string instead of an exception, so callers
			// must check for an empty result.
			return "";
		}    	
    	
		
	}
	
	public String getEndPoint() {
		return endPoint;
	}

	/**
	 * Takes effect on the next call, since a new locator and stub are built on every call.
	 */
	public void setEndPoint(String endPoint) {
		this.endPoint = endPoint;
	}

	
}
