/*
 * Wraps CifradorFRACC for string encryption and decryption, and adds a digits-only test that
 * separates plain identifiers from encrypted strings.
 */
package ip2.gdoc.core.cifrado;

import ip2.comun.utilidades.encriptar.CifradorFRACC;

import org.apache.commons.lang3.StringUtils;
import org.jasypt.exceptions.EncryptionOperationNotPossibleException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CifradorGestor {

	private static final Logger log = LoggerFactory.getLogger(CifradorGestor.class);

	public static String encrypt(String cadena, String algoritmo, boolean esUrl) {
	 
		return CifradorFRACC.encrypt(cadena, algoritmo, esUrl);
		
	}

	/**
	 * If decryption fails, the input comes back unchanged apart from spaces already turned into
	 * '+'.
	 */
	public static String decrypt(String cadena, String simbolo) {
		
		String stResultado;
	    try {
	    	// Arreglo para caso de url con +; en param
	    	cadena = cadena.replace(' ', '+');
			stResultado=CifradorFRACC.decrypt(cadena, simbolo);
	    } catch(EncryptionOperationNotPossibleException e) {
	    	stResultado = cadena;
	    }
		return stResultado;
		
	}
	/**
	 * Any value that is not all digits counts as encrypted, including null and "", for which
	 * isNumeric returns false.
	 */
	public static boolean isEncrypted(String cadena) {
		 return !StringUtils.isNumeric(cadena);
		}
	
}
