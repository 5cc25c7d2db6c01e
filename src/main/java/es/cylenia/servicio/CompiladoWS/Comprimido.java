package es.cylenia.servicio.CompiladoWS;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerado del servicio SGIFE (lado servidor) que dice c&oacute;mo viajan los datos de un
 * documento: comprimidos en ZIP o sin comprimir. Cada valor tiene una sola instancia, que se
 * compara con ==.
 */
public class Comprimido implements java.io.Serializable {

	private static final Map<String, Comprimido> valores = new HashMap<String, Comprimido>();

	public static final String _zip = "zip";
	public static final String _nada = "nada";

	public static final Comprimido zip = new Comprimido(_zip);
	public static final Comprimido nada = new Comprimido(_nada);

	private final String value;

	protected Comprimido(String value) {
		this.value = value;
		valores.put(value, this);
	}

	public String getValue() {
		return value;
	}

	public static Comprimido fromValue(String value) throws IllegalArgumentException {
		Comprimido c = valores.get(value);
		if (c == null) {
			throw new IllegalArgumentException(value);
		}
		return c;
	}

	public static Comprimido fromString(String value) throws IllegalArgumentException {
		return fromValue(value);
	}

	public String toString() {
		return value;
	}

	private Object readResolve() throws java.io.ObjectStreamException {
		return fromValue(value);
	}
}
