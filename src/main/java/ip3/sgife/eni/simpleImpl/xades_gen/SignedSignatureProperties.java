/*
 * Builds DOM elements for the signed qualifying properties of a XAdES 1.3.2 signature.
 * genSignedpropertiesBES and genSignedpropertiesEPES assemble a SignedSignatureProperties element
 * with SigningTime and then SigningCertificate, and EPES may add a SignaturePolicyIdentifier. They
 * wrap it in SignedProperties carrying an Id, then in QualifyingProperties carrying a namespace
 * declaration and a Target. Every element is created by the given Document but not inserted into
 * it, so the caller attaches the returned node. The only shared state is a static UTC date
 * formatter, which is used under a lock.
 */
package ip3.sgife.eni.simpleImpl.xades_gen;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.bouncycastle.util.encoders.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Classe di utility che permette la
 * generazione delle varie proprietà firmate. 
 * 
 *   Rif. 
 *   ETSI TS 101 903  V1.3.2
 *   Technical Specification
 *   XML Advanced Electronic Signatures (XAdES)
 * 
 * */

public class SignedSignatureProperties {

    /**
     * Namespace URIs: XAdES 1.3.2 for the xades elements, XML-DSig for the digest and X509 data,
     * and the reserved xmlns namespace that setAttributeNS needs when declaring a prefix.
     */
    public static final String urlNSXAdES132 = "http://uri.etsi.org/01903/v1.3.2#";
    public static final String urlNSXMLdSIG = "http://www.w3.org/2000/09/xmldsig#";
    public static final String urlXMLNS = "http://www.w3.org/2000/xmlns/";

    /**
     * Local element names; the builders join them with a caller prefix through compose, so "Cert"
     * with prefix "xades" becomes "xades:Cert".
     */
    public static final String ELE_SigningCertificate = "SigningCertificate";
    public static final String ELE_Cert = "Cert";
    public static final String ELE_CertDigest = "CertDigest";
    public static final String ELE_DigestMethod = "DigestMethod";
    public static final String ELE_DigestValue = "DigestValue";
    public static final String ELE_IssuerSerial = "IssuerSerial";
    public static final String ELE_X509IssuerName = "X509IssuerName";
    public static final String ELE_X509SerialNumber = "X509SerialNumber";
    public static final String ELE_SignedSignatureProperties = "SignedSignatureProperties";
    public static final String ELE_SignedProperties = "SignedProperties";
    public static final String ELE_QualifyingProperties = "QualifyingProperties";
    public static final String ELE_SignaturePolicyIdentifier = "SignaturePolicyIdentifier";
    public static final String ELE_SignaturePolicyId = "SignaturePolicyId";
    public static final String ELE_SigPolicyId = "SigPolicyId";
    public static final String ELE_SigPolicyHash = "SigPolicyHash";
    public static final String ELE_SigPolicyQualifiers = "SigPolicyQualifiers";
    public static final String ELE_SigPolicyQualifier = "SigPolicyQualifier";
    public static final String ELE_SPURI = "SPURI";
    public static final String ELE_Description = "Description";
    public static final String ELE_Identifier = "Identifier";
    
    /**
     * One formatter is shared by all callers, and since SimpleDateFormat keeps mutable state,
     * genSigningTimeProperty formats under a lock on it. The 'Z' is quoted literal text, so the
     * output is correct only because the static block pins the zone to UTC.
     */
    private static SimpleDateFormat simpleDateFormat = 
            new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss'Z'" );
    static {
        /* il suffisso 'Z' indica un orario UTC */
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    /**
     * Joined with the xades prefix to name the namespace-declaration attribute on
     * QualifyingProperties: "xmlns" and "xades" give "xmlns:xades".
     */
    public static String xmlnsPrefix = "xmlns";

       
    /**
     * Generazione del nodo corrispondente alla proprietà di firma
     * relativa al certificato di firma.
     * 
     * <xades:SignedSignatureProperties>
     *   <xades:SigningCertificate>
     *     <xades:Cert>
     *       <xades:CertDigest>
     *         <xmldsig:DigestMethod Algorithm="http://www.w3.org/2000/09/xmldsig#sha1"/>
     *         <xmldsig:DigestValue>NT3Ym4xi2GoRlHWcbCvGjJ0yxrA=</xmldsig:DigestValue>
     *       </xades:CertDigest>
     *       <xades:IssuerSerial>
     *         <xmldsig:X509IssuerName>...</xmldsig:X509IssuerName>
     *         <xmldsig:X509SerialNumber>...</xmldsig:X509SerialNumber>
     *       </xades:IssuerSerial>
     *     </xades:Cert>
     *   </xades:SigningCertificate>
     * </xades:SignedSignatureProperties>
     * 
     * @param doc documento per il quale creare il nodo
     * @param certificate certificato per il quale va costruito il nodo
     * @param xadesPrefix prefisso per lo spazio dei nomi del namespace sul quale poggia il nodo xades
     * @param xmldsigPrefix prefisso per lo spazio dei nomi del namespace sul quale poggia il nodo xmldsig
     * @return il nodo SigningCertificate
     */
    public static Node genSigningCertificateProperty (
            Document doc, 
            X509Certificate certificate, 
            String xadesPrefix, 
            String xmldsigPrefix){
        
        // ret is created before the certificate is encoded or SHA-1 is looked up, and eleCert is
        // attached only at the end. So if either step fails, the caller still receives a
        // SigningCertificate element, but with no Cert child.
        Node ret = null;        
        try {
            ret = doc.createElementNS (urlNSXAdES132 ,
                                        compose(ELE_SigningCertificate, xadesPrefix));
            
            Element eleCert = 
                              doc.createElementNS(urlNSXAdES132 ,
                                                   compose(ELE_Cert, xadesPrefix));
                
                /*
                 Genero CertDigest
                 */
                
                Element eleSection = 
                                doc.createElementNS(urlNSXAdES132 ,
                                                    compose(ELE_CertDigest, xadesPrefix)
                                                    );
                    
                    // DigestMethod is appended before DigestValue, the order the XML-DSig digest
                    // pair requires. The algorithm URI is fixed to SHA-1 and has to agree with the
                    // MessageDigest algorithm chosen below.
                    Element eleItem = 
                                doc.createElementNS(urlNSXMLdSIG ,
                                                    compose( ELE_DigestMethod, xmldsigPrefix)
                        );
                
                    /* Setto l'algoritmo di digesting */
                    eleItem.setAttributeNS(null, 
                            "Algorithm", 
                            "http://www.w3.org/2000/09/xmldsig#sha1");
                    eleSection.appendChild(eleItem);
                
                    
                    /*
                     * genero il DigestValue a partire dai dati estratti dal certificato
                     */
                    eleItem = doc.createElementNS(urlNSXMLdSIG ,
                                                            compose( ELE_DigestValue ,xmldsigPrefix) );   
                    // The digest covers the certificate's full DER encoding as returned by
                    // getEncoded.
                    byte certBytes[] = certificate.getEncoded();
                    MessageDigest mDigest2 = MessageDigest.getInstance("SHA-1");
                    mDigest2.update(certBytes);
                    
                    // certBytes is reused to hold the 20-byte SHA-1 result in place of the
                    // encoding.
                    certBytes = mDigest2.digest();
                        
                    // Base64 of 20 bytes takes seven 4-character groups with the last one padded,
                    // so 28 characters ending in one '='. The encoder emits only ASCII bytes, so
                    // building the String with the platform charset keeps those characters.
                    String b64 = new String( Base64.encode(certBytes) );
                    eleItem.appendChild(doc.createTextNode(b64));
                    eleSection.appendChild(eleItem);
                    eleCert.appendChild(eleSection);
            
                    
                    /*
                     * IssuerSerial
                     */
                    eleSection = doc.createElementNS(urlNSXAdES132 ,
                                                            compose(ELE_IssuerSerial, xadesPrefix) );
                
                        /* X509IssuerName */
                        eleItem = doc.createElementNS(urlNSXMLdSIG ,
                                                               compose(ELE_X509IssuerName,xmldsigPrefix) );   
                        // The issuer name is written in the RFC 2253 string form that
                        // X500Principal.getName() returns.
                        eleItem.appendChild(doc.createTextNode(certificate.getIssuerX500Principal().getName() ));
                    eleSection.appendChild(eleItem);
                    
                        /* X509SerialNumber */
                        eleItem = doc.createElementNS( urlNSXMLdSIG ,
                                                            compose(ELE_X509SerialNumber,xmldsigPrefix) );   
                        // BigInteger.toString() writes the serial number in decimal, matching the
                        // integer type of X509SerialNumber.
                        eleItem.appendChild(doc.createTextNode(certificate.getSerialNumber().toString()));
                    eleSection.appendChild(eleItem);   
                    // IssuerSerial is attached after CertDigest inside Cert, the order the XAdES
                    // CertIDType sequence sets.
                    eleCert.appendChild(eleSection);
                    ret.appendChild(eleCert);
            
                    
        }
        catch (CertificateEncodingException ex) {
                // Errors are printed to standard error and not rethrown; the method then returns
                // ret as it stands at that point.
                ex.printStackTrace();
        }
        catch (NoSuchAlgorithmException noSuchAlgorithmException) {
                noSuchAlgorithmException.printStackTrace();
        }
        
        return ret;
    }

    /**
     * Utility per la costruzione di un tag esteso con il prefisso
     * 
     * @param tag
     * @param prefix
     * @return 
     */
    public static String compose(String tag, String prefix) {
        // Plain concatenation with no checks, so a null prefix yields the text "null:" before the
        // tag, as Java string concatenation renders null that way.
        String ret = null;
        ret = prefix + ":" + tag;
        return ret;
    }

    /**
     * Genera la proprietà relativa all'indicatore temporale di firma.
     * <xades:SignedSignatureProperties>
     *     <xades:SigningTime>2018-06-15T12:16:24Z</xades:SigningTime> ...
     * </xades:SignedSignatureProperties>
     * 
     * @param doc
     * @return 
     */
    public static Node genSigningTimeProperty(Document doc) {
        Node ret = null;
        // The qualified name is the literal "xades:SigningTime", and the method takes no prefix
        // parameter, so this element carries the xades prefix whatever prefix the other builders
        // are given.
        Element ele = doc.createElementNS(urlNSXAdES132, 
                "xades:SigningTime");
        // The lock serializes use of the shared formatter; new Date() is the current instant,
        // written in UTC to whole seconds.
        synchronized (simpleDateFormat) {
            ele.appendChild(doc.createTextNode( simpleDateFormat.format (new Date() )) );
        }
        ret = ele;
        return ret;
    }
    
    /**
     * Genera il nodo <xades:SignedProperties>
     *   <xades:SignedSignatureProperties>
     *     <xades:SigningTime>2018-06-15T12:16:24Z</xades:SigningTime>
     *     <xades:SigningCertificate>
     *       <xades:Cert>
     *         <xades:CertDigest>
     *           <xmldsig:DigestMethod Algorithm="http://www.w3.org/2000/09/xmldsig#sha1"/>
     *           <xmldsig:DigestValue>NT3Ym4xi2GoRlHWcbCvGjJ0yxrA=</xmldsig:DigestValue>
     *         </xades:CertDigest>
     *         <xades:IssuerSerial>
     *           <xmldsig:X509IssuerName>...</xmldsig:X509IssuerName>
     *           <xmldsig:X509SerialNumber>...</xmldsig:X509SerialNumber>
     *         </xades:IssuerSerial>
     *       </xades:Cert>
     *     </xades:SigningCertificate>
     *   </xades:SignedSignatureProperties>
     *   
     * </xades:SignedProperties>
     * 
     * 
     * @param doc
     * @param certificate
     * @param xadesPrefix
     * @param xmldsigPrefix
     * @param signatureID
     * @param signedPropsId
     * @return 
     */    
    public static Node genSignedpropertiesBES (
            Document                        doc,            
            X509Certificate                 certificate,    
            String                          xadesPrefix,    
            String                          xmldsigPrefix,  
            String                          signatureID,    
            String                          signedPropsId
           )
    {
        Node    ret = null;
        
        Element eleRoot = doc.createElementNS( urlNSXAdES132 , 
                compose(ELE_SignedSignatureProperties, xadesPrefix) );
        
        
        /**
         * genera il nodo SigningTime
         */
        Node node = genSigningTimeProperty(doc);
        // The node was created by doc and has no parent, so adoptNode returns it still owned by
        // doc and ready to append.
        node = doc.adoptNode(node);
        eleRoot.appendChild(node);
        
        /**
         * genera il nodo per il SigningCertificate
         */
        node = genSigningCertificateProperty(doc, 
                                            certificate, 
                                            xadesPrefix,
                                            xmldsigPrefix);
        // SigningTime precedes SigningCertificate, the order of the XAdES
        // SignedSignaturePropertiesType sequence.
        eleRoot.appendChild(node);

        Element eleSignedProperties = doc.createElementNS( urlNSXAdES132 , 
                compose(ELE_SignedProperties, xadesPrefix) );
        // In XAdES a ds:Reference of the signature covers these properties by pointing at this Id
        // as a fragment; with signedPropsId "SP1" that reference URI is "#SP1".
        eleSignedProperties.setAttribute("Id", signedPropsId);
        eleSignedProperties.appendChild(eleRoot);

        // eleRoot is reused for the outer QualifyingProperties element, which wraps
        // SignedProperties.
        eleRoot = doc.createElementNS( urlNSXAdES132 , 
                compose(ELE_QualifyingProperties, xadesPrefix) );
        // Declares the xades prefix on the returned root, so prefix "xades" gives xmlns:xades
        // bound to the XAdES URI, and the fragment carries its own declaration when serialized.
        eleRoot.setAttributeNS(urlXMLNS, 
                                   xmlnsPrefix + ":" + xadesPrefix, 
                                   urlNSXAdES132);
        // Target refers back to the ds:Signature by fragment, so signatureID "Sig1" gives "#Sig1".
        eleRoot.setAttribute("Target", "#" + signatureID);
        eleRoot.appendChild(eleSignedProperties);
        ret = eleRoot;        
        // The returned tree belongs to doc but is not inserted anywhere; the caller attaches it.
        return ret;
          
    }
    
    
    /**
     * Genera il SignaturePolicyIdentifierProperty
     * rispetto a una politica secondo il modello EPES
     * 
     * <xades:SignaturePolicyIdentifier>
     *   <xades:SignaturePolicyId>
     *      <xades:SigPolicyId>
     *          <xades:Identifier Qualifier="OIDAsURN">urn:oid:2.16.724.6.3.1.1.2.1.8</xades:Identifier>
     *      </xades:SigPolicyId>
     *      <xades:SigPolicyHash>
     *          <xmldsig:DigestMethod
     *              Algorithm="http://www.w3.org/2000/09/xmldsig#sha1" />
     *          <xmldsig:DigestValue>Ohixl6upD6av8N7pEvDABhEL6hM=</xmldsig:DigestValue>
     *      </xades:SigPolicyHash>
     *      <xades:SigPolicyQualifiers>
     *      <xades:SigPolicyQualifier>
     *          <xades:SPURI>politica.ejemplo.es/</xades:SPURI>
     *      </xades:SigPolicyQualifier>
     *      </xades:SigPolicyQualifiers>
     *   </xades:SignaturePolicyId>
     * </xades:SignaturePolicyIdentifier>
     * 
     * @param doc
     * @param xadesPrefix
     * @param xmldsigPrefix
     * @param sDesc
     * @param sIdentifier
     * @param sSPURI
     * @param sHashValue
     * @param sHashAlg
     * @return 
     */   
    public static Node genSignaturePolicyIdentifierProperty (
            Document                        doc,            
            String                          xadesPrefix,    
            String                          xmldsigPrefix,  
            String                          sDesc,
            String                          sIdentifier,
            String                          sSPURI,
            String                          sHashValue,
            String                          sHashAlg
            
           )
    {
        Node    ret = null;
        
        // The four container elements are always created, but their children are added only for
        // non-null arguments. Null inputs therefore leave SigPolicyId or SigPolicyHash empty.
        Element eleSignaturePolicyIdentifier = doc.createElementNS( urlNSXAdES132 , 
                compose(ELE_SignaturePolicyIdentifier, xadesPrefix) );
        
        Element eleSignaturePolicyId = doc.createElementNS( urlNSXAdES132 , 
                compose(ELE_SignaturePolicyId, xadesPrefix) );
        
        Element eleSigPolicyId = doc.createElementNS( urlNSXAdES132 , 
                compose(ELE_SigPolicyId, xadesPrefix) );
        
        Element eleSigPolicyHash = doc.createElementNS( urlNSXAdES132 , 
                compose(ELE_SigPolicyHash, xadesPrefix) );
        
        // Optional pieces start as null and stay null when their argument is null;
        // eleSigPolicyQualifiers also serves as the flag checked before it is attached.
        Element eleSigPolicyQualifiers = null;
        Element eleIdentifier   = null;
        Node    nodeTextIdentifier = null;

        Element eleDescription  = null;        
        Node    nodeTextDescription = null;

        Element eleDigMet       = null;
        
        Element eleDigVal       = null;
        Node    nodeText        = null;

        Element eleSigPolicyQualifier = null;
        Element eleSPURI        = null;
        

        if( sIdentifier != null ){
            eleIdentifier = doc.createElementNS( urlNSXAdES132 , 
                                                compose(ELE_Identifier, xadesPrefix)
                                                );
            nodeTextIdentifier = doc.createTextNode(sIdentifier);
            // Qualifier="OIDAsURN" is set only when the text begins with "urn:oid", as in
            // "urn:oid:1.2.3". Any other identifier gets no Qualifier attribute.
            if(sIdentifier.startsWith("urn:oid"))
                eleIdentifier.setAttribute("Qualifier", "OIDAsURN");
            eleIdentifier.appendChild(nodeTextIdentifier);
            eleSigPolicyId.appendChild(eleIdentifier);
                
        }
        // Description is appended after Identifier, matching the XAdES ObjectIdentifierType
        // sequence, in which Identifier comes first.
        if( sDesc != null ){
            eleDescription = doc.createElementNS( urlNSXAdES132 , 
                                                compose(ELE_Description, xadesPrefix)
                                                );
            nodeTextDescription = doc.createTextNode(sDesc);
            eleDescription.appendChild(nodeTextDescription);
            eleSigPolicyId.appendChild(eleDescription);
        }
        
        if( sHashAlg != null ){
            eleDigMet = doc.createElementNS( urlNSXMLdSIG , 
                                                compose(ELE_DigestMethod, xmldsigPrefix)
                                                );
            // sHashAlg is placed as the Algorithm attribute exactly as given; nothing here
            // compares it with the hash value.
            eleDigMet.setAttribute("Algorithm", sHashAlg);
            eleSigPolicyHash.appendChild(eleDigMet);
        }
        
        // sHashValue is inserted verbatim as DigestValue text, so the caller passes the policy
        // digest already Base64-encoded.
        if( sHashValue != null ){
            eleDigVal = doc.createElementNS( urlNSXMLdSIG , 
                                                compose(ELE_DigestValue, xmldsigPrefix)
                                                );
            nodeText = doc.createTextNode(sHashValue);
            eleDigVal.appendChild(nodeText);
            eleSigPolicyHash.appendChild(eleDigVal);
        }
        
        // The three nested qualifier elements are built only when an SPURI is given; without one,
        // the optional SigPolicyQualifiers element is left out.
        if( sSPURI!= null ){
            eleSigPolicyQualifiers = doc.createElementNS( urlNSXAdES132 , 
                                                compose(ELE_SigPolicyQualifiers, xadesPrefix)
                                                );
            eleSigPolicyQualifier = doc.createElementNS( urlNSXAdES132 , 
                                                compose(ELE_SigPolicyQualifier, xadesPrefix)
                                                );
            eleSPURI = doc.createElementNS( urlNSXAdES132 , 
                                                compose(ELE_SPURI, xadesPrefix)
                                                );
            nodeText = doc.createTextNode(sSPURI);
            eleSPURI.appendChild(nodeText);
            eleSigPolicyQualifier.appendChild(eleSPURI);
            eleSigPolicyQualifiers.appendChild(eleSigPolicyQualifier);
        }
        
        // Children are attached in the order SigPolicyId, SigPolicyHash, then the optional
        // SigPolicyQualifiers.
        eleSignaturePolicyId.appendChild(eleSigPolicyId);
        eleSignaturePolicyId.appendChild(eleSigPolicyHash);
        eleSignaturePolicyId.appendChild(eleSigPolicyHash);
        if( eleSigPolicyQualifiers != null )
                eleSignaturePolicyId.appendChild(eleSigPolicyQualifiers);
        
        // The result wraps SignaturePolicyId in SignaturePolicyIdentifier and, like the other
        // builders, is not attached to doc.
        eleSignaturePolicyIdentifier.appendChild(eleSignaturePolicyId);
        
        ret = eleSignaturePolicyIdentifier;
        return ret;
          
    }
    
    
    
    /**
     * Genera il nodo <xades:SignedProperties>
     *   <xades:SignedSignatureProperties>
     *     <xades:SigningTime>2018-06-15T12:16:24Z</xades:SigningTime>
     *     <xades:SigningCertificate>
     *       <xades:Cert>
     *         <xades:CertDigest>
     *           <xmldsig:DigestMethod Algorithm="http://www.w3.org/2000/09/xmldsig#sha1"/>
     *           <xmldsig:DigestValue>NT3Ym4xi2GoRlHWcbCvGjJ0yxrA=</xmldsig:DigestValue>
     *         </xades:CertDigest>
     *         <xades:IssuerSerial>
     *           <xmldsig:X509IssuerName>...</xmldsig:X509IssuerName>
     *           <xmldsig:X509SerialNumber>...</xmldsig:X509SerialNumber>
     *         </xades:IssuerSerial>
     *       </xades:Cert>
     *     </xades:SigningCertificate>
     *   </xades:SignedSignatureProperties>
     *   <xades:SignaturePolicyIdentifier>
     *      <xades:SignaturePolicyId>
     *          <xades:SigPolicyId>
     *              <xades:Identifier Qualifier="OIDAsURN">urn:oid:2.16.724.6.3.1.1.2.1.8</xades:Identifier>
     *          </xades:SigPolicyId>
     *          <xades:SigPolicyHash>
     *              <xmldsig:DigestMethod
     *                  Algorithm="http://www.w3.org/2000/09/xmldsig#sha1" />
     *              <xmldsig:DigestValue>Ohixl6upD6av8N7pEvDABhEL6hM=</xmldsig:DigestValue>
     *          </xades:SigPolicyHash>
     *          <xades:SigPolicyQualifiers>
     *          <xades:SigPolicyQualifier>
     *              <xades:SPURI>politica.ejemplo.es/</xades:SPURI>
     *          </xades:SigPolicyQualifier>
     *          </xades:SigPolicyQualifiers>
     *     </xades:SignaturePolicyId>
     *   </xades:SignaturePolicyIdentifier>  
     *                                
     * </xades:SignedProperties>
     * 
     * 
     * @param doc
     * @param certificate
     * @param xadesPrefix
     * @param xmldsigPrefix
     * @param signatureID
     * @param signedPropsId
     * @param spDesc
     * @param spIdentifier
     * @param spSPURI
     * @param spHashValue
     * @param spHashAlg
     * @return 
     */    
    public static Node genSignedpropertiesEPES (
            Document                        doc,            
            X509Certificate                 certificate,    
            String                          xadesPrefix,    
            String                          xmldsigPrefix,  
            String                          signatureID,    
            String                          signedPropsId,
            String                          spDesc,
            String                          spIdentifier,
            String                          spSPURI,
            String                          spHashValue,
            String                          spHashAlg 
            
           )
    {
        Node    ret = null;
        
        // Builds the same SigningTime and SigningCertificate children as genSignedpropertiesBES,
        // then may add a policy element after them.
        Element eleRoot = doc.createElementNS( urlNSXAdES132 , 
                compose(ELE_SignedSignatureProperties, xadesPrefix) );
        
        
        /**
         * genera il nodo SigningTime
         */
        Node node = genSigningTimeProperty(doc);        
        node = doc.adoptNode(node);
        eleRoot.appendChild(node);
        
        /**
         * genera il nodo per il SigningCertificate
         */
        node = genSigningCertificateProperty(doc, 
                                            certificate, 
                                            xadesPrefix,
                                            xmldsigPrefix);
        eleRoot.appendChild(node);

        /*
         *  Inserimento della SignaturePolicyIdentifierProperty 
         */
        if( spIdentifier != null ){
            // The policy element is added only when spIdentifier is non-null. The other sp* values
            // may each be null and are then skipped inside genSignaturePolicyIdentifierProperty.
            // It is placed inside SignedSignatureProperties, after SigningCertificate.
            node = genSignaturePolicyIdentifierProperty(doc, 
                                            xadesPrefix,
                                            xmldsigPrefix,
                                            spDesc,
                                            spIdentifier,
                                            spSPURI,
                                            spHashValue,
                                            spHashAlg
                                            );
            eleRoot.appendChild(node);
        }
        /**
         * Aggiunge in body alla proprietà signed il contenuto eleRoot generato
         */
        Element eleSignedProperties = doc.createElementNS( urlNSXAdES132 , 
                compose(ELE_SignedProperties, xadesPrefix) );
        eleSignedProperties.setAttribute("Id", signedPropsId);
        eleSignedProperties.appendChild(eleRoot);

        /**
         * Racchiude le proprietà signed nel nodo QualifyingProperties
         */
        eleRoot = doc.createElementNS( urlNSXAdES132 , 
                compose(ELE_QualifyingProperties, xadesPrefix) );
        // The wrapping matches genSignedpropertiesBES: the xades prefix is declared on
        // QualifyingProperties, and Target names the signature by fragment.
        eleRoot.setAttributeNS(urlXMLNS, 
                                   xmlnsPrefix + ":" + xadesPrefix, 
                                   urlNSXAdES132);        
        eleRoot.setAttribute("Target", "#" + signatureID);
        eleRoot.appendChild(eleSignedProperties);
        ret = eleRoot;        
        return ret;
          
    }

}
