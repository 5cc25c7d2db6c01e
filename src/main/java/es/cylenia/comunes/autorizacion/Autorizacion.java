package es.cylenia.comunes.autorizacion;

import es.cylenia.comunes.BBDD.Oracle;
import es.cylenia.comunes.Constantes;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.servicio.CompiladoWS.AutenticacionSGIFE;
import es.cylenia.servicio.CompiladoWS.Firmante;

import java.rmi.RemoteException;

/**
 * Clase que comprueba la autorizacion de acceso a los servicios.
 *
 */
final public class Autorizacion {	
	
	/**
	 * Comprueba si un usuario y sistema tienen acceso a un servicio concreto
	 * 
	 * @param firmante Firmante que invoca al servicio.
	 * @param servicio Servicio que se está invocando.
	 * @param ora Objeto para almacenar las trazas.
	 * @param usuarioValido Si es válido el token que se ha pasado le introducira el ID del usuario.
	 * 			
	 * @return true si tiene el acceso, false en caso contrario.
	 */
	public static boolean compruebaAcceso(Firmante firmante, int servicio, Oracle ora, AutoridadValida usuarioValido) {
		try {
			SIALogger.println(2,"Token --> "+firmante.getUsuario());
			SIALogger.println(3,"Apli --> "+firmante.getAplicacion());
			SIALogger.println(2,"Sistema --> "+firmante.getSistema());
			
			Identificacion.esValidoToken(firmante.getUsuario(), ora, firmante.getAplicacion(), firmante.getSistema(),usuarioValido);
	
			if(usuarioValido.isValido() == true){
				SIALogger.println(3,"El token "+firmante.getUsuario()+" es válido.");
				if(Identificacion.tienePermisosToken(firmante.getSistema(), firmante.getUsuario(), servicio, ora,firmante.getAplicacion(),usuarioValido.getUsuario()) == true){
					SIALogger.println(2,"El token "+firmante.getUsuario()+" del usuario "+usuarioValido.getUsuario()+" tiene permisos para el servicio " + Constantes.nombreServicio(servicio) + " del sistema " + firmante.getSistema());
					if (firmante.getSistema().equals(usuarioValido.getUsuario())) {
						return true;
					}else {
						SIALogger.println(2,"El token "+firmante.getUsuario()+" no asocia sistema "+firmante.getSistema()+" con retorno token "+usuarioValido.getUsuario());
						return false;
					}
				}else{
					SIALogger.println(2,"El token "+firmante.getUsuario()+" del usuario "+usuarioValido.getUsuario()+" NO tiene permisos para el servicio " + Constantes.nombreServicio(servicio) + " del sistema " + firmante.getSistema());
					return false;
				}
			}else{
				SIALogger.println(2,"El token "+firmante.getUsuario()+" no es válido.");
				return false;				
			}			
		} catch (Exception e) {
			SIALogger.println(1,e);
			return false;
		}
	}

	/**
	 * Comprueba mediante los datos de autenticación si el usuario/sistema tiene acceso al servicio seleccionado.
	 * 
	 * @param autenticacion Datos de autenticación del firmante.
	 * @param ora Módulo para almacenar las trazas.
	 * @param servicio Servicio que va a invocar
	 * @throws RemoteException Excepción RMI en caso de error
	 */
	public static void comprobarAcceso(AutenticacionSGIFE autenticacion, Oracle ora, int servicio) throws RemoteException {
		    AutoridadValida autoridad = new AutoridadValida();
		    Firmante firmante = new Firmante();
		    firmante.setUsuario(autenticacion.getToken());
		    firmante.setAplicacion(autenticacion.getSistema());
		    firmante.setSistema(autenticacion.getSistema());
		   				  
		    //El sistema 2KVISIGA no pasa el control de acceso.
		    if (!firmante.getSistema().equals("2KVISIGA") && !compruebaAcceso(firmante, servicio, ora, autoridad))
		    {
		    	SIALogger.println(1,"El usuario "+firmante.getUsuario()+" no tiene permisos.");
		    	throw new RemoteException("705###El token "+firmante.getUsuario()+" no tiene permisos.");		
		    }
	}
	
	
}
