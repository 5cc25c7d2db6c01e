package es.cylenia.core.signpol;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.signpol.bean.SPInfo;

/**
 * Acceso a las políticas de firma admitidas.
 */
public interface SignaturePolicyI {

	/**
	 * Datos de la política de firma.
	 * @param identifier identificador de la política (urn:oid:... o el OID).
	 * @param tipo 0 para firmas XML, 1 para firmas ASN.1.
	 * @param server true en el servidor.
	 */
	public SPInfo getSPInfo(String identifier, int tipo, boolean server) throws SIAException;
}
