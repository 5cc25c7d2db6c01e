package es.cylenia.comunes.BBDD;

import es.cylenia.core.utils.SIALogger;

import java.util.Date;

public class Trazas {
	private static final Oracle ora = new Oracle();
	
	/**
	 * Guarda la traza según los parametros que se le envien.
	 * De error no notificará.
	 * @param que Que acción se está ejecutando.
	 * @param resultado Información que se quiere almacenar junto a la traza.
	 * @param sistemaInformacion Sistema que ha invocado.
	 */
	public static void guardarTraza(String que, String resultado, String sistemaInformacion){
		try{
			ora.guardarTraza(que,resultado,sistemaInformacion);
		}catch(Exception e){
			SIALogger.println(1,"traza: " + que +":" + resultado + ":" + sistemaInformacion + new Date());
		}
	}
}
