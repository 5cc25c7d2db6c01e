/*
 * Models a CMS time-stamp token: a ContentInfo wrapping SignedData whose encapsulated content is a
 * DER-encoded TSTInfo. It can be read in two ways. The ASN1Object constructor, newInstance or
 * decode parse the token. They check the content types, extract the TSTInfo, require exactly one
 * signer with a SigningCertificate (v1) or v2 attribute, and pick the TSA certificate out of the
 * embedded certificates by matching the certificate ID. The full constructor builds and signs a
 * token from a TSTInfo and a private key. verifySignature and the getters read the fields that one
 * of these paths filled in.
 */
package es.cylenia.core.cms.ts;

import com.entrust.toolkit.asn1.tsp.TSTInfo;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;
import iaik.asn1.ObjectID;
import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Attribute;
import iaik.asn1.structures.ChoiceOfTime;
import iaik.asn1.structures.GeneralNames;
import iaik.cms.CMSException;
import iaik.cms.CMSParsingException;
import iaik.cms.ContentInfo;
import iaik.cms.IssuerAndSerialNumber;
import iaik.cms.SignedData;
import iaik.cms.SignerInfo;
import iaik.smime.ess.ESSCertID;
import iaik.smime.ess.ESSIssuerSerial;
import iaik.smime.ess.SigningCertificate;
import iaik.x509.X509Certificate;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ess.ESSCertIDv2;
import org.bouncycastle.asn1.ess.SigningCertificateV2;

public final class SGIFECMSTimeStampToken implements ASN1Type
{

    /**
     * Set only by decode, to the first embedded certificate matching the signer's certificate ID;
     * stays null when no certificates are embedded or none match. The building constructor does
     * not assign it.
     */
    public X509Certificate tsaCert;
    public TSTInfo tstInfo;
	private SignedData signedData;
	/**
	 * decode sets at most one of essCertIDV2 and essCertID, depending on which signing-certificate
	 * attribute version was found; the building constructor sets essCertID.
	 */
	private ESSCertIDv2 essCertIDV2;	
	private ESSCertID essCertID;
	/**
	 * Used by the building constructor when its hashAlgorithm argument is null.
	 */
	private static final AlgorithmID defaultHashAlgorithm = AlgorithmID.sha1;
	private static final ObjectID tstInfoOid = new ObjectID("1.2.840.113549.1.9.16.1.4", "id-ct-TSTInfo");

    /**
     * Matches the given certificate against essCertID; a missing hash implementation surfaces as a
     * SecurityException with no message.
     */
    public boolean isSigner(X509Certificate cert)
        throws SecurityException
    {
        if(cert == null)
            return false;
        try
        {
            return essCertID.identifiesCert(cert);
        }
        catch(NoSuchAlgorithmException ex)
        {
            throw new SecurityException();
        }
    }

    /**
     * Delegates to SignedData.verify with the caller's certificate; signedData is null only on an
     * instance made with the no-arg constructor and not yet decoded.
     */
    public void verifySignature(X509Certificate cert)
        throws SignatureException
    {
        if(signedData == null)
            throw new IllegalArgumentException("'tsaCert' no puede ser nulo");
        signedData.verify(cert);
    }

    /**
     * Re-wraps signedData in a ContentInfo, so the encoding reproduces the outer token structure
     * that decode accepts.
     */
    public ASN1Object toASN1Object()
        throws CodingException
    {
        ContentInfo contentInfo = new ContentInfo(signedData);
        ASN1Object asn1object = null;
        try
        {
            asn1object = contentInfo.toASN1Object();
        }
        catch(CMSException e)
        {
            throw new CodingException("TimeStampToken error de codificacion ASN1 - " + e.getMessage());
        }
        return asn1object;
    }

    /**
     * Each nested catch prefixes the failure with the path of the field being read, and the outer
     * catch wraps everything, including the SecurityException from the certificate loop, into a
     * CodingException. Example: a missing signing-certificate attribute ends as "TimeStampToken
     * error de decodificacion - 'content' (SignedData): 'signerInfo': debe contener el atributo
     * firmado 'signingCertificate'".
     */
    public void decode(ASN1Object obj)
        throws SecurityException, CodingException
    {
        if(obj == null)
            throw new IllegalArgumentException("'obj' no puede ser nulo");
        try
        {
            try {
                // CMSParsingException from this parse is caught at the matching inner catch and
                // reported under the 'contentInfo' prefix.
                ContentInfo contentInfo = new ContentInfo(obj);
                if(!contentInfo.getContentType().equals(ObjectID.cms_signedData))
                    throw new CodingException("'contentType' debe contener id-signedData");
                try
                {
                    // Any content type other than SignedData has already been rejected above; the
                    // cast guards the content object itself.
                    signedData = (SignedData)contentInfo.getContent();
                }
                catch(ClassCastException e)
                {
                    throw new CodingException("'content' debe contener SignedData");
                }
                try
                {
                    try
                    {
                        ObjectID eContentType = signedData.getEncapsulatedContentType();
                        // The encapsulated content must be exactly id-ct-TSTInfo before its bytes
                        // are parsed.
                        if(!eContentType.equals(tstInfoOid))
                            throw new CodingException("'eContentType' debe contener id-ct-TSTInfo");
                        try
                        {                            
                            // The eContent bytes are DER-decoded and then interpreted as a
                            // TSTInfo; either step failing gets the 'eContent' message.
                            tstInfo = new TSTInfo(DerCoder.decode(signedData.getContent()));
                        }
                        catch(CodingException e)
                        {
                            throw new CodingException("'eContent' debe contener un TSTInfo codificado en DER: " + e.getMessage());
                        }
                    }
                    catch(CodingException e)
                    {
                        throw new CodingException("'encapContentInfo': " + e.getMessage());
                    }
                    SignerInfo signerInfos[] = signedData.getSignerInfos();
                    // Exactly one signer is accepted; a token with zero or with two or more
                    // SignerInfos is rejected.
                    if(signerInfos == null || signerInfos.length != 1)
                        throw new CodingException("'signerInfos' debe contener una firma");
                    try
                    {
                        Attribute signedAttrSigningCertificate = null;
                        SigningCertificate signingCert = null;
                        SigningCertificateV2 signingCert2 = null;
                        int version = 1;
                        // The version 1 attribute is tried first, and the OID below is looked up
                        // only when it is absent. Its value is parsed as SigningCertificateV2, and
                        // version records which parse path to take.
                        signedAttrSigningCertificate = signerInfos[0].getSignedAttribute(ObjectID.signingCertificate);
                        if (signedAttrSigningCertificate == null) {
                            signedAttrSigningCertificate = signerInfos[0].getSignedAttribute(ObjectID.getObjectID("1.2.840.113549.1.9.16.2.47"));
                            version = 2;
                        }
                        if(signedAttrSigningCertificate == null)
                            throw new CodingException("debe contener el atributo firmado 'signingCertificate'");
                        try
                        {
                            ASN1Object value[] = signedAttrSigningCertificate.getValue();
                            // The attribute must carry a single value; an empty or multi-valued
                            // attribute is rejected.
                            if(value == null || value.length != 1)
                                throw new CodingException("debe contener un valor simple del atributo");
                            if (version == 1) {
                                signingCert = new SigningCertificate(value[0]);    
                            }
                            if (version == 2) {
                            	// SigningCertificateV2 se lee con BouncyCastle a partir de su codificacion DER
                            	ASN1Object iaikValue = value[0];
                                // ASN1Sequence.getInstance requires the re-encoded value to be a
                                // SEQUENCE, otherwise it throws and the outer catch reports a
                                // decoding error.
                                byte[] encoded = DerCoder.encode(iaikValue);
                                org.bouncycastle.asn1.ASN1Object bcValue = org.bouncycastle.asn1.ASN1Object.fromByteArray( encoded );
                                signingCert2 = new SigningCertificateV2(ASN1Sequence.getInstance(bcValue));
                                
                            }
                            try
                            {
                                if (version == 1) {
                                    ESSCertID esscerts[] = signingCert.getESSCertIDs();
                                    if(esscerts == null || esscerts.length == 0)
                                        throw new CodingException("debe contener un identificador de certificado (ESSCertID");
                                    // Only the first certificate ID is kept; it is the one used to
                                    // locate the TSA certificate below.
                                    essCertID = esscerts[0];
                                }
                                if (version == 2) {
                                    ESSCertIDv2 esscerts[] = signingCert2.getCerts();
                                    if(esscerts == null || esscerts.length == 0)
                                        throw new CodingException("debe contener un identificador de certificado (ESSCertID");
                                    essCertIDV2 = esscerts[0];
                                }
                            }
                            catch(CodingException e)
                            {
                                throw new CodingException("'certs': " + e.getMessage());
                            }
                        }
                        catch(CodingException e)
                        {
                            throw new CodingException("'signedAttr' (SigningCertificate): " + e.getMessage());
                        }
                    }
                    catch(CodingException e)
                    {
                        throw new CodingException("'signerInfo': " + e.getMessage());
                    }
                    // A null array means no certificates were embedded, leaving tsaCert null so
                    // verifySignature() without arguments will fail.
                    X509Certificate certs[] = signedData.getX509Certificates();
                    if(certs != null)
                    {
                        int i = 0;
                        int s = certs.length;

                        X509Certificate cert;
                        // The loop stops at the first certificate matched by whichever certificate
                        // ID was decoded; the order of the embedded certificates decides which one
                        // wins if several match.
                        while(i < s)
                        {
                            try
                            {
                                cert = certs[i];
                                if (essCertID != null)
                                {
                                    if(essCertID.identifiesCert(cert))
                                    {
                                        tsaCert = cert;
                                        break;
                                    }
                                }
                                if (essCertIDV2 != null) {
                                    // Comprobamos si el certificado pasado corresponde con el certificado del TST
                                    if (identifiesCert(essCertIDV2, cert)) {
                                    	tsaCert = cert;
                                    	break;
                                    }
                                }
                            }
                            catch(NoSuchAlgorithmException e)
                            {
                                // This SecurityException does not leave decode as is: the
                                // outermost catch converts it into a CodingException.
                                throw new SecurityException("Se requiere el algoritmo de hash 'SHA', pero no esta implementado en los proveedores criptograficos (JCE) instalados: " + e.getMessage());
                            }
                            i++;
                        }
                    }
                }
                catch(CodingException e)
                {
                    throw new CodingException("'content' (SignedData): " + e.getMessage());
                }
            } catch(CMSParsingException e) {
                throw new CodingException("'contentInfo': " + e.getMessage());
            }
        }
        catch(Exception ex)
        {
        	ex.printStackTrace();
            throw new CodingException("TimeStampToken error de decodificacion - " + ex.getMessage());
        }
    }

    /**
     * Takes the hash algorithm OID from the BouncyCastle identifier and rebuilds it as an IAIK
     * AlgorithmID. It digests the certificate's DER encoding and compares the result with
     * MessageDigest.isEqual. When an IssuerSerial is present, only its serial number is compared
     * with the certificate's, not the issuer names. Example: hash equal but serial 5 against 7
     * gives false.
     */
    private static boolean identifiesCert(ESSCertIDv2 certId, X509Certificate cert)
        throws NoSuchAlgorithmException, CertificateEncodingException
    {
        AlgorithmID hashAlg = new AlgorithmID(new ObjectID(certId.getHashAlgorithm().getAlgorithm().getId()));
        byte[] hash = hashAlg.getMessageDigestInstance().digest(cert.getEncoded());
        if (!MessageDigest.isEqual(hash, certId.getCertHash()))
            return false;
        org.bouncycastle.asn1.x509.IssuerSerial issuerSerial = certId.getIssuerSerial();
        if (issuerSerial != null && !issuerSerial.getSerial().getValue().equals(cert.getSerialNumber()))
            return false;
        return true;
    }

    /**
     * Returns null when the ESSCertID carries no issuer/serial part.
     */
    public BigInteger getTsaCertSerialNumber()
    {
        ESSIssuerSerial issuerAndSerial = essCertID.getIssuerSerial();
        if(issuerAndSerial != null)
            return issuerAndSerial.getSerialNumber();
        else
            return null;
    }

    public GeneralNames getTsaCertIssuer()
    {
        ESSIssuerSerial issuerAndSerial = essCertID.getIssuerSerial();
        if(issuerAndSerial != null)
            return issuerAndSerial.getIssuer();
        else
            return null;
    }

    public byte[] getTsaCertHash()
    {
        return essCertID.getCertHash();
    }

    /**
     * Returns the certificate set of the underlying SignedData, not only the TSA certificate.
     */
    public Certificate[] getCertificates() 
    {
        return signedData.getCertificates();
    }

    public SGIFECMSTimeStampToken(ASN1Object obj)
            throws CodingException
    {
        decode(obj);
    }

    /**
     * Validates the mandatory arguments, builds an ESSCertID for the TSA certificate and encodes
     * the TSTInfo as the signed content. The signature algorithm is chosen from the key's
     * algorithm name: "RSA" gives rsaEncryption, "DSA" gives dsa_With_SHA1 and "ECDSA" gives
     * ecdsaWithSHA1. Any other name, for example "EC", throws IllegalArgumentException.
     */
    public SGIFECMSTimeStampToken(TSTInfo tstInfo, X509Certificate tsaCert, PrivateKey tsaSigningKey, AlgorithmID hashAlgorithm, boolean includeESSCertID, boolean includeSigningCertificate)
        throws SecurityException, IllegalArgumentException
    {
        if(tstInfo == null)
            throw new IllegalArgumentException("'tstInfo' no puede ser nulo");
        if(tsaCert == null)
            throw new IllegalArgumentException("'tsaCert' no puede ser nulo");
        if(tsaSigningKey == null)
            throw new IllegalArgumentException("'tsaSigningKey' no puede ser nulo");
        this.tstInfo = tstInfo;
        byte encodedTstInfo[] = null;
        try
        {
            this.essCertID = new ESSCertID(tsaCert, true);
        }
        catch(CertificateException e)
        {
            throw new IllegalArgumentException("'tsaCert' is invalid, it could not be successfully encoded");
        }
        catch(NoSuchAlgorithmException ex)
        {
            throw new SecurityException("Se requiere el algoritmo de hash 'SHA', pero no esta implementado en los proveedores criptograficos (JCE) instalados: " + ex.getMessage());
        }
        try
        {
            // Any encoding failure, whatever its type, is reported as an invalid tstInfo argument.
            encodedTstInfo = DerCoder.encode(this.tstInfo.toASN1Object());
        }
        catch(Exception e)
        {
            throw new IllegalArgumentException("'tstInfo' no es valido, ino se puede codificar en estructura ASN1");
        }
        signedData = new SignedData(encodedTstInfo, tstInfoOid, 1);
        if(hashAlgorithm == null)
            hashAlgorithm = defaultHashAlgorithm;
        AlgorithmID tsaSigAlgorithm = null;
        String tsaSigKeyAlgo = tsaSigningKey.getAlgorithm();
        if(tsaSigKeyAlgo.equals("RSA"))
            tsaSigAlgorithm = AlgorithmID.rsaEncryption;
        else
        if(tsaSigKeyAlgo.equals("DSA"))
            tsaSigAlgorithm = AlgorithmID.dsa_With_SHA1;
        else
        if(tsaSigKeyAlgo.equals("ECDSA"))
            tsaSigAlgorithm = AlgorithmID.ecdsaWithSHA1;
        else
            throw new IllegalArgumentException("'tsaSigningKey' contains an unsupported algorithm: found = '" + tsaSigKeyAlgo + ", supported = " + "'RSA' 'DSA' 'ECDSA'");
        // The signer is identified by issuer and serial number of the TSA certificate, while the
        // signed attributes below additionally carry its ESSCertID.
        SignerInfo signerInfo = new SignerInfo(new IssuerAndSerialNumber(tsaCert), hashAlgorithm, tsaSigAlgorithm, tsaSigningKey);
        Attribute signedAttributes[] = new Attribute[4];
        signedAttributes[0] = new Attribute(ObjectID.contentType, new ASN1Object[] {
            ObjectID.tstInfo
        });
        // The signing time comes from a freshly created ChoiceOfTime.
        signedAttributes[1] = new Attribute(ObjectID.signingTime, new ASN1Object[] {
            (new ChoiceOfTime()).toASN1Object()
        });
        // A single-entry SigningCertificate, which is the form decode's version 1 branch reads
        // back into essCertID.
        SigningCertificate signingCert = new SigningCertificate(new ESSCertID[] {
            essCertID
        });
        signedAttributes[2] = new Attribute(ObjectID.signingCertificate, new ASN1Object[] {
            signingCert.toASN1Object()
        });
        signerInfo.setSignedAttributes(signedAttributes);
        try
        {
            // Adding the signer computes the signature over the signed attributes with the chosen
            // hash; an unavailable hash becomes a SecurityException.
            signedData.addSignerInfo(signerInfo);
        }
        catch(NoSuchAlgorithmException ex)
        {
            throw new SecurityException("The an implementation for the '" + hashAlgorithm.getName() + "'Algoritmo de hash no implementado en los proveedores criptograficos (JCE) instalados: " + ex.getMessage());
        }
        // Without the embedded certificate, a later decode of this token finds no certificate to
        // match and leaves tsaCert null.
        if(includeSigningCertificate)
            signedData.setCertificates(new X509Certificate[] {
                tsaCert
            });
    }

    /**
     * Uses SHA-1, since the null hash algorithm falls back to the default, and embeds the TSA
     * certificate.
     */
    public SGIFECMSTimeStampToken(TSTInfo tstInfo, X509Certificate tsaCert, PrivateKey tsaSigningKey)
        throws SecurityException, IllegalArgumentException
    {
        this(tstInfo, tsaCert, tsaSigningKey, null, true, true);
    }

    /**
     * Leaves every field null; decode must be called before any getter or verification, as
     * newInstance does.
     */
    protected SGIFECMSTimeStampToken()
    {
    }

    public void verifySignature()
        throws SignatureException
    {
        // tsaCert is only resolved by decode, so a token built with the signing constructor always
        // takes this exception branch.
        if(tsaCert == null)
            throw new SignatureException("The TimeStamp Authority certificate is not included in the TimeStampToken structure");
        else
            verifySignature(tsaCert);
    }

    public X509Certificate getTsaCert()
    {
        return tsaCert;
    }

    public TSTInfo getTstInfo()
    {
        return tstInfo;
    }

    /**
     * Loads this same class by name and creates it through its protected no-arg constructor, which
     * is accessible from here. It then decodes, so the result matches the ASN1Object constructor.
     */
    public static SGIFECMSTimeStampToken newInstance(ASN1Object encoding)
        throws CodingException, ClassNotFoundException
    {
        Class cmststClass = null;
        try
        {
            cmststClass = Class.forName("es.cylenia.core.cms.ts.SGIFECMSTimeStampToken");
        }
        catch(ClassNotFoundException ex)
        {
            throw new ClassNotFoundException("No se encontro la implementacion de es.cylenia.core.cms.ts.SGIFECMSTimeStampToken");
        }
        SGIFECMSTimeStampToken toReturn = null;
        try
        {
            toReturn = (SGIFECMSTimeStampToken)cmststClass.newInstance();
        }
        catch(IllegalAccessException ex)
        {
            throw new RuntimeException("Runtime Error: SGIFECMSTimeStampToken tiene que poder acceder a CMSTimeStampToken(): " + ex.toString());
        }
        catch(InstantiationException ex)
        {
            throw new RuntimeException("Runtime Error: CMSTimeStampToken debe poder instanciar CMSTimeStampToken usando el constructor CMSTimeStampToken(): " + ex.toString());
        }
        toReturn.decode(encoding);
        return toReturn;
    }
}
