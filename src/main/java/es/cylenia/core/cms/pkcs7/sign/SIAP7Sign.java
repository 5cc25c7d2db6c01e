/*
 * Produces a PKCS#7 signature over a byte array with the inherited user credentials and returns it
 * raw or Base64-encoded. The constructor sets the encoding used by the iaik Util class. The
 * one-argument sign delegates to the two-argument form with Base64 output. Setup and write errors
 * become SIAException code 222 for an invalid user, otherwise 230.
 */
package es.cylenia.core.cms.pkcs7.sign;

import com.entrust.toolkit.PKCS7EncodeStream;
import com.entrust.toolkit.exceptions.InvalidUserException;

import es.cylenia.core.cms.Credentials;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import iaik.utils.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Clase que firma datos utilizando PKCS#7.
 * 
 */
public class SIAP7Sign extends Credentials {
	public SIAP7Sign() {
		// Util.setEncoding is static, so this setting applies to every later use of iaik Util, not
		// just this instance.
		Util.setEncoding("ISO8859_1");
	}

	public byte[] sign(byte[] clearText) throws SIAException {
		return sign(clearText, true);
	}

	public byte[] sign(byte[] clearText, boolean base64) throws SIAException {
		ByteArrayOutputStream byteOutput = null;
		PKCS7EncodeStream encoder = null;
		IOException closeError = null;
		try {
			SIALogger.println(3, "");

			byteOutput = new ByteArrayOutputStream();

			// Only byteOutput is read afterwards; the other stream given to the encoder is never
			// used here.
			encoder = new PKCS7EncodeStream(this.user, new ByteArrayOutputStream(), byteOutput);
			encoder.write(clearText);
			encoder.flush();
			SIALogger.println(2, "Firma realizada correctamente.");
		} catch (InvalidUserException e) {
			SIALogger.println(1, e);
			throw new SIAException(e, "222");
		} catch (Exception e) {
			SIALogger.println(1, e);
			throw new SIAException(e, "230");
		} finally {
			// A close failure is held rather than thrown, so byteOutput is still closed; it is
			// rethrown as code 230 once finally has run.
			if (null != encoder) {
				try {
					encoder.close();
				} catch (IOException iOException) {
					closeError = iOException;
				}
			}
			if (null != byteOutput) {
				try {
					byteOutput.close();
				} catch (IOException iOException) {

				}
			}
		}

		if (null != closeError) {
			SIALogger.println(1, closeError);
			throw new SIAException(closeError, "230");
		}

		// The one-argument sign passes true here.
		if (base64) {
			SIALogger.println(3, "Se va a codificar la firma en base64.");
			return SIAUtils.codificarBase64(byteOutput.toByteArray());
		} else {
			return byteOutput.toByteArray();
		}
	}
}
