/*
 * Checks enveloped XAdES signing, PKCS#7 wrapped in XML, and two-step offline signing against a
 * throwaway PKI built once per class. preparar issues a CA and a user certificate, stores the user
 * key in a PKCS#12 file and writes a CA.ini that names the CA file under the CA's subject. Every
 * test signs with that store and validates with that ini. The offline test does the user's half
 * itself: it signs the returned hash with the raw user key and checks the finished signature with
 * the JDK XML signature API.
 */
package es.cylenia.comunes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.KeyPair;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Base64;

import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import es.cylenia.core.PruebasPKI;

/** Firma XAdES, PKCS#7 (P7XML) y offline, y su validaci&oacute;n con el SDK. */
public class TratamientoFirmasTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * These are filled once by preparar and shared read-only by every test; ku and cu are kept for
	 * the offline test, which signs and verifies outside the service.
	 */
	private static String ini, p12;
	private static KeyPair ku;
	private static X509Certificate cu;

	@BeforeClass
	public static void preparar() throws Exception {
		es.cylenia.pruebas.EntornoPruebas.baseDatos();
		KeyPair kca = PruebasPKI.claves();
		X509Certificate ca = PruebasPKI.ca("CN=CA Pruebas,C=ES", kca);
		ku = PruebasPKI.claves();
		cu = PruebasPKI.usuario("CN=Ana Perez,C=ES", ku, ca, kca.getPrivate(), null);
		p12 = PruebasPKI.p12(tmp.newFile("u.p12"), "1234", ku.getPrivate(), new Certificate[] { cu, ca }).getPath();
		File caFile = PruebasPKI.escribir(tmp.newFile("ca.cer"), ca.getEncoded());
		// The ini has one section per trusted CA, headed by its subject DN and pointing at its
		// certificate file, plus a section with the validation priorities.
		ini = PruebasPKI.escribir(tmp.newFile("CA.ini"), ("[" + ca.getSubjectX500Principal() + "]\nCAFile=" + caFile.getPath()
				+ "\n[PRIORIDADES VALIDACION]\nCertValSort=1\n").getBytes("UTF-8")).getPath();
	}

	@Test
	public void firmaYValidaXAdES() throws Exception {
		byte[] doc = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><doc><dato Id=\"d1\">hola</dato></doc>".getBytes("UTF-8");
		byte[] firmado = TratamientoFirmas.firmarDocXML(doc, null, null, p12, "1234", false, 2, null, null, null, ini, false,
				"prueba", "text/xml", "UTF-8", null, null, null, "SIS", null, null, -1, null, false, "SHA256withRSA");
		assertEquals(P7XML.XML_SIGNATURE, P7XML.tipoDocumento(firmado));
		assertTrue(TratamientoFirmas.validarDocXMLSig(firmado, ini, false, null, false, "SIS").esValido());
		// Changing the signed text after signing must make validation fail. Any result code other
		// than 000 counts as a rejection.
		byte[] alterado = new String(firmado, "UTF-8").replace(">hola<", ">adios<").getBytes("UTF-8");
		ElResultadoValidacionGenerica r = TratamientoFirmas.validarDocXMLSig(alterado, ini, false, null, false, "SIS");
		assertFalse(r.getCodigoConstructor(), "000".equals(r.getCodigoConstructor()));
	}

	@Test
	public void firmaYValidaPKCS7EnXML() throws Exception {
		byte[] p7xml = TratamientoFirmas.firmarDocP7("datos".getBytes(), p12, "1234", true);
		assertEquals(P7XML.PKCS7_EN_XML, P7XML.tipoDocumento(p7xml));
		// The wrapper is taken apart into the PKCS#7 and the original bytes, which are validated
		// together; 000 means success.
		assertEquals("000", TratamientoFirmas.validarP7(P7XML.obtenerPKCS7(p7xml), P7XML.obtenerOriginal(p7xml), false, false, ini, null));
	}

	@Test
	public void firmaOfflineConElHashFirmadoFuera() throws Exception {
		byte[] doc = DocTipoFirmaNoXML.generaDocTipoFirmaNoXML("original", "contenido".getBytes(), "a.txt", "base64").getBytes("UTF-8");
		// The offline call returns two Base64 parts joined by &. The first is the hash to sign and
		// the second is the signature skeleton XML with an empty SignatureValue.
		String[] partes = new String(TratamientoFirmas.firmarDocXMLOffline(doc, new String[] { "#original" }, null, false, 2, null,
				null, null, ini, false, null, null, "UTF-8", null, cu.getEncoded(), null, false, "SHA256withRSA"), "UTF-8").split("&");
		// El usuario firma el hash con su clave (PKCS#1 sobre DigestInfo SHA-256)
		Signature rsa = Signature.getInstance("NONEwithRSA");
		rsa.initSign(ku.getPrivate());
		// NONEwithRSA over a DER DigestInfo for SHA-256 gives the same PKCS#1 v1.5 value as
		// SHA256withRSA over the data, which is the form the skeleton declares.
		rsa.update(new DigestInfo(new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256, DERNull.INSTANCE),
				Base64.getDecoder().decode(partes[0])).getEncoded());
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		Document esq = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(Base64.getDecoder().decode(partes[1])));
		NodeList valor = esq.getElementsByTagNameNS(XMLSignature.XMLNS, "SignatureValue");
		valor.item(0).setTextContent(Base64.getEncoder().encodeToString(rsa.sign()));
		((Element) esq.getElementsByTagName("documento").item(0)).setIdAttribute("Id", true);
		Node firma = esq.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature").item(0);
		DOMValidateContext ctx = new DOMValidateContext(cu.getPublicKey(), firma);
		// The check uses the user's public key directly, so it proves the signature value and
		// references, not the certificate chain.
		assertTrue(XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(ctx).validate(ctx));
	}
}
