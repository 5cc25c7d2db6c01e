package es.cylenia.core.utils.ini;

/**
 * <p>
 * Clase con la informacion y métodos necesarios para realizar operaciones con un fichero de tipo “INI”.
 * </p>
 * <p>
 * Una linea del fichero INI es de la forma
 * 
 * <pre>
 *     nombre_parametro=valor_parametro ;coment1
 *     coment2
 * </pre>
 * 
 * </p>
 */
final class EntradaEnIni {

	/**
	 * Comentario del fichero INI.
	 */
	private transient String comentario;

	/**
	 * Valor del parametro del fichero INI.
	 */
	private transient String valorParametro;

	/**
	 * Nombre del parametro del fichero INI.
	 */
	private transient String nombreParametro;

	/**
	 * Constructor.
	 * 
	 * @param valorC
	 *            Valor del comentario del fichero INI.
	 */
	EntradaEnIni(final String valorC) {
		// Name and value stay null, so esComentario holds whenever valorC is not null. The entry
		// is written back as ";" followed by the text.
		this.comentario = valorC;
	}

	/**
	 * Segundo constructor.
	 * 
	 * @param _nombreParametro
	 *            Nombre del parametro del fichero INI.
	 * @param _valorParametro
	 *            Valor del parametro del fichero INI.
	 * @param valorC
	 *            Valor del comentario del fichero INI.
	 */
	EntradaEnIni(final String _nombreParametro, final String _valorParametro, final String valorC) {
		this.nombreParametro = _nombreParametro;
		this.valorParametro = _valorParametro;
		this.comentario = valorC;
	}

	/**
	 * Comprueba si existe comentario.
	 * 
	 * @return Devuelve true si existe comentario.
	 */
	boolean existeComentario() {
		// An empty string still counts as a comment, so writeStream appends " ;" after the value.
		return (this.comentario != null);
	}

	/**
	 * Comprueba si la entrada no tiene nombre de parametro ni valor. Esta composicion indicaría que la linea referida en esta entrada tiene solo comentario. En caso de existir ambos, no se
	 * considera la entrada como comentario.
	 * 
	 * @return Devuelve true si la entrada no tiene nombre de parametro ni valor.
	 */
	boolean esComentario() {
		// A parameter line with a trailing comment has a name, so it is not comment-only and keeps
		// both parts.
		return ((this.nombreParametro == null) && (this.valorParametro == null) && (this.comentario != null));
	}

	/**
	 * Tercer constructor.
	 * 
	 * @param _nombreParametro
	 *            Nombre del parametro del fichero INI.
	 * @param _valorParametro
	 *            Valor del parametro del fichero INI.
	 */
	EntradaEnIni(final String _nombreParametro, final String _valorParametro) {
		this.nombreParametro = _nombreParametro;
		this.valorParametro = _valorParametro;
	}

	/**
	 * Modifica el valor del parametro.
	 * 
	 * @param _valorParametro
	 *            Nuevo valor de parametro.
	 */
	void ponerValorParametro(final String _valorParametro) {
		// Name and comment are kept. Seccion relies on this so a repeated key updates the first
		// entry in place.
		this.valorParametro = _valorParametro;
	}

	/**
	 * Obtiene el valor del comentario.
	 * 
	 * @return Devuelve el valor del comentario.
	 */
	String devolverComentario() {
		return this.comentario;
	}

	/**
	 * Obtiene el valor del parametro.
	 * 
	 * @return Devuelve el valor del parametro.
	 */
	String devolverValorParametro() {
		return this.valorParametro;
	}

	/**
	 * Devuelve el nombre del parametro.
	 * 
	 * @return Devuelve el nombre del parametro.
	 */
	String devolverNombreParametro() {
		return this.nombreParametro;
	}
}
