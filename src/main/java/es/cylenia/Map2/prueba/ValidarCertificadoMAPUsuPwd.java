package es.cylenia.Map2.prueba;

import es.cylenia.Map2.integracion.informacion.OrdenValidacion;
import es.cylenia.Map2.integracion.operaciones.XmlServiciosMAP;
import es.cylenia.PasarelaMap.integracion.InformacionValidacionCertificado;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.wss.impl.WSSecurityMap;
import es.cylenia.wss.interfaces.IWSSecurityMap;

import java.net.MalformedURLException;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

/**
 * Clase que invoca al servicio de validar el Certificado, obteniendo la información
 * y devolviendo los datos a partir de los datos obtenidos por el WS
 * Autoencabezado, usuario y password en aplicación Web
 * 
 *
 */
public class ValidarCertificadoMAPUsuPwd {					
	/**
	 * Constatante para el nivel de validaction cuando es cliente
	 */
	private String nivel = "0";
	/**
	 * Constatnte para seleccionar el nivel de detalle de la información a aportar por parte del MAP
	 */
	private boolean detalle=true;

	/**
	 * Used only in log and error messages and as parser arguments. They never reach the request
	 * itself.
	 */
	private String id;
	private String subject;


	/**
	 * Método que obtiene el id del cliente 
	 * @return id del cliente
	 */
	public String getId() {
		return id;
	}
	/**
	 * Método que fija el id del cliente para el Mensaje
	 * @param id
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Método que obtiene el subject del certificado para el log
	 * @return subject del certificado
	 */
	public String getSubject() {
		return subject;
	}
	/**
	 * Método para fijar el subject para el log
	 * @param subject
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}
	/**
	 * Constructor que fija el id del cliente y el subject del certificado
	 * @param id  id
	 * @param subject subject
	 */
	public ValidarCertificadoMAPUsuPwd(String subject,String id){
		// The argument order is subject, then id.
		this.id=id;
		this.subject =subject;
	}
	
	/**
	 * Método que se encarga de invocar con WS-Security al WS de validacion del certificado y del DNI del
	 * usuario asociado
	 *  @param orden CLase con los datos de la orden de validación
	 * @param rutaCAIni  carpeta donde ira los ficheros de configuración
 	 * @param certificado Cadena serializada del certificado
	 * @return InformacionValidacionCertificado con los Datos del certificado si este es válido y vacía en 
	 * 						caso contrario
	 * @throws SIAException Error 902 si falla el acceso al servicio
	 */
	private InformacionValidacionCertificado invokeWSValidarCertificado(String certificado,OrdenValidacion orden,String rutaCAIni) throws SIAException{	   
		String xml = null;		
	    try {
		   	SIALogger.println(3,"INICIO VALIDAR CERTIFICADO @firma UP");
		   	InformacionValidacionCertificado infoVal = new InformacionValidacionCertificado(subject,id);
	    	
		   // Here the application id comes from the order, and nivel and detalle are read through
		   // the instance getters. Changing them affects only this instance.
		   String xmlPeticion= XmlServiciosMAP.generaXmlValidaCertificado(getNivel(),orden.getAplicacion(),isDetalle(),certificado);		    
		  
		   // A new WSSecurityMap is built for each call from the order and the configuration
		   // folder, so nothing is reused between calls.
		   IWSSecurityMap iWSSecurityMap= new WSSecurityMap(orden,rutaCAIni);
		   xml =iWSSecurityMap.validarCertificado(xmlPeticion);
		   
		    // Drops the first 21 characters and prepends an ISO-8859-1 declaration. A null or
		    // shorter response throws an unchecked exception that is not mapped to 902.
		    xml = xml.substring(21,xml.length());
		    xml  = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"+ xml;
		    
		    ParserValidarCertificadoIGAE parser = new ParserValidarCertificadoIGAE(xml);
		    // The parser's output replaces its XML before extraction, so this step must come
		    // before obtenerInfoValidacionCertificado.
		    xml = new String(parser.parse());
		    parser.setXml(xml);
		    infoVal = parser.obtenerInfoValidacionCertificado(subject,id);
		    SIALogger.println(3,"FIN VALIDAR CERTIFICADO @firma UP");
		    return infoVal;
	    } catch (MalformedURLException e){    	
	    	throw new SIAException(e, "902","Excepción en el acceso al servicio del MAP WSS:"+e.getMessage()+"al validar el certificado:"+subject+" con id:"+id);
	    } catch (ServiceException e){    	
	    	throw new SIAException(e, "902","Excepción en el acceso al servicio del MAP WSS:"+e.getMessage()+"al validar el certificado:"+subject+" con id:"+id);
	    } catch (RemoteException e) {
	    	throw new SIAException(e, "902", "Excepción en el acceso al servicio del MAP WSS:"+e.getMessage()+"al validar el certificado:"+subject+" con id:"+id);
	    }
	 }         			
	
	/**
	 * Método que devuelve la información del certificado mediante el Web Service con WS-Security
	 * @param  orden con los datos para invocar correctamente al servicio
	 * @param  rutaCAIni carpeta de configuración
	 * @param certificado certificado en formato base 64
	 * @return retorna la información asociada al certificado
	 * @throws SIAException Error 902 si falla el acceso al servicio
	 */
	private InformacionValidacionCertificado invokeWSValidarCertificadoInfo(String certificado,OrdenValidacion orden,String rutaCAIni) throws SIAException{	   
		// Identical to invokeWSValidarCertificado except that it extracts with
		// obtenerInformacionMAP and logs with different markers.
		String xml = null;		
	    try {
		   	 	SIALogger.println(3,"----------------------");
				SIALogger.println(3,"INICIO OBTENER INFO CERTIFICADO @firma UP");
				SIALogger.println(3,"----------------------");
		   	InformacionValidacionCertificado infoVal = new InformacionValidacionCertificado(subject,id);
	    	
		   String xmlPeticion= XmlServiciosMAP.generaXmlValidaCertificado(getNivel(),orden.getAplicacion(),isDetalle(),certificado);		    
		   IWSSecurityMap iWSSecurityMap= new WSSecurityMap(orden,rutaCAIni);
		   xml =iWSSecurityMap.validarCertificado(xmlPeticion);
		   
		    xml = xml.substring(21,xml.length());
		    xml  = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"+ xml;
		    
		    ParserValidarCertificadoIGAE parser = new ParserValidarCertificadoIGAE(xml);
		    xml = new String(parser.parse());
		    parser.setXml(xml);
		    infoVal =  parser.obtenerInformacionMAP(subject,id);
		    SIALogger.println(3,"----------------------");
	 		SIALogger.println(3,"FIN OBTENER INFO @firma UP");
	 		SIALogger.println(3,"----------------------");
		    return infoVal;
	    } catch (MalformedURLException e){    	
	    	throw new SIAException(e, "902","Excepción en el acceso al servicio del MAP WSS:"+e.getMessage()+"al validar el certificado:"+subject+" con id:"+id);
	    } catch (ServiceException e){    	
	    	throw new SIAException(e, "902","Excepción en el acceso al servicio del MAP WSS:"+e.getMessage()+"al validar el certificado:"+subject+" con id:"+id);
	    } catch (RemoteException e) {
	    	throw new SIAException(e, "902", "Excepción en el acceso al servicio del MAP WSS:"+e.getMessage()+"al validar el certificado:"+subject+" con id:"+id);
	    }
	 }         			
	
	
	/**
	 * Método que se encarga de invocar al servicio de validación del certificado
	 *  @param orden con los datos para invocar correctamente al servicio
	 * @param rutaCAIni carpeta de configuración
	 * @param certificado  Cadena serializada del certificado
	 * @return InformacionValidacionCertificado con los Datos del certificado si este es válido y vacía en 
	 * 						caso contrario
	 * @throws SIAException Error 902 si falla el acceso al servicio
	 */	
	public InformacionValidacionCertificado validarCertificado(String certificado,OrdenValidacion orden,String rutaCAIni) throws SIAException{
			// Delegates. The orden must not be null, because its application id is read before the
			// service is called.
			return invokeWSValidarCertificado(certificado,orden,rutaCAIni);
	    
	 }

	/**
	 * Método que se encarga de obtener los datos del certificado 
	 * @param certificado cadena con el certificado serializado en str
	 * @param orden Orden de ejecución con los datos necesarios para inivcar al WS
	 * @param rutaCAIni carpeta de instalación
	 * @return  InformacionValidacionCertificado devuelve los datos obtenidos del servicio
	 * @throws SIAException Error 902 si falla el acceso al servicio
	 */
	public InformacionValidacionCertificado obtenerInfoCertificado(String certificado,OrdenValidacion orden,String rutaCAIni) throws SIAException{
		// Delegates. Failure handling is the same as for validarCertificado.
		return  invokeWSValidarCertificadoInfo(certificado,orden,rutaCAIni);
		 
}

	
	/**
	 * Defaults to "0" for this class. It is an instance field, unlike the shared static in
	 * ValidarCertificadoMAP, whose value is "2".
	 */
	public String getNivel() {
		return nivel;
	}

	public void setNivel(String nivel) {
		this.nivel = nivel;
	}

	public boolean isDetalle() {
		return detalle;
	}

	public void setDetalle(boolean detalle) {
		this.detalle = detalle;
	}

	
}
