/*
 * Builds a user-facing error message from an exception's error code. Codes 515 and 510 ask the
 * user to check the certificate, and 202 and 701 get fixed texts; these three branches are also
 * logged. Any other code yields an unlogged message carrying the document identifier and file
 * name.
 */
package ip2.gdoc.helpers;

import es.cylenia.comunes.SGIFEException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SGIFEExceptionHelper {

	private static final Logger log = LoggerFactory.getLogger(SGIFEExceptionHelper.class);

	/**
	 * The error code is compared with equals on itself, so it must not be null.
	 */
	public static String getMensaje(SGIFEException ex, String idDocSGIFE, String nombreFichero) {
		String mensaje = "";
		if (ex.getErrorCode().equals("515") || ex.getErrorCode().equals("510")) {
			log.error("Error. El certificado está caducado {}", ex);
			mensaje = "ERROR:  " + ex.getErrorCode() + ". Compruebe el certificado utilizado.";
		} else if (ex.getErrorCode().equals("202")) {  //Error 202 code error
			log.error("Error. 202. Asegúrese que el certificado seleccionado se encuentra correctamente instalado en su navegador. {}", ex);
			mensaje = "ERROR:  202. Asegúrese que el certificado seleccionado se encuentra correctamente instalado en su navegador.";
		} else if (ex.getErrorCode().equals("701")) {  //Error 701 code error
			log.error("Error. 701. La solicitud ha sido anulada. {}", ex);
			mensaje = "ERROR:  701. La solicitud ha sido anulada.";
		} else {
			mensaje = "ERROR:  " + ex.getErrorCode() + "# Identificador = [" + idDocSGIFE + "]  -->  Fichero = " + nombreFichero;
		}
		return mensaje;
	}
	
    
}
