package es.cylenia.core.xml.utils;

/**
 * Contiene los nombres de los nodos y de los atributos que se manejan en el XML con los que se trabaja a lo largo
 * de la librería.
 */
public final class SIAXMLNames {

    public static final String SIGNATURE = "Signature";

    public static final String KEYINFO = "KeyInfo";

    /**
     * Under SignedInfo sit CanonicalizationMethod, SignatureMethod and the Reference elements, and
     * SignatureValue is computed over its canonical form.
     */
    public static final String SIGNEDINFO = "SignedInfo";

    public static final String CanonicalizationMethod = "CanonicalizationMethod";

    public static final String SignatureMethod = "SignatureMethod";

    public static final String DigestMethod = "DigestMethod";

    public static final String DigestValue = "DigestValue";

    public static final String SignatureValue = "SignatureValue";

    public static final String Transforms = "Transforms";

    public static final String Transform = "Transform";

    /**
     * In this class an ambiguous name Object resolves to this field rather than to
     * java.lang.Object, so write the type as java.lang.Object here.
     */
    public static final String Object = "Object";

    public static final String X509Data = "X509Data";

    public static final String X509Certificate = "X509Certificate";

    public static final String Reference = "Reference";

    /**
     * XAdES container of the signed and unsigned properties, carried inside a ds:Object element.
     */
    public static final String QualifyingProperties = "QualifyingProperties";

    public static final String SigningTime = "SigningTime";

    /**
     * Same value as SIGNATURETIMESTAMP, so either constant matches the same element.
     */
    public static final String SignatureTS = "SignatureTimeStamp";

    /**
     * Same value as ENCAPSULATEDTIMESTAMP.
     */
    public static final String EncapsulatedTS = "EncapsulatedTimeStamp";

    public static final String CertificateValues = "CertificateValues";

    public static final String EncapsulatedX509Certificate = "EncapsulatedX509Certificate";

    public static final String EncapsulatedPKIData = "EncapsulatedPKIData";

    public static final String RevocationValues = "RevocationValues";

    public static final String CRLValues = "CRLValues";

    /**
     * Same value as SIGNATURE_POLICY_IDENTIFIER.
     */
    public static final String SignaturePolicyIdentifier = "SignaturePolicyIdentifier";

    public static final String SignaturePolicyId = "SignaturePolicyId";

    public static final String SigPolicyId = "SigPolicyId";

    public static final String SigPolicyHash = "SigPolicyHash";

    public static final String SigPolicyQualifiers = "SigPolicyQualifiers";

    public static final String SigPolicyQualifier = "SigPolicyQualifier";

    public static final String SPURI = "SPURI";

    public static final String OCSPValues = "OCSPValues";

    /**
     * Counterpart of ENCAPSULATED_CRL_VALUE: this one holds an encoded OCSP response under
     * OCSPValues, the other an encoded CRL under CRLValues.
     */
    public static final String ENCAPSULATED_OCSP_VALUE = "EncapsulatedOCSPValue";

    public static final String OCSPRefs = "OCSPRefs";

    public static final String OCSPRef = "OCSPRef";

    public static final String OCSPIdentifier = "OCSPIdentifier";

    public static final String ResponderID = "ResponderID";

    public static final String ProducedAt = "ProducedAt";

    public static final String SignatureProperties = "SignatureProperties";

    public static final String SignatureProperty = "SignatureProperty";

    /**
     * A Reference to this element is typed with TYPE_SIGNEDGPROPERTIES or
     * NS_etsi1_3_2SignedProperty, depending on the XAdES namespace in use.
     */
    public static final String SignedProperties = "SignedProperties";

    public static final String SIGNERROLE = "SignerRole";

    public static final String ClaimedRoles = "ClaimedRoles";

    public static final String ClaimedRole = "ClaimedRole";

    public static final String CommitmentTypeIndication = "CommitmentTypeIndication";

    public static final String CommitmentTypeId = "CommitmentTypeId";

    public static final String AllSignedDataObjects = "AllSignedDataObjects";

    public static final String Identifier = "Identifier";

    public static final String DocumentationReferences = "DocumentationReferences";

    public static final String DocumentationReference = "DocumentationReference";

    /**
     * Same value as SIGNATURE_PRODUCTION_PLACE.
     */
    public static final String SignatureProductionPlace = "SignatureProductionPlace";

    public static final String SignedSignatureProperties = "SignedSignatureProperties";

    public static final String SigningCertificate = "SigningCertificate";

    /**
     * Child of SigningCertificate that holds CertDigest and IssuerSerial.
     */
    public static final String CERT = "Cert";

    public static final String CertDigest = "CertDigest";

    public static final String IssuerSerial = "IssuerSerial";

    /**
     * Etiqueta inicial <SignedDataObjectProperties>.
     */
    public static final String SignedDataObjectProperties = "SignedDataObjectProperties";

    /**
     * Etiqueta destinada para introducir metadatos de referencia arbitrarios relativos al objeto contenido en
     * las firmas.
     */
    public static final String DataObjectFormat = "DataObjectFormat";

    /**
     * Etiqueta <Description> asociada a la de <DataObjectFormat>. Permite introducir una descripción o nombre
     * de las etiquetas XML <DataObjectFormat> y <Object>.
     */
    public static final String Description = "Description";

    /**
     * Etiqueta <MimeType> asociada a la de <DataObjectFormat>. Este opcional elemento especifica el tipo MIME relativo al
     * objeto formateado (ver RFCs 2045 y 2046).
     */
    public static final String MIMETYPE = "MimeType";

    /**
     * Etiqueta <tcn> asociada a la de <DataObjectFormat>.
     */
    public static final String extensionTCN = "tcn";

    /**
     * Etiqueta <Encoding> asociada a la de <DataObjectFormat>. Identifica unívocamente la codificación usada para la
     * etiqueta <Object> mediante una URI.
     */
    public static final String ENCODING = "Encoding";

    /**
     * Etiqueta incial de las propiedades no firmadas.
     */
    public static final String UNSIGNEDPROPERTIES = "UnsignedProperties";

    /**
     * Hija de UnsignedProperties propiedades no firmadas de la firma.
     */
    public static final String UNSIGNEDSIGNATUREPROPERTIES = "UnsignedSignatureProperties";

    /**
     * Hija de UnsignedSignatureProperties incluir el timestamp de la firma del documento firmado.
     */
    public static final String SIGNATURETIMESTAMP = "SignatureTimeStamp";

    /**
     * Hija de SignatureTimeStamp.
     */
    public static final String INCLUDE = "Include";

    /**
     * Etiqueta inicial del sellado (permite incluir un sello de tiempo RFC 3161).
     */
    public static final String ENCAPSULATEDTIMESTAMP = "EncapsulatedTimeStamp";

    /**
     * Etiqueta final del elemento SelladoSimple o SelladoCompleto (permite incluir un sello de tiempo XML).
     */
    public static final String XMLTIMESTAMP = "XMLTimeStamp";

    /**
     * La etiqueta EncapsulatedCRLValue (dentro de la etiqueta de CRLValues) se representa la lista de certificados validada.
     */
    public static final String ENCAPSULATED_CRL_VALUE = "EncapsulatedCRLValue";


    /*
     * Etiquetas relacionadas con el lugar de firma del documento.
     */
    public static final String SIGNATURE_PRODUCTION_PLACE = "SignatureProductionPlace";

    /**
     * Etiqueta dentro de SignatureProductionPlace. Representa la ciudad donde se realizó la firma.
     */
    public static final String CITY = "City";

    /**
     * Etiqueta dentro de SignatureProductionPlace. Representa la provincia donde se realizó la firma.
     */
    public static final String STATE_OR_PROVINCE = "StateOrProvince";

    /**
     * Etiqueta dentro de SignatureProductionPlace. Representa el código postal del lugar donde se realizó la firma.
     */
    public static final String POSTAL_CODE = "PostalCode";

    /**
     * Etiqueta dentro de SignatureProductionPlace. Representa el país donde se realizó la firma.
     */
    public static final String COUNTRY_NAME = "CountryName";

    /**
     * Etiqueta SignaturePolicyIdentifier.
     */
    public static final String SIGNATURE_POLICY_IDENTIFIER = "SignaturePolicyIdentifier";

    /**
     * Etiqueta SignaturePolicyImplied.
     */
    public static final String SignaturePolicyImplied = "SignaturePolicyImplied";

    /**
     * Etiqueta que identifica las referencias a los datos de revocación de los certificados de atributos.
     */
    public static final String AttributeRevocationRefs = "AttributeRevocationRefs";

    /**
     * Etiqueta que identifica la ubicación de los certificados de funciones.
     */
    public static final String AttrAuthoritiesCertValues = "AttrAuthoritiesCertValues";

    /**
     * Etiqueta que identifica la ubicación de las validaciones de seguridad.
     */
    public static final String AttributeRevocationValues = "AttributeRevocationValues";

    /**
     * Etiqueta que identifica las referencias a los certificados de las autoridades de atributos.
     */
    public static final String AttributeCertificateRefs = "AttributeCertificateRefs";

    /**
     * Que identifica una referencia al CRL/OCSP con el identificador digest o resumen del mismo.
     */
    public static final String CompleteRevocationRefs = "CompleteRevocationRefs";

    /**
     * Etiqueta que identifica la ubicación de los certificados en redundancia/dobloncete, es decir, enlaza a un identificador.
     * de certificado almacenado en la etiqueta CertificateValues presentada anteriormente.
     */
    public static final String CompleteCertificateRefs = "CompleteCertificateRefs";

    /**
     * Etiqueta hija de: <CompleteCertificateRefs>. <CertRefs> enlaza mediante un Digest a los certificados que se usarán
     * para validar una firma siempre que dispongamos de una copia de éstos; pudiendo ser también certificados de nivel
     * superior o intermedios.
     */
    public static final String CertRefs = "CertRefs";

    /**
     * Etiqueta hija de: <CRLRefs> que enlaza a una CRL concreta; identificándose ésta e incluyendo su Digest. con el
     * identificador en un certificado real almacenado en CAdES-C.
     */
    public static final String CRLRef = "CRLRef";

    /**
     * Etiqueta que identifica una referencia al CRL con el identificador digest o resumen del mismo.<CompleteRevocationRefs>
     */
    public static final String CRLRefs = "CRLRefs";

    /**
     * Etiqueta hija de <CRLRef>. Contiene información para identificar una CRL concreta.
     */
    public static final String CRLIdentifier = "CRLIdentifier";

    /**
     * Etiqueta <ByName> que alberga el DN expresado en la CRL por el emisor de la lista. Se incluye sólo cuando aparece
     * como tal en la CRL.
     */
    public static final String ByName = "ByName";

    /**
     * KeyValue wraps RSAKeyValue, whose Modulus and Exponent hold base64 big-endian integers.
     */
    public static final String RSAKeyValue= "RSAKeyValue";

    public static final String Modulus= "Modulus";

    public static final String Exponent= "Exponent";

    public static final String KeyValue="KeyValue";

    /**
     * Together with Issuer and IssueTime, identifies a CRL inside CRLIdentifier.
     */
    public static final String NUMBER= "Number";

    public static final String IssueTime= "IssueTime";

    public static final String Issuer= "Issuer";

    /**
     * Holds a DigestMethod and DigestValue pair in XAdES references such as CertDigest, CRLRef and
     * OCSPRef.
     */
    public static final String DigestAlgAndValue= "DigestAlgAndValue";

    /**
     * Its Reference carries the Type NSCounter1_3_2.
     */
    public static final String CounterSignature= "CounterSignature";

    /**
     * Nodo X509SerialNumber.
     */
    public static final String X509SerialNumber= "X509SerialNumber";

    /**
     * Nodo X509IssuerName.
     */
    public static final String X509IssuerName= "X509IssuerName";

    public static final String SigAndRefsTimeStamp= "SigAndRefsTimeStamp";

    public static final String ArchiveTimeStamp = "ArchiveTimeStamp";

    public static final String IndividualDataObjectsTimeStamp = "IndividualDataObjectsTimeStamp";

    public static final String AllDataObjectsTimeStamp = "AllDataObjectsTimeStamp";

    public static final String RefsOnlyTimeStamp = "RefsOnlyTimeStamp";


    /**
     * Atributo Id de X509Certificate.
     */
    public static final String ATTR_ID = "Id";

    public static final String ATTR_IDCertificado="IdCertificado";

    /**
     * Atributo Algoritm de DigestMethod. El algoritmo de digest a utilizar.
     */
    public static final String ATTR_ALGORITHM = "Algorithm";

    /**
     * Atributo URI de Reference.
     */
    public static final String ATTR_URI = "URI";

    /**
     * Atributo DN de X509Certificate. Nombre completo del sujeto del certificado.
     */
    public static final String ATTR_DN = "DN";

    /**
     * Atributo DN_ISSUER de X509Certificate. Nombre completo del emisor del certificado.
     */
    public static final String ATTR_DN_ISSUER = "EmisorDN";

    /**
     * Atributo Target de SignaturePolicyId.
     */
    public static final String ATTR_TARGET = "Target";

    /**
     * Atributo ObjectReference de SignedDataObjectProperties.
     */
    public static final String ATTR_OBJECTREFERENCE = "ObjectReference";

    /**
     * Atributo ReferencedData de DocumentationReference.
     */
    public static final String ATTR_REFERENCED_DATA = "referencedData";

    /**
     * Atributo Type de SignedDataObjectProperties.
     */
    public static final String ATTR_TYPE = "Type";

    /**
     * Atributo Fingerprint de X509CERTIFICATE
     */
    public static final String ATTR_FINGERPRINT = "ResumenX509";

    /**
     * Atributo de la versión del certificado
     */
    public static final String ATTR_CERT_VERSION = "VersionX509";

    /**
     *
     * Atributo CargoAPE del XML.
     */
    public static final String ATTR_CargoAPE = "CargoAPE";


    //Namespaces
    public static final String XMLNS = "xmlns";

    /*
     * PrefixNS
     */
    public static final String PrefixNSSignature = "ds";

    /**
     * Namespace strings are compared exactly, so the trailing '#' is part of the value. The base
     * SHA-1, MD5, enveloped-signature and base64 identifiers below begin with this same string.
     */
    public static final String NSSignature = "http://www.w3.org/2000/09/xmldsig#";

    public static final String PrefixNSetsi = "etsi";

    public static final String PrefixNSetsi132 = "etsii";

    /**
     * Namespace de la version 1.2.2.
     */
    public static final String NS_etsi1_2_2="http://uri.etsi.org/01903/v1.2.2#";

    /**
     * Namespace de la version 1.3.2.
     */
    public static final String NS_etsi1_3_2="http://uri.etsi.org/01903/v1.3.2#";

    /**
     * Namespace de la version 1.3.2 de los SignedProperty.
     */
    public static final String NS_etsi1_3_2SignedProperty="http://uri.etsi.org/01903#SignedProperties";

    public static final String SignSerialModo1 = "SignSerialStandar1";

    public static final String SignSerialModo2 = "SignSerialStandar2";

    // TimeSignature Implicit or Explicit
    public static final String TimeSignImplicit = "TimeSignImplicit";

    public static final String TimeSignExplicit = "TimeSignExplicit";



    /**
     * Type value for a Reference that points at the signature being countersigned. It has no
     * version segment, unlike NS_etsi1_3_2.
     */
    public static final String NSCounter1_3_2 = "http://uri.etsi.org/01903#CountersignedSignature";


    // Tipo de los SignedProperties.
    public static final String TYPE_SIGNEDGPROPERTIES = NS_etsi1_2_2+"SignedProperties";

    /**
     * Local name only. The constant above prefixes it with NS_etsi1_2_2 to give the 1.2.2 type,
     * while NS_etsi1_3_2SignedProperty uses the unversioned namespace path, so the two full type
     * strings differ.
     */
    public static final String TYPE_SIGNED = "SignedProperties";

    /*
     * CanonicalizationMethod SignatureMethod DigestMethod
     */
    public static final String CanonicalizationMethodC14NValue = "http://www.w3.org/TR/2001/REC-xml-c14n-20010315";

    /**
     * Appends "#WithComments" because the base identifier has no '#'. The result selects inclusive
     * canonicalization keeping comments, which changes the digest whenever the signed content has
     * comments.
     */
    public static final String CanonicalizationMethodC14NValueWithComment = CanonicalizationMethodC14NValue+"#WithComments";

    // CanonicalizationMethod
    public static final String CanonicalizationMethodC14NExclusive = "http://www.w3.org/2001/10/xml-exc-c14n#";

    /**
     * The exclusive base already ends in '#', so only "WithComments" is appended. Adding another
     * '#' would give a different identifier.
     */
    public static final String CanonicalizationMethodC14NExclusiveWithComment = CanonicalizationMethodC14NExclusive+"WithComments";

    // SignatureMethod Algorithm

    // RSA
    public static final String SignatureMethodValueSHA1 = "http://www.w3.org/2000/09/xmldsig#rsa-sha1";

    /**
     * RSA with SHA-2 identifiers live in the xmldsig-more namespace, while the SHA-1 one above
     * sits in the base XML-DSig namespace.
     */
    public static final String SignatureMethodValueSHA256 = "http://www.w3.org/2001/04/xmldsig-more#rsa-sha256";

    public static final String SignatureMethodValueSHA384 = "http://www.w3.org/2001/04/xmldsig-more#rsa-sha384";

    public static final String SignatureMethodValueSHA512 = "http://www.w3.org/2001/04/xmldsig-more#rsa-sha512";

    public static final String DigestMethodSha1Value = "http://www.w3.org/2000/09/xmldsig#sha1";

    public static final String DigestMethodMD5Value = "http://www.w3.org/2000/09/xmldsig#md5";

    /**
     * SHA-256 and SHA-512 come from the XML Encryption namespace and SHA-384 from xmldsig-more.
     * These are the standard identifiers, so the mixed namespaces are intended.
     */
    public static final String DigestMethodSha256Value = "http://www.w3.org/2001/04/xmlenc#sha256";

    public static final String DigestMethodSha384Value = "http://www.w3.org/2001/04/xmldsig-more#sha384";

    public static final String DigestMethodSha512Value = "http://www.w3.org/2001/04/xmlenc#sha512";

    /**
     * With this transform, the Reference digest excludes the Signature element that contains it.
     */
    public static final String TransformEnvelopedSigValue = "http://www.w3.org/2000/09/xmldsig#enveloped-signature";

    public static final String TransformEnvelopedSigValue2 = "http://www.w3.org/2000/09/xmldsig#enveloping-signature";

    public static final String TransformBase64Decode = "http://www.w3.org/2000/09/xmldsig#base64";

    /**
     * Fragment of TransformBase64Decode after its '#'; keep the two in step.
     */
    public static final String IdTransformBase64Decode = "base64";

    /*Nodos del formato SIA*/

    public static final String S_NODO_INFORMACION ="Informacion";

    public static final String S_NODO_FIRMA ="Firma";

    public static final String S_NODO_REFERENCIAS ="Referencias";

    public static final String S_NODO_REFERENCIA ="Referencia";

    public static final String S_NODO_SELLADOS ="Sellados";

    public static final String S_NODO_SELLADOSIMPLE ="SelladoSimple";

    public static final String S_NODO_SELLADOCOMPLETO ="SelladoCompleto";

    public static final String S_Nodo_SelladoArchivado ="SelladoArchivado";

    public static final String S_Nodo_Sello ="Sello";

    public static final String S_Nodo_Validacion ="Validacion";

    /**
     * Same value as S_Certificado, so a check against either matches the same node.
     */
    public static final String S_Nodo_Certificado ="Certificado";

    public static final String S_Nodo_Certificados ="Certificados";

    public static final String S_Nodo_Revocaciones ="Revocaciones";

    public static final String S_Nodo_ListaRevocacion ="ListaRevocacion";

    /**
     * The field name reads CTRL, but the element name is "CRL".
     */
    public static final String S_NODO_CTRL = "CRL";

    public static final String S_NODO_CAMPO ="Campo";

    public static final String S_NODO_IDCAMPO ="idCampo";

    public static final String S_NOSERIE ="numeroSerie";

    public static final String S_NODO_VALORCAMPO ="valorCampo";

    public static final String S_IDEMISOR ="idEmisor";

    public static final String S_SUBJECT ="subject";

    public static final String S_ATTR_VALIDO_DESDE = "ValidoDesde";

    public static final String S_Attr_ValidoHasta = "ValidoHasta";

    public static final String S_Attr_Rol = "Rol";

    public static final String S_Attr_FechaFirma = "FechaFirma";

    public static final String S_Attr_Tiempo = "Tiempo";

    /**
     * A URI scheme prefix, not an element or attribute name; both slashes are part of it.
     */
    public static final String S_EsRefFichero = "file://";

    public static final String S_InfoCertificado = "SGIFEInfoCertificado";

    public static final String S_InfCertificado = "MAPInfoCertificado";

    public static final String S_Certificado = "Certificado";

    public static final String S_Firmante = "Firmante";

    public static final String S_ValidacionEstadoFirma = "ValidacionEstadoFirma";

    public static final String S_ValidacionEstado = "ValidacionEstado";




    /*
    * DISTRIBUIDO Y CENTRALIZADO +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    * *
    */
    /**
     * Nodos a firmar. (i)
     */
    public static final String[] NodeToSignAndRefDistribuided = {SignatureValue};

    /**
     * Nodo a sellar. (t)
     */
    public static final String[] NodeToTimeStamp = {SignatureValue};

    /**
     * Nodos a firmar con las referencias. (i)
     */
    public static final String[] NodeToSignAndRef = {SignatureValue,SignatureTS,CompleteCertificateRefs,CompleteRevocationRefs,AttributeCertificateRefs,AttributeRevocationRefs};

    /**
     * Nodos a firmar en el caso de solo referencias [x_m] [x_n].
     */
    public static final String[] NodeToRefOnlyTimeStamp = {CompleteCertificateRefs,CompleteRevocationRefs,AttributeCertificateRefs,AttributeRevocationRefs};


    /*
    * Método centralizado correspondiente a la firma del XMLTimeStamp conteniendo:
    <AD>. <=> SignedInfo + SignatureValue + KeyInfo + Reference ...
    <T> <=> Toda la firma completa <=> CounterSignature.
    <C> <=> Certificados.<=> Revocaciones. <=> AttrAuthoritiesCertValues.
    <X-L> <=> AttributeRevocationValues. <=> Debemos sellar.
    <AR-1> <=> AttrAuthoritiesCertValues. <=> AttributeRevocationValues. <=> ...
                  ...<=> <CRLValue>."CRL Revocada" <=> <OCSPValue> + <CertificateValues> + "OCSP
                  Revocado"..<=> Debemos sellar.
    <AR-n> <=> <SigAndRefTimeStamp ...>. <=> Debemos sellar => <RefOnlyTimeStamp...>.
                                    ...<=> AttrAuthoritiesCertValues. <=> AttributeRevocationValues.
                  .. <=> Debemos sellar.
    <AR-m> <=> <SigAndRefTimeStamp ...>. <=> Debemos sellar => <RefOnlyTimeStamp
                                     ....>. <=>
                  <AttrAuthoritiesCertValues>. <=> <AttributeRevocationValues>. <=> ...
                                  ...<=> Debemos sellar.
    */
    public static final String[] NodeToArchive = {Reference,SIGNEDINFO,SignatureValue,KEYINFO,SignatureTS,CounterSignature,CompleteCertificateRefs,CompleteRevocationRefs,AttributeCertificateRefs,AttributeRevocationRefs,SigAndRefsTimeStamp,RefsOnlyTimeStamp,CertificateValues,RevocationValues,AttrAuthoritiesCertValues,AttributeRevocationValues,ArchiveTimeStamp,"TimeStampValidationData"};

    /**
     * NodeToArchive without the four leading entries (Reference, SignedInfo, SignatureValue,
     * KeyInfo, exactly NodeToArchiveDistribuided) and without "TimeStampValidationData": 13 names
     * instead of 18, with the rest in the same order.
     */
    public static final String[] NodeToArchiveSimpl = {SignatureTS,CounterSignature,CompleteCertificateRefs,
    											  CompleteRevocationRefs,AttributeCertificateRefs,
    											  AttributeRevocationRefs,SigAndRefsTimeStamp,
    											  RefsOnlyTimeStamp,CertificateValues,RevocationValues,
    											  AttrAuthoritiesCertValues,AttributeRevocationValues,
    											  ArchiveTimeStamp};

    /**
     * Método centralizado destinado a sellar en las referencias cada nodo.
     */
    public static final String[] NodeToIndividualandAllSigned = {Reference};

    // _______________________________________________________________________________________
    // CASO 2:
    // Distribuido
    /**
     * Nodos a archivar en el método distribuido.
     */
     public static final String[] NodeToArchiveDistribuided = {Reference,SIGNEDINFO,SignatureValue,KEYINFO};

}
