/*
 * Tests that turn a signature structure and ENI metadata into HTML. ESTRUCTURA is encoded as
 * windows-1252 and passed to FirmasHelper with one validation result for each of its two Firma
 * elements. The XML that comes back feeds both getDescripcionesCortas and getFirmasHtml. A second
 * test puts an accented name into the same structure and unescapes the HTML before looking for it.
 * The last test builds mandatory ENI metadata and checks the HTML from MetadatosENIHelper.
 */
package ip2.gdoc.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import es.cylenia.comunes.ElResultadoValidacion;

import ip2.gdoc.objetos.parametros.comun.MetadatosObligatoriosGDOC;

import java.util.GregorianCalendar;

import org.apache.commons.lang3.StringEscapeUtils;
import org.junit.Test;

/** Signatures and ENI metadata to HTML. */
public class FirmasHelperTest {

	/**
	 * Two Firma elements: the second has no Rol attribute, and its ValidoHasta falls before its
	 * FechaFirma.
	 */
	static final String ESTRUCTURA = "<Estructura><Informacion>"
			+ "<Firma DN=\"CN=ANA RUIZ,SERIALNUMBER=12345678Z,C=ES\" EmisorDN=\"CN=AC PRUEBAS,O=ORG,C=ES\" FechaFirma=\"2024-03-01T10:00:00Z\""
			+ " Id=\"F1\" IdCertificado=\"1001\" Rol=\"Jefa de servicio\" ValidoDesde=\"2023-01-01T00:00:00Z\" ValidoHasta=\"2026-01-01T00:00:00Z\"/>"
			+ "<Firma DN=\"CN=LUIS GIL,SERIALNUMBER=87654321X,C=ES\" EmisorDN=\"CN=AC PRUEBAS,O=ORG,C=ES\" FechaFirma=\"2024-03-02T10:00:00Z\""
			+ " Id=\"F2\" IdCertificado=\"1002\" ValidoDesde=\"2020-01-01T00:00:00Z\" ValidoHasta=\"2022-01-01T00:00:00Z\"/>"
			+ "</Informacion></Estructura>";

	/** Each signature with its signer, issuer and own validation result; the second one's certificate has expired. */
	@Test
	public void firmasAHtml() throws Exception {
		// The array holds exactly one result for each Firma in ESTRUCTURA.
		ElResultadoValidacion[] resultados = {
				new ElResultadoValidacion("000", "Valida", "", null),
				new ElResultadoValidacion("515", "Certificado caducado", "", null) };
		String xml = FirmasHelper.getFirmasXML(ESTRUCTURA.getBytes("windows-1252"), resultados, "LOCAL");
		assertTrue(xml, xml.contains("<tipo>DF000</tipo>"));
		assertTrue(xml, xml.contains("<codval>515</codval>"));
		// Each short description joins the signer DN's CN, SERIALNUMBER and C values in DN order,
		// each followed by one space; the issuer DN adds nothing.
		assertArrayEquals(new String[] { "ANA RUIZ 12345678Z ES ", "LUIS GIL 87654321X ES " }, FirmasHelper.getDescripcionesCortas(xml));
		String html = FirmasHelper.getFirmasHtml(xml.getBytes("windows-1252"));
		assertTrue(html, html.contains("<body>"));
		assertTrue(html, html.contains("ANA RUIZ"));
		assertTrue(html, html.contains("Jefa de servicio"));
		// Only the code and separator are checked here, because the text after the dash is not the
		// message given to ElResultadoValidacion.
		assertTrue(html, html.contains("000 - "));
		assertTrue(html, html.contains("515 - "));
	}

	/** Accented text reaches the HTML: the signer's name and the validation message. */
	@Test
	public void firmasConAcentosAHtml() throws Exception {
		ElResultadoValidacion[] resultados = {
				new ElResultadoValidacion("000", "Valida", "", null),
				new ElResultadoValidacion("000", "Valida", "", null) };
		String html = FirmasHelper.getFirmas(ESTRUCTURA.replace("ANA RUIZ", "JOSÉ MUÑOZ").getBytes("windows-1252"), resultados, "LOCAL").getFirmasHTML();
		// The HTML may carry accented letters as entities, so they are unescaped before the
		// comparison.
		html = StringEscapeUtils.unescapeHtml4(html);
		assertTrue(html, html.contains("JOSÉ MUÑOZ"));
		// The result was built with the message "Valida", but the HTML shows "Firma válida", so
		// the helper writes its own text for code 000.
		assertTrue(html, html.contains("000 - Firma válida"));
	}

	/**
	 * Mandatory ENI metadata, with an identifier set after construction, must show its identifier,
	 * document type and capture year in the HTML.
	 */
	@Test
	public void metadatosEniAHtml() throws Exception {
		// GregorianCalendar months are zero-based, so month 2 with day 1 is 1 March 2024; only the
		// year is checked below.
		MetadatosObligatoriosGDOC m = new MetadatosObligatoriosGDOC("E00127603", new GregorianCalendar(2024, 2, 1), Boolean.TRUE, "EE01", "TD99");
		m.setIdentificador("ES_E00127603_2024_0001");
		String html = MetadatosENIHelper.getHtml(m);
		assertTrue(html, html.contains("ES_E00127603_2024_0001"));
		assertTrue(html, html.contains("TD99"));
		assertTrue(html, html.contains("2024"));
	}
}
