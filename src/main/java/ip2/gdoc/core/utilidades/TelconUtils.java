/*
 * Recognises a Telcon text file from its first line and its ninth non-empty line. The first line
 * must start with "3.0". The ninth line, once trimmed, must hold "0000" followed by three spaces
 * at offsets 20 to 27 and must end with "#$". Any exception from the checks is rethrown as
 * GestorDocException.
 */
package ip2.gdoc.core.utilidades;

import ip2.gdoc.core.excepciones.GestorDocException;

import org.apache.commons.lang3.StringUtils;

public class TelconUtils {

	public static boolean esTelconTxt(byte[] txt) throws GestorDocException {
		boolean esTelcon = false;
		try {
			if (txt != null) {
				String str = new String(txt);

				String[] lineas = StringUtils.split(str, "\r\n");

				// More than eight lines are needed so that lineas[8] exists. Blank lines were
				// dropped by the split and do not count.
				if (lineas != null && lineas.length > 8) {
					
					String lineaNueveSinEspaciosAlFinal = lineas[8].trim();

					// && evaluates left to right, so the end-marker check runs only after the
					// ninth line has shown at least 27 characters. A shorter ninth line makes
					// substring throw.
					if (isVersionTelconCorrecta(lineas)
							&& lineaNueveContieneCadenaEsperada(lineaNueveSinEspaciosAlFinal)
							&& lineaNueveTerminaEnSaltoDeLineaEsperado(lineaNueveSinEspaciosAlFinal)) {
						esTelcon = true;
					}
				}
			}
			return esTelcon;
		} catch (Exception e) {
			throw new GestorDocException("Error al evaluar si es un Telcon el txt", e);
		}
	}

	private static boolean lineaNueveTerminaEnSaltoDeLineaEsperado(String lineaNueveSinEspaciosAlFinal) {
		return lineaNueveSinEspaciosAlFinal.substring(lineaNueveSinEspaciosAlFinal.length() - 2).equalsIgnoreCase("#$");
	}

	private static boolean lineaNueveContieneCadenaEsperada(String lineaNueveSinEspaciosAlFinal) {
		return lineaNueveSinEspaciosAlFinal.substring(20, 27).equalsIgnoreCase("0000   ");
	}

	private static boolean isVersionTelconCorrecta(String[] lineas) {
		// The length guard keeps substring(0, 3) in range when the first line is short.
		return lineas[0].length() > 2 && lineas[0].substring(0, 3).equalsIgnoreCase("3.0");
	}

}
