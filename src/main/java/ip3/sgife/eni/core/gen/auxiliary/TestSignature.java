/*
 * Validates every ds:Signature in a WS-Security request against the certificate carried in the
 * first BinarySecurityToken. Each signature is unmarshalled and validated through the XML digital
 * signature API. If that fails, the SignatureValue is checked alone. If that also fails, the
 * canonicalized SignedInfo is verified again with SHA1withRSA, its SHA-1 is printed, and NewClass
 * dumps the digest held inside the signature. Finally, the references of each signature are listed
 * along with the type of their dereferenced data.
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

import javax.xml.crypto.dom.DOMStructure;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.bouncycastle.util.encoders.Base64;
import org.jcp.xml.dsig.internal.dom.DOMSubTreeData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TestSignature {

	public static void main(String[] args) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			//No se resuelven entidades externas
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse("d:/basura/peticionWSS.xml");
			Utils.getIds(doc.getDocumentElement());
			Element element = doc.getDocumentElement();
			//(WS-Security) obtenemos el Nodo con el certificado
			CertificateFactory certFactory = CertificateFactory.getInstance("X509");
			//Obtener el certificado
			NodeList auxNodeList = element.getOwnerDocument().getDocumentElement()
					.getElementsByTagNameNS("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd",
					"BinarySecurityToken");
			// item(0) is null when no token exists; the next line then throws, and the outer catch
			// ends the whole run.
			Element certificateElement = (Element) auxNodeList.item(0);
			//Descodificamos el certificado Base64 a X509Certificate
			String auxStr = certificateElement.getFirstChild().getNodeValue();
			ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(auxStr));
			X509Certificate cert = (X509Certificate) certFactory.generateCertificate(bais);
			//Obtenemos la llave pública
			Key key = cert.getPublicKey();
			System.out.println(cert);
			DOMValidateContext domvc = null;
			XMLSignatureFactory signatureFactory = XMLSignatureFactory.getInstance("DOM");
			//Obtenemos las Signatures que hay en el documento
			NodeList listaSignatureNodes = doc.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "Signature");
			Element signatureElement = null;

			//Recorremos las Signatures
			for (int i = 0; i < listaSignatureNodes.getLength(); i++) {
				signatureElement = (Element) listaSignatureNodes.item(i);
				// Every signature is checked with this one key, and the context's node is the
				// document element. A new context per signature keeps cached data from the
				// previous signature out.
				domvc = new DOMValidateContext(key, element);
		        // Makes each Reference keep its dereferenced data during validate, so
		        // getDereferencedData returns it in the listing below.
		        domvc.setProperty("javax.xml.crypto.dsig.cacheReference", Boolean.TRUE);

		        XMLSignature xMLSignature = signatureFactory
						.unmarshalXMLSignature(new DOMStructure(signatureElement));

				// validate checks the SignatureValue and every reference digest; a failed check
				// returns false rather than throwing.
				if (xMLSignature.validate(domvc)) {
					System.out.println("FIRMA VERIFICADA. OK!.");
				} else {
					System.out.println("No valida");
					// Checks only the signature over SignedInfo, so true here means some reference
					// digest did not match.
					if (xMLSignature.getSignatureValue().validate(domvc)) {
						System.out.println("Validada correctamente");
					} else {
						System.out.println("No se ha podido validar la signature");
				        System.out.println("signatureMethod " + xMLSignature.getSignedInfo().getSignatureMethod().getAlgorithm());
						// The algorithm is fixed regardless of the signatureMethod printed above,
						// so this verify is meaningful only for RSA with SHA-1.
						Signature signature = Signature.getInstance("Sha1withRsa");
						signature.initVerify((PublicKey) key);
						InputStream is = xMLSignature.getSignedInfo().getCanonicalizedData();
						byte[] sinfoBytes = new byte[is.available()];
				        is.read(sinfoBytes);
				        String s = new String(sinfoBytes);
				        System.out.println(s);
						signature.update(sinfoBytes);
						//pongamos la misma encriptacion que la que se ha usado al firmar.
				        if (signature.verify(xMLSignature.getSignatureValue().getValue())) {
				        	System.out.println("Correcta la signature a bajo nivel");
				        } else {
				        	System.out.println("Error a bajo nivel");
				        }
				        //Calculamos el hash del signedInfo
				        MessageDigest digest = MessageDigest.getInstance("SHA1");
						// Printed so it can be compared with the digest NewClass recovers from the
						// same signature value.
						byte[] digestBytes = digest.digest(sinfoBytes);
						System.out.println("hash " + new String(Base64Coder.encode(digestBytes)));
						NewClass signatureDump = new NewClass();
						signatureDump.testXMLSignature(sinfoBytes, cert, xMLSignature.getSignatureValue().getValue());
					}
				}
				//Obtenemos las referencias
				List li = xMLSignature.getSignedInfo().getReferences();
				Reference ref = null;
				for (int j = 0; j < li.size(); j++) {
					System.out.println(j + ": " + li.get(j).getClass().getCanonicalName());
					ref = (Reference) li.get(j);
					System.out.println("Type " + ref.getType());
					System.out.println("URI: " + ref.getURI());
					// Dereferenced data that is not a DOMSubTreeData is reported and skipped.
					if (ref.getDereferencedData() != null && !(ref.getDereferencedData() instanceof DOMSubTreeData)) {
						System.out.println("Datos referenciados: " + ref.getDereferencedData().getClass().getName());
						continue;
					}
					// Null here means nothing was cached for this reference; the cast of null
					// succeeds and only a message is printed.
					DOMSubTreeData dOMSubTreeData = (DOMSubTreeData) ref.getDereferencedData();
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
