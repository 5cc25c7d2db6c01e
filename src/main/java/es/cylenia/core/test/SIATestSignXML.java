package es.cylenia.core.test;

import es.cylenia.core.utils.SIALogger;

/**
 * Clase para probar la firma XML, sin cliente @firma.
 */
public class SIATestSignXML {

	/**
	 * M&eacute;todo de entrada del test.
	 */
	public static void main(String[] arg) {
		String ficheroaFirmar="";

		try {

			SIALogger.setProperty("SIALogLevel", String.valueOf(3));
			SIALogger.setProperty("SIALogsToFile", String.valueOf(1));
			SIALogger.setProperty("SIALogFile", "TrazasFirmaXML.log");
			SIALogger.setProperty("SIALogsToConsole", String.valueOf(1));
			SIALogger.setProperty("SIAPrintDate", String.valueOf(1));

			// main only sets up logging and logs this path, and no signing happens here.
			ficheroaFirmar="D:\\Proyecto-Pruebas\\Version20040809\\FicherosPruebas\\invoice3.xml";
			SIALogger.println(3, "Fichero a firmar: " + ficheroaFirmar);
		} catch (Exception e) {
			SIALogger.println(3, e);
		}
		// This runs whether or not an exception was logged.
		System.exit(0);
	}

	/**
	 * Pres supone no tenemos nada firmado con un xml...
	 *
	 * @param ficheroAFirmar
	 */
	public static void firmaDeXMLSec(String ficheroAFirmar) {
	}

}
