package es.cylenia.cades;

/**
 * La estructura de una firma CAdES no es la que pide la norma (faltan atributos obligatorios o no
 * tienen la forma esperada).
 */
public class CAdESFormatException extends Exception {

	private static final long serialVersionUID = 1L;

	public CAdESFormatException(String msg) {
		super(msg);
	}
}
