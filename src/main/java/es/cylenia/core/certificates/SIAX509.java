package es.cylenia.core.certificates;

import com.entrust.toolkit.exceptions.CertNotTrustedException;
import com.entrust.toolkit.security.provider.Initializer;
import com.entrust.toolkit.util.SecureStringBuffer;
import com.entrust.toolkit.x509.directory.JNDIDirectory;

import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.core.xml.utils.SIAXadesUtils;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.DistributionPoint;
import iaik.asn1.structures.GeneralName;
import iaik.asn1.structures.GeneralNames;
import iaik.asn1.structures.Name;
import iaik.pkcs.PKCSParsingException;
import iaik.pkcs.pkcs7.ContentInfoStream;
import iaik.pkcs.pkcs7.SignedDataStream;
import iaik.utils.Util;
import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;
import iaik.x509.extensions.CRLDistributionPoints;
import iaik.x509.extensions.SubjectAltName;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.CRLException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.NamingException;

import netscape.ldap.LDAPUrl;
import netscape.ldap.util.DN;

/**
 * Clase que permite la verificación de los certificados X509
 */
@SuppressWarnings("deprecation")
public class SIAX509
{
	
    private static final transient String OID_NIF = "1.3.6.1.4.1.5734.1.4";

    private static final transient String OID_SURNAME2 = "1.3.6.1.4.1.5734.1.3";

    private static final transient String OID_SURNAME = "1.3.6.1.4.1.5734.1.2";

    private static final transient String OID_NAME = "1.3.6.1.4.1.5734.1.1";

    private static final transient String GRACIA = "GRACIA";

    private static final transient int TIMEOUT = 8000;

    private static final String PUERTO_DEFECTO_LDAP = "389";

    private static final transient int MAX_CHAIN_LEN = 30;


	
	/**
	 * Ruta del fichero ini con los datos de las CA de confianza
	 */
	protected transient String cAsIni = null;
	
	/**
	 * Nombre de la clave del fichero de inicialización que contiene la ruta del fichero del certificado de la CA
	 */
	public static String claveCertCA = "CAFile";
	
	/**Nombre de la clave del fichero de inicialización que contiene la IP del directorio LDAP
	  */
	protected transient String claveLDAPIP = "LdapIP";
	
	/**Nombre de la clave del fichero de inicialización que contiene el puerto del directorio LDAP
	  */
	protected transient String claveLdapPort = "LdapPort";
	
	/**Nombre de la clave del fichero de inicialización que contiene el usuario del directorio LDAP
	  */
	protected transient String claveLdapUser = "LdapUser";

	/**Nombre de la clave del fichero de inicialización que contiene la contraseña del usuario del directorio LDAP
	  */
	protected transient String claveLdapPwd = "LdapPassword";

	/**
	 * Nombre de la clave del fichero de inicialización que contiene la URL del servicio OCSP.
	 */
	protected transient String claveOCSPUrl  = "OCSPUrl";

	/**
	 * Nombre de la clave del fichero de inicialización que contiene el almacén de certificados del OCSP.
	 */
	protected transient String OCSPKeyStore = "OCSPKeyStore";

	/**
	 * Nombre de la clave del fichero de inicialización que contiene la contraseña del almacén de certificados del OCSP.
	 */
	protected transient String OCSPKeyStorePwd = "OCSPKeyStorePwd";

	/**
	 * Nombre de la clave del fichero de inicialización que contiene la dirección del proxy HTTP para el OCSP.
	 */
	protected transient String OCSPProxy = "OCSPProxy";

	/**
	 * Nombre de la clave del fichero de inicialización que contiene el puerto del proxy HTTP para el OCSP.
	 */
	protected transient String OCSPPuerto = "OCSPPuerto";

	/**
	 * Tipo de verificación OCSP de los certificados. 
	 */
	public static final String validacionOCSP = "2";

	/**
	 * Tipo de verificación CDP de los certificados. 
	 */
	public static final String validacionCDP = "1";

	/**
	 * Nombre de la clave del fichero de inicialización que contiene el tipo de validación.
	 */
	protected transient String claveCertValSort = "CertValSort";

	/**
	 * Nombre de la clave del fichero de inicialización con las prioridades de validación.
	 */
	protected transient String PRIORIDADES_VALIDACION = "PRIORIDADES VALIDACION";

	/**
	 * Nombre de la clave del fichero de inicialización que define el nivel de confianza en el OCSP.
	 */
	protected transient String CONFIANZA_OCSP = "CONFIANZA_OCSP";

	/**
	 * Nombre de la clave del fichero de inicialización que define el nivel de confianza.
	 */
	protected transient String confianza = "Confianza";

	/**
	 * Nombre de la clave del fichero de inicialización que define el certificado del servicio OCSP.
	 */
	protected transient String claveOCSPCert  = "OCSPCert";

	/**
	 * Nombre de la clave del fichero de inicialización que indica si se comprueba el OCSP al firmar.
	 */
	protected transient String OCSPCheckOnSign  = "OCSPCheckOnSign";

	/**
	 * Nombre de la clave del fichero de inicialización que contiene el número de horas de gracia
	 */
	protected transient String clavePeriodoGracia = "GraceTime";
	
	/**
	 * Nombre de la clave del fichero de inicialización que contiene el valor de si se ha de comprobar el CRL
	 */
	protected transient String claveCheckCRL = "CheckCRL";
	
	/**
	 * Número de certificados verificados en la cadena de certificación
	 */
	protected transient int numCertVerifications = 0;


	/**
	 * Crea el objeto, definiendo el fichero ini del que se obtendrán los datos de los certificados de CA.
	 * @param pathToIniCA String Ruta del fichero ini con los datos de las CA de confianza.
	 */
	public SIAX509(String pathToIniCA){
		Util.setEncoding("ISO8859_1");
		cAsIni = pathToIniCA;
	}


	/**
	 * Verifica el certificado (formato ASN.1)
	 * @param bcert Byte[] Certificado codificado
	 * @param verifyCertificationChain boolean indica si se debe comprobar la cadena de certificación
	 * @throws SIAException
	 */
	public final void verify(byte[] bcert, boolean verifyCertificationChain) throws SIAException{
		verify(bcert,verifyCertificationChain,new Date());
	}
	
	
	/**
	 * Verifica el certificado (formato ASN.1) y lo compara con la fecha recibida para realizar la comprobación de caducidad
	 * @param bcert Byte[] Certificado codificado
	 * @param verifyCertificationChain boolean indica si se debe comprobar la cadena de certificación
	 * @param dateValidity Date contiene la fecha para la comprobación de caducidad del certificado. 
	 * Si es nula no se comprueba la caducidad.
	 * @throws SIAException
	 */
	public final void verify(byte[] bcert, boolean verifyCertificationChain, Date dateValidity) throws SIAException{

		X509Certificate oCertificado = null;

		SIALogger.println(3,"");

		try {
			oCertificado = new X509Certificate(bcert);
			verify(oCertificado,verifyCertificationChain, dateValidity);
		}catch(SIAException e){
			throw e;
		}catch(CertificateException e){
			throw new SIAException(e,"502"); //Certificado corrupto
		}catch (RuntimeException e) {
			throw new SIAException(e,"502"); //Certificado corrupto
		}

	}


	/**
	 * Verifica el certificado
	 * @param certificate Certificado con formato X509Certificate
	 * @param verifyCertificationChain boolean indica si se debe comprobar la cadena de certificación
	 * @throws SIAException
	 */
	public final void verify(X509Certificate certificate, boolean verifyCertificationChain) throws SIAException{
		verify(certificate,verifyCertificationChain,new Date()); 
	}
	

	
	/**
	 * Verifica el certificado y lo compara con la fecha recibida para realizar la comprobación de caducidad
	 * @param certificate Certificado con formato X509Certificate
	 * @param verifyCertificationChain boolean indica si se debe comprobar la cadena de certificación
	 * @param dateValidity Date contiene la fecha para la comprobación de caducidad del certificado. 
	 * Si es nula no se comprueba la caducidad.
	 * @throws SIAException Si certificado no es un X509 válido
	 * @throws SIAException No se puede obtener el certificado del CA.
	 * @throws SIAException Certificado no trusted.
	 * @throws SIAException Certificado no válido (error en comprobación de firma del certificado por CA)
	 * @throws SIAException Certificado no válido (fecha de caducidad)
	 */
  public final void verify(X509Certificate certificate, boolean verifyCertificationChain, Date dateValidity) throws SIAException{
		
    X509Certificate certCA = null;
    SIALogger.println(3, "");
    SIALogger.println(2,"Verificando emisión de certificado con SubjectDN: " + certificate.getSubjectDN().getName());
    try
    {                
      certCA = getCACertificate(certificate);
      
      SIALogger.println(3,"Verificando certificado contra CA: " + certCA.getSubjectDN().getName());
      certificate.verify(certCA.getPublicKey());        
      
      if(verifyCertificationChain){
        SIALogger.println(3,"Comprobando la cadena de certificación.");
        if (!certCA.getIssuerDN().equals(certCA.getSubjectDN())){
	        if(numCertVerifications >= MAX_CHAIN_LEN) {
		        SIALogger.println(1,"Se ha excedido el número de certificados permitido en la cadena de certificación.");
		        throw new SIAException("513");
	        }	  
		    numCertVerifications++;	       
		    verify(certCA,verifyCertificationChain, dateValidity);	          
	    }else{
	        SIALogger.println(3,"Comprobada toda la cadena de certificación.");
	    }	        
      }
      
      if(dateValidity != null)          
          this.checkValidity(certificate, dateValidity);
      
    }catch(SIAException e){
    	throw e;
    }catch(InvalidKeyException e){
    	throw new SIAException(e,"213","DN: '" + certificate.getSubjectDN().getName() + "'");
    }catch(CertificateException e){
    	throw new SIAException(e,"251","DN: '" + certificate.getSubjectDN().getName() + "'");
    }catch(SignatureException e){
    	throw new SIAException(e,"241");
    }catch(NoSuchProviderException e){
    	throw new SIAException(e,"212","DN: '" + certificate.getSubjectDN().getName() + "'");
    }catch(NoSuchAlgorithmException e){
    	throw new SIAException(e,"211");
    }catch(RuntimeException e){
    	throw new SIAException(e,"211");
    }finally {
      this.numCertVerifications = 0;
    }
}



/**
 * Comprueba la validez del certificado pasado
 * @param bcert Byte[] Certificado codificado
 * @param dateValidity Date contiene la fecha para la comprobación de caducidad del certificado. 
 * Si es vacío se tomará directamente la fecha actual como valor de comprobación.
 * @throws SIAException
 */
public final void checkValidity(byte[] bcert, Date dateValidity) throws SIAException{

	X509Certificate oCertificado = null;
	SIALogger.println(3,"En checkValidity");
	
	 try {
		oCertificado = new X509Certificate(bcert);
		checkValidity(oCertificado,dateValidity);
	}catch(SIAException e){
		throw e;
	}catch(CertificateException e){
		throw new SIAException(e,"502"); //Certificado corrupto
	}catch (RuntimeException e) {
		throw new SIAException(e,"502"); //Certificado corrupto
	}

}


/**
 * Comprueba la validez del certificado X509 pasado
 * @param ocert certificado (formato X509Certificate)
 * @throws SIAException
 */
public final void checkValidity(X509Certificate ocert, Date dateValidity) throws SIAException{
	
	SIALogger.println(3,"En checkValidity X509........");
	try{		
	    if (dateValidity==null)
	          ocert.checkValidity();
		else
          ocert.checkValidity(dateValidity);
	}catch(CertificateNotYetValidException e){
	    SIALogger.println(1,"Error, el certificado todavía no es válido");                
	    throw new SIAException(e, "514","DN: " + ocert.getSubjectDN().toString() + ". Fecha en la que comenzará a ser válido: '" + ocert.getNotBefore() + "'");
	}catch(CertificateExpiredException e){
	    SIALogger.println(1,"Error, el certificado ya no es válido");                
	    throw new SIAException(e, "515","DN: " + ocert.getSubjectDN().toString() + ". Fecha en la que caducó: '" + ocert.getNotAfter() + "', el certificado con id:" + ocert.getSerialNumber().toString(10).toUpperCase());
	}catch(RuntimeException e){
	    SIALogger.println(1,"Error, el certificado ya no es válido");                
	    throw new SIAException(e, "515","DN: " + ocert.getSubjectDN().toString() + ". Fecha en la que caducó: '" + ocert.getNotAfter() + "', el certificado con id:" + ocert.getSerialNumber().toString(10).toUpperCase());
	}
	
}


/**
	 * Indica si el certificado está revocado (formato ASN.1)
	 * @param bcert Byte[] Certificado codificado
	 * @return boolean Si el certificado está o no revocado
	 * @throws SIAException
	 */
	public final boolean isRevoked(byte[] bcert) throws SIAException{
		X509Certificate oCertificado = null;
		boolean certRev = true;

		try {
			oCertificado = new X509Certificate(bcert);
			certRev = isRevoked(oCertificado);
		}catch(SIAException e){
			throw e;
		}catch(CertificateException e){
			throw new SIAException(e,"502"); //Certificado corrupto
		}

	    return certRev;
	}

	
	/**
	 * Indica si el certificado está revocado (formato X509Certificate)
	 * @param ocert Certificado con formato X509Certificate
	 * @return boolean Si el certificado está o no revocado
	 * @throws SIAException
	 */
	public final boolean isRevoked(X509Certificate ocert) throws SIAException{
	    
		boolean certValido=false; 

		certValido = isNotRevokedInt(ocert);		
	    return !certValido;
	}

	
	/**
	 * Se comprueba si el certificado está revocado o no. Esta comprobación se hace a través de las 
	 * CRLs de las CAs. La comprobación consistirá, por tanto, en recuperar las CRLs para cada 
	 * nivel de jerarquía de CA y acceder a aquella que haya emitido el certificado. Una vez arriba 
	 * del todo; es decir, cuando llegamos al certificado de CA de primer nivel, saldremos del método recursivo 
	 * y se obtiene de esa manera nuestro resultado.
	 * 
	 * Para la descarga de las CRLs, se utilizarán los "CRL distribution points" incluidos en cada
	 * certificado, que pueden ser una URL (protocolo HTTP), una URL (protocolo LDAP) o una entrada
	 * del directorio LDAP configurado.
	 * 
	 * Nota: si alguna de las CRLs usadas estaba caducada pero dentro del periodo de gracia, se lanzará 
	 * la excepción 521 si el certificado está revocado y la excepción 520 si no lo está.
	 * @param ocert Certificado con formato X509Certificate
	 * @return boolean Si el certificado está revocado o no
	 * @throws SIAException Si no se dispone del certificado de la CA.
	 * @throws SIAException No se pueden obtener puntos de distribución.
	 * @throws SIAException No se puede obtener CRL a través del Distribution Point.
	 * @throws SIAException Error en el tratamiento de la CRL.
	 */
	private boolean isNotRevokedInt(X509Certificate ocert) throws SIAException{

		Hashtable descripciones = new Hashtable();
		String gracia = null;
		boolean valido = false;
	  
		
		
		SIALogger.println(3,"" );

		valido = isNotRevokedRecursive(ocert, false, descripciones); 

		gracia = (String) descripciones.get(GRACIA);
		descripciones.clear();
   
		if(null != gracia){
			if(valido){
				SIALogger.println(2,"Certificado NO revocado pero se ha usado una CRL caducada...");
				throw new SIAException("520",gracia);
			}else{
				SIALogger.println(1,"Certificado revocado pero se ha usado una CRL caducada...");
				throw new SIAException("521",gracia);
			}
			
		}else{
			SIALogger.println(2,"Certificado válido = " + valido);
		}
				
		return valido;

	}

	/**
	 * @param ocert X509Certificate
	 * @param isCA boolean Se indica así si el certificado es una CA. Necesario para saber si procede o no lanzar una excepción si
	 * no se puede obtener el CDP.
	 * @param lwarnings Hashtable en la que se acumulan los avisos de CRL en periodo de gracia
	 * @return boolean True si está OK, false si está revocado.
	 */
	private boolean isNotRevokedRecursive(X509Certificate ocert, boolean isCA, Hashtable lwarnings) throws SIAException{
		boolean certParamValido = false;
		X509CRL[] crls = null;
		String codigoError = null;
		String descripcion = null;
		String valorAnterior = null;
		String checkCRL = null;
		Hashtable warnings = lwarnings;

		if(warnings == null)
			warnings = new Hashtable();

		X509Certificate certIssuer = null;

		if (((ocert.getSubjectDN().equals(ocert.getIssuerDN())) && (isCA)) )
			return true;
		
		SIALogger.println(3, "Intentamos obtener certificado de CA: " + ocert.getIssuerDN());
		certIssuer = getCACertificate(ocert); 

		boolean certIssuerValido = isNotRevokedRecursive(certIssuer, true, warnings);
		
		if(!certIssuerValido)
			return false;

		checkCRL = SIAUtils.getIniValue(cAsIni, ocert.getIssuerDN().getName(), claveCheckCRL, "noCheck");
		SIALogger.println(3, "CAsIni: " + cAsIni);
		SIALogger.println(3, "Sección: " + ocert.getIssuerDN().getName());
		SIALogger.println(3, "checkCRL: " + checkCRL);
		if("0".equals(checkCRL))
			return true;

		
		
		try{
			crls = this.getCRL(ocert);
			SIALogger.println(3,"CRLs obtenidas.");
		}catch(SIAException e){
		//En el caso de que no se pueda obtener la CRL, se lanza la excepción. 
		//La única excepción será que se trate de una CA. 
		//Estará permitido porque ya la conocemos y significará que no hay CPD.
			if(!isCA){
				SIALogger.println(1,"isCA == false");
				throw e;
			}
			codigoError = e.getErrorCode();
			if("525".equals(codigoError)){
				SIALogger.println(1,"No se ha encontrado el CDP o no se pueden extraer los 'distribution point' del certificado.");
				return true;
			}else{
				throw e;
			}
		}
		
	    
		SIALogger.println(3,"Tenemos las CRLs. Se va a verificar que viene firmada por la CA...");
		this.verifyCRL(crls, certIssuer);
		SIALogger.println(3,"CRL firmada por la CA. Verificación correcta.");
	    
        
	    try{
		SIALogger.println(3,"Se va a comprobar que el certificado no ha sido revocado...");
		if(certIsNotInCRL(ocert, crls))
		  certParamValido = true;
		SIALogger.println(3,"Certificado revocado = " + !certParamValido);
		return certParamValido;
	    }catch(SIAException e1){
		codigoError = e1.getErrorCode();
		descripcion = e1.getDescription();
		if("520".equals(codigoError)){
			SIALogger.println(3,"CRL en periodo de gracia, certificado válido");
			valorAnterior = (String) warnings.get(GRACIA);
			if(valorAnterior == null)
				warnings.put(GRACIA, descripcion);
			else{
				
				warnings.put(GRACIA,valorAnterior + "|" + descripcion);
				
			}
			return true;
		}else if("521".equals(codigoError)){
			SIALogger.println(3,"CRL en periodo de gracia, certificado revocado");
			valorAnterior = (String)warnings.get(GRACIA);
			if(valorAnterior == null)
				warnings.put(GRACIA, descripcion);
			else
				warnings.put(GRACIA,valorAnterior + "|" + descripcion);
			return false;
		}else{
			throw e1;
		}
	    }

	}

	
	/**
	 * Obtiene el certificado (X509Certificate) de la CA que ha emitido el certificado del parámetro.
	 * @param ocert Certificado con formato X509Certificate
	 * @return X509Certifcate Certificado de CA
	 * @throws SIAException Se produce una excepción en la obtención del certificado de CA.
	 * @throws SIAException El certificado no es X509
	 */
	public final X509Certificate getCACertificate(X509Certificate ocert) throws SIAException{
		X509Certificate certCA = null;
		String sCA = null;
		FileInputStream fCertificados = null;
		
		try{

			//Obtiene la ruta donde se encuentra almacenado el certificado
			sCA = SIAUtils.getIniValue(cAsIni, ocert.getIssuerDN().getName(), claveCertCA, "NoCA");

			//Se comprueba que existe
			if ("NoCA".equals(sCA)){
				SIALogger.println(1,"La CA: '" + ocert.getIssuerDN() + "' no está definida en el fichero ini.");
				throw new CertNotTrustedException(); //Certificado de CA no está en CAFile
			}else{
				SIALogger.println(3, "Existe la CA: '" + ocert.getIssuerDN() + "' en el fichero ini.");
				if (!(new File(sCA)).exists()){
					SIALogger.println(1,"El fichero: '" + sCA + "' no existe.");
					throw new FileNotFoundException(); //Fichero que almacena el certificado de CA no existe
				}
			}

			//Obtiene el InputStream del fichero
			fCertificados = new FileInputStream(sCA);
	    
			certCA = null;
			try{
				certCA = new X509Certificate(fCertificados);
				SIALogger.println(3,"Certificado del que se quiere obtener CA-->"+ocert.getSubjectDN().getName());
				SIALogger.println(3,"CA Obtenida -->"+certCA.getSubjectDN().getName());
			}catch(IOException e){
				SIALogger.println(1,"Error al crear el objeto 'X509Certificate': " + (e.getMessage() != null ? e.getMessage() : ""));
				throw new SIAException(e, "501"); //Error al obtener certificado de CA
			}finally{
				try{  fCertificados.close(); }catch(IOException e2){}
			}
			
			
			return certCA;
		
		}catch(SIAException e){
			throw e;
		}catch(CertNotTrustedException e){
			throw new SIAException(e, "512","DN: '" + ocert.getSubjectDN().getName() + "'");
		}catch(FileNotFoundException e){
			throw new SIAException(e,"110"); //Fichero de certificado no encontrado
		}catch(CertificateException e){
			throw new SIAException(e,"251","DN: '" + ocert.getIssuerDN().getName() + "'");
		}
	}
	
	
	/**
	 * Obtiene el certificado (X509Certificate) de la CA que ha emitido el certificado del parámetro.
	 * @param ocert Certificado con formato X509Certificate
	 * @param crypto Si no es nulo, se usa para obtener el certificado de CA en lugar del fichero ini
	 * @return X509Certifcate Certificado de CA
	 * @throws SIAException Se produce una excepción en la obtención del certificado de CA.
	 * @throws SIAException El certificado no es X509
	 */
	public final X509Certificate getCACertificate(X509Certificate ocert, CryptoInterface crypto) throws SIAException{
		X509Certificate certCA = null;
		String sCA = null;
		FileInputStream fCertificados = null;
		byte[] certificadoCA = null;
		
		try{
			if(crypto == null){
			//Obtiene la ruta donde se encuentra almacenado el certificado
			sCA = SIAUtils.getIniValue(cAsIni, ocert.getIssuerDN().getName(), claveCertCA, "NoCA");

			//Se comprueba que existe
			if ("NoCA".equals(sCA)){
				SIALogger.println(1,"La CA: '" + ocert.getIssuerDN() + "' no está definida en el fichero ini.");
				throw new CertNotTrustedException(); //Certificado de CA no está en CAFile
			}else{
				SIALogger.println(3, "Existe la CA: '" + ocert.getIssuerDN() + "' en el fichero ini.");
				if (!(new File(sCA)).exists()){
					SIALogger.println(1,"El fichero: '" + sCA + "' no existe.");
					throw new FileNotFoundException(); //Fichero que almacena el certificado de CA no existe
				}
			}

			//Obtiene el InputStream del fichero
			fCertificados = new FileInputStream(sCA);
	    
			certCA = null;
			try{
				certCA = new X509Certificate(fCertificados);
				SIALogger.println(3,"Certificado del que se quiere obtener CA-->"+ocert.getSubjectDN().getName());
				SIALogger.println(3,"CA Obtenida -->"+certCA.getSubjectDN().getName());
			}catch(IOException e){
				SIALogger.println(1,"Error al crear el objeto 'X509Certificate': " + (e.getMessage() != null ? e.getMessage() : ""));
				throw new SIAException(e, "501"); //Error al obtener certificado de CA
			}finally{
				try{  fCertificados.close(); }catch(IOException e2){}
			}
			
			}else{

				SIALogger.println(3,"Se dispone a obtener certificado de CA->"+ocert.getIssuerDN().getName().trim().toLowerCase());
				SIALogger.println(3,"Crypto: " + crypto.getClass().getName());
				certificadoCA = crypto.getCertCA("",ocert.getEncoded());
				certCA = new X509Certificate(certificadoCA);
			}
			return certCA;
		
		}catch(SIAException e){
			throw e;
		}catch(CertNotTrustedException e){
			throw new SIAException(e, "512","DN: '" + ocert.getSubjectDN().getName() + "'");
		}catch(FileNotFoundException e){
			throw new SIAException(e,"110"); //Fichero de certificado no encontrado
		}catch(CertificateException e){
			throw new SIAException(e,"251","DN: '" + ocert.getIssuerDN().getName() + "'");
		}
	}

	
	/**
	 * Obtiene las listas de revocación de certificados (CRLs) por medio del punto de distribución del 
	 * certificado.
	 * @param ocert Certificado con formato X509Certificate
	 * @return X509CRL[] CRLs necesarias para la verificación del certificado
	 * @throws SIAException No hay puntos de distribución o no se pueden obtener.
	 * @throws SIAException No se puede establecer conexión con el servidor de LDAP.
	 * @throws SIAException No se ha podido descargar ninguna CRL
	 */
	public final X509CRL[] getCRL(X509Certificate ocert) throws SIAException{
		Hashtable htErrores = new Hashtable();
		String sIPDirectorio, usuarioLDAP, contraseLDAP;
		String valorAnterior;
		int iPuertoDirectorio;
		boolean usarLDAP = true;
		
		//Obtiene configuración del LDAP desde el fichero .ini, en el caso de que ésta exista
		SIALogger.println(3,"Obtenemos configuracion del LDAP desde el fichero .ini, en el caso de que ésta exista.");
			sIPDirectorio = SIAUtils.getIniValue(cAsIni, ocert.getIssuerDN().getName(), claveLDAPIP, "noIP");
			if("noIP".equals(sIPDirectorio))
				usarLDAP = false;
			iPuertoDirectorio = new Integer(SIAUtils.getIniValue(cAsIni, ocert.getIssuerDN().getName(), claveLdapPort, PUERTO_DEFECTO_LDAP)).intValue();
			usuarioLDAP = SIAUtils.getIniValue(cAsIni, ocert.getIssuerDN().getName(), claveLdapUser, "noUser");
			if("noUser".equals(usuarioLDAP))
				usuarioLDAP = null;
			contraseLDAP = SIAUtils.getIniValue(cAsIni, ocert.getIssuerDN().getName(), claveLdapPwd, "noPwd");
			if("noPwd".equals(contraseLDAP))
				contraseLDAP = null;

		X509CRL[] crls = null;
		ArrayList vDistribPoint = null;

		try{
		
			String sDistribPoint = "";
			
			SIALogger.println(3,"Obtenemos un ArrayList con todos los puntos de distribucion del certificado.");
			vDistribPoint = getCRLDistributionPoint(ocert);
			if (vDistribPoint != null && vDistribPoint.size()>0)
			{
				//For each distribution point, we try to download the CRL
				for(int icdp=0, tope = vDistribPoint.size(); icdp < tope; icdp++){
					sDistribPoint = (String) vDistribPoint.get(icdp);
					SIALogger.println(3,"La distribución número "+icdp+" tiene un valor"+sDistribPoint);
					SIALogger.println(3,"Intentamos descarga de CRL con 'Distribution point': '" + sDistribPoint + "'");
					boolean esURL = false;
					boolean esLDAPURL = false;
					
					try
					{
					  new URL(sDistribPoint);
					  SIALogger.println(3,"El formato del 'distribution point' parece corresponder a una 'URL HTTP'... ");
					  esURL = true;
					}
					catch(java.net.MalformedURLException e)
					{
					  SIALogger.println(3,"El formato del 'distribution point' NO parece 'URL HTTP'. " + "Da una excepción: " + e.toString());
					  try
					  {
						new LDAPUrl(sDistribPoint);
						SIALogger.println(3,"El formato del 'distribution point' parece corresponder a una 'URL LDAP'... ");
						esLDAPURL = true;
					  }
					  catch(java.net.MalformedURLException es1)
					  {
						 SIALogger.println(3,"El formato del 'distribution point' NO parece 'URL LDAP'. " + "Da una excepción: " + es1.toString());
					  }
					}
	              
					if(!esURL && !esLDAPURL && usarLDAP){// no es URL y si podemos usar LDAP
						SIALogger.println(3,"NO es una URL LDAP ni HTTP; probamos con una entrada en LDAP.");
						SIALogger.println(3,"Conexión al LDAP: " + sIPDirectorio + " " + iPuertoDirectorio);
						JNDIDirectory dir = null;
						try {
							dir = new JNDIDirectory(sIPDirectorio, iPuertoDirectorio);
							if(usuarioLDAP != null && contraseLDAP != null){
								String user = usuarioLDAP;
								SecureStringBuffer password = new SecureStringBuffer(contraseLDAP);
								dir.setAuthentication("simple", user, password);
								dir.connect();
								// We check that the connection has worked correctly by
								// asking the directory how things are ...
								boolean aOK = dir.isAvailable();
								if(!aOK){
									SIALogger.println(3,"ERROR al conectar con LDAP " + sIPDirectorio + ":" + iPuertoDirectorio + ". Usuario = " + user);
									throw new SIAException("530","IP:" + sIPDirectorio + ":" + iPuertoDirectorio + ". Usuario = " + user);
								}
								SIALogger.println(3,"Conectados con LDAP. Usuario = " + user);
							}
							dir.setConnectionTimeout(SIAX509.TIMEOUT);
							crls = dir.getCRLs(sDistribPoint, false);
							SIALogger.println(3,"Se han descargado las CRL´s del directorio LDAP ...");
						}catch(SIAException e){
							throw e;
						}catch(NamingException e){
							SIALogger.println(1,"Error en la conexión al LDAP: '" + e.toString() + "'");
							valorAnterior = (String)htErrores.get(ocert.getSubjectDN().getName());
							if(valorAnterior != null){
								
								htErrores.put(ocert.getSubjectDN().getName(), valorAnterior + "|" + sDistribPoint + "#Error:" + e.getClass().getName() + "_" + (e.getMessage() != null ? e.getMessage() : ""));
								
							}else{
								//Error en el CRL Distribution Point y en la conexión al directorio LDAP
								htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_" + (e.getMessage() != null ? e.getMessage() : ""));
							}
						}catch(CRLException e){ 
							SIALogger.println(1,"Error en la conexión al LDAP: '" + e.toString() + "'");
							valorAnterior = (String)htErrores.get(ocert.getSubjectDN().getName());
							if(valorAnterior != null){
								
								htErrores.put(ocert.getSubjectDN().getName(), valorAnterior + "|"+ sDistribPoint + "#Error:" + e.getClass().getName() + "_" + (e.getMessage() != null ? e.getMessage() : ""));
								
							}else{
								//Error en el CRL Distribution Point y en la conexión al directorio LDAP
								htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_" + (e.getMessage() != null ? e.getMessage() : ""));
							}
						}catch(RuntimeException e){ //Clase del RuntimeException NullPointerException no se filtra en ninguna catch...
							SIALogger.println(1,"Error en la conexión al LDAP: '" + e.toString() + "'");
							valorAnterior = (String)htErrores.get(ocert.getSubjectDN().getName());
							if(valorAnterior != null){
								
								htErrores.put(ocert.getSubjectDN().getName(), valorAnterior + "|"+ sDistribPoint + "#Error:" + e.getClass().getName() + "_"  + (e.getMessage() != null ? e.getMessage() : ""));
								
							}else{
								//Error en el CRL Distribution Point y en la conexión al directorio LDAP
								htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_" + (e.getMessage() != null ? e.getMessage() : ""));
							}
						}finally{
							if(dir != null){
								try{ dir.disconnect(); }catch(Exception e2){}
							}
						}
					}else if(esLDAPURL){ //esLDAPURL
							try {
								SIALogger.println(3,"Conexión a LDAPURL: " + sDistribPoint);
								// Extract from the l-dap URL   
								LDAPUrl myLDAPURL= new LDAPUrl(sDistribPoint);    
								SIALogger.println(3,"Host: " + myLDAPURL.getHost());
								SIALogger.println(3,"Puerto: " + myLDAPURL.getPort());
								SIALogger.println(3,"Dn: " + myLDAPURL.getDN());
								JNDIDirectory dir = new JNDIDirectory(myLDAPURL.getHost(), myLDAPURL.getPort());
								dir.setConnectionTimeout(SIAX509.TIMEOUT);
								//Obtiene la CRL
								crls = dir.getCRLs(myLDAPURL.getDN(),false);
							
								SIALogger.println(3,"Se han descargado las CRL´s usando LDAPURL ...");
							} catch (CRLException e) {
								SIALogger.println(3,"NO hay descarga de CRL desde LDAPConnection: " + e.toString());
								valorAnterior = (String)htErrores.get(ocert.getSubjectDN().getName());
								if(valorAnterior == null){
									htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_" + (e.getMessage() != null ? e.getMessage() : ""));
								}else{
									htErrores.put(ocert.getSubjectDN().getName(), valorAnterior + "|" + sDistribPoint + "#Error:" + e.getClass().getName() + "_" + (e.getMessage() != null ? e.getMessage() : ""));
								}
							} catch (NamingException e) {
								SIALogger.println(3,"NO hay descarga de CRL desde LDAPConnection: " + e.toString());
								valorAnterior = (String)htErrores.get(ocert.getSubjectDN().getName());
								if(valorAnterior == null){
									htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_" + (e.getMessage() != null ? e.getMessage() : ""));
								}else
									htErrores.put(ocert.getSubjectDN().getName(), valorAnterior + "|" + sDistribPoint + "#Error:" + e.getClass().getName() + "_" + (e.getMessage() != null ? e.getMessage() : ""));
							} catch (MalformedURLException e) {
								SIALogger.println(3,"NO hay descarga de CRL desde LDAPConnection: " + e.toString());
								valorAnterior = (String)htErrores.get(ocert.getSubjectDN().getName());
								if(valorAnterior == null){
									htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_" + (e.getMessage() != null ? e.getMessage() : ""));
								}else{
									htErrores.put(ocert.getSubjectDN().getName(), valorAnterior + "|" + sDistribPoint + "#Error:" + e.getClass().getName() + "_" + (e.getMessage() != null ? e.getMessage() : ""));
								}
							}catch(RuntimeException e){ //Clase del RuntimeException  no se filtra en ninguna catch...
								SIALogger.println(3,"NO hay descarga de CRL desde LDAPConnection: " + e.toString());
								valorAnterior = (String)htErrores.get(ocert.getSubjectDN().getName());
								if(valorAnterior == null){
									htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_" + (e.getMessage() != null ? e.getMessage() : ""));
								}else{
									htErrores.put(ocert.getSubjectDN().getName(), valorAnterior + "|" + sDistribPoint + "#Error:" + e.getClass().getName() + "_" + (e.getMessage() != null ? e.getMessage() : ""));
								}
							}
        
					} else if(esURL){// HTTP:
					  InputStream isCrl = null;
					  try{
						SIALogger.println(3,"Conexión a URL: " + sDistribPoint);
						URL verCrl = new URL(sDistribPoint);
						isCrl = verCrl.openStream();
						crls = new X509CRL[1];
						SIALogger.println(3,"Asignamos la CRL al array");
						crls[0] = new X509CRL(isCrl);
					  }catch(CRLException e){
						SIALogger.println(3,"NO hay descarga de CRL desde URL: " + e.toString());
						valorAnterior = (String)htErrores.get(ocert.getSubjectDN().getName());
						if(valorAnterior == null){
							htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_"  + (e.getMessage() != null ? e.getMessage() : ""));
						}else{
							htErrores.put(ocert.getSubjectDN().getName(), valorAnterior + "|" + sDistribPoint + "#Error:" + e.getClass().getName() + "_" + (e.getMessage() != null ? e.getMessage() : ""));
						}
					  }catch(IOException e){
						SIALogger.println(3,"NO hay descarga de CRL desde URL: " + e.toString());
						valorAnterior = (String)htErrores.get(ocert.getSubjectDN().getName());
						if(valorAnterior == null){
							htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_" + (e.getMessage() != null ? e.getMessage() : ""));
						}else{
							htErrores.put(ocert.getSubjectDN().getName(), valorAnterior + "|" + sDistribPoint + "#Error:" + e.getClass().getName() + "_" + (e.getMessage() != null ? e.getMessage() : ""));
						}
					  }catch(RuntimeException e){	//Para coger NullPointerException 	
						SIALogger.println(3,"NO hay descarga de CRL desde URL: " + e.toString());
						valorAnterior = (String)htErrores.get(ocert.getSubjectDN().getName());
						if(valorAnterior != null){
							htErrores.put(ocert.getSubjectDN().getName(), valorAnterior + "|" + sDistribPoint + "#Error:" + e.getClass().getName() + "_" + (e.getMessage() != null ? e.getMessage() : ""));
						}else{
							htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName()+ "_" + (e.getMessage() != null ? e.getMessage() : ""));
						}
					}
					catch(Exception e){
						SIALogger.println(3,"Problema de conexion");
					}finally{
						if(isCrl != null){
							try{ isCrl.close(); }catch(IOException e2){}
						}
					}
				}

					if(crls != null){
						SIALogger.println(3,"Disponemos de la CRL");
						break;
					}else
						SIALogger.println(3,"Seguimos buscando la CRL en los demás 'Distribution Points'.");
				}
				
			}else{
			  SIALogger.println(3,"No se puede obtener 'distribution point'."); //No está información del 'distribution point'
			  throw new SIAException("525","DN: '" + ocert.getSubjectDN().getName() + "'");
			}
		}finally {
			if(null != vDistribPoint)
				vDistribPoint.clear();
		}

		if(crls == null)
			throw new SIAException("524","DN: '" + ocert.getSubjectDN().getName() + "'" + ". Error: '" + (String)htErrores.get(ocert.getSubjectDN().getName()) + "'");
			
		
		return crls;
		
	}
	

	
	/**
	 * Función que obtiene los Distribution Points (URIs y DNs) del "CRL Distribution Point" del certificado.
	 * @param ocert X509Certificate
	 * @return ArrayList donde se almacenarán los distribution point
	 */
	protected final ArrayList getCRLDistributionPoint(X509Certificate ocert){
		
		Name n = null;
		ArrayList vRetorno = new ArrayList();

		Enumeration extEnum = ocert.listExtensions();
		
		while(extEnum.hasMoreElements()){
			
			Object o = extEnum.nextElement();
			if(o != null && (o instanceof CRLDistributionPoints)){
				SIALogger.println(3, "Encunetra crl distribucion");
				Enumeration distribPoints = ((CRLDistributionPoints)o).getDistributionPoints();
				SIALogger.println(3,"Intenta obtener puntos de distribucion");
				while(distribPoints.hasMoreElements()){
					DistributionPoint dp = (DistributionPoint) distribPoints.nextElement();
					GeneralNames gns = (GeneralNames) dp.getDistributionPointName();
					
					Enumeration enumGN = gns.getNames();
					while(enumGN.hasMoreElements()){
						GeneralName gn = (GeneralName) enumGN.nextElement();
						switch (gn.getType()) {
						case 6:
							// This will be an HTTP url in a URI
							String surl = (String) gn.getName();
							vRetorno.add(surl);
							break;
						case 4 :
							n = (Name)gn.getName();
							vRetorno.add(n.getName());
							break;
						}
						
					}
				}
			}
			
		}

		return vRetorno;

	}

	
	/**
	 * Verifica si el certificado (X509Certificate) está en alguna de las listas (CRLs), teniendo en cuenta la 
	 * fecha de próximo uso de cada CRL y las horas de gracia configuradas para la CA.
	 * @param certAComprobar Certificado con formato X509Certificate
	 * @param listaCRLs Lista de CRLs en las que se tiene que comprobar la existencia del certificado
	 * @return boolean En el caso de no encontrarse el certificado será true. Si existe, devolverá false
	 * @throws SIAException No hay CRLs que permitan validar el certificado.
	 * @throws SIAException La CRL está caducada y fuera del periodo de gracia.
	 * @throws SIAException La CRL está caducada pero dentro del periodo de gracia (520 no revocado, 521 revocado).
	 */
	public final boolean certIsNotInCRL(X509Certificate certAComprobar, X509CRL[] listaCRLs) throws SIAException{
		Date dateRef, proximaActualizacion;
		dateRef = new Date(System.currentTimeMillis());
		int horasAdicionales=0, indiceCRL;
		long milisegAdicionales;
		String fechaCad;
		if(certAComprobar == null){
		    return false;
		}
		horasAdicionales = Integer.parseInt(SIAUtils.getIniValue(cAsIni, certAComprobar.getIssuerDN().getName(), clavePeriodoGracia, "0"));
		
		boolean certValido = false;
	    
		if(listaCRLs == null){
			throw new SIAException("524","DN: '" + certAComprobar.getSubjectDN().getName() + "'");
		}
 
	    SIALogger.println(3, "Fecha referencia: " + dateRef.toString());
	    SIALogger.println(3, "Horas de gracia: " + horasAdicionales);
	    for(indiceCRL = 0 ; ((indiceCRL < listaCRLs.length) && (!certValido))				
		; indiceCRL++){

		proximaActualizacion = listaCRLs[indiceCRL].getNextUpdate();
		fechaCad = proximaActualizacion.toString();
		SIALogger.println(3, "Fecha caducidad CRL: " + fechaCad);
		if (horasAdicionales>0){
			if(proximaActualizacion.before(dateRef)){
				//Comprobar si está dentro de tiempo de gracia
				milisegAdicionales = horasAdicionales * 60L*60*1000;
				if(proximaActualizacion.before(new Date(System.currentTimeMillis()-milisegAdicionales))){
					//No está dentro del tiempo de gracia
					throw new SIAException("523", "Fecha caducidad CRL: '" + fechaCad + "' DN: '" + certAComprobar.getSubjectDN().getName()+"'");
				}else{
					//Está dentro del tiempo de gracia. Sacar info de CRL
					SIALogger.println(3,"La CRL está caducada pero dentro del periodo de gracia.");
					if(listaCRLs[indiceCRL].isRevoked(certAComprobar)){
						throw new SIAException("521","Fecha caducidad CRL: '" + fechaCad + "' DN: '" + certAComprobar.getSubjectDN().getName()+"'");
					}else
						throw new SIAException("520","Fecha caducidad CRL: '" + fechaCad + "' DN: '" + certAComprobar.getSubjectDN().getName()+"'");
				}
			}else{
			    certValido = !listaCRLs[indiceCRL].isRevoked(certAComprobar);
			}
		
		} else if (horasAdicionales==0) { 
			
			if (proximaActualizacion.before(dateRef)){				
					throw new SIAException("523", "Fecha caducidad CRL: '" + fechaCad + "' DN: '" + certAComprobar.getSubjectDN().getName()+ "'");				
			}else {
				certValido = !listaCRLs[indiceCRL].isRevoked(certAComprobar);
			}
		} else {//Sin límite de gracia: una CRL caducada se usa pero se avisa con 520/521
			if (proximaActualizacion.before(dateRef)){
				if(listaCRLs[indiceCRL].isRevoked(certAComprobar)){
					throw new SIAException("521","Fecha caducidad CRL: '" + fechaCad + "' DN: '" + certAComprobar.getSubjectDN().getName()+"'");
				}else
					throw new SIAException("520","Fecha caducidad CRL: '" + fechaCad + "' DN: '" + certAComprobar.getSubjectDN().getName()+"'");					
			}else{			    
			    certValido = !listaCRLs[indiceCRL].isRevoked(certAComprobar);
			}

			
		}

		if(!certValido)
			break;
	    }
	    
	return certValido;
	
	}

	
	/**
	 * Verifica que los objetos CRL han sido firmados por el certificado de CA pasado por parámetro.
	 * @param crls Objetos CRL
	 * @param certIssuer Certificado de la CA con formato X509Certificate
	 * @throws SIAException Error en la verificación.
	 * @throws SIAException Algoritmo no encontrado.
	 * @throws SIAException No se puede obtener el proveedor de servicios.
	 * @throws SIAException Error en la verificación (algoritmo de cifrado).
	 * @throws SIAException Error en el tratamiento de la CRL.
	 */
	private void verifyCRL(X509CRL[] crls, X509Certificate certIssuer) throws SIAException{
		X509CRL x509crl = null;
		try{
			for(int i = 0;i < crls.length; i++) {
				x509crl = crls[i];
				// if hay algun error (algoritmo no conocido, firma no puede ser verificada...) lanza excepcion	
				x509crl.verify(certIssuer.getPublicKey());
			}
		}catch(InvalidKeyException e){
			throw new SIAException(e, "213");
		}catch(SignatureException e){
			throw new SIAException(e, "522");
		}catch(NoSuchProviderException e){
			throw new SIAException(e, "212");
		}catch(NoSuchAlgorithmException e){
			throw new SIAException(e, "211");
		}catch (CRLException e) {
			throw new SIAException(e, "526");
		}
 
	}

	
	/**
	 * Obtiene los datos asociados al certificado de la CA que permitirán conocer cual es la situación de la CA que ha emitido
	 * el certificado.
	 * @param bcert Byte[] con los datos del certificado
	 * @return Hashtable con los datos del certificado de CA
	 * @throws SIAException
	 */
	public final Hashtable getCACertificateInfo(byte[] bcert) throws SIAException{
		return getCACertificateInfo(bcert,true);
	}
	
	
	/**
	 * Obtiene los datos asociados al certificado de la CA que permitirán conocer cual es la situación de la CA que ha emitido
	 * el certificado.
	 * @param bcert Byte[] con los datos del certificado
	 * @param base64 Indica si el array de bytes está en base 64
	 * @return Hashtable con los datos del certificado de CA
	 * @throws SIAException
	 */
	public final Hashtable getCACertificateInfo(byte[] bcert, boolean base64) throws SIAException{
		
		Hashtable piezas = null;
		ByteArrayInputStream bais = null;
		ContentInfoStream cis = null;
		SignedDataStream sds = null;
		X509Certificate[] x509certarray = null;
		byte[] bbcert = bcert;

		if(base64)
			bbcert = SIAUtils.decodificarBase64(bcert);

		try{
			bais = new ByteArrayInputStream(bbcert);
			cis = new ContentInfoStream(bais);
				if (ObjectID.pkcs7_signedData.equals(cis.getContentType())){
					sds = (SignedDataStream)cis.getContent();

					x509certarray = sds.getCertificates();

					for(int i = 0; i<x509certarray.length; i++){
						if(x509certarray[i].getSubjectDN().getName().toLowerCase().indexOf("cn=") > -1)
							piezas = getCertificateInfo(x509certarray[i]);
					}

				}
		} catch (PKCSParsingException e) {
			throw new SIAException(e,"214");
		} catch (IOException e){
			throw new SIAException("500");
		} finally{
			try{ if(null != bais)bais.close(); } catch (IOException c){}
		}
		if(piezas == null)
			throw new SIAException("500");

		return (Hashtable)piezas.clone();

	}

	
	
	
	/**
	 * Obtiene los datos necesarios del certificado, devolviendo estos en un objeto Hashtable
	 * @param bcert Byte[] con los datos del certificado
	 * @return Hashtable con los datos requeridos del certificado
	 * @throws SIAException
	 */
	public final Hashtable getCertificateInfo(byte[] bcert) throws SIAException{
		
		Hashtable piezas = null;
		X509Certificate x509cert = null;

		try {
			x509cert = new X509Certificate(bcert);
			piezas = getCertificateInfo(x509cert);
		}catch(SIAException e){
			throw new SIAException(e,"500");
		}catch(CertificateException e){
			throw new SIAException(e,"500");
		}
	    
		return (Hashtable)piezas.clone();
	}
	
	
	/**
	 * Obtiene los datos necesarios del certificado, devolviendo estos en un objeto Hashtable
	 * @param X509Certificate Objeto certificado
	 * @return Hashtable con los datos requeridos del certificado
	 * @throws SIAException
	 */
	public final Hashtable getCertificateInfo(X509Certificate x509cert) throws SIAException{
		return getCertificateInfo(x509cert,true);
	}	
	
	
	
	/**
	 * Obtiene los datos necesarios del certificado, devolviendo estos en un objeto Hashtable
	 * @param X509Certificate Objeto certificado
	 * @param asBytes Indica si el certificado se guarda codificado (true) o como objeto (false)
	 * @return Hashtable con los datos requeridos del certificado
	 * @throws SIAException
	 */
	private Hashtable getCertificateInfo(X509Certificate x509cert, boolean asBytes) throws SIAException{
	    
		String commonName=null;
		Hashtable tabla = null;
		Enumeration extensions = null;
		Object extension = null;	
		Name n = null;
		GeneralName gn = null;
		String subjectDN;
		
		try{

			tabla = new Hashtable();

			if (x509cert == null) {
				tabla.put("CERT", "No hay certificado");
				return (Hashtable)tabla.clone();
			}			

			//Rellena el primer grupo de campos estas para poder comparar el certificado
			//Resumen X509
			String fingerprint = toHex(x509cert.getFingerprint());			
			
			tabla.put("ResumenX509", fingerprint.toUpperCase());			
			tabla.put("FINGER_PRINT", fingerprint.toUpperCase());
			
			//Nombre Unico Autoridad Certificadora
			
			tabla.put("EmisorDN", x509cert.getIssuerDN().getName());		
			tabla.put("ISSUER_DN", x509cert.getIssuerDN().getName());
			tabla.put("DN", x509cert.getSubjectDN().getName());
			tabla.put("SUBJECT_DN", x509cert.getSubjectDN().getName());
			
			//ValidoHasta
			tabla.put("ValidoHasta", SIAXadesUtils.getDateString(x509cert.getNotAfter()));
			tabla.put("NOT_AFTER", x509cert.getNotAfter().toString());
			
			//ValidoDesde
			
			tabla.put("ValidoDesde", SIAXadesUtils.getDateString(x509cert.getNotBefore()));
			tabla.put("NOT_BEFORE", x509cert.getNotBefore().toString());
			
			//MétodoFirma
			tabla.put("SignatureMethod", x509cert.getSigAlgName());
			tabla.put("SIGNATURE_ALGORITHM", x509cert.getSigAlgName());
			
			//VersionX509
			tabla.put("VersionX509", "" + x509cert.getVersion());
			tabla.put("CERTIFICATE_VERSION", "" + x509cert.getVersion());
			
			//Número de serie del X509
			tabla.put("X509SerialNumber", "" + x509cert.getSerialNumber().toString(10).toUpperCase());
			tabla.put("SERIAL_NUMBER", "" + x509cert.getSerialNumber().toString(10).toUpperCase());

			SIALogger.println(3,"Rellena campos de certificado");

			//Rellena el segundo grupo de campos estas para poder comparar el certificado
			//certificado X509
			if(!asBytes){
				tabla.put("X509", x509cert);
				tabla.put("X509Certificate", x509cert);
			}else{
				tabla.put("X509", x509cert.getEncoded());
				tabla.put("X509Certificate", x509cert.getEncoded());
			}
			
			//Se obtienen la parte de la DN que se haya indicado
			subjectDN = x509cert.getSubjectDN().getName();

			//Se obtiene el Common Name de la DN
			commonName = SIAUtils.getInterString(subjectDN, "cn=", ",");

			if (!((commonName != null) &&(-1 != commonName.indexOf(" - NIF ")))){
		    SIALogger.println(3,"ALTERNATIVA 2");
		    if((subjectDN.toLowerCase().indexOf("cn=") != -1) && (subjectDN.toLowerCase().indexOf("sn=") != -1) && (subjectDN.toLowerCase().indexOf("givenname=") != -1) && (subjectDN.toLowerCase().indexOf("serialnumber=") != -1)){
			
			//		ALTERNATIVA 2 : Datos en el Subject DN
			//DN nos permite obtener los objetos que estén incluidos en el DN
			  DN dn = new DN(x509cert.getSubjectDN().getName());
	        
			//Las distintas entidades se obtienen de forma explícita
			//IDENTIDAD
			String[] camposDN = dn.explodeDN(false);
					SIALogger.println(3,"x509cert.getSubjectDN().getName()->" + x509cert.getSubjectDN().getName());
					if ( camposDN ==null)  {
						SIALogger.println(3,"No puede obtener  dn del certificado");
					}else  SIALogger.println(3,"camposDN length-->" + camposDN.length);

			    if(subjectDN.indexOf("1.3.6.1.4.1.18838.1.1=") != -1)
			    {
					if(camposDN != null){
					    for(int j=0;j< camposDN.length; j++){
							String campo = camposDN[j];
							if (campo.toLowerCase().startsWith("cn="))
							{
							  tabla.put("ENTIDAD", SIAUtils.getInterString(campo, "=", null));
							}
							if (campo.toLowerCase().startsWith("sn="))
							{
							  tabla.put("APELLIDOS", SIAUtils.getInterString(campo, "=", null));
							}
							if (campo.toLowerCase().startsWith("givenname="))
							{
							  tabla.put("NOMBRE", SIAUtils.getInterString(campo, "=", null));
							}
							if (campo.toLowerCase().startsWith("serialnumber="))
							{
							  tabla.put("CIF", SIAUtils.getInterString(campo, "=", null));
							}
							if(campo.toLowerCase().startsWith("1.3.6.1.4.1.18838.1.1="))
							{
							  tabla.put("NIF", SIAUtils.getInterString(campo, "=", null));
							}
					    }
					}

					String nom = tabla.get("NOMBRE") != null ? (String)tabla.get("NOMBRE") : null;
					String apes = tabla.get("APELLIDOS") != null ? (String) tabla.get("APELLIDOS") : null;

						if(nom != null && apes != null){
							String nombreCompleto = apes + " " + nom;
							tabla.put("IDENTIDAD", nombreCompleto);
						}
	        }
	        else    
	        {
				if(camposDN != null){
					for(int j=0;j< camposDN.length; j++){
						String campo = camposDN[j];
					if (campo.toLowerCase().startsWith("cn="))
					{
					    tabla.put("IDENTIDAD", SIAUtils.getInterString(campo, "=", null));
					}
					if (campo.toLowerCase().startsWith("sn="))
					{
					    tabla.put("APELLIDOS", SIAUtils.getInterString(campo, "=", null));
					}
					if (campo.toLowerCase().startsWith("givenname="))
					{
					    tabla.put("NOMBRE", SIAUtils.getInterString(campo, "=", null));
					}
					if (campo.toLowerCase().startsWith("serialnumber="))
	                    tabla.put("NIF", SIAUtils.getInterString(campo, "=", null));
	                }	
				}
	        	
	        }
	        
		}
			}else{SIALogger.println(3,"El formato corresponde a la alternativa 1. Los datos están en el Common Name del Subject DN");
				//ALTERNATIVA 1 : Datos en el Common Name del Subject DN
				if(commonName.startsWith("NOMBRE ")){
					
					String identidad = SIAUtils.getInterString(commonName, "NOMBRE ", " - NIF ");
					tabla.put("IDENTIDAD" , "" + identidad);
					
					String nif = SIAUtils.getInterString(commonName, " - NIF ", null);
					tabla.put("NIF", "" + nif);
					
				}else if(commonName.startsWith("ENTIDAD ")){
					
					String entidad= SIAUtils.getInterString(commonName, "ENTIDAD ", " - CIF ");
					tabla.put("ENTIDAD", entidad);
					
					String cif = SIAUtils.getInterString(commonName, " - CIF ", " - NOMBRE ");
					tabla.put("CIF", cif);

					String identidad = SIAUtils.getInterString(commonName, "NOMBRE ", " - NIF ");
					tabla.put("IDENTIDAD", identidad);
					
					String nif = SIAUtils.getInterString(commonName, " - NIF ", null);
					tabla.put("NIF", nif);
					
				}
			}
			
			//Datos del SubjectAltName
				ObjectID myOID;
				extensions = x509cert.listExtensions();			
					while (extensions.hasMoreElements()) {
						extension = extensions.nextElement();
						
						if (extension instanceof SubjectAltName){
							GeneralNames gns = ((SubjectAltName)extension).getGeneralNames();					
							Enumeration enumGN = gns.getNames();
							while(enumGN.hasMoreElements()){
								gn = (GeneralName) enumGN.nextElement();
								switch (gn.getType()) {
								case 1 :
									String email = (String) gn.getName();
									tabla.put("EMAIL", email);
									break;
								case 4 :
									n = (Name) gn.getName();
									
									//NAME--SURNAME--NIF
									myOID = new ObjectID(OID_NAME,"","");						
									if (n.getRDN(myOID)!= null){
										tabla.put("NAME", n.getRDN(myOID));
									}
									myOID = new ObjectID(OID_SURNAME,"","");
									if (n.getRDN(myOID)!= null){
										tabla.put("SURNAME1", n.getRDN(myOID));
									}
									myOID = new ObjectID(OID_SURNAME2,"","");
									if (n.getRDN(myOID)!= null){
										tabla.put("SURNAME2", n.getRDN(myOID));
									}
									myOID = new ObjectID(OID_NIF,"","");
									if (n.getRDN(myOID)!= null){
										tabla.put("NIF", n.getRDN(myOID));
									}
									break;
								}
							}
						}
					}
	
	
		}catch(CertificateEncodingException e) {
			throw new SIAException("500");
		}

		return (Hashtable)tabla.clone();

	}
	
	public final String toHex(byte[] entrada){																		
		if (null == entrada) {																				
			return "";																						
		}																									
		ByteArrayInputStream bin = null;																	
		StringBuffer res = new StringBuffer(entrada.length * 2);											
		int leido = 0;																						
	    																									
		bin = new ByteArrayInputStream(entrada);															
	    																									
		while ((leido = bin.read()) != -1) {																
		    if (leido < 16) {																				
			res.append('0').append(Integer.toString(leido, 16)).append(':');										
		    } else {																						
			res.append(Integer.toString(leido, 16)).append(':');													
		    }																								
		}																								
		try {																							
		    bin.close();																				
		} catch (IOException e1) {																																									
		}																								
	    																									
		return res.substring(0, res.length() - 1);														
	}




	public static void paraCAINI(String rutaCert)
	{
		try
		{
			Initializer.getInstance().setProviders(1);
			Util.setEncoding(Util.ISO8859_1);
			FileInputStream fis = new FileInputStream(rutaCert);
			X509Certificate ocert = null;
			try{
				ocert = new X509Certificate(fis);
			}finally{
				try{ fis.close(); }catch(IOException e2){}
			}
			String nameCA = ocert.getIssuerDN().getName();
			SIALogger.println(3,"Ruta del certificado: " + rutaCert);
			SIALogger.println(3,"Para el certificado con DN: " + ocert.getSubjectDN().getName());
			SIALogger.println(3,"El DN de CA a configurar en fichero ini es:");
			SIALogger.println(3,"["+nameCA+"]");
		}
		catch(CertificateException e)
		{
			SIALogger.println(3,"No se pudo obtener nombre de la CA... Info: " + e.getMessage());
		}
		catch(java.io.FileNotFoundException e)
		{
			SIALogger.println(3,"No se pudo obtener nombre de la CA... Info: " + e.getMessage());
		}
		catch(java.io.IOException e)
		{
			SIALogger.println(3,"No se pudo obtener nombre de la CA... Info: " + e.getMessage());
		}
	}

}
