package es.cylenia.comunes;

/**
 * Documento que se pasa a firmar o validar, con la lista de identificadores de los nodos a
 * firmar, la posici&oacute;n de la firma y sus datos descriptivos.
 */
public class DocumentoATratar {

	private byte[] documento;
	private String[] listaIDs;
	private String posFirma;
	private String descripcion;
	private String codificacion;
	private String tipoMIME;
	private String nombre;

	/**
	 * @param documento contenido del documento.
	 */
	public DocumentoATratar(byte[] documento) {
		this(documento, null);
	}

	/**
	 * @param documento contenido del documento.
	 * @param listaIDs identificadores de los nodos a firmar.
	 */
	public DocumentoATratar(byte[] documento, String[] listaIDs) {
		this.documento = documento;
		this.listaIDs = listaIDs;
	}

	public byte[] obtenerDocumento() {
		return documento;
	}

	public String[] obtenerListaIDs() {
		return listaIDs;
	}

	public String getPosFirma() {
		return posFirma;
	}

	public void setPosFirma(String posFirma) {
		this.posFirma = posFirma;
	}

	public String obtenerDescripcion() {
		return descripcion;
	}

	public void ponerDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String obtenerCodificacion() {
		return codificacion;
	}

	public void ponerCodificacion(String codificacion) {
		this.codificacion = codificacion;
	}

	public String obtenerTipoMIME() {
		return tipoMIME;
	}

	public void ponerTipoMIME(String tipoMIME) {
		this.tipoMIME = tipoMIME;
	}

	public String obtenerNombre() {
		return nombre;
	}

	public void ponerNombre(String nombre) {
		this.nombre = nombre;
	}
}
