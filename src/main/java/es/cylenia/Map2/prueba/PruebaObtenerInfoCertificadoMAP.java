package es.cylenia.Map2.prueba;

import allaria.services.ObtenerInfoCertificado.ObtenerInfoCertificadoSoapBindingStub;
import allaria.services.ObtenerInfoCertificado.ValidacionRemoteServiceLocator;

import es.cylenia.Map2.integracion.informacion.OrdenValidacion;
import es.cylenia.Map2.integracion.operaciones.XmlServiciosMAP;
import es.cylenia.PasarelaMap.integracion.InformacionValidacionCertificado;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import iaik.x509.X509Certificate;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

/**
 * Clase que invoca al servicio de obtener la información del Certificado
 * 
 *
 */
public class PruebaObtenerInfoCertificadoMAP {					
										

	/**
	 * Constatante para el nivel de validaction cuando es cliente
	 */
	public static String nivel = "2";						
	/**
	 * identificador de la aplicación consumidora 
	 */									
	public static String idApp 			="ID_APLICACION";

	public static boolean detalle		= true;

	public String endPoint;


	/**
	 * Constructor que toma el endpoint de la orden de validación
	 */
	public PruebaObtenerInfoCertificadoMAP(OrdenValidacion elemento){
		// The endpoint is read once, here. Later changes to the OrdenValidacion are not seen by
		// this instance, and a null argument throws NullPointerException.
		endPoint=elemento.getEndPoint();
	}

	/**
	 * Método que se encarga de invocar con Axis al WS de obtención de la información del certificado
	 * @param certificado Cadena serializada del certificado
	 * @return InformacionValidacionCertificado con los Datos del certificado
	 * @throws SIAException Error 902 si falla el acceso al servicio
	 */
	public InformacionValidacionCertificado invokeWSObtenerInfoCertificado(String certificado) throws SIAException{	   
		String xml ="";		
		InformacionValidacionCertificado info =null;
		String id="";
		String subject="";
		X509Certificate cert = null;		
	    try {
	    	ValidacionRemoteServiceLocator locator = new ValidacionRemoteServiceLocator();
		    // The address must be set on the locator before the stub is requested, because the
		    // stub is built from the locator's current address.
		    locator.setObtenerInfoCertificadoEndpointAddress(endPoint);		    		 		    
		    
		    ObtenerInfoCertificadoSoapBindingStub binding = locator.getObtenerInfoCertificado();		    		 		      		    		   		   		    
			
		   // idApp is a mutable static field shared by every instance, so changing it changes the
		   // request sent by all later calls.
		   String fichero2= XmlServiciosMAP.generaXmlObtenerInfoCertificados(idApp,certificado);
		    
		    // The response is written to the log at level 3 exactly as received, before any
		    // parsing.
		    xml = binding.obtenerInfoCertificado(fichero2);
		    SIALogger.println(3,"Info certi-->" +  xml);
		    
		    ParserValidarCertificadoIGAE parser = new ParserValidarCertificadoIGAE(xml);
		   
		    // The parser is called with the local subject and id, which stay as the empty strings
		    // assigned above.
		    return parser.obtenerInformacionConsultaMAP(subject,id);
	    } catch (ServiceException e){    	
	    	if (cert != null)
	    		throw new SIAException(e, "902","Excepción en el acceso al servicio del MAP:"+e.getMessage()+"al obtener info del certificado"+cert.getSubjectDN().getName() +" con id:"+id);
	    	else
	    		throw new SIAException(e, "902","Excepción en el acceso al servicio del MAP al obtener info del certificado:"+e.getMessage());
	    } catch (RemoteException e) {
	    	// Only the RemoteException branch also prints a stack trace. Both branches wrap the
	    	// cause in SIAException with code 902.
	    	e.printStackTrace();
	    	if (cert != null)
	    		throw new SIAException(e, "902", "Excepción en el acceso al servicio del MAP:"+e.getMessage()+"al obtener info del certificado:"+cert.getSubjectDN().getName() +" con id:"+id);
	    	else
	    		throw new SIAException(e, "902", "Excepción en el acceso al servicio del MAP al obtener info del certificado:"+e.getMessage());
	    }
	    
	    
	 }         			


	
	
	/**
	 * Método que se encarga de invocar al servicio de obtención de la información del certificado
	 * @param certificado  Cadena serializada del certificado
	 * @return InformacionValidacionCertificado con los Datos del certificado
	 * @throws SIAException Error 902 si falla el acceso al servicio
	 */	
	public InformacionValidacionCertificado obtenerInfoCertificado(String certificado) throws SIAException{
		
			// Public entry point. It adds nothing to the call, so every access failure reaches the
			// caller as SIAException 902.
			return invokeWSObtenerInfoCertificado(certificado);   
	    
	 }         			

	
}
