package ip2.comun.utilidades.encriptar;

import java.security.SecureRandom;
import java.util.HexFormat;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;

/**
 * Clase para el manejo del cifrado y descifrado.
 * 
 *
 */

public class CifradorGestor 
{
	/** Atributo de sesi&oacute;n que guarda la clave de {@link #claveSesion(HttpSession)}. */
	private static final String ATRIBUTO_CLAVE_SESION = "CLAVE_CIFRADO_SESION";

	private static final SecureRandom ALEATORIO = new SecureRandom();

	/**
	 * Clave con la que se cifran los valores que una sesi&oacute;n escribe en sus p&aacute;ginas y
	 * lee de sus peticiones: un secreto aleatorio que se crea en su primer uso y se guarda en la
	 * sesi&oacute;n, sin enviarse nunca al cliente.
	 * 
	 * @param sesion
	 *            Sesi&oacute;n del usuario.
	 * 
	 * @return Clave de la sesi&oacute;n.
	 */
	public static synchronized String claveSesion(HttpSession sesion)
	{
		String clave = (String) sesion.getAttribute(ATRIBUTO_CLAVE_SESION);
		if (clave == null)
		{
			byte[] bytes = new byte[16];
			ALEATORIO.nextBytes(bytes);
			clave = HexFormat.of().formatHex(bytes);
			sesion.setAttribute(ATRIBUTO_CLAVE_SESION, clave);
		}
		return clave;
	}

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
