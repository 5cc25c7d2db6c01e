/*
 * Builds XAdES-EPES XML signatures with the standard Java XML digital signature API and returns
 * each signed document as a Base64 string. Both signing methods build an AFIRMA root holding a
 * CONTENT element, create signed properties through SignedSignatureProperties, then sign two
 * references: one to the content and one to those properties. They share the certificate and
 * private key held by an instance, which must be set through the setters before signing. getText
 * serialises the finished DOM and Base64-encodes it. getkKeyStore and main load a PKCS12 store and
 * run one sample signature.
 */
package ip3.sgife.eni.simpleImpl.xades_gen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.crypto.URIDereferencer;
import javax.xml.crypto.dom.DOMStructure;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLObject;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.keyinfo.KeyValue;
import javax.xml.crypto.dsig.keyinfo.X509Data;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.bouncycastle.util.encoders.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holds the signer's certificate and key between the setter calls and the signing calls; every
 * field read while signing comes from the same instance, so one instance signs with one identity
 * at a time.
 */
public class XAdESGenerator {

    /**
     * Location, password and alias of the PKCS12 store used by getkKeyStore and main; main looks
     * up both certificate and key under this fixed alias.
     */
    public static final String pathKeyStore = "C:/usuario/OA_EMPLEADO.pfx";
    public static final String claveKeyStore = "<KEYSTORE_PASSWORD>";
    public static final String alias = "476c380dff86c0602855a047f98ef6f7_9ea0e658-5df6-4f30-a20c-3d90a8077c02";

    /**
     * Supplies the public key for KeyValue, the X509Data entry, and the input to the signed
     * properties; a null value makes signing fail, and the signing method then returns null.
     */
    X509Certificate certificate = null;
    /**
     * Signing key handed to DOMSignContext; it must match the certificate's public key or the
     * signature will not verify against the embedded KeyInfo.
     */
    PrivateKey pk;

    public XAdESGenerator() {
    }

    public X509Certificate getCertificate() {
        return certificate;
    }

    public void setCertificate(X509Certificate certificate) {
        this.certificate = certificate;
    }

    public PrivateKey getPk() {
        return pk;
    }

    public void setPk(PrivateKey pk) {
        this.pk = pk;
    }

    /**
     * Signs a copy of an XML node as the text/xml content, using the same steps as
     * getFirmaCadenaB64; the sp parameters are passed straight to the signed-properties builder
     * and nSig is not read. Any exception is printed and null is returned.
     */
    public String getFirmaNodeB64(Node nodeOri, String nSig,
            String spDesc,
            String spIdentifier,
            String spSPURI,
            String spHashValue,
            String spHashAlg) {
        String ret = null;

        // A deep clone is signed so that the caller's node and its own document are left as they
        // were.
        Node node = nodeOri.cloneNode(true);

        try {
            // 1. Construir el documento XML con su nodo principal	
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.newDocument();

            // The signature is later appended under this root, so the output holds CONTENT and
            // ds:Signature as sibling children of AFIRMA.
            doc.appendChild(doc.createElement("AFIRMA"));
            Element root = doc.getDocumentElement();

// creacion y añadido de CONTENT-------------------------------------------------------------------------			 
            Element contentElement = doc.createElement("CONTENT");

            // adoptNode moves the clone into the new document; a node that belongs to another
            // document cannot be appended to it directly.
            node = doc.adoptNode(node);
            contentElement.appendChild(node);

            // This Id must stay equal to the fragment in the "#contenido00" reference built below,
            // or that reference cannot be resolved when signing.
            contentElement.setAttribute("Id", "contenido00");
            contentElement.setAttribute("MimeType", "text/xml");

            root.appendChild(contentElement);

//creacion y añadido de SignedProperties----------------------------------------------------------------------------------------		 
            Node signedPropertiesNode = SignedSignatureProperties.genSignedpropertiesEPES(doc, certificate, "xades", "ds", "signature00", "signedProperties00", spDesc, spIdentifier, spSPURI, spHashValue, spHashAlg);

            // 2. Crear la firma			
            XMLSignatureFactory fac = XMLSignatureFactory.getInstance("DOM");

            // SHA-1 digests are used for both references.
            DigestMethod digestMethod = fac.newDigestMethod("http://www.w3.org/2000/09/xmldsig#sha1", null);

            //2.1 Referencia al nodo 
            Reference ref = null;
            ArrayList refList = new ArrayList();

//2.2 Referencia a la lista de transforms del documento
            ArrayList listaTransforms = new ArrayList();

            C14NMethodParameterSpec c14NMethodParameterSpec = null;

            DOMSignContext signContext = null;

            Node securityHeader = doc.getDocumentElement();
            // Passing the root as parent makes the library append the generated Signature element
            // as its last child.
            signContext = new DOMSignContext(pk, securityHeader);

            // With reference caching on, each Reference keeps the bytes it digested, so
            // getDigestInputStream returns them after sign() rather than null.
            signContext.setProperty("javax.xml.crypto.dsig.cacheReference", Boolean.TRUE);

            // Signature elements in the XML-DSig namespace get the ds prefix, matching the "ds"
            // prefix passed to the signed-properties builder.
            signContext.putNamespacePrefix("http://www.w3.org/2000/09/xmldsig#", "ds");

            signContext.setDefaultNamespacePrefix("xades");
            URIDereferencer dereferencer = fac.getURIDereferencer();
            signContext.setURIDereferencer(dereferencer);

            //transform
            Transform transform = fac.newTransform("http://www.w3.org/TR/2001/REC-xml-c14n-20010315", c14NMethodParameterSpec);
            // One inclusive C14N transform list is shared by both references, so content and
            // signed properties are canonicalised the same way before digesting.
            listaTransforms.add(transform);

            //referencia al contenido			
            ref = fac.newReference("#" + "contenido00",
                    digestMethod, listaTransforms, null, "RefToContent");
            // Id "RefToContent" is placed on this Reference element itself, separate from the Id
            // of the content it points to.
            refList.add(ref);

            //Referencia al nodo SignedProperties
            ref = fac.newReference("#" + "signedProperties00",
                    digestMethod, listaTransforms, "http://uri.etsi.org/01903#SignedProperties", null);
            // The ETSI SignedProperties type URI marks this reference as the one covering the
            // XAdES signed properties; its fragment must equal the "signedProperties00" Id passed
            // to genSignedpropertiesEPES.
            refList.add(ref);

            CanonicalizationMethod cm = fac.newCanonicalizationMethod("http://www.w3.org/TR/2001/REC-xml-c14n-20010315",
                    c14NMethodParameterSpec);
            SignatureMethod sm = fac.newSignatureMethod("http://www.w3.org/2000/09/xmldsig#rsa-sha1", null);

            // Reference order is fixed here: index 0 covers the content and index 1 covers the
            // signed properties, which is the order the digest loops below walk.
            SignedInfo signedInfo = fac.newSignedInfo(cm, sm, refList);

            KeyInfoFactory.getInstance();

            List x509Content = new ArrayList();

            KeyInfoFactory kif = fac.getKeyInfoFactory();

            // KeyInfo carries both the raw public key and the full certificate, so a verifier can
            // use either.
            KeyValue keyValue = kif.newKeyValue(certificate.getPublicKey());

            x509Content.add(certificate);

            X509Data xd = kif.newX509Data(x509Content);

            List keyValueList = new ArrayList();
            keyValueList.add(keyValue);
            keyValueList.add(xd);

            KeyInfo keyInfo = kif.newKeyInfo(keyValueList);

            ArrayList objectList = new ArrayList();

            ArrayList props = new ArrayList();

            try {
                // The signed-properties node is wrapped as-is and placed in a ds:Object with Id
                // "object", so the referenced properties travel inside the signature.
                DOMStructure doms = new DOMStructure(signedPropertiesNode);
                props.add(doms);

            } catch (Exception e) {
                e.printStackTrace();
            }

            XMLObject xMLObject = fac.newXMLObject(props, "object", null, null);

            objectList.add(xMLObject);

// Create the XMLSignature, but don't sign it yet.
            XMLSignature signature = fac.newXMLSignature(signedInfo, keyInfo, objectList, "signature00", "signatureValue00");

// Marshal, generate 
            // los atributos Id del contenido y de SignedProperties se registran como ID para resolver las referencias
            ip3.sgife.utils.Utils.getIds(doc.getDocumentElement());
            // Both calls come before sign() because the two "#" references are dereferenced during
            // signing and need their Id attributes resolvable by then.
            ip3.sgife.utils.Utils.getIds((Element) signedPropertiesNode);
            // Computes both reference digests, then SignedInfo's signature with pk, and writes the
            // Signature element into the document.
            signature.sign(signContext);

            signature.getSignedInfo().getReferences();

            FileOutputStream fos = null;

            // Recorremos cada referencia de la firma
            Iterator i = signature.getSignedInfo().getReferences().iterator();
            int j = 0;
            // Walks the references in SignedInfo order; the streams come from the cache enabled
            // above and are not read here.
            while (i.hasNext()) {
                ((Reference) i.next()).getDigestInputStream();
                j++;
            }

//*******ESTO ES PARA ESCRIBIR EL ARCHIVO COMPLETO============================================================
            OutputStream os = new FileOutputStream("c:/00signedPurchaseOrder.xml");
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer trans = tf.newTransformer();
            // Writes a copy of the signed document to a fixed path on disk; the returned string is
            // produced separately by getText.
            trans.transform(new DOMSource(doc), new StreamResult(os));
            os.close();
//****** Generamos la cadena en BASE 64
            ret = getText(doc);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Signs a string held as the text of CONTENT rather than an XML node; the steps after building
     * CONTENT are the same as in getFirmaNodeB64. Returns the Base64 of the whole signed document,
     * or null after any exception.
     */
    public String getFirmaCadenaB64(String cadena,
            String spDesc,
            String spIdentifier,
            String spSPURI,
            String spHashValue,
            String spHashAlg) {
        String ret = null;

        try {
            // 1. Construir el documento XML con su nodo principal	
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.newDocument();

            doc.appendChild(doc.createElement("AFIRMA"));
            Element root = doc.getDocumentElement();

// creacion y añadido de CONTENT-------------------------------------------------------------------------			 
            Element contentElement = doc.createElement("CONTENT");

            // The string is stored as a single text node, so the content reference digests its
            // canonical text form.
            contentElement.appendChild(doc.createTextNode(cadena));

            contentElement.setAttribute("Id", "contenido00");
            contentElement.setAttribute("MimeType", "application/octet-stream");

            // The element is only labelled base64; cadena is neither encoded nor checked here, so
            // the caller must supply text that fits the label.
            contentElement.setAttribute("Encoding", "base64");

            root.appendChild(contentElement);

            //creacion y añadido de SignedProperties----------------------------------------------------------------------------------------		 
            Node signedPropertiesNode = SignedSignatureProperties.genSignedpropertiesEPES(doc, certificate, "xades", "ds", "signature00", "signedProperties00", spDesc, spIdentifier, spSPURI, spHashValue, spHashAlg);

            // 2. Crear la firma			
            XMLSignatureFactory fac = XMLSignatureFactory.getInstance("DOM");

            DigestMethod digestMethod = fac.newDigestMethod("http://www.w3.org/2000/09/xmldsig#sha1", null);

            //2.1 Referencia al nodo 
            Reference ref = null;
            ArrayList refList = new ArrayList();

//2.2 Referencia a la lista de transforms del documento
            ArrayList listaTransforms = new ArrayList();

            C14NMethodParameterSpec c14NMethodParameterSpec = null;

            DOMSignContext signContext = null;
            Node securityHeader = doc.getDocumentElement();
            signContext = new DOMSignContext(pk, securityHeader);

            signContext.setProperty("javax.xml.crypto.dsig.cacheReference", Boolean.TRUE);
            signContext.putNamespacePrefix("http://www.w3.org/2000/09/xmldsig#", "ds");

            signContext.setDefaultNamespacePrefix("xades");
            URIDereferencer dereferencer = fac.getURIDereferencer();
            signContext.setURIDereferencer(dereferencer);

            //transform
            Transform transform = fac.newTransform("http://www.w3.org/TR/2001/REC-xml-c14n-20010315", c14NMethodParameterSpec);
            listaTransforms.add(transform);

            //referencia al contenido			
            ref = fac.newReference("#" + "contenido00",
                    digestMethod, listaTransforms, null, "RefToContent");
            refList.add(ref);

            //Referencia al nodo SignedProperties
            ref = fac.newReference("#" + "signedProperties00",
                    digestMethod, listaTransforms, "http://uri.etsi.org/01903#SignedProperties", null);
            refList.add(ref);

            CanonicalizationMethod cm = fac.newCanonicalizationMethod("http://www.w3.org/TR/2001/REC-xml-c14n-20010315",
                    c14NMethodParameterSpec);
            SignatureMethod sm = fac.newSignatureMethod("http://www.w3.org/2000/09/xmldsig#rsa-sha1", null);

            SignedInfo signedInfo = fac.newSignedInfo(cm, sm, refList);

            KeyInfoFactory.getInstance();

            List x509Content = new ArrayList();

            KeyInfoFactory kif = fac.getKeyInfoFactory();

            KeyValue keyValue = kif.newKeyValue(certificate.getPublicKey());

            x509Content.add(certificate);

            X509Data xd = kif.newX509Data(x509Content);

            List keyValueList = new ArrayList();
            keyValueList.add(keyValue);
            keyValueList.add(xd);

            KeyInfo keyInfo = kif.newKeyInfo(keyValueList);

            ArrayList objectList = new ArrayList();

            ArrayList props = new ArrayList();

            try {
                DOMStructure doms = new DOMStructure(signedPropertiesNode);
                props.add(doms);

            } catch (Exception e) {
                e.printStackTrace();
            }

            XMLObject xMLObject = fac.newXMLObject(props, "object", null, null);

            objectList.add(xMLObject);

// Create the XMLSignature, but don't sign it yet.
            XMLSignature signature = fac.newXMLSignature(signedInfo, keyInfo, objectList, "signature00", "signatureValue00");

// Marshal, generate (and sign) the enveloped signature.
            // los atributos Id del contenido y de SignedProperties se registran como ID para resolver las referencias
            ip3.sgife.utils.Utils.getIds(doc.getDocumentElement());
            ip3.sgife.utils.Utils.getIds((Element) signedPropertiesNode);
            // After this call each reference holds its cached digest input, which the loop below
            // writes out.
            signature.sign(signContext);

            signature.getSignedInfo().getReferences();

            FileOutputStream fos = null;

            // Volcamos el contenido digerido de cada referencia a un fichero
            Iterator i = signature.getSignedInfo().getReferences().iterator();
            int j = 0;
            // For reference j the canonical bytes that were digested go to a file numbered j: file
            // 0 for the content and file 1 for the signed properties.
            while (i.hasNext()) {
                InputStream is = ((Reference) i.next()).getDigestInputStream();
                fos = new FileOutputStream("C:/00ref_ori" + j + ".txt");
                // The buffer is sized from available() and filled with one read, so each file
                // holds what that single read returned.
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                fos.write(buffer);
                fos.flush();
                fos.close();
                j++;
            }

//*******ESTO ES PARA ESCRIBIR EL ARCHIVO COMPLETO============================================================
            OutputStream os = new FileOutputStream("c:/00signedPurchaseOrder.xml");
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer trans = tf.newTransformer();

            trans.transform(new DOMSource(doc), new StreamResult(os));
            os.close();
//****** Generamos la cadena en BASE 64
            ret = getText(doc);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Serialises a DOM to UTF-8 XML through a temporary file, reads the bytes back and returns
     * them Base64-encoded; any exception is printed and null returned.
     */
    public static String getText(Document doc) {
        String ret = null;

        try {
            TransformerFactory factory = TransformerFactory.newInstance();
            Transformer transformer = factory.newTransformer();
            factory.getURIResolver();
            // El documento se serializa a un fichero y se vuelve a leer para codificarlo en Base64
            File file = new File("C:/0012.xml");
            // The writer is closed before the file is read back, so the full serialised output is
            // flushed to disk first.
            FileWriter sw = new FileWriter(file);
            StreamResult sr = new StreamResult(sw);

            Properties oprops = new Properties();
            // Explicit output properties fix the method as XML and the encoding as UTF-8, so the
            // encoded bytes do not depend on the transformer's defaults.
            oprops.put("method", "xml");
            oprops.put("encoding", "UTF-8");
            transformer.setOutputProperties(oprops);

            transformer.transform(new DOMSource(doc), sr);
            sw.close();

            FileInputStream fis = new FileInputStream("C:/0012.xml");
            byte[] b = new byte[fis.available()];
            fis.read(b);
            fis.close();
            // Base64 turns every 3 input bytes into 4 output characters, padding the last group; a
            // 10-byte file becomes ceil(10/3)*4 = 16 characters.
            b = Base64.encode(b);

            // Base64 output is ASCII, so building the String with the platform charset does not
            // change the characters.
            ret = new String(b);

        } catch (TransformerConfigurationException tce) {
            tce.printStackTrace();
        } catch (TransformerException te) {
            te.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Loads the PKCS12 store from pathKeyStore with claveKeyStore and returns it. On a load or
     * read failure the error is printed and the store is still returned, but uninitialised; it is
     * null only if the PKCS12 instance cannot be created.
     */
    public static KeyStore getkKeyStore() {
        KeyStore keyStore = null;

        X509Certificate cert = null;

        try {
            keyStore = KeyStore.getInstance("PKCS12");
            FileInputStream ksStream = new FileInputStream(pathKeyStore);
            try {
                // The finally block closes the file stream whether or not loading succeeds.
                keyStore.load(ksStream, claveKeyStore.toCharArray());
            } finally {
                ksStream.close();
            }
            Enumeration<String> aliases = keyStore.aliases();
            String alias = null;

            // After this loop, alias holds the last name in enumeration order, or null for an
            // empty store; the certificate read with it is not returned.
            while (aliases.hasMoreElements()) {
                alias = aliases.nextElement();
            }

            cert = (X509Certificate) keyStore.getCertificate(alias);

        } catch (KeyStoreException ex) {
            Logger.getLogger(TestFirma.class.getName()).log(Level.SEVERE, null, ex);
        } catch (FileNotFoundException fileNotFoundException) {
            fileNotFoundException.printStackTrace();
        } catch (IOException iOException) {
            iOException.printStackTrace();
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            noSuchAlgorithmException.printStackTrace();
        } catch (CertificateException ce) {
            ce.printStackTrace();
        }

        return keyStore;
    }

    /**
     * Loads the store, takes certificate and key under the fixed alias, signs a sample string and
     * prints the Base64 result. A null or uninitialised store makes the lookups throw, and that is
     * caught and printed.
     */
    public static void main(String[] args) {
        try {
            KeyStore keyStore = getkKeyStore();

            X509Certificate certificate = (X509Certificate) keyStore.getCertificate(alias);

            // The key is unlocked with the same password as the store itself.
            PrivateKey pk = (PrivateKey) keyStore.getKey(alias, claveKeyStore.toCharArray());

            XAdESGenerator generator = new XAdESGenerator();

            // Both setters must run before signing, because the signing methods read certificate
            // and pk from the instance.
            generator.setCertificate(certificate);
            generator.setPk(pk);

            Node node = null;

            ////////////////////// firma /////////////
            String str = generator.getFirmaCadenaB64("eijfure875743rh54rGHYGU", null, null, null, null, null);

            System.out.println("" + str);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
