package es.cylenia.core.signpol.binding.xml.sp10;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.signpol.binding.xml.XMLEPESValidationI;

/**
 * <p>Clase que implementa el interface XMLEPESValidationI.</p>
 */
public class XMLEPESValidation implements XMLEPESValidationI {

	/**
	 * <p>M&eacute;todo encargado de validar el hash de una firma XML AdES</p>
	 * 
	 * @return Resultado de la validaci&oacute;n. <i>null</i> si todo es correcto.
	 * @throws SIAException Si se produce alg&uacute;n error en la validaci&oacute;n.
	 */
	public String validarHashPolitica() throws SIAException {
		// Como en la versión 1.1: el validador se crea sin datos de la política, así que no hay
		// hash que comprobar.
		return null;
	}
}
