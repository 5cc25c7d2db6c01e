package ip2.gdoc.transformacion.transform.tcn.pdf.impl;

import static org.junit.Assert.assertTrue;

import ip2.gdoc.transformacion.transform.tcn.xml.impl.TransformTcnXmlTest;
import ip2.gdoc.transformacion.transform.xml.pdf.impl.TransformXmlTest;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TransformTcnTest {

	/** The printable Telcon carries its records and the form fields. */
	@Test
	public void telconImprimible() throws Exception {
		Map<String, String> uni = new HashMap<String, String>();
		uni.put("OBSERVACIONES", "Revisado & conforme");
		Map<String, String[]> multi = new HashMap<String, String[]>();
		multi.put("FIRMANTES", new String[] { "Ana Ruiz", "Luis Gil" });
		byte[] pdf = new TransformTcn().convertir(TransformTcnXmlTest.telcon(), uni, multi);
		String texto = TransformXmlTest.texto(pdf);
		assertTrue(texto, texto.contains("12.01.921N.226"));
		assertTrue(texto, texto.contains("Revisado & conforme"));
		assertTrue(texto, texto.contains("Luis Gil"));
	}
}
