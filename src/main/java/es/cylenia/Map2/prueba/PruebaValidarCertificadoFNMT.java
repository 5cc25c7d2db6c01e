package es.cylenia.Map2.prueba;

import es.cylenia.Map2.integracion.informacion.FirmaEntrada;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIAUtils;

import org.apache.axis.AxisFault;

/**
 * Clase de prueba para la validación de certificados de la FNMT
 * 
 *
 */
public class PruebaValidarCertificadoFNMT {					
										
	/**
	 * Valida en @firma el certificado del almac&eacute;n de la FNMT (el de ListadoJKS) y escribe la
	 * respuesta.
	 */
	public void invokeWSValidarCertificado() throws AxisFault{
		try (java.io.FileInputStream in = new java.io.FileInputStream("C:/log/trazas/fnmt_IGAE.p12")) {
			java.security.KeyStore ks = java.security.KeyStore.getInstance("PKCS12");
			ks.load(in, "PASSWORD".toCharArray());
			java.security.cert.Certificate cert = ks.getCertificate(ks.aliases().nextElement());
			System.out.println(new es.cylenia.Map2.cliente.ClientesMap().invokeWSValidarCertificado("http://afirma.redinteradministrativa.es",
					PruebaObtenerInfoCertificadoMAP.nivel, PruebaObtenerInfoCertificadoMAP.idApp, true,
					SIAUtils.codificarBase64String(cert.getEncoded())));
		} catch (java.io.IOException | java.security.GeneralSecurityException | SIAException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Extrae del xml el bloque ds:Signature
	 */
	private String subCadena(String xml)
	{
	 	// If either tag is missing, indexOf returns -1 and the substring call throws
	 	// StringIndexOutOfBoundsException.
	 	int i= xml.indexOf("<ds:Signature");
	 	
	 	int j= xml.indexOf("</ds:Signature>");
	
	 	 	 // 15 is the length of "</ds:Signature>", so the result runs through the closing tag.
	 	 	 // For example, j = 100 gives an end index of 115.
	 	 	 String sub= xml.substring(i,j+15);
	
	 	return sub;
	}

	
	/**
	 * Runs the validation of the FNMT certificate. An AxisFault would be swallowed without any output.
	 */
	public static void main(String args[]) 
	{
		try 
		{
			PruebaValidarCertificadoFNMT pp=new PruebaValidarCertificadoFNMT();
			pp.invokeWSValidarCertificado();
		} 
		catch (AxisFault e) 
		{
		}
	
		
	}
	
	public static void main2(String args[]) 
	{
		try 
		{
			PruebaValidarCertificadoFNMT pp=new PruebaValidarCertificadoFNMT();
			
			
			try 
			{
				FirmaEntrada firma=new FirmaEntrada();
				
				// The data and signature files are read and stored Base64-encoded, and the hash is
				// left empty. A read failure arrives as SIAException and is printed.
				firma.setDatos(SIAUtils.codificarBase64String
						(SIAUtils.readFromFile("C:/eclipse/fuentesSgife/Map/src/es/cylenia/cliente/Map/xml/DatosFirma.xml",false)));
				firma.setFirma(SIAUtils.codificarBase64String
						(SIAUtils.readFromFile("C:/eclipse/fuentesSgife/Map/src/es/cylenia/cliente/Map/xml/FirmaDatosFirma.xml",false)));
				firma.setHash("");
				pp.invokeWSValidarCertificado();
				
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
