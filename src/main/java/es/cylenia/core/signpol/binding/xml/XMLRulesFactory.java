package es.cylenia.core.signpol.binding.xml;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.signpol.binding.xml.sp10.RulesParser;

public class XMLRulesFactory {
	/**
	 * Obtiene las reglas de la implementación XML de la política de firma
	 * usando el binding indicado.
	 * 
	 * @param SignaturePolicyImplied implementación XML de la política
	 * @param version paquete del binding a usar
	 * @return las reglas, o null si el binding no se reconoce
	 * @throws SIAException
	 */
	public static XMLRules getXMLRules(
			byte[] SignaturePolicyImplied,
			String version
		) throws SIAException{

		// version is the binding package name, compared case-insensitively. A null version throws
		// NullPointerException, and an unrecognised one returns null rather than throwing.
		if (version.equalsIgnoreCase("es.cylenia.core.signpol.binding.xml.sp10"))
			return RulesParser.getXMLRules(SignaturePolicyImplied);
		else if (version.equalsIgnoreCase("es.cylenia.core.signpol.binding.xml.sp11"))
			return es.cylenia.core.signpol.binding.xml.sp11.RulesParser.getXMLRules(SignaturePolicyImplied);

		return null;
	}
}
