/*
 * Stand-in for iaik.asn1.structures.AlgorithmID of the IAIK-JCE toolkit (not served by any
 * registry): an algorithm identifier (OID and JCA name), with the constants the project uses.
 */
package iaik.asn1.structures;

import iaik.asn1.ObjectID;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class AlgorithmID {

	public static final AlgorithmID sha1 = new AlgorithmID(new ObjectID("1.3.14.3.2.26", "SHA-1", ""));
	public static final AlgorithmID md5 = new AlgorithmID(new ObjectID("1.2.840.113549.2.5", "MD5", ""));
	public static final AlgorithmID sha256 = new AlgorithmID(new ObjectID("2.16.840.1.101.3.4.2.1", "SHA-256", ""));
	public static final AlgorithmID rsaEncryption = new AlgorithmID(new ObjectID("1.2.840.113549.1.1.1", "RSA", ""));
	public static final AlgorithmID dsa_With_SHA1 = new AlgorithmID(new ObjectID("1.2.840.10040.4.3", "SHA1withDSA", ""));
	public static final AlgorithmID ecdsaWithSHA1 = new AlgorithmID(new ObjectID("1.2.840.10045.4.1", "SHA1withECDSA", ""));

	private final ObjectID algorithm;

	public AlgorithmID(ObjectID algorithm) {
		this.algorithm = algorithm;
	}

	public ObjectID getAlgorithm() {
		return algorithm;
	}

	/** Nombre del algoritmo para la JCA (el OID si no se conoce). */
	public String getImplementationName() {
		// Only four digest OIDs map to a JCA name here, and any other OID comes back as its dotted
		// string. rsaEncryption, for example, yields "1.2.840.113549.1.1.1", not "RSA". IAIK names
		// many more of its algorithms.
		if (algorithm.equals(sha1.algorithm)) return "SHA-1";
		if (algorithm.equals(md5.algorithm)) return "MD5";
		if (algorithm.equals(sha256.algorithm)) return "SHA-256";
		if (algorithm.getID().equals("2.16.840.1.101.3.4.2.3")) return "SHA-512";
		return algorithm.getID();
	}

	/** El identificador como AlgorithmIdentifier de BouncyCastle. */
	public AlgorithmIdentifier toBC() {
		if (algorithm.equals(rsaEncryption.algorithm) || algorithm.equals(sha1.algorithm)
				|| algorithm.equals(md5.algorithm) || algorithm.equals(sha256.algorithm)) {
			return new AlgorithmIdentifier(new DERObjectIdentifier(algorithm.getID()), new DERNull());
		}
		return new AlgorithmIdentifier(new DERObjectIdentifier(algorithm.getID()));
	}

	public iaik.asn1.ASN1Object toASN1Object() {
		return new iaik.asn1.ASN1Object(toBC());
	}

	public String getName() {
		return getImplementationName();
	}

	public java.security.MessageDigest getMessageDigestInstance() throws java.security.NoSuchAlgorithmException {
		return java.security.MessageDigest.getInstance(getImplementationName());
	}

	public boolean equals(Object o) {
		return (o instanceof AlgorithmID) && ((AlgorithmID) o).algorithm.equals(algorithm);
	}

	public int hashCode() {
		return algorithm.hashCode();
	}

	public String toString() {
		return getImplementationName();
	}
}
