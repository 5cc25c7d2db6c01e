package es.cylenia.cliente.SGIFE;

import es.cylenia.cliente.impl.JustificarComun;
import es.cylenia.comunes.ElResultadoFirma;

/**
 * Clase encargada de justificar los sellados de seguridad y tiempo de los
 * documentos firmados.
 * 
 * 
 * 
 */
public final class Justificar extends JustificarComun {

	/**
	 * Instanciacion vacia.
	 */
	protected Justificar() {
		// Protected on a final class, so only code in this package can use it; other callers must
		// use the four-argument constructor.
		super();
	}

	/**
	 * Instancia un nuevo justificar.
	 * 
	 * @param _usuario
	 *            the _usuario
	 * @param _password
	 *            the _password
	 * @param _entidad
	 *            the _entidad
	 * @param _aplicacion
	 *            the _aplicacion
	 */
	public Justificar(final String _usuario, final String _password,
			final String _entidad, final String _aplicacion) {
		// Credentials are forwarded in order: usuario, password, entidad, aplicacion.
		super(_usuario, _password, _entidad, _aplicacion);
	}

	/**
	 * Añade la url del servicio en caso de no querer acogerte al fichero por
	 * defecto.
	 * 
	 * @param url Codebase, host, contexto... del servicio web.
	 */
	@Override
	public void establecerURLServicio(String url){
		super.establecerURLServicio(url);
	}
	
	/**
	 * Obtener el paquete de datos del sello de seguridad y sello de tiempo del
	 * documento.
	 * 
	 * @param xmlA
	 *            the xml a
	 * 
	 * @return ElResultadoFirma elResultadoFirma.
	 */
	@Override
	public ElResultadoFirma obtenerJustificante(final byte[] xmlA) {
		// No checked exception is declared, so errors must be read from the returned
		// ElResultadoFirma.
		return super.obtenerJustificante(xmlA);
	}

	/**
	 * Obtener el paquete de datos del sello de seguridad y sello de tiempo del
	 * documento.
	 *
	 * @param xmlA the xml a
	 * @param sistema the sistema
	 * @param aplicacion the aplicacion
	 * @return ElResultadoFirma elResultadoFirma.
	 */
	public ElResultadoFirma obtenerJustificante(final byte[] xmlA, String sistema, String aplicacion) {
		return super.obtenerJustificante(xmlA, sistema, aplicacion);
	}
}
