/*
 * Calls the @firma certificate validation and information clients against three local
 * ValidacionCertificadosStandIn servers that trust the same CA and have revoked the same
 * certificate. One server needs no authentication, one needs a user and password, and one needs a
 * signed request. preparar builds the certificates, the application's PKCS#12 store and the
 * servers once for the whole class, and parar stops them. orden gives each test a base
 * OrdenValidacion, to which the test adds its authentication settings. The tests check the result
 * codes for valid, revoked and foreign-CA certificates, and the error codes thrown when
 * authentication does not match.
 */
package es.cylenia.Map2.prueba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.security.KeyPair;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import es.cylenia.Map2.integracion.informacion.OrdenValidacion;
import es.cylenia.PasarelaMap.integracion.InformacionValidacionCertificado;
import es.cylenia.comunes.TestMap;
import es.cylenia.core.PruebasPKI;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.standin.ValidacionCertificadosStandIn;

/** Validaci&oacute;n e informaci&oacute;n de certificados en @firma: Axis, usuario/clave y WS-Security. */
public class ValidarCertificadoMAPTest {

	/**
	 * The folder is a class rule because the static preparar writes the PKCS#12 store into it
	 * before any test runs.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static ValidacionCertificadosStandIn afirma, afirmaUP, afirmaWSS;
	private static String base, baseUP, baseWSS, valido, revocado, otraCA;
	private static File p12;

	@BeforeClass
	public static void preparar() throws Exception {
		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Pruebas,O=Cylenia,C=ES", kca);
		X509Certificate cv = PruebasPKI.usuario("CN=Ana Perez,SERIALNUMBER=12345678Z,C=ES", PruebasPKI.claves(), ca, kca.getPrivate(), null);
		X509Certificate cr = PruebasPKI.usuario("CN=Luis Gil,C=ES", PruebasPKI.claves(), ca, kca.getPrivate(), null);
		KeyPair kotra = PruebasPKI.claves();
		X509Certificate co = PruebasPKI.usuario("CN=Eva Ruiz,C=ES", PruebasPKI.claves(), PruebasPKI.ca("CN=Otra CA,C=ES", kotra), kotra.getPrivate(), null);
		KeyPair kapp = PruebasPKI.claves();
		X509Certificate capp = PruebasPKI.usuario("CN=Aplicacion SGIFE,C=ES", kapp, ca, kca.getPrivate(), null);
		// The store holds the application's key with its chain, the application certificate first
		// and then the CA, under the password "clave" that validaConFirmaWSSecurity uses.
		p12 = PruebasPKI.p12(new File(tmp.getRoot(), "app.p12"), "clave", kapp.getPrivate(), new Certificate[] { capp, ca });
		afirma = new ValidacionCertificadosStandIn(ca);
		afirmaUP = new ValidacionCertificadosStandIn(ca);
		afirmaWSS = new ValidacionCertificadosStandIn(ca);
		for (ValidacionCertificadosStandIn s : new ValidacionCertificadosStandIn[] { afirma, afirmaUP, afirmaWSS }) {
			// All three servers revoke the same certificate, so a revoked result does not depend
			// on which server a test calls.
			s.revocar(cr.getSerialNumber(), new Date());
		}
		afirmaUP.exigirUsuario("usuapp", "secreto");
		afirmaWSS.exigirFirma();
		base = afirma.arrancar();
		baseUP = afirmaUP.arrancar();
		baseWSS = afirmaWSS.arrancar();
		// The clients take certificates as the Base64 of their DER encoding.
		valido = Base64.getEncoder().encodeToString(cv.getEncoded());
		revocado = Base64.getEncoder().encodeToString(cr.getEncoded());
		otraCA = Base64.getEncoder().encodeToString(co.getEncoded());
	}

	@AfterClass
	public static void parar() {
		afirma.parar();
		afirmaUP.parar();
		afirmaWSS.parar();
	}

	/**
	 * Each call builds a new object, so the authentication fields one test sets do not carry into
	 * another test.
	 */
	private static OrdenValidacion orden(String endPoint) {
		OrdenValidacion o = new OrdenValidacion();
		o.setId("MWSS");
		o.setEndPoint(endPoint);
		o.setAplicacion("sgife.app");
		return o;
	}

	@Test
	public void validaConAxis() throws Exception {
		String ep = base + "/afirmaws/services/ValidarCertificado";
		InformacionValidacionCertificado info = new ValidarCertificadoMAP(orden(ep), "Ana", "1").validarCertificado(valido);
		info.validaCert();
		// The expected NIF is the SERIALNUMBER value put in the subject of the valid certificate
		// in preparar.
		assertEquals("12345678Z", info.getIc().getNIFResponsable());
		InformacionValidacionCertificado rev = new ValidarCertificadoMAP(orden(ep), "Luis", "2").validarCertificado(revocado);
		assertTrue(rev.revocado());
		InformacionValidacionCertificado otra = new ValidarCertificadoMAP(orden(ep), "Eva", "3").validarCertificado(otraCA);
		// For a certificate from an unknown CA, getValido returns 2 without throwing; only
		// validaCert turns that result into a SIAException with code 512.
		assertEquals(2, otra.getValido());
		try {
			otra.validaCert();
			fail("CA no reconocida");
		} catch (SIAException e) {
			assertEquals("512", e.getErrorCode());
		}
		assertNotNull(new ValidarCertificadoMAP(orden(ep), "Ana", "1").obtenerInfoCertificado(valido).getInfoCertificado());
		assertTrue(new ValidarCertificadoMAP(orden(ep), "", "").testeaValidacionCertificado(valido).startsWith("000#"));
		assertTrue(new TestMap(ep, valido).testMAP().startsWith("000#"));
		// Nothing is expected to answer on port 1, so the connection fails and the result starts
		// with "001#" instead of "000#".
		assertTrue(new TestMap("http://127.0.0.1:1/nada", valido).testMAP().startsWith("001#"));
	}

	@Test
	public void obtieneInformacion() throws Exception {
		InformacionValidacionCertificado info = new PruebaObtenerInfoCertificadoMAP(orden(base + "/afirmaws/services/ObtenerInfoCertificado"))
				.obtenerInfoCertificado(valido);
		assertNotNull(info);
	}

	@Test
	public void validaConUsuarioYClave() throws Exception {
		OrdenValidacion o = orden(baseUP + "/afirmaws/services/ValidarCertificado");
		o.setTipoAutenticacion("UP");
		o.setUserAutenticacion("usuapp");
		o.setPwdAutenticacion("secreto");
		// In this client the order travels as an argument of validarCertificado instead of going
		// through the constructor.
		assertEquals(0, new ValidarCertificadoMAPUsuPwd("Ana", "1").validarCertificado(valido, o, null).getValido());
		assertTrue(new ValidarCertificadoMAPUsuPwd("Luis", "2").validarCertificado(revocado, o, null).revocado());
		o.setPwdAutenticacion("otra");
		try {
			new ValidarCertificadoMAPUsuPwd("Ana", "1").validarCertificado(valido, o, null);
			fail("clave incorrecta");
		} catch (SIAException e) {
			// The server refuses the wrong password, and the client reports it as code 902 rather
			// than as a validation result.
			assertEquals("902", e.getErrorCode());
		}
	}

	@Test
	public void validaConFirmaWSSecurity() throws Exception {
		OrdenValidacion o = orden(baseWSS + "/afirmaws/services/ValidarCertificado");
		o.setTipoAutenticacion("CERT");
		o.setCertAutenticacion(p12.getAbsolutePath());
		o.setPwdCertAutenticacion("clave");
		o.setAliasCertAutenticacion("clave");
		assertEquals(0, new ValidarCertificadoMAPWSSecurity("Ana", "1").validarCertificado(valido, o, null).getValido());
		// Sin firma, el servicio la rechaza
		o.setTipoAutenticacion("UP");
		// Switching the order to "UP" with a user and password makes this client send an unsigned
		// request to the server configured with exigirFirma.
		o.setUserAutenticacion("x");
		o.setPwdAutenticacion("y");
		try {
			new ValidarCertificadoMAPWSSecurity("Ana", "1").validarCertificado(valido, o, null);
			fail("sin firma");
		} catch (SIAException e) {
			assertEquals("902", e.getErrorCode());
		}
	}
}
