/*
 * Tests PADESInfo and the two certificate-map readers. A PDF signed in memory by a throwaway
 * certificate must report its signer's subject and serial number. Input that cannot be read as a
 * certificate must reach the caller of each of the three methods as an SIAException with code 500.
 */
package es.cylenia.core.comunes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import es.cylenia.core.PruebasPKI;
import es.cylenia.core.cades.utils.PADESSignatureInfo;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.xml.utils.SIAPADESSignatureInfo;
import es.cylenia.core.xml.utils.SIAXMLUtils;

import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfSignatureAppearance;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;

import org.junit.Test;

/** Información de las firmas de un PDF (PADESInfo). */
public class PADESInfoTest {

	@Test
	public void firmanteDeUnPDF() throws Exception {
		// el programa que usa el SDK instala los proveedores (IAIK para leer los certificados)
		com.entrust.toolkit.security.provider.Initializer.getInstance().setProviders(1);
		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Pruebas, O=Cylenia, C=ES", kca);
		KeyPair ku = PruebasPKI.claves();
		X509Certificate u = PruebasPKI.usuario("CN=Firmante PDF - NIF 12345678Z, O=Cylenia, C=ES", ku, ca, kca.getPrivate(), null);

		// A one-paragraph PDF, built in memory, gives the stamper something to sign.
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		Document d = new Document();
		PdfWriter.getInstance(d, pdf);
		d.open();
		d.add(new Paragraph("Resolucion"));
		d.close();
		ByteArrayOutputStream firmado = new ByteArrayOutputStream();
		// The null char keeps the version of the source PDF.
		PdfStamper st = PdfStamper.createSignature(new PdfReader(pdf.toByteArray()), firmado, '\0');
		PdfSignatureAppearance ap = st.getSignatureAppearance();
		// Signs with the user key and the chain of user then CA, with no CRLs, using the PKCS#7
		// signed filter.
		ap.setCrypto(ku.getPrivate(), new Certificate[] { u, ca }, null, PdfSignatureAppearance.WINCER_SIGNED);
		ap.setReason("Aprobado");
		st.close();

		// The info comes back as a DOM document; serialising it lets the test search for the
		// subject text and the decimal serial number.
		org.w3c.dom.Document info = PADESInfo.obtenerInfoFirmas(firmado.toByteArray());
		String txt = SIAXMLUtils.docToString(info, "UTF-8");
		assertTrue(txt, txt.contains("Firmante PDF - NIF 12345678Z"));
		assertTrue(txt, txt.contains(u.getSerialNumber().toString()));
	}

	/** Un certificado que no se puede leer llega al llamador como el error del SDK. */
	@Test
	public void certificadoIlegible() throws Exception {
		// The three readers get the same unreadable input and the same empty options, and must
		// each report the same error code.
		assertEquals("500", assertThrows(SIAException.class,
				() -> PADESInfo.obtenerInfoFirmasMap("QUJD", null, null, Boolean.FALSE, null, "SIS", 0)).getErrorCode());
		assertEquals("500", assertThrows(SIAException.class, () -> SIAPADESSignatureInfo.obtenerInfoCertificateMap("QUJD", null,
				null, Boolean.FALSE, null, "SIS", 0)).getErrorCode());
		assertEquals("500", assertThrows(SIAException.class, () -> PADESSignatureInfo.obtenerInfoCertificateMap("QUJD", null,
				null, Boolean.FALSE, null, "SIS", 0)).getErrorCode());
	}
}
