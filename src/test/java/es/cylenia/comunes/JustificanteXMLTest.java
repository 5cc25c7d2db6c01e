/*
 * Builds a throwaway CA and a service certificate in a temporary PKCS#12 store, then creates a
 * signed and time-stamped receipt over a document digest and reads its ID and digest back. The
 * digest from obtenerResumenDeDoc goes into crearJustificanteXML, and the receipt text is passed
 * to obtenerID and obtenerResumen. convertirAXML with no ID shows that the same digest can be read
 * back from an unsigned receipt too.
 */
package es.cylenia.comunes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.security.KeyPair;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import es.cylenia.core.PruebasPKI;

/** Justificante del servicio: XML con identificador y resumen, firmado y sellado, y su lectura. */
public class JustificanteXMLTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void creaYLeeElJustificante() throws Exception {
		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA,C=ES", kca);
		KeyPair ks = PruebasPKI.claves();
		X509Certificate cs = PruebasPKI.usuario("CN=Servicio SGIFE,C=ES", ks, ca, kca.getPrivate(), null);
		// The store holds the service key with its chain, service certificate first and CA after
		// it, under the password 1234.
		String p12 = PruebasPKI.p12(tmp.newFile("s.p12"), "1234", ks.getPrivate(), new Certificate[] { cs, ca }).getPath();
		byte[] resumen = JustificanteXML.obtenerResumenDeDoc("<doc>almacenado</doc>".getBytes("UTF-8"));
		assertEquals(64, resumen.length);
		// The same store and password fill both key-file slots of crearJustificanteXML, and the
		// signature algorithm is given as SHA256withRSA.
		String j = new String(JustificanteXML.crearJustificanteXML("12345", resumen, p12, "1234", p12, "1234", null, null, 4, null,
				false, "SHA256withRSA"), "UTF-8");
		assertTrue(j, j.contains("JustificanteSGIFE") && j.contains("SignatureTimeStamp"));
		assertEquals("12345", JustificanteXML.obtenerID(j));
		// An XML whose root is not the receipt gives null, even though it has an ID element.
		assertNull(JustificanteXML.obtenerID("<Otro><ID>1</ID></Otro>"));
		assertArrayEquals(resumen, JustificanteXML.obtenerResumen(JustificanteXML.convertirAXML(null, resumen)));
		assertArrayEquals(resumen, JustificanteXML.obtenerResumen(j));
	}
}
