/*
 * Calls three SOAP services through Axis locators and stubs. Each method appends a fixed service
 * path to the base endpoint, builds the request XML with XmlServiciosMAP, sends it and returns the
 * response XML string. Calls share no state, because each one creates its own locator and stub.
 * ServiceException and RemoteException, which includes AxisFault, are printed and swallowed. On
 * failure the caller therefore gets the initial value: null from invokeWSValidarCertificado, and
 * an empty string from the other two methods.
 */
package es.cylenia.Map2.cliente;

import allaria.services.ObtenerInfoCertificado.ObtenerInfoCertificadoSoapBindingStub;
import allaria.services.ValidarCertificado.ValidacionRemoteServiceLocator;
import allaria.services.ValidarCertificado.ValidarCertificadoSoapBindingStub;
import allaria.services.ValidarFirma.FirmaRemoteServiceLocator;
import allaria.services.ValidarFirma.ValidarFirmaSoapBindingStub;

import es.cylenia.Map2.integracion.informacion.FirmaEntrada;
import es.cylenia.Map2.integracion.operaciones.XmlServiciosMAP;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;

/**
 *
 * Descripcion: Cliente para que llama a Map2
 *
 */
public class ClientesMap {
	
	public ClientesMap(){
		super();
	}
	
	/**
	 * endpoint must be the base address without any service path, because
	 * "/allaria/services/ValidarCertificado" is appended to it as is.
	 */
	public String invokeWSValidarCertificado( String endpoint, String nivel, String idApp, boolean detalle, String certificado ) throws AxisFault {
		
		// This method starts from null, unlike the other two, so a failed call here returns null
		// rather than "".
		String xml = null;
		
		try{
			
			ValidacionRemoteServiceLocator locator = new ValidacionRemoteServiceLocator();
			locator.setValidarCertificadoEndpointAddress(endpoint+"/allaria/services/ValidarCertificado");
			
			ValidarCertificadoSoapBindingStub binding = locator.getValidarCertificado();
			
			String xmlPeticion = XmlServiciosMAP.generaXmlValidaCertificado(nivel, idApp, detalle,certificado);
			
			xml = binding.validarCertificado(xmlPeticion);
			
			
		}catch(ServiceException se){
			se.printStackTrace();
		}catch(RemoteException e){
			e.printStackTrace();
		} 
		
		return xml;
	}
	
	public String invokeWSObtenerInfoCertificado( String endpoint, String certificado ) throws AxisFault {
		
		String xml = "";
		
		try{
			
			allaria.services.ObtenerInfoCertificado.ValidacionRemoteServiceLocator locator = new allaria.services.ObtenerInfoCertificado.ValidacionRemoteServiceLocator();
			locator.setObtenerInfoCertificadoEndpointAddress(endpoint+"/allaria/services/ObtenerInfoCertificado");
			
			ObtenerInfoCertificadoSoapBindingStub binding = locator.getObtenerInfoCertificado();
			
			// The application identifier is fixed here instead of being taken from a parameter, so
			// every request carries the same value.
			String xmlPeticion = XmlServiciosMAP.generaXmlObtenerInfoCertificados("meh.igae.sge.TokenSer", certificado);
			
			xml = binding.obtenerInfoCertificado(xmlPeticion);
			
		}catch(ServiceException se){
			se.printStackTrace();
		}catch(RemoteException e){
			e.printStackTrace();
		} 
		
		return xml;
	}
	
	/**
	 * firma must not be null, since its firma, datos and hash are read to build the request. The
	 * signature format is always sent as "cms".
	 */
	public String invokeWSValidarFirma( String endpoint, FirmaEntrada firma, String idApp ) throws AxisFault {
		
		String xml = "";
		
		try{
			
			FirmaRemoteServiceLocator locator = new FirmaRemoteServiceLocator();
			locator.setValidarFirmaEndpointAddress(endpoint+"/allaria/services/ValidarFirma");
			
			ValidarFirmaSoapBindingStub binding = locator.getValidarFirma();
			
			String xmlPeticion = XmlServiciosMAP.generaXmlValidaFirma(idApp, firma.getFirma(), firma.getDatos(), firma.getHash(), "cms");
			
			xml = binding.validarFirma(xmlPeticion);
			
			
		}catch(ServiceException se){
			se.printStackTrace();
		}catch(RemoteException e){
			e.printStackTrace();
		} 
		
		return xml;
	}
	
}
