/*
 * Builds OCSP requests for an X.509 certificate, sends them over HTTP and verifies the reply, then
 * turns the reply into either a normal return or a coded SIAException for revocation checks. Each
 * getOCSPResponse overload follows one path. It optionally loads a PKCS12 store for a signing key
 * and chain, then adds one CertID per certificate, climbing the chain when the URL contains "fnmt"
 * after its first character. It sets the requestor name to the user read in the constructor, signs
 * or not, posts the request, then parses and verifies the reply. The verifyOCSPRevocation
 * overloads gather settings from superclass getters, obtain a response, and map a revoked status
 * to code 510 and a missing status to 564.
 */
package es.cylenia.core.certificates;

import es.cylenia.certificates.RevokedCertificateException;
import es.cylenia.cms.ocsp.OCSP;
import es.cylenia.cms.ocsp.OCSPException;
import es.cylenia.cms.ocsp.OCSPImplements;
import es.cylenia.conn.Connect;
import es.cylenia.conn.ConnectionException;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import iaik.x509.X509Certificate;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;

import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.X509Name;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.ocsp.CertificateID;
import org.bouncycastle.ocsp.OCSPReqGenerator;

/**
 * Relies on superclass methods for issuer lookup (getCACertificate), OCSP settings, the responder
 * trust flag (getValidaOCSPCert) and cached responses (getOCSPResponseCache). One instance keeps a
 * single requestor user for all its requests.
 */
public class SIAX509ExtendOCSP extends SIAX509Extend
{
	
	/**
	 * Holds the default user when the ini value cannot be read. The constructor prints that failure.
	 */
	private String userOCSP=null;

	/** Usuario OCSP por defecto, si el fichero ini no lo da. */
	private static final String USUARIO_OCSP_DEFECTO = "meh.igae.sge.SGIFE";

	static
	{
		// Runs once when the class loads, so the provider name "BC" passed to
		// OCSPReqGenerator.generate can be resolved when signing. If BouncyCastle were not
		// installed, that call would throw NoSuchProviderException, which the overloads map to
		// code 563.
		Security.addProvider(new BouncyCastleProvider());
	}
	
	/**
	 * Constructor. Lee el usuario OCSP (USER_OCSP) del fichero ini indicado.
	 */
	public SIAX509ExtendOCSP(String pathToIniCA)
	{
		// The same ini path goes to the superclass and is then read here for the USER_OCSP
		// section.
		super(pathToIniCA);

		try
		{
			// Whatever this returns becomes the requestor name of every request this instance
			// builds, whichever overload is used.
			userOCSP = SIAUtils.getIniValue(pathToIniCA,"USER_OCSP","Valor",
			USUARIO_OCSP_DEFECTO);
		} catch (SIAException e1)
		{
			e1.printStackTrace();
			// An SIAException from the ini read only prints a stack trace; construction still
			// succeeds with the default user.
			userOCSP = USUARIO_OCSP_DEFECTO;
		}
	}
	
    /**
     * obtiene la respuesta del servicio OCSP para un certificado
     * @param ocert		certificado a validar
     * @param url		ruta donde se encuentra el servidor OCSP
     * @param keyStoreOCSP Donde se guarda el certificado
     * @param keyStoreOCSPPwd Contraseña de acceso al almacén
     * @param proxy	proxy
     * @param puerto puerto del proxy
     * @param ocspCert certificado del servidor OCSP
     * @param bConfianza indica si se debe de verificar en las autoridades
     * 			de confianza del sistema o no
     * @return la respuesta del servidor OCSP
     */
    public OCSP getOCSPResponse(X509Certificate ocert,String url,
    		String keyStoreOCSP,String keyStoreOCSPPwd,String proxy,String puerto,
    		X509Certificate ocspCert,boolean bConfianza) throws SIAException
    {
        // One generator collects every CertID for this call, so they all go out in a single
        // request.
        OCSPReqGenerator gen = new OCSPReqGenerator(); 
        java.security.cert.X509Certificate[] chainX509 = null;
		// Stays null unless the store holds a key entry; a null key later selects an unsigned
		// request.
		PrivateKey clave=null;
		SIALogger.println(3,"almacen de certs: "+keyStoreOCSP);
		// Opening the store needs both path and password. If either is null, no store is read, the
		// request stays unsigned, and no certificate-based requestor name is set.
		if (keyStoreOCSP!=null && keyStoreOCSPPwd!=null)
		{
			FileInputStream ficheroAlmacen=null;
			try
			{
				// The store type is fixed to PKCS12. A missing file, wrong password or bad format
				// throws inside this try and ends as code 023 before any request is built.
				KeyStore keyStore = KeyStore.getInstance("PKCS12");
				SIALogger.println(3,"Proveedor para ocsp:"+keyStore.getProvider().getName());
				ficheroAlmacen=new FileInputStream(keyStoreOCSP);
				keyStore.load(ficheroAlmacen,keyStoreOCSPPwd.toCharArray());
				 // Every alias is visited, and each key entry or chain overwrites the previous
				 // one. With several aliases the last in enumeration order wins, and the key and
				 // the chain may come from different aliases.
				 Enumeration listaAlias = keyStore.aliases();
		  		 while (listaAlias.hasMoreElements()) 
		        {
		          String nombreAlias = (String)listaAlias.nextElement();
				  if (keyStore.isKeyEntry(nombreAlias))
				 	clave=(PrivateKey)keyStore.getKey(nombreAlias,keyStoreOCSPPwd.toCharArray());
		          // getCertificateChain gives null for aliases without a key entry, so only key
		          // entries replace chainX509. The copy casts each element to the java.security
		          // X509Certificate type that generate expects.
		          Certificate[] chain=keyStore.getCertificateChain(nombreAlias);
		          if (chain!=null)
		          {
		          	chainX509 = new java.security.cert.X509Certificate[chain.length];
		            for (int i=0; i<chain.length; i++)
		            	chainX509[i]=(java.security.cert.X509Certificate)chain[i];
		          }
		  		}
				// Element 0 is the first certificate of the stored chain. Its subject DN string is
				// reparsed into an X509Name to form a directoryName requestor.
				if (chainX509!=null&& chainX509[0]!=null)
				{
					GeneralName name = new GeneralName(new X509Name(chainX509[0].getSubjectDN().getName()));
					gen.setRequestorName(name);
				}
			}
			catch (Exception e)
			{
				SIALogger.println(
						1,e);
				// Any failure while reading the store, including a failed cast of the key, is
				// logged and rethrown with code 023, so no network call is made.
				throw new SIAException(e,"023",
								"Problema al obtener parametros para firmar RequestOCSP");
			}
			finally
			{
				// Close errors are only printed, so they don't replace an exception already thrown
				// from the try.
				try
				{
					if (ficheroAlmacen!=null)
						ficheroAlmacen.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
        // caCert is reassigned on each pass, so after the loop it holds the issuer of the last
        // certificate processed; that value is later the fallback for response verification.
        X509Certificate caCert = null;
        X509Certificate tempCert = ocert;
        try
        {
        	// Adds one CertID per pass. If url has "fnmt" at index 0 or not at all, indexOf gives
        	// 0 or -1 and the loop stops after the first certificate. Otherwise it climbs: for
        	// user, intermediate and root it adds (user, intermediate), then (intermediate, root),
        	// then root paired with whatever getCACertificate returns for it. It stops there
        	// because root's subject equals its issuer.
        	for(;;)
		    {
				caCert = getCACertificate(tempCert);
				SIALogger.println(3,"***El certificado a Validar***--> "+tempCert.getSubjectDN().getName());
				SIALogger.println(3,"***El certificado CA Validar***--> "+caCert.getSubjectDN().getName());
				// The CertID holds SHA-1 hashes of the issuer's name and public key plus the
				// serial of tempCert, so caCert has to be the real issuer of tempCert for the
				// responder to match the entry.
				CertificateID certid = new CertificateID(CertificateID.HASH_SHA1,caCert,tempCert.getSerialNumber());
		  		gen.addRequest(certid);
			    if (url.indexOf("fnmt") <= 0)
				      break;
			    else
			    {
					if (tempCert.getSubjectDN().equals(tempCert.getIssuerDN()))
						break;
				    else
					    tempCert = caCert;
			    }
		    }
			/* RequestorName con el usuario OCSP configurado */
			SIALogger.println(3,"Insertando Requestor Name: "+userOCSP);
			// Tag 1 in the GeneralName choice is rfc822Name, so userOCSP is sent as that name
			// type. This call replaces any requestor name set earlier from the keystore subject.
			// userOCSP holds the default if the constructor could not read it.
			GeneralName gn = new GeneralName(1, userOCSP);
			gen.setRequestorName(gn);
			byte[] ocspReq = null;
			// Signing needs all three: store path, password and a key found in the store. The
			// algorithm name is built from the key, so an RSA key gives "SHA1withRSA", and
			// chainX509 is attached as the requestor's certificates.
			if (keyStoreOCSP!=null && keyStoreOCSPPwd!=null && clave!=null)
				ocspReq = gen.generate("SHA1with"+clave.getAlgorithm(), clave, chainX509,"BC").getEncoded();
			else
				ocspReq = gen.generate().getEncoded();
			SIALogger.println(3,"esperando respuesta de "+url);
		    // Sends the DER-encoded request to url, passing proxy and port through unchanged. A
		    // transport failure arrives as ConnectionException and becomes code 561.
		    byte[] ocspRes = Connect.sendOCSPRequestHTTP(ocspReq,url,proxy,puerto);
		    SIALogger.println(3,"obtiene respuesta");
		    // getInstance receives the implementation's class name together with the raw response
		    // bytes and returns the parsed response.
		    OCSP verOcsp = OCSP.getInstance(OCSPImplements.class.getName(),ocspRes);
			// The response is checked against the single responder certificate, or without one
			// against the CA. bConfianza decides whether system trust anchors are also consulted.
			verOcsp.verify(ocspCert!=null?ocspCert:caCert,null,bConfianza);
		    // The returned object has already passed verify; callers then ask it for
		    // per-certificate status, as verifyOCSPRevocation does.
		    return verOcsp;
        }
		catch (ConnectionException ce)
		{
			// Each failure is logged at level 1 and wrapped with a code: 561 for the connection,
			// 562 for either OCSPException type, and 563 for every remaining case below.
			SIALogger.println(
					1,ce);
			throw new SIAException(ce,"561");
		}
		catch (OCSPException oe)
		{
			SIALogger.println(
					1,oe);
			throw new SIAException(oe,"562");
		}
		catch (org.bouncycastle.ocsp.OCSPException boce)
		{
			// BouncyCastle's OCSPException, which generate can throw while building the request,
			// shares code 562 with the project's own OCSPException.
			SIALogger.println(
					1,boce);
			throw new SIAException(boce,"562");
		}
        catch (IOException ioe)
		{
        	SIALogger.println(
					1,ioe);
			throw new SIAException(ioe,"563");
		}
        catch (ClassNotFoundException cnfe)
		{
        	SIALogger.println(
					1,cnfe);
			throw new SIAException(cnfe,"563");
		}
        catch (InstantiationException ie)
		{
        	SIALogger.println(
					1,ie);
			throw new SIAException(ie,"563");
		}
        catch (IllegalAccessException iae)
		{
        	SIALogger.println(
					1,iae);
			throw new SIAException(iae,"563");
		}
        catch (NoSuchProviderException nspe)
		{
        	SIALogger.println(
					1,nspe);
			throw new SIAException(nspe,"563");
		}
        catch (IllegalArgumentException iae)
		{
        	// IllegalArgumentException is unchecked but caught here too, so an argument rejected
        	// while building or sending the request also ends as code 563 rather than escaping
        	// unwrapped.
        	SIALogger.println(
					1,iae);
			throw new SIAException(iae,"563");
		}
    }	
    
    /**
     * obtiene la respuesta del servicio OCSP para un certificado
     * @param ocert		certificado a validar
     * @param url		ruta donde se encuentra el servidor OCSP
     * @param keyStoreOCSP Donde se guarda el certificado
     * @param keyStoreOCSPPwd Contraseña de acceso al almacén
     * @param proxy	proxy
     * @param puerto puerto del proxy
     * @param ocspCert certificado del servidor OCSP
     * @param bConfianza indica si se debe de verificar en las autoridades
     * 			de confianza del sistema o no
     * @return la respuesta del servidor OCSP
     */
    public OCSP getOCSPResponse(X509Certificate ocert,String url,
    		String keyStoreOCSP,String keyStoreOCSPPwd,String proxy,String puerto,
    		X509Certificate ocspCert,boolean bConfianza,
    		CryptoInterface crypto) throws SIAException
    {
        // Same flow as the first overload. The only differences are that each issuer lookup
        // receives crypto and the log label differs.
        OCSPReqGenerator gen = new OCSPReqGenerator(); 
        java.security.cert.X509Certificate[] chainX509 = null;
		PrivateKey clave=null;
		SIALogger.println(3,"almacen de certs3: "+keyStoreOCSP);
		// Store handling matches the first overload: both values non-null open the PKCS12 file,
		// and either null leaves the request unsigned.
		if (keyStoreOCSP!=null && keyStoreOCSPPwd!=null)
		{
			FileInputStream ficheroAlmacen=null;
			try
			{
				KeyStore keyStore = KeyStore.getInstance("PKCS12");
				SIALogger.println(3,"Proveedor para ocsp:"+keyStore.getProvider().getName());
				ficheroAlmacen=new FileInputStream(keyStoreOCSP);
				keyStore.load(ficheroAlmacen,keyStoreOCSPPwd.toCharArray());
				 Enumeration listaAlias = keyStore.aliases();
		  		 // As before, the last key entry and the last chain seen across all aliases are
		  		 // the ones kept.
		  		 while (listaAlias.hasMoreElements()) 
		        {
		          String nombreAlias = (String)listaAlias.nextElement();
				  if (keyStore.isKeyEntry(nombreAlias))
				 	clave=(PrivateKey)keyStore.getKey(nombreAlias,keyStoreOCSPPwd.toCharArray());
		          Certificate[] chain=keyStore.getCertificateChain(nombreAlias);
		          if (chain!=null)
		          {
		          	chainX509 = new java.security.cert.X509Certificate[chain.length];
		            for (int i=0; i<chain.length; i++)
		            	chainX509[i]=(java.security.cert.X509Certificate)chain[i];
		          }
		  		}
				if (chainX509!=null&& chainX509[0]!=null)
				{
					GeneralName name = new GeneralName(new X509Name(chainX509[0].getSubjectDN().getName()));
					gen.setRequestorName(name);
				}
			}
			catch (Exception e)
			{
				SIALogger.println(
						1,e);
				// Store problems end here as code 023, before the chain walk starts.
				throw new SIAException(e,"023",
								"Problema al obtener parametros para firmar RequestOCSP");
			}
			finally
			{
				try
				{
					if (ficheroAlmacen!=null)
						ficheroAlmacen.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
        X509Certificate caCert = null;
        X509Certificate tempCert = ocert;
        try
        {
        	for(;;)
		    {
				// crypto is handed to the superclass lookup, which decides how it affects the
				// issuer found.
				caCert = getCACertificate(tempCert,crypto);
				SIALogger.println(3,"***El certificado a Validar***-->"+tempCert.getSubjectDN().getName());
				SIALogger.println(3,"***El certificado CA Validar***-->"+caCert.getSubjectDN().getName());
				CertificateID certid = new CertificateID(CertificateID.HASH_SHA1,caCert,tempCert.getSerialNumber());
		  		gen.addRequest(certid);
			    // A URL without "fnmt" after its first character gives a single CertID. Otherwise
			    // the walk continues until a self-issued certificate has been added.
			    if (url.indexOf("fnmt") <= 0)
				      break;
			    else
			    {
					if (tempCert.getSubjectDN().equals(tempCert.getIssuerDN()))
						break;
				    else
					    tempCert = caCert;
			    }
		    }
			/* RequestorName con el usuario OCSP configurado */
			SIALogger.println(3,"Insertando Requestor Name: "+userOCSP);
			// As in the first overload, the configured user replaces any directoryName requestor
			// taken from the store.
			GeneralName gn = new GeneralName(1, userOCSP);
			gen.setRequestorName(gn);
			byte[] ocspReq = null;
			// The request stays unsigned unless a key was actually found in the store.
			if (keyStoreOCSP!=null && keyStoreOCSPPwd!=null && clave!=null)
				ocspReq = gen.generate("SHA1with"+clave.getAlgorithm(), clave, chainX509,"BC").getEncoded();
			else
				ocspReq = gen.generate().getEncoded();
			SIALogger.println(3,"esperando respuesta de "+url);
		    byte[] ocspRes = Connect.sendOCSPRequestHTTP(ocspReq,url,proxy,puerto);
		    SIALogger.println(3,"obtiene respuesta");
		    OCSP verOcsp = OCSP.getInstance(OCSPImplements.class.getName(),ocspRes);
			// Without ocspCert the check falls back to caCert. After a multi-step walk, that is
			// the issuer of the last certificate visited, not necessarily the direct issuer of
			// ocert.
			verOcsp.verify(ocspCert!=null?ocspCert:caCert,null,bConfianza);
		    return verOcsp;
        } 
		catch (ConnectionException ce)
		{
			// Same code mapping as the first overload: 561, 562 and 563.
			SIALogger.println(
					1,ce);
			throw new SIAException(ce,"561");
		}
		catch (OCSPException oe)
		{
			SIALogger.println(
					1,oe);
			throw new SIAException(oe,"562");
		}
		catch (org.bouncycastle.ocsp.OCSPException boce)
		{
			SIALogger.println(
					1,boce);
			throw new SIAException(boce,"562");
		}
        catch (IOException ioe)
		{
        	SIALogger.println(
					1,ioe);
			throw new SIAException(ioe,"563");
		}
        catch (ClassNotFoundException cnfe)
		{
        	SIALogger.println(
					1,cnfe);
			throw new SIAException(cnfe,"563");
		}
        catch (InstantiationException ie)
		{
        	SIALogger.println(
					1,ie);
			throw new SIAException(ie,"563");
		}
        catch (IllegalAccessException iae)
		{
        	SIALogger.println(
					1,iae);
			throw new SIAException(iae,"563");
		}
        catch (NoSuchProviderException nspe)
		{
        	SIALogger.println(
					1,nspe);
			throw new SIAException(nspe,"563");
		}
        catch (IllegalArgumentException iae)
		{
        	SIALogger.println(
					1,iae);
			throw new SIAException(iae,"563");
		}
    }	

    
    /**
     * obtiene la respuesta del servicio OCSP para un certificado
     * @param ocert		certificado a validar
     * @param url		ruta donde se encuentra el servidor OCSP
     * @param keyStoreOCSP Donde se guarda el certificado
     * @param keyStoreOCSPPwd Contraseña de acceso al almacén
     * @param proxy	proxy
     * @param puerto puerto del proxy
     * @param ocspCerts certificados del servidor OCSP
     * @return la respuesta del servidor OCSP
     */
    public OCSP getOCSPResponse(X509Certificate ocert,String url,
    		String keyStoreOCSP,String keyStoreOCSPPwd,String proxy,String puerto,
    		java.util.ArrayList ocspCerts) throws SIAException
    {
        // Same request flow as the first overload. The difference is in verification: the
        // responder is checked against a list of certificates, and the trust flag comes from the
        // class instead of a parameter.
        OCSPReqGenerator gen = new OCSPReqGenerator(); 
        java.security.cert.X509Certificate[] chainX509 = null;
		PrivateKey clave=null;
		SIALogger.println(3,"almacen de certs2: "+keyStoreOCSP);
		// Both store values must be non-null for the PKCS12 file to be opened and the request to
		// be signed.
		if (keyStoreOCSP!=null && keyStoreOCSPPwd!=null)
		{
			FileInputStream ficheroAlmacen=null;
			try
			{
				KeyStore keyStore = KeyStore.getInstance("PKCS12");
				SIALogger.println(3,"Proveedor para ocsp:"+keyStore.getProvider().getName());
				ficheroAlmacen=new FileInputStream(keyStoreOCSP);
				keyStore.load(ficheroAlmacen,keyStoreOCSPPwd.toCharArray());
				 Enumeration listaAlias = keyStore.aliases();
		  		 while (listaAlias.hasMoreElements()) 
		        {
		          String nombreAlias = (String)listaAlias.nextElement();
				  if (keyStore.isKeyEntry(nombreAlias))
				 	clave=(PrivateKey)keyStore.getKey(nombreAlias,keyStoreOCSPPwd.toCharArray());
		          Certificate[] chain=keyStore.getCertificateChain(nombreAlias);
		          if (chain!=null)
		          {
		          	chainX509 = new java.security.cert.X509Certificate[chain.length];
		            for (int i=0; i<chain.length; i++)
		            	chainX509[i]=(java.security.cert.X509Certificate)chain[i];
		          }
		  		}
				if (chainX509!=null&& chainX509[0]!=null)
				{
					GeneralName name = new GeneralName(new X509Name(chainX509[0].getSubjectDN().getName()));
					gen.setRequestorName(name);
				}
			}
			catch (Exception e)
			{
				SIALogger.println(
						1,e);
				// Store failures become code 023 and stop the call before anything is sent.
				throw new SIAException(e,"023",
								"Problema al obtener parametros para firmar RequestOCSP");
			}
			finally
			{
				try
				{
					if (ficheroAlmacen!=null)
						ficheroAlmacen.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
        X509Certificate caCert = null;
        X509Certificate tempCert = ocert;
        try
        {
            for(;;)
		    {                
			     // Issuer lookup here takes no crypto argument, as in the first overload.
			     caCert = getCACertificate(tempCert);
				 SIALogger.println(3,"***El certificado a Validar***-->"+tempCert.getSubjectDN().getName());
				 SIALogger.println(3,"******");
				 SIALogger.println(3,"***El certificado CA Validar***-->"+caCert.getSubjectDN().getName());
				 CertificateID certid = new CertificateID(CertificateID.HASH_SHA1,caCert,tempCert.getSerialNumber());
			     gen.addRequest(certid);
			     if (url.indexOf("fnmt") <= 0)
			          break;
			     else
			     {
					 if (tempCert.getSubjectDN().equals(tempCert.getIssuerDN()))
						 break;
				     else
					     tempCert = caCert;
				 }
		    }
			/* RequestorName con el usuario OCSP configurado */
			SIALogger.println(3,"Insertando Requestor Name: "+userOCSP);
			// The requestor sent is always the configured user, whatever the store provided above.
			GeneralName gn = new GeneralName(1, userOCSP);
			gen.setRequestorName(gn);
			byte[] ocspReq = null;
			// The algorithm name comes from the key, so for example a DSA key gives "SHA1withDSA";
			// without a key the request goes out unsigned.
			if (keyStoreOCSP!=null && keyStoreOCSPPwd!=null && clave!=null)
				ocspReq = gen.generate("SHA1with"+clave.getAlgorithm(), clave, chainX509,"BC").getEncoded();
			else
				ocspReq = gen.generate().getEncoded();
			SIALogger.println(3,"esperando respuesta OCSP de "+url);
            // Nothing is sent before this point, so every earlier failure leaves the responder
            // uncontacted.
            byte[] ocspRes = Connect.sendOCSPRequestHTTP(ocspReq,url,proxy,puerto);
		    SIALogger.println(3,"obtiene respuesta OCSP");
		    OCSP verOcsp = OCSP.getInstance(OCSPImplements.class.getName(),ocspRes);
		    // Responder trust comes from the list of OCSP certificates (without it, the CA) and the
		    // class setting from getValidaOCSPCert(), not from a caller flag.
		    if (ocspCerts==null) verOcsp.verify(caCert,null,getValidaOCSPCert());
		    else verOcsp.verify(ocspCerts,null,getValidaOCSPCert());
		    return verOcsp;
        } 
		catch (ConnectionException ce)
		{
			SIALogger.println(
					1,ce);
			// Connection failures keep their own code, 561, separate from the parsing and
			// verification codes.
			throw new SIAException(ce,"561");
		}
		catch (OCSPException oe)
		{
			SIALogger.println(
					1,oe);
			throw new SIAException(oe,"562");
		}
		catch (org.bouncycastle.ocsp.OCSPException boce)
		{
			SIALogger.println(
					1,boce);
			throw new SIAException(boce,"562");
		}
        catch (IOException ioe)
		{
        	SIALogger.println(
					1,ioe);
			throw new SIAException(ioe,"563");
		}
        catch (ClassNotFoundException cnfe)
		{
        	SIALogger.println(
					1,cnfe);
			throw new SIAException(cnfe,"563");
		}
        catch (InstantiationException ie)
		{
        	SIALogger.println(
					1,ie);
			throw new SIAException(ie,"563");
		}
        catch (IllegalAccessException iae)
		{
        	SIALogger.println(
					1,iae);
			throw new SIAException(iae,"563");
		}
        catch (NoSuchProviderException nspe)
		{
        	SIALogger.println(
					1,nspe);
			throw new SIAException(nspe,"563");
		}
        catch (IllegalArgumentException iae)
		{
        	SIALogger.println(
					1,iae);
			throw new SIAException(iae,"563");
		}
    }	    
    
    /**
     * obtiene la respuesta del servicio OCSP para un certificado
     * @param ocert		certificado a validar
     * @param url		ruta donde se encuentra el servidor OCSP
     * @param keyStoreOCSP Donde se guarda el certificado
     * @param keyStoreOCSPPwd Contraseña de acceso al almacén
     * @param proxy	proxy
     * @param puerto puerto del proxy
     * @param ocspCerts certificados del servidor OCSP
     * @return la respuesta del servidor OCSP
     */
    public OCSP getOCSPResponse(X509Certificate ocert,String url,
    		String keyStoreOCSP,String keyStoreOCSPPwd,String proxy,String puerto,
    		java.util.ArrayList ocspCerts,
    		CryptoInterface crypto) throws SIAException
    {
        // Same as the list-based overload, except that issuer lookup takes crypto and this
        // overload also registers the BouncyCastle provider on each call.
        OCSPReqGenerator gen = new OCSPReqGenerator(); 
        // Security.addProvider returns -1 and changes nothing when a provider with that name is
        // already installed, so repeating the static block's registration has no further effect.
        java.security.Security.addProvider(new BouncyCastleProvider());
        java.security.cert.X509Certificate[] chainX509 = null;
		SIALogger.println(3,"almacen de certs1: "+keyStoreOCSP);
		PrivateKey clave=null;
		if (keyStoreOCSP!=null && keyStoreOCSPPwd!=null)
		{
			FileInputStream ficheroAlmacen=null;
			try
			{
				KeyStore keyStore = KeyStore.getInstance("PKCS12");
				SIALogger.println(3,"Proveedor para ocsp:"+keyStore.getProvider().getName());
				ficheroAlmacen=new FileInputStream(keyStoreOCSP);
				keyStore.load(ficheroAlmacen,keyStoreOCSPPwd.toCharArray());
				 Enumeration listaAlias = keyStore.aliases();
		  		 while (listaAlias.hasMoreElements()) 
		        {
		          String nombreAlias = (String)listaAlias.nextElement();
				  if (keyStore.isKeyEntry(nombreAlias))
				 	clave=(PrivateKey)keyStore.getKey(nombreAlias,keyStoreOCSPPwd.toCharArray());
		          Certificate[] chain=keyStore.getCertificateChain(nombreAlias);
		          if (chain!=null)
		          {
		          	chainX509 = new java.security.cert.X509Certificate[chain.length];
		            for (int i=0; i<chain.length; i++)
		            	chainX509[i]=(java.security.cert.X509Certificate)chain[i];
		          }
		  		}
				if (chainX509!=null&& chainX509[0]!=null)
				{
					GeneralName name = new GeneralName(new X509Name(chainX509[0].getSubjectDN().getName()));
					gen.setRequestorName(name);
				}
			}
			catch (Exception e)
			{
				SIALogger.println(
						1,e);
				// On a store failure this overload additionally logs the message at level 3 and
				// prints the stack trace before throwing code 023.
				SIALogger.println(3,"Error-->"+e.getMessage());
				e.printStackTrace();
				throw new SIAException(e,"023",
								"Problema al obtener parametros para firmar RequestOCSP");
			}
			finally
			{
				try
				{
					if (ficheroAlmacen!=null)
						ficheroAlmacen.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
        X509Certificate caCert = null;
        X509Certificate tempCert = ocert;
        try
        {
            for(;;)
		    {                
			     // crypto is passed on each pass of the walk, so every issuer in the chain is
			     // found the same way.
			     caCert = getCACertificate(tempCert,crypto);
				 SIALogger.println(3,"***El certificado a Validar***-->"+tempCert.getSubjectDN().getName());
				 SIALogger.println(3,"***El certificado CA Validar***-->"+caCert.getSubjectDN().getName());
				 CertificateID certid = new CertificateID(CertificateID.HASH_SHA1,caCert,tempCert.getSerialNumber());
			     gen.addRequest(certid);
			     if (url.indexOf("fnmt") <= 0)
			          break;
			     else
				 {
					 if (tempCert.getSubjectDN().equals(tempCert.getIssuerDN()))
						 break;
				     else
					     tempCert = caCert;
			     }
		    }
			/* RequestorName con el usuario OCSP configurado */
			SIALogger.println(3,"Insertando Requestor Name: "+userOCSP);
			GeneralName gn = new GeneralName(1, userOCSP);
			gen.setRequestorName(gn);
			byte[] ocspReq = null;
			if (keyStoreOCSP!=null && keyStoreOCSPPwd!=null && clave!=null)
				ocspReq = gen.generate("SHA1with"+clave.getAlgorithm(), clave, chainX509,"BC").getEncoded();
			else
				ocspReq = gen.generate().getEncoded();
            // This is the only network call; the log lines around it just trace progress.
            byte[] ocspRes = Connect.sendOCSPRequestHTTP(ocspReq,url,proxy,puerto);
            SIALogger.println(3,"esperando respuesta  de "+url);
			OCSP verOcsp = OCSP.getInstance(OCSPImplements.class.getName(),ocspRes);
			SIALogger.println(3,"obtiene respuesta");
			// A null list selects single-certificate verification against the last CA found. A
			// non-null list is passed whole to the list-based verify.
			if (ocspCerts==null) verOcsp.verify(caCert,null,getValidaOCSPCert());
			else verOcsp.verify(ocspCerts,null,getValidaOCSPCert());
			return verOcsp;
        } 
		catch (ConnectionException ce)
		{
			SIALogger.println(
					1,ce);
			throw new SIAException(ce,"561");
		}
		catch (OCSPException oe)
		{
			SIALogger.println(
					1,oe);
			// The OCSP error message is logged again separately at level 1 before being wrapped as
			// 562.
			SIALogger.println(
					1,oe.getMessage());
			throw new SIAException(oe,"562");
		}
		catch (org.bouncycastle.ocsp.OCSPException boce)
		{
			SIALogger.println(
					1,boce);
			throw new SIAException(boce,"562");
		}
        catch (IOException ioe)
		{
        	SIALogger.println(
					1,ioe);
			throw new SIAException(ioe,"563");
		}
        catch (ClassNotFoundException cnfe)
		{
        	SIALogger.println(
					1,cnfe);
			throw new SIAException(cnfe,"563");
		}
        catch (InstantiationException ie)
		{
        	SIALogger.println(
					1,ie);
			throw new SIAException(ie,"563");
		}
        catch (IllegalAccessException iae)
		{
        	SIALogger.println(
					1,iae);
			throw new SIAException(iae,"563");
		}
        catch (NoSuchProviderException nspe)
		{
        	SIALogger.println(
					1,nspe);
			throw new SIAException(nspe,"563");
		}
        catch (IllegalArgumentException iae)
		{
        	SIALogger.println(
					1,iae);
			throw new SIAException(iae,"563");
		}
    }	
    
    /**
	 * VerificaREvocación OCSP 
	 * La fecha de referencia utilizada es la pasada como parámetro
	 */
	public final void verifyOCSPRevocation(X509Certificate certificate,Date dateRef) throws SIAException
	{
		// All settings are looked up from the certificate through superclass getters before the
		// try, so any failure there propagates without the mappings below.
		X509Certificate certCA=getCACertificate(certificate);
		// This list is passed to the list-based overload; if it is null, verification there falls
		// back to the last CA found in the walk.
		ArrayList listaCertOCSP=getOCSPCertPathArray(certificate);
		String urlOCSP=getOCSPUrl(certificate);
		String keyStoreOCSP=getOCSPKeyStore(certificate);
		String keyStoreOCSPPwd=getOCSPKeyStorePwd(certificate);
		String sOCSPProxy=getOCSPProxy(certificate);
		String sOCSPPuerto=getOCSPPuerto(certificate);
		
		try 
		{
			// A null reference date means the status is judged as of now.
			if (dateRef==null)
				dateRef=new Date();
			OCSP ocspResponse;
			SIALogger.println(3,"Enviando petición OCSP para validar certificado ["
					+certificate.getSubjectDN().getName()+"]");
			// Uses the list-based overload, so responder trust is governed by getValidaOCSPCert
			// rather than by a parameter of this method.
			ocspResponse=getOCSPResponse(certificate,urlOCSP,
				keyStoreOCSP,keyStoreOCSPPwd,sOCSPProxy,sOCSPPuerto,
				listaCertOCSP);
			// A verified response may still lack an entry for this certificate and issuer pair.
			// That case is reported as code 564 instead of being treated as good.
			if (ocspResponse.existCertificateStatus(certificate,certCA))
			{
				// A revoked status surfaces as RevokedCertificateException, which the catch below
				// handles; returning normally means the certificate was not found revoked.
				ocspResponse.verifyCertificate(certificate,certCA,dateRef,false);
				SIALogger.println(3,"El certificado no aparece revocado en la respuesta OCSP.");
			}
			else
			{
				SIALogger.println(3,"Estado de revocación no conocido");
				throw new SIAException("564","La respuesta OCSP no contiene el estado del certificado");
			}
		} 
		catch (RevokedCertificateException e) 
		{
			SIALogger.println(3,"Certificado revocado");
			// The 510 message carries the subject DN and the serial in base 10; for example,
			// serial 0x1F appears as 31.
			throw new SIAException("510","DN:"+certificate.getSubjectDN().getName()+
					" e ID:"+certificate.getSerialNumber().toString(10).toUpperCase()+
					"con error:"+e.getMessage());
		} 
		catch (OCSPException e) 
		{
			SIALogger.println(3,"Estado de revocación no conocido");
			// An OCSPException from the status checks becomes 564 with its message, the same code
			// used when the status is missing.
			throw new SIAException("564",e.getMessage());
		}
	}
	
	/**
	 * VerificaREvocación OCSP 
	 * La fecha de referencia utilizada es la pasada como parámetro
	 */
	public final void verifyOCSPRevocation(X509Certificate certificate,Date dateRef,
			CryptoInterface crypto) throws SIAException
	{
		// Same as the previous overload, except that both the issuer lookup and the response
		// lookup receive crypto.
		X509Certificate certCA=getCACertificate(certificate,crypto);
		ArrayList listaCertOCSP=getOCSPCertPathArray(certificate);
		String urlOCSP=getOCSPUrl(certificate);
		String keyStoreOCSP=getOCSPKeyStore(certificate);
		String keyStoreOCSPPwd=getOCSPKeyStorePwd(certificate);
		String sOCSPProxy=getOCSPProxy(certificate);
		String sOCSPPuerto=getOCSPPuerto(certificate);
		
		try 
		{
			if (dateRef==null)
				dateRef=new Date();
			OCSP ocspResponse;
			SIALogger.println(3,"Enviando petición OCSP para validar certificado [" +
					""+certificate.getSubjectDN().getName()+"]");
			// crypto goes to the chain walk inside, so it finds issuers the same way certCA was
			// found here.
			ocspResponse=getOCSPResponse(certificate,urlOCSP,
				keyStoreOCSP,keyStoreOCSPPwd,sOCSPProxy,sOCSPPuerto,
				listaCertOCSP,crypto);
			if (ocspResponse.existCertificateStatus(certificate,certCA))
			{
				ocspResponse.verifyCertificate(certificate,certCA,dateRef,false);
				SIALogger.println(3,"El certificado no aparece revocado en la respuesta OCSP.");
			}
			else
			{
				SIALogger.println(3,"Estado de revocación no conocido");
				// The code and message match the other overloads, so callers see one result for an
				// unknown status.
				throw new SIAException("564","La respuesta OCSP no contiene el estado del certificado");
			}
		} 
		catch (RevokedCertificateException e) 
		{
			SIALogger.println(3,"Certificado revocado");
			throw new SIAException("510","DN:"+certificate.getSubjectDN().getName()+
					" e ID:"+certificate.getSerialNumber().toString(10).toUpperCase()+
					"con error:"+e.getMessage());
		} 
		catch (OCSPException e) 
		{
			SIALogger.println(3,"Estado de revocación no conocido");
			throw new SIAException("564",e.getMessage());
		}
	}
	
	/**
	 * VerificaREvocación OCSP 
	 * La fecha de referencia utilizada es la pasada como parámetro
	 * Utiliza caché (se añade un sistema llamante)
	 * Se valida entre las fechas de validez del certificado
	 */
	public final void verifyOCSPRevocation(
			X509Certificate certificate,Date dateRef,
			CryptoInterface crypto,String sistema,
			boolean cacheRev,boolean esServidor) throws SIAException
	{
		// Only the issuer is looked up here; URL, store and proxy settings are left to
		// getOCSPResponseCache.
		X509Certificate certCA=getCACertificate(certificate,crypto);
		
		try 
		{
			if (dateRef==null)
				dateRef=new Date();
			
			/* Validación de las fechas del certificado */
			try
			{
				// Dates are checked before any OCSP work. A certificate whose notBefore is after
				// dateRef fails with 514, and one whose notAfter is before dateRef fails with 515.
				// For example, a certificate checked one day past its notAfter gets 515 without a
				// response being requested.
				certificate.checkValidity(dateRef);
			}
			catch (CertificateNotYetValidException cnye)
			{
				SIALogger.println(3,"El certificado aún no es válido");
				throw new SIAException("514",cnye.getMessage());
			}
			catch (CertificateExpiredException cee)
			{
				SIALogger.println(3,"El certificado está caducado");
				throw new SIAException("515",cee.getMessage());
			}
			/* Fin de la comprobación */
			
			OCSP ocspResponse;
			SIALogger.println(3,"Enviando petición OCSP para validar certificado [" +
					""+certificate.getSubjectDN().getName()+"]");
			
			// cacheRev, sistema and esServidor are only forwarded; getOCSPResponseCache decides
			// whether a stored response is reused.
			ocspResponse=getOCSPResponseCache(certificate,certCA,
					cacheRev,sistema,esServidor);
			// A missing status is rejected first, with code 564, so the code below only runs with
			// a known status.
			if (!ocspResponse.existCertificateStatus(certificate,certCA))
			{
				SIALogger.println(3,"Estado de revocación no conocido");
				throw new SIAException("564","La respuesta OCSP no contiene el estado del certificado");
			}
			
			if (ocspResponse.existCertificateStatus(certificate,certCA))
			{
				// A revoked status at dateRef is turned into code 510 by the catch below; a normal
				// return means the certificate passed.
				ocspResponse.verifyCertificate(certificate,certCA,dateRef,false);
				SIALogger.println(3,"El certificado no aparece revocado en la respuesta OCSP.");
			}
		} 
		catch (RevokedCertificateException e) 
		{
			SIALogger.println(3,"Certificado revocado");
			throw new SIAException("510","DN:"+certificate.getSubjectDN().getName()+
					" e ID:"+certificate.getSerialNumber().toString(10).toUpperCase()+
					"con error:"+e.getMessage());
		} 
		catch (OCSPException e) 
		{
			SIALogger.println(3,"Estado de revocación no conocido");
			throw new SIAException("564",e.getMessage());
		}
	}
}
