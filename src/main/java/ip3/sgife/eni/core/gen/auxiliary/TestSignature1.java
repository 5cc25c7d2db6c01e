/*
 * Validates every ds:Signature in a XAdES document using the key from the first ds:X509Certificate
 * element. Every signature, valid or not, then gets the same low-level pass. The SHA-1 of the
 * canonicalized SignedInfo is printed, NewClass dumps the digest inside the signature value, and
 * SHA1withRSA verifies it directly. When that direct verify fails, the signature value is
 * RSA-decrypted with the public key and its ASN.1 structure is dumped. Only invalid signatures are
 * also checked on their SignatureValue alone. Each signature's references are then listed.
 */
package ip3.sgife.eni.core.gen.auxiliary;

import ip3.sgife.utils.Base64Coder;
import ip3.sgife.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.crypto.Cipher;
import javax.xml.crypto.dom.DOMStructure;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.util.ASN1Dump;
import org.bouncycastle.util.encoders.Base64;
import org.jcp.xml.dsig.internal.dom.DOMSubTreeData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TestSignature1 {

	public static void main(String[] args) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			//No se resuelven entidades externas
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			//Documento Fallo
			Document doc = builder.parse("d:/basura/docXADES_fallo.xml");
			Utils.getIds(doc.getDocumentElement());
			Element element = doc.getDocumentElement();
			//Obtenemos el Nodo con el certificado
			CertificateFactory certFactory = CertificateFactory.getInstance("X509");
			//Obtener el certificado
			NodeList auxNodeList = element.getOwnerDocument().getDocumentElement()
					.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "X509Certificate");
			// The first certificate in document order is used, so every signature in the file is
			// checked against this one key.
			Element certificateElement = (Element) auxNodeList.item(0);
			//Descodificamos el certificado Base64 a X509Certificate
			String auxStr = certificateElement.getFirstChild().getNodeValue();
			ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(auxStr));
			X509Certificate cert = (X509Certificate) certFactory.generateCertificate(bais);
			//Obtenemos la llave pública
			Key key = cert.getPublicKey();
			DOMValidateContext domvc = null;
			XMLSignatureFactory signatureFactory = XMLSignatureFactory.getInstance("DOM");
			//Obtenemos las Signatures que hay en el documento
			NodeList listaSignatureNodes = doc.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "Signature");
			Element signatureElement = null;
			//Recorremos las Signatures
			for (int i = 0; i < listaSignatureNodes.getLength(); i++) {
				signatureElement = (Element) listaSignatureNodes.item(i);
				// A fresh context for each signature, built on the document element; reference
				// caching lets getDereferencedData return data after validate.
				domvc = new DOMValidateContext(key, element);
				domvc.setProperty("javax.xml.crypto.dsig.cacheReference", Boolean.TRUE);
		        XMLSignature xMLSignature = signatureFactory.unmarshalXMLSignature(new DOMStructure(signatureElement));
				// Both branches repeat the same low-level steps; only the invalid branch adds the
				// SignatureValue-only check and the "No valida" message.
				if (xMLSignature.validate(domvc)) {
					Signature signature = Signature.getInstance("Sha1withRsa");
					signature.initVerify((PublicKey) key);
					InputStream is = xMLSignature.getSignedInfo().getCanonicalizedData();
					byte[] sinfoBytes = new byte[is.available()];
			        is.read(sinfoBytes);
			        //Calculamos el hash del signedInfo
			        MessageDigest md = MessageDigest.getInstance("SHA1");
					byte[] digestBytes = md.digest(sinfoBytes);
					System.out.println("hash " + new String(Base64Coder.encode(digestBytes)));
					NewClass signatureDump = new NewClass();
					// Runs before signature.update. If the decrypted block is not a DigestInfo, or
					// decryption fails, this throws, and the outer catch stops the run before the
					// verify below and before any later signature.
					signatureDump.testXMLSignature(sinfoBytes, cert, xMLSignature.getSignatureValue().getValue());
					signature.update(sinfoBytes);
					//pongamos la misma encriptacion que la que se ha usado al firmar.
			        if (signature.verify(xMLSignature.getSignatureValue().getValue())) {
			        	System.out.println("Correcta la signature a bajo nivel");
			        } else {
			        	System.out.println("Error a bajo nivel");

			    		// Reached only when the direct verify fails. doFinal can throw if the
			    		// signature was not produced by this key's pair, which ends the run
			    		// through the outer catch.
			    		Cipher cipher = Cipher.getInstance("RSA");
			    		cipher.init(Cipher.DECRYPT_MODE, cert.getPublicKey());
			    		byte[] decrypted = cipher.doFinal(xMLSignature.getSignatureValue().getValue());

			    		ASN1InputStream aSN1InputStream = new ASN1InputStream(decrypted);
			    		DERObject dERObject = aSN1InputStream.readObject();

			    		// The dump shows the algorithm identifier and digest actually signed, for
			    		// comparison with the hash printed above.
			    		System.out.println(ASN1Dump.dumpAsString(dERObject));
			        }

				} else {
					Signature signature = Signature.getInstance("Sha1withRsa");
					signature.initVerify((PublicKey) key);
					InputStream is = xMLSignature.getSignedInfo().getCanonicalizedData();
					byte[] sinfoBytes = new byte[is.available()];
			        is.read(sinfoBytes);
			        //Calculamos el hash del signedInfo
			        MessageDigest md = MessageDigest.getInstance("SHA1");
					byte[] digestBytes = md.digest(sinfoBytes);
					System.out.println("hash " + new String(Base64Coder.encode(digestBytes)));
					NewClass signatureDump = new NewClass();
					// Same dump as in the valid branch; it runs before the verify, so a failure
					// here also stops all remaining signatures.
					signatureDump.testXMLSignature(sinfoBytes, cert, xMLSignature.getSignatureValue().getValue());
					signature.update(sinfoBytes);
					//pongamos la misma encriptacion que la que se ha usado al firmar.
			        if (signature.verify(xMLSignature.getSignatureValue().getValue())) {
			        	System.out.println("Correcta la signature a bajo nivel");
			        } else {
			        	System.out.println("Error a bajo nivel");
			    		Cipher cipher = Cipher.getInstance("RSA");
			    		cipher.init(Cipher.DECRYPT_MODE, cert.getPublicKey());
			    		byte[] decrypted = cipher.doFinal(xMLSignature.getSignatureValue().getValue());

			    		ASN1InputStream aSN1InputStream = new ASN1InputStream(decrypted);
			    		DERObject dERObject = aSN1InputStream.readObject();

			    		System.out.println(ASN1Dump.dumpAsString(dERObject));
			        }

					// Printed after the low-level checks, so their output appears before this
					// message.
					System.out.println("No valida");
					// Checks only the signature over SignedInfo; true means the failure came from
					// a reference digest.
					if (xMLSignature.getSignatureValue().validate(domvc)) {
						System.out.println("Validada correctamente");
					} else {
						System.out.println("No se ha podido validar la signature");
					}

				}
				List li = xMLSignature.getSignedInfo().getReferences();
				Reference ref = null;
				for (int j = 0; j < li.size(); j++) {
					System.out.println(j + ": " + li.get(j).getClass().getCanonicalName());
					ref = (Reference) li.get(j);
					System.out.println("Type " + ref.getType());
					System.out.println("URI: " + ref.getURI());
					// The cast expects DOMSubTreeData; any other Data type throws
					// ClassCastException, which the outer handler catches, ending the run.
					DOMSubTreeData dOMSubTreeData = (DOMSubTreeData) ref.getDereferencedData();
					// Null when no data was cached for this reference during validate.
					if (dOMSubTreeData == null) {
						System.out.println("MAL VAMOS SI LA REFERENCIA ES NULA");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
