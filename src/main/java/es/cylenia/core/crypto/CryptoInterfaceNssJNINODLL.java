/*
 * Signs data, returns certificates and checks chains using two key stores: a PKCS#11 store over
 * the NSS provider from MozillaKeyStoreUtilities, and the Windows "WINDOWS-MY" store. init loads
 * the provider, opens both stores, then fills the shared listaCerts table from NSS first and from
 * Windows second, so an entry already indexed from NSS wins. Selection, certificate lookup and
 * signing all resolve a user string through that table and then try the NSS store before the
 * Windows one. Selection builds a Swing window on the event thread and polls it from the calling
 * thread until it is hidden. In batch mode the last selection is returned without showing any
 * window.
 */
package es.cylenia.core.crypto;

import es.cylenia.core.dialogjss.DialogCallbackHandler;

import es.cylenia.core.browser.mozilla.MozillaKeyStoreUtilities;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIACertificateData;
import es.cylenia.core.utils.SIALogger;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.security.auth.Subject;
import javax.security.auth.x500.X500Principal;
import javax.swing.DefaultListModel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import java.security.AuthProvider;

/**
 *
 * <p>Solución utilizando el proveedor PKCS#11 SunPKCS11 y el almacén
 * de certificados de Windows.</p>
 *
 */
public class CryptoInterfaceNssJNINODLL extends CryptoInterface
{

    /** Patrón del nombre de la carpeta del perfil por defecto de Firefox. */
    private static final String	PATRON_PROFILE	= ".+\\.default";



	/**
	 * PKCS#11 store opened over _pk11provider by initKeystores; every key and certificate lookup
	 * tries it first.
	 */
	private KeyStore keyStore=null;

	/**
	 * Windows personal store, consulted when the NSS store returns null or throws for an alias.
	 */
	private KeyStore keyStoreWindows=null;

	/**
	 * Provider set by initProviderNSS (or by initProvider); initKeystores needs it, so it must be
	 * set before the stores are opened.
	 */
	private AuthProvider _pk11provider=null;

	/**
	 * Built on the event thread by DoSelector.run and then read by SIASelectCertificateWindowJNI
	 * on the calling thread; each selection replaces it with a new window.
	 */
	protected SelectorJFrame selectorJFrame = null;

	/**
	 * While true, seleccionarCertificado returns certBatch and shows no window.
	 */
	private boolean batch=false;

	/**
	 * Result of the last selection that returned normally; it stays null until one succeeds and is
	 * not cleared when batch mode is turned off.
	 */
	private  String certBatch=null;



    // -------------------------------------------------------------------------
    // Metodos publicos
    // -------------------------------------------------------------------------

    /**
     * Constructor por defecto.
     *
     */
    public CryptoInterfaceNssJNINODLL()
    {
    }




    /**
     * Both arguments are ignored: the stores always come from NSS and from Windows.
     */
    public void init(String keystore,String pwdKeyStore) throws SIAException{

    	userHome=  System.getProperty("user.home");

    	// The order matters: initKeystores needs the provider loaded here, and obtenerCertificados
    	// creates a fresh listaCerts that the Windows pass then extends, skipping certificates
    	// already indexed from NSS.
    	initProviderNSS();
    	this.initKeystores();
    	obtenerCertificados(null);
    	obtenerCertificadosWindows(null);

    }



    /**
     * Seleccionar un certificado
     *
     * @param keystore No se utiliza.
     * @param showOnlyCN No se utiliza.
     */
    public String seleccionarCertificado(String keystore,boolean showOnlyCN) throws SIAException
    {
    	// With no message and no DNI, the window lists every indexed key entry.
    	return seleccionarCertificado(keystore, showOnlyCN, null, null);
    }

    /**
     * Dado un DNI devuelve el certificado que pertenezca a ese DNI.
     *
     * @param dni El DNI cuyo certificado se quiere seleccionar.
     *
     * @return El DN completo del certificado seleccionado.
     *
     * @throws SIAException
     *
     */
	public String seleccionarCertificado(String keystore,boolean showOnlyCN, String mensajeFrame, String dni) throws SIAException
	{
		SIALogger.println(3, "Mensaje Frame: " + (mensajeFrame != null ? mensajeFrame : "[VACIO]"));
		SIALogger.println(3, "DNI: " + dni);

		// Returns null if batch mode is on before any selection has succeeded.
		if(batch)
			return certBatch;


		// The four branches differ only in which of message and DNI are passed, and an empty
		// string counts as absent: mensajeFrame "" with dni "12345678Z" takes the DNI-only branch.
		// Every result is cached in certBatch for batch mode.
		try {

			// Primero el mensaje y el dni
			if (mensajeFrame != null && mensajeFrame.length() > 0 && dni != null && dni.length() > 0) {
				SIALogger.println(3, "... seleccionarCertificadoConMensajeYDNI_JNI");
				this.certBatch=SIASelectCertificateWindowJNI(mensajeFrame, dni);
				return this.certBatch;
			}

			// Si solo hay dni
			if (dni != null && dni.length() > 0) {
				SIALogger.println(3, "... seleccionarCertificadoConDNI_JNI");
				this.certBatch= SIASelectCertificateWindowJNI(null, dni);
				return this.certBatch;
			}

			// Solo hay mensaje para el frame
			if (mensajeFrame != null && mensajeFrame.length() > 0) {
				SIALogger.println(3, "... seleccionarCertificadoConMensaje_JNI");
				this.certBatch= SIASelectCertificateWindowJNI(mensajeFrame, null);
				return this.certBatch;
			}

			// No hay ni mensaje, ni dni
			SIALogger.println(3, "... seleccionarCertificado_JNI");
			this.certBatch= SIASelectCertificateWindowJNI(null, null);
			return this.certBatch;

		} catch (SIAException se) {
			throw se;
		} catch (java.lang.RuntimeException e) {
			SIALogger.println(1,e);
			throw new SIAException(e,"997");
		} catch (Throwable t) {
			throw new SIAException(new Exception(t.getMessage()), "202");
		}

	}



    
	/**
	 * Llama al metodo <b> getX509JNI </b>.
	 * 
	 * @param user DN (o parte de él) del certificado del usuario.
     *
     * @returns el certificado en formato bytearray.
     */
	public byte[] getCertUser(String keystore,String user)throws SIAException{
			SIALogger.println(3,"Vamos a obtener el certificado del usuario");
			try{


				// user may be a full listaCerts key or any substring of one; see SIAGetX509JNI for
				// how a substring is matched.
				return SIAGetX509JNI(user);

			}
			catch(java.lang.RuntimeException e){
				SIALogger.println(1,e);
				throw new SIAException(e,"997");
			} catch (Throwable t) {
				throw new SIAException(new Exception(t.getMessage()), "202");
			}


		}


	/**
	 * 
	 * Llama al metodo <b> getX509CAJNI </b>.
	 * 
	 * @param cert certificado cuyo emisor se busca.
     *
     * @returns el certificado del emisor en formato bytearray.
     */
	public byte[] getCertCA(String keystore,byte[] cert)throws SIAException{
		
		try{

			// Returns the DER bytes of the issuer's certificate, looked up in NSS and then in
			// Windows.
			byte[] datos=SIAGetX509CAJNI(cert);
				return datos;
			    
			}
			catch(java.lang.RuntimeException e){
				SIALogger.println(1,e);
				throw new SIAException(e,"997");
			} catch (Throwable t) {
				throw new SIAException(new Exception(t.getMessage()), "202");
			}


	}


	/**
	 * 
	 * Comprueba la validez del certificado y llama al metodo <b> certVerifyChainJNI </b>.
	 * 
	 * @param cert certificado a verificar.
     */
	public final void  certVerifyChain(byte[] cert) throws SIAException{
		SIALogger.println(3,"certVerifyChain...");
		try{

			// Parses the DER bytes and checks the validity dates against the current time before
			// any chain work.
			CertificateFactory f = CertificateFactory.getInstance("X509");
			X509Certificate x509Cert=(X509Certificate)f.generateCertificate(new ByteArrayInputStream(cert));
			x509Cert.checkValidity(new Date());
			SIALogger.println(3,"Validez chequeada correctamente.");

			// Runs only if the certificate is currently valid; the issuers' dates are never
			// checked in the chain walk.
			SIACertVerifyChainJNI(cert);

		}catch(SIAException e2){
			SIALogger.println(1,e2);
			throw e2;
		}
		catch(java.lang.RuntimeException e){
			SIALogger.println(3,"e"+ e.getMessage());
			SIALogger.println(1,e);
			throw new SIAException(e,"512");
		}
		catch (Throwable t) {
			// Checked failures, including CertificateExpiredException and
			// CertificateNotYetValidException from checkValidity, also end as code 512.
			SIALogger.println(3,"t"+ t.getClass().getName()+" "+ t.getMessage());
			throw new SIAException(new Exception(t.getMessage()), "512");
		}


	}



	/**
	 * 
	 * Firma los datos con el algoritmo SHA1withRSA.
	 * 
	 * @param cadenaObjetivo datos a firmar.
	 *
	 * @param user DN (o parte de él) del certificado firmante.
     *
     * @returns byte [] , la firma de los datos.
     */
	public byte[] cryptHash(String keystore,byte[] cadenaObjetivo, String user)throws SIAException {
		
		// SHA1withRSA is the default algorithm for the byte and String overloads.
		return cryptHash(keystore, cadenaObjetivo, user, "SHA1withRSA");
		
	
    	
	}
	
	/**
	 * 
	 * Firma la cadena con el algoritmo SHA1withRSA.
	 * 
	 * @param cadenaObjetivo cadena a firmar.
	 *
	 * @param user DN (o parte de él) del certificado firmante.
     *
     * @returns byte [] , la firma de la cadena.
     */
	public byte[] cryptHash(String keystore,String cadenaObjetivo, String user)throws SIAException {
		
		// getBytes uses the JVM default charset, so the signed bytes depend on it; a null string
		// throws NullPointerException here, outside any wrapping.
		return cryptHash(keystore, cadenaObjetivo.getBytes(), user);
	
    	
	}

	/**
	 * 
	 * Llama al metodo <b> CryptHashJNI </b>.
	 * 
	 * @param cadenaObjetivo datos a firmar.
	 *
	 * @param user DN (o parte de él) del certificado firmante.
	 * 
	 * @param algoritmo algoritmo de firma.
     *
     * @returns byte [] , la firma de los datos.
     */
	public byte[] cryptHash(String keystore,byte[] cadenaObjetivo, String user, String algoritmo)throws SIAException {
		
		try{

			// The algorithm name is passed unchanged to Signature.getInstance.
			return SIACryptHashJNI(user,cadenaObjetivo, algoritmo);

			}
			catch(java.lang.RuntimeException e){
				SIALogger.println(1,e);
				SIALogger.println(1,"Compruebe que el servicio 'Almacenamiento Protegido' est\u00e9 iniciado");
				throw new SIAException(e,"997");
			} catch (Throwable t) {
				throw new SIAException(new Exception(t.getMessage()), "202");
			}


	}


	/**
	 * 
	 * Cifrado no soportado por esta implementación.
	 * 
	 * @returns siempre null.
	 * 
	 */
	public  byte[] crypt(
			byte[] clearText,
			byte[][] certs,
			boolean base64)
			throws SIAException {

		
		return null;

		
	}

	/**
	 * DoSelector is only run as a Runnable through invokeAndWait, so its run executes on the event
	 * thread and has finished, with the window shown and filled or marked with an error, before
	 * the polling starts. If invokeAndWait fails, the exception is only printed and the code below
	 * reads whatever selectorJFrame holds.
	 */
	protected String SIASelectCertificateWindowJNI(String meFrame, String dni) throws SIAException, Exception {

		DoSelector d= new DoSelector(meFrame, dni);

		try {
			SwingUtilities.invokeAndWait(d);
		} catch (Exception  e) {
			e.printStackTrace();
		}





		// Aceptar, Cancelar or an empty list hide the window and end the wait; with one-second
		// sleeps the result arrives up to a second after the click.
		while (selectorJFrame.isVisible()) {
			Thread.sleep(1000);
		}
		selectorJFrame.dispose();
		
		// Checked before selectedAlias so an empty list reports the "200" set by DoSelector rather
		// than the no-selection message.
		if (selectorJFrame.getError() != null) {
			throw new SIAException(selectorJFrame.getError());
		}

		// Cancel leaves this null. A non-null value is a listaCerts key of the form
		// subject#issuer#SERIAL, which getCertUser and cryptHash then find by exact lookup.
		if (selectorJFrame.selectedAlias == null) {
			throw new SIAException("No se ha seleccionado ningún certificado");
		}
		
		StringBuffer buff = new StringBuffer();
		buff.append(selectorJFrame.selectedAlias);
		
		return buff.toString();
		
	}

	/**
	 * Resolves dnUser to a CertEntry, takes its private key from NSS or else Windows, and signs
	 * bDataToSign with the given algorithm.
	 */
	protected byte[] SIACryptHashJNI(String dnUser, byte[] bDataToSign, String algoritmo) throws SIAException {

		try {

			// Exact key first, then the first key containing dnUser as a substring: "CN=X" matches
			// "CN=X, O=Y#CN=CA#1F". Hashtable enumeration order is unspecified, so which of
			// several matching keys is chosen is not fixed; a null dnUser makes Hashtable throw,
			// which ends as code 202.
			CertEntry certEntry=(CertEntry)listaCerts.get(dnUser);
			SIALogger.println(3, "Cargando certificado: "+ dnUser);
			if(certEntry==null){
				Enumeration keys=listaCerts.keys();
				String key=null;
				while(keys.hasMoreElements()){
					key=(String)keys.nextElement();
					if(key.indexOf(dnUser)!=-1){
						certEntry=(CertEntry)listaCerts.get(key);
						break;
					}

				}

			}

			if(certEntry !=null){
				String alias= certEntry.getAlias();
				SIALogger.println(3, "Alias: "+ alias);
				PrivateKey privateKey=null;
				try{
					// Keys are requested with a null password; any NSS failure is ignored so that
					// the Windows store is tried.
					privateKey=(PrivateKey)this.keyStore.getKey(alias,null);
				}catch(Exception e){

				}
				if(privateKey==null){
					SIALogger.println(3, "No está en el almacén de firefox. Buscamos en windows.");
					// If Windows also has no key, privateKey stays null and initSign fails, which
					// ends as code 202.
					privateKey=(PrivateKey)this.keyStoreWindows.getKey(alias,null);
				}


				java.security.Signature signature = java.security.Signature.getInstance(algoritmo);
				signature.initSign(privateKey);
				signature.update(bDataToSign);
				return signature.sign();
			}
			else
				throw new SIAException("500","Imposible obtener certificado");

		}
		catch(SignatureException se){
			// Every failure except SIAException becomes code 202 without its cause.
			throw new SIAException("202");}
		catch(SIAException sie){
			throw sie;}
		catch (Exception e) {
			throw new SIAException("202");
		}

	}

	/**
	 * Uses the same exact-then-substring lookup as SIACryptHashJNI and returns the DER encoding of
	 * the certificate found.
	 */
	protected byte[] SIAGetX509JNI( String dnUser) throws SIAException {

		try {

			SIALogger.println(3,dnUser);
			CertEntry certEntry=(CertEntry)listaCerts.get(dnUser);
			if(certEntry==null){
				Enumeration keys=listaCerts.keys();
				String key=null;
				while(keys.hasMoreElements()){
					key=(String)keys.nextElement();
					if(key.indexOf(dnUser)!=-1){
						certEntry=(CertEntry)listaCerts.get(key);
						break;
					}

				}

			}
			if(certEntry != null){
				String alias= certEntry.getAlias();
				SIALogger.println(3, "alias: "+ alias);
				X509Certificate cert=null;
				try{
					cert=(X509Certificate)this.keyStore.getCertificate(alias);
				}catch (Exception e){

				}
				// If neither store has the alias, cert stays null and getEncoded throws; the catch
				// below turns that into code 500.
				if(cert==null){
					SIALogger.println(3, "No está en el almacén de firefox. Buscamos en windows.");
					cert=(X509Certificate)this.keyStoreWindows.getCertificate(alias);
				}
				
				return cert.getEncoded();
			}
			else
				throw new SIAException("500","Imposible obtener certificado");

		}
		catch(Exception e){
			e.printStackTrace();
			throw new SIAException("500","Imposible extraer certificado");}

	}

	/**
	 * Parses cert, takes its issuer principal and asks buscarPorSujeto in NSS, then in Windows,
	 * for a matching certificate.
	 */
	protected  byte[] SIAGetX509CAJNI(byte[] cert)throws SIAException{

		try{
			CertificateFactory f = CertificateFactory.getInstance("X509");

			X509Certificate x509Cert=(X509Certificate)f.generateCertificate(new ByteArrayInputStream(cert));
			X500Principal issuer=x509Cert.getIssuerX500Principal();
			Certificate certCA=null;
			try{
				certCA=buscarPorSujeto(this.keyStore, issuer);
			}catch(Exception e){

			}
			if(certCA==null){
				SIALogger.println(3, "No está en el almacén de firefox. Buscamos en windows.");
				certCA=buscarPorSujeto(this.keyStoreWindows, issuer);
			}

			// When neither store finds the issuer, certCA is null and the resulting exception
			// becomes code 500.
			return certCA.getEncoded();
		}catch(Exception e){
			throw new SIAException("500");
		}

	}

	protected void SIACertVerifyChainJNI(byte[] cert)throws Exception {
		boolean sigue=true;
		PublicKey publicKey=null;
		byte[] padre=SIAGetX509CAJNI(cert);
		
		CertificateFactory f = CertificateFactory.getInstance("X509");
		X509Certificate xCer1=(X509Certificate)f.generateCertificate(new ByteArrayInputStream(cert));
		X509Certificate xCerCA=(X509Certificate)f.generateCertificate(new ByteArrayInputStream(padre));

		while(sigue){
			try{
				publicKey=xCerCA.getPublicKey();
				xCer1.verify(publicKey);
				if(xCer1.equals(xCerCA)){
					sigue=false;
				}
				// Still runs in the final pass, so the root's issuer lookup must succeed even
				// after sigue is cleared.
				padre=SIAGetX509CAJNI(padre);
				xCer1=xCerCA;
				xCerCA=(X509Certificate)f.generateCertificate(new ByteArrayInputStream(padre));
			}catch(Exception e){
				throw new SIAException(e,"");
			}
		}

	}

	public void close() {
	
	}


    /**
     * The argument is ignored. Indexes the NSS key entries that are valid now into a new
     * listaCerts under subject#issuer#SERIAL and returns one SIACertificateData per entry indexed.
     */
    public ArrayList obtenerCertificados(String keystore) throws SIAException {

    	SIALogger.println(3,"Obtener certificados");

        ArrayList			certArray = new ArrayList();

        try {

        	// If initKeystores failed, keyStore is null and this throws, which ends as code 997.
        	SIALogger.println(3,"Numero de certificados encontrados inicialmente: "+this.keyStore.size());
        	 try
        	    {
        		 // A failure here is only logged, so listing continues with the aliases as they
        		 // are.
        		 _fixAliases(this.keyStore);
        	    }
        	    catch (Exception e)
        	    {
        	        SIALogger.println(1,"No se ha podido aplicar fixAliases: " + e.getMessage());
        	    }



			Enumeration aliases = this.keyStore.aliases();
            Object tmp=null;
            String alias=null;
            String dnUser=null;
            String dnIssuer=null;
            String snumber=null;
            // Replaces the table, dropping any Windows entries from an earlier pass;
            // obtenerCertificadosWindows must run again afterwards.
            listaCerts=new Hashtable();
            CertEntry entry=null;
            SIACertificateData data=null;
			while (aliases.hasMoreElements()) {
				tmp=aliases.nextElement();
				SIALogger.println(3,"Cert actual: "+tmp);
				if(tmp==null)
					continue;
				 alias=(String)tmp;

				 entry = new CertEntry();
				 entry.setAlias(alias);

				 try{
					 X509Certificate cert=(X509Certificate)this.keyStore.getCertificate(alias);

					 // The subject is in RFC 1779 form and the serial is uppercase hex (serial 255
					 // gives "FF"); the Windows pass builds its keys the same way, which is what
					 // lets its duplicate check match.
					 dnUser=cert.getSubjectX500Principal().getName("RFC1779");
					 dnIssuer=cert.getIssuerDN().getName();

					 snumber=cert.getSerialNumber().toString(16);

					 // Only key entries are indexed; expired or not-yet-valid certificates are
					 // skipped without a log line.
					 if(this.keyStore.isKeyEntry(alias)){
						 try{
							 cert.checkValidity();
								 data = new SIACertificateData();
								 data.setDN(dnUser);
								 data.setfechaCad(cert.getNotAfter().toString());
								 entry.setEntry(true);
								 certArray.add(data);
								 
								 // If two aliases hold the same certificate, the later put
								 // replaces the earlier entry while both data objects stay in the
								 // returned list.
								 listaCerts.put(dnUser+"#"+dnIssuer+"#"+snumber.toUpperCase(), entry);
								 System.out.println("Poniendo firefox: "+dnUser+" "+(entry.isEntry()? "Es Clave privada":"--"));
						 }catch(CertificateExpiredException cee){
							 
						 }catch(CertificateNotYetValidException cnye){
							 
						 }

					 }
				 }catch(Exception e){
					 // A failure on one alias, such as a certificate that is not X.509, is logged
					 // and the loop moves on.
					 SIALogger.println(1,"Problema al tratar el certificado: "+tmp);
					 SIALogger.println(1,e.getMessage());
				 }




			}

        }catch (java.lang.RuntimeException e) {
        	SIALogger.println(1,e);
            throw new SIAException(e,"997");
        } catch (Throwable t) {
			throw new SIAException(new Exception(t.getMessage()), "997");
		}
        return certArray;
    }


    /**
     * The argument is ignored. Needs listaCerts from obtenerCertificados; it adds valid Windows
     * key entries not already indexed and returns only those. A failure on any single certificate
     * is not caught per entry, so it ends the whole pass with code 997.
     */
    public ArrayList obtenerCertificadosWindows(String keystore) throws SIAException {

    	SIALogger.println(3,"Obtener certificados");

        ArrayList			certArray = new ArrayList();

        try {

			Enumeration aliases = this.keyStoreWindows.aliases();
            String alias=null;
            String dnUser=null;
            String dnIssuer=null;
            String snumber=null;
            CertEntry entry=null;
            SIACertificateData data=null;
			while (aliases.hasMoreElements()) {
				alias=(String)aliases.nextElement();
				entry = new CertEntry();
				 entry.setAlias(alias);
				 X509Certificate cert=(X509Certificate)this.keyStoreWindows.getCertificate(alias);
				 dnUser=cert.getSubjectX500Principal().getName("RFC1779");
				 dnIssuer=cert.getIssuerDN().getName();
				 snumber=cert.getSerialNumber().toString(16);
				 // containsKey gives NSS entries precedence over an identical certificate in
				 // Windows.
				 if(!listaCerts.containsKey(dnUser+"#"+dnIssuer+"#"+snumber.toUpperCase()) && this.keyStoreWindows.isKeyEntry(alias)){
					 try{
						 cert.checkValidity();
						 data = new SIACertificateData();
						 data.setDN(dnUser);
						 data.setfechaCad(cert.getNotAfter().toString());
						 entry.setEntry(true);
						 certArray.add(data);
						 listaCerts.put(dnUser+"#"+dnIssuer+"#"+snumber.toUpperCase(), entry);
						 System.out.println("Poniendo windows: "+dnUser+" "+(entry.isEntry()? "Es Clave privada":"--"));
					 }catch(CertificateExpiredException cee){
						 
					 }catch(CertificateNotYetValidException cnye){
						 
					 }

				 }

			}

        }catch (java.lang.RuntimeException e) {
        	SIALogger.println(1,e);
            throw new SIAException(e,"997");
        } catch (Throwable t) {
			throw new SIAException(new Exception(t.getMessage()), "997");
		}
        return certArray;
    }

	private final void initProviderNSS() throws SIAException {



		try
		{

			// Any failure, including errors from native loading, becomes code 212 with the cause's
			// message appended.
			this._pk11provider = MozillaKeyStoreUtilities.loadNSS();

		}
		catch (Throwable t)
		{
			t.printStackTrace();
			throw new SIAException("212", "No se pudo cargar la configuracion NSS de Firefox"+t.getMessage());
		}


	}

	/**
	 * Builds an inline SunPKCS11 configuration pointing at the Firefox profile in read-only mode,
	 * loads the NSS libraries from firefoxHome by absolute path in this order, then configures the
	 * provider and logs in to its token.
	 */
	private final void initProvider(String firefoxHome) throws SIAException
	{


		// chequeaDirectorioUser may throw code 200 before any library is loaded.
		String providerConfig = "name = NSS\n"+
								"nssLibraryDirectory = "+firefoxHome+"\n"+
								"nssSecmodDirectory = \""+chequeaDirectorioUser()+"\"\n"+
								"nssDbMode = readOnly\n"+
								"nssModule = keystore\n"+
								"\r";
		System.out.println(providerConfig);
		System.getProperty("java.api");
		System.out.println("Se carga la primera:" +firefoxHome + "/mozcrt19.dll");

		// A load failure on the first attempt happens outside the try below and propagates as an
		// error.
		System.load(firefoxHome + "/mozcrt19.dll");
		System.load(firefoxHome + "/nspr4.dll");
		System.load(firefoxHome + "/plc4.dll");
		System.load(firefoxHome + "/plds4.dll");
		System.load(firefoxHome + "/nssutil3.dll");
		System.load(firefoxHome + "/nss3.dll");
		System.load(firefoxHome + "/nssckbi.dll");
		System.load(firefoxHome + "/softokn3.dll");
		System.load(firefoxHome + "/msvcp120.dll");
		System.load(firefoxHome + "/msvcr120.dll");
		System.load(firefoxHome + "/mozglue.dll");
		System.load(firefoxHome + "/mozalloc.dll");


		System.load(firefoxHome + "/freebl3.dll");
		System.load(firefoxHome + "/nssdbm3.dll");
		System.out.println("Se ha cargado la ultima:" +firefoxHome + "/nssdbm3.dll");


		ByteArrayInputStream configStream = new ByteArrayInputStream(providerConfig.getBytes());

		try
		{

			// The leading "--" makes SunPKCS11 read the argument as configuration text rather than
			// as a file name.
			this._pk11provider = (AuthProvider) java.security.Security.getProvider("SunPKCS11").configure("--" + providerConfig);

			java.security.Security.addProvider(_pk11provider);

			// Login en el token para acceder a sus certificados
			this._pk11provider.login(new Subject(), new DialogCallbackHandler());

		}
		catch (Throwable e)
		{
			e.printStackTrace();
			// A path with "(" after its first character is retried once with the link directory,
			// which has no parenthesis; if that retry fails as well, the thrown code 212 carries
			// instructions for creating the link.
			if(firefoxHome.indexOf("(")>0){//Tenemos ruta con paréntesis.
				try{
					System.out.println("La ruta incluye paréntesis. Lo intentamos de nuevo, esta vez con el link.");
					initProvider("c:/tmp/linkFirefox");

				}catch(Throwable t){
					throw new SIAException("212", "Este problema puede producirse porque su instalación de firefox se encuentra en el"+
											  " directorio c:/Program Files (x86). Puede intentar solucionar el problema creando un link"+
											  " ejecutando desde una ventana de comandos la siguiente instrucción (como administrador):"+
											  " mklink /D \"c:/tmp/linkFirefox\" \"C:/Program Files (x86)/Mozilla Firefox\" (el directorio c:/tmp debe existir)");
				}

			}
			else
				throw new SIAException("212", "Imposible inicializar el Proveedor PKCS11.");
		}

	}

	/**
	 * Any failure is printed and swallowed, leaving that store and the ones after it null;
	 * obtenerCertificados then fails with code 997.
	 */
	private final void initKeystores() {

		try {
			this.keyStore = KeyStore.getInstance("PKCS11", this._pk11provider);
	  		this.keyStore.load(null, null);

			this.keyStoreWindows=KeyStore.getInstance("WINDOWS-MY");
			this.keyStoreWindows.load(null,null);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Tries "C:/Archivos de programa", then "C:/Program Files", and if no Mozilla Firefox folder
	 * is there, "C:/Program Files (x86)" without checking it. A failure in getCanonicalPath
	 * returns "". The result uses forward slashes.
	 */
	private final String chequeaDirectorioFirefox() {
		File dirBase=new File("C:/Archivos de programa");
		if(!dirBase.exists())
				dirBase = new File("C:/Program Files");

		String ruta="";
		try {
			ruta = dirBase.getCanonicalPath()+"/Mozilla Firefox";
			if(!new File(ruta).exists()){
				System.out.println("No existe la ruta. Pruebo si es de 64 bits.");
				dirBase = new File("C:/Program Files (x86)");
				ruta = dirBase.getCanonicalPath()+"/Mozilla Firefox";
			}
		} catch (Exception e) {
		}
		return ruta.replace('\\','/');
	}

	/**
	 * Busca la carpeta del perfil por defecto de Firefox del usuario y devuelve su ruta.
	 */
	private final String chequeaDirectorioUser() throws SIAException
	{

		// Se obtiene la carpeta del usuario a partir del directorio temporal y del nombre de usuario

		String un=System.getProperty("user.name");
		System.out.println("user.name="+un);
		// The user folder is derived from the temp directory rather than taken from user.home.
		String luserHome= System.getProperty("java.io.tmpdir");
		System.out.println("java.io.tmpdir="+luserHome);
		try{
			// Cuts the temp path where the first five letters of the user name appear, ignoring
			// case, and appends the full name. For user.name "administrador" and tmpdir
			// "C:\Users\ADMINI~1\AppData\Local\Temp\", "ADMIN" is at index 9, giving
			// "C:\Users\administrador\". If the name is absent, substring(0,-1) throws and
			// user.home is used instead.
			int c=luserHome.toUpperCase().indexOf(un.toUpperCase().substring(0,Math.min(5,un.length())));
			luserHome=luserHome.substring(0,c)+un+File.separator;
			System.out.println("Nuevo userhome: "+luserHome) ;
		}catch(Exception e){ //Si falla, se usa el directorio del usuario según java
			luserHome= System.getProperty("user.home")+File.separator;
			System.out.println("Nuevo userhome por Exception: "+luserHome);
		}

		  String datosPrograma = luserHome+"Datos de programa";


		  System.out.println("Datos-->"+datosPrograma);

		  File fDatosPrograma = new File(datosPrograma);
		  // Tries "Datos de programa", then "Application Data", then "AppData/Roaming"; if none
		  // exists, code 200 is thrown.
		  if (!fDatosPrograma.exists()) {
		    	datosPrograma = luserHome+"Application Data";
			    fDatosPrograma = new File(datosPrograma);
			    if (!fDatosPrograma.exists()) {
			    	datosPrograma = luserHome+"AppData/Roaming";
			    	fDatosPrograma = new File(datosPrograma);
			    	if(!fDatosPrograma.exists()) {
			    		 throw new SIAException("200", "No se encontró carpeta de perfiles de Firefox.");
			    	}
		    }
		  }

		  String rutaPerfiles = datosPrograma + File.separator+"Mozilla"+File.separator+"firefox/Profiles";

		    // listFiles returns null when the Profiles folder is missing, and the loop then throws
		    // NullPointerException.
		    File[] files = new File(rutaPerfiles).listFiles();

		    String ruta = "";

		    // Recorremos todos los posibles perfiles
		    for (int i = 0; i < files.length; i++) {

		      // matches needs the whole name to fit, so "abc.default" matches but
		      // "abc.default-release" does not. The last match in listing order wins; with none,
		      // "" is returned.
		      if (files[i].getName().matches(PATRON_PROFILE)) {

		        try {
		          ruta = files[i].getCanonicalPath();
		        } catch (Exception e) {
		        	System.out.println("Falla el canonical.");
		          ruta = files[i].getAbsolutePath();
		        }
		      }
		    }

		    return ruta.replace('\\', '/');
	}




	/**
	 * Modal-like selector whose outcome is read by the waiting thread through selectedAlias and
	 * getError after the window is hidden.
	 */
	private class SelectorJFrame extends javax.swing.JFrame {

		 /**
		  * Written on the event thread by the buttons and read by the polling thread, which is why
		  * it is volatile.
		  */
		 public volatile String selectedAlias=null;

	     /**
	      * Crea la ventana de selección de certificados
	      */
	     public SelectorJFrame() {

	         this.setName("SELECTOR");
	         setTitle("SELECTOR");
	         initComponents();

	     }

	     private javax.swing.JButton jButtonAceptar;
	     private javax.swing.JButton jButtonCancelar;
	     private javax.swing.JLabel jLabel1;
	     private javax.swing.JList jList1;
	     private javax.swing.JScrollPane jScrollPane1;
	     private javax.swing.JTextField jTextField1;

	     private String error=null;

	     private void initComponents() {

	         jScrollPane1 = new javax.swing.JScrollPane();
	         jList1 = new javax.swing.JList();
	         jLabel1 = new javax.swing.JLabel();
	         jTextField1 = new javax.swing.JTextField();
	         jTextField1.setEditable(false);
	         jTextField1.setEnabled(false);
	         jButtonAceptar = new javax.swing.JButton();
	         jButtonCancelar = new javax.swing.JButton();

	         this.setName("SelectorCertificados");

	         setSize(800,200);


	         BorderLayout borderLayout=new BorderLayout(0,0);
	         this.setLayout(borderLayout);

	         // "First" and "Last" are the BorderLayout page-start and page-end positions: header
	         // label on top, list with a read-only echo field in the middle, buttons below.
	         this.add(jLabel1, "First");
	         JPanel jp=new JPanel(new BorderLayout(0,0));

	         // A click copies the selected row into the read-only field.
	         jList1.addMouseListener(new java.awt.event.MouseAdapter() {
	             public void mouseClicked(java.awt.event.MouseEvent evt) {
	                 jList1MouseClicked();
	             }
	         });
	         jScrollPane1.setSize(400,400);
	         jScrollPane1.setViewportView(jList1);


	         jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12));
	         jLabel1.setHorizontalAlignment(0);


	         jTextField1.setText("");


	         jButtonAceptar.setFont(new java.awt.Font("Tahoma", 1, 12));
	         jButtonAceptar.setText("Aceptar");
	         jButtonAceptar.addActionListener(new java.awt.event.ActionListener() {
	             public void actionPerformed(java.awt.event.ActionEvent evt) {
	                 jButtonAceptarActionPerformed();
	             }
	         });

	         jButtonCancelar.setFont(new java.awt.Font("Tahoma", 1, 12));
	         jButtonCancelar.setText("Cancelar");
	         jButtonCancelar.addActionListener(new java.awt.event.ActionListener() {
	             public void actionPerformed(java.awt.event.ActionEvent evt) {
	                 jButtonCancelarActionPerformed();
	             }
	         });

	         jp.add(jScrollPane1, "Center");
	         jp.add(jTextField1, "Last");
	         this.add(jp, "Center");

	         JPanel jPanel=new JPanel(new FlowLayout());
	         jPanel.add(jButtonAceptar);
	         jPanel.add(jButtonCancelar);


	         this.add(jPanel, "Last");

	     }

	     /**
	      * Rows are the keys of ht, which are listaCerts keys, not the alias values. Row 0 is
	      * preselected, so Aceptar without a click returns it.
	      */
	     public void refreshCertificates(Hashtable ht){

	    	DefaultListModel defaultListModel = new DefaultListModel();

	    	Enumeration keys = ht.keys();
	    	while (keys.hasMoreElements()) {
	    		defaultListModel.addElement(keys.nextElement());
			}

	    	jList1.setModel(defaultListModel);
	    	jList1.setSelectedIndex(0);

	    	jTextField1.setText((String)jList1.getSelectedValue());

			return;

	     }

	     /**
	      * A null result makes the caller throw the no-selection SIAException.
	      */
	     public void jButtonCancelarActionPerformed() {
	         selectedAlias=null;
	         setVisible(false);

	     }

	     public void jList1MouseClicked() {
	    	String cert = (String)jList1.getSelectedValue();
	     	jTextField1.setText(cert);
	     }

	     public void jButtonAceptarActionPerformed() {
	         String cert = (String)jList1.getSelectedValue();

	         // Null if the selection was cleared, which the caller treats like Cancel.
	         selectedAlias = cert;
	         setVisible(false);
	     }

	     public void setTextoCabecera(String t) {

	    	// null keeps the label empty.
	    	if(t!=null)
	    	 jLabel1.setText(t);
	     }

	     public void setError(String error) {
	    	 // Read by the waiting thread and passed to the thrown SIAException.
	    	 this.error = error;
	     }

	     public String getError() {
	    	 return this.error;
	     }
	}


    /**
     * Extends Thread but is only run through invokeAndWait, so run executes on the event dispatch
     * thread.
     */
    private class DoSelector extends Thread {

    	private String mensaje = null;
    	private String dni = null;

    	public DoSelector(String mensaje, String dni) {
    		this.mensaje = mensaje;
    		this.dni = dni;
		}

		public void run() {

			selectorJFrame = new SelectorJFrame();
        	selectorJFrame.selectedAlias = null;
        	selectorJFrame.setTextoCabecera(mensaje);
			// The window is shown before the list is filled; rows appear when refreshCertificates
			// runs below.
			selectorJFrame.setVisible(true);

			Hashtable filtered = new Hashtable();
			Enumeration keys=listaCerts.keys();
			CertEntry ce=null;
			String dn=null;
			String aux=null;
			SIALogger.println(3,"Recorro los certificados");
			while(keys.hasMoreElements()){
				dn=(String)keys.nextElement();
				ce=(CertEntry)listaCerts.get(dn);
				// Both indexing passes mark every stored entry with setEntry(true), so this check
				// passes for each of them.
				if(ce.isEntry()){
					SIALogger.println(3,dn+" ES clave");
					if(dni!=null){
						// With a DNI, a key qualifies only if it contains "NIF" and the text from
						// the first "NIF" onward contains dni. For dni "12345678Z", "CN=NOMBRE -
						// NIF 12345678Z, C=ES#..." qualifies; that text also includes the issuer
						// and serial parts.
						int index=dn.indexOf("NIF");
						if(index!=-1){
							aux=dn.substring(index);
							if(aux.indexOf(dni)!=-1){
								filtered.put(dn, ce.getAlias());
							}
						}


					}else
						filtered.put(dn, ce.getAlias());


				}else
					SIALogger.println(3,"No clave");
			}//while
			SIALogger.println(3,"Actualizo los certificados");
			// With no matching row the window is hidden and error "200" is set, so the waiting
			// thread stops polling and throws it.
			if(filtered.size()==0){
				selectorJFrame.setVisible(false);
				selectorJFrame.setError("200");
			}
			else{
				selectorJFrame.refreshCertificates(filtered);
			}



		} // run()

	}





	@Override
	public void activarModoBatch() throws SIAException {


		// From now on seleccionarCertificado returns certBatch without showing a window.
		this.batch=true;


	}


	@Override
	public void desactivarModoBatch() throws SIAException {

		// The next selection shows the window again; certBatch keeps its value until a selection
		// replaces it.
		this.batch=false;

	}

}
