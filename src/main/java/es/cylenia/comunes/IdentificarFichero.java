package es.cylenia.comunes;

import es.cylenia.core.utils.SIALogger;

import net.sf.jmimemagic.Magic;
import net.sf.jmimemagic.MagicMatch;

/**
 * Clase para identificar un fichero.
 *
 **/

public class IdentificarFichero {
	/**
	 * Para identificar el fichero
	 * @param fich Fichero a identificar
	 * @return Devuelve la extensión del tipo detectado. null si no lo reconoce.
	 */
	public static String getExtension(byte[] fich){
		// Any failure, including an unrecognised type, is logged and turned into null; this method
		// never throws.
		try{
			MagicMatch mt = Magic.getMagicMatch(fich);
			SIALogger.println(3,mt.getMimeType());
			return mt.getExtension();
		}catch(Exception e){
			SIALogger.println(1, e.getMessage());
			SIALogger.println(3,"Identificar Fichero --> No se ha podido identificar el tipo de fichero");
			return null;
		}
	}
	
	
}
