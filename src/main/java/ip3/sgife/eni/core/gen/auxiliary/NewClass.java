/*
 * Prints a certificate, a signature value and its SignedInfo bytes, then recovers the digest
 * inside the signature by RSA-decrypting it with the certificate's public key and parsing the
 * result as ASN.1. It also prints a freshly computed SHA-1 of the SignedInfo bytes, so the two
 * digests can be compared by eye. main does something separate: it Base64-decodes the contents of
 * one file and writes the raw bytes to another.
 */
package ip3.sgife.eni.core.gen.auxiliary;

import ip3.sgife.utils.Base64Coder;
import ip3.sgife.utils.Utils;

import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.cert.Certificate;

import javax.crypto.Cipher;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.util.ASN1Dump;
import org.bouncycastle.util.encoders.Base64;

public class NewClass {

	public NewClass() {}

	public void testXMLSignature(byte[] signedInfo,
			Certificate certificate, byte[] signatureBytes)
			throws Exception {

		System.out.println("_______Certificado________");
		System.out.println("**************************************************************");
		System.out.println(certificate.toString());
		System.out.println("**************************************************************");
		System.out.println("");
		System.out.println("Signature " + new String(Base64Coder.encode(signatureBytes)));
		System.out.println("");
		System.out.println("________________SignedInfo_____________ ");
		System.out.println(new String(signedInfo));
		System.out.println("******************************************************************");

		// Decrypting with the public key undoes the signer's private-key operation; doFinal throws
		// if the signature was not made with this key or has the wrong length.
		Cipher cipher = Cipher.getInstance("RSA");
		cipher.init(Cipher.DECRYPT_MODE, certificate.getPublicKey());
		byte[] decrypted = cipher.doFinal(signatureBytes);

		ASN1InputStream aSN1InputStream = new ASN1InputStream(decrypted);
		DERObject dERObject = aSN1InputStream.readObject();

		System.out.println(ASN1Dump.dumpAsString(dERObject));

		// Casts assume the recovered block is a DigestInfo SEQUENCE whose element 1 is the digest
		// OCTET STRING; any other shape raises ClassCastException.
		DERSequence dERSequence = (DERSequence) dERObject;

		DEROctetString dEROctetString = (DEROctetString) dERSequence
				.getObjectAt(1).getDERObject();
		byte[] hash = dEROctetString.getOctets();
		String strHash = new String(Base64Coder.encode(hash));

		System.out.println("Hash " + strHash);
		System.out.println("Calculamos el hash del signedInfo ");

		// SHA-1 is fixed here, so this matches the recovered hash only for SHA-1 signatures over
		// exactly these bytes.
		MessageDigest digest = MessageDigest.getInstance("SHA1");
		byte[] computedHash = digest.digest(signedInfo);
		System.out.println(new String(Base64Coder.encode(computedHash)));
	}

	public static void main(String[] args) {
		try {
			byte[] encoded = Utils.getBytes("D:/JB/new  6.txt");
			byte[] decoded = Base64.decode(encoded);
			FileOutputStream fos = new FileOutputStream("D:/jb/new  6.pdf");
			fos.write(decoded);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
