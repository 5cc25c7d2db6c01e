package es.cylenia.cliente.SGIFE;

import es.cylenia.cliente.impl.FecharComun;
import es.cylenia.comunes.ElResultadoFirma;

/**
 * The Class Fechar.
 * 
 */
public final class Fechar extends FecharComun {

	/**
	 * Instancia un nuevo fechar vacio
	 */
	public Fechar() {
		// All setup comes from the FecharComun default constructor.
		super();
	}

	/**
	 * Instancia un nuevo fechar.
	 * 
	 * @param usuario
	 *            the nombre de usuario
	 * @param contrasenya
	 *            the contrasenya
	 * @param codigoEntidad
	 *            the codigo entidad
	 * @param aplicacion
	 *            the aplicacion
	 */
	public Fechar(final String usuario, final String contrasenya,
			final String codigoEntidad, final String aplicacion) {
		// The four credentials are forwarded in order: usuario, contrasenya, codigoEntidad,
		// aplicacion.
		super(usuario, contrasenya, codigoEntidad, aplicacion);
	}

	/**
	 * Añade la url del servicio en caso de no querer acogerte al fichero por
	 * defecto.
	 * 
	 * @param url
	 *            Codebase, host, contexto... del servicio web.
	 */
	@Override
	public final void establecerURLServicio(final String url) {
		// Declared final, so the URL handling cannot be changed below this class.
		super.establecerURLServicio(url);
	}

	/**
	 * Fechar xml en servicio.
	 * 
	 * @param xmlA
	 *            the xml a
	 * @param estandar
	 *            usar entidad externa
	 * 
	 * @return the ElResultadoFirma
	 */
	@Override
	public final ElResultadoFirma fecharXMLEnServicio(byte[] xmlA,
			boolean estandar) {
		// estandar picks use of an external entity. The method declares no checked exception, so
		// failures must show in ElResultadoFirma.
		return super.fecharXMLEnServicio(xmlA, estandar);
	}

	/**
	 * Metodo para aceptar un conjunto de documentos a la vez
	 * 
	 * @param mapaDocumentos
	 *            byte[][]
	 * @param estandar
	 *            usar entidad externa
	 * @return ElResultadoFirma[]
	 */
	@Override
	public final ElResultadoFirma[] fecharVarios(byte[][] mapaDocumentos,
			boolean estandar) {

		// Several documents go in one call; the result is an array of ElResultadoFirma.
		return super.fecharVarios(mapaDocumentos, estandar);

	}
}
