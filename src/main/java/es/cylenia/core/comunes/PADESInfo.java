package es.cylenia.core.comunes;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.xml.utils.SIAPADESSignatureInfo;
import es.cylenia.core.xml.utils.SIAXMLSignatureInfo;

import org.w3c.dom.Document;

/**
 * Clase que proporciona informaci&oacute;n de certificados / firmas PAdES.
 *
 */
public final class PADESInfo {

	/**
	 * Constructor.
	 */
	private PADESInfo() {
		// Private, so this static-only class cannot be instantiated.
		super();
	}

	/**
	 * Obtiene la informaci&oacute;n de las firmas contenidas en el documento proporcionado.
	 * @param doc Documento con firmas para analizar.
	 * @return Documento con la informaci&oacute;n de las firmas.
	 * @throws SIAException Cuando ocurre un error.
	 */
	public static Document obtenerInfoFirmas(final byte[] doc) throws SIAException {
		// Thin delegation: exceptions from the helper reach the caller unchanged.
		return SIAPADESSignatureInfo.obtenerInfoSignatures(doc);
	}

	/**
	 * Obtiene la informaci&oacute;n de un documento en un Mapa.
	 * @param doc XML.
	 * @param validacion Realizar validacion.
	 * @param textoValidacion Texto para validar.
	 * @param rutaCAIni Ruta del CA inicial.
	 * @param si Valor si que se pasa a la obtenci&oacute;n de la informaci&oacute;n.
	 * @param esServidor Indica si es servidor.
	 * @return Objecto Document con el documento y la informaci&oacute;n solicitada.
	 * @throws SIAException Cuando ocurre un error.
	 */
	public static Document obtenerInfoFirmasMap(final Document doc, final Boolean validacion, final String textoValidacion, final String rutaCAIni, final String si, final boolean esServidor) throws SIAException {
		// Arguments pass through unchanged and in the same order. A null validacion is handed on
		// as is.
		return SIAPADESSignatureInfo.obtenerInfoSignaturesMap(doc, validacion, textoValidacion, rutaCAIni, si, esServidor);
	}

	/**
	 * Obtiene la informaci&oacute;n de certificados.
	 * @param certificateB64 Base 64 del certificado.
	 * @param rutaP12 Ruta del fichero P12.
	 * @param rutaCAIni Ruta del CA inicial.
	 * @param validacion Indica si realizar validaci&oacute;n.
	 * @param textoValidacion Texto para validar.
	 * @param si Valor si que se pasa a la obtenci&oacute;n de la informaci&oacute;n.
	 * @param interfazFirma Interfaz de firma del documento.
	 * @return Informaci&oacute;n del certificado como documento.
	 * @throws SIAException Cuando ocurre un error.
	 */
	public static Document obtenerInfoFirmasMap(final String certificateB64, final String rutaP12, final String rutaCAIni, final Boolean validacion, final String textoValidacion, final String si, final int interfazFirma) throws SIAException {
		// Shares its name with the Document overload but delegates to SIAXMLSignatureInfo for
		// certificate data. The argument types decide which overload runs.
		return SIAXMLSignatureInfo.obtenerInfoCertificateMap(certificateB64, rutaP12, rutaCAIni, validacion, textoValidacion, si, interfazFirma);
	}

}
