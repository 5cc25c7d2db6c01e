/*
 * Carries the outcome of a token check: a validity flag, false by default, and a user identifier,
 * empty by default.
 */
package es.cylenia.comunes.autorizacion;

public class AutoridadValida {
	boolean isValido = false;
	String usuario = "";
	
	public boolean isValido() {
		return isValido;
	}
	public void setValido(boolean isValido) {
		this.isValido = isValido;
	}
	public String getUsuario() {
		return usuario;
	}
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
}
