/*
 * Builds a signed XML document for the tests. A fresh key pair gets a certificate for the given DN
 * from the CA of FirmaPruebas. The XML is parsed and an enveloped XML-DSig signature is added to
 * its root element. The DOM is then written back to bytes, which callers pass to the signature
 * services as an already signed document.
 */
package ip2.comun.sgife.negocio;

import es.cylenia.core.PruebasPKI;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.cert.X509Certificate;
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

import org.w3c.dom.Document;

/** Test helper: an XML document with an enveloped signature (Id given) by a certificate made here, issued by the CA of the signature service stand-in. */
public class FirmasPrueba {

	/**
	 * The xml is read as UTF-8 and the dn becomes the certificate subject. Each call makes a new
	 * key pair and certificate, so two calls with the same DN give two different signers.
	 */
	public static byte[] firmarXML(String xml, String dn) throws Exception {
		KeyPair kp = PruebasPKI.claves();
		// issued by the CA that the signature service trusts
		X509Certificate cert = PruebasPKI.usuario(dn, kp, es.cylenia.pruebas.FirmaPruebas.ca(), es.cylenia.pruebas.FirmaPruebas.claveCA.getPrivate(),
				es.cylenia.pruebas.FirmaPruebas.CRL);
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		// The javax.xml.crypto DOM signer works on namespaced nodes, so the parser must be
		// namespace-aware.
		Document d = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
		XMLSignatureFactory f = XMLSignatureFactory.getInstance("DOM");
		KeyInfoFactory kif = f.getKeyInfoFactory();
		// A reference with URI "" and the enveloped transform digests the whole document, leaving
		// out the Signature element itself. The KeyInfo carries the certificate, and the signature
		// gets the Id Firma-1. A DOMSignContext on the document element appends the Signature as
		// that element's last child.
		f.newXMLSignature(f.newSignedInfo(f.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
				f.newSignatureMethod(SignatureMethod.RSA_SHA1, null),
				Collections.singletonList(f.newReference("", f.newDigestMethod(DigestMethod.SHA1, null),
						Collections.singletonList(f.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null)), null, null))),
				kif.newKeyInfo(Collections.singletonList(kif.newX509Data(Collections.singletonList(cert)))), null, "Firma-1", null)
				.sign(new DOMSignContext(kp.getPrivate(), d.getDocumentElement()));
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// The default identity Transformer writes an XML declaration first, so the bytes do not
		// start with the root element.
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(d), new StreamResult(bos));
		return bos.toByteArray();
	}
}
