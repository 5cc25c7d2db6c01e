package es.cylenia.cliente;

import es.cylenia.core.exceptions.SIAException;

/**
 * Credenciales con las que el cliente se presenta al servicio de firma: usuario, contrase&ntilde;a,
 * sistema, aplicaci&oacute;n y, opcionalmente, semilla. Cada llamada copia estos valores en el
 * Firmante que viaja con la petici&oacute;n.
 */
public class Identidad {

	private String usuario;
	private String contra;
	private String sistema;
	private String aplicacion;
	private String semilla;

	/**
	 * Identidad vac&iacute;a: compruebaExisteIdentidad la rechaza.
	 */
	public Identidad() {
	}

	public Identidad(String _usuario, String _contra, String _sistema, String _aplicacion) {
		this(_usuario, _contra, _sistema, _aplicacion, null);
	}

	public Identidad(String _usuario, String _contra, String _sistema, String _aplicacion,
			String _semilla) {
		usuario = _usuario;
		contra = _contra;
		sistema = _sistema;
		aplicacion = _aplicacion;
		semilla = _semilla;
	}

	public String obtenerUsuario() {
		return usuario;
	}

	public String obtenerContra() {
		return contra;
	}

	public String obtenerSistema() {
		return sistema;
	}

	public String obtenerAplicacion() {
		return aplicacion;
	}

	public String obtenerSemilla() {
		return semilla;
	}

	/**
	 * Comprueba que se ha indicado una identidad: sin usuario, contrase&ntilde;a, sistema o
	 * aplicaci&oacute;n no se llama al servicio.
	 * 
	 * @param identidad identidad a comprobar
	 * @throws SIAException c&oacute;digo 110 si falta la identidad o alguno de sus datos
	 */
	public static void compruebaExisteIdentidad(Identidad identidad) throws SIAException {
		if (identidad == null || identidad.usuario == null || identidad.contra == null
				|| identidad.sistema == null || identidad.aplicacion == null) {
			throw new SIAException("110");
		}
	}
}
