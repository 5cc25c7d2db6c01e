/*
 * Parses an enids:firma element of type TF01 whose content is a CSV, then writes the parsed
 * signature into a fresh document. It reads back the CSV value and its generation regulation from
 * the written element, so the round trip must keep both.
 */
package ip3.sgife.eni.core.firmas;

import static org.junit.Assert.assertEquals;

import ip3.sgife.eni.core.NameSpaces;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EniFirmaTest {

	@Test
	public void unaFirmaCSVConservaSuCodigoYSuRegulacion() throws Exception {
		String xml = "<enids:firma xmlns:enids=\"" + NameSpaces.enids + "\" Id=\"F1\"><enids:TipoFirma>TF01</enids:TipoFirma>"
				+ "<enids:ContenidoFirma><enids:CSV><enids:ValorCSV>ABC123</enids:ValorCSV>"
				+ "<enids:RegulacionGeneracionCSV>Orden 1/2010</enids:RegulacionGeneracionCSV></enids:CSV></enids:ContenidoFirma></enids:firma>";
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		// Both parsing and getfirstElementValue look elements up by the NameSpaces.enids
		// namespace. Without namespace awareness the parsed elements would carry no namespace.
		f.setNamespaceAware(true);
		Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		EniFirma firma = new EniFirma();
		firma.parse(doc.getDocumentElement(), doc);
		assertEquals(TipoFirma.TF01, firma.getTipoFirma());

		// An empty document, so the element read back can only come from what appendTo writes.
		Document otro = f.newDocumentBuilder().newDocument();
		// appendTo returns the node it wrote, cast here to Element to search below it.
		Element e = (Element) firma.appendTo(otro, null);
		assertEquals("ABC123", NameSpaces.getfirstElementValue(e, NameSpaces.enids, NameSpaces.VALOR_CSV));
		assertEquals("Orden 1/2010", NameSpaces.getfirstElementValue(e, NameSpaces.enids, NameSpaces.REGULACION_GENERACION_CSV));
	}
}
