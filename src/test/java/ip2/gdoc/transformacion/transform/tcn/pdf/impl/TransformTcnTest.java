package ip2.gdoc.transformacion.transform.tcn.pdf.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ip2.gdoc.transformacion.transform.xml.pdf.impl.TransformXmlTest;

import java.util.Hashtable;

import org.apache.commons.lang3.StringUtils;
import org.junit.Test;

public class TransformTcnTest {

	/** The printable Telcon of a form, as the editor's print passes it: its type, its records and the form fields. */
	@Test
	public void telconImprimible() throws Exception {
		Hashtable<String, String> uni = new Hashtable<String, String>();
		for (String[] c : new String[][] { { "VERSION", "2" }, { "COE", "0000001" }, { "NID", "0000000000123" }, { "TIPOENV", "E" },
				{ "NUMENV", "15" }, { "EJERCICIO", "2024" }, { "OBSERVACIONES", "Revisado & conforme" } }) {
			uni.put(c[0], c[1]);
		}
		Hashtable<String, String[]> multi = new Hashtable<String, String[]>();
		multi.put("APLICACION", new String[] { "12.01.921N.226", "12.01.921N.227" });
		String texto = TransformXmlTest.texto(new TransformTcn().convertir("T02", uni, multi));
		assertTrue(texto, texto.contains("T02") && texto.contains("0000000000123"));
		assertTrue(texto, texto.contains("12.01.921N.227"));
		assertTrue(texto, texto.contains("Revisado & conforme"));
	}

	/** A record's value with an ampersand and accents (a company name) prints as typed, in the detail and in the form. */
	@Test
	public void telconConRazonSocial() throws Exception {
		Hashtable<String, String> uni = new Hashtable<String, String>();
		for (String[] c : new String[][] { { "VERSION", "2" }, { "COE", "0000001" }, { "NID", "0000000000123" }, { "TIPOENV", "E" },
				{ "NUMENV", "15" }, { "NOMBRE", "García & Peña S.L." } }) {
			uni.put(c[0], c[1]);
		}
		String texto = TransformXmlTest.texto(new TransformTcn().convertir("T02", uni, null));
		assertEquals(texto, 2, StringUtils.countMatches(texto, "García & Peña S.L."));
	}
}
