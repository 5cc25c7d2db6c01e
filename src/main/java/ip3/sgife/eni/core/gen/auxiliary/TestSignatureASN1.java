/*
 * Loads an X.509 certificate from the Base64 file "cert.b64" and takes its public key. It uses
 * that key to RSA-decrypt a Base64 signature value held in s. It then parses the decrypted bytes
 * as ASN.1, prints the whole structure, and prints the second element of the top-level sequence as
 * a Base64 hash.
 */
package ip3.sgife.eni.core.gen.auxiliary;

import ip3.sgife.utils.Base64Coder;
import ip3.sgife.utils.Utils;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.crypto.Cipher;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.util.ASN1Dump;
import org.bouncycastle.util.encoders.Base64;

public class TestSignatureASN1 {	
	@SuppressWarnings("deprecation")
	public static void main(String[] args) {
		try {
			String s = "aabxhsBoLyHQwvyMC6SPavI0rScGMHIm9KDw2gVXLCm3uppV/LjWpOGfLlVnLKcf"
					+ "+B0Cr+dqlYnczDdVL5/nKADG8WxAYi7vsU18aDt5GsbShJ4HCjxzCDZLL+c2wYxyGM2Gol0hNyddO9Q1AygemNjERdkUvT5uB3w2EN+ZkNY=";

					s = "DlQcyhP9GF83vio3y3aBp3qJEM9GHWSuAbFFG/6XgcP/sGVINZZvIoIvyg8blsJYpZOLngLl0j2K0FCLGWDemQEIfUhnTNKp9JdVoKEN2f60OFtSaD6th7QqogDVvtChOs4a2fFpG4uJZWw6FGaFSfBRjWvGXoLp3GbVHG6Sm9U=";
		
		// cargo el certificado
			byte[] b = Utils.getBytes("cert.b64");
		    // The file holds Base64 text, so it is decoded to binary before the certificate
		    // factory reads it.
		    b = Base64.decode(b);
		    CertificateFactory factory = CertificateFactory.getInstance("X509"); 
		    X509Certificate cert = (X509Certificate) factory
							.generateCertificate(new ByteArrayInputStream(b));
		    System.out.println("cert: " + cert.toString());

		    b = Base64.decode(s);
			  
			    // An RSA decrypt with the public key undoes a PKCS#1 v1.5 signature made with the
			    // matching private key, leaving the signed DigestInfo bytes.
			    final Cipher cipher = Cipher.getInstance("RSA");
			  cipher.init(Cipher.DECRYPT_MODE, cert.getPublicKey());
			    b=cipher.doFinal(b);
			
			ASN1InputStream aSN1InputStream = new ASN1InputStream(b);
			
			DERObject dERObject =  aSN1InputStream.readObject();
		
		
			System.out.println(ASN1Dump.dumpAsString(dERObject));
			
			DERSequence dERSequence = (DERSequence)dERObject;
			
			// In a DigestInfo, index 1 is the OCTET STRING with the digest. Any other layout fails
			// the casts, and the catch below reports it.
			DEROctetString dEROctetString = (DEROctetString)dERSequence.getObjectAt(1).getDERObject();     
			byte[] hash = dEROctetString.getOctets(); 
			String strHash = new String(Base64Coder.encode(hash));
			 System.out.println("Hash " + strHash);
			
			
		System.out.println(ASN1Dump.dumpAsString(dEROctetString));
			
			
			
			  } catch (Exception e) {
		            // Every failure, from reading the file through the casts, is only printed and
		            // the program ends.
		            e.printStackTrace();
		        }	
		
		
	}
	

	
	
}
