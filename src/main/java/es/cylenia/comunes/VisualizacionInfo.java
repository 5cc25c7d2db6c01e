package es.cylenia.comunes;

/**
 * Contenido visualizable extra&iacute;do de un documento firmado: t&iacute;tulo (nombre),
 * contenido, tipo MIME del contenido y tipo MIME del contenedor.
 */
public class VisualizacionInfo {

	private String titulo;
	private byte[] contenido;
	private String mime;
	private String mimeContinente;

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public byte[] getContenido() {
		return contenido;
	}

	public void setContenido(byte[] contenido) {
		this.contenido = contenido;
	}

	public String getMime() {
		return mime;
	}

	public void setMime(String mime) {
		this.mime = mime;
	}

	public String getMimeContinente() {
		return mimeContinente;
	}

	public void setMimeContinente(String mimeContinente) {
		this.mimeContinente = mimeContinente;
	}
}
