package es.cylenia.comunes;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * C&oacute;digos de resultado de una validaci&oacute;n.
 */
public final class Resultados {

	/**
	 * C&oacute;digos con los que el proceso de validaci&oacute;n ha llegado a su fin: "000" (firma
	 * v&aacute;lida) y los que dicen por qu&eacute; la firma o el certificado no son v&aacute;lidos.
	 * Cualquier otro c&oacute;digo es un error del proceso.
	 */
	public static final Set<String> CODIGOS_PROCESO_COMPLETADO = Collections.unmodifiableSet(new HashSet<String>(
			Arrays.asList("000", "212", "213", "240", "241", "305", "342", "510", "511", "512", "513", "515",
					"524", "566", "920", "921")));

	private Resultados() {
	}
}
