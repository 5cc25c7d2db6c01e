package es.cylenia.comunes;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.core.xml.utils.SIAXMLUtils;

import org.w3c.dom.Document;

/**
 * Clase de utilidades para el tratamiento de documentos
 * XAdES-T.
 */
public final class UtilXAdES {
	
	private UtilXAdES(){}
	
	/**
	 * M&eacute;todo que reduce un documento desde XAdES-EPES o XAdES-T hasta
	 * XAdES-BES, eliminando los elementos espec&iacute;ficos de los perfiles
	 * superiores.
	 * 
	 * @param docOriginal
	 *            byte[] documento firmado.
	 * @return byte[] documento reducido a XAdES-BES.
	 * @throws SGIFEException
	 */
	public static byte[] reducirDocHastaXAdESBES(byte[] docOriginal)
			throws SGIFEException {

		Document document = null;
		try {
			// The encoding is read from the original bytes so the reduced document is written back
			// with the same one.
			String codificacion = SIAUtils.getEnconding(docOriginal);
			document = SIAXMLUtils.byteArrayToDocument(docOriginal, false);
			SIAXMLUtils.lowerToXAdESBES(document.getDocumentElement());
			SIALogger
					.println(3, "Documento reducido a XAdES-BES");
			return SIAXMLUtils.docToBinary(document, codificacion);

		} catch (SIAException e) {
			SIALogger
					.println(
							1,
							"Problema al intentar reducir hasta XAdES-BES el documento pasado como par\u00e1metro.");
			// Keeps the SIAException as the cause.
			throw new SGIFEException(e);
		} catch (RuntimeException exc) {
			SIALogger
					.println(
							1,
							"Problema al intentar reducir hasta XAdES-BES el documento pasado como par\u00e1metro.");
			// Unexpected runtime failures are reported as SIAException code "405" rather than
			// passed on.
			throw new SGIFEException(new SIAException("405"));
		}

	}
}
