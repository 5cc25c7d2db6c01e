package es.cylenia.cades.asn1;

/**
 * El valor de un atributo no tiene la estructura ASN.1 esperada.
 */
public class UnexpectedASN1ObjectException extends Exception {

	private static final long serialVersionUID = 1L;

	public UnexpectedASN1ObjectException(String msg) {
		super(msg);
	}
}
