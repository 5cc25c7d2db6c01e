package es.cylenia.comunes.autorizacion;

import es.cylenia.comunes.BBDD.Oracle;
import es.cylenia.comunes.tokenSG.ValTokenSG;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Clase para identificar si el usuario es válido en el sistema de acuerdo con sus permisos y otros parametros adicionales.
 */
public class Identificacion {
	
	/**
	 * Comprueba que el token tenga el formato esperado (80 caracteres alfanuméricos o comas).
	 * 
	 * @param token Token del usuario.
	 * @return true si el formato es correcto.
	 */
	private static boolean compruebaToken(String token){
		 Pattern pat = Pattern.compile("^[A-Z,0-9,a-z]{80}$");
	     Matcher mat = pat.matcher(token);
	     return mat.matches(); 		
	}
	
	public static void esValidoToken (String token, Oracle ora, String claveAplicacion, String claveSistema,AutoridadValida autoridadValida){
		
		if (token.startsWith("0#")) {
			token=token.substring(2);
		}

		
		autoridadValida.setValido(true);
		
		String usuario="";
		
		try{ 			
			if (compruebaToken(token) || claveSistema.equalsIgnoreCase("2KVISIGA") ) {

				usuario = ValTokenSG.obtUsuToken(token, ora, claveAplicacion, claveSistema);
				autoridadValida.setUsuario(usuario);
				SIALogger.println(3,"El usuario es valido");
			} else {
				SIALogger.println(1,"El token no tiene un formato correcto --> "+token);
				autoridadValida.setValido(false);
			}
			
		}catch(SIAException e){
			SIALogger.println(1,"El usuario no es valido --> "+e.getMessage());
			autoridadValida.setValido(false);			
		}


	}
	
	/**
	 * Comprueba que el token y el sistema autenticado tienen permisos sobre el servicio invocado.
	 * 
	 * @param sistema Sistema que está invocando al servicio.
	 * @param token Token del usuario.
	 * @param servicio Servicio que se está invocando.
	 * @param ora Módulo para almacenar las trazas y otras acciones.
	 * @param aplicacion Aplicación que invoca.
	 * @param usuario ID del usuario que se ha utilizado.
	 * @return Booleano diciendo verdadero o falso, según los permisos.
	 */
	public static boolean tienePermisosToken(String sistema, String token, int servicio, Oracle ora, String aplicacion,String usuario) {
		return ValTokenSG.valUsuSis(token,sistema, servicio, ora,aplicacion, usuario);
	}
}
