/*
 * Mutable result of asking for the hash to sign. It has the same five string fields as
 * ResultadoAlmacenamiento, all null until set, but no toString override.
 */
package es.cylenia.comunes;

/**
 * Resultado de pedir al servicio la cadena (hash) a firmar de un documento.
 */
public class ResultadoCadenaAFirmar {

	private String codigo;
	private String descripcion;
	private String id;
	/**
	 * Holds the hash as text, as the service returns it, not as bytes.
	 */
	private String hashAFirmar;
	private String localizador;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHashAFirmar() {
		return hashAFirmar;
	}

	public void setHashAFirmar(String hashAFirmar) {
		this.hashAFirmar = hashAFirmar;
	}

	public String getLocalizador() {
		return localizador;
	}

	public void setLocalizador(String localizador) {
		this.localizador = localizador;
	}}
