package ip2.gdoc.transformacion.transform.tcn.xml.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ip2.gdoc.core.excepciones.GestorDocException;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;

public class TransformTcnXmlTest {

	static String linea(String codigae, String fila, String valor) {
		return String.format("%-20s%s%-3s%s#", "0000000T000001234567", codigae, fila, valor);
	}

	/** A Telcon text: eight header lines, then fixed-width records mapped through CodIgaeIRIS. */
	public static String telcon() {
		return String.join("\r\n", "V1", "E04990101", "01", "000123", "20240301", "1", "0", "2",
				linea("0101", "", "2024"), linea("0102", "", "E00127603"),
				linea("0201", "2", "12.01.921N.227"), linea("0202", "2", "300,00"),
				linea("0201", "1", "12.01.921N.226"), linea("0202", "1", "150,00"),
				linea("0301", "1", "B12345678")) + "\r\n";
	}

	@Test
	public void telconAXml() throws Exception {
		byte[] xml = new TransformTcnXml().transformar(telcon().getBytes("ISO-8859-1"));
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml));
		XPath x = XPathFactory.newInstance().newXPath();
		assertEquals("000123", x.evaluate("/telcon/cabecera/numenv", doc));
		assertEquals("0001234567", x.evaluate("/telcon/cabecera/nid", doc).substring(3));
		assertEquals("2024", x.evaluate("/telcon/detalle/ejercicio", doc));
		// rows of one tag are grouped and ordered by row id, fields inside a row by name
		assertEquals("1", x.evaluate("/telcon/detalle/aplicaciones/row[1]/@id", doc));
		assertEquals("12.01.921N.226", x.evaluate("/telcon/detalle/aplicaciones/row[1]/aplicacion", doc));
		assertEquals("300,00", x.evaluate("/telcon/detalle/aplicaciones/row[@id='2']/importeaplicacion", doc));
		assertEquals("B12345678", x.evaluate("/telcon/detalle/terceros/row/nif", doc));
	}

	/** A record with an IGAE code missing from the table cannot be placed. */
	@Test(expected = GestorDocException.class)
	public void codigoIgaeDesconocido() throws Exception {
		String tcn = telcon() + linea("9999", "", "x") + "\r\n";
		new TransformTcnXml().transformar(tcn.getBytes("ISO-8859-1"));
	}

	/** Fewer than nine lines is not a Telcon. */
	@Test
	public void cabeceraIncompleta() {
		try {
			new TransformTcnXml().transformar("V1\r\nE0\r\n".getBytes());
		} catch (GestorDocException e) {
			assertTrue(e.getCause() instanceof ArrayIndexOutOfBoundsException);
			return;
		}
		throw new AssertionError();
	}
}
