package es.cylenia.cliente.SGIFE;

import es.cylenia.cliente.impl.ValidarComun;
import es.cylenia.comunes.DocumentoATratar;
import es.cylenia.comunes.ElResultadoValidacion;
import es.cylenia.comunes.ElResultadoValidacionGenerica;

/**
 * Validaci&oacute;n de firmas: en el servicio (documentos enviados o guardados en el repositorio)
 * o en el cliente.
 */
public final class Validar extends ValidarComun {

	/**
	 * Instancia un nuevo validar vac&iacute;o.
	 */
	public Validar() {
		super();
	}

	/**
	 * Instancia un nuevo validar con la identidad.
	 * 
	 * @param usuario nombre de usuario
	 * @param contrasenya contrase&ntilde;a
	 * @param codigoEntidad c&oacute;digo de entidad (sistema)
	 * @param aplicacion aplicaci&oacute;n
	 */
	public Validar(final String usuario, final String contrasenya, final String codigoEntidad, final String aplicacion) {
		super(usuario, contrasenya, codigoEntidad, aplicacion);
	}

	@Override
	public void establecerURLServicio(final String url) {
		super.establecerURLServicio(url);
	}

	/**
	 * Valida en el servicio las firmas de los documentos.
	 */
	public ElResultadoValidacion[] validarEnServicio(final DocumentoATratar[] documentos) {
		ElResultadoValidacionGenerica[] genericos = super.validarEnServicioComun(documentos);
		ElResultadoValidacion[] resultados = new ElResultadoValidacion[genericos.length];
		for (int i = 0; i < genericos.length; i++) {
			resultados[i] = new ElResultadoValidacion(genericos[i], 1);
		}
		return resultados;
	}

	/**
	 * Valida en el cliente la firma del documento.
	 */
	public ElResultadoValidacion validarEnLocal(final DocumentoATratar documento) {
		return new ElResultadoValidacion(super.validarEnLocalComun(documento), 1);
	}

	/**
	 * Valida el documento del repositorio con el identificador dado.
	 */
	public ElResultadoValidacion validar(final String iDentificador) {
		return new ElResultadoValidacion(super.validarDocRepositorio2(iDentificador), 1);
	}

	/**
	 * Valida en el servicio el documento del repositorio y devuelve su estructura de firmas.
	 */
	public ElResultadoValidacion validarEnServicioConEstFirmas(final String iDentificador) {
		return new ElResultadoValidacion(super.obtenerXmlFirmasServicioMap(iDentificador, true), 1);
	}
}
