package es.cylenia.comunes.BBDD;

import es.cylenia.core.utils.SIALogger;

import java.util.Date;

public class Tiempos {
private static final Oracle ora = new Oracle();
	
	/**
	 * Guarda la traza según los parametros que se le envien.
	 * De error no notificará.
	 * @param identificadorSuceso Identificador del suceso.
	 * @param id Información que se quiere almacenar junto a la traza.
	 * @param sistemaInformacion Sistema que ha invocado.
	 * @param accion Accion ejecutada.
	 * @param fecha Fecha de la traza.
	 * @param fechaInicio Fecha de inicio.
	 */
	public static void guardarTraza(String identificadorSuceso, String id,String sistemaInformacion, String accion, Date fecha,Date fechaInicio){
		
		try{
			ora.guardarTiempo(identificadorSuceso, id,sistemaInformacion,accion,fecha,fechaInicio);
		}catch(Exception e){
			SIALogger.println(1,"Error al escribir la traza: " + identificadorSuceso +":" + id + ":" + sistemaInformacion + ":" + accion);
			SIALogger.println(1,e.getMessage());
		}
	}
}
