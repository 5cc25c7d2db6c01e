package es.cylenia.comunes;

/**
 * Nombres del sistema: prefijo de los nodos ra&iacute;z de los documentos XML que genera
 * (formularios, justificantes, informaci&oacute;n de PKCS#7, documentos no XML).
 */
public final class NombresSistema {

	/** Nombre del sistema. */
	public static final String SISTEMA = "SGIFE";

	private NombresSistema() {
	}
}
