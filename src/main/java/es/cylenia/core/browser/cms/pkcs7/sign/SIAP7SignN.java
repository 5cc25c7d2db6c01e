/*
 * Signs by calling the page's cryptosigntextN function through the applet's window instead of the
 * crypt object, then checks the returned string and hands it back as bytes. Byte input is first
 * decoded as UTF-8 and routed to the text form.
 */
package es.cylenia.core.browser.cms.pkcs7.sign;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class SIAP7SignN extends SIAP7Sign {
	
	public final byte[] sign(byte[] mensaje, boolean showOnlyCN, boolean authAttr) throws SIAException{
		// The page signs the UTF-8 bytes of the text, so the bytes are read as UTF-8; bytes that are not
		// UTF-8 text cannot be signed as they are and give 112.
		try {
			// The String call resolves to this class's override, so byte input also goes to the
			// page.
			return sign(StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(mensaje)).toString(), showOnlyCN, authAttr);
		} catch (CharacterCodingException e) {
			throw new SIAException(e, "112");
		}
	}
	
	public final byte[] sign(String mensaje, boolean showOnlyCN, boolean authAttr) throws SIAException{
		JSObject jScript = null;
		SIALogger.println(3,"");
		Object tipofirma[] = new Object[1];
		tipofirma[0] = mensaje;
		String firma = null;
		byte salida[] = null;

		try {
			
			try{
				jScript = JSObject.getWindow(siaapplet);
				firma = (String) jScript.call("cryptosigntextN", tipofirma);
			}catch(Exception e){
				SIALogger.println(1, "Error " + e.getMessage());
				throw e;
			}
			// Null, 30 characters or fewer, or containing error: counts as failure. The code is
			// chosen from the built message, so "error:userCancel" (16 characters) gives 201,
			// while null always gives 998.
			if(firma==null || firma.length()<=30 || firma.indexOf("error:")!=-1) {
				SIALogger.println(1, "Error en la firma de: " + firma);
				String mensajeAdicional = null;
				if(firma==null){
					mensajeAdicional = ". Error de cryptosigntextN";
				}else{
					mensajeAdicional = ". Error de cryptosigntextN: '" + firma + "'"; 
				}
				if(mensajeAdicional.indexOf("noMatchingCert")!=-1){
					throw new SIAException ("200", mensajeAdicional);
				}else if(mensajeAdicional.indexOf("userCancel")!=-1){
					throw new SIAException ("201", mensajeAdicional);
				}else{
					throw new SIAException ("998", mensajeAdicional);
				}
			}
			// Returned as the page sent it, in the platform default charset; no base64 step is
			// applied here.
			salida = firma.getBytes();
			return (salida);
		} catch (JSException jse) {
			jse.printStackTrace();
			throw new SIAException (jse, "998");
		} catch (SIAException siae) {
			throw siae;
		} catch (Exception e) {
			throw new SIAException (e, "999");
		} catch (Throwable t) {
			throw new SIAException (new Exception(t.getMessage()), "999");
		}

	}
	

}
