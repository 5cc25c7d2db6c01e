/*
 * Holds the XML vocabulary for reading signature verification responses. NM_ constants and
 * MM_XADES hold namespace URIs, PRE_ constants hold the matching prefixes, and TAG_ constants hold
 * element local names. Every member is a public static final string, so a caller pairs a namespace
 * constant with a TAG_ constant in namespace-aware DOM lookups such as getElementsByTagNameNS.
 * Nothing is instantiated or changed.
 */
package imp;

public class ConstantesDSS {
	/**
	 * Namespace URI of the DSS core schema, paired with PRE_DSS.
	 */
	public static final String NM_DSS = "urn:oasis:names:tc:dss:1.0:core:schema";
	
	/**
	 * The trailing '#' is part of the URI, and namespace-aware lookups compare URIs as exact
	 * strings, so a document that declares this namespace without the '#' would not match.
	 * toSgifeReport pairs this constant with TAG_IndividualSignatureReport.
	 */
	public static final String NM_VR = "urn:oasis:names:tc:dss:1.0:profiles:verificationreport:schema#";
	
	public static final String NM_AFXP = "urn:afirma:dss:1.0:profile:XSS:schema";
	
	/**
	 * The name starts with MM_ rather than NM_, but the value is the XAdES 1.3.2 namespace URI;
	 * its prefix is PRE_XADES.
	 */
	public static final String MM_XADES  = "http://uri.etsi.org/01903/v1.3.2#";
	
	/**
	 * XML-DSig namespace, the same URI that TestHASH and toSgifeReport write out literally when
	 * they search for Signature elements.
	 */
	public static final String NM_DS = "http://www.w3.org/2000/09/xmldsig#";
	
	/**
	 * Like NM_VR, this ends in '#', which must match the document's declaration exactly.
	 */
	public static final String NM_ADES  = "urn:oasis:names:tc:dss:1.0:profiles:AdES:schema#";

	/**
	 * The prefixes pair with the namespace URIs above in the same order. Namespace-aware lookups
	 * match by URI, not by prefix, so a prefix matters only when naming or writing elements.
	 */
	public static final String PRE_DSS = "dss";
	
	public static final String PRE_VR = "vr";
	
	public static final String PRE_AFXP = "afxp";
	
	public static final String PRE_XADES  = "xades";
	
	public static final String PRE_DS = "ds";
	
	public static final String PRE_ADES = "ades";

	/**
	 * The element local names that follow carry no namespace, so each must be combined with the
	 * right namespace constant when searching.
	 */
	public static final String TAG_RESULT = "Result";	
	
	public static final String TAG_ResultMajor = "ResultMajor";
	
	public static final String TAG_ResultMinor= "ResultMinor";	
	
	public static final String TAG_ResultMessage  = "ResultMessage";	
	
	public static final String TAG_OPTIONAL_OUTPUTS = "OptionalOutputs";
	
	public static final String TAG_VerificationReport = "VerificationReport";
	
	public static final String TAG_IndividualSignatureReport = "IndividualSignatureReport";
	
	public static final String TAG_SignatureIdentifier = "SignatureIdentifier";
	
	public static final String TAG_DigestAlgAndValue = "DigestAlgAndValue";
	
	public static final String TAG_DigestValue = "DigestValue";	
	
	public static final String TAG_Details  = "Details";	
	
	public static final String TAG_ReadableCertificateInfo = "ReadableCertificateInfo";
	
	public static final String TAG_DetailedReport = "DetailedReport";
	
	public static final String TAG_ProcessingDetails  = "ProcessingDetails";	
	
	public static final String TAG_SignatureForm  = "SignatureForm";	
	
	public static final String TAG_SignatureType  = "SignatureType";	
	
	public static final String TAG_DigestMethod  = "DigestMethod";	
	
	public static final String TAG_ReadableField  = "ReadableField";	
	
	public static final String TAG_FieldIdentity  = "FieldIdentity";	
	
	public static final String TAG_FieldValue  = "FieldValue";	
	
	public static final String TAG_FormatOK  = "FormatOK";	

	public static final String TAG_Code = "Code";	
	
	public static final String TAG_Properties= "Properties";	

	public static final String TAG_UnsignedProperties="UnsignedProperties";	

	public static final String TAG_UnsignedSignatureProperties="UnsignedSignatureProperties";	
	
	public static final String TAG_SignatureTimeStamp="SignatureTimeStamp";	
	
	public static final String TAG_TimeStampContent="TimeStampContent";	
	
	public static final String TAG_SerialNumber="SerialNumber";	
	
	public static final String TAG_CreationTime="CreationTime";	
	
	public static final String TAG_MessageHashAlg="MessageHashAlg";	
	
	public static final String TAG_SignatureOK="SignatureOK";	
	
	public static final String TAG_SigMathOK="SigMathOK";	
	
	public static final String TAG_CertificatePathValidity="CertificatePathValidity";	
	
	public static final String TAG_PathValiditySummary="PathValiditySummary";	
		
	public static final String TAG_CertificateIdentifier="CertificateIdentifier";	
		
	public static final String TAG_X509IssuerName="X509IssuerName";	

	public static final String TAG_X509SerialNumber="X509SerialNumber";	
	
	public static final String TAG_PathValidityDetail="PathValidityDetail";	

	public static final String TAG_CertificateValidity="CertificateValidity";	
	
	/**
	 * Holds the same string as TAG_X509IssuerName, so either constant selects the same elements.
	 */
	public static final String TAG_509IssuerName="X509IssuerName";	

	public static final String TAG_Subject="Subject";	
		
	public static final String TAG_ValidityPeriodOK="ValidityPeriodOK";	

	public static final String TAG_ExtensionsOK="ExtensionsOK";	

	public static final String TAG_CertificateValue="CertificateValue";	
	
	public static final String TAG_TrustOrigin="TrustOrigin";	

	public static final String TAG_CertificateStatus="CertificateStatus";	

	public static final String TAG_CertStatusOK="CertStatusOK";	

	public static final String TAG_RevocationEvidence="RevocationEvidence";	

	public static final String TAG_OCSPValidity="OCSPValidity";	

	public static final String TAG_OCSPIdentifier="OCSPIdentifier";	

	public static final String TAG_ResponderID="ResponderID";	

	public static final String TAG_ByName="ByName";	
	
	public static final String TAG_ProducedAt="ProducedAt";	

	public static final String TAG_OCSPValue="OCSPValue";	
	
	public static final String TAG_ValidDetail="ValidDetail";	
	
	public static final String TAG_InvalidDetail="InvalidDetail";	
	
}
