/*
 * Serializable bean, held by ValidacionEstado under infoMetodoVerificacion, that describes one
 * revocation-check method and its outcome. Every field is a String stored as given, with no
 * parsing or validation, and stays null until set.
 */
package es.cylenia.Map2.integracion.informacion;

/**
 * M&eacute;todo con el que @firma ha comprobado la revocaci&oacute;n (CRL, OCSP) y lo que ha obtenido.
 */
public class InfoMetodoVerificacion implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String estado;
	private String descEstado;
	/**
	 * Both dates are kept as text in whatever format the response used; nothing here parses or
	 * compares them.
	 */
	private String fechaUltimaActualizacion;
	private String fechaRevocacion;
	/**
	 * Revocation reason as text. The bean does not tie it to fechaRevocacion; each is set on its
	 * own.
	 */
	private String motivo;
	private String urlServidor;
	private String protocolo;
	/**
	 * Error text for this check, stored alongside estado and descEstado rather than replacing
	 * them.
	 */
	private String excepcion;

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getDescEstado() {
		return descEstado;
	}

	public void setDescEstado(String descEstado) {
		this.descEstado = descEstado;
	}

	public String getFechaUltimaActualizacion() {
		return fechaUltimaActualizacion;
	}

	public void setFechaUltimaActualizacion(String fechaUltimaActualizacion) {
		this.fechaUltimaActualizacion = fechaUltimaActualizacion;
	}

	public String getFechaRevocacion() {
		return fechaRevocacion;
	}

	public void setFechaRevocacion(String fechaRevocacion) {
		this.fechaRevocacion = fechaRevocacion;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public String getUrlServidor() {
		return urlServidor;
	}

	public void setUrlServidor(String urlServidor) {
		this.urlServidor = urlServidor;
	}

	public String getProtocolo() {
		return protocolo;
	}

	public void setProtocolo(String protocolo) {
		this.protocolo = protocolo;
	}

	public String getExcepcion() {
		return excepcion;
	}

	public void setExcepcion(String excepcion) {
		this.excepcion = excepcion;
	}
}
