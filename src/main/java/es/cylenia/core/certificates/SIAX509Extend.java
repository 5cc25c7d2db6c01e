package es.cylenia.core.certificates;

import com.entrust.toolkit.security.provider.Entrust;
import com.entrust.toolkit.util.SecureStringBuffer;
import com.entrust.toolkit.x509.directory.JNDIDirectory;

import es.cylenia.certificates.RevokedCertificateException;
import es.cylenia.cms.ocsp.OCSP;
import es.cylenia.cms.ocsp.OCSPException;
import es.cylenia.cms.ocsp.OCSPImplements;
import es.cylenia.comunes.BBDD.Oracle;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import iaik.x509.RevokedCertificate;
import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.SignatureException;
import java.security.cert.CRLException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.NamingException;

import netscape.ldap.LDAPUrl;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class SIAX509Extend extends SIAX509 {

	/**
	 * Literal que define el puerto por defecto al conectar con un directorio 
	 * LDAP.
	 * 
	 */
	private static final String PUERTO_DEFECTO_LDAP = "389";
		
	public static final String CRL = "CRL";
	public static final String URL = "URL";
	public static final String CERT = "CERT";
	public static final String Certificado = "Certificado Firma.";
	public static final String SelladoSignatureTimeStamp = "Certificado Sellado SignatureTimeStamp.";
	public static final String SelladoSignAndRefTimeStamp = "Certificado Sellado SignAndRefTimeStamp.";
	public static final String SelladoArchiveTimeStamp = "Certificado Sellado ArchiveTimeStamp.";
	public static final String SelladoRefOnlyTimeStamp = "Certificado Sellado RefOnlyTimeStamp.";

	public SIAX509Extend(String pathToIniCA) {
		super(pathToIniCA);
	}
	
	public Hashtable getCRLCache(X509Certificate cert,X509Certificate certCA,boolean cacheRev,String sistema) throws SIAException{


		//true.. cacheable
		byte[] crlByte = null;
		X509CRL crl = null;
		String distribution = null;
		Hashtable map = null;
		if(cacheRev){
			//recuperamos validacion anterior		
			Oracle ora = new Oracle();
			try {
				map = ora.selectCRL(sistema, cert.getSerialNumber().toString(10),cert.getSubjectDN().getName());
				if(map!=null){
					crlByte = (byte[])map.get(SIAX509Extend.CRL);
					//recuperar mediante byte
					map.put(SIAX509Extend.CRL, new X509CRL(crlByte));
					distribution = (String)map.get(SIAX509Extend.URL);
				}
			} catch (SQLException e)  {
				SIALogger.println(1,"Problema al leer cache de stado certificados CRL :Error->"+e.getMessage());
			} catch (CRLException e) {
			   throw new SIAException("529",e.getMessage());
			}


			if(crlByte==null){
				map = getCRLAndURL(cert);
				try {
					ora.insertarCA(cert.getSerialNumber().toString(10),cert.getSubjectDN().getName(),certCA.getSerialNumber().toString(10),certCA.getSubjectDN().getName(),cert.getEncoded(),false);
				} catch (CertificateException e) {
					throw new SIAException("566");
				}
				crl = (X509CRL)map.get(SIAX509Extend.CRL);
				distribution = (String)map.get(SIAX509Extend.URL);

				try {
					ora.insertaCRL(sistema,cert.getSerialNumber().toString(10),cert.getSubjectDN().getName(),"Revoked",crl.getEncoded(), distribution);
				} catch (SQLException e) {
					SIALogger.println(1,"Problema al insertar cache de stado certificados o certificado:Error->"+e.getMessage());
				} catch (CRLException e) {
					throw new SIAException("529",e.getMessage());
				} 
			}
		}else{
			//run online
			 map = getCRLAndURL(cert);
		}
		return map;
	}

	public OCSP getOCSPResponseCache(X509Certificate cert,X509Certificate certCA,boolean cacheRev,String sistema,boolean esServidor) throws SIAException{ 
		//si es cacheable y se ejecuta en servidor, la respuesta se guarda en la cache
		String OCSPKeyStore = this.getOCSPKeyStore(cert);
		String OCSPKeyStorePwd = this.getOCSPKeyStorePwd(cert);
		String OCSPProxy = this.getOCSPProxy(cert);
		String OCSPPuerto = this.getOCSPPuerto(cert);
		String OCSPUrl = this.getOCSPUrl(cert);
		X509Certificate cOCSPCert = getOCSPCertPathActual(cert);
		SIAX509ExtendOCSP s509Ocsp = new SIAX509ExtendOCSP(this.cAsIni);
		OCSP ocspResponse =  null;
		Oracle ora = null;
		if(esServidor){
			ora = new Oracle();
		}
		if(cacheRev){
			SIALogger.println(3,"Cache revocaciones");
			byte[] ocsp = null;
			if(esServidor){
				try {
					SIALogger.println(3,"selectOCSP");
					ocsp = ora.selectOCSP(sistema,cert.getSerialNumber().toString(10),cert.getSubjectDN().getName());
				} catch (SQLException e) {
				SIALogger.println(3,"Problema al leer cache de stado certificados:Error->"+e.getMessage());
				}
			}		
			if(ocsp==null){
				SIALogger.println(3,"ocsp ==null");
				
				ocspResponse = s509Ocsp.getOCSPResponse(cert,OCSPUrl,OCSPKeyStore,OCSPKeyStorePwd,OCSPProxy,OCSPPuerto,cOCSPCert,this.getValidaOCSPCert());
				try { 
					if(esServidor){
						SIALogger.println(3,"pre inserte cert usuario");
						ora.insertarCA(cert.getSerialNumber().toString(10),cert.getSubjectDN().getName(),certCA.getSerialNumber().toString(10),certCA.getSubjectDN().getName(),cert.getEncoded(),false);
						SIALogger.println(3,"pre inserte cache ocsp");
						ora.insertaOCSP(sistema,cert.getSerialNumber().toString(10),cert.getSubjectDN().getName(),"Revoked",ocspResponse.getEncoded());
					}
				} catch (SQLException e) {
				SIALogger.println(3,"Problema al insertar cache de stado certificados o certificado:Error->"+e.getMessage());
				} catch (CertificateException e) {
				throw new SIAException("566");
				} 
			}else{
				SIALogger.println(3,"ocsp !=null");
				try { //obtener instancia ocsp
					SIALogger.println(3,"Obtiene ocsp online");
					ocspResponse = OCSP.getInstance(OCSPImplements.class.getName(),ocsp);
				} catch (OCSPException e) {  SIALogger.println(3,"OCSP.getInstance error");
				} catch (ClassNotFoundException e) { SIALogger.println(3,"OCSP.getInstance error");
				} catch (InstantiationException e) { SIALogger.println(3,"OCSP.getInstance error");
				} catch (IllegalAccessException e) { SIALogger.println(3,"OCSP.getInstance error");
					}
			}
		}else{
			// si la URL OCSP es un fichero existente, se lee de él la respuesta
			File f = new File(OCSPUrl);
			if (f.exists()){
				SIALogger.println(3,"TEST OCSP XADESTEST");
				try {
					ocspResponse = OCSP.getInstance(OCSPImplements.class.getName(),SIAUtils.readFromFile(OCSPUrl,false));
				} catch (OCSPException e) { SIALogger.println(3,"ERROR TEST OCSP XADESTEST");		e.printStackTrace();
				} catch (ClassNotFoundException e) { SIALogger.println(3,"ERROR TEST OCSP XADESTEST"); e.printStackTrace();
				} catch (InstantiationException e) {   SIALogger.println(3,"ERROR TEST OCSP XADESTEST");	e.printStackTrace();
				} catch (IllegalAccessException e) {  SIALogger.println(3,"ERROR TEST OCSP XADESTEST");	e.printStackTrace();
				} catch (SIAException e) { SIALogger.println(3,"ERROR TEST OCSP XADESTEST");	e.printStackTrace();
				}
			}else{
				SIALogger.println(3,"No Cache revocaciones");
				ocspResponse = s509Ocsp.getOCSPResponse(cert,OCSPUrl,OCSPKeyStore,OCSPKeyStorePwd,OCSPProxy,OCSPPuerto,cOCSPCert,this.getValidaOCSPCert());
			}
		}
		return ocspResponse;
	}

	
	
	/**
	 * Funcion que recupera todas las CRLs/OCSP para un certificado hasta llegar 
	 * al certificado raíz, según el orden de validación configurado.
	 * @param certParam Certificado a comprobar.
	 * @return Devuelve una Hashtable con ArrayLists de CRLs y URLs.
	 * @throws SIAException
	 */
	public Hashtable getAllCertsAndCRLs(X509Certificate certParam,String sistema,boolean esServidor) throws SIAException{


		X509Certificate certAct = certParam;
		X509Certificate certCATmp = null;
		X509Certificate certCA = getCACertificate(certAct);
		Hashtable htReturn = new Hashtable();
		String OCSPUrl = this.getOCSPUrl(certParam);
		Oracle ora = new Oracle();
		Hashtable htCRL = null;
		boolean cacheRev;
		boolean finValidacion = false;
		String ordenValidacion;
		if((ordenValidacion=getCertValSort())==null){
			ordenValidacion = "1";
		}
		SIALogger.println(3,"ORden de validacion de certificados-->"+ordenValidacion);

		StringTokenizer str = new StringTokenizer(ordenValidacion,",");
		cacheRev = false;
		if(sistema!=null && !"".equals(sistema) && !"sistemaVacio".equals(sistema)){
			cacheRev =  ora.isCacheable(certCA.getSerialNumber().toString(10),certCA.getSubjectDN().getName(),certParam.getSerialNumber().toString(10),sistema);
		}
		while(str.hasMoreTokens() && !finValidacion) {

			String token = str.nextToken();
			SIALogger.println(3,"Token para analizar-->"+token);

			if (token.equals("2")&& null!=OCSPUrl){
				SIALogger.println(3,"Validacion OCSP");
				certAct = certParam;
				boolean sigo = true;
				ArrayList vCerts = new ArrayList();
				ArrayList vCrls = new ArrayList();
				ArrayList vUrls = new ArrayList();
				int contador = 0 ;
				while(sigo){

					certCATmp = getCACertificate(certAct);

					SIALogger.println(3,"BuscaCertificado");
					if (certAct.getIssuerDN().equals(certAct.getSubjectDN())){			// Es de una CA, No se buscan crls ni ocsp
						SIALogger.println(3,"Es de una CA ya no se continua ..");
						sigo = false;
					}

					SIALogger.println(3,"Realiza consulta OCSP para:"+certAct.getSubjectDN().getName());

					try {
						certAct.checkValidity();
					} catch (CertificateNotYetValidException e1) {
						SIALogger.println(3,"No se realiza consulta OCSP para:"+certAct.getSubjectDN().getName() + " no es válido aún");
						e1.printStackTrace();
						throw new SIAException("514", "No se realiza consulta OCSP para:"+certAct.getSubjectDN().getName() + " no es válido aún");
					} catch (CertificateExpiredException e1) {
						SIALogger.println(3,"No se realiza consulta OCSP para:"+certAct.getSubjectDN().getName() + " está caducado");
						e1.printStackTrace();
						throw new SIAException("515", "No se realiza consulta OCSP para:"+certAct.getSubjectDN().getName() + " está caducado");
					}

					try {
						if((OCSPUrl.indexOf("fnmt")>0 && contador == 0) || OCSPUrl.indexOf("fnmt")<=0){
							SIALogger.println(3,"getOCSPResponseCache");
							OCSP ocspResponse = getOCSPResponseCache(certAct,certCATmp,cacheRev,sistema,esServidor);
							//comprobar el parametro OCSPCheckOnSign del emisor del certificado

							boolean validarRespuestasOCSP = true;
							
							String iniOCSP = SIAUtils.getIniValue(cAsIni,certAct.getIssuerDN().getName(),OCSPCheckOnSign, "yes");
							if("no".equalsIgnoreCase(iniOCSP)|| "0".equalsIgnoreCase(iniOCSP) || "false".equalsIgnoreCase(iniOCSP)){
								validarRespuestasOCSP = false;
							}
							
							if(validarRespuestasOCSP){

									SIALogger.println(3,"Certificado valido o revocado??");
									SIALogger.println(3,"Certificado a comprobar->"+certParam.getSubjectDN().getName());
									SIALogger.println(3,"Ca del Certificado a comprobar->"+this.getCACertificate(certParam).getSubjectDN().getName());			


								validarCertEnListaOCSP(certAct,this.getCACertificate(certAct), new OCSP[]{ocspResponse},null,false);
								SIALogger.println(3,"Certificado está en respuesta OCSP y aparece como NO REVOCADO");
									
									
							}

							vCrls.add(ocspResponse);	
							vUrls.add(OCSPUrl);
						}
					} catch (SIAException e) {
						if(!str.hasMoreTokens()){ throw e;		
						}else{
							sigo = false;
							finValidacion = true;
						}
					}

					if(contador != 0){
						vCerts.add(certAct);
					}

					certAct = certCATmp; 
					contador++;

				}
				if(!sigo && !finValidacion){
					htReturn.put(SIAX509Extend.CRL,vCrls);
					htReturn.put(SIAX509Extend.URL,vUrls);
					htReturn.put(SIAX509Extend.CERT,vCerts);
					break;
				}else{
					finValidacion = false;
				}
			}else if(token.equals("1")){
				certAct = certParam;
				boolean sigo = true;
				int contador = 0;
				ArrayList vCerts = new ArrayList();
				ArrayList vCrls = new ArrayList();
				ArrayList vUrls = new ArrayList();
				while(sigo){

					certCATmp = getCACertificate(certAct); 
					if (certCATmp.getIssuerDN().equals(certCATmp.getSubjectDN())){			// Es de una CA, No se buscan crls ni ocsp
						sigo = false;
					}

					try{ 
						SIALogger.println(3,"Consulta clr para "+certAct.getSubjectDN().getName());
						htCRL = getCRLCache(certAct,certCATmp,cacheRev,sistema);
						SIALogger.println(3,"End Consulta clr para "+certAct.getSubjectDN().getName());
						vCrls.add(htCRL.get(SIAX509Extend.CRL));
						vUrls.add(htCRL.get(SIAX509Extend.URL));
					}catch(SIAException e){ 
						SIALogger.println(3,"Error Consulta clr para "+certAct.getSubjectDN().getName());
						if(!str.hasMoreTokens()){
							throw e;
						}else{
							sigo = false;
							finValidacion = true;
						}
					}
					
					vCerts.add(certCATmp);

					certAct = certCATmp; 
					contador++;

				}
				if(!sigo && !finValidacion){
					htReturn.put(SIAX509Extend.CRL,vCrls);
					htReturn.put(SIAX509Extend.URL,vUrls);
					htReturn.put(SIAX509Extend.CERT,vCerts);
					break;
				}else{
					finValidacion = false;
				}
			}
		}
		return htReturn;
	}
	
	/**
	 * Funcion que recupera todas las CRLs/OCSP para un certificado hasta llegar 
	 * al certificado raíz, consultando siempre en línea.
	 * @param certParam Certificado a comprobar.
	 * @return Devuelve una Hashtable con ArrayLists de CRLs/OCSP, URLs y certificados.
	 * @throws SIAException si no se puede validar ninguna parte de la cadena 
	 */
	
	public Hashtable getAllCertsAndCRLsNoborrar(X509Certificate certParam) throws SIAException{


		X509Certificate certAct = certParam;
		X509Certificate certCATmp = null;
		Hashtable htReturn = new Hashtable();
		String OCSPUrl = this.getOCSPUrl(certParam);
		String OCSPKeyStore = this.getOCSPKeyStore(certParam);
		String OCSPKeyStorePwd = this.getOCSPKeyStorePwd(certParam);
		String OCSPProxy = this.getOCSPProxy(certParam);
		String OCSPPuerto = this.getOCSPPuerto(certParam);
		X509Certificate cOCSPCert = getOCSPCertPathActual(certParam);
		Hashtable htCRL = null;
		boolean finValidacion = false;
		String ordenValidacion;
		if((ordenValidacion=getCertValSort())==null){
			ordenValidacion = "1";
		}
		SIALogger.println(3,"ORden de validacion de certificados-->"+ordenValidacion);

		StringTokenizer str = new StringTokenizer(ordenValidacion,",");
		while(str.hasMoreTokens() && !finValidacion) {

			String token = str.nextToken();
			SIALogger.println(3,"Token para analizar-->"+token);

			if (token.equals("2")&& null!=OCSPUrl){
				certAct = certParam;
				boolean sigo = true;
				ArrayList vCerts = new ArrayList();
				ArrayList vCrls = new ArrayList();
				ArrayList vUrls = new ArrayList();
				int contador = 0 ;
					
				while(sigo){
					SIALogger.println(3,"BuscaCertificado");
					certCATmp = getCACertificate(certAct);
					SIALogger.println(3,"End BuscaCertificado");

					if (certAct.getIssuerDN().equals(certAct.getSubjectDN())){			// Es de una CA, No se buscan crls ni ocsp
						SIALogger.println(3,"Es de una CA ya no se continua ..");
						sigo = false;
					}

					SIALogger.println(3,"Realiza consulta OCSP para:"+certAct.getSubjectDN().getName());


					try {
						certAct.checkValidity();
					} catch (CertificateNotYetValidException e1) {
						SIALogger.println(3,"No se realiza consulta OCSP para:"+certAct.getSubjectDN().getName() + " no es válido aún");
						e1.printStackTrace();
						throw new SIAException("514", "No se realiza consulta OCSP para:"+certAct.getSubjectDN().getName() + " no es válido aún");
					} catch (CertificateExpiredException e1) {
						SIALogger.println(3,"No se realiza consulta OCSP para:"+certAct.getSubjectDN().getName() + " está caducado");
						e1.printStackTrace();
						throw new SIAException("515", "No se realiza consulta OCSP para:"+certAct.getSubjectDN().getName() + " está caducado");
					}

					try {
						if((OCSPUrl.indexOf("fnmt")>0 && contador == 0) || OCSPUrl.indexOf("fnmt")<=0){

							SIAX509ExtendOCSP s509Ocsp = new SIAX509ExtendOCSP(this.cAsIni);
							OCSP ocspResponse = s509Ocsp.getOCSPResponse(certAct,OCSPUrl,OCSPKeyStore,OCSPKeyStorePwd,OCSPProxy,OCSPPuerto,cOCSPCert,this.getValidaOCSPCert());
							//comprobar el parametro OCSPCheckOnSign del emisor del certificado
							boolean validarRespuestasOCSP = true;

							String iniOCSP = SIAUtils.getIniValue(cAsIni,certAct.getIssuerDN().getName(),OCSPCheckOnSign, "yes");
							if("no".equalsIgnoreCase(iniOCSP)|| "0".equalsIgnoreCase(iniOCSP) || "false".equalsIgnoreCase(iniOCSP)){
								validarRespuestasOCSP = false;
							}

							if(validarRespuestasOCSP){

									SIALogger.println(3,"Certificado valido o revocado??");
									SIALogger.println(3,"Certificado a comprobar->"+certParam.getSubjectDN().getName());
									SIALogger.println(3,"Ca del Certificado a comprobar->"+this.getCACertificate(certParam).getSubjectDN().getName());			

								validarCertEnListaOCSP(certAct,this.getCACertificate(certAct), new OCSP[]{ocspResponse},null,false);
								SIALogger.println(3,"Certificado está en respuesta OCSP y aparece como NO REVOCADO");

							}

							vCrls.add(ocspResponse);	
							vUrls.add(OCSPUrl);
						}
					} catch (SIAException e) {
						if(!str.hasMoreTokens()){ throw e;		
						}else{
							sigo = false;
							finValidacion = true;
						}
					}

					if(contador != 0){
						vCerts.add(certAct);
					}

					certAct = certCATmp; 
					contador++;

				}
				if(!sigo && !finValidacion){
					htReturn.put(SIAX509Extend.CRL,vCrls);
					htReturn.put(SIAX509Extend.URL,vUrls);
					htReturn.put(SIAX509Extend.CERT,vCerts);
					break;
				}else{
					finValidacion = false;
				}
			}else if(token.equals("1")){
				certAct = certParam;
				boolean sigo = true;
				int contador = 0;
				ArrayList vCerts = new ArrayList();
				ArrayList vCrls = new ArrayList();
				ArrayList vUrls = new ArrayList();
				while(sigo){

					certCATmp = getCACertificate(certAct);
					if (certAct.getIssuerDN().equals(certAct.getSubjectDN())){			// Es de una CA, No se buscan crls ni ocsp
						sigo = false;
					}

					try{ 
						SIALogger.println(3,"Consulta clr para "+certAct.getSubjectDN().getName());
						htCRL = getCRLAndURL(certAct);
						SIALogger.println(3,"End Consulta clr para "+certAct.getSubjectDN().getName());
						vCrls.add(htCRL.get(SIAX509Extend.CRL));
						vUrls.add(htCRL.get(SIAX509Extend.URL));    
					}catch(SIAException e){ 
						SIALogger.println(3,"Error Consulta clr para "+certAct.getSubjectDN().getName());
						if(!str.hasMoreTokens()){
							throw e;
						}else{
							sigo = false;
							finValidacion = true;
						}
					}
					if(contador != 0){
						vCerts.add(certAct);
					}

					certAct = certCATmp; 
					contador++;

				}
				if(!sigo && !finValidacion){
					htReturn.put(SIAX509Extend.CRL,vCrls);
					htReturn.put(SIAX509Extend.URL,vUrls);
					htReturn.put(SIAX509Extend.CERT,vCerts);
					break;
				}else{
					finValidacion = false;
				}
			}
		}
		return htReturn;
	}
	
	/**
	 * Funcion que recupera una lista de CRLs/OCSP para un certificado hasta llegar 
	 * al certificado raíz.
	 * @param certParam Certificado a comprobar.
	 * @return Devuelve una Hashtable con ArrayLists de CRLs y URLs.
	 * @throws SIAException
	 */

	public Hashtable getAllCertsAndCRLsGood(X509Certificate certParam)	  							throws SIAException{		
		ArrayList vCerts = new ArrayList();
		ArrayList vCrls = new ArrayList();
		ArrayList vUrls = new ArrayList();
		X509Certificate certAct = certParam;
		X509Certificate certCATmp = null;
		String OCSPUrl = this.getOCSPUrl(certParam);
		String OCSPKeyStore = this.getOCSPKeyStore(certParam);
		String OCSPKeyStorePwd = this.getOCSPKeyStorePwd(certParam);
		X509Certificate cOCSPCert = getOCSPCertPathActual(certParam);
		String OCSPProxy = this.getOCSPProxy(certParam);
		String OCSPPuerto = this.getOCSPPuerto(certParam);
		Hashtable htCRL = null;

		boolean sigo = true;
		int contador = 0;

		// EMISOR --> EMISOR --> .. --> EMISOR --> RAIZ
		while(sigo){
			// certAct --> EMISOR
			// certCATmp --> RAIZ
			certCATmp = getCACertificate(certAct);
			if (certAct.getIssuerDN().equals(certAct.getSubjectDN())){			// Es de una CA, No se buscan crls ni ocsp
				sigo = false;
			}


			if (null!=OCSPUrl){
				SIALogger.println(3,"Realiza consulta OCSP para:"+certAct.getSubjectDN().getName());
				SIAX509ExtendOCSP s509Ocsp = new SIAX509ExtendOCSP(this.cAsIni);
				OCSP ocspResponse = s509Ocsp.getOCSPResponse(certAct,OCSPUrl,OCSPKeyStore,OCSPKeyStorePwd,OCSPProxy,OCSPPuerto,cOCSPCert,this.getValidaOCSPCert());
				//comprobar el parametro OCSPCheckOnSign del emisor del certificado
				boolean validarRespuestasOCSP = true;
				String iniOCSP = SIAUtils.getIniValue(cAsIni,certAct.getIssuerDN().getName(),OCSPCheckOnSign, "yes");

				if("no".equalsIgnoreCase(iniOCSP)|| "0".equalsIgnoreCase(iniOCSP) || "false".equalsIgnoreCase(iniOCSP)){
					validarRespuestasOCSP = false;
				}

				if(validarRespuestasOCSP){
					try {
							SIALogger.println(3,"Certificado valido o revocado??");
							SIALogger.println(3,"Certificado a comprobar->"+certParam.getSubjectDN().getName());
							SIALogger.println(3,"Ca del Certificado a comprobar->"+this.getCACertificate(certParam).getSubjectDN().getName());			
						validarCertEnListaOCSP(certAct,this.getCACertificate(certAct), new OCSP[]{ocspResponse},null,false);
						SIALogger.println(3,"Certificado está en respuesta OCSP y aparece como NO REVOCADO");
					} catch (SIAException e) {
						if(!"510".equals(e.getErrorCode())){
							throw e;		
						}

					}
				}

				vCrls.add(ocspResponse);	
				vUrls.add(OCSPUrl);
			}

			if(contador != 0){
				vCerts.add(certAct);
			}

			certAct = certCATmp; 
			if (null==OCSPUrl){
				htCRL = getCRLAndURL(certAct);
				vCrls.add(htCRL.get(SIAX509Extend.CRL));
				vUrls.add(htCRL.get(SIAX509Extend.URL));
			}
			contador++;

		}
		Hashtable htReturn = new Hashtable();
		htReturn.put(SIAX509Extend.CRL,vCrls);
		htReturn.put(SIAX509Extend.URL,vUrls);
		htReturn.put(SIAX509Extend.CERT,vCerts);
		return htReturn;
	}

	/**
	 * Funcion que recupera una lista de CRLs/OCSP para un certificado hasta llegar 
	 * al certificado raíz.
	 * @param certParam Certificado a comprobar.
	 * @return Devuelve una Hashtable con ArrayLists de CRLs y URLs.
	 * @throws SIAException
	 */

	public Hashtable getAllCertsAndCRLsOld(X509Certificate certParam)
			                                                                                       							throws SIAException{		
		ArrayList vCerts = new ArrayList();
		ArrayList vCrls = new ArrayList();
		ArrayList vUrls = new ArrayList();
		X509Certificate certAct = certParam;
		X509Certificate certCATmp = null;
		String OCSPUrl = this.getOCSPUrl(certParam);
		String OCSPKeyStore = this.getOCSPKeyStore(certParam);
		String OCSPKeyStorePwd = this.getOCSPKeyStorePwd(certParam);
		X509Certificate cOCSPCert = getOCSPCertPathActual(certParam);
		String OCSPProxy = this.getOCSPProxy(certParam);
		String OCSPPuerto = this.getOCSPPuerto(certParam);
		Hashtable htCRL = null;

		if (null==OCSPUrl){
			htCRL = getCRLAndURL(certAct);
			vCrls.add(htCRL.get(SIAX509Extend.CRL));
			vUrls.add(htCRL.get(SIAX509Extend.URL));
		}
		boolean sigo = true;

		// EMISOR --> EMISOR --> .. --> EMISOR --> RAIZ
		while(sigo){
			// certAct --> EMISOR
			// certCATmp --> RAIZ
			certCATmp = getCACertificate(certAct);

			SIALogger.println(3,"El certificado issuer es->"+certAct.getIssuerDN());
			SIALogger.println(3,"El certificado es->"+certAct.getSubjectDN());

			SIALogger.println(3,"El certificado issuer CA es->"+certCATmp.getIssuerDN());
			SIALogger.println(3,"El certificado CA es->"+certCATmp.getSubjectDN());


			if (certAct.getIssuerDN().equals(certAct.getSubjectDN())){			// Es de una CA, No se buscan crls ni ocsp
				SIALogger.println(3,"El certificado es una CA");
				sigo = false;
				if (null!=OCSPUrl){

					SIALogger.println(3,"Realiza consulta OCSP para:"+certParam.getSubjectDN().getName());
					SIAX509ExtendOCSP s509Ocsp = new SIAX509ExtendOCSP(this.cAsIni);
					OCSP ocspResponse = s509Ocsp.getOCSPResponse(certParam,OCSPUrl,OCSPKeyStore,OCSPKeyStorePwd,OCSPProxy,OCSPPuerto,cOCSPCert,this.getValidaOCSPCert());
					//comprobar el parametro OCSPCheckOnSign del emisor del certificado
					boolean validarRespuestasOCSP = true;
					String iniOCSP = SIAUtils.getIniValue(cAsIni,certParam.getIssuerDN().getName(),OCSPCheckOnSign, "yes");
					if("no".equalsIgnoreCase(iniOCSP)|| "0".equalsIgnoreCase(iniOCSP) || "false".equalsIgnoreCase(iniOCSP)){
						validarRespuestasOCSP = false;
					}

					if(validarRespuestasOCSP){
						try {
							SIALogger.println(3,"Certificado valido o revocado??");
							SIALogger.println(3,"Certificado a comprobar->"+certParam.getSubjectDN().getName());
							SIALogger.println(3,"Ca del Certificado a comprobar->"+this.getCACertificate(certParam).getSubjectDN().getName());			
							validarCertEnListaOCSP(certParam,this.getCACertificate(certParam), new OCSP[]{ocspResponse},null,false);
							SIALogger.println(3,"Certificado está en respuesta OCSP y aparece como NO REVOCADO");
						} catch (SIAException e) {
							if(!"510".equals(e.getErrorCode())){
								throw e;		
							}

						}
					}

					vCrls.add(ocspResponse);	
					vUrls.add(OCSPUrl);
				}
			}else{
				certAct = certCATmp; 
				vCerts.add(certAct);
				if (null==OCSPUrl){
					htCRL = getCRLAndURL(certAct);
					vCrls.add(htCRL.get(SIAX509Extend.CRL));
					vUrls.add(htCRL.get(SIAX509Extend.URL));
				}
			}
		}
		Hashtable htReturn = new Hashtable();
		htReturn.put(SIAX509Extend.CRL,vCrls);
		htReturn.put(SIAX509Extend.URL,vUrls);
		htReturn.put(SIAX509Extend.CERT,vCerts);
		return htReturn;
	}


	//Descarga la CRL vigente de los 'distribution points' del certificado (HTTP, LDAP URL o entrada de directorio LDAP)
	private Hashtable getCRLAndURL(X509Certificate ocert)
			throws SIAException{

		Hashtable htErrores = new Hashtable();
		boolean usarLDAP = true;
		String sIPDirectorio = 
			SIAUtils.getIniValue(cAsIni,ocert.getIssuerDN().getName(),claveLDAPIP, "noIP");
		if("noIP".equals(sIPDirectorio)){ usarLDAP = false; }

		int iPuertoDirectorio = 
			(new Integer(SIAUtils.getIniValue(
					cAsIni,ocert.getIssuerDN().getName(),claveLdapPort, PUERTO_DEFECTO_LDAP))).intValue();

		String usuarioLDAP = SIAUtils.getIniValue(
				cAsIni,ocert.getIssuerDN().getName(),claveLdapUser, "noUser");
		if("noUser".equals(usuarioLDAP)){ usuarioLDAP = null; }

		String contraseLDAP = SIAUtils.getIniValue(
				cAsIni,ocert.getIssuerDN().getName(),claveLdapPwd, "noPwd");
		if("noPwd".equals(contraseLDAP)){ contraseLDAP = null; }

		SIALogger.println(3,"subject-->"+ocert.getIssuerDN().getName());
		SIALogger.println(3,"ip-->"+sIPDirectorio);
		SIALogger.println(3,"usuarioLDAP-->"+usuarioLDAP);
		SIALogger.println(3,"contraseLDAP-->"+(contraseLDAP == null ? null : "****"));
		X509CRL [] crls = null;
		String sDistribPoint = "";
		boolean encontradaCRLCaducada = false; 
	     
		ArrayList vDistribPoint = null;
		try{
			vDistribPoint = getCRLDistributionPoint(ocert);
			if(vDistribPoint ==null || vDistribPoint.size()<=0){
				SIALogger.println(3,"- No se puede obtener 'distribution point'.");
				throw new SIAException("525", "DN: '" + ocert.getSubjectDN().getName() + "'");
			}
			for(int icdp=0, limite=vDistribPoint.size();icdp<limite;icdp++){
				sDistribPoint = (String)vDistribPoint.get(icdp);
				SIALogger.println(3,"Intentamos descarga de CRL con 'Distribution point': '"+sDistribPoint+"'");
				boolean esURL = false;
				boolean esLDAPURL = false;
				try{
					new URL(sDistribPoint);   
					SIALogger.println(3,"- El 'distribution point' instancia una 'URL HTTP'... ");
					esURL = true;
				}
				catch (MalformedURLException e){
					SIALogger.println(3,"El 'distribution point' NO instancia una 'URL HTTP'. Da una excepción: " + e.toString());
					try{
						new LDAPUrl(sDistribPoint); 
						SIALogger.println(3,"- El 'distribution point' instancia una 'URL LDAP'... ");
						esLDAPURL = true;
					}
					catch(MalformedURLException es){
						SIALogger.println(3,"El 'distribution point' NO instancia una 'URL LDAP'. Da una excepción: " + es.toString());
					}
				}
				//No es URL HTTP ni LDAP: se busca como entrada en el directorio LDAP configurado
				if(!esURL && !esLDAPURL && (usarLDAP)){

					SIALogger.println(3,"NO es una URL LDAP ni HTTP; probamos con una entrada en LDAP.");        
					SIALogger.println(3,"- Conexión al directorio: " + sIPDirectorio + " " + iPuertoDirectorio);
					//Conexión a LDAP sin SSL
					JNDIDirectory dir = null;
					try {
						dir = new JNDIDirectory(sIPDirectorio,iPuertoDirectorio); 
						if((usuarioLDAP != null) && (contraseLDAP != null)){ //Conexion con LDAP
							String user = usuarioLDAP;
							SecureStringBuffer password = new SecureStringBuffer(contraseLDAP);
							dir.setAuthentication("simple", user, password);
							SIALogger.println(3,"Timeout 10 segundos");
							dir.setConnectionTimeout(10000); // Timeout 10 segundos
							dir.connect();
							if (!dir.isAvailable()) {
								SIALogger.println(3,"ERROR al conectar con LDAP " + sIPDirectorio + ":" + iPuertoDirectorio + ". Usuario = " + user);
								throw new SIAException("530", "IP:" + sIPDirectorio + ":" + iPuertoDirectorio + ". Usuario = " + user);
							}
							SIALogger.println(3,"Conectados con LDAP. Usuario = " + user);
						}
						dir.setConnectionTimeout(8000); // Timeout 8 segundos
						crls = dir.getCRLs(sDistribPoint,false);
						SIALogger.println(3,"- Se han descargado las CRL´s de Directorio LDAP ...");
					} catch (SIAException e) {
						throw e;
					} catch (CRLException e) {
						SIALogger.println(1,"Error en la conexión al LDAP: '" + e.toString() + "'");
						String valor_anterior = (String)htErrores.get(ocert.getSubjectDN().getName());
						if(valor_anterior == null){
							htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_" + e.getMessage());
						}
						else{
							htErrores.put(ocert.getSubjectDN().getName(), valor_anterior + "|" + sDistribPoint + "#Error:" + e.getClass().getName() + "_" +  e.getMessage());
						}
					} catch (NamingException e) {
						SIALogger.println(1,"Error en la conexión al LDAP: '" + e.toString() + "'");
						String valor_anterior = (String)htErrores.get(ocert.getSubjectDN().getName());
						if(valor_anterior == null){
							htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_" + e.getMessage());
						}
						else{
							htErrores.put(ocert.getSubjectDN().getName(), valor_anterior + "|" + sDistribPoint + "#Error:" + e.getClass().getName() + "_" +  e.getMessage());
						}
					} catch (RuntimeException e){
						SIALogger.println(1,"Error en la conexión al LDAP: '" + e.toString() + "'");
						String valor_anterior = (String)htErrores.get(ocert.getSubjectDN().getName());
						if(valor_anterior == null){
							htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_" + e.getMessage());
						}
						else{
							htErrores.put(ocert.getSubjectDN().getName(), valor_anterior + "|" + sDistribPoint + "#Error:" + e.getClass().getName() + "_" +  e.getMessage());
						}
					}finally{
						if(dir != null){
							try{ dir.disconnect(); }catch(Exception e2){}
						}
					}

				}
				else{

					if(esLDAPURL){ //Es una URL LDAP
						try{
							SIALogger.println(3,"- Conexión a LDAPURL: " + sDistribPoint);
							LDAPUrl myLDAPURL = new LDAPUrl(sDistribPoint);
							SIALogger.println(3,"- Host: "+myLDAPURL.getHost());
							SIALogger.println(3,"- Puerto: "+myLDAPURL.getPort());
							SIALogger.println(3,"- Dn: "+myLDAPURL.getDN());
							JNDIDirectory dir = new JNDIDirectory(myLDAPURL.getHost(),myLDAPURL.getPort());
							dir.setConnectionTimeout(8000); // Timeout 8 segundos
							crls = dir.getCRLs(myLDAPURL.getDN(), false);
							SIALogger.println(3,"- Se han descargado las CRL´s de LDAPURL ...");
						}catch (CRLException e) {
							SIALogger.println(3,"NO hay descarga de CRL desde LDAPConnection: " + e.toString());
							String valorAnterior = (String)htErrores.get(ocert.getSubjectDN().getName());
							if(valorAnterior == null){
								htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_" + e.getMessage());
							}
							else{
								htErrores.put(ocert.getSubjectDN().getName(), valorAnterior + "|" + sDistribPoint + "#Error:" + e.getClass().getName() + "_" +  e.getMessage());
							}
						} catch (NamingException e) {
							SIALogger.println(3,"NO hay descarga de CRL desde LDAPConnection: " + e.toString());
							String valorAnterior = (String)htErrores.get(ocert.getSubjectDN().getName());
							if(valorAnterior == null){
								htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_" + e.getMessage());
							}
							else{
								htErrores.put(ocert.getSubjectDN().getName(), valorAnterior + "|" + sDistribPoint + "#Error:" + e.getClass().getName() + "_" +  e.getMessage());
							}
						} catch (MalformedURLException e) {
							SIALogger.println(3,"NO hay descarga de CRL desde LDAPConnection: " + e.toString());
							String valor_anterior = (String)htErrores.get(ocert.getSubjectDN().getName());
							if(valor_anterior == null){
								htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_" + e.getMessage());
							}
							else{
								htErrores.put(ocert.getSubjectDN().getName(), valor_anterior + "|" + sDistribPoint + "#Error:" + e.getClass().getName() + "_" +  e.getMessage());
							}
						} catch (RuntimeException e){
							SIALogger.println(3,"NO hay descarga de CRL desde LDAPConnection: " + e.toString());
							String valor_anterior = (String)htErrores.get(ocert.getSubjectDN().getName());
							if(valor_anterior == null){
								htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_" + e.getMessage());
							}
							else{
								htErrores.put(ocert.getSubjectDN().getName(), valor_anterior + "|" + sDistribPoint + "#Error:" + e.getClass().getName() + "_" +  e.getMessage());
							}
						}
					}
					else{ //No es LDAP pero si URL
						if(esURL){
							InputStream isCrl = null;
							try {
								SIALogger.println(3,"- Conexión a URL: " + sDistribPoint);
								URL verCrl = new URL(sDistribPoint);    
								//Obtiene el InputStream
								isCrl = verCrl.openStream();
								crls = new X509CRL[1];
								SIALogger.println(3,"- Asignamos la CRL al array");
								crls[0] = new X509CRL(isCrl);
							} catch (CRLException e) {
								SIALogger.println(3,"NO hay descarga de CRL desde URL: " + e.toString());
								String valor_anterior = (String)htErrores.get(ocert.getSubjectDN().getName());
								if(valor_anterior == null){
									htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_" + e.getMessage());
								}
								else{
									htErrores.put(ocert.getSubjectDN().getName(), valor_anterior + "|" +  sDistribPoint + "#Error:" + e.getClass().getName() + "_" +  e.getMessage());
								}
							} catch (IOException e){
								SIALogger.println(3,"NO hay descarga de CRL desde URL: " + e.toString());
								String valor_anterior = (String)htErrores.get(ocert.getSubjectDN().getName());
								if(valor_anterior == null){
									htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_" + e.getMessage());
								}
								else{
									htErrores.put(ocert.getSubjectDN().getName(),  valor_anterior + "|" + sDistribPoint + "#Error:" + e.getClass().getName() + "_" +  e.getMessage());
								}
							} catch (RuntimeException e){
								SIALogger.println(3,"NO hay descarga de CRL desde URL: " + e.toString());
								String valor_anterior = (String)htErrores.get(ocert.getSubjectDN().getName());
								if(valor_anterior == null){
									htErrores.put(ocert.getSubjectDN().getName(), sDistribPoint + "#Error:" + e.getClass().getName() + "_" + e.getMessage());
								}
								else{
									htErrores.put(ocert.getSubjectDN().getName(), valor_anterior + "|" + sDistribPoint + "#Error:" + e.getClass().getName() + "_" +  e.getMessage());
								}
							}finally{
								if(isCrl != null){
									try{ isCrl.close(); }catch(IOException e2){}
								}
							}
						}      	
					}
				}
				boolean crlEnPeriodoDeValidez = false;
				if(crls != null){
					for(int jj=0; jj<crls.length;jj++){
						if(!crls[jj].getNextUpdate().before(new Date(System.currentTimeMillis()))){
							crlEnPeriodoDeValidez = true;
						}
						else
							encontradaCRLCaducada = true; 
					}
				}
				if((crls!=null) && crlEnPeriodoDeValidez){ //Hemos obtenido crls con exito
					SIALogger.println(3,"- Disponemos de la CRL");
					break;
				}
				SIALogger.println(3,"- Seguimos buscando la CRL en los demás 'Distribution Points'.");
			}
		}
		catch(SIAException e){
			throw e;
		}
		finally{ if(null != vDistribPoint) vDistribPoint.clear(); }
		if(encontradaCRLCaducada) //Se ha encontrado crlCaducada
			throw new SIAException("523","DN: '" + ocert.getSubjectDN().getName() + "'. Error: '" + ((String)htErrores.get(ocert.getSubjectDN().getName())) + "'");
		if(crls == null) //No disponemos de CRLs
			throw  new SIAException("524","DN: '" + ocert.getSubjectDN().getName() + "'. Error: '" + ((String)htErrores.get(ocert.getSubjectDN().getName())) + "'");
		Hashtable htReturn = new Hashtable();
		htReturn.put(SIAX509Extend.CRL,crls[0]);
		htReturn.put(SIAX509Extend.URL,sDistribPoint);
		return htReturn;

	}

	/**
	 * Obtiene la cadena de certificaciones (lote de certificados) de un 
	 * certificado hasta llegar al certificado raíz, almacenadas en un 
	 * array de certificados.
	 * @param cert Certificado a comprobar.
	 * @return Array de certificados o <code>null</code> si no hay ninguno.
	 * @throws SIAException
	 */
	public X509Certificate[] getCertChain(X509Certificate cert)
	throws SIAException{		
		ArrayList vCerts = new ArrayList();
		X509Certificate certAct = cert;
		X509Certificate certCATmp = null;
		boolean sigo = true;
		while(sigo){
			certCATmp = getCACertificate(certAct);
			if (certCATmp.getIssuerDN().equals(certAct.getSubjectDN())){			// Es de una CA, No se buscan crls ni ocsp
				sigo = false;
			}else{
				certAct = certCATmp; 
				vCerts.add(certAct);
			}
		}
		if (vCerts.size()==0) return null;

		X509Certificate [] certRet = new X509Certificate [vCerts.size()];

		for(int i=0,limite=vCerts.size();i<limite;i++){
			certRet[i] = (X509Certificate)vCerts.get(i);
		}
		return certRet;
	}
	
	public X509Certificate[] getCertChain(X509Certificate cert,CryptoInterface crypto) throws SIAException{		
		ArrayList vCerts = new ArrayList(); 
		X509Certificate certAct = cert;
		X509Certificate certCATmp = null;
		boolean sigo = true;
		while(sigo){
			certCATmp = getCACertificate(certAct, crypto);
			if(certCATmp.getIssuerDN().equals(certAct.getSubjectDN())){			// Es de una CA, No se buscan crls ni ocsp
				sigo = false;
			}else{
				certAct = certCATmp; 
				vCerts.add(certAct);
			}
		}
		if (vCerts.size()==0) return null;
		X509Certificate [] certRet = new X509Certificate [vCerts.size()];

		for(int i=0,limite=vCerts.size();i<limite;i++){
			certRet[i] = (X509Certificate)vCerts.get(i);
		}
		return certRet;
	}

	/**
	 * Obtiene la cadena de certificaciones (lotes de certificados) de un 
	 * certificado verificado.
	 * @param cert Certificado.
	 * @param loteCerts Lote de certificados.
	 * @param incCertAct <code>true</code> incluye el propio certificado en la cadena.
	 * <code>false</code> No se incluye el certificado actual.
	 * @return Un array de certificados.
	 * @throws SIAException Si no se dispone de certificados para verificar.
	 */
	public static X509Certificate[] getVerificateCertChain(X509Certificate cert, X509Certificate [] loteCerts,boolean incCertAct)
	throws SIAException{		
		
		ArrayList vCerts = new ArrayList();
		
		
		if(incCertAct)vCerts.add(cert);
		
		X509Certificate certAct = cert;
		boolean sigo = true; 
		while(sigo){
			X509Certificate certControl = certAct;
			for(int i=0;i<loteCerts.length;i++){
				try{
					certAct.verify(loteCerts[i].getPublicKey());
					if(certAct.getSubjectDN().equals(loteCerts[i].getSubjectDN())){
						if(certAct.equals(loteCerts[i])){
							sigo = false;									 	// Es de una CA, se termina la busqueda
							break;
						}	
					}
					certAct = loteCerts[i];									 	// Se sube padre
					vCerts.add(certAct);	
				}catch (InvalidKeyException e) {
				} catch (SignatureException e) {
				} catch (NoSuchProviderException e) {
				} catch (NoSuchAlgorithmException e) {
				} catch (CertificateException e) {
				} catch (RuntimeException e) {
				}
			}
			if (certAct.equals(certControl)){
				sigo = false;
			}
		}
		//Si no ha encontrado a nadie .. y el certificado ha verificado consigo mismo 
	 if(vCerts.size()<=0){
			try{ 
				 cert.verify(cert.getPublicKey());
				 vCerts.add(cert);
			}catch (InvalidKeyException e) {
			} catch (SignatureException e) {
			} catch (NoSuchProviderException e) {
			} catch (NoSuchAlgorithmException e) {
			} catch (CertificateException e) {
			} catch (RuntimeException e) {
			}
		}else{ 
			//caso en que nuestro certificado es raiz: debe verificar consigo mismo
			if (vCerts.size()==1 && incCertAct)	{
				try{ 
					 cert.verify(cert.getPublicKey());
				}catch (InvalidKeyException e) {
					throw new SIAException("516");
				} catch (SignatureException e) {
					throw new SIAException("516");
				} catch (NoSuchProviderException e) {
					throw new SIAException("516");
				} catch (NoSuchAlgorithmException e) {
					throw new SIAException("516");
				} catch (CertificateException e) {
					throw new SIAException("516");
				} catch (RuntimeException e) {
					throw new SIAException("516");
				}
			}
		}
		
		//caso error
		if(vCerts.size()<=0){
			throw new SIAException("516");
		}
		
		
		
		
		X509Certificate [] aCertReturn = new X509Certificate [vCerts.size()];
		for(int i=0,limite=vCerts.size();i<limite;i++){
			aCertReturn[i] = (X509Certificate)vCerts.get(i);
		}
		return aCertReturn;
	}
	/**
	 * Obtiene el certificado de la CA que ha emitido un certificado dentro de un lote de certificados.
	 * @param cert Certificado.
	 * @param loteCerts Lote de certificados.
	 * @return El certificado de la CA emisora o <code>null</code> si no está en el lote.
	 * @throws SIAException
	 */
	public static X509Certificate getCertCA(X509Certificate cert, X509Certificate [] loteCerts)throws SIAException{		
		for(int i=0;i<loteCerts.length;i++){
			try{
				cert.verify(loteCerts[i].getPublicKey());
				return loteCerts[i]; 
			}catch (InvalidKeyException e) {
			} catch (SignatureException e) {
			} catch (NoSuchProviderException e) {
			} catch (NoSuchAlgorithmException e) {
			} catch (CertificateException e) {
			} catch (RuntimeException e) {
			}
		}
		return null; //Si no ha encontrado a nadie...
	}

	/**
	 * Filtra todas las CRLs de un lote que corresponden a un certificado de una CA.
	 * @param certCA Certificado de la CA.
	 * @param listaCrls Array de CRLs a filtrar.
	 * @return Un array de las CRLs de la CA.
	 * @throws SIAException
	 */
	public static X509CRL[] getCRLs(X509Certificate certCA,X509CRL[] listaCrls)throws SIAException{		
		if(listaCrls==null)return null;
		ArrayList vDeCRLs = new ArrayList();
		for(int i=0;i<listaCrls.length;i++){
			try{
				listaCrls[i].verify(certCA.getPublicKey());
				vDeCRLs.add(listaCrls[i]);
			}catch (InvalidKeyException e) {
			} catch (SignatureException e) {
			} catch (NoSuchProviderException e) {
			} catch (NoSuchAlgorithmException e) {
			} catch (CRLException e) {
			} catch (RuntimeException e) {
			}
		}
		if (vDeCRLs.size()==0) return null;
		X509CRL [] crlRet = new X509CRL [vDeCRLs.size()];

		for(int i=0,limite=vDeCRLs.size();i<limite;i++){
			crlRet[i] = (X509CRL)vDeCRLs.get(i);
		}
		return crlRet;
	}

	/**
	 * Comprueba si un certificado está en una CRL.
	 * @param certAComprobar Certificado.
	 * @param listaCRLs Array de CRLs de la CA que ha emitido el certificado.
	 * @param dateRef Fecha de referencia para verificar si la CRL está caducada.
	 * @return <code>true</code> si el certificado no está en una CRL.
	 * @throws SIAException En caso de que la CRL esté caducada o el certificado revocado.
	 */
	public final boolean certIsNotInCRL(X509Certificate certAComprobar,X509CRL [] listaCRLs, Date dateRef)throws SIAException{
		boolean algunaCRLCaducada = false;
		Vector listaErroresCRLs = new Vector();

		// Si la fecha de referencia es null, este método funcionará con la fecha
		// actual del sistema.
		if(dateRef == null){
			dateRef = new Date(System.currentTimeMillis());
		}

		// Cargo el periodo de gracia en horas y lo convierto a milisegundos
		int horasAdicionales;
		try{
			horasAdicionales = 
				Integer.parseInt(SIAUtils.getIniValue(
						cAsIni,
						certAComprobar.getIssuerDN().getName(),
						clavePeriodoGracia,
				"0"));
		}
		catch(Exception e){
			//En caso de cualquier problema, aplicamos el valor por defecto:
			horasAdicionales = 0;
		}
		long milisegAdicionales = horasAdicionales * 60L*60*1000;

		if(certAComprobar == null)
			return false;

		if(listaCRLs == null)
			throw new SIAException("524","DN: '" + certAComprobar.getSubjectDN().getName()+ "'");
		SIALogger.println(3,"Fecha referencia: " + dateRef.toString());
		for(int indiceCRL=0;indiceCRL<listaCRLs.length;indiceCRL++){

			Date proximaActualizacion = listaCRLs[indiceCRL].getNextUpdate();
			boolean crlTratadaCaducada = proximaActualizacion.before(dateRef);
			algunaCRLCaducada = algunaCRLCaducada || crlTratadaCaducada;
			String fechaCad = proximaActualizacion.toString();
			SIALogger.println(3,"Fecha caducidad CRL: " + fechaCad);
			boolean crlCaducPeroValidEnGracia = true;
			SIALogger.println(3,"Periodo de gracia llega hasta: " + new Date(proximaActualizacion.getTime() + milisegAdicionales));
			if(crlTratadaCaducada){
				if(horasAdicionales==-1 || ((horasAdicionales>0) && 
						new Date(proximaActualizacion.getTime() + milisegAdicionales).after(dateRef))){
					SIALogger.println(3,"La CRL no está caducada o la aceptamos al aplicar el periodo de gracia.");
					crlCaducPeroValidEnGracia = true;
				}else{
					SIALogger.println(3,"CRL caducada.");
					crlCaducPeroValidEnGracia = false;
				}
			}

			if(listaCRLs[indiceCRL].isRevoked(certAComprobar)){
				RevokedCertificate rCert = listaCRLs[indiceCRL].containsCertificate(certAComprobar);
				if(rCert != null){
					Date fechaRevocacion = rCert.getRevocationDate();
					SIALogger.println(3,"Fecha en la que fué revocado: " + fechaRevocacion);
					//Solo cuenta la revocación anterior a la fecha de referencia
					if(fechaRevocacion.before(dateRef)){
						SIALogger.println(3,"Certificado revocado antes de la fecha de referencia.");
						if(crlTratadaCaducada){
							if(crlCaducPeroValidEnGracia){
								SIALogger.println(3,"Certificado revocado usando CRL en periodo de gracia. Fecha caducidad CRL: '" + fechaCad + "' DN: '" +
										certAComprobar.getSubjectDN().getName() + "'");
								// CASO 1: Revocado en una CRL caducada pero dentro del periodo de gracia.
								throw new SIAException("521","Fecha caducidad CRL: '" + fechaCad + "' DN: '" + certAComprobar.getSubjectDN().getName() + "'");
							}
							else{
								SIALogger.println(3,"CRL Caducada [" + fechaCad + "] (usando, si es mayor que 0, periodo de gracia (horas)) = " + horasAdicionales);
								// CASO 2: Revocado en una CRL caducada fuera del periodo de gracia.
								throw new SIAException("523","Fecha caducidad CRL: '" + fechaCad + "' DN: '" + certAComprobar.getSubjectDN().getName() + "'");
							}
						}
						else{
							// CASO 3: Revocado en una CRL no caducada.
							throw new SIAException("510","Certificado revocado con DN: " + certAComprobar.getSubjectDN().getName() +" en fecha: " + fechaRevocacion + " con id:" +certAComprobar.getSerialNumber().toString(10).toUpperCase());
						}
					}
				}
			}
			else{ //El certificado no aparece revocado en esta CRL
				if(crlTratadaCaducada){
					if(crlCaducPeroValidEnGracia){
						SIAException excepcion = new SIAException("520",
								"Fecha caducidad CRL: '" + fechaCad + "' DN: '" +
								certAComprobar.getSubjectDN().getName() + "'");
						listaErroresCRLs.add(excepcion);
					}
					else{
						// No revocado pero la CRL está caducada fuera del periodo de gracia.
						SIALogger.println(3,"CRL Caducada [" + fechaCad + "] (usando, si es mayor que 0, periodo de gracia (horas)) = " + horasAdicionales);
						SIAException excepcion = new SIAException("523",
								"Fecha caducidad CRL: '" + fechaCad + "' DN: '" +
								certAComprobar.getSubjectDN().getName() + "'");
						listaErroresCRLs.add(excepcion);

					}
				}
			}
		}	//FIN DEL BUCLE DE CRLs

		if(listaErroresCRLs.size()==0){
			SIALogger.println(3,"El certificado " + certAComprobar.getSubjectDN().getName() +
					" [" + certAComprobar.getSerialNumber() + "] no aparece como revocado en la/s CRL/s");
			return true; //sin errores: el certificado no aparece revocado
		}
		else{
			for(int i=0;i<listaErroresCRLs.size(); i++){
				SIAException excCRL = (SIAException)listaErroresCRLs.elementAt(i);
				SIALogger.println(3,"Certificado no revocado pero CRLs caducadas o en periodo de gracia... --> " + excCRL.getErrorCode() + " - " + excCRL.getDescription());
			}
			throw (SIAException)listaErroresCRLs.elementAt(0);
		}
	}//FIN certIsNotInCRL

	/**
	 * Verifica la cadena de un certificado mediante CRLs u OCSP según el orden de validación configurado.
	 * @param certificate Certificado a verificar.
	 * @param dateValidity Fecha de referencia contra la que hay que comprobar el estado de revocación.
	 * @throws SIAException
	 */
	public void verifyChainWithCRLs(	X509Certificate certificate,
			Date dateValidity
	)	throws SIAException{

		X509Certificate certCA = null;
		SIALogger.println(3,"");
		SIALogger.println(2,"Verificando emisión de certificado con SubjectDN: " + certificate.getSubjectDN().getName());
		X509CRL [] crlsActCert = null;
		try{
			/* Obtemos o certificado da C.A. */
			certCA = this.getCACertificate(certificate);
			SIALogger.println(3,"Verificando certificado contra CA: " + certCA.getSubjectDN().getName());
			Security.addProvider(new BouncyCastleProvider());
			/* Verificar firma do certificado coa clave pública da CA */
			certificate.verify(certCA.getPublicKey(), "BC");
			boolean revocado = true;
			boolean finValidacion = false;
			String ordenValidacion;
			if((ordenValidacion = getCertValSort())==null){
				ordenValidacion = "1,2";
			}
			if(dateValidity!=null){
				checkValidity(certificate, dateValidity);
			}
			SIALogger.println(3,"ORden de validacion de certificados-->"+ordenValidacion);
			StringTokenizer str = new StringTokenizer(ordenValidacion,",");
			String distribution = null;
			boolean obtieneDistribution = true;
			while(str.hasMoreTokens() && !finValidacion){
				String token = str.nextToken();
				SIALogger.println(3,"Token para analizar-->"+token);
				// 	OCSP
				if (token.equals("2")){
					SIALogger.println(3,"Validacion por OCSP");
					try{
						if(distribution==null){
							distribution = this.getOCSPUrl(certificate);
						}
					}catch (SIAException e) {	
						distribution = null;		
						if(str.hasMoreTokens()){ continue;
						}else{throw e;}
					}

					if(distribution != null){
						SIAX509ExtendOCSP s509Ocsp = new SIAX509ExtendOCSP(this.cAsIni);
						try{

							s509Ocsp.verifyOCSPRevocation(certificate,dateValidity);
							SIALogger.println(3,"el certificado es válido");
							revocado = false;
							finValidacion = true;
						}catch(SIAException  e){

							if(!str.hasMoreTokens()){
								revocado = true;
								throw e;
							}else{
								if(e.getErrorCode().equals("560") || e.getErrorCode().equals("561") || e.getErrorCode().equals("562") || e.getErrorCode().equals("563") || e.getErrorCode().equals("564") || e.getErrorCode().equals("565")){
									//fallo al pedir o validar la respuesta OCSP: se sigue con el siguiente metodo
									finValidacion = false;
								}else if(e.getErrorCode().equals("903") || e.getErrorCode().equals("904") || e.getErrorCode().equals("905") || e.getErrorCode().equals("241") ||
										e.getErrorCode().equals("510") || e.getErrorCode().equals("512") || e.getErrorCode().equals("514")|| e.getErrorCode().equals("515") ||  e.getErrorCode().equals("522")){
									//falla la validacion del certificado: caducado, revocado...
									throw e;
								}else{
									// error desconocido
									try{
										crlsActCert = getCRL(certificate);
									}catch(SIAException e2){
										throw e;
									}
								}
							}
						}
					}else if(null==distribution && !str.hasMoreTokens()){
							throw new SIAException("528"); 
					}
				} else if (token.equals("1")){
					SIALogger.println(3,"Validacion por CDP");
					SIALogger.println(3,"Se usarán CRLs para la validación del estado de revocación.");
					SIALogger.println(3,"Obtenemos la CRL correspondiente.");

					try{
						/* INICIO bloque obtener crls */
						if(crlsActCert==null){
							crlsActCert = getCRL(certificate);
						}
						/* FIN del bloque */
					}catch (SIAException e) { 
						obtieneDistribution = false;
						if(!str.hasMoreTokens()){
							throw e; //devolver el 1er error
						}else{
							//reservar el error y obtener la url del ocsp
							try{
								distribution = this.getOCSPUrl(certificate);
								if (null==distribution ){
									throw e;
								}
							}catch (SIAException e2) {	
								distribution = null;		
								throw e;
							}
						}
					}
					if(obtieneDistribution){ // Si obtiene la distribution.
						SIALogger.println(3,"Verificamos que las CRLs están firmadas por la CA.");
						/* Verificamos las firmas de las CRLs */
						for(int ii=0;ii<crlsActCert.length;ii++){
							try{
								crlsActCert[ii].verify(certCA.getPublicKey(), "BC");
							}catch (CRLException e) {
								SIALogger.println(3,"Error al comprobar que Las CRLs están firmadas por la CA.");
								obtieneDistribution = false;
								if(!str.hasMoreTokens()){ 
									throw new SIAException(e,"527");
								}
								finValidacion = false;
							}
						}
						/* FIN  bloque verificacion crls */
						SIALogger.println(3,"Las CRLs están firmadas por la CA.");
						/* Verifico si el certificado no está en una CRL */
						try{
							SIALogger.println(3,"Comprobacion de que certificado no esta en crls.");
							revocado = !certIsNotInCRL(certificate,crlsActCert, dateValidity);
							finValidacion = !revocado;
							if(revocado){
								throw new SIAException("510","Certificado revocado con dn:" + certificate.getSubjectDN().getName() + " e id:" + certificate.getSerialNumber().toString(10).toUpperCase());
							}
						}catch(SIAException e){
							if(e.getErrorCode().equals("524") && str.hasMoreTokens()){
							finValidacion = false;
							}else{
								throw e;
							}
						}
					}
					SIALogger.println(3,"El certificado no se encuentra en la CRL.");
				}else{
					SIALogger.println(3,"Validacion desconocida");
				}
			}



			String url =  this.getOCSPUrl(certificate);

			if(!certificate.getIssuerDN().equals(certificate.getSubjectDN()) && (url == null || (url!=null && url.indexOf("fnmt")<=0)) && !certCA.getIssuerDN().equals(certCA.getSubjectDN())){			
				/* Recurso para evitar bucle infinito verificando CAs; la raíz es el ancla de confianza: no se verifica su revocación */
				SIALogger.println(3,"Comprobando la cadena de certificación.");
				if(numCertVerifications >= 30){
					SIALogger.println(1,"Se ha excedido el número de certificados permitido en la cadena de certificación.");
					throw new SIAException("513");
				}
				numCertVerifications++;    
				/* Comprobamos o estado da CA facendo unha chamada recursiva a esta función */
				verifyChainWithCRLs(certCA,dateValidity);
			}
			else{
				SIALogger.println(3,"Comprobada toda la cadena de certificación.");
			}
		}
		catch(SIAException e){
			throw new SIAException(e,e.getErrorCode(),e.getDescription()+ "." + "DN: '" +
					certificate.getSubjectDN().getName() + "' e ID:" + certificate.getSerialNumber().toString(10).toUpperCase());
		}
		catch(InvalidKeyException e){
			throw new SIAException( e, "213","DN: '" +
					certificate.getSubjectDN().getName() + "'");
		}
		catch(CertificateException e){
			throw new SIAException( e, "251","DN: '" +
					certificate.getSubjectDN().getName() + "'");
		} catch (SignatureException e) {
			throw new SIAException( e, "241");
		}catch (NoSuchProviderException e) {
			throw new SIAException( e, "212","DN: '" +
					certificate.getSubjectDN().getName() + "'");
		} catch (NoSuchAlgorithmException e) {
			throw new SIAException( e, "211");
		}
		catch (RuntimeException e) {
			throw new SIAException( e, "211");
		}
		finally{
			numCertVerifications = 0;
		}
	}
	public void verifyChainWithCRLs(	X509Certificate certificate,Date dateValidity, CryptoInterface crypto, String sistema,boolean esServidor) throws SIAException{
		X509Certificate certCA = null;
		SIALogger.println(3,"");
		SIALogger.println(2,"Verificando emisión de certificado con SubjectDN: " + certificate.getSubjectDN().getName());
		
		
		X509CRL [] crlsActCert = null;
		try{
			/* Obtemos o certificado da C.A. */
			certCA = getCACertificate(certificate,crypto);
			SIALogger.println(3,"Verificando certificado contra CA: " + certCA.getSubjectDN().getName());
			Security.addProvider(new BouncyCastleProvider());
			/* Verificar firma do certificado coa clave pública da CA */
			certificate.verify(certCA.getPublicKey(), "BC");
			String token = "1";
			boolean revocado = true;
			boolean finValidacion = false;
			String ordenValidacion;
			if((ordenValidacion = getCertValSort())==null){
				ordenValidacion = "1,2";
			}
			if(dateValidity!=null){
				checkValidity(certificate, dateValidity);
			}
			SIALogger.println(3,"ORden de validacion de certificados-->"+ordenValidacion);
			StringTokenizer str = new StringTokenizer(ordenValidacion,",");
			String distribution = null;
			boolean obtieneDistribution = true;
			boolean cacheRev = false;
			while(str.hasMoreTokens() && !finValidacion){
				token = str.nextToken();
				SIALogger.println(3,"Token para analizar-->"+token);
				// 	OCSP
				if (token.equals("2")){
					SIALogger.println(3,"Validacion por OCSP");
					try{
						if(distribution==null){
							distribution = this.getOCSPUrl(certificate);
						}
					}catch (SIAException e) {	
						distribution = null;		
						if(str.hasMoreTokens()){ continue;
						}else{throw e;}
					}

					if(distribution != null){
						SIAX509ExtendOCSP s509Ocsp = new SIAX509ExtendOCSP(this.cAsIni);
						try{

							s509Ocsp.verifyOCSPRevocation(certificate,dateValidity,crypto,sistema,cacheRev,esServidor);
							SIALogger.println(3,"el certificado es válido");
							revocado = false;
							finValidacion = true;
						}catch(SIAException  e){

							if(!str.hasMoreTokens()){
								revocado = true;
								throw e;
							}else{
								if(e.getErrorCode().equals("560") || e.getErrorCode().equals("561") || e.getErrorCode().equals("562") || e.getErrorCode().equals("563") || e.getErrorCode().equals("564") || e.getErrorCode().equals("565")){
									//fallo al pedir o validar la respuesta OCSP: se sigue con el siguiente metodo
									finValidacion = false;
								}else if(e.getErrorCode().equals("903") || e.getErrorCode().equals("904") || e.getErrorCode().equals("905") || e.getErrorCode().equals("241") ||
										e.getErrorCode().equals("510") || e.getErrorCode().equals("512") || e.getErrorCode().equals("514")|| e.getErrorCode().equals("515") ||  e.getErrorCode().equals("522")){
									//falla la validacion del certificado: caducado, revocado...
									throw e;
								}else{
									// error desconocido
									try{
										crlsActCert = getCRL(certificate);
									}catch(SIAException e2){
										throw e;
									}
								}
							}
						}
					}else if(null==distribution && !str.hasMoreTokens()){
							throw new SIAException("528"); 
					}
				} else if (token.equals("1")){
					SIALogger.println(3,"Validacion por CDP");
					SIALogger.println(3,"Se usarán CRLs para la validación del estado de revocación.");
					SIALogger.println(3,"Obtenemos la CRL correspondiente.");

					try{
						/* INICIO bloque obtener crls */
						if(crlsActCert==null){
							Hashtable table = getCRLCache(certificate,certCA,cacheRev,sistema);
							X509CRL crl = (X509CRL)table.get(SIAX509Extend.CRL);
							crlsActCert = new X509CRL[]{crl};
						}
						/* FIN del bloque */
					}catch (SIAException e) { 
						obtieneDistribution = false;
						if(!str.hasMoreTokens()){
							throw e; //devolver el 1er error
						}else{
							//reservar el error y obtener la url del ocsp
							try{
								distribution = this.getOCSPUrl(certificate);
								if (null==distribution ){
									throw e;
								}
							}catch (SIAException e2) {	
								distribution = null;		
								throw e;
							}
						}
					}
					if(obtieneDistribution){ // Si obtiene la distribution.
						SIALogger.println(3,"Verificamos que las CRLs están firmadas por la CA.");
						/* Verificamos las firmas de las CRLs */
						for(int ii=0;ii<crlsActCert.length;ii++){
							try{
								crlsActCert[ii].verify(certCA.getPublicKey(), "BC");
							}catch (CRLException e) {
								SIALogger.println(3,"Error al comprobar que Las CRLs están firmadas por la CA.");
								obtieneDistribution = false;
								if(!str.hasMoreTokens()){ 
									throw new SIAException(e,"527");
								}
								finValidacion = false;
							}
						}
						/* FIN  bloque verificacion crls */
						SIALogger.println(3,"Las CRLs están firmadas por la CA.");
						/* Verifico si el certificado no está en una CRL */
						try{
							SIALogger.println(3,"Comprobacion de que certificado no esta en crls.");
							revocado = !certIsNotInCRL(certificate,crlsActCert, dateValidity);
							finValidacion = !revocado;
							if(revocado){
								throw new SIAException("510","Certificado revocado con dn:" + certificate.getSubjectDN().getName() + " e id:" + certificate.getSerialNumber().toString(10).toUpperCase());
							}
						}catch(SIAException e){
							if(e.getErrorCode().equals("524") && str.hasMoreTokens()){
							finValidacion = false;
							}else{
								throw e;
							}
						}
					}
					SIALogger.println(3,"El certificado no se encuentra en la CRL.");
				}else{
					SIALogger.println(3,"Validacion desconocida");
				}
			} 
			SIALogger.println(3,"Si es ocsp no debe iterar");
			String url =  this.getOCSPUrl(certificate);
			if(!certificate.getIssuerDN().equals(certificate.getSubjectDN()) && (url == null || (url!=null && url.indexOf("fnmt")<=0)) && !certCA.getIssuerDN().equals(certCA.getSubjectDN())){			
				/* Recurso para evitar bucle infinito verificando CAs; la raíz es el ancla de confianza: no se verifica su revocación */
				SIALogger.println(3,"Comprobando la cadena de certificación.");
				if(numCertVerifications >= 30){
					SIALogger.println(1,"Se ha excedido el número de certificados permitido en la cadena de certificación.");
					throw new SIAException("513");
				}
				numCertVerifications++;    
				/* Comprobamos o estado da CA facendo unha chamada recursiva a esta función */
				verifyChainWithCRLs(certCA,dateValidity,crypto,sistema,esServidor);  
			}
			else{
				SIALogger.println(3,"Comprobada toda la cadena de certificación.");
			}
		}
		catch(SIAException e){
			throw new SIAException(e,e.getErrorCode(),e.getDescription()+ "." + "DN: '" +
					certificate.getSubjectDN().getName() + "' e ID:" + certificate.getSerialNumber().toString(10).toUpperCase());
		}
		catch(InvalidKeyException e){
			throw new SIAException( e, "213","DN: '" +
					certificate.getSubjectDN().getName() + "'");
		}
		catch(CertificateException e){
			throw new SIAException( e, "251","DN: '" +
					certificate.getSubjectDN().getName() + "'");
		} catch (SignatureException e) {
			throw new SIAException( e, "241");
		}catch (NoSuchProviderException e) {
			throw new SIAException( e, "212","DN: '" +
					certificate.getSubjectDN().getName() + "'");
		} catch (NoSuchAlgorithmException e) {
			throw new SIAException( e, "211");
		}
		catch (RuntimeException e) {
			throw new SIAException( e, "211");
		}
		finally{
			numCertVerifications = 0;
		}
	}
	/**
	 * Verifica un certificado con sus OCSP Responses sin usar CRLs.
	 * @param cert Certificado a verificar.
	 * @param certCA Certificado de la CA que ha generado la respuesta.
	 * @param vOCSPs Array de objetos OCSPResponses.
	 * @param dateRef Fecha de referencia contra la que hay que comprobar el estado de revocación.
	 * @param verifyDateResp No se utiliza; la fecha de las respuestas no se verifica.
	 * @throws SIAException Si el certificado esta revocado o no se ha encontrado
	 * información sobre el certificado en la lista de respuestas OCSPResponses.
	 */
	public void validarCertEnListaOCSP(X509Certificate cert,X509Certificate certCA, OCSP[] vOCSPs, Date dateRef, boolean verifyDateResp) throws SIAException{
		try{
			boolean encontrado = false;
			boolean fin = false;
			for(int i=0;i<vOCSPs.length; i++){

				OCSP socsp = vOCSPs[i];

				if(socsp.existCertificateStatus(cert,certCA)){ //certCA=emisor del certificado cert
					encontrado = true;
					
					ArrayList certOCSP = this.getOCSPCertPathArray(cert);
					if(certOCSP !=null){
						for(int j=0;j<certOCSP.size();j++){
							SIALogger.println(3,"Comprobamos que la respuesta viene firmada por un certificado confiable");
							try{
								socsp.verify((X509Certificate)certOCSP.get(j),null,this.getValidaOCSPCert());
								SIALogger.println(3,"La respuesta viene firmada por un certificado confiable");	
								socsp.verifyCertificate(cert,certCA,dateRef,false);
								SIALogger.println(3,"El certificado no aparece revocado en la respuesta OCSP.");
								fin = true;
								break;
							}
							catch(OCSPException e){


								SIALogger.println(3,"Info Error->"+e.getMessage());
								if((i==vOCSPs.length-1)&&(j==certOCSP.size()-1)){
									throw e;
								}
								continue;
							}
						}
					}else{
						try{
							socsp.verifyCertificate(cert,certCA,dateRef,false);
							SIALogger.println(3,"El certificado no aparece revocado en la respuesta OCSP.");
							fin = true;
							break;
						}
						catch(OCSPException e){
							SIALogger.println(3,"Info Error->"+e.getMessage());
							// si no funciona se sigue con la siguiente respuesta
						}
					}

					if(fin){
						break;
					}

				}
			}
			if(!encontrado){
				throw new SIAException("564","No se ha encontrado información del certificado en ninguna respuesta OCSP.");
			}else if(!fin){
				throw new SIAException("564","No se ha podido verificar el estado del certificado en ninguna respuesta OCSP.");
			}else{
				SIALogger.println(3,"Certificado no revocado en la lista de respuestas OCSP usada.");
			}
		}catch(RevokedCertificateException e){
			SIALogger.println(3,"Certificado revocado en alguna respuesta OCSP de la lista utilizada.");
			throw new SIAException("510", "DN: " + cert.getSubjectDN().getName() + " e ID:" + cert.getSerialNumber().toString(10).toUpperCase());
		}catch(OCSPException e){
			e.printStackTrace();
			SIALogger.println(3,"Problema procesando lista de respuestas OCSP. " + e.getMessage());
			throw new SIAException("564", e.getMessage());
		}catch (SIAException e){
			SIALogger.println(3,e);
			throw e;
		}
	}


	/**
	 * Comprueba si el certificado está en alguna respuesta OCSP del array.
	 * @param cert Certificado a verificar.
	 * @param certCA Certificado de la CA que ha generado la respuesta.
	 * @param vOCSPs Array de objetos OCSPResponses.
	 * @return <code>true</code> si el certificado está en la respuesta.
	 * @throws SIAException
	 */
	public static boolean certificadoEnAlgunOCSP(X509Certificate cert, X509Certificate certCA, OCSP[] vOCSPs)throws SIAException{
		if(vOCSPs == null)
			return false;
		try{
			for(int i=0;i<vOCSPs.length; i++){
				if(vOCSPs[i].existCertificateStatus(cert,certCA)){ //certCA=emisor del certificado cert
					return true;
				}
			}
			return false;
		}
		catch(OCSPException e){
			e.printStackTrace();
			SIALogger.println(3,"Problema procesando lista de respuestas OCSP. " + e.getMessage());
			throw new SIAException("564", e.getMessage());
		}
	}	

	/** 
	 * Devuelve la URL para comprobar el estado de revocación de un certificado mediante OCSP.
	 * @param certificate Certificado.
	 * @return String con la URL de OCSP o <code>null</code> si no está configurada.
	 * @throws SIAException
	 */
	public String getOCSPUrl(X509Certificate certificate)
	throws SIAException{

		SIALogger.println(3,"Ca.ini-->"+this.cAsIni);
		SIALogger.println(3,"CA-->"+certificate.getIssuerDN().getName());


		String OCSPUrl = 
			SIAUtils.getIniValue(cAsIni,certificate.getIssuerDN().getName(),claveOCSPUrl, "noOCSPUrl");
		if("noOCSPUrl".equals(OCSPUrl)) {
			SIALogger.println(3,"Se dispone de URL para OCSP: " + OCSPUrl);
			OCSPUrl = null;
		}
		else{
			SIALogger.println(3,"Se dispone de URL para OCSP: " + OCSPUrl);  
		}

		return OCSPUrl;
	}

	/** 
	 * Devuelve el almacén de claves para acceder a la URL para comprobar el estado de revocación de un certificado mediante OCSP.
	 * @param certificate Certificado.
	 * @return String con el almacén de claves o <code>null</code> si no está configurado.
	 * @throws SIAException
	 */
	public String getOCSPKeyStore(X509Certificate certificate)
	throws SIAException{

		SIALogger.println(3,"Ca.ini-->"+this.cAsIni);
		SIALogger.println(3,"CA-->"+certificate.getIssuerDN().getName());


		String OCSPKeyStore = 
			SIAUtils.getIniValue(cAsIni,certificate.getIssuerDN().getName(),this.OCSPKeyStore, "noOCSPKeyStore");
		if("noOCSPKeyStore".equals(OCSPKeyStore)) {
			SIALogger.println(3,"Se dispone de KeyStore para OCSP: " + OCSPKeyStore);
			OCSPKeyStore = null;
		}
		else{
			SIALogger.println(3,"Se dispone de KeyStore para OCSP: " + OCSPKeyStore);
		}

		return OCSPKeyStore;
	}
	/** 
	 * Devuelve el proxy de la URL para comprobar el estado de revocación de un certificado mediante OCSP.
	 * @param certificate Certificado.
	 * @return String con el proxy o <code>null</code> si no está configurado.
	 * @throws SIAException
	 */
	public String getOCSPProxy(X509Certificate certificate)
	throws SIAException{

		SIALogger.println(3,"Ca.ini-->"+this.cAsIni);
		SIALogger.println(3,"CA-->"+certificate.getIssuerDN().getName());


		String OCSPProxy = 
			SIAUtils.getIniValue(cAsIni,certificate.getIssuerDN().getName(),this.OCSPProxy, "noOCSPProxy");
		if("noOCSPProxy".equals(OCSPProxy)) {
			SIALogger.println(3,"Se dispone de Proxy para OCSP: " + OCSPProxy);
			OCSPProxy = null;
		}
		else{
			SIALogger.println(3,"Se dispone de Proxy para OCSP: " + OCSPProxy);
		}

		return OCSPProxy;
	}
	/** 
	 * Devuelve el puerto de la URL para comprobar el estado de revocación de un certificado mediante OCSP.
	 * @param certificate Certificado.
	 * @return String con el puerto o <code>null</code> si no está configurado.
	 * @throws SIAException
	 */
	public String getOCSPPuerto(X509Certificate certificate)
	throws SIAException{

		SIALogger.println(3,"Ca.ini-->"+this.cAsIni);
		SIALogger.println(3,"CA-->"+certificate.getIssuerDN().getName());


		String OCSPPuerto = 
			SIAUtils.getIniValue(cAsIni,certificate.getIssuerDN().getName(),this.OCSPPuerto, "noOCSPPuerto");
		if("noOCSPPuerto".equals(OCSPPuerto)) {
			SIALogger.println(3,"Se dispone de Puerto para OCSP: " + OCSPPuerto);
			OCSPPuerto = null;
		}
		else{
			SIALogger.println(3,"Se dispone de Puerto para OCSP: " + OCSPPuerto);
		}

		return OCSPPuerto;
	}

	/** 
	 * Devuelve la contraseña del almacén de claves para acceder a la URL para comprobar el estado de revocación de un certificado mediante OCSP.
	 * @param certificate Certificado.
	 * @return String con la contraseña o <code>null</code> si no está configurada.
	 * @throws SIAException
	 */
	public String getOCSPKeyStorePwd(X509Certificate certificate)
	throws SIAException{

		SIALogger.println(3,"Ca.ini-->"+this.cAsIni);
		SIALogger.println(3,"CA-->"+certificate.getIssuerDN().getName());


		String OCSPKeyStorePwd = 
			SIAUtils.getIniValue(cAsIni,certificate.getIssuerDN().getName(),this.OCSPKeyStorePwd, "noOCSPKeyStorePwd");
		if("noOCSPKeyStorePwd".equals(OCSPKeyStorePwd)) {
			SIALogger.println(3,"Se dispone de KeyStore para OCSP: " + OCSPKeyStorePwd);
			OCSPKeyStorePwd = null;
		}
		else{
			SIALogger.println(3,"Se dispone de KeyStore para OCSP: " + OCSPKeyStorePwd);
		}

		return OCSPKeyStorePwd;
	}

	/** 
	 * Devuelve el orden de los métodos de validación de certificados.
	 * @return String con el orden de validación o <code>null</code> si no está configurado.
	 * @throws SIAException
	 */
	public String getCertValSort()
	throws SIAException{

		String certValSort = 
			SIAUtils.getIniValue(cAsIni,PRIORIDADES_VALIDACION,claveCertValSort, "noCertValSort");
		if("noCertValSort".equals(certValSort)) {
			certValSort = null;
		}
		else{
			SIALogger.println(3,"Se dispone de orden de validación para un certificado: " + certValSort);
		}
		return certValSort;
	}
	/** 
	 * Devuelve si confiar plenamente en respuesta OCSP.
	 * @return <code>true</code> si no está configurado o vale "true".
	 * @throws SIAException
	 */
	public boolean getValidaOCSPCert()
	throws SIAException{

		String certValSort = 
			SIAUtils.getIniValue(cAsIni,CONFIANZA_OCSP,confianza, "noCertValSort");
		if("noCertValSort".equals(certValSort)) {
			return true;
		}else if("true".equals(certValSort)) {
			SIALogger.println(3,"Se dispone de seleccion de confianzarOCSP: " + certValSort);
			return true;
		}else{
			SIALogger.println(3,"Se dispone de seleccion de confianzarOCSP: " + certValSort);
			return false;
		}

	}
	/** 
	 * Devuelve el certificado con el que recuperar y validar la confianza en la 
	 * respuesta OCSP.
	 * @param certificate Certificado cuyo estado de revocación hay que comprobar.
	 * @return Certificado necesario para confiar en las respuestas OCSP; o 
	 * <code>null</code> si no se ha establecido.
	 * @throws SIAException Si se produce algún error accediendo a la URL o a los 
	 * certificados de los responder OCSP.
	 */
	public final X509Certificate getOCSPCertPath2(X509Certificate certificate)
	throws SIAException{

		try{
			String OCSPCert = 
				SIAUtils.getIniValue(cAsIni,certificate.getIssuerDN().getName(),claveOCSPCert, "noOCSPCert");
			String OCSPUrl = 
				SIAUtils.getIniValue(cAsIni, certificate.getIssuerDN().getName(), claveOCSPUrl, "noOCSPUrl");
			// El certificado y la URL OCSP deben configurarse juntos
			if( (("noOCSPCert".equals(OCSPCert)) && (!"noOCSPUrl".equals(OCSPUrl))) ||
					((!"noOCSPCert".equals(OCSPCert)) && ("noOCSPUrl".equals(OCSPUrl))) ) {
				throw new SIAException("560");
			}

			if("noOCSPCert".equals(OCSPCert)) {
				return null;
			}

			//Obtiene el certificado necesario para confiar en las respuestas OCSP
			CertificateFactory cf = CertificateFactory.getInstance("X509");
			X509Certificate cOCSPCert =
				new X509Certificate(
						cf.generateCertificate(
								new FileInputStream(OCSPCert)).getEncoded());

			return cOCSPCert;
		}
		catch(CertificateException e){
			SIALogger.println(1,e);
			throw new SIAException(e,"500");
		}
		catch(FileNotFoundException e){
			SIALogger.println(1,e);
			throw new SIAException(e, "021");
		}
		catch (RuntimeException e) {
			SIALogger.println(1,e);
			throw new SIAException(e, "560");
		}
	}

	/** 
	 * Devuelve los certificados con los que recuperar y validar la confianza en la 
	 * respuesta OCSP.
	 * @param certificate Certificado cuyo estado de revocación hay que comprobar.
	 * @return Lista de certificados necesarios para confiar en las respuestas OCSP; o 
	 * <code>null</code> si no se ha establecido.
	 * @throws SIAException Si se produce algún error accediendo a la URL o a los 
	 * certificados de los responder OCSP.
	 */
	public final ArrayList getOCSPCertPathArray(X509Certificate certificate)
	throws SIAException{

		ArrayList arrayCertOCSP;

		try{
			String OCSPCert = 
				SIAUtils.getIniValue(cAsIni,certificate.getIssuerDN().getName(),claveOCSPCert, "noOCSPCert");



			String OCSPUrl = 
				SIAUtils.getIniValue(cAsIni, certificate.getIssuerDN().getName(), claveOCSPUrl, "noOCSPUrl");

			// El certificado y la URL OCSP deben configurarse juntos salvo que se confíe en la respuesta OCSP
			if( ((("noOCSPCert".equals(OCSPCert)) && (!"noOCSPUrl".equals(OCSPUrl))) ||	
				((!"noOCSPCert".equals(OCSPCert)) && ("noOCSPUrl".equals(OCSPUrl)))) &&
				(!this.getValidaOCSPCert())){
				
				throw new SIAException("560");
			}

			if("noOCSPCert".equals(OCSPCert)) {
				return null;
			}


			//Obtiene los certificados necesarios para confiar en las respuestas OCSP
			CertificateFactory cf = CertificateFactory.getInstance("X509");
			StringTokenizer str = new StringTokenizer(OCSPCert, ",");
			arrayCertOCSP = new ArrayList();
			while (str.hasMoreTokens()) {
				X509Certificate cOCSPCert =
					new X509Certificate(
							cf.generateCertificate(
									new FileInputStream(str.nextToken())).getEncoded());
				arrayCertOCSP.add(cOCSPCert);
			}

			return arrayCertOCSP;
		}
		catch(CertificateException e){
			SIALogger.println(1,e);
			throw new SIAException(e,"500");
		}
		catch(FileNotFoundException e){
			SIALogger.println(1,e);
			throw new SIAException(e, "021");
		}
		catch (RuntimeException e) {
			SIALogger.println(1,e);
			throw new SIAException(e, "560");
		}
	}


	/** 
	 * Devuelve el certificado con el que recuperar y validar la confianza en la 
	 * respuesta OCSP (el último de los configurados).
	 * @param certificate Certificado cuyo estado de revocación hay que comprobar.
	 * @return Certificado necesario para confiar en las respuestas OCSP; o 
	 * <code>null</code> si no se ha establecido.
	 * @throws SIAException Si se produce algún error accediendo a la URL o a los 
	 * certificados de los responder OCSP.
	 */
	public final X509Certificate getOCSPCertPathActual(X509Certificate certificate)	throws SIAException{
		try{
			String OCSPCert = 	SIAUtils.getIniValue(cAsIni,certificate.getIssuerDN().getName(),claveOCSPCert, "noOCSPCert");
			String OCSPUrl =  SIAUtils.getIniValue(cAsIni, certificate.getIssuerDN().getName(), claveOCSPUrl, "noOCSPUrl");
			// El certificado y la URL OCSP deben configurarse juntos salvo que se confíe en la respuesta OCSP
			if( ((("noOCSPCert".equals(OCSPCert)) && (!"noOCSPUrl".equals(OCSPUrl))) ||	
					((!"noOCSPCert".equals(OCSPCert)) && ("noOCSPUrl".equals(OCSPUrl)))) &&
					(!this.getValidaOCSPCert())){	
				throw new SIAException("560");
			}

			if("noOCSPCert".equals(OCSPCert)) {
				return null;
			}


			//Obtiene los certificados necesarios para confiar en las respuestas OCSP
			CertificateFactory cf = CertificateFactory.getInstance("X509");


			StringTokenizer str = new StringTokenizer(OCSPCert, ",");
			ArrayList arrayCertOCSP = new ArrayList();

			while (str.hasMoreTokens()) {
				X509Certificate cOCSPCert =
					new X509Certificate(
							cf.generateCertificate(
									new FileInputStream(str.nextToken())).getEncoded());
				arrayCertOCSP.add(cOCSPCert);
			}
	
			return (X509Certificate)arrayCertOCSP.get(arrayCertOCSP.size()-1);
		}
		catch(CertificateException e){
			SIALogger.println(1,e);
			throw new SIAException(e,"500");
		}
		catch(FileNotFoundException e){
			SIALogger.println(1,e);
			throw new SIAException(e, "021");
		}
		catch (RuntimeException e) {
			SIALogger.println(1,e);
			throw new SIAException(e, "560");
		}
	}
	public static void main(String[] args) throws UnsupportedEncodingException {
	
		Security.addProvider(new Entrust());
		try {
		
			byte[] cert = SIAUtils.readFromFile("D:\\ampliacion\\camer\\GLOBALCHAMBER.crt", false); 
			X509Certificate certi = new X509Certificate(cert);
			SIAX509Extend ex  = new SIAX509Extend("D:\\ampliacion\\test\\ALMENDRO1\\CA_new.ini"); 
			Hashtable hash = ex.getAllCertsAndCRLs(certi,"SGIFE",false); 
			System.out.println(hash);
		} catch (SIAException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		}

		
	}


}
