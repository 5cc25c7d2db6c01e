package es.cylenia.comunes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;


/**
 * Paso de matrices por SOAP: la matriz viaja como una cadena (su forma serializada en Base64).
 */
public final class MatrizSOAP {

	private MatrizSOAP() {
	}

	/**
	 * @param matriz matriz a enviar.
	 * @return la cadena que la representa, o null si no se pudo serializar.
	 */
	public static String toSOAP(Object matriz) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(matriz);
			oos.close();
			return Base64.getEncoder().encodeToString(baos.toByteArray());
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * @param cadena cadena recibida.
	 * @return la matriz que representa, o null si la cadena no es v&aacute;lida.
	 */
	public static Object fromSOAP(String cadena) {
		try {
			ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(cadena)));
			try {
				return ois.readObject();
			} finally {
				ois.close();
			}
		} catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
			return null;
		}
	}
}
