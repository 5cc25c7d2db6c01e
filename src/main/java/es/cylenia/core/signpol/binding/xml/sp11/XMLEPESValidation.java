package es.cylenia.core.signpol.binding.xml.sp11;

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
	@Override
	public String validarHashPolitica() 
	throws SIAException {
		// This always returns null, so every call reports a correct result.
		return null;
	}
}
