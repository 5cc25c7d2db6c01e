/*
 * Builds signer information XML for a PKCS#7 signature, with the certificate details looked up
 * from a local validation service. The test starts ValidacionCertificadosStandIn and registers its
 * endpoint as the first-priority row of SERVICIOS_VALIDACION. It then calls generaXMLInfoP7Map
 * with a certificate whose subject carries a serial number, and checks both the XML it produces
 * and the requests the service recorded.
 */
package es.cylenia.comunes;

import static org.junit.Assert.assertTrue;

import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.util.Hashtable;

import org.junit.Test;

import es.cylenia.core.PruebasPKI;
import es.cylenia.pruebas.EntornoPruebas;
import es.cylenia.standin.ValidacionCertificadosStandIn;

/** Informaci&oacute;n del firmante de un PKCS#7 pedida a los servicios de validaci&oacute;n por prioridad. */
public class XMLInfoP7Test {

	@Test
	public void pideLaInformacionALaPasarela() throws Exception {
		EntornoPruebas.baseDatos();
		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Pruebas,C=ES", kca);
		X509Certificate cu = PruebasPKI.usuario("CN=Ana Perez,SERIALNUMBER=12345678Z,C=ES", PruebasPKI.claves(), ca, kca.getPrivate(), null);
		ValidacionCertificadosStandIn igae = new ValidacionCertificadosStandIn(ca);
		String base = igae.arrancar();
		// ORDEN 1 makes this endpoint the first one consulted. The finally block deletes every row
		// and stops the service even when an assertion fails.
		EntornoPruebas.sql("INSERT INTO SERVICIOS_VALIDACION (ID, ORDEN, ENDPOINT, APLICACION) VALUES ('IC', 1, '" + base + "/igae', 'app')");
		try {
			Hashtable<String, String> e = new Hashtable<String, String>();
			e.put("DN", cu.getSubjectX500Principal().getName());
			e.put("EmisorDN", ca.getSubjectX500Principal().getName());
			e.put("ValidoDesde", cu.getNotBefore().toString());
			e.put("ValidoHasta", cu.getNotAfter().toString());
			// The certificate is converted to the IAIK type from its DER encoding; the map
			// supplies the subject, issuer and validity as text.
			String xml = new String(XMLInfoP7.generaXMLInfoP7Map("firma1", e, new iaik.x509.X509Certificate(cu.getEncoded()),
					null, Boolean.TRUE, "Firma valida", "SISPRU"), "UTF-8");
			assertTrue(xml, xml.contains("Id=\"firma1\""));
			assertTrue(xml, xml.contains("MAPInfoCertificado"));
			assertTrue(xml, xml.contains("12345678Z"));
			// The recorded requests must include the valCertifSGIFE operation, which shows the
			// lookup reached the registered endpoint.
			assertTrue(igae.peticiones.toString().contains("valCertifSGIFE"));
		} finally {
			EntornoPruebas.sql("DELETE FROM SERVICIOS_VALIDACION");
			igae.parar();
		}
	}
}
