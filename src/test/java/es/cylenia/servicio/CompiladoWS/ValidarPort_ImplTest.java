/*
 * Checks that ValidarPort_Impl accepts an XML document signed with a certificate from a trusted
 * CA, and rejects one whose certificate the validation gateway reports as revoked. The test builds
 * a CA and two user certificates and packs each key into a PKCS#12 file. It starts
 * ValidacionCertificadosStandIn and registers its endpoint in SERVICIOS_VALIDACION, then points
 * JAXRPC_Proxy_Servlet.rutaCAIni at a CA.ini that names the CA. Only then does it validate both
 * documents. The static rutaCAIni and the table row are shared by everything that runs later, so
 * the finally block resets both and stops the gateway.
 */
package es.cylenia.servicio.CompiladoWS;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.security.KeyPair;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import es.cylenia.comunes.TratamientoFirmas;
import es.cylenia.core.PruebasPKI;
import es.cylenia.pruebas.EntornoPruebas;
import es.cylenia.servicio.CompiladoWS.holders.TresultadoHolder;
import es.cylenia.standin.ValidacionCertificadosStandIn;

/** Validaci&oacute;n en el servidor de documentos firmados, con los certificados comprobados en la pasarela. */
public class ValidarPort_ImplTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Signs a fixed XML document with the key in the given PKCS#12 (password "1234",
	 * SHA256withRSA) and wraps the signed bytes, base64-encoded, in a Documento.
	 */
	private static Documento firmado(File p12) throws Exception {
		byte[] doc = TratamientoFirmas.firmarDocXML("<?xml version=\"1.0\" encoding=\"UTF-8\"?><doc>hola</doc>".getBytes("UTF-8"), null,
				null, p12.getPath(), "1234", false, 2, null, null, null, null, false, null, "text/xml", "UTF-8", null, null, null,
				"SISPRU", null, null, -1, null, false, "SHA256withRSA");
		Documento d = new Documento();
		d.setComprimido(Comprimido.nada);
		d.setDatosbase64(Base64.getEncoder().encodeToString(doc));
		return d;
	}

	@Test
	public void validaConLaPasarelaDeLaIGAE() throws Exception {
		// The database must be ready before the INSERT into SERVICIOS_VALIDACION below.
		EntornoPruebas.baseDatos();
		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Pruebas,C=ES", kca);
		KeyPair kb = PruebasPKI.claves();
		X509Certificate bueno = PruebasPKI.usuario("CN=Bueno,C=ES", kb, ca, kca.getPrivate(), null);
		KeyPair kr = PruebasPKI.claves();
		X509Certificate revocado = PruebasPKI.usuario("CN=Revocado,C=ES", kr, ca, kca.getPrivate(), null);
		File p12b = PruebasPKI.p12(tmp.newFile("b.p12"), "1234", kb.getPrivate(), new Certificate[] { bueno, ca });
		File p12r = PruebasPKI.p12(tmp.newFile("r.p12"), "1234", kr.getPrivate(), new Certificate[] { revocado, ca });
		ValidacionCertificadosStandIn igae = new ValidacionCertificadosStandIn(ca);
		// The revocation is known only to the gateway, so rejecting the second document proves the
		// server asked the gateway.
		igae.revocar(revocado.getSerialNumber(), new Date());
		// arrancar returns the gateway's base URL, and "/igae" is appended to it. The row with
		// ORDEN 1 makes this endpoint the one the server finds.
		EntornoPruebas.sql("INSERT INTO SERVICIOS_VALIDACION (ID, ORDEN, ENDPOINT, APLICACION) VALUES ('IC', 1, '" + igae.arrancar() + "/igae', 'app')");
		// El ini del servidor (el que fija JAXRPC_Proxy_Servlet) con la CA de confianza
		File caFile = PruebasPKI.escribir(tmp.newFile("ca.cer"), ca.getEncoded());
		es.cylenia.servicio.impl.JAXRPC_Proxy_Servlet.rutaCAIni = PruebasPKI.escribir(tmp.newFile("CA.ini"),
				("[" + ca.getSubjectX500Principal() + "]\nCAFile=" + caFile.getPath() + "\n").getBytes("UTF-8")).getPath();
		try {
			TresultadoHolder r = new TresultadoHolder();
			boolean valido = new ValidarPort_Impl().validar(firmado(p12b), r).isValido();
			// On failure the message shows the service's result code and text.
			assertTrue(r.value.getResultado() + " " + r.value.getMensaje(), valido);
			TresultadoHolder rr = new TresultadoHolder();
			assertFalse(new ValidarPort_Impl().validar(firmado(p12r), rr).isValido());
			// The gateway logged a valCertifSGIFE request, so the check really reached it.
			assertTrue(igae.peticiones.toString().contains("valCertifSGIFE"));
		} finally {
			// Cleared so that later tests do not read this test's CA.ini.
			es.cylenia.servicio.impl.JAXRPC_Proxy_Servlet.rutaCAIni = null;
			EntornoPruebas.sql("DELETE FROM SERVICIOS_VALIDACION");
			igae.parar();
		}
	}
}
