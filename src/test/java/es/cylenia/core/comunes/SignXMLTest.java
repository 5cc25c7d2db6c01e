/*
 * Exercises XML signing end to end against a throwaway PKI. A class-level setup creates a CA, a
 * server certificate in a PKCS#12 file under a temporary folder, and an HTTP time-stamp server,
 * all kept as static state shared by every test. Each test builds a signature with
 * SignXML.firmarDocXML or upgrades one with actualizarDocumento. It then checks the result with an
 * independent XMLDSig verifier, reads the XAdES form and policy through SIAXadesUtils, or decodes
 * the embedded time-stamp token. Negative cases alter the signed bytes or leave out required
 * inputs and expect a SIAException with a specific error code.
 */
package es.cylenia.core.comunes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.cylenia.core.PruebasPKI;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.signpol.bean.SPInfo;
import es.cylenia.core.standin.ServidorTSA;
import es.cylenia.core.utils.SIACryptoUtils;
import es.cylenia.core.xml.utils.SIAXMLUtils;
import es.cylenia.core.xml.utils.SIAXadesUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.KeyPair;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.codec.binary.Base64;
import org.apache.xml.security.signature.XMLSignature;
import org.bouncycastle.tsp.TimeStampToken;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Firma XAdES (BES, EPES, T) y actualización a T (y a C sin el certificado del firmante). */
public class SignXMLTest {

	/**
	 * A class rule, so the folder outlives every test and keeps the PKCS#12 file that pki()
	 * creates once.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static File p12;

	/**
	 * This is the signer certificate; verificaXMLDSig checks every signature against this key, so
	 * every signature it checks must be made with p12.
	 */
	private static X509Certificate cert;

	/**
	 * The server is started in pki() and stopped in parar(); the XAdES-T tests pass its URL to the
	 * signer.
	 */
	private static ServidorTSA tsa;

	private static String urlTSA;

	/**
	 * Both child elements carry Id attributes so that the references "#id01" and "#resumen01" can
	 * point at them; the tamper test changes the text EXP-1.
	 */
	private static final String DOC = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><justificante xmlns=\"urn:prueba\">"
			+ "<id Id=\"id01\">EXP-1</id><resumen Id=\"resumen01\">q83vEjRWeJA=</resumen></justificante>";

	@BeforeClass
	public static void pki() throws Exception {
		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Pruebas, O=Cylenia, C=ES", kca);
		KeyPair ku = PruebasPKI.claves();
		cert = PruebasPKI.usuario("CN=Servidor, O=Cylenia, C=ES", ku, ca, kca.getPrivate(), null);
		// The key store holds the leaf first, then the CA, and password 1234 matches what every
		// signing call passes.
		p12 = PruebasPKI.p12(tmp.newFile("servidor.p12"), "1234", ku.getPrivate(), new Certificate[] { cert, ca });
		KeyPair kt = PruebasPKI.claves();
		X509Certificate ct = PruebasPKI.tsa("CN=TSA Pruebas, O=Cylenia, C=ES", kt, ca, kca.getPrivate());
		tsa = new ServidorTSA(kt.getPrivate(), new Certificate[] { ct, ca });
		// Port 0 lets the system choose a free port, and the returned URL is the one the stamping
		// calls use.
		urlTSA = tsa.arrancarHTTP(0);
	}

	@AfterClass
	public static void parar() {
		tsa.parar();
	}

	private static Document parsear(byte[] xml) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Namespace awareness is required because every lookup uses getElementsByTagNameNS with
		// the XMLDSig namespace.
		dbf.setNamespaceAware(true);
		return dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
	}

	/** Verificación XMLDSig independiente (Santuario). */
	private static boolean verificaXMLDSig(byte[] xml) throws Exception {
		Document doc = parsear(xml);
		// A freshly parsed DOM has no ID attributes, so every Id attribute is registered; this
		// lets same-document references such as #id01 resolve during verification.
		NodeList ids = doc.getElementsByTagNameNS("*", "*");
		for (int i = 0; i < ids.getLength(); i++) {
			Element e = (Element) ids.item(i);
			if (e.hasAttribute("Id")) e.setIdAttribute("Id", true);
		}
		Element sig = (Element) doc.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "Signature").item(0);
		// The base URI is empty because all references are same-document fragments.
		XMLSignature xs = new XMLSignature(sig, "");
		// The tamper test expects false here rather than an exception when referenced content was
		// changed.
		return xs.checkSignatureValue(cert);
	}

	private SignXML firmador() {
		// Each test gets a new signer built from the configuration name CA.ini.
		return new SignXML("CA.ini");
	}

	@Test
	public void firmaBESQueVerificaYFallaSiSeAltera() throws Exception {
		// Two references sign both Id elements; the last argument selects SHA256withRSA, where the
		// other tests pass null.
		byte[] firmado = firmador().firmarDocXML(DOC.getBytes("UTF-8"), new String[] { "#id01", "#resumen01" },
				p12.getPath(), "1234", false, SIAXadesUtils.XADES_BES, false, "Secretario", "Madrid", null, null,
				null, null, null, "UTF-8", null, null, 4, null, false, "SHA256withRSA");
		assertTrue(verificaXMLDSig(firmado));
		Document doc = SIAXMLUtils.byteArrayToDocument(firmado, false);
		Element sig = (Element) doc.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "Signature").item(0);
		assertEquals(SIAXadesUtils.XADES_BES, SIAXadesUtils.getSignatureType(sig));

		// Changing the text of the referenced id01 element breaks its digest, so verification must
		// fail.
		byte[] alterado = new String(firmado, "UTF-8").replace("EXP-1", "EXP-2").getBytes("UTF-8");
		assertFalse(verificaXMLDSig(alterado));
	}

	@Test
	public void firmaReducidaDeUnResumen() throws Exception {
		// The same PKCS#12 file and password are reached through a CryptoInterface instead of a
		// path.
		es.cylenia.core.crypto.CryptoInterface ci = es.cylenia.core.crypto.CryptoInterface.getDefault(
				es.cylenia.core.crypto.CryptoInterface.SUN_P12);
		ci.init(p12.getPath(), "1234");
		// The raw bytes of a minimal SignedInfo are signed, and the signature comes back as Base64
		// text.
		byte[] b64 = new SignXMLReduced("CA.ini").signDocumentXML("<SignedInfo/>".getBytes(), null, ci, "SHA256withRSA");
		// The signature is verified with the JCA over the same bytes, so the reduced signer must
		// sign its input exactly as given.
		java.security.Signature s = java.security.Signature.getInstance("SHA256withRSA");
		s.initVerify(cert);
		s.update("<SignedInfo/>".getBytes());
		assertTrue(s.verify(Base64.decodeBase64(b64)));
		// The Base64 output must be one unbroken line.
		assertFalse(new String(b64).contains("\n"));
	}

	@Test
	public void valorDeFirmaSobreSignedInfo() throws Exception {
		byte[] firmado = firmador().firmarDocXML(DOC.getBytes("UTF-8"), new String[] { "#id01" }, p12.getPath(),
				"1234", false, SIAXadesUtils.XADES_BES, false, null, null, null, null, null, null, null, "UTF-8", null,
				null, 4, null, false, null);
		assertTrue(ValidatorSignatureValue.validate(SIAXMLUtils.byteArrayToDocument(firmado, false)));
		Document doc = SIAXMLUtils.byteArrayToDocument(firmado, false);
		Element dv = (Element) doc.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "DigestValue").item(0);
		// Overwriting the first four characters of the first DigestValue, which lies in
		// SignedInfo, changes the signed content, so the stored signature value no longer matches.
		dv.setTextContent("AAAA" + dv.getTextContent().substring(4));
		assertFalse(ValidatorSignatureValue.validate(doc));
		// An unsigned document must also be rejected.
		assertFalse(ValidatorSignatureValue.validate(SIAXMLUtils.byteArrayToDocument(DOC.getBytes("UTF-8"), false)));
	}

	@Test
	public void firmaEPESLlevaLaPolitica() throws Exception {
		SPInfo sp = new SPInfo();
		// The policy identifier, digest method and digest value are set directly, not loaded from
		// a policy source.
		sp.setXmlIdentifier("urn:oid:2.16.724.1.3.1.1.2.1.9");
		sp.setXmlDigestMethod("http://www.w3.org/2000/09/xmldsig#sha1");
		sp.setXmlDigestValue("G7roucf600+f03r/o0bAOQ6WAs0=");
		// The references are null here, unlike the BES test.
		byte[] firmado = firmador().firmarDocXML(DOC.getBytes("UTF-8"), null, p12.getPath(), "1234", true,
				SIAXadesUtils.XADES_EPES, false, null, null, null, null, null, null, null, "UTF-8", null, null, 4, sp,
				false, null);
		assertTrue(verificaXMLDSig(firmado));
		Document doc = SIAXMLUtils.byteArrayToDocument(firmado, false);
		Element sig = (Element) doc.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "Signature").item(0);
		assertEquals(SIAXadesUtils.XADES_EPES, SIAXadesUtils.getSignatureType(sig));
		assertNotNull(SIAXadesUtils.getSignaturePolicy(sig));
		try {
			// The same call with a null policy must fail with code 243.
			firmador().firmarDocXML(DOC.getBytes("UTF-8"), null, p12.getPath(), "1234", true, SIAXadesUtils.XADES_EPES,
					false, null, null, null, null, null, null, null, "UTF-8", null, null, 4, null, false, null);
			fail("EPES sin política");
		} catch (SIAException e) {
			assertEquals("243", e.getErrorCode());
		}
	}

	/**
	 * Checks that the signature reads as XAdES-T and that its token covers it: the SHA-1 hash of
	 * the canonicalised SignatureValue must equal the token's message imprint, and the token
	 * policy must be ServidorTSA.POLITICA.
	 */
	private static void compruebaSello(byte[] firmado) throws Exception {
		Document doc = SIAXMLUtils.byteArrayToDocument(firmado, false);
		Element sig = (Element) doc.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "Signature").item(0);
		assertEquals(SIAXadesUtils.XADES_T, SIAXadesUtils.getSignatureType(sig));
		Element ets = (Element) doc.getElementsByTagNameNS("*", "EncapsulatedTimeStamp").item(0);
		// The Base64 text of the first EncapsulatedTimeStamp is decoded into CMS signed data and
		// parsed as a token.
		TimeStampToken tst = new TimeStampToken(new org.bouncycastle.cms.CMSSignedData(Base64.decodeBase64(ets
				.getTextContent().getBytes())));
		byte[] sv = SIAXadesUtils.searchAndCanoni(sig, "SignatureValue", null, true, true, null);
		assertArrayEquals(SIACryptoUtils.realizarHash(sv, "SHA-1"), tst.getTimeStampInfo().getMessageImprintDigest());
		assertEquals(ServidorTSA.POLITICA, tst.getTimeStampInfo().getPolicy());
	}

	@Test
	public void firmaTSelladaPorLaTSA() throws Exception {
		// Putting urlTSA in this argument position makes the signer fetch its token over HTTP.
		byte[] firmado = firmador().firmarDocXML(DOC.getBytes("UTF-8"), new String[] { "#id01" }, p12.getPath(),
				"1234", true, SIAXadesUtils.XADES_T, false, null, null, null, null, urlTSA, null, null, "UTF-8", null,
				null, 4, null, false, null);
		assertTrue(verificaXMLDSig(firmado));
		compruebaSello(firmado);
	}

	@Test
	public void actualizaBESaT() throws Exception {
		byte[] bes = firmador().firmarDocXML(DOC.getBytes("UTF-8"), new String[] { "#id01" }, p12.getPath(), "1234",
				true, SIAXadesUtils.XADES_BES, false, null, null, null, null, null, null, null, "UTF-8", null, null, 4,
				null, false, null);
		// The existing BES bytes are upgraded to XAdES-T with the same TSA URL; the result must
		// still verify and carry a matching stamp.
		byte[] t = firmador().actualizarDocumento(bes, SIAXadesUtils.XADES_T, null, null, null, true, null, "UTF-8",
				urlTSA, 4);
		assertTrue(verificaXMLDSig(t));
		compruebaSello(t);
		try {
			// A document with no signature cannot be upgraded and must fail with code 405.
			firmador().actualizarDocumento(DOC.getBytes("UTF-8"), SIAXadesUtils.XADES_T, null, null, null, true, null,
					"UTF-8", urlTSA, 4);
			fail("sin firma");
		} catch (SIAException e) {
			assertEquals("405", e.getErrorCode());
		}
		try {
			// Removing every ds:X509Certificate element leaves no signer certificate, so upgrading
			// to XAdES-C must fail with code 211.
			firmador().actualizarDocumento(new String(bes, "UTF-8").replaceAll("<ds:X509Certificate>[^<]*</ds:X509Certificate>", "")
					.getBytes("UTF-8"), SIAXadesUtils.XADES_C, null, null, null, true, null, "UTF-8", urlTSA, 4);
			fail("sin certificado del firmante");
		} catch (SIAException e) {
			assertEquals("211", e.getErrorCode());
		}
	}
}
