/*
 * Stand-in for the Integr@ library (es.gob.afirma, not served by any registry): only the members
 * the project calls, written from its callers. The PDF signature is made by iText 5.
 */
package es.gob.afirma.signature.pades;

import es.gob.afirma.signature.SigningException;

import java.io.ByteArrayOutputStream;
import java.security.KeyStore;
import java.util.Properties;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfSignatureAppearance;
import com.itextpdf.text.pdf.PdfStamper;

/** Firma PAdES básica (adbe.pkcs7.sha1) de un PDF. */
public class PadesSigner {

	public byte[] sign(byte[] pdf, String alg, String mode, KeyStore.PrivateKeyEntry pke, Properties props) throws SigningException {
		try {
			PdfReader reader = new PdfReader(pdf);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PdfStamper stp = PdfStamper.createSignature(reader, baos, '\0', null, true);
			PdfSignatureAppearance sap = stp.getSignatureAppearance();
			sap.setCrypto(pke.getPrivateKey(), pke.getCertificateChain(), null, PdfSignatureAppearance.WINCER_SIGNED);
			if (props != null && props.getProperty("pades.reason") != null) sap.setReason(props.getProperty("pades.reason"));
			stp.close();
			return baos.toByteArray();
		} catch (Exception e) {
			throw new SigningException("Error al generar la firma PAdES: " + e.getMessage(), e);
		}
	}
}
