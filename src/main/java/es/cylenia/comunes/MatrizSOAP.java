package es.cylenia.comunes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;


/**
 * Paso de matrices por SOAP: la matriz viaja como una cadena (su forma serializada en Base64).
 */
public final class MatrizSOAP {

	private MatrizSOAP() {
	}

	private static final Set<String> CLASES_PERMITIDAS = new HashSet<String>(Arrays.asList(
			"java.lang.String", "java.lang.Number", "java.lang.Boolean", "java.lang.Character",
			"java.lang.Byte", "java.lang.Short", "java.lang.Integer", "java.lang.Long",
			"java.lang.Float", "java.lang.Double", "java.math.BigInteger", "java.math.BigDecimal",
			"java.util.Date"));

	private static boolean permitida(String nombre) {
		String base = nombre;
		while (base.startsWith("[")) {
			base = base.substring(1);
		}
		if (base.length() != nombre.length()) {
			if (base.length() == 1) {
				return true;
			}
			if (base.startsWith("L") && base.endsWith(";")) {
				base = base.substring(1, base.length() - 1);
			}
		}
		return CLASES_PERMITIDAS.contains(base);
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
			ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(cadena))) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					if (!permitida(desc.getName())) {
						throw new InvalidClassException(desc.getName(), "clase no permitida");
					}
					return super.resolveClass(desc);
				}
			};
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
