package es.cylenia.cliente.SGIFE;

import es.cylenia.cliente.impl.FirmarComun;
import es.cylenia.comunes.DocumentoATratar;
import es.cylenia.comunes.ElResultadoFirma;
import es.cylenia.comunes.ElResultadoFirmaOffline;

/**
 * Firma de documentos: en el cliente con un fichero PKCS#12, en el servicio de firma, o en dos
 * pasos (offline: esqueleto y resumen, y despu&eacute;s conjunci&oacute;n con el resumen firmado).
 */
public final class Firmar extends FirmarComun {

	/**
	 * Instancia un nuevo firmar vac&iacute;o.
	 */
	public Firmar() {
		super();
	}

	/**
	 * Instancia un nuevo firmar con la identidad.
	 * 
	 * @param usuario nombre de usuario
	 * @param contrasenya contrase&ntilde;a
	 * @param codigoEntidad c&oacute;digo de entidad (sistema)
	 * @param aplicacion aplicaci&oacute;n
	 */
	public Firmar(final String usuario, final String contrasenya, final String codigoEntidad, final String aplicacion) {
		super(usuario, contrasenya, codigoEntidad, aplicacion);
	}

	/**
	 * Firma documentos XML en el cliente con un fichero PKCS#12, sin fichero de CAs.
	 */
	public ElResultadoFirma[] firmarXMLEnCliente(final DocumentoATratar[] documentosXML, final String ruta_p12,
			final String pwd_p12, final boolean firmaEnSerie, final int tipoXades, final String papelFirmante,
			final String lugar, final String acuerdo) {
		return super.firmarXMLEnCliente(documentosXML, ruta_p12, pwd_p12, firmaEnSerie, tipoXades, papelFirmante, lugar,
				acuerdo, null);
	}

	/**
	 * Firma documentos no XML en el cliente con un fichero PKCS#12, sin fichero de CAs.
	 */
	public ElResultadoFirma[] firmarNoXMLEnCliente(final DocumentoATratar[] documentos, final String ruta_p12,
			final String pwd_p12, final int tipoXades, final String papelFirmante, final String lugar, final String acuerdo) {
		return super.firmarNoXMLEnCliente(documentos, ruta_p12, pwd_p12, tipoXades, papelFirmante, lugar, acuerdo, null);
	}

	/**
	 * Primer paso de la firma offline de un documento XML: esqueleto de la firma y resumen que ha
	 * de firmar el titular del certificado (en base64).
	 */
	public ElResultadoFirmaOffline firmarXMLEnClienteOfflineVersionXades(final DocumentoATratar documentoXML,
			final boolean firmaEnSerie, final String papelFirmante, final String lugar, final String acuerdo,
			final String certUsuario, final String rutaCAIni) {
		return super.firmarXMLEnClienteOffline(documentoXML, "XML", firmaEnSerie, papelFirmante, lugar, acuerdo,
				certUsuario, rutaCAIni);
	}

	/**
	 * Primer paso de la firma offline de un documento no XML.
	 */
	public ElResultadoFirmaOffline firmarNoXMLEnClienteOffline(final DocumentoATratar documento,
			final boolean firmaEnSerie, final String papelFirmante, final String lugar, final String acuerdo,
			final String certUsuario, final String rutaCAIni) {
		return super.firmarXMLEnClienteOffline(documento, "NoXML", firmaEnSerie, papelFirmante, lugar, acuerdo,
				certUsuario, rutaCAIni);
	}
}
