/*
 * Parses a verification report file and collects its IndividualSignatureReport elements, after
 * first running check. check verifies a separate XAdES file twice: locally on its DOM and remotely
 * on its raw bytes. getSignatures parses that same XAdES file and indexes each XML-DSig Signature
 * element by the Base64 form of its exclusive canonicalization. Each method catches and prints its
 * checked exceptions, so callers get a null document or an empty or partial table instead of an
 * exception.
 */
package imp;

import org.apache.xml.security.Init;
import org.apache.xml.security.c14n.CanonicalizationException;
import org.apache.xml.security.c14n.Canonicalizer;
import org.apache.xml.security.c14n.InvalidCanonicalizerException;

import ip3.sgife.eni.core.veri.VerificationException;
import ip3.sgife.eni.simpleImpl.veri.SimpleXAdESVerificator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.bouncycastle.util.encoders.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class toSgifeReport {

	public static void main(String[] args) {
		
		try
		{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = builder.parse(new File("C:\\00java73\\TestSgife\\salidaafrima.xml"));
		// The document that check returns is not used here; only the verification and printed
		// output of check take effect.
		check();
		 NodeList lista = doc.getElementsByTagNameNS(ConstantesDSS.NM_VR,
                 ConstantesDSS.TAG_IndividualSignatureReport); 
		 
		 Element individualSignatureReportElement = null;
		 // The loop only casts each match. Afterwards the variable refers to the last report, or
		 // stays null if none was found.
		 for (int i = 0; i < lista.getLength(); i++) {
		    individualSignatureReportElement = (Element) lista.item(i);				    
		   
		  }
		
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}

	public static Document check() {
		Document  doc = null;
		try {
			File file = new File("C:\\basura\\tejero\\xadesvalido.xml"); 
			System.out.println("Verificando fichero: " + file.getAbsolutePath());

		    DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			factory.setNamespaceAware(true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			doc = builder.parse(file);
			
			SimpleXAdESVerificator verificator
			= new  SimpleXAdESVerificator();
			
			// Local verification runs first. If it throws VerificationException, the file is never
			// read and remote verification is skipped, but the parsed doc is still returned.
			verificator.localVerifyDOMSignature(doc);
			
			FileInputStream fiStream = new FileInputStream(file);
					
			byte[] b;
			try {
				b = new byte[fiStream.available()];
				fiStream.read(b);
			} finally {
				fiStream.close();
			}
			
			StringBuffer buffer =  new StringBuffer();
			verificator.remoteVerifySignature(b);
					
		} catch (ParserConfigurationException e) {
			
			e.printStackTrace();
		} catch (SAXException e) {
		
			e.printStackTrace();
		} catch (IOException e) {
		
			e.printStackTrace();
		}catch (VerificationException e)
		{
			e.printStackTrace();
		}

	// doc is null when builder creation or parsing failed; any later failure still returns the
	// parsed document.
	return doc;
		
	}

	 public static Hashtable<String, Element>  getSignatures()
	 {
      
		Document  doc = null;
		Hashtable<String, Element> hash2node  = new Hashtable<String, Element>(); 
		Canonicalizer canonicalizer = null;
		Init.init();
		byte[] b = null;
		try {
			// The returned digest is discarded. The call's only effect is to throw
			// NoSuchAlgorithmException when SHA1 is unavailable, which skips parsing and leaves
			// the table empty.
			MessageDigest.getInstance("SHA1");
		
		File file = new File("C:\\basura\\tejero\\xadesvalido.xml"); 
		DocumentBuilderFactory factory = DocumentBuilderFactory
				.newInstance();
		factory.setNamespaceAware(true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		doc = builder.parse(file);
	     NodeList lista = doc.getElementsByTagNameNS(
	    		 "http://www.w3.org/2000/09/xmldsig#",
	     "Signature"); 
	     Element element = null;
	     for (int i = 0; i < lista.getLength(); i++) {
			element = (Element) lista.item(i);
			
			 canonicalizer = Canonicalizer
				.getInstance("http://www.w3.org/2001/10/xml-exc-c14n#");
		
		      b = canonicalizer.canonicalizeSubtree(element);
		      
		      // The key is the Base64 of the canonical bytes themselves, not a digest of them. If
		      // two signatures have identical canonical forms they share a key, and the later one
		      // replaces the earlier.
		      hash2node.put(new String(Base64.encode(b)), element);
		    		
	     }
		} catch (ParserConfigurationException e) {
			
			e.printStackTrace();
		} catch (SAXException e) {
		
			e.printStackTrace();
		} catch (IOException e) {
		
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidCanonicalizerException e) {
			e.printStackTrace();
		} catch (CanonicalizationException e) {
			e.printStackTrace();
		}
       
		// The table is empty when the file cannot be parsed or holds no Signature elements, and
		// partial if canonicalization fails partway through the list.
		return hash2node;
		
	}
	
}
