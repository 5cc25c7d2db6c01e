package ip2.comun.utilidades.encriptar;

import org.apache.commons.lang3.StringUtils;

/**
 * Clase para el manejo del cifrado y descifrado.
 * 
 *
 */

public class CifradorGestor 
{

	/**
	 * M&eacute;todo o funci&oacute;n para realizar la encriptaci&oacute;n de una cadena.
	 * 
	 * @param cadena
	 *            Cadena a cifrar.
	 *            
	 * @param password
	 *            Clave para el cifrado.
	 *           
	 * @param esUrl
	 *           Si el resultado se codifica para URL.
	 *            
	 * @return Cadena cifrada.
	 */
	public static String encrypt(String cadena, String password,
			boolean esUrl) 
	{
		return CifradorFRACC.encrypt(cadena, password, esUrl);
	}

	/**
	 * M&eacute;todo o funci&oacute;n para realizar la des-encriptaci&oacute;n de una cadena.
	 * Si la cadena es un n&uacute;mero se devuelve sin descifrar.
	 * 
	 * @param cadena
	 *            Cadena a descifrar.
	 *            
	 * @param password
	 *            Clave para el descifrado.
	 *            
	 * @return Cadena descifrada.
	 */
	public static String decrypt (String cadena,String password)
	{
		try
		{
			cadena = String.valueOf(Long.parseLong(cadena));
		}
		catch(Exception e)
		{

			cadena = cadena.replace(' ', '+');
			cadena = CifradorFRACC.decrypt (cadena, password);
		}	
		
		return cadena;
	}
	
	
	/**
	 * Comprueba si la cadena pasada esta encriptada o no
	 * @param cadena
	 * @return boolean
	 */
	public static boolean isEncrypted (String cadena)
	{
		return !StringUtils.isNumeric(cadena);
	}
}
