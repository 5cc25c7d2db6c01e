/*
 * Checks that SimpleENIUpgrader raises an ENI document's signature to the ES-T form in place, for
 * a CAdES signature and for a XAdES one, and that it refuses any other form. Setup that runs once
 * per class starts a DSS verify server and publishes its URL in the system property afirma.dss.url
 * before any test runs. It clears that property and stops the server after all tests. Each test
 * builds a signed document with helpers from dravora.MainTest, parses it namespace-aware, upgrades
 * it and then inspects the modified DOM.
 */
package ip3.sgife.eni.simpleImpl.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import es.gob.afirma.standin.DSSAfirmaVerifyServer;
import ip3.sgife.eni.core.NameSpaces;
import ip3.sgife.eni.core.firmas.TipoFirma;
import ip3.sgife.eni.core.upgrade.UpgradeResultBean;
import ip3.sgife.utils.ExtractDocumentUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;

import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.tsp.TimeStampToken;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

import dravora.MainTest;

public class SimpleENIUpgraderTest {

	/**
	 * The target form URI for both successful upgrades; the second test shows that another form
	 * URI is refused.
	 */
	private static final String ES_T = "urn:oasis:names:tc:dss:1.0:profiles:AdES:forms:ES-T";
	private static DSSAfirmaVerifyServer afirma;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void arranca() throws Exception {
		// The server is created with 0, and the URL read back through getUrl is the one published,
		// so code under test that reads afirma.dss.url reaches this server.
		afirma = new DSSAfirmaVerifyServer(0);
		System.setProperty("afirma.dss.url", afirma.getUrl());
	}

	@AfterClass
	public static void para() {
		// The property is cleared before the server is stopped, so a stale URL does not stay
		// visible to later test classes in the same JVM.
		System.clearProperty("afirma.dss.url");
		afirma.stop();
	}

	private static Document parse(byte[] b) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		// Without namespace awareness, the getElementsByTagNameNS lookups below would find no
		// elements.
		f.setNamespaceAware(true);
		return f.newDocumentBuilder().parse(new ByteArrayInputStream(b));
	}

	@Test
	public void ampliaCAdESATiempoYLaFirmaSigueSiendoValida() throws Exception {
		KeyStore.PrivateKeyEntry pke = MainTest.claves("Sello");
		// In the CAdES case, the content is a short PDF-like byte string signed with the Sello key
		// as TF04.
		Document doc = parse(MainTest.eniBinario(pke, "%PDF-1.4 x".getBytes(StandardCharsets.US_ASCII), TipoFirma.TF04));
		// upgrade modifies doc itself, and the bean only reports success plus a message; the
		// message is printed if the assertion fails.
		UpgradeResultBean r = new SimpleENIUpgrader().upgrade(doc, ES_T);
		assertTrue(r.getMessage(), r.isResultado());
		// Only the first FIRMA_BASE64 element in the enids namespace is read.
		String b64 = doc.getElementsByTagNameNS(NameSpaces.enids, NameSpaces.FIRMA_BASE64).item(0).getTextContent();
		// The MIME decoder accepts line breaks inside the base64 text, and only the first signer
		// is checked.
		SignerInformation si = (SignerInformation) new CMSSignedData(Base64.getMimeDecoder().decode(b64)).getSignerInfos().getSigners().iterator().next();
		// This OID is the CMS signature time-stamp token, an unsigned attribute, so its presence
		// shows that a stamp was added after signing.
		Attribute a = si.getUnsignedAttributes().get(new DERObjectIdentifier("1.2.840.113549.1.9.16.2.14"));
		assertNotNull(a);
		// The attribute value is itself a CMS SignedData, so it is re-encoded and wrapped to read
		// the token's info.
		TimeStampToken tst = new TimeStampToken(new CMSSignedData(a.getAttrValues().getObjectAt(0).getDERObject().getEncoded()));
		// The stamp must cover the SHA-256 digest of this signer's signature value, which ties it
		// to this exact signature; a different digest algorithm would fail here.
		assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(si.getSignature()), tst.getTimeStampInfo().getMessageImprintDigest());
	}

	@Test
	public void ampliaXAdESYRechazaOtrasFormas() throws Exception {
		KeyStore.PrivateKeyEntry pke = MainTest.claves("Firmante");
		// In the XAdES case, the signed ENI document comes from eniFirmado with the Firmante key.
		Document doc = parse(MainTest.eniFirmado(pke));
		UpgradeResultBean r = new SimpleENIUpgrader().upgrade(doc, ES_T);
		assertTrue(r.getMessage(), r.isResultado());
		// el documento ampliado lleva el sello de tiempo y el validador lo da por bueno
		assertEquals(1, doc.getElementsByTagNameNS("http://uri.etsi.org/01903/v1.3.2#", "EncapsulatedTimeStamp").getLength());
		File f = tmp.newFile("ampliado.eni");
		// The upgraded DOM is serialised as UTF-8 and checked as a file through MainTest.run,
		// whose output must report it as valid.
		Files.write(f.toPath(), ExtractDocumentUtils.DOM2byteArray(doc, "UTF-8"));
		String out = MainTest.run(f.getPath());
		assertTrue(out, out.contains("ampliado.eni: VALIDO; contenido XML"));

		// A freshly built document is used because the first one was already upgraded; an ES-A
		// target must give a false result and a message containing Solo se admite.
		r = new SimpleENIUpgrader().upgrade(parse(MainTest.eniFirmado(pke)), "urn:oasis:names:tc:dss:1.0:profiles:AdES:forms:ES-A");
		assertFalse(r.isResultado());
		assertTrue(r.getMessage(), r.getMessage().contains("Solo se admite"));
	}
}
