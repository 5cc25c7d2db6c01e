/*
 * Parses one XAdES file and, for each XML-DSig Signature element, prints the Base64 SHA-1 digest
 * of that element's subtree under four canonicalization methods: exclusive, exclusive with
 * comments, inclusive 1.0 and inclusive 1.0 with comments. Comparing the four lines shows how
 * comment handling and namespace treatment change the bytes that get hashed.
 */
package imp;

import org.apache.xml.security.Init;
import org.apache.xml.security.c14n.Canonicalizer;

import java.io.File;
import java.security.MessageDigest;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.bouncycastle.util.encoders.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TestHASH {

	public static void main(String[] args) {

		// 1. Leemos el XML e inicializamos la libreria
		try {
			Document  doc = null;
			File file = new File("C:\\00java\\demoEni2.0\\out2\\00XadesENV0_xml.xml"); 
			System.out.println("Verificando fichero: " + file.getAbsolutePath());

			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			// Namespace awareness is required both for getElementsByTagNameNS and for the
			// canonicalizer to see namespace URIs.
			factory.setNamespaceAware(true);
			DocumentBuilder builder = factory.newDocumentBuilder();

			byte[] original = null;
			doc = builder.parse(file);
			
			// Returns Signature elements at any depth in document order, so nested signatures also
			// appear as entries of their own.
			NodeList list = doc.getElementsByTagNameNS(
					"http://www.w3.org/2000/09/xmldsig#",
					"Signature");
			
			System.out.println("n:"+list.getLength());
			for(int i=0;i< list.getLength();i++)
			{
				
				// Counts the Signature elements nested inside the current one; the count is only
				// printed.
				NodeList list2= ((Element)list.item(i)).getElementsByTagNameNS(
						"http://www.w3.org/2000/09/xmldsig#",
						"Signature");
				
				System.out.println("n2"+list2.getLength());
				
				Canonicalizer canonicalizer = null;
				// The XML security library must be initialized before Canonicalizer.getInstance is
				// called.
				Init.init();

				byte[] b = null;
				MessageDigest digest = MessageDigest.getInstance("SHA1");
				canonicalizer = Canonicalizer
				.getInstance("http://www.w3.org/2001/10/xml-exc-c14n#");
				
				 b = canonicalizer.canonicalizeSubtree(list.item(i));
				
				digest.update(b);
				// digest() returns the hash and resets the digest, so the next method starts from
				// an empty state.
				b =digest.digest();
				
				System.out.println("http://www.w3.org/2001/10/xml-exc-c14n#:"+new String(Base64.encode(b)));

				digest.reset();
				canonicalizer = Canonicalizer
				.getInstance("http://www.w3.org/2001/10/xml-exc-c14n#WithComments");
				
				 b = canonicalizer.canonicalizeSubtree(list.item(i));
				
				digest.update(b);
				b =digest.digest();
				
				System.out.println("http://www.w3.org/2001/10/xml-exc-c14n#WithComments:"+new String(Base64.encode(b)));
				digest.reset();
				// b still holds the with-comments hash, so this prints that same value again
				// without a label.
				System.out.println(new String(Base64.encode(b)));
				
				canonicalizer = Canonicalizer
				.getInstance("http://www.w3.org/TR/2001/REC-xml-c14n-20010315");
				
				 b = canonicalizer.canonicalizeSubtree(list.item(i));
				
				digest.update(b);
				b =digest.digest();
				
				System.out.println("http://www.w3.org/TR/2001/REC-xml-c14n-20010315:"+new String(Base64.encode(b)));
				digest.reset();

				canonicalizer = Canonicalizer
				.getInstance("http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments");
				
				 b = canonicalizer.canonicalizeSubtree(list.item(i));
				
				digest.update(b);
				b =digest.digest();
				
				System.out.println("http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments:"+new String(Base64.encode(b)));
				digest.reset();
				
			}
			
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

}
