package es.mellelin.keystore.manager;

/**
 * Resultado de un proceso: código (0 correcto, 1 error, 10 indeterminado) y mensaje.
 */
public class Resultado {

	private final int codigo;
	private final String mensaje;

	public Resultado(int codigo, String mensaje) {
		this.codigo = codigo;
		this.mensaje = mensaje;
	}

	public int getCodigo() {
		return codigo;
	}

	public String getMensaje() {
		return mensaje;
	}
}
