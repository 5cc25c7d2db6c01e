package es.cylenia.comunes;

/**
 * Documento le&iacute;do con sus datos de aplicaci&oacute;n: contenido, si est&aacute; firmado,
 * si la firma es correcta, tipo MIME y tipo de XAdES.
 */
public class InfoDocumento {

	private byte[] contenido;
	private Boolean correcta;
	private Boolean firma;
	private String mime;
	private Integer tipoxades;

	public byte[] getContenido() {
		return contenido;
	}

	public void setContenido(byte[] contenido) {
		this.contenido = contenido;
	}

	public Boolean getCorrecta() {
		return correcta;
	}

	public void setCorrecta(Boolean correcta) {
		this.correcta = correcta;
	}

	public Boolean getFirma() {
		return firma;
	}

	public void setFirma(Boolean firma) {
		this.firma = firma;
	}

	public String getMime() {
		return mime;
	}

	public void setMime(String mime) {
		this.mime = mime;
	}

	public Integer getTipoxades() {
		return tipoxades;
	}

	public void setTipoxades(Integer tipoxades) {
		this.tipoxades = tipoxades;
	}
}
