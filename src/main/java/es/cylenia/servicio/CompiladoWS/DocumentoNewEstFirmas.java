/*
 * Holds one document's fields as a mutable bean. Each field starts as null and changes only
 * through its setter, with no checks or conversions, so a getter returns exactly what a caller
 * last set.
 */
package es.cylenia.servicio.CompiladoWS;

/**
 * Bean del servicio SGIFE (lado servidor), gemelo de es.cylenia.cliente.CompiladoWS.DocumentoNewEstFirmas: los mismos
 * campos que lleva el mensaje SOAP.
 */
public class DocumentoNewEstFirmas implements java.io.Serializable {
	/**
	 * Kept by reference, so getComprimido returns the same object that was passed in, and changes
	 * made to that object show through this bean.
	 */
	private Comprimido comprimido;
	private String datosbase64;
	private String estFirmasbase64;
	private String tipomime;
	private String tipomimeContinente;
	private Integer tipoxades;
	private String nombre;
	private String encoding;
	private String descripcion;
	/**
	 * The wrapper types let null stand for unset, apart from false. Unboxing a null value, as in
	 * if (getFirma()), throws NullPointerException, and the same holds for tipoxades and correcta.
	 */
	private Boolean firma;
	private Boolean correcta;
	private String p7OriginalBase64;

	/**
	 * The no-argument constructor leaves every field null. A bean serializer starts from this
	 * state before it calls the setters.
	 */
	public DocumentoNewEstFirmas() {
	}

	public Comprimido getComprimido() {
		return comprimido;
	}

	public void setComprimido(Comprimido comprimido) {
		this.comprimido = comprimido;
	}

	public String getDatosbase64() {
		return datosbase64;
	}

	public void setDatosbase64(String datosbase64) {
		this.datosbase64 = datosbase64;
	}

	public String getEstFirmasbase64() {
		return estFirmasbase64;
	}

	public void setEstFirmasbase64(String estFirmasbase64) {
		this.estFirmasbase64 = estFirmasbase64;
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

	public Integer getTipoxades() {
		return tipoxades;
	}

	public void setTipoxades(Integer tipoxades) {
		this.tipoxades = tipoxades;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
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

	public String getP7OriginalBase64() {
		return p7OriginalBase64;
	}

	public void setP7OriginalBase64(String p7OriginalBase64) {
		this.p7OriginalBase64 = p7OriginalBase64;
	}
}
