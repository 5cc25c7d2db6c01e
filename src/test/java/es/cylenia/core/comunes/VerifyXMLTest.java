/*
 * Verifies XAdES signatures with VerifyXML.verifyDocXML against a two-level CA hierarchy plus a
 * separate time-stamping root, with revocation served as CRLs from a local HTTP server. Class
 * setup writes the certificates, PKCS#12 files and a CA.ini that lists each CA under its subject
 * name. Every test signs the same small document through firmar, which stamps with the local
 * PKCS#12 TSA. The tests then verify the result, tamper with it and expect a SIAException, upgrade
 * BES to XL and A, detect a revoked signer, and read signer details with
 * XMLInfo.obtenerInfoFirmas.
 */
package es.cylenia.core.comunes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.cylenia.core.PruebasPKI;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.signpol.SignaturePolicyImpl;
import es.cylenia.core.signpol.bean.SPInfo;
import es.cylenia.core.xml.utils.SIAXMLUtils;
import es.cylenia.core.xml.utils.SIAXadesUtils;
import es.cylenia.pruebas.EntornoPruebas;

import java.io.File;
import java.security.KeyPair;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Verificación XAdES (VerifyXML.verifyDocXML, con la política de las EPES) e información de firmas (XMLInfo). */
public class VerifyXMLTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * These are the signer, time-stamping and revoked-signer key stores, each with password 1234.
	 */
	private static File p12, p12TS, p12Rev;

	/**
	 * This server serves CRLs on the loopback interface and is stopped in parar().
	 */
	private static com.sun.net.httpserver.HttpServer http;

	/**
	 * This is the path of the generated CA.ini, which is passed to both SignXML and VerifyXML.
	 */
	private static String ini;

	private static final String DOC = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><doc><dato Id=\"d1\">importe 100</dato></doc>";

	@BeforeClass
	public static void pki() throws Exception {
		EntornoPruebas.baseDatos();
		// The server must start before any certificate is made, because its chosen port is built
		// into every CRL distribution URL.
		http = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
		http.start();
		String url = "http://localhost:" + http.getAddress().getPort() + "/";
		// raíz sin punto de distribución -> CA subordinada -> firmantes; la TSA, de otra raíz
		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Pruebas, O=Cylenia, C=ES", kca);
		KeyPair ksub = PruebasPKI.claves();
		// The subordinate CA points to ca.crl, which the root issues.
		X509Certificate sub = PruebasPKI.ca("CN=CA Subordinada, O=Cylenia, C=ES", ksub, ca, kca.getPrivate(), url + "ca.crl");
		KeyPair kcts = PruebasPKI.claves();
		X509Certificate cts = PruebasPKI.ca("CN=CA Sellado, O=Otra, C=ES", kcts);
		KeyPair ku = PruebasPKI.claves();
		X509Certificate u = PruebasPKI.usuario("CN=Firmante - NIF 12345678Z, O=Cylenia, C=ES", ku, sub, ksub.getPrivate(), url + "sub.crl");
		KeyPair kr = PruebasPKI.claves();
		// This signer is issued like the real one but is listed in sub.crl, which drives the
		// revocation test.
		X509Certificate rev = PruebasPKI.usuario("CN=Revocado, O=Cylenia, C=ES", kr, sub, ksub.getPrivate(), url + "sub.crl");
		p12Rev = PruebasPKI.p12(tmp.newFile("rev.p12"), "1234", kr.getPrivate(), new Certificate[] { rev, sub, ca });
		// The map is keyed by request path, and the handler answers with the matching DER CRL and
		// status 200.
		final java.util.Map<String, byte[]> crls = new java.util.HashMap<String, byte[]>();
		crls.put("/ca.crl", PruebasPKI.crl(ca, kca.getPrivate(), new X509Certificate[0]).getEncoded());
		// Only the subordinate CRL lists a certificate (rev); the root and TSA CRLs are empty.
		crls.put("/sub.crl", PruebasPKI.crl(sub, ksub.getPrivate(), new X509Certificate[] { rev }).getEncoded());
		crls.put("/cts.crl", PruebasPKI.crl(cts, kcts.getPrivate(), new X509Certificate[0]).getEncoded());
		http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
			public void handle(com.sun.net.httpserver.HttpExchange ex) throws java.io.IOException {
				byte[] crl = crls.get(ex.getRequestURI().getPath());
				ex.sendResponseHeaders(200, crl.length);
				ex.getResponseBody().write(crl);
				ex.close();
			}
		});
		p12 = PruebasPKI.p12(tmp.newFile("u.p12"), "1234", ku.getPrivate(), new Certificate[] { u, sub, ca });
		KeyPair kt = PruebasPKI.claves();
		// The TSA certificate chains to the separate root and points to cts.crl, so stamp
		// validation also fetches a CRL.
		X509Certificate t = PruebasPKI.tsa("CN=TSA local, O=Cylenia, C=ES", kt, cts, kcts.getPrivate(), url + "cts.crl");
		p12TS = PruebasPKI.p12(tmp.newFile("ts.p12"), "1234", kt.getPrivate(), new Certificate[] { t, cts });
		String secs = "";
		X509Certificate[] cas = { ca, sub, cts };
		for (int i = 0; i < cas.length; i++) {
			String sec = "CAFile=" + PruebasPKI.escribir(tmp.newFile("ca" + i + ".cer"), cas[i].getEncoded()).getPath() + "\n";
			// Each CA gets two sections with the same CAFile: one headed by the comma-space form
			// from toString() and one by the spaceless form from getName(), so a section exists
			// under either spelling of the subject.
			secs += "[" + cas[i].getSubjectX500Principal() + "]\n" + sec + "[" + cas[i].getSubjectX500Principal().getName() + "]\n" + sec;
		}
		ini = PruebasPKI.escribir(tmp.newFile("CA.ini"), (secs + "[PRIORIDADES VALIDACION]\nCertValSort=1\n").getBytes("UTF-8")).getPath();
	}

	@org.junit.AfterClass
	public static void parar() {
		http.stop(0);
	}

	/**
	 * The overloads default to the valid signer and to no policy.
	 */
	private static byte[] firmar(int tipo) throws Exception {
		return firmar(tipo, p12);
	}

	private static byte[] firmar(int tipo, File p12) throws Exception {
		return firmar(tipo, p12, null);
	}

	private static byte[] firmar(int tipo, File p12, SPInfo politica) throws Exception {
		// Element #d1 is signed, and p12TS with its password fills the TSA positions, so stamped
		// forms use the local PKCS#12 TSA instead of a URL.
		return new SignXML(ini).firmarDocXML(DOC.getBytes("UTF-8"), new String[] { "#d1" }, p12.getPath(), "1234",
				true, tipo, true, null, null, null, null, null, p12TS.getPath(), "1234", "UTF-8", null, null, 4, politica,
				false, null);
	}

	@Test
	public void verificaFirmaTyFallaSiSeAltera() throws Exception {
		byte[] firmado = firmar(SIAXadesUtils.XADES_T);
		// The fifth argument is false here, while the CRL-based tests pass true; passing means no
		// exception is thrown.
		new VerifyXML().verifyDocXML(firmado, ini, false, null, false, "SGIFE", null);
		byte[] alterado = new String(firmado, "UTF-8").replace("importe 100", "importe 900").getBytes("UTF-8");
		try {
			new VerifyXML().verifyDocXML(alterado, ini, false, null, false, "SGIFE", null);
			fail("documento alterado");
		} catch (SIAException e) {
			// Only the shape of the code is checked: any three-character code is accepted.
			assertTrue(e.getErrorCode(), e.getErrorCode().length() == 3);
		}
	}

	@Test
	public void firmaEPESConPoliticaConocidaYDesconocida() throws Exception {
		// The policy is loaded by identifier, so the signature carries a matching identifier and
		// digest.
		SPInfo age = new SignaturePolicyImpl().getSPInfo("urn:oid:2.16.724.1.3.1.1.2.1.9", 0, false);
		new VerifyXML().verifyDocXML(firmar(SIAXadesUtils.XADES_EPES, p12, age), ini, false, null, false, "SGIFE", null);
		// The known policy's digest is copied under an unknown identifier, so only the identifier
		// differs.
		SPInfo otra = new SPInfo();
		otra.setXmlIdentifier("urn:oid:1.3.6.1.4.1.99999.1");
		otra.setXmlDigestMethod(age.getXmlDigestMethod());
		otra.setXmlDigestValue(age.getXmlDigestValue());
		try {
			new VerifyXML().verifyDocXML(firmar(SIAXadesUtils.XADES_EPES, p12, otra), ini, false, null, false, "SGIFE", null);
			fail("política no soportada");
		} catch (SIAException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("no esta soportada"));
		}
	}

	/** Subidas de BES a XL y a A con la TSA local (de otra CA que el firmante), verificadas con CRL. */
	@Test
	public void subidasAXLyAVerificanConCRL() throws Exception {
		// Each loop pass upgrades this same BES original, not the previous upgrade.
		byte[] t = firmar(SIAXadesUtils.XADES_BES);
		int[] tipos = { SIAXadesUtils.XADES_XL, SIAXadesUtils.XADES_A };
		for (int i = 0; i < tipos.length; i++) {
			// The TSA is given as the p12TS path and password, with the URL null.
			byte[] subida = new SignXML(ini).actualizarDocumento(t, tipos[i], null, p12TS.getPath(), "1234", true, null,
					"UTF-8", null, 4);
			Element sig = (Element) SIAXMLUtils.byteArrayToDocument(subida, false)
					.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "Signature").item(0);
			assertEquals(tipos[i], SIAXadesUtils.getSignatureType(sig));
			new VerifyXML().verifyDocXML(subida, ini, false, null, true, "SGIFE", null);
			// el último sello (SigAndRefs en XL, de archivo en A) con el token de otro sello no verifica
			NodeList sellos = sig.getElementsByTagNameNS("*", "EncapsulatedTimeStamp");
			// The first token's Base64 is copied into the last EncapsulatedTimeStamp, so the last
			// stamp no longer covers its data and verification must fail with code 241.
			sellos.item(sellos.getLength() - 1).setTextContent(sellos.item(0).getTextContent());
			try {
				// The modified DOM is serialised back to bytes for verifyDocXML.
				new VerifyXML().verifyDocXML(SIAXMLUtils.docToBinary(sig.getOwnerDocument(), "UTF-8"), ini, false, null,
						true, "SGIFE", null);
				fail("sello de otros datos");
			} catch (SIAException e) {
				assertEquals("241", e.getErrorCode());
			}
		}
	}

	@Test
	public void firmanteRevocadoEnLaCRL() throws Exception {
		// This is the control case: the good signer passes with the CRL check on, so the failure
		// below comes from revocation.
		new VerifyXML().verifyDocXML(firmar(SIAXadesUtils.XADES_BES), ini, false, null, true, "SGIFE", null);
		try {
			new VerifyXML().verifyDocXML(firmar(SIAXadesUtils.XADES_BES, p12Rev), ini, false, null, true, "SGIFE", null);
			fail("firmante revocado");
		} catch (SIAException e) {
			assertEquals("510", e.getErrorCode());
			// The message must include the SIAError description for code 510.
			assertTrue(e.getMessage(), e.getMessage().contains(es.cylenia.core.exceptions.SIAError.getDescription("510")));
		}
	}

	@Test
	public void informacionDeLaFirma() throws Exception {
		// The information for a T signature must name both the signer and the TSA by their common
		// names.
		Document info = XMLInfo.obtenerInfoFirmas(es.cylenia.core.xml.utils.SIAXMLUtils.byteArrayToDocument(firmar(SIAXadesUtils.XADES_T), false));
		String txt = es.cylenia.core.xml.utils.SIAXMLUtils.docToString(info, "UTF-8");
		assertTrue(txt, txt.contains("Firmante - NIF 12345678Z"));
		assertTrue(txt, txt.contains("TSA local"));
	}

	@Test
	public void informacionConFechaDeFirmaSinRol() throws Exception {
		Document info = XMLInfo.obtenerInfoFirmas(SIAXMLUtils.byteArrayToDocument(firmar(SIAXadesUtils.XADES_BES), false));
		String txt = SIAXMLUtils.docToString(info, "UTF-8");
		// A BES signature made with no role still yields a FechaFirma attribute.
		assertTrue(txt, txt.contains("FechaFirma=\""));
	}
}
