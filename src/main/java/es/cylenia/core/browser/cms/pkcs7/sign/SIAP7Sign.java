/*
 * Chooses and builds a browser-specific signer, then signs data through the inherited crypt
 * object: a certificate is picked from the configured keystore, the data is signed, and the result
 * goes through SIAUtils.codificarBase64. getDefault reads the inherited navegador value to pick
 * the subclass, and the Applet overload also stores the applet in the inherited siaapplet, which
 * SIAP7SignN reads to reach the page. The String overloads convert text and forward to the byte[]
 * overloads, so a subclass that overrides a byte[] form also catches calls made with text. The
 * four-argument forms keep the chosen certificate in distName between calls until told to drop it.
 */
package es.cylenia.core.browser.cms.pkcs7.sign;

import es.cylenia.core.browser.common.SIACryptoApiLoader;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import java.applet.Applet;

/**
 * Esta es una clase abstracta. La concreción depende del navegador y se obtiene mediante getDefault. Las clases son:
 * 	- SIAP7SignN: Navegador Netscape;
 *  - SIAP7SignIE: Internet Explorer con JVM de Microsoft;
 *  - SIAP7SignSUN: Navegadores con JVM de SUN (Internet Explorer, Mozilla Firefox) y Chrome
 */
public abstract class SIAP7Sign extends SIACryptoApiLoader {
	
	/**
	 * Store name passed to every crypt call; setKeystore changes it for calls made afterwards.
	 */
	private String keystore = "MY";
	/**
	 * Static and public, so one switch governs every instance: when false, the four-argument sign
	 * asks for a certificate on every call and never calls activarModoBatch.
	 */
	public static boolean permiteModoBatch = true;
	/**
	 * Certificate chosen in batch mode and reused by later four-argument calls; null means the
	 * next such call must ask the user again.
	 */
	private String distName = null;

	/**
	 * Este método es el que se encarga de obtener el navegador concreto
	 * asociado a la máquina donde se ejecuta la máquina virtual y proceder
	 * de forma distinta.
	 * @param app
	 * @return la implementación para el navegador, o null si no se reconoce o no se puede instanciar
	 */
	public final static SIAP7Sign getDefault(Applet app){
		// Stored before the browser check, so it is set even when the browser is not recognised
		// and null is returned.
		siaapplet = app;
		Class instancia = null;
		try{
			// Four of the six recognised values share SIAP7SignSUN; only the Microsoft JVM and
			// Netscape values get their own classes.
			if(navegador==CryptoInterface.SUN_IE)
			{
				SIALogger.println(2, "Navegador con JVM de SUN-Internet Explorer");
				instancia = Class.forName("es.cylenia.core.browser.cms.pkcs7.sign.SIAP7SignSUN");
			}
			else if(navegador==CryptoInterface.CHROME)
			{
				SIALogger.println(2, "Navegador Chrome");
				instancia = Class.forName("es.cylenia.core.browser.cms.pkcs7.sign.SIAP7SignSUN");
			}
			else if(navegador==CryptoInterface.SUN_MOZ_WIN)
			{
				SIALogger.println(2, "Navegador con JVM de SUN-Mozilla-Firefox");
				instancia = Class.forName("es.cylenia.core.browser.cms.pkcs7.sign.SIAP7SignSUN");
			}
			else if(navegador==CryptoInterface.SUN_MOZ_LIN)
			{
				SIALogger.println(2, "Navegador con JVM de SUN-Mozilla-Firefox");
				instancia = Class.forName("es.cylenia.core.browser.cms.pkcs7.sign.SIAP7SignSUN");
			}
			else if(navegador==CryptoInterface.MSJVM_IE)
			{
				SIALogger.println(2, "Navegador con JVM de Microsoft");
				instancia = Class.forName("es.cylenia.core.browser.cms.pkcs7.sign.SIAP7SignIE");
			}
			else if(navegador==CryptoInterface.NES4)
			{
				SIALogger.println(2, "Navegador Netscape");
				instancia = Class.forName("es.cylenia.core.browser.cms.pkcs7.sign.SIAP7SignN");
			} 
			else
			{
				SIALogger.println(1, "Navegador no reconocido...");
				return null;
			}
			
			// newInstance needs a public no-argument constructor, which the subclasses get by
			// default. Every failure below is logged and becomes a null return, so callers must
			// check for null rather than catch.
			return (SIAP7Sign) instancia.newInstance();
			
		}
		catch (ClassNotFoundException e) {
			SIALogger.println(1, "ERROR: Clase no encontrada: " + e.getMessage());
			e.printStackTrace();
		}
		catch (InstantiationException e) {
			SIALogger.println(1, "ERROR: Fallo en la 'instanciación': " + e.getMessage());
			e.printStackTrace();
		}
		catch (IllegalAccessException e) {
			SIALogger.println(1, "ERROR: Acceso ilegal a la clase: " + e.getMessage());
			e.printStackTrace();
		}
		catch (Exception e) {
			SIALogger.println(1, "ERROR: Excepción inesperada, " + e.getMessage());
			e.printStackTrace();
		}
		return null;
	
	}

	/**
	 * Same choice as getDefault(Applet) but leaves siaapplet untouched, so SIAP7SignN uses
	 * whatever applet an earlier call stored.
	 */
	public final static SIAP7Sign getDefault(){
		Class instancia = null;
		try{
			if(navegador==CryptoInterface.SUN_IE)
			{
				SIALogger.println(2, "Navegador con JVM de SUN-Internet Explorer");
				instancia = Class.forName("es.cylenia.core.browser.cms.pkcs7.sign.SIAP7SignSUN");
			}
			else if(navegador==CryptoInterface.CHROME)
			{
				SIALogger.println(2, "Navegador Chrome");
				instancia = Class.forName("es.cylenia.core.browser.cms.pkcs7.sign.SIAP7SignSUN");
			}
			else if(navegador==CryptoInterface.SUN_MOZ_WIN)
			{
				SIALogger.println(2, "Navegador con JVM de SUN-Mozilla-Firefox");
				instancia = Class.forName("es.cylenia.core.browser.cms.pkcs7.sign.SIAP7SignSUN");
			}
			else if(navegador==CryptoInterface.SUN_MOZ_LIN)
			{
				SIALogger.println(2, "Navegador con JVM de SUN-Mozilla-Firefox");
				instancia = Class.forName("es.cylenia.core.browser.cms.pkcs7.sign.SIAP7SignSUN");
			}
			else if(navegador==CryptoInterface.MSJVM_IE)
			{
				SIALogger.println(2, "Navegador con JVM de Microsoft");
				instancia = Class.forName("es.cylenia.core.browser.cms.pkcs7.sign.SIAP7SignIE");
			}
			else if(navegador==CryptoInterface.NES4)
			{
				SIALogger.println(2, "Navegador Netscape");
				instancia = Class.forName("es.cylenia.core.browser.cms.pkcs7.sign.SIAP7SignN");
			} 
			else
			{
				SIALogger.println(1, "Navegador no reconocido...");
				return null;
			}
			
			return (SIAP7Sign) instancia.newInstance();
			
		}
		catch (ClassNotFoundException e) {
			SIALogger.println(1, "ERROR: Clase no encontrada: " + e.getMessage());
			e.printStackTrace();
		}
		catch (InstantiationException e) {
			SIALogger.println(1, "ERROR: Fallo en la 'instanciación': " + e.getMessage());
			e.printStackTrace();
		}
		catch (IllegalAccessException e) {
			SIALogger.println(1, "ERROR: Acceso ilegal a la clase: " + e.getMessage());
			e.printStackTrace();
		}
		catch (Exception e) {
			SIALogger.println(1, "ERROR: Excepción inesperada, " + e.getMessage());
			e.printStackTrace();
		}
		return null;
	
	}

	
	
	/**
	 * 
	 * @param message
	 * @param showOnlyCN
	 * @param authAttr
	 * @return la firma codificada en base64
	 * @throws SIAException
	 */
	public byte[] sign(String message, boolean showOnlyCN, boolean authAttr) throws SIAException{
		// getBytes uses the platform default charset, and the call dispatches dynamically, so an
		// override of the byte[] form, as in SIAP7SignIE, still runs.
		return sign(message.getBytes(), showOnlyCN, authAttr);
	}

	/**
	 * 
	 * @param message
	 * @param showOnlyCN
	 * @param authAttr
	 * @param ultimo
	 * @return la firma codificada en base64
	 * @throws SIAException
	 */
	public byte[] sign(String message, boolean showOnlyCN, boolean authAttr, boolean ultimo) throws SIAException{
		// Neither SIAP7SignN nor SIAP7SignIE overrides the four-argument forms, so batch signing
		// goes through crypt in every subclass.
		return sign(message.getBytes(), showOnlyCN, authAttr, ultimo);
	}
	
	/**
	 * 
	 * @param message
	 * @param showOnlyCN
	 * @param authAttr
	 * @return la firma codificada en base64
	 * @throws SIAException
	 */
	public byte[] sign(byte[] message, boolean showOnlyCN, boolean authAttr) throws SIAException{
		String distNameLocal = null;
		 
		try{
			// A local name keeps a one-off signature apart from the batch certificate in distName;
			// null means the user chose nothing.
			distNameLocal = crypt.seleccionarCertificado(keystore, showOnlyCN);
			if (null ==  distNameLocal) {
				SIALogger.println(2, "No se ha seleccionado ningún Certificado");
				throw new SIAException ("999", "No se ha seleccionado ningún Certificado");
			}
		
			SIALogger.println(2, "Certificado seleccionado: " + distNameLocal);	
			
			byte[] firmaByte = null;
			try {
				
				SIALogger.println(2, "Tamaño del mensaje a firmar: " + message.length);
				firmaByte = crypt.firmarDatos(keystore, message, distNameLocal, authAttr);
			}
			catch (SIAException exc) {
				SIALogger.println(1, "Error en la llamada a la función crypt.firmarDatos, en la parte de JNI.");
				throw exc;
			}
		
			 if (firmaByte == null) {
				 SIALogger.println(1, "La llamada a la función 'firmarDatos' ha devuelto null");
				 // A null signature is not treated as an error: the caller gets null, not an
				 // exception.
				 return (null);
			 }
		
			 SIALogger.println(2, "Se va a codificar la firma a base64.");
		 
			return (SIAUtils.codificarBase64(firmaByte));
		
		}
		catch (SIAException siae) {
			// SIAException passes through unchanged, keeping codes such as the 999 above; only
			// other exceptions are wrapped.
			throw siae;
		}catch (Exception e) {
			SIALogger.println(1, "Excepción en el método: '" + e.getMessage() + "'");
			throw new SIAException (e, "999");
		}catch (Throwable t) {
			SIALogger.println(1, "'Throwable' en el metodo: '" + t.getMessage() + "'");
			// Errors are wrapped keeping only their message, so their stack trace is lost.
			throw new SIAException (new Exception(t.getMessage()), "999");
		}
	}

	/**
	 * Firma en modo batch: el certificado seleccionado se reutiliza hasta que quitarBatch es true.
	 * @param message
	 * @param showOnlyCN
	 * @param authAttr
	 * @param quitarBatch
	 * @return la firma codificada en base64
	 * @throws SIAException
	 */
	public byte[] sign(byte[] message, boolean showOnlyCN, boolean authAttr, boolean quitarBatch) throws SIAException{
		try{
			// With batch on and quitarBatch false, false, true: the first call asks for a
			// certificate, the second reuses it, the third reuses it and then clears distName, so
			// a fourth call asks again.
			if(!permiteModoBatch)
				distName = crypt.seleccionarCertificado(keystore, showOnlyCN);	
			else if (null ==  distName) 
			{
				SIALogger.println(3, "Por aqui se mete la primera vez");
				distName = crypt.seleccionarCertificado(keystore, showOnlyCN);
			}
			if (null ==  distName) {
				SIALogger.println(2, "No se ha seleccionado ningún Certificado");
				throw new SIAException ("999", "No se ha seleccionado ningún Certificado");
			}
		
			SIALogger.println(2, "Certificado seleccionado: " + distName);	
			
			byte[] firmaByte = null;
			try {
				if(permiteModoBatch)
				{
					SIALogger.println(3, "Poner el modo batch (para firmar varios documentos)");
					// Called before every batch signature, not only the first.
					crypt.activarModoBatch();	
				}
				SIALogger.println(2, "Tamaño del mensaje a firmar: " + message.length);
				firmaByte = crypt.firmarDatos(keystore, message, distName, authAttr);
				if(permiteModoBatch && quitarBatch){
					SIALogger.println(3, "Poner modo batch a OFF");
					distName = null;
					SIALogger.println(3, "Logout del usuario");
				}
			}
			catch (SIAException exc) {
				// A failed signature drops the certificate even when quitarBatch is false, so the
				// next call asks the user again.
				distName = null;
				SIALogger.println(3, "Logout del usuario");
				SIALogger.println(1, "Error en la llamada a la función crypt.firmarDatos, en la parte de JNI.");
				throw exc;
			}
		
			 if (firmaByte == null) {
				 SIALogger.println(1, "La llamada a la función 'firmarDatos' ha devuelto null");
				 return (null);
			 }
		
			 SIALogger.println(2, "Se va a codificar la firma a base64.");
		 
			return (SIAUtils.codificarBase64(firmaByte));
		
		}
		catch (SIAException siae) {
			throw siae;
		}catch (Exception e) {
			SIALogger.println(1, "Excepción en el método: '" + e.getMessage() + "'");
			throw new SIAException (e, "999");
		}catch (Throwable t) {
			SIALogger.println(1, "'Throwable' en el metodo: '" + t.getMessage() + "'");
			throw new SIAException (new Exception(t.getMessage()), "999");
		}
		finally{
			// Runs on every exit, including a failed selection or a null signature, so quitarBatch
			// true always ends the batch when batch mode is on.
			if(permiteModoBatch && quitarBatch)
			{
				SIALogger.println(3, "Reseteamos certificado de modo batch");
				distName = null;	
			}
		}
	}

	/**
	 * distName is not cleared here, so changing the store mid-batch keeps the certificate chosen
	 * from the previous store.
	 */
	public final void setKeystore(String lkeystore){
		keystore = lkeystore;
	}
}
