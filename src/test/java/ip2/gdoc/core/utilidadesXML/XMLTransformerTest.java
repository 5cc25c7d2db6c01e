package ip2.gdoc.core.utilidadesXML;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ip2.gdoc.transformacion.transform.xml.pdf.impl.TransformXmlTest;

import org.junit.Test;

public class XMLTransformerTest {

	/** A TGSS answer is rendered with its template after the TGSS namespace treatment, so the specific data shows. */
	@Test
	public void respuestaTgssAPdf() throws Exception {
		XMLTransformer t = new XMLTransformer(new URIResolverXSLT("/ip2/gdoc/plantillas/scsp/"));
		byte[] pdf = t.transform(TransformXmlTest.RESPUESTA_TGSS.getBytes("UTF-8"));
		assertEquals("/ip2/gdoc/plantillas/scsp/tgss.xsl", t.nomPlantilla());
		String texto = TransformXmlTest.texto(pdf);
		assertTrue(texto, texto.contains("Respuesta TGSS TGSS-7"));
		assertTrue(texto, texto.contains("12345678Z"));
		assertTrue(texto, texto.contains("Estado: C052"));
	}

	/** Text that is not XML comes back unchanged. */
	@Test
	public void noXmlSinCambios() throws Exception {
		byte[] doc = "hola".getBytes();
		assertTrue(doc == new XMLTransformer(new URIResolverXSLT("/")).transform(doc));
	}
}
