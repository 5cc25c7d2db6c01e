/*
 * Wraps CifradorFRACC: instances reuse one cipher built from the password, while the static
 * methods build a fresh one on each call.
 */
package ip2.comun.utilidades.encriptar;

import ip2.comun.utilidades.http.UtilidadesHTTP;

public class ColumnarEncryption {
	
	private CifradorFRACC encriptador = null;
	
	public ColumnarEncryption(String password) {
		encriptador = new CifradorFRACC(password);
	}
	
	public String encrypt(String cadena) { return encriptador.encrypt(cadena); }
	
	public String decrypt(String cadena) { return encriptador.decrypt(cadena); }
	
	public static String decrypt (String cadena,String password)
	{
		// A null or blank password yields null without decrypting.
		if (password != null && password.trim().length() != 0)
		{
			CifradorFRACC encrip = new CifradorFRACC(password);
			return encrip.decrypt(cadena);
		}
		
		return null;
	}	
	
	public static String encrypt (String cadena,String password)
	{
		// Unlike CifradorFRACC's two-argument encrypt, this one URL-encodes the result.
		return encrypt (cadena,password,true);
	}
	
	public static String encrypt (String cadena,String password, boolean esurl)
	{
		CifradorFRACC encrip = new CifradorFRACC(password);
		return (esurl ? UtilidadesHTTP.urlEncode(encrip.encrypt(cadena)) : encrip.encrypt(cadena));
	}	
}
