/*
 * Mutable holder for a read document and its signature structure, filled through setters after
 * construction; every field starts as null. The byte arrays are stored and returned as given, with
 * no copying or checks, so a caller that changes an array after setting it also changes what later
 * getters return.
 */
package es.cylenia.comunes;

/**
 * Documento le&iacute;do junto con su estructura de firmas.
 */
public class DocumentoEstFirmas {

	/**
	 * Boxed types let each value stay null, meaning it was never set, which is distinct from zero
	 * or false.
	 */
	private Integer tipoxades;
	private Boolean firma;
	private Boolean correcta;
	private String descripcion;
	private String nombre;
	private byte[] estFirmas;
	private byte[] datos;
	private String tipomime;
	/**
	 * Kept apart from tipomime so the type of the container and the type of the contents can each
	 * be recorded.
	 */
	private String tipomimeContinente;

	public Integer getTipoxades() {
		return tipoxades;
	}

	public void setTipoxades(Integer tipoxades) {
		this.tipoxades = tipoxades;
	}

	public Boolean getFirma() {
		return firma;
	}

	public void setFirma(Boolean firma) {
		this.firma = firma;
	}

	public Boolean getCorrecta() {
		return correcta;
	}

	public void setCorrecta(Boolean correcta) {
		this.correcta = correcta;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public byte[] getEstFirmas() {
		return estFirmas;
	}

	public void setEstFirmas(byte[] estFirmas) {
		this.estFirmas = estFirmas;
	}

	public byte[] getDatos() {
		return datos;
	}

	public void setDatos(byte[] datos) {
		this.datos = datos;
	}

	public String getTipomime() {
		return tipomime;
	}

	public void setTipomime(String tipomime) {
		this.tipomime = tipomime;
	}

	public String getTipomimeContinente() {
		return tipomimeContinente;
	}

	public void setTipomimeContinente(String tipomimeContinente) {
		this.tipomimeContinente = tipomimeContinente;
	}
}
