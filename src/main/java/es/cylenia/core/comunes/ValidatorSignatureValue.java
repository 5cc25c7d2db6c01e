/*
 * Verifies the cryptographic value of every XML signature in a DOM document. validate walks each
 * Signature element and reads its SignedInfo, its SignatureValue and its embedded X509Certificate.
 * algoritmoJCA maps the SignatureMethod URI to a JCA algorithm name. The value is then checked
 * over the canonicalized SignedInfo with the certificate's public key, and the first missing part
 * or failed check makes the whole result false.
 */
package es.cylenia.core.comunes;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.core.xml.utils.SIAXMLNames;
import es.cylenia.core.xml.utils.SIAXMLUtils;
import es.cylenia.core.xml.utils.SIAXadesUtils;

import java.io.ByteArrayInputStream;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Comprueba el valor de las firmas XML de un documento: para cada ds:Signature, su
 * SignatureValue sobre el SignedInfo canonicalizado, con la clave del certificado de KeyInfo.
 */
public final class ValidatorSignatureValue {

	private ValidatorSignatureValue() {
	}

	/**
	 * Only the URI suffix is compared: any URI ending in "#rsa-sha256" gives "SHA256withRSA", and
	 * any suffix not listed throws code 210.
	 */
	private static String algoritmoJCA(String uri) throws SIAException {
		if (uri.endsWith("#rsa-sha1")) return "SHA1withRSA";
		if (uri.endsWith("#rsa-sha256")) return "SHA256withRSA";
		if (uri.endsWith("#rsa-sha384")) return "SHA384withRSA";
		if (uri.endsWith("#rsa-sha512")) return "SHA512withRSA";
		if (uri.endsWith("#dsa-sha1")) return "SHA1withDSA";
		throw new SIAException("210", "Algoritmo de firma no soportado: " + uri);
	}

	/**
	 * @return true si el documento tiene firmas y el valor de todas es correcto.
	 */
	public static boolean validate(Document doc) throws SIAException {
		NodeList firmas = doc.getElementsByTagNameNS(SIAXMLNames.NSSignature, "Signature");
		// A document without any signature yields false rather than an exception.
		if (firmas.getLength() == 0) return false;
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			for (int i = 0; i < firmas.getLength(); i++) {
				Element firma = (Element) firmas.item(i);
				Element si = SIAXMLUtils.getFirtsChildByLocalName(firma, "SignedInfo");
				Element sv = SIAXMLUtils.getFirtsChildByLocalName(firma, "SignatureValue");
				Element cert = SIAXMLUtils.getFirtsElementByLocalName(firma, "X509Certificate");
				// A signature that lacks any of the three parts makes the whole result false, and
				// the remaining signatures are not checked.
				if (si == null || sv == null || cert == null) return false;
				String c14n = SIAXMLUtils.getFirtsChildByLocalName(si, "CanonicalizationMethod").getAttribute("Algorithm");
				String alg = SIAXMLUtils.getFirtsChildByLocalName(si, "SignatureMethod").getAttribute("Algorithm");
				X509Certificate x509 = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(SIAUtils
						.decodificarBase64(cert.getTextContent().trim().getBytes())));
				Signature s = Signature.getInstance(algoritmoJCA(alg));
				s.initVerify(x509.getPublicKey());
				s.update(SIAXadesUtils.getCanonicalizedC14NElementOriginal(si, c14n));
				// The loop stops at the first signature whose value does not verify, after logging
				// that signature's Id attribute at level 2.
				if (!s.verify(SIAUtils.decodificarBase64(sv.getTextContent().trim().getBytes()))) {
					SIALogger.println(2, "Valor de firma incorrecto: " + firma.getAttribute("Id"));
					return false;
				}
			}
			return true;
		} catch (SIAException e) {
			// A SIAException, such as code 210 from algoritmoJCA, passes through unchanged, while
			// any other exception from parsing, decoding or verifying is wrapped as code 241.
			throw e;
		} catch (Exception e) {
			throw new SIAException(e, "241");
		}
	}
}
