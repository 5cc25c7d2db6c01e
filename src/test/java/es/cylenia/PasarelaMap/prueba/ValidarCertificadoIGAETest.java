/*
 * Calls ValidarCertificadoIGAE against a ValidacionCertificadosStandIn server that trusts one CA,
 * has revoked one certificate and accepts only the systems SISPRU and SISCACHE. Results come back
 * as codes in InformacionValidacionCertificado. SIAException is thrown by validaCert, or by the
 * client itself for foreign CAs, unauthorized systems and unreachable services. The cache tests
 * switch caching on through database constants set with EntornoPruebas.sql and restore them in
 * finally. They count the server's recorded requests to tell a cached answer from a remote one.
 */
package es.cylenia.PasarelaMap.prueba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import es.cylenia.PasarelaMap.integracion.InformacionValidacionCertificado;
import es.cylenia.core.PruebasPKI;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.pruebas.EntornoPruebas;
import es.cylenia.standin.ValidacionCertificadosStandIn;

/** Validaci&oacute;n e informaci&oacute;n de certificados a trav&eacute;s de la pasarela de la IGAE. */
public class ValidarCertificadoIGAETest {

	private static ValidacionCertificadosStandIn pasarela;
	private static String url;
	private static String valido, revocado, otraCA;

	@BeforeClass
	public static void preparar() throws Exception {
		// The database must be ready before any client call, since the cache tests keep their
		// settings in it.
		EntornoPruebas.baseDatos();
		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Pruebas,O=Cylenia,C=ES", kca);
		X509Certificate cv = PruebasPKI.usuario("CN=Ana Perez,SERIALNUMBER=12345678Z,O=Cylenia,C=ES", PruebasPKI.claves(), ca, kca.getPrivate(), null);
		X509Certificate cr = PruebasPKI.usuario("CN=Luis Gil,SERIALNUMBER=87654321X,C=ES", PruebasPKI.claves(), ca, kca.getPrivate(), null);
		KeyPair kotra = PruebasPKI.claves();
		X509Certificate otra = PruebasPKI.ca("CN=Otra CA,C=ES", kotra);
		X509Certificate co = PruebasPKI.usuario("CN=Eva Ruiz,C=ES", PruebasPKI.claves(), otra, kotra.getPrivate(), null);
		pasarela = new ValidacionCertificadosStandIn(ca);
		pasarela.revocar(cr.getSerialNumber(), new Date());
		pasarela.autorizarSistema("SISPRU");
		pasarela.autorizarSistema("SISCACHE");
		url = pasarela.arrancar() + "/ValCertif/Service.asmx";
		valido = Base64.getEncoder().encodeToString(cv.getEncoded());
		revocado = Base64.getEncoder().encodeToString(cr.getEncoded());
		otraCA = Base64.getEncoder().encodeToString(co.getEncoded());
	}

	@AfterClass
	public static void parar() {
		pasarela.parar();
	}

	@Test
	public void validaCertificadoValidoYRevocado() throws Exception {
		InformacionValidacionCertificado info = new ValidarCertificadoIGAE(url, "Ana", "1").validarCertificado(valido, "SISPRU");
		assertEquals(0, info.getValido());
		info.validaCert();
		assertEquals("12345678Z", info.getIc().getNIFResponsable());

		InformacionValidacionCertificado rev = new ValidarCertificadoIGAE(url, "Luis", "2").validarCertificado(revocado, "SISPRU");
		// A revoked certificate gives getValido 3 and getEstadoCertificado 1, still without an
		// exception; validaCert then throws code 510.
		assertEquals(3, rev.getValido());
		assertEquals(1, rev.getEstadoCertificado());
		try {
			rev.validaCert();
			fail("revocado");
		} catch (SIAException e) {
			assertEquals("510", e.getErrorCode());
		}
	}

	@Test
	public void erroresDeLaPasarela() throws Exception {
		try {
			// Unlike the @firma client, this one throws code 512 directly from validarCertificado
			// for a certificate from a foreign CA.
			new ValidarCertificadoIGAE(url, "Eva", "3").validarCertificado(otraCA, "SISPRU");
			fail("CA no soportada");
		} catch (SIAException e) {
			assertEquals("512", e.getErrorCode());
		}
		// Un error de la pasarela (aqui, sistema no autorizado) no da el certificado por valido
		try {
			// OTROSIS was never passed to autorizarSistema.
			new ValidarCertificadoIGAE(url, "Ana", "4").validarCertificado(valido, "OTROSIS");
			fail("error de la pasarela");
		} catch (SIAException e) {
			assertEquals("900", e.getErrorCode());
		}
		try {
			// Nothing listens on port 1, so the call cannot connect and fails with 902.
			new ValidarCertificadoIGAE("http://127.0.0.1:1/nada", "Ana", "5").validarCertificado(valido, "SISPRU");
			fail("sin servicio");
		} catch (SIAException e) {
			assertEquals("902", e.getErrorCode());
		}
	}

	@Test
	public void usaLaCacheDeCertificados() throws Exception {
		// The cache is enabled with the USARCACHE switch, and a CACHE_CERT_SI row is added for
		// SISCACHE, the system used in every call below.
		EntornoPruebas.sql("UPDATE CONSTANTES SET VALOR='S' WHERE CLAVE='USARCACHE'",
				"INSERT INTO CACHE_CERT_SI (SISTEMA, ANONIMO, EXTERNO, INTERNO) VALUES ('SISCACHE', 'N', 'S', 'N')");
		try {
			// The count is taken as a baseline because other tests in the class use the same
			// server and their order is not fixed.
			int antes = pasarela.peticiones.size();
			assertEquals(0, new ValidarCertificadoIGAE(url, "Ana", "6").validarCertificado(valido, "SISCACHE").getValido());
			assertEquals(3, new ValidarCertificadoIGAE(url, "Luis", "7").validarCertificado(revocado, "SISCACHE").getValido());
			// Each first call reaches the server, so the count grows by exactly two.
			assertEquals(antes + 2, pasarela.peticiones.size());
			// La segunda vez responde la cache, sin llamar a la pasarela
			assertEquals(0, new ValidarCertificadoIGAE(url, "Ana", "6").validarCertificado(valido, "SISCACHE").getValido());
			InformacionValidacionCertificado cacheado = new ValidarCertificadoIGAE(url, "Luis", "7").validarCertificado(revocado, "SISCACHE");
			assertEquals(3, cacheado.getValido());
			assertTrue("revoked from the cache too", cacheado.revocado());
			// An unchanged count shows both repeated answers came from the cache, including the
			// revocation.
			assertEquals(antes + 2, pasarela.peticiones.size());
		} finally {
			// Resetting the switch in finally keeps the cache off for other tests even when an
			// assertion fails.
			EntornoPruebas.sql("UPDATE CONSTANTES SET VALOR='N' WHERE CLAVE='USARCACHE'");
		}
	}

	@Test
	public void obtieneInformacionConCache() throws Exception {
		// This constant takes "SI" and "NO", while USARCACHE above takes "S" and "N".
		EntornoPruebas.sql("UPDATE CONSTANTES SET VALOR='SI' WHERE CLAVE='CACHE.INFOCERT'");
		try {
			int antes = pasarela.peticiones.size();
			InformacionValidacionCertificado info = new ValidarCertificadoIGAE(url, "Ana", "8").obtenerInfoCertificado(valido, "SISPRU");
			assertNotNull(info.getInfoCertificado());
			InformacionValidacionCertificado otra = new ValidarCertificadoIGAE(url, "Ana", "8").obtenerInfoCertificado(valido, "SISPRU");
			assertNotNull(otra.getInfoCertificado());
			// Two identical requests add only one to the count, so the second information answer
			// came from the cache.
			assertEquals(antes + 1, pasarela.peticiones.size());
		} finally {
			EntornoPruebas.sql("UPDATE CONSTANTES SET VALOR='NO' WHERE CLAVE='CACHE.INFOCERT'");
		}
	}
}
