package es.cylenia.comunes;

/**
 * C&oacute;digos de resultado que devuelven las operaciones de los servicios (los de la
 * respuesta sobrecargada: c&oacute;digo, mensaje y datos). La descripci&oacute;n de cada uno
 * est&aacute; en {@link es.cylenia.core.exceptions.SIAError}.
 */
public final class Codigos {

	/** Operaci&oacute;n correcta. */
	public static final String CORRECTO = "000";

	private Codigos() {
	}
}
