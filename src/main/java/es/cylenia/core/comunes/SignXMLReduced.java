/*
 * Signs caller-supplied bytes through CryptoInterface.cryptHash, using the MY store, the given
 * profile and the algorithm the caller names, and returns the signature Base64-encoded on one
 * line. No CMS structure is built.
 */
package es.cylenia.core.comunes;

import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

public final class SignXMLReduced {

	private transient String iniCA;

	public static final String ALMACENUSUARIO = "MY";
	public static final String ALMACENAUTORIDADCERTIFICADORA = "CA";
	public static final String ALMACENAUTORIDADROOT = "ROOT";

	public static final String XADES = "XADES";
	public static final String TIPOSERIEXADES = "TIPOSERIEXADES";
	public static final String VALOR = "Valor";
	public static final String Xades132 = "1.3.2";
	public static final String Xades122 = "1.2.2";

	public static final String rutaDesdeIncludeHastaSignature = "../../../../../../";
	public static final String rutaDesdeIncludeHastaSignedInfo3 = "../../../../../../ds:SignedInfo/";
	public static final String rutaDesdeIncludeHastaUnsignedSignatureProperties = "../../";
	public static final String rutaDesdeSelladoHastaUnsignedSignatureProperties = "../";

	static {
		// The static block only logs; no providers or encodings are set here.
		SIALogger.println(3, "Init SignXML");
		SIALogger.println(3, "End Init SignXML");
	}

	public SignXMLReduced(String iniCAs) {
		iniCA = iniCAs;
	}

	/**
	 * A SIAException from cryptHash is rethrown unchanged. Any RuntimeException is wrapped with
	 * code 410, including the NullPointerException from new String when bDocumento is null.
	 */
	public byte[] signDocumentXML(byte[] bDocumento, String signerProfile,CryptoInterface crypt, String algoritmo)
			throws SIAException {

		byte[] bFirma = null;

		try {

			if (bDocumento != null) {
				SIALogger.println(3, "Hash not null");
			}
			SIALogger.println(3, "signerProfiler->" + signerProfile);
			SIALogger.println(3, "to hash->" + new String(bDocumento));

			SIALogger.println(3, "Se va a firmar");
			bFirma = crypt.cryptHash(ALMACENUSUARIO, bDocumento,signerProfile, algoritmo);
			SIALogger.println(3, "hash firmado->" + bFirma);
			SIALogger.println(3, "hash firmado String ->" + new String(bFirma));
			SIALogger.println(3, "Hash firmar B64");
			// The raw signature from cryptHash is replaced by its one-line Base64 encoding, which
			// is what the caller receives.
			bFirma = SIAUtils.base64EncodeOneLine(bFirma);
			SIALogger.println(3, "Hash firmar POST B64");

		} catch (SIAException e) {
			throw e;
		} catch (RuntimeException e) {
			throw new SIAException(e, "410");
		}
		return bFirma;
	}

}
