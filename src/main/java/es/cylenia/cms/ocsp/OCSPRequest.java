package es.cylenia.cms.ocsp;

import es.cylenia.conn.Connect;
import es.cylenia.conn.ConnectionException;
import es.cylenia.core.utils.SIALogger;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.X509Name;
import org.bouncycastle.ocsp.CertificateID;
import org.bouncycastle.ocsp.OCSPReqGenerator;

public class OCSPRequest implements OCSPRequestInterface{
	
	/**
	 * Certificado de usuario con permiso para consultar el servicio OCSP
	 */
	private X509Certificate certConPermisoConsultaOCSP= null;
	/**
	 * Clave privada del certificado de usuario con permiso para consultar el servicio OCSP
	 */
	private PrivateKey claveDeCertConPermisoConsultaOCSP = null;
	/**
	 * Algoritmo de firma de la petición OCSP
	 */
	private static final String algFirmaPeticion = "SHA1WITHRSA";
	/**
	 * Proveedor criptográfico BoucyCastle
	 */
	private static final String proveedorCriptografico = "BC";
	/**
	 * dirección URL de la petición OCSP
	 */
	private String urlOCSP = null;
	
	
	
	/**
	 * Constructor de la clase OCSPRequest, sin usuario válido para hacer peticiones OCSP.<br>
	 * <br>
	 * Las peticiones OCSP realizadas con this podrían ser rechazadas por el servicio OCSP
	 * @param urlPeticionOCSP - URL donde realizar las peticiones
	 * @throws OCSPException 
	 */
	public OCSPRequest(String urlPeticionOCSP) throws OCSPException {
		this(null, null, null, urlPeticionOCSP);
	}
	
	/**
	 * Constructor de la clase OCSPRequest.
	 * @param userOCSP -  Certificado de usuario válido para realizar consultas OCSP
	 * @param keyUserOCSP Clave privada del usuario válido para realizar consultas OCSP
	 * @param certOCSP - Certificado de usuario válido para encriptar (o para firmar) en la consulta OCSP
	 * @param urlPeticionOCSP - URL donde realizar las peticiones
	 * 
	 * @throws OCSPException 
	 */
	public OCSPRequest(X509Certificate userOCSP, PrivateKey keyUserOCSP, X509Certificate certOCSP, String urlPeticionOCSP) throws OCSPException{
		SIALogger.iniMetodo();
		
		try {
			this.certConPermisoConsultaOCSP= userOCSP;
			this.claveDeCertConPermisoConsultaOCSP = keyUserOCSP;	
			
			//URL de acceso al servicio que proporciona las respuestas OCSP
			if (null == urlPeticionOCSP) throw new org.bouncycastle.ocsp.OCSPException("No se ha facilitado URL sobre la que realizar la petición OCSP");
			this.urlOCSP = urlPeticionOCSP;
		}
		catch(org.bouncycastle.ocsp.OCSPException oe) {
			throw new OCSPException(oe);
		} 
	}
	

	/**
	 * Realiza una petición OCSP solicitando respuesta sobre los certificados indicados
	 * 
	 * @param certificadosAConsultar - Certificados sobre los que se quiere obtener información de revocación mediante OCSP
	 * @param certCAsDeCertificadosAConsultar - Certificados de Autoridades de Certificación correspondientes a los certificados a consultar
	 * @return Respuesta OCSP, codificada en array de bytes.
	 * @throws OCSPException 
	 * @throws ConnectionException 
	 */
	@Override
	public byte[] getResponseOCSP(X509Certificate[] certificadosAConsultar, X509Certificate[] certCAsDeCertificadosAConsultar) throws OCSPException, ConnectionException {
		SIALogger.iniMetodo();
		
		byte[] respuesta = null;
		byte[] ocspdata = null;
		
		try {
			//Creamos el generador de peticiones OCSP
			OCSPReqGenerator gen = new OCSPReqGenerator();
			
			PublicKey llavePublicaCA = null; 
			
			//Se le añade la información de consulta de cada uno de los certificados a consultar
			for (int i =0; i<certificadosAConsultar.length;i++) {
				
				SIALogger.println(3, " - Obteniendo información de revocación de certificado:\n\t"+certificadosAConsultar[i].getSubjectDN()+"\n\tNumero de Serie: "+certificadosAConsultar[i].getSerialNumber());
				//Obtenemos la llave pública de la autoridad certificadora que expide el certificado a consultar
				llavePublicaCA = certCAsDeCertificadosAConsultar[i].getPublicKey();
							
	        	//Verificamos su firma
	            certificadosAConsultar[i].verify(llavePublicaCA);
	            
	    		CertificateID certid = new CertificateID (CertificateID.HASH_SHA1,
	    												  certCAsDeCertificadosAConsultar[i],
	    												  certificadosAConsultar[i].getSerialNumber());
	    		
	    		// Agregamos la petición de información al generador OCSP
	            gen.addRequest(certid);
	            
	         
        	}
            
			//Si se dispone de cert y clave para solicitar autorización, la petición OCSP se firma
			if (certConPermisoConsultaOCSP != null && claveDeCertConPermisoConsultaOCSP != null) {
				gen.setRequestorName(new GeneralName(new X509Name(this.certConPermisoConsultaOCSP.getSubjectDN().getName())));
				// Generamos la petición a partir del generador y lo pasamos a un array de bytes
	            ocspdata = gen.generate(algFirmaPeticion, this.claveDeCertConPermisoConsultaOCSP, new X509Certificate[]{ this.certConPermisoConsultaOCSP}, proveedorCriptografico).getEncoded();
			}
			//Si no se dispone de cert y clave para solicitar autorización, la petición OCSP no se firma
			else {
				ocspdata = gen.generate().getEncoded();
			}
            
            //Realizamos la conexión con el servidor de respuestas OCSP y obtenemos la respuesta en un array de bytes
            
            respuesta = Connect.sendOCSPRequestHTTP(ocspdata,this.urlOCSP,"","");
    		return respuesta;
            
		}
		catch(InvalidKeyException ike) {
			throw new OCSPException(ike);
		}
		catch(CertificateException ce) {
			throw new OCSPException(ce);
		}
		catch(NoSuchAlgorithmException nsae) {
			throw new OCSPException(nsae);
		}
		catch(NoSuchProviderException nspe) {
			throw new OCSPException(nspe);
		}
		catch(SignatureException se) {
			throw new OCSPException(se);
		}
		catch(IllegalArgumentException iae) {
			throw new OCSPException(iae);
		}
		catch(org.bouncycastle.ocsp.OCSPException oe) {
			throw new OCSPException(oe);
		}
		catch(IOException ioe) {
			throw new OCSPException(ioe);
		}
		catch(ConnectionException ce) {
			throw ce;
		}
		
	}
	
}
