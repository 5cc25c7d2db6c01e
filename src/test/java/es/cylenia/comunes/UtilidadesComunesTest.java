/*
 * Exercises the service's standalone helpers, each test with its own inputs. They cover PDF
 * detection and writing, file type sniffing, stripping markup characters, form XML built from a
 * delimited string, compression of documents sent over SOAP, string-array encoding, the P7XML
 * wrapper, and cutting XAdES signatures down and recovering the signed original. The only shared
 * piece is pdf(), which builds a one-paragraph PDF in memory with iText.
 */
package es.cylenia.comunes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import es.cylenia.servicio.CompiladoWS.Comprimido;
import es.cylenia.servicio.CompiladoWS.Documento;

/** Utilidades del servicio: PDF, tipo de fichero, CSS, formularios, compresi&oacute;n, matrices SOAP, P7XML. */
public class UtilidadesComunesTest {

	/**
	 * Builds a valid one-page PDF in memory; the byte array is complete only after the document is
	 * closed.
	 */
	private static byte[] pdf() throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		com.lowagie.text.Document d = new com.lowagie.text.Document();
		PdfWriter.getInstance(d, baos);
		d.open();
		d.add(new Paragraph("Documento de prueba"));
		d.close();
		return baos.toByteArray();
	}

	@Test
	public void pdfYTipoDeFichero() throws Exception {
		byte[] pdf = pdf();
		assertTrue(UtilPDF.isPDF(pdf));
		assertTrue(UtilPDF.checkDocWithItext(pdf, false));
		assertTrue(UtilPDF.testWrite(pdf));
		// Plain text must fail each PDF check and must not be identified as pdf.
		byte[] texto = "esto no es un pdf, sino un texto de mas de sesenta y cuatro caracteres....".getBytes();
		assertFalse(UtilPDF.isPDF(texto));
		assertFalse(UtilPDF.testWrite(texto));
		assertEquals("pdf", IdentificarFichero.getExtension(pdf));
		assertFalse("pdf".equals(IdentificarFichero.getExtension(texto)));
	}

	@Test
	public void css() {
		assertTrue(UtilCSS.ValidarCSS("texto normal"));
		assertFalse(UtilCSS.ValidarCSS("<script>"));
		// The angle brackets are removed and the text between them is kept, so
		// <script>alert(1)</script> becomes scriptalert(1)/script.
		assertEquals("scriptalert(1)/script", UtilCSS.EliminarCSS("<script>alert(1)</script>"));
	}

	@Test
	public void formulario() throws Exception {
		// Fields are separated by || and each name is split from its value by a middle dot. The
		// city value carries a comma, accented letters and the euro sign, to test the encoding.
		String xml = DocTipoFormulario.generaDocTipoFormularioDesdeCadena("form1", "nombre\u00b7Ana||ciudad\u00b7Le\u00f3n, Espa\u00f1a 5\u20ac");
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// The XML is parsed from ISO-8859-15 bytes, a Latin charset that includes the euro sign,
		// so each special character must survive that encoding.
		Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("ISO-8859-15")));
		assertEquals("SGIFEFormulario", doc.getDocumentElement().getNodeName());
		Hashtable t = DocTipoFormulario.obtenerTablaFormulario(doc);
		assertEquals("Ana", t.get("nombre"));
		assertEquals("Le\u00f3n, Espa\u00f1a 5\u20ac", t.get("ciudad"));
		assertTrue(DocTipoFormulario.obtenerTablaFormularioHTML(doc).contains("Ana"));
	}

	@Test
	public void comprimeLosDocumentosGrandes() throws Exception {
		byte[] grande = new byte[10000];
		for (int i = 0; i < grande.length; i++) {
			// Seven letters repeated over 10000 bytes compress well, so the zipped result must
			// come out shorter.
			grande[i] = (byte) ('a' + i % 7);
		}
		Documento doc = new Documento();
		Comprimir.servidorComprimeDocumentoDevolver(grande, doc);
		assertTrue(doc.getComprimido() == Comprimido.zip);
		// The Base64 text is compared with the raw length, so compression must beat the Base64
		// growth of about a third.
		assertTrue(doc.getDatosbase64().length() < grande.length);
		assertArrayEquals(grande, Comprimir.servidorDescomprimirDocumentoRecibido(doc));
		Documento peq = new Documento();
		// A five-byte input is left uncompressed (Comprimido.nada), and decompression returns it
		// unchanged.
		Comprimir.servidorComprimeDocumentoDevolver("corto".getBytes(), peq);
		assertTrue(peq.getComprimido() == Comprimido.nada);
		assertArrayEquals("corto".getBytes(), Comprimir.servidorDescomprimirDocumentoRecibido(peq));
	}

	@Test
	public void matricesYDocumentosP7XML() {
		// The array holds an element containing # and an empty string; both must survive the round
		// trip.
		String[] m = { "a", "b#c", "" };
		assertArrayEquals(m, (String[]) MatrizSOAP.fromSOAP(MatrizSOAP.toSOAP(m)));
		// generar stores the original and the signature bytes as given, and both come back byte
		// for byte.
		byte[] p7xml = P7XML.generar("hola".getBytes(), new byte[] { 48, 3, 2, 1, 0 });
		assertEquals(P7XML.PKCS7_EN_XML, P7XML.tipoDocumento(p7xml));
		assertArrayEquals("hola".getBytes(), P7XML.obtenerOriginal(p7xml));
		assertArrayEquals(new byte[] { 48, 3, 2, 1, 0 }, P7XML.obtenerPKCS7(p7xml));
		// tipoDocumento tells apart plain bytes, unsigned XML and XML holding a ds:Signature in
		// the XML-DSig namespace.
		assertEquals(P7XML.NO_XML, P7XML.tipoDocumento("hola".getBytes()));
		assertEquals(P7XML.XML_SIN_FIRMA, P7XML.tipoDocumento("<a/>".getBytes()));
		assertEquals(P7XML.XML_SIGNATURE, P7XML.tipoDocumento(
				"<a><ds:Signature xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\"/></a>".getBytes()));
	}

	@Test
	public void reduceFirmasYExtraeElOriginal() throws Exception {
		// A hand-built XAdES shape with both a signature time stamp and an archive time stamp,
		// enough for the reducers to work on without a real signature.
		String xades = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><doc><dato>hola</dato><ds:Signature xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\">"
				+ "<ds:Object><x:QualifyingProperties xmlns:x=\"http://uri.etsi.org/01903/v1.3.2#\"><x:UnsignedProperties><x:UnsignedSignatureProperties>"
				+ "<x:SignatureTimeStamp>T</x:SignatureTimeStamp><x:ArchiveTimeStamp>A</x:ArchiveTimeStamp></x:UnsignedSignatureProperties>"
				+ "</x:UnsignedProperties></x:QualifyingProperties></ds:Object></ds:Signature></doc>";
		// Reducing to XL drops the archive time stamp but keeps the signature time stamp.
		String xl = new String(TratamientoFirmas.reducirXadesAtoXadesXl(xades.getBytes("UTF-8")), "UTF-8");
		assertTrue(xl, xl.contains("SignatureTimeStamp") && !xl.contains("ArchiveTimeStamp"));
		// Reducing to BES removes the whole unsigned properties block.
		String bes = new String(UtilXAdES.reducirDocHastaXAdESBES(xades.getBytes("UTF-8")), "UTF-8");
		assertFalse(bes, bes.contains("SignatureTimeStamp") || bes.contains("UnsignedProperties"));
		// El original: sin las firmas, o el contenido de un documento no XML envuelto
		String original = new String((byte[]) UtilVisualizar.extraerDocumentoOriginal("", true, "", xades.getBytes("UTF-8"), "SIS", "u").get("DOC"), "UTF-8");
		assertTrue(original, original.contains("<dato>hola</dato>") && !original.contains("Signature"));
		byte[] noXML = DocTipoFirmaNoXML.generaDocTipoFirmaNoXML("original", "binario".getBytes(), "a.bin", "base64").getBytes("UTF-8");
		assertArrayEquals("binario".getBytes(), (byte[]) UtilVisualizar.extraerDocumentoOriginal("", true, "", noXML, "SIS", "u").get("DOC"));
		// The signature part is a single byte, and the original still comes back unchanged.
		byte[] p7xml = P7XML.generar("datos".getBytes(), new byte[] { 1 });
		assertArrayEquals("datos".getBytes(), (byte[]) UtilVisualizar.extraerDocumentoOriginal("", true, "", p7xml, "SIS", "u").get("DOC"));
	}
}
