package es.cylenia.core.signpol.binding.xml;

import es.cylenia.core.exceptions.SIAException;

/**
 * Validación de la política de firma de una firma XML AdES-EPES.
 */
public interface XMLEPESValidationI {

	/**
	 * Valida el hash de la política de firma.
	 * @return Resultado de la validación; null si todo es correcto.
	 */
	public String validarHashPolitica() throws SIAException;
}
