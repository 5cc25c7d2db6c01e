package es.cylenia.core.cms.ts;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.Security;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;

import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerId;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class SGIFETSBC
{
	
	/**
	 * Verifica un sello de tiempo con BouncyCastle.
	 * @param bStamped: los datos sellados
	 * @param timeS: el token de sello de tiempo
	 * @param iniCA: fichero ini con las CAs conocidas
	 * @param validaTipoSello indica si se valida el tipo de sello
	 * @param verificaCRL indica si se debe validar la cadena del certificado de la TSA
	 * @throws SIAException
	 */
	public void verifyTS(byte[] bStamped, byte[] timeS, String iniCA, boolean validaTipoSello, boolean verificaCRL) throws SIAException
	{
		// Cargamos el proveedor
		SIALogger.println(3,"BC --> Entra en validación de sello con BC.");
		Security.addProvider( new BouncyCastleProvider() );
		
		try {
			//Este es el SignedData contenido en el TimeStampToken
			  CMSSignedData     sSignedData = new CMSSignedData(timeS);
				
			  //Objeto TimeStampToken basado en CMSSignedData
			  TimeStampToken    timeStampToken = new TimeStampToken(sSignedData);
			  
			  // Información del que firmó
			  SignerId signerId =  timeStampToken.getSID();
					  
			  // OID del algoritmo de hash usado
			  String sAlgoritmo = timeStampToken.getTimeStampInfo().getMessageImprintAlgOID();
		
			  // Hash dentro del TS
			  byte[] bHashTS = timeStampToken.getTimeStampInfo().getMessageImprintDigest();
			  			  
			  // Calculamos el hash del documento original
			  MessageDigest objDigest =  MessageDigest.getInstance(sAlgoritmo);
			  byte[] bDigest = objDigest.digest(bStamped);
			  
			  //Verificamos el hashIni con el que viene en el TST
			  if(!Arrays.equals(bDigest, bHashTS)){
				  throw new SIAException("241", "The time-stamp token does not correspond to the data provided (data may have been tampered)");
			  }
			  
			  // Extraemos los certificados y CRLs contenidos en el token para buscar el certificado de la TSA
			  CertStore objStoreCertificados =  timeStampToken.getCertificatesAndCRLs("Collection", "BC");
		  
			  X509CertSelector selector = new X509CertSelector();
		  
			  // Seleccionamos el certificado del firmante por emisor, número de serie y sujeto
			  selector.setIssuer(signerId.getIssuerAsBytes());
			  selector.setSerialNumber(signerId.getSerialNumber());
			  selector.setSubject(signerId.getSubjectAsBytes());
			  
			  X509Certificate certTS = null;
			  for(Iterator i = objStoreCertificados.getCertificates(selector).iterator(); i.hasNext(); ){
				  certTS = (X509Certificate) i.next();
			  } 
			  
			  if (certTS == null) {
				  throw new SIAException("500", "El certificado de TS es nulo.");
			  }
			  
			  timeStampToken.validate(certTS,"BC", validaTipoSello);
			  
			  // Obtenemos la fecha del turno.
			  Date objFechaTurnoGenerado = timeStampToken.getTimeStampInfo().getGenTime(); 
			  
			  // Comprobamos que la fecha del TS esté dentro del periodo de validez del certificado de la TSA.
			  if (objFechaTurnoGenerado.before(certTS.getNotBefore())) {
				  throw new SIAException("920");
			  }
			  if (objFechaTurnoGenerado.after(certTS.getNotAfter())){
				  throw new SIAException("921");
			  }
			  
			  // Validamos la cadena de certificación del certificado de la TSA.
			  if (verificaCRL) validate(certTS,objStoreCertificados, iniCA);
			  
			  SIALogger.println(3,"BC --> Validación de sello con BC correcta!.");
		  
			}
			catch (SIAException e) {
				e.printStackTrace();
				throw e;
			}
			catch (Exception e) {
				e.printStackTrace();
				throw new SIAException(e, "216");
			}
	}
	
	/**
	 * Verifica un certificado buscando su certificado del emisor y comprobando recursivamente la firma de la cadena.
	 * Devuelve true si el certificado es valido.
	 * @param cert: El certificado a verificar
	 * @param store: el almacen de certificados donde buscar el certificado emisor.
	 * @param iniCA: fichero ini con las CAs conocidas
	 * @return true si el certificado es valido
	 */
	private boolean validate(X509Certificate cert, CertStore store, String iniCA)  throws SIAException
	{
		X509Certificate emisorCert = null;
		// Comprobamos si el certificado es auto-firmado.
		if (cert.getIssuerX500Principal().equals(cert.getSubjectX500Principal())) {
			try {
				// Verificamos el certificado contra si mismo
				cert.verify(cert.getPublicKey());
				// Comprobamos que la CA raíz sea una de las CAs conocidas del fichero ini
				X509Certificate caIni = getCACertificate(cert, iniCA);
				if (!Arrays.equals(cert.getPublicKey().getEncoded(), caIni.getPublicKey().getEncoded())) {
					throw new SIAException("511", "La CA raíz no coincide con la definida en el fichero ini.");
				}
				return true;                

			}catch (Exception e) {
				SIALogger.println(1,"Certificado no valido: "+ e.getMessage());
				throw new SIAException("500", "Certificado no valido: "+e.getMessage());
			}                
		}else{
			// Buscamos el certificado emisor en el almacen.
			X509CertSelector selector = new X509CertSelector();
			selector.setSubject(cert.getIssuerX500Principal());
			try {
				Iterator iCertStore = store.getCertificates(selector).iterator();
				while (iCertStore.hasNext()) emisorCert = (X509Certificate) iCertStore.next();
			}catch (CertStoreException e1) {
				SIALogger.println(1,"Error al obtener la cadena de certificados: "+e1.getMessage());
				throw new SIAException("516", "Error al obtener la cadena de certificados: "+e1.getMessage());
			}
			if (emisorCert == null) {
				// Si no se encuentra el certificado emisor lo buscamos el la CA
				SIALogger.println(3,"No se ha encontrado el emisor. Buscamos las CAs en el CAIni");
				emisorCert = getCACertificate(cert,iniCA);
			}	
			try {
				// Verificamos el certificado con su clave publica y se ejecuta el método recursivo.
				cert.verify(emisorCert.getPublicKey());                
				return validate(emisorCert, store, iniCA);

			}catch (Exception e) {
				SIALogger.println(1,"Certificado no valido: "+ e.getMessage());
				throw new SIAException("511", "Certificado no valido: "+e.getMessage());
			}
		}
	}
	
	/**
	 * Retorna un objeto de tipo X509Certificate buscando si en el ini existe el certificado correspondiente
	 * @param ocert: certificado cuyo emisor se busca
	 * @param CAIni: fichero ini con las CAs conocidas
	 * @return oCertCA: Certificado de la claves de la CA emisora del certificado pasado como parametro
	 * @throws SIAException 
	 */
	public X509Certificate getCACertificate(X509Certificate ocert, String CAIni) throws SIAException{
		X509Certificate certCA = null;
		String nCA = null;
		try {								
			// Creamos la cadena con los datos de la CA para buscar en el ini
			nCA = ocert.getIssuerX500Principal().getName("RFC2253");
			
			// Buscamos en el ini.
			String sCA = SIAUtils.getIniValue(CAIni,nCA, "CAFile", "NoCA");
			if ("NoCA".equals(sCA)) {
				SIALogger.println(1,"La CA: '"+nCA+"' no está definida en el fichero ini.");
				throw new SIAException("512", "La CA: '"+nCA+"' no está definida en el fichero ini.");
			}else {
				SIALogger.println(3,"Existe la CA: '"+ocert.getIssuerDN()+"' en el fichero ini.");
				// Encontramos el nombre del fichero de certificados que se almacena en el ini.
				if (!(new File(sCA).exists())) {
					SIALogger.println(1,"El fichero: '"+sCA+"' no existe.");
					throw new SIAException("110", "El fichero: '"+sCA+"' no existe.");
				}
				
				// Cargamos el fichero de certificados
				FileInputStream fCertificados = new FileInputStream(sCA);
				try {
					CertificateFactory cf = CertificateFactory.getInstance("X509");
					certCA = (X509Certificate) cf.generateCertificate(fCertificados);
					fCertificados.close();
					
					SIALogger.println(3,"CA Obtenida -->"+certCA.getSubjectDN().getName());
				}catch (IOException e) {
					SIALogger.println(1,"Error al crear el objeto 'X509Certificate': "
							+ (e.getMessage()!=null? e.getMessage() : ""));
					throw new SIAException(e, "501");
				}finally{
					try {fCertificados.close();}
					catch (IOException e) {
					}
				}
			}
		}catch (SIAException e) {
			throw e;
		}
		catch (FileNotFoundException e) {
			throw new SIAException(e, "110");
		}
		catch (CertificateException e) {
			throw new SIAException(e, "251","DN: '"+ocert.getIssuerDN().getName()+"'");
		}
		return certCA;	
	}

}
