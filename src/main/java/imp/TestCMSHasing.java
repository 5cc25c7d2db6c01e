/*
 * Loads a CMS signed file and prints the Base64 SHA-1 of each signer's DER-encoded SignerInfo. It
 * then searches the embedded certificate store twice: first with the last signer's identifier,
 * then with a selector for the issuer of the last certificate found. main creates the static
 * digest first, and both trataASN1Object overloads share it, so they work only after main has set
 * it. Any failure, including a missing signer or certificate, ends in the single catch block that
 * prints the stack trace.
 */
package imp;

import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.Iterator;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.util.ASN1Dump;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.util.Selector;
import org.bouncycastle.util.Store;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.x509.X509CertStoreSelector;

public class TestCMSHasing {
	/**
	 * Shared by both trataASN1Object overloads; it stays null until main assigns it.
	 */
	static MessageDigest digest = null;

	public static final void main(String[] args) {
		
		try {
			// getInstance is static, so calling it through the still-null field does not
			// dereference the field.
			TestCMSHasing.digest = digest.getInstance("sha1");
			FileInputStream fis = new FileInputStream(
						"C:\\00java\\SimpleCrypto_2\\caballo.jpg.csig");
			byte[] data = new byte[fis.available()];
			try {
				fis.read(data);
			} finally {
				fis.close();
			}
			
			CMSSignedData cMSSignedData = new CMSSignedData(data);

			// This local variable shadows the static field, so the static digest used by
			// trataASN1Object is not touched here.
			MessageDigest digest = MessageDigest.getInstance("sha1");
			digest.update(cMSSignedData.getEncoded());
			digest.digest();
			
			Collection coll = cMSSignedData.getSignerInfos().getSigners();
			Iterator<SignerInformation> iter =     coll.iterator();
			SignerInformation object = null; 
			// After the loop, object holds the last signer. With no signers it stays null, and
			// getSID below throws.
			while (iter.hasNext()) {
				object = iter.next();
				
				// Both calls hash the DER encoding of the same SignerInfo, one through the
				// DERObject and one through its encoded bytes.
				trataASN1Object(object.toASN1Structure().getDERObject());
				trataASN1Object(object.toASN1Structure().getDEREncoded());
				
			}
			
			ASN1InputStream aSN1InputStream = new ASN1InputStream(
					data);
			
			aSN1InputStream.readObject();
			
			Store s = cMSSignedData.getCertificates();
			
			System.out.println("Hola "+s.getClass().getName());
            
// (1) create a selector instance
            X509CertStoreSelector  targetConstraints = new X509CertStoreSelector();

            // The signer identifier is passed as the selector, so only the certificates it matches
            // are returned.
            Collection  col = s.getMatches(object.getSID());
            
            Iterator   itr = col.iterator();   
            X509CertificateHolder holder = null;
            while(itr.hasNext())
            {
            	holder = (X509CertificateHolder)itr.next();
			    System.out.println("subject"+holder.getSubject());            		
            }
            
            X500Principal p = new  X500Principal(
            		holder.getIssuer().toString()
            		);
// (2) set the selector's issuer
            targetConstraints.setIssuer(p);
            // The selector is built from this holder's own issuer, so matching it against the
            // holder compares the issuer with itself and always prints.
            if( issuerSelector(holder.getIssuer()).match(holder))
            {
            	System.out.println("March");
            	
            }
            
            // Lists every certificate in the store whose issuer equals the issuer of the last
            // certificate found above.
            col = s.getMatches(issuerSelector(holder.getIssuer()));
            itr = col.iterator();   
            while(itr.hasNext())
            {
            	holder = (X509CertificateHolder)itr.next();
			    System.out.println("subject"+holder.getSubject());            		
            }
			
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * Accepts only X509CertificateHolder objects whose issuer equals the given name and returns
	 * false for anything else. clone can return the same instance because the only state is the
	 * captured final issuer.
	 */
	private static Selector issuerSelector(final X500Name issuer) {
		return new Selector() {
			public boolean match(Object obj) {
				return obj instanceof X509CertificateHolder
						&& ((X509CertificateHolder) obj).getIssuer().equals(issuer);
			}

			public Object clone() {
				return this;
			}
		};
	}

	public static void print(DERObject obj) {
		
		String str = ASN1Dump.dumpAsString(obj);
		System.out.println(str);
	
	}
	public static void trataASN1Object(byte[] b) {

		// The reset discards any input left over from an earlier use of the shared digest before b
		// is hashed.
		digest.reset();
		digest.update(b);
		
		b = digest.digest();
		System.out.println(new String(Base64.encode(b)));
		
	}

	public static void trataASN1Object(DERObject obj) {

	    digest.reset();
		digest.update(obj.getDEREncoded());
		byte[] b = digest.digest(); 
		System.out.println(new String(Base64.encode(b)) ) ;
		
	} 
	
}
