/*
 * Implements CryptoInterface by handing each operation to a static native method, bound to the
 * library that loadCryptoApiLibrary loads from the sia folder under the home directory that
 * getDefault stores. Each public wrapper logs, makes one native call and turns failures into
 * SIAException with a numeric code. Selection, hashing and certificate lookups name a keystore and
 * a certificate per call. init and close do nothing, so instances hold no state of their own.
 */
package es.cylenia.core.crypto;

import es.cylenia.core.certificates.SIAX509;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Date;

public class CryptoInterfaceCapiJNI extends CryptoInterface {

	/**
	 * Does nothing; calling it only makes the JVM load and initialize this class.
	 */
	public static void inicializa() {}
	
	static public void loadCryptoApiLibrary(final String library) {
		SIALogger.println(3,"Cargando libreria ...");
		final String flibrary = library;
		// Runs the load privileged so that, under a security manager, less privileged callers
		// further up the stack are not checked.
		AccessController.doPrivileged(
			new PrivilegedAction() {
				 public Object run()  {
					 String path=""; 
				    try {
				    	SIALogger.println(2,"Cargando '" + flibrary + "'...");
				    	path = CryptoInterface.userHome + CryptoInterface.separator + "sia" + CryptoInterface.separator + flibrary;
				    	System.load(path);
				    	SIALogger.println(2,"Librería '"+path + "' cargada.");
				    } catch (Throwable th ) {
				    	SIALogger.println(1,"ERROR cargando la dll '" + path + "'");
				    	th.printStackTrace();
				    }
					return null;
				 }
			});
	}

	/**
	 * Nothing to prepare: each native call receives the keystore name itself.
	 */
	public void init(String keyStore, String pwdKeyStore) throws SIAException {
	}

	/**
	 * Passes authAttr to the native as 1 or 0. An SIAException passes through unchanged, runtime
	 * exceptions become code "997", and any other Throwable, including checked exceptions from the
	 * native, becomes "202" keeping only its message.
	 */
	public byte[] firmarDatos(String keystore, byte[] cadenaObjetivo, String cn, boolean authAttr) throws SIAException {
		SIALogger.println(3,
				"Inicio Firmar Datos con keystore:" + keystore + ".cn=" + cn + ".authAttr=" + authAttr);
	
		try {
			if (authAttr) {
				SIALogger.println(3,"AuthrAttr SIASignJNI");
				return SIASignJNI(keystore, cn, cadenaObjetivo, 1);
			} else {
				SIALogger.println(3,"sin AuthrAttr SIASignJNI");
				return SIASignJNI(keystore, cn, cadenaObjetivo, 0);
			}
		} catch(SIAException sia) {
			throw sia;
		} catch(RuntimeException e) {
		   	SIALogger.println(1,e);			
		   	throw new SIAException(e, "997");
		} catch(Throwable e) {
			throw new SIAException(new Exception(e.getMessage()), "202");
		} 
	}

	public String seleccionarCertificado(String keystore, boolean showOnlyCN)
		throws SIAException  {
		SIALogger.println(3,"Vamos a buscar el certificado ... " + keystore);
		return seleccionarCertificado(keystore,showOnlyCN,null,null);
	}

	/**
	 * Empty strings are treated like null, so mensajeFrame "" with dni "123" reaches the native as
	 * (null, "123"). All four branches call the same native.
	 */
	public String seleccionarCertificado(String keystore, boolean showOnlyCN, String mensajeFrame,String dni)
		throws SIAException {
		
		SIALogger.println(3,"Vamos a buscar el certificado " + keystore);
		SIALogger.println(3,
		"Mensaje que llega: " + ( mensajeFrame != null ? mensajeFrame : "[VACIO]") );

		try {
			if( mensajeFrame != null && mensajeFrame.length() >0 && dni != null && dni.length() > 0) {
				SIALogger.println(3,"... seleccionarCertificadoConMensajeYDNI_JNI");
				return SIASelectCertificateWindowJNI(keystore, showOnlyCN,mensajeFrame,dni);
			} else if ( dni != null && dni.length() > 0 ) {
				SIALogger.println(3,"... seleccionarCertificadoConDNI_JNI");
				return SIASelectCertificateWindowJNI(keystore,showOnlyCN,null,dni);
			} else if (mensajeFrame != null && mensajeFrame.length() > 0) {
				SIALogger.println(3,"... seleccionarCertificadoConMensaje_JNI");
				return SIASelectCertificateWindowJNI(keystore, showOnlyCN,mensajeFrame,null);
			}
			SIALogger.println(3,"... seleccionarCertificado_JNI");
			return SIASelectCertificateWindowJNI(keystore, showOnlyCN,null, null);
		} catch (SIAException e) {
			throw e;
		} catch(RuntimeException e) {
		   	SIALogger.println(1,e);			
		   	throw new SIAException(e, "997");
		} catch(Throwable t) {
			t.printStackTrace();
			throw new SIAException(new Exception(t.getMessage()), "202");
		} 

	}

	public String[] seleccionarCertificados(String keystore, boolean showOnlyCN, String mensajeFrame) throws SIAException {
		return null;
	}
	
	public byte[] crypt(byte[] clearText, byte[][] recipients, boolean bBase64)
		throws SIAException {
		return null;
	}

	/**
	 * Unlike the other lookups, every failure here maps to code "997".
	 */
	public ArrayList obtenerCertificados(String keystore) throws SIAException {
		SIALogger.println(3,"");
		try {
			return SIAAvailableCertificatesJNI(keystore);
		} catch(RuntimeException e) {
		   	SIALogger.println(1,e);
		   	throw new SIAException(e, "997");
		} catch(Throwable e) {
			throw new SIAException(new Exception(e.getMessage()), "997");
		} 		
	}

	/**
	 * Encodes the text with the platform default charset before hashing, so the same string can
	 * give different bytes on differently configured machines; a null string raises
	 * NullPointerException, which is wrapped as "997". The native takes the name before the data,
	 * in a different order from this signature.
	 */
	public byte[] cryptHash(String keystore, String cadenaObjetivo, String user) throws SIAException {
		SIALogger.println(3,"");
		try {
				return SIACryptHashJNI(keystore,user, cadenaObjetivo.getBytes());
		} catch(RuntimeException e) {
		   	SIALogger.println(1,e);			
		   	throw new SIAException(e, "997");
		} catch(Throwable e) {
			throw new SIAException(new Exception(e.getMessage()), "202");
		} 
	}

	/**
	 * Same as the three-argument overload, with algoritmo forwarded to the native.
	 */
	public byte[] cryptHash(String keystore, String cadenaObjetivo, String user, String algoritmo) throws SIAException {
		SIALogger.println(3,"");
		try {
				return SIACryptHashJNI(keystore,user, cadenaObjetivo.getBytes(), algoritmo);
		} catch(RuntimeException e) {
		   	SIALogger.println(1,e);			
		   	throw new SIAException(e, "997");
		} catch(Throwable e) {
			throw new SIAException(new Exception(e.getMessage()), "202");
		} 
	}

	/**
	 * Implements the abstract cryptHash; the data is passed as given, and a runtime failure also
	 * logs a hint to check the protected-storage service.
	 */
	public byte[] cryptHash(String keystore, byte[] docBuffer, String user) throws SIAException {
		SIALogger.println(3,"");
		try {
				return SIACryptHashJNI(keystore,user, docBuffer);
		} catch(RuntimeException e) {
		   	SIALogger.println(1,e);			
		   	SIALogger.println(2,"Compruebe que el servicio 'Almacenamiento Protegido' esté iniciado");
		   	throw new SIAException(e, "997");
		} catch(Throwable e) {
			throw new SIAException(new Exception(e.getMessage()), "202");
		} 
	}

	public byte[] cryptHash(String keystore, byte[] docBuffer, String user, String algoritmo) throws SIAException {
		SIALogger.println(3,"");
		try {
				return SIACryptHashJNI(keystore,user, docBuffer, algoritmo);
		} catch(RuntimeException e) {
		   	SIALogger.println(1,e);			
		   	SIALogger.println(2,"Compruebe que el servicio 'Almacenamiento Protegido' esté iniciado");
		   	throw new SIAException(e, "997");
		} catch(Throwable e) {
			throw new SIAException(new Exception(e.getMessage()), "202");
		} 
	}

	public byte[] getCertUser(String keystore, String user) throws SIAException {
		SIALogger.println(3,"");
		try {
			return SIAGetX509JNI(keystore, user);
		} catch(RuntimeException e) {
		   	SIALogger.println(1,e);			
		   	throw new SIAException(e, "997");
		} catch(Throwable e) {
			throw new SIAException(new Exception(e.getMessage()), "202");
		} 
	}

	/**
	 * The keystore argument is ignored; the native always receives an empty store name together
	 * with the user certificate.
	 */
	public byte[] getCertCA(String keystore, byte[] userCert) throws SIAException {
		SIALogger.println(3,"en getCertCA...");
		try {
			return SIAGetX509CAJNI("", userCert);
		} catch(RuntimeException e) {		
		   	SIALogger.println(1,e);
		   	throw new SIAException(e, "997");
		} catch(Throwable e) {
		   	SIALogger.println(1,
			"ERROR " + e.getClass().getName() + " " + e.getMessage());
			throw new SIAException(new Exception(e.getMessage()), "202");
		} 
	}
	
	/**
	 * The native chain check runs only if checkValidity at the current date returns normally. An
	 * SIAException from either step passes through, and other failures become code "512".
	 */
	public final void certVerifyChain(byte[] x509Bytes) throws SIAException {
		SIALogger.println(3,"certVerifyChain...");
		try {
			SIAX509 s509 = new SIAX509("");
			s509.checkValidity(x509Bytes,new Date());
			SIALogger.println(3,"Validez chequeada correctamente.");
			s509 = null;
			SIACertVerifyChainJNI(x509Bytes);
			return;	
		} catch(SIAException e2) {
		   	SIALogger.println(1,e2);			
			throw e2;
		} catch(RuntimeException e) {
			SIALogger.println(3,"e"+e.getMessage());
		   	SIALogger.println(1,e);
			throw new SIAException(e, "512");
		} catch(Throwable e) {
			SIALogger.println(3,"t" + e.getClass().getName() + " " + e.getMessage());
			throw new SIAException(new Exception(e.getMessage()), "512");
		} 
	}

	/**
	 * Final, unlike desactivarModoBatch; every failure maps to code "997", and runtime failures
	 * also log the protected-storage hint.
	 */
	public final void activarModoBatch() throws SIAException {
		SIALogger.println(3,"");
		try {
			SIABatchModeOnJNI();
			return;	
		} catch(RuntimeException e) {
		   	SIALogger.println(1,e);			
		   	SIALogger.println(2,"Compruebe que el servicio 'Almacenamiento Protegido' esté iniciado");
		   	throw new SIAException(e, "997");
		} catch(Throwable e) {
			throw new SIAException(new Exception(e.getMessage()), "997");
		} 		
	}

	/**
	 * Counterpart of activarModoBatch, with the same error mapping.
	 */
	public void desactivarModoBatch() throws SIAException {
		SIALogger.println(3,"Desactiva Modo batch");
		try {
			SIABatchModeOffJNI();
			return;	
		} catch(RuntimeException e) {
		   	SIALogger.println(1,e);			
		   	SIALogger.println(2,"Compruebe que el servicio 'Almacenamiento Protegido' esté iniciado");
		   	throw new SIAException(e,"997");
		} catch(Throwable e) {
			throw new SIAException(new Exception(e.getMessage()), "997");
		} 		
	}

	/**
	 * Nothing is held per instance, so there is nothing to release.
	 */
	public void close() {
	
	}
	
		
	/**
	 * Static natives bound to the library loaded by loadCryptoApiLibrary; calling one before that
	 * load throws UnsatisfiedLinkError.
	 */
	protected static native byte[] SIASignJNI(String keystore, String cn, byte[] cadenaObjetivo, int authAttr) 
		throws SIAException, Exception;
	
	protected static native String SIASelectCertificateWindowJNI(String keystore,boolean showOnlyCN,
		String mensajeFrame,String dni) throws SIAException, Exception;

	protected static native ArrayList SIAAvailableCertificatesJNI(String keystore);

	protected static native byte[] SIACryptHashJNI(String keystore, String cn, byte[] docBuffer);
	
	protected static native byte[] SIACryptHashJNI(String keystore, String cn, byte[] docBuffer, String algoritmo);

	protected static native byte[] SIAGetX509JNI(String keystore, String cn); 

	protected static native void SIACertVerifyChainJNI(byte[] bCert) throws SIAException;
	
	protected static native byte[] SIAGetX509CAJNI(String keystore, byte[] certUsuario) throws SIAException;

	protected static native void SIABatchModeOnJNI();

	protected static native void SIABatchModeOffJNI();

}
