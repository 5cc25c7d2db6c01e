/*
 * Exercises the format detectors and helpers of core.utilidades on inputs built in the test, often
 * pairing a well-formed input with a changed copy the detector must refuse. pdf() and
 * textoTelcon() build the PDF and Telcon inputs that several tests share.
 */
package ip2.gdoc.core.utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ip2.gdoc.core.beans.Adjunto;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.List;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import org.apache.commons.lang3.StringUtils;
import org.junit.Test;

/** The type sniffers and utilities of core.utilidades. */
public class UtilidadesTest {

	/**
	 * Builds a one-paragraph PDF; the bytes are taken only after close, which finishes writing the
	 * file into the stream.
	 */
	static byte[] pdf(String texto) throws Exception {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		Document d = new Document();
		PdfWriter.getInstance(d, os);
		d.open();
		d.add(new Paragraph(texto));
		d.close();
		return os.toByteArray();
	}

	static String textoTelcon() {
		// Eight header lines, then two data lines each keyed by a 20-character padded id, all
		// CRLF-terminated; the negative case in esTelcon changes the leading 3.0 to 2.0.
		return String.join("\r\n", "3.0", "E04990101", "01", "000123", "20240301", "1", "0", "2",
				StringUtils.rightPad("0000000T00000123456", 20) + "0000   cabecera#$",
				StringUtils.rightPad("0000000T00000123456", 20) + "0101   2024#$") + "\r\n";
	}

	@Test
	public void esTelcon() throws Exception {
		assertTrue(TelconUtils.esTelconTxt(textoTelcon().getBytes()));
		assertFalse(TelconUtils.esTelconTxt(textoTelcon().replace("3.0", "2.0").getBytes()));
		assertFalse(TelconUtils.esTelconTxt("una linea".getBytes()));
		// With text/plain, obtenerExtType also looks at the bytes and reports tcn for Telcon
		// content.
		assertEquals("tcn", TipoMimeUtils.obtenerExtType("text/plain", textoTelcon().getBytes()));
	}

	@Test
	public void pagosEnDivisa() throws Exception {
		// A 1000-character detail record of spaces with marker characters at offsets 0, 1, 190 and
		// 446; the trailing 000002 of the header matches the two detail lines.
		char[] detalle = StringUtils.repeat(' ', 1000).toCharArray();
		detalle[0] = '2';
		detalle[1] = 'B';
		detalle[190] = 'T';
		detalle[446] = 'I';
		String cabecera = "1" + StringUtils.repeat('0', 32) + "000002";
		String fichero = cabecera + "\r\n" + new String(detalle) + "\r\n" + new String(detalle) + "\r\n";
		assertTrue(PagosDivisaUtils.esPagoDivisasTxt(fichero.getBytes()));
		// the header counts the detail lines
		assertFalse(PagosDivisaUtils.esPagoDivisasTxt((cabecera + "\r\n" + new String(detalle) + "\r\n").getBytes()));
	}

	@Test
	public void ficheroDeTransferencias() throws Exception {
		// A 670-character record: 0 at offset 0, two 18-digit numeric fields at offsets 13 and 34,
		// and a dd/MM/yyyy date at offset 55.
		char[] linea = StringUtils.repeat(' ', 670).toCharArray();
		linea[0] = '0';
		"000000000000012345".getChars(0, 18, linea, 13);
		"000000000000012000".getChars(0, 18, linea, 34);
		"01/03/2024".getChars(0, 10, linea, 55);
		assertTrue(OperacionesFicheroTransferenciasUtils.esDocumentosOperFichTransfTxt(new String(linea).getBytes()));
		"31/02/2024".getChars(0, 10, linea, 55);
		// 31/02/2024 has the right shape but no such day exists, so the date is checked as a
		// calendar date.
		assertFalse(OperacionesFicheroTransferenciasUtils.esDocumentosOperFichTransfTxt(new String(linea).getBytes()));
	}

	/** zip and 7z each keep their own extension. */
	@Test
	public void extensionesPorTipoMime() {
		assertEquals("zip", TipoMimeUtils.obtenerExtType("application/zip"));
		assertEquals("7z", TipoMimeUtils.obtenerExtType("application/x-7z-compressed"));
		// An unknown type with no content to inspect falls back to txt.
		assertEquals("txt", TipoMimeUtils.obtenerExtType("application/x-desconocido", null));
	}

	@Test
	public void tipoMimeYEni() throws Exception {
		assertEquals("application/pdf", TipoMimeUtils.getTipoMime(pdf("hola")));
		assertTrue(PdfUtils.esPDF(pdf("hola")));
		assertTrue(XMLUtils.esXML("<?xml version=\"1.0\"?><a/>".getBytes()));
		assertTrue(EniFileUtils.esENI(("<enidoc:documento xmlns:enidoc=\"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e\">"
				+ "</enidoc:documento>").getBytes()));
		assertFalse(EniFileUtils.esENI("<documento/>".getBytes()));
	}

	/** A PDF attached to an invoice is extracted and appended to the invoice's PDF. */
	@Test
	public void facturaConAdjuntoPdf() throws Exception {
		String factura = "<fe:Facturae xmlns:fe=\"http://www.facturae.es/Facturae/2014/v3.2.1/Facturae\"><Invoices><Invoice>"
				+ "<AdditionalData><RelatedDocuments><Attachment><AttachmentCompressionAlgorithm>NONE</AttachmentCompressionAlgorithm>"
				+ "<AttachmentFormat>pdf</AttachmentFormat><AttachmentEncoding>BASE64</AttachmentEncoding>"
				+ "<AttachmentDescription>Albaran</AttachmentDescription><AttachmentData>"
				+ Base64.getEncoder().encodeToString(pdf("albaran")) + "</AttachmentData></Attachment></RelatedDocuments>"
				+ "</AdditionalData></Invoice></Invoices></fe:Facturae>";
		assertTrue(FacturaUtils.esFactura(factura.getBytes()));
		List<Adjunto> adjuntos = FacturaUtils.tieneAdjuntos(factura.getBytes());
		assertEquals(1, adjuntos.size());
		assertEquals("Albaran", adjuntos.get(0).getDescripcion());
		// The invoice and the attachment are one page each, so the joined PDF must have two.
		byte[] unidos = PdfUtils.concatenarPDF(pdf("factura"), adjuntos.get(0));
		assertEquals(2, new PdfReader(unidos).getNumberOfPages());
	}

	@Test
	public void hash() throws Exception {
		// The SHA-256 digest of abc, as 64 lowercase hex characters.
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
				HashUtils.obtenerHashDocumentoAlgoritmo("abc".getBytes(), "SHA-256"));
	}
}
