/*
 * Test driver that subclasses ClientesMap to call the signature validation web service. The
 * constructor sets JVM-wide SSL system properties before any call. main reads a signature from a
 * file, Base64-encodes it into a FirmaEntrada, sends it to a fixed endpoint, prints the XML reply
 * and wraps it in XMlUtilMap; main2 follows the same path with an empty signature and hash.
 */
package es.cylenia.Map2.prueba;

import es.cylenia.Map2.cliente.ClientesMap;
import es.cylenia.Map2.integracion.informacion.FirmaEntrada;
import es.cylenia.Map2.integracion.operaciones.XMlUtilMap;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIAUtils;

import org.apache.axis.AxisFault;

/**
 * Clase de prueba que invoca al servicio de validar la firma
 * 
 *
 */
public class PruebaValidarFirmar extends ClientesMap{
	
	public PruebaValidarFirmar()
	{
		super();
		// These properties are process-wide and JSSE reads them when the default SSL context is
		// first built, so they must be set before the first HTTPS call and they affect every later
		// connection in the JVM.
		System.setProperty("javax.net.ssl.trustStore","C:/eclipse/fuentesSgife/Map/src/es/cylenia/cliente/Map/prueba/mapwstrustca_pre_b64_jdk1.5.jks");
		System.setProperty("javax.net.ssl.trustStoreType", "jks");
		
		System.setProperty("javax.net.ssl.keyStorePassword", "CHANGE_ME");
	}
	
	@Override
	public String invokeWSValidarFirma(String endPoint,FirmaEntrada firma,String idApp) throws AxisFault
	{
		return super.invokeWSValidarFirma(endPoint,firma,idApp);
	}

	/**
	 * Extrae del xml el bloque ds:Signature
	 */
	private String subCadena(String xml)
	{
	 	int i= xml.indexOf("<ds:Signature");
	 	
	 	int j= xml.indexOf("</ds:Signature>");
	
	 	 	 // Adding 15, the length of the closing tag, keeps the closing tag in the result; a
	 	 	 // missing opening tag gives -1 and substring throws.
	 	 	 String sub= xml.substring(i,j+15);
	
	 	return sub;
	}
	
	public static void main2(String args[]) 
	{
		try 
		{
			PruebaValidarFirmar pp=new PruebaValidarFirmar();
			
			
			try 
			{
				FirmaEntrada firma=new FirmaEntrada();
								
				String firmaLimbiar="";
				firma.setFirma(SIAUtils.codificarBase64String(firmaLimbiar.getBytes()));
				
				firma.setHash("");
				String xml=   pp.invokeWSValidarFirma("http://afirma.redinteradministrativa.es",firma,"ID_APLICACION");
				
				XMlUtilMap xmlU=new XMlUtilMap(xml);
				
				
			} 
			catch (SIAException e) 
			{
				e.printStackTrace();
			}
		} 
		catch (AxisFault e) 
		{
		}
	
		
	}
		
	public static void main(String args[]) 
	{
		try 
		{
			PruebaValidarFirmar pp=new PruebaValidarFirmar();
			
			
			try 
			{
				FirmaEntrada firma=new FirmaEntrada();
				
				firma.setFirma(SIAUtils.codificarBase64String(SIAUtils.readFromFile("c:/firmaEnvio.txt",false)));
				
				String xml=   pp.invokeWSValidarFirma("http://afirma.redinteradministrativa.es",firma,"ID_APLICACION");
				
				System.out.println("-----------------");
				System.out.println("-----------------");
				System.out.println("-----------------");
				System.out.println(xml);
				 
				XMlUtilMap xmlU=new XMlUtilMap(xml);
				
				
			} 
			catch (SIAException e) 
			{
				e.printStackTrace();
			}
		} 
		catch (AxisFault e) 
		{
		}
	
		
	}
	
}
