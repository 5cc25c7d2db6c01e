/*
 * Stand-in for iaik.asn1.ObjectID of the IAIK-JCE toolkit (not served by any registry): an ASN.1
 * object identifier, with the constants the project uses.
 */
package iaik.asn1;

import org.bouncycastle.asn1.DERObjectIdentifier;

public class ObjectID extends ASN1Object {

	public static final ObjectID pkcs7_signedData = new ObjectID("1.2.840.113549.1.7.2", "pkcs7-signedData", "");
	public static final ObjectID cms_signedData = pkcs7_signedData;
	public static final ObjectID pkcs7_data = new ObjectID("1.2.840.113549.1.7.1", "pkcs7-data", "");
	public static final ObjectID contentType = new ObjectID("1.2.840.113549.1.9.3", "contentType", "");
	public static final ObjectID messageDigest = new ObjectID("1.2.840.113549.1.9.4", "messageDigest", "");
	public static final ObjectID signingTime = new ObjectID("1.2.840.113549.1.9.5", "signingTime", "");
	public static final ObjectID signingCertificate = new ObjectID("1.2.840.113549.1.9.16.2.12", "signingCertificate", "");
	public static final ObjectID signingCertificateV2 = new ObjectID("1.2.840.113549.1.9.16.2.47", "signingCertificateV2", "");
	public static final ObjectID tstInfo = new ObjectID("1.2.840.113549.1.9.16.1.4", "tstInfo", "");

	private final String id;

	public ObjectID(String id, String name) {
		this(id, name, "");
	}

	private final String name;

	public ObjectID(String id) {
		this(id, "", "");
	}

	public ObjectID(String id, String name, String shortName) {
		setBC(new DERObjectIdentifier(id));
		this.id = id;
		this.name = name;
	}

	/**
	 * Each call builds a new unnamed ObjectID here, so getName gives the dotted id even for a
	 * constant's OID: getObjectID("1.2.840.113549.1.9.4").getName() is that string, not
	 * "messageDigest". IAIK returns the registered instance with its name.
	 */
	public static ObjectID getObjectID(String id) {
		return new ObjectID(id);
	}

	public String getID() {
		return id;
	}

	public String getName() {
		return (name == null || name.length() == 0) ? id : name;
	}

	public boolean equals(Object o) {
		return (o instanceof ObjectID) && ((ObjectID) o).id.equals(id);
	}

	public int hashCode() {
		return id.hashCode();
	}

	public String toString() {
		return id;
	}

	/** El OID como objeto BouncyCastle. */
	public DERObjectIdentifier toBC() {
		return new DERObjectIdentifier(id);
	}
}
