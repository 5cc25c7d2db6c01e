package ip2.gdoc.transformacion.transform.xml.pdf.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ip2.gdoc.core.excepciones.GestorDocException;

import com.lowagie.text.pdf.PdfReader;

import org.junit.Test;

public class TransformXmlTest {

	/** The page content streams of the PDF (the base-14 fonts write the text as literal strings). */
	public static String texto(byte[] pdf) throws Exception {
		PdfReader reader = new PdfReader(pdf);
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i <= reader.getNumberOfPages(); i++) {
			sb.append(new String(reader.getPageContent(i), "ISO-8859-1"));
		}
		return sb.toString();
	}

	static String factura(String ns, String version, String numero) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<fe:Facturae xmlns:fe=\"" + ns + "\"><FileHeader><SchemaVersion>" + version + "</SchemaVersion></FileHeader>"
				+ "<Parties><SellerParty><TaxIdentification><TaxIdentificationNumber>B12345678</TaxIdentificationNumber></TaxIdentification></SellerParty>"
				+ "<BuyerParty><TaxIdentification><TaxIdentificationNumber>Q2826000H</TaxIdentificationNumber></TaxIdentification></BuyerParty></Parties>"
				+ "<Invoices><Invoice><InvoiceHeader><InvoiceNumber>" + numero + "</InvoiceNumber><InvoiceSeriesCode>A</InvoiceSeriesCode></InvoiceHeader>"
				+ "<InvoiceIssueData><IssueDate>2024-03-01</IssueDate></InvoiceIssueData>"
				+ "<InvoiceTotals><InvoiceTotal>121.00</InvoiceTotal></InvoiceTotals>"
				+ "<Items><InvoiceLine><ItemDescription>Consultoria</ItemDescription><Quantity>1</Quantity>"
				+ "<UnitPriceWithoutTax>100.00</UnitPriceWithoutTax><TotalCost>100.00</TotalCost></InvoiceLine></Items>"
				+ "</Invoice></Invoices></fe:Facturae>";
	}

	/** A 3.2.1 invoice matches two template rows; the invoice version picks one and it is rendered to PDF. */
	@Test
	public void facturaAPdf() throws Exception {
		TransformXml t = new TransformXml();
		byte[] pdf = t.transformar(factura("http://www.facturae.es/Facturae/2014/v3.2.1/Facturae", "3.2.1", "F-2024-17").getBytes("UTF-8"));
		assertTrue(new String(pdf, 0, 5, "ISO-8859-1").startsWith("%PDF"));
		String texto = texto(pdf);
		assertTrue(texto, texto.contains("F-2024-17"));
		assertTrue(texto, texto.contains("121.00"));
		assertTrue(texto, texto.contains("Consultoria"));
		assertEquals("/ip2/gdoc/plantillas/facturae/facturae.xsl", t.nomPlantilla());
	}

	/** An XML document that no row recognises (namespace, schema, template or key) has no template. */
	@Test
	public void xmlSinPlantilla() throws Exception {
		try {
			new TransformXml().transformar("<?xml version=\"1.0\"?>\n<otro><dato>1</dato></otro>".getBytes());
			fail();
		} catch (GestorDocException e) {
			assertTrue(e.getCause().getMessage().startsWith("No se encuentra esquema"));
		}
	}

	/** A document that is not XML is refused. */
	@Test(expected = GestorDocException.class)
	public void noXml() throws Exception {
		new TransformXml().transformar("texto plano".getBytes());
	}

	/** An SCSP v2 reply: its state is in the reply's attributes, its specific data in the service's own namespace. */
	static final String RESPUESTA_SCSP = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<Respuesta xmlns=\"http://www.map.es/scsp/esquemas/V2/respuesta\"><Atributos><IdPeticion>SCSP-5</IdPeticion><NumElementos>1</NumElementos>"
			+ "<Estado><CodigoEstado>0003</CodigoEstado><LiteralError>Tramitada</LiteralError></Estado>"
			+ "<CodigoCertificado>SVDCCAACPASWS01</CodigoCertificado></Atributos>"
			+ "<Transmisiones><TransmisionDatos><DatosGenericos><Titular><TipoDocumentacion>NIF</TipoDocumentacion>"
			+ "<Documentacion>12345678Z</Documentacion></Titular></DatosGenericos>"
			+ "<DatosEspecificos xmlns=\"http://intermediacion.redsara.es/scsp/esquemas/datosespecificos\"><Resultado>Positivo</Resultado>"
			+ "</DatosEspecificos></TransmisionDatos></Transmisiones></Respuesta>";

	/** A TGSS reply: the generic data of SCSP v2 and the TGSS's specific data, whose state is the one shown. */
	public static final String RESPUESTA_TGSS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<Respuesta xmlns=\"http://www.map.es/scsp/esquemas/V2/respuesta\"><Atributos><IdPeticion>TGSS-7</IdPeticion><NumElementos>1</NumElementos>"
			+ "<Estado><CodigoEstado>0003</CodigoEstado></Estado><CodigoCertificado>Q2827003ATGSS001</CodigoCertificado></Atributos>"
			+ "<Transmisiones><TransmisionDatos><DatosGenericos><Solicitante><IdentificadorSolicitante>S2800000A</IdentificadorSolicitante>"
			+ "<NombreSolicitante>Ayuntamiento</NombreSolicitante><Finalidad>Subvencion</Finalidad></Solicitante>"
			+ "<Titular><TipoDocumentacion>NIF</TipoDocumentacion><Documentacion>12345678Z</Documentacion><NombreCompleto>Ana Perez</NombreCompleto></Titular>"
			+ "<Transmision><IdSolicitud>TGSS-7</IdSolicitud><FechaGeneracion>2024-03-01</FechaGeneracion></Transmision></DatosGenericos>"
			+ "<DatosEspecificos xmlns=\"http://www.map.es/scsp/esquemas/datosespecificos\"><Retorno><Estado><CodigoEstado>C052</CodigoEstado>"
			+ "<Descripcion>Al corriente</Descripcion></Estado></Retorno></DatosEspecificos></TransmisionDatos></Transmisiones></Respuesta>";

	/** An SCSP reply and a TGSS reply share the reply namespace; each is rendered by its own template with its state. */
	@Test
	public void respuestasScspYTgss() throws Exception {
		TransformXml t = new TransformXml();
		String texto = texto(t.transformar(RESPUESTA_SCSP.getBytes("UTF-8")));
		assertEquals("/ip2/gdoc/plantillas/scsp/scsp.xsl", t.nomPlantilla());
		assertTrue(texto, texto.contains("Respuesta SCSP SCSP-5"));
		assertTrue(texto, texto.contains("Estado: 0003"));
		texto = texto(t.transformar(RESPUESTA_TGSS.getBytes("UTF-8")));
		assertEquals("/ip2/gdoc/plantillas/scsp/tgss.xsl", t.nomPlantilla());
		assertTrue(texto, texto.contains("Respuesta TGSS TGSS-7"));
		assertTrue(texto, texto.contains("12345678Z"));
		assertTrue(texto, texto.contains("Estado: C052"));
	}
}
