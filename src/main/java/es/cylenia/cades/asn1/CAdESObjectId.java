/*
 * Collects, as shared IAIK ObjectID constants, the attribute identifiers used to parse, classify
 * and build CAdES signatures; the class cannot be instantiated. Each ETSI attribute id is built by
 * appending its arc number to one common prefix. Each also carries a name, which error messages
 * report through getName.
 */
package es.cylenia.cades.asn1;

import iaik.asn1.ObjectID;

/**
 * Identificadores de los atributos CAdES (ETSI TS 101 733, RFC 5126).
 */
public final class CAdESObjectId {

	/**
	 * Prefix of the id-aa attribute arc. For example, AA + "14" gives the id used for the
	 * signature time-stamp.
	 */
	private static final String AA = "1.2.840.113549.1.9.16.2.";

	/**
	 * The five basic CMS and ESS attributes reuse the library's predefined constants instead of
	 * being built from the prefix.
	 */
	public static final ObjectID ATT_CONTENT_TYPE = ObjectID.contentType;
	public static final ObjectID ATT_MESSAGE_DIGEST = ObjectID.messageDigest;
	public static final ObjectID ATT_SIGNING_TIME = ObjectID.signingTime;
	public static final ObjectID ATT_SIGNING_CERTIFICATE = ObjectID.signingCertificate;
	public static final ObjectID ATT_SIGNING_CERTIFICATE_V2 = ObjectID.signingCertificateV2;
	public static final ObjectID ATT_CONTENT_HINTS = new ObjectID(AA + "4", "id-aa-contentHint");
	public static final ObjectID ATT_SIGNATURE_TIMESTAMPTOKEN = new ObjectID(AA + "14", "id-aa-signatureTimeStampToken");
	public static final ObjectID ATT_ETS_SIG_POLICY_ID = new ObjectID(AA + "15", "id-aa-ets-sigPolicyId");
	public static final ObjectID ATT_ETS_COMMITMENT_TYPE = new ObjectID(AA + "16", "id-aa-ets-commitmentType");
	public static final ObjectID ATT_SIGNER_LOCATION = new ObjectID(AA + "17", "id-aa-ets-signerLocation");
	public static final ObjectID ATT_SIGNER_ATTRIBUTES = new ObjectID(AA + "18", "id-aa-ets-signerAttr");
	public static final ObjectID ATT_ETS_CERTIFICATE_REFS = new ObjectID(AA + "21", "id-aa-ets-certificateRefs");
	public static final ObjectID ATT_ETS_REVOCATION_REFS = new ObjectID(AA + "22", "id-aa-ets-revocationRefs");
	public static final ObjectID ATT_ETS_CERT_VALUES = new ObjectID(AA + "23", "id-aa-ets-certValues");
	public static final ObjectID ATT_ETS_REVOCATION_VALUES = new ObjectID(AA + "24", "id-aa-ets-revocationValues");
	public static final ObjectID ATT_ETS_ESC_TIMESTAMP = new ObjectID(AA + "25", "id-aa-ets-escTimeStamp");
	public static final ObjectID ATT_ETS_CERT_CRL_TIMESTAMP = new ObjectID(AA + "26", "id-aa-ets-certCRLTimestamp");
	public static final ObjectID ATT_ETS_ARCHIVE_TIMESTAMP = new ObjectID(AA + "27", "id-aa-ets-archiveTimestamp");

	private CAdESObjectId() {
	}
}
