package es.cylenia.comunes;

/**
 * Respuesta sobrecargada de una operaci&oacute;n de firma, fechado o justificante: c&oacute;digo
 * (ver {@link Codigos}), mensaje y datos resultantes.
 */
public class ElResultadoFirma {

	private String codigo;
	private String mensaje;
	private byte[] datos;

	public void ponerCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String obtenerCodigo() {
		return codigo;
	}

	public void ponerMensaje(String mensaje) {
		this.mensaje = mensaje;
	}

	public String obtenerMensaje() {
		return mensaje;
	}

	public void ponerDatos(byte[] datos) {
		this.datos = datos;
	}

	public byte[] obtenerDatos() {
		return datos;
	}

	public void setDatos(byte[] datos) {
		ponerDatos(datos);
	}
}
