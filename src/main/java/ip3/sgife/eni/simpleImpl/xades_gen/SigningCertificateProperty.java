/*
 * Builds a SigningCertificate element for the certificate passed to the constructor, holding the
 * certificate's SHA-1 digest, issuer name and serial number. Elements are created in the XAdES and
 * XML-DSig namespaces without a prefix, and each getNode call makes a fresh, unattached tree in
 * the given document.
 */
package ip3.sgife.eni.simpleImpl.xades_gen;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bouncycastle.util.encoders.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Generazione del nodo SigningCertificate per un certificato.
 */

public class SigningCertificateProperty {
    /**
     * Set once by the constructor and read on each getNode call; a null certificate makes getNode
     * throw a NullPointerException, which the catch below does not handle.
     */
    X509Certificate certificate = null;
    public static final String urlNSXMLdSIG = "http://www.w3.org/2000/09/xmldsig#";
    public static final String urlNSXAdES132 = "http://uri.etsi.org/01903/v1.3.2#";
    
    private static SimpleDateFormat simpleDateFormat = 
            new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ssZ" );
    
    public SigningCertificateProperty(X509Certificate cert) {
        certificate = cert;
    }
    public Node getNode(Document doc) {
        Node ret = null;
        String b64 = null;
        try {
        // Local names carry no prefix, so only the namespace URI tells the xades elements apart
        // from the xmldsig ones.
        ret = doc.createElementNS (urlNSXAdES132 ,
                                    "SigningCertificate"
						);
            Element eleCert = 
                              doc.createElementNS(urlNSXAdES132 ,
                                                   "Cert" );
                Element eleSection = 
                                doc.createElementNS(urlNSXAdES132 ,
                                                    "CertDigest"
                        );
                    Element eleItem = 
                                doc.createElementNS(urlNSXMLdSIG ,
                                                    "DigestMethod" 
                        );
                        eleItem.setAttribute("Algorithm", "http://www.w3.org/2000/09/xmldsig#sha1");
                    eleSection.appendChild(eleItem);
                    eleItem = doc.createElementNS(urlNSXMLdSIG ,
                                                            "DigestValue" );   
                    // Hashes the certificate's DER encoding with SHA-1 and Base64-encodes the
                    // 20-byte result into 28 characters.
                    b64 = new String( Base64.encode(MessageDigest.getInstance("SHA-1").digest(certificate.getEncoded())) );
                    eleItem.appendChild(doc.createTextNode(b64));
                    eleSection.appendChild(eleItem);
                    eleCert.appendChild(eleSection);
                eleSection = doc.createElementNS(urlNSXAdES132 ,
                                                            "IssuerSerial" );
                    eleItem = doc.createElementNS(urlNSXMLdSIG ,
                                                            "X509IssuerName" );   
                    eleItem.appendChild(doc.createTextNode(certificate.getIssuerX500Principal().getName() ));
                    eleSection.appendChild(eleItem);
                    eleItem = doc.createElementNS( urlNSXMLdSIG ,
                                                            "X509SerialNumber" );   
                    // 1<<6 is 64, above Character.MAX_RADIX (36), so BigInteger.toString falls
                    // back to radix 10 and the serial number is written in decimal.
                    eleItem.appendChild(doc.createTextNode(certificate.getSerialNumber().toString(1<<6)));
                    eleSection.appendChild(eleItem);   
                    eleCert.appendChild(eleSection);
                ret.appendChild(eleCert);
        }
        catch (CertificateEncodingException | NoSuchAlgorithmException ex) {
            // On an encoding or digest failure the error is logged, and the method returns the
            // SigningCertificate element without its Cert child.
            Logger.getLogger(SigningCertificateProperty.class.getName()).log(Level.SEVERE, null, ex);
        }
        return ret;
    }
}
