/*
 * Checks Visualizar's signature views. Some are built in the client from XML Signature or CMS
 * bytes; others are asked of the server for a document registered there. xmlFirmado is the helper
 * that produces enveloped signed XML, and ValidarTest calls it too. The server is started before
 * the tests and stopped after them.
 */
package es.cylenia.cliente.SGIFE;

import static org.junit.Assert.*;

import es.cylenia.comunes.SGIFEException;
import es.cylenia.servicio.standin.ServidorFirmaStandIn;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

/** SGIFE.Visualizar: signature views made in the client and asked of the service stand-in. */
public class VisualizarTest {

	/**
	 * Started in arrancar and stopped in parar; firmante signs all documents made here.
	 */
	private static ServidorFirmaStandIn servidor;
	private static Entorno firmante;

	@BeforeClass
	public static void arrancar() throws Exception {
		servidor = Entorno.servidor();
		firmante = new Entorno("Firmante Visual, SERIALNUMBER=12345678Z");
	}

	@AfterClass
	public static void parar() {
		servidor.parar();
	}

	/** XML document with an enveloped XML Signature by the test signer. */
	static byte[] xmlFirmado(Entorno e, String xml) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// The DOM XML Signature API works on namespace-aware documents, so the parser must be set
		// this way before parsing.
		dbf.setNamespaceAware(true);
		Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		XMLSignatureFactory fac = XMLSignatureFactory.getInstance("DOM");
		KeyInfoFactory kif = fac.getKeyInfoFactory();
		// A Reference with URI "" and the ENVELOPED transform signs the whole document except the
		// Signature element, which is appended to the root element given to DOMSignContext. The
		// signer's certificate goes into KeyInfo so that readers find it inside the document.
		fac.newXMLSignature(fac.newSignedInfo(fac.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE,
				(C14NMethodParameterSpec) null), fac.newSignatureMethod(SignatureMethod.RSA_SHA1, null),
				Collections.singletonList(fac.newReference("", fac.newDigestMethod(DigestMethod.SHA1, null),
						Collections.singletonList(fac.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null)), null, null))),
				kif.newKeyInfo(Collections.singletonList(kif.newX509Data(Collections.singletonList(e.certificado)))))
				.sign(new DOMSignContext(e.claves.getPrivate(), doc.getDocumentElement()));
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// An identity transform writes the signed DOM back to bytes.
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(bos));
		return bos.toByteArray();
	}

	private static Visualizar visualizar() {
		Visualizar v = new Visualizar(Entorno.USUARIO, Entorno.CLAVE, Entorno.SISTEMA, Entorno.APLICACION);
		v.establecerURLServicio(servidor.getUrlBase());
		return v;
	}

	@Test
	public void firmasEnCliente() throws Exception {
		Visualizar v = visualizar();
		byte[] xml = xmlFirmado(firmante, "<factura><importe>10</importe></factura>");
		// The structure names each signer by its DN, and the HTML view puts that DN at the start
		// of a table cell.
		String estructura = new String(v.obtenerXmlFirmas(xml), "UTF-8");
		assertTrue(estructura, estructura.contains("CN=Firmante Visual"));
		String html = new String(v.obtenerHtmlFirmas(xml), "UTF-8");
		assertTrue(html, html.contains("<td>CN=Firmante Visual"));
		// an unsigned document, XML or not, has no Firma
		assertTrue(!new String(v.obtenerXmlFirmas("<sin-firma/>".getBytes("UTF-8")), "UTF-8").contains("<Firma"));
		assertTrue(!new String(v.obtenerXmlFirmas("texto".getBytes("UTF-8")), "UTF-8").contains("<Firma"));

		// A CMS SignedData signed with SHA-256 through the provider named BC, carrying the
		// signer's certificate so that obtenerP7Info can name the signer.
		CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
		gen.addSigner(firmante.claves.getPrivate(), firmante.certificado, CMSSignedDataGenerator.DIGEST_SHA256);
		gen.addCertificatesAndCRLs(java.security.cert.CertStore.getInstance("Collection",
				new java.security.cert.CollectionCertStoreParameters(Collections.singletonList(firmante.certificado)), "BC"));
		// Passing true encapsulates the content inside the structure, which is what lets
		// obtenerP7Contenido return the original bytes.
		byte[] p7 = gen.generate(new CMSProcessableByteArray("binario".getBytes("UTF-8")), true, "BC").getEncoded();
		// the NIF named as in the signature structure: SERIALNUMBER=
		String info = new String(v.obtenerP7Info(p7), "ISO-8859-15");
		assertTrue(info, info.contains("CN=Firmante Visual,SERIALNUMBER=12345678Z,O=Pruebas"));
		// The content comes back byte for byte as it was signed.
		assertEquals("binario", new String(v.obtenerP7Contenido(p7).getContenido(), "UTF-8"));
	}

	/** A document stored in the service is viewed by its id; an unknown id is error 111. */
	@Test
	public void firmasEnServicio() throws Exception {
		byte[] xml = xmlFirmado(firmante, "<oficio>texto</oficio>");
		// Drops the four characters in front of the id that registrar returns, as in ValidarTest.
		String id = new Registrar(servidor.getUrlBase()).registrar(xml).substring(4);
		Visualizar v = visualizar();
		String html = new String(v.obtenerHtmlFirmasServicio(id), "UTF-8");
		assertTrue(html, html.contains("CN=Firmante Visual"));
		// In the service's structure the DN is the value of the Firma element's DN attribute.
		assertTrue(new String(v.obtenerXmlFirmasServicio(id), "UTF-8").contains("<Firma DN=\"CN=Firmante Visual"));
		assertNotNull(v.obtenerUUIDById(id).getUid());
		// the original is the document without its signature
		String original = new String(java.util.Base64.getDecoder().decode(v.obtenerOriginal(id).getOriginalBase64()), "UTF-8");
		assertTrue(original, original.endsWith("<oficio>texto</oficio>"));
		try {
			v.obtenerXmlFirmasServicio("no-existe");
			fail();
		} catch (SGIFEException e) {
			assertEquals("111", e.getErrorCode());
		}
	}
}
