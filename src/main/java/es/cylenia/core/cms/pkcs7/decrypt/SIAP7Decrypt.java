package es.cylenia.core.cms.pkcs7.decrypt;

import com.entrust.toolkit.PKCS7DecodeStream;
import com.entrust.toolkit.exceptions.InvalidUserException;

import es.cylenia.core.cms.Credentials;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.Base64InputStream;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

/**
 * Esta clase permite descifrar documentos, utilizando el algoritmo PKCS#7.
 */
public final class SIAP7Decrypt extends Credentials{
	
	
	/**
	 * Descifra el texto cifrado codificado en base 64 pasado como par?metro.
	 * 
	 * @param entrada El texto cifrado en base 64
	 * 
	 * @param enBase64 Es c?digo en base64
	 * 
	 * @return El texto original.
	 * 
	 * @throws SIAException Si se produce alg?n error durante el proceso de
	 *             descifrado.
	 */
	public byte[] decrypt(byte[] entrada, boolean enBase64) throws SIAException {

		PKCS7DecodeStream decoder = null;
		InputStream isentrada = null;

		// When enBase64 is true the input is decoded from base 64 while it is read. Otherwise the
		// raw bytes go straight to the PKCS#7 decoder.
		if (enBase64) {
			isentrada = new Base64InputStream(new ByteArrayInputStream(entrada));
		} else {
			isentrada = new ByteArrayInputStream(entrada);
		}

		try {

			// The decoder uses the user inherited from Credentials. An invalid user is the only
			// failure reported with code "222".
			decoder = new PKCS7DecodeStream(user, isentrada);

			byte[] res = SIAUtils.readInputStream(decoder);
			decoder.close();
			return res;
		} catch (InvalidUserException e) {
			SIALogger.println(1, e);
			throw new SIAException(e, "222");
		} catch (NoSuchAlgorithmException e) {
			SIALogger.println(1, e);
			throw new SIAException(e, "104");
		} catch (NullPointerException e) {
			SIALogger.println(1, e);
			throw new SIAException(e, "104");
		} catch (IOException e) {
			SIALogger.println(1, e);
			throw new SIAException(e, "104");
		} catch (RuntimeException e) {
			SIALogger.println(1, e);
			throw new SIAException(e, "104");
		}
	}
}
