/*
 * Decryption counterpart to CifrarComun. loginComun opens a PKCS#12 key store in one SIAP7Decrypt
 * instance, decryptComun passes the input and the base64 flag to it, and logoutComun ends the
 * session.
 */
package es.cylenia.cliente.impl;

import es.cylenia.core.cms.pkcs7.decrypt.SIAP7Decrypt;
import es.cylenia.core.exceptions.SIAException;

public class DescifrarComun {
	private SIAP7Decrypt descifrador = new SIAP7Decrypt();
	
	public DescifrarComun(){}
	
	public void loginComun(String ruta_p12, String pwd_p12) throws SIAException{
		descifrador.loginPKCS12(ruta_p12, pwd_p12);
	}
	
	public byte[] decryptComun(byte[] entrada, boolean enBase64) throws SIAException{
		return descifrador.decrypt(entrada, enBase64);
	}
	
	public void logoutComun() throws SIAException{
		descifrador.logout();
	}
}
