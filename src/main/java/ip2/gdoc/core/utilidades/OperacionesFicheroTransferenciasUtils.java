/*
 * Recognises the transfer-file operations text format from its first line alone. That line must be
 * exactly 670 or 700 characters long and start with record type "0". It must also hold two
 * all-digit amount fields and a strictly parsed day/month/year date at fixed offsets. Each INI/FIN
 * pair used here is a start-inclusive, end-exclusive index for String.substring. The date test is
 * delegated to esFechaValida, and any runtime failure while slicing is rethrown as
 * GestorDocException.
 */
package ip2.gdoc.core.utilidades;

import ip2.gdoc.core.excepciones.GestorDocException;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OperacionesFicheroTransferenciasUtils {

	private static final Logger log = LoggerFactory.getLogger(OperacionesFicheroTransferenciasUtils.class);

	/**
	 * These are the only first-line lengths accepted. Both exceed the largest header offset read
	 * below, which ends at 65.
	 */
	public static final int NUM_TOTAL_CARACT_LINEA_1 = 670;

	public static final int NUM_TOTAL_CARACT_LINEA_2 = 700;

	/**
	 * Each header amount spans 18 characters, so substring(13, 31) yields an 18-character text.
	 */
	public static final int IMP_INT_CAB_INI = 13;
	public static final int IMP_INT_CAB_FIN = 31;

	public static final int IMP_LIQ_CAB_INI = 34;
	public static final int IMP_LIQ_CAB_FIN = 52;

	/**
	 * Ten characters is exactly the width of a dd/MM/yyyy text.
	 */
	public static final int FECHA_SELECC_INI = 55;
	public static final int FECHA_SELECC_FIN = 65;


	/**
	 * The title starts where the selection date ends.
	 */
	public static final int TITULO_INI = 65;
	public static final int TITULO_FIN = 165;

	/**
	 * This single character at offset 0 must be "0" for the header to match.
	 */
	public static final int TIPO_REGISTRO_INI = 0;
	public static final int TIPO_REGISTRO_FIN = 1;

	public static final int NUM_OPERACION_INI = 1;
	public static final int NUM_OPERACION_FIN = 18;

	public static final int IMP_INT_INI = 288;
	public static final int IMP_INT_FIN = 305;

	public static final int IMP_INT_DEC_INI = 306;
	public static final int IMP_INT_DEC_FIN = 308;

	public static final int DESC_INI = 330;
	public static final int DESC_FIN = 347;

	public static final int DESC_DEC_INI = 348;
	public static final int DESC_DEC_FIN = 350;

	public static final int IMP_LIQ_INI = 309;
	public static final int IMP_LIQ_FIN = 326;

	public static final int IMP_LIQ_DEC_INI = 327;
	public static final int IMP_LIQ_DEC_FIN = 329;

	public static final int IVA_INI = 351;
	public static final int IVA_FIN = 368;

	public static final int IVA_DEC_INI = 369;
	public static final int IVA_DEC_FIN = 371;

	public static final int IBAN_INI = 375;
	public static final int IBAN_FIN = 399;

	public static final int IMP_MOV_INI = 18;
	public static final int IMP_MOV_FIN = 36;

	public static final int IMP_MOV_DEC_INI = 37;
	public static final int IMP_MOV_DEC_FIN = 39;

	public static final int DNI_INI = 18;
	public static final int DNI_FIN = 32;

	public static final int DNI_SINPAIS_INI = 2;
	public static final int DNI_SINPAIS_FIN = 14;


	public static final int NOM_Y_APE_INI = 32;
	public static final int NOM_Y_APE_FIN = 287;

	public static final int FECHA_REG_APP_INI = 39;
	public static final int FECHA_REG_APP_FIN = 43;

	public static final int APP_INI = 43;
	public static final int APP_FIN = 69;

	public static final int APP_DESC_INI = 69;
	public static final int APP_DESC_FIN = 170;

	public static final int TIPO_MOV_APP_INI = 6;
	public static final int TIPO_MOV_APP_FIN = 7;

	public static final String COD_TIPO_MOV_PPAL = "P";
	public static final String COD_TIPO_MOV_DESC = "D";
	public static final String COD_TIPO_MOV_IVA = "I";

	public static final int NUM_REG_PAG = 29;

	public static boolean esDocumentosOperFichTransfTxt(byte[] txt) throws GestorDocException {
		boolean esDocumentosOperFichTransf = false;
		try {

			if (txt != null) {
				// The bytes are decoded with the platform default charset.
				String str = new String(txt);

				// split treats "\r" and "\n" as separate delimiter characters and drops empty
				// tokens, so blank lines vanish. Empty input gives an empty array, and lineas[0]
				// then throws, which the catch wraps.
				String[] lineas = StringUtils.split(str, "\r\n");

				// Checking the length first keeps every substring below in range.
				if (NUM_TOTAL_CARACT_LINEA_1 == lineas[0].length() || NUM_TOTAL_CARACT_LINEA_2 == lineas[0].length()) {

					String importeInt = lineas[0].substring(IMP_INT_CAB_INI,IMP_INT_CAB_FIN);
					String importeLiq = lineas[0].substring(IMP_LIQ_CAB_INI, IMP_LIQ_CAB_FIN);
					String fechaSelecc = lineas[0].substring(FECHA_SELECC_INI, FECHA_SELECC_FIN);

					// isNumeric accepts only digits, so a space, sign or decimal point inside an
					// amount makes this test false.
					if (lineas[0].substring(TIPO_REGISTRO_INI, TIPO_REGISTRO_FIN).equalsIgnoreCase("0")
									&& (StringUtils.isNotBlank(importeInt) && StringUtils.isNumeric(importeInt))
									&& (StringUtils.isNotBlank(importeLiq) && StringUtils.isNumeric(importeLiq))
									&& (StringUtils.isNotBlank(fechaSelecc) && esFechaValida(fechaSelecc)) ) {
						esDocumentosOperFichTransf = true;
					}
				}

			}
			return esDocumentosOperFichTransf;

		} catch (Exception e) {
			throw new GestorDocException("Error al averiguar si es documento operaciones del fichero de transferencias", e);
		}


	}

	/**
	 * Parsing is non-lenient, so day 32 or month 13 fails instead of rolling over into the next
	 * month or year. parse(String) reads from the start of the trimmed text and does not require
	 * all of it to be consumed. A null argument throws NullPointerException, but the caller only
	 * passes non-blank values.
	 */
	public static boolean esFechaValida(String sFecha) {
		// A new formatter is built per call because SimpleDateFormat keeps mutable parsing state.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		dateFormat.setLenient(false);
		try {
			dateFormat.parse(sFecha.trim());
			return true;
		} catch (ParseException pe) {
			return false;
		}
	}

}
