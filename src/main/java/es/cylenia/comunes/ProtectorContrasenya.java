package es.cylenia.comunes;

import org.jasypt.encryption.pbe.StandardPBEStringEncryptor;

/**
 * Cifra y descifra las contrase&ntilde;as del fichero de configuraci&oacute;n de los servicios
 * con una clave derivada del texto de esteganograf&iacute;a del propio fichero.
 */
public class ProtectorContrasenya {

	private final StandardPBEStringEncryptor cifrador = new StandardPBEStringEncryptor();

	/**
	 * @param estegano texto del que se deriva la clave.
	 */
	public ProtectorContrasenya(String estegano) {
		cifrador.setAlgorithm("PBEWithMD5AndDES");
		cifrador.setPassword(estegano);
	}

	/** @return la cadena cifrada, en Base64 entre llaves: {...}. */
	public String cifrado(String cadena) {
		return "{" + cifrador.encrypt(cadena) + "}";
	}

	/** @param cadena cadena cifrada, entre llaves. @return la cadena descifrada. */
	public String descifrado(String cadena) {
		return cifrador.decrypt(cadena.substring(1, cadena.length() - 1));
	}
}
