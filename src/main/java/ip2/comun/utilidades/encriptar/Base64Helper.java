/*
 * Wraps the net.iharder Base64 library for package-internal use: each static method passes its
 * arguments unchanged to the same-named library method and returns its result or exception.
 */
package ip2.comun.utilidades.encriptar;

import java.io.IOException;
import java.io.Serializable;

/**
 * Codificación y decodificación Base64 de bajo nivel que usa la clase Base64; delega en la librería net.iharder base64.
 */
class Base64Helper {

	/**
	 * The private constructor keeps the class from being instantiated.
	 */
	private Base64Helper() {
	}

	static String encodeObject(Serializable objeto) throws IOException {
		return net.iharder.Base64.encodeObject(objeto);
	}

	static byte[] encodeBytesToBytes(byte[] datos) {
		return net.iharder.Base64.encodeBytesToBytes(datos);
	}

	static String encodeBytes(byte[] datos) {
		return net.iharder.Base64.encodeBytes(datos);
	}

	/**
	 * Deserializes the decoded bytes, so ClassNotFoundException arises when the serialized class
	 * is absent from the classpath.
	 */
	static Object decodeToObject(String cadena) throws IOException, ClassNotFoundException {
		return net.iharder.Base64.decodeToObject(cadena);
	}

	static byte[] decode(byte[] datos) throws IOException {
		return net.iharder.Base64.decode(datos);
	}

	static byte[] decode(String cadena) throws IOException {
		return net.iharder.Base64.decode(cadena);
	}

	/**
	 * opciones goes straight through as the library's option flags.
	 */
	static byte[] decode(String cadena, int opciones) throws IOException {
		return net.iharder.Base64.decode(cadena, opciones);
	}
}
