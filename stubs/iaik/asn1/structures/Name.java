/*
 * Stand-in for iaik.asn1.structures.Name of the IAIK-JCE toolkit (not served by any registry):
 * an X.500 distinguished name over BouncyCastle's X509Name. getName() gives the same text as the
 * JDK's X500Principal.toString() form ("CN=..., O=..., C=...").
 */
package iaik.asn1.structures;

import iaik.asn1.ObjectID;

import java.security.Principal;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.x509.X509Name;

public class Name implements Principal {

	private final X509Name nombre;

	public Name(X509Name nombre) {
		this.nombre = nombre;
	}

	public Name(byte[] der) throws java.io.IOException {
		this.nombre = X509Name.getInstance(ASN1Object.fromByteArray(der));
	}

	public String getName() {
		try {
			return new javax.security.auth.x500.X500Principal(nombre.getDEREncoded()).toString();
		} catch (IllegalArgumentException e) {
			return nombre.toString();
		}
	}

	/** Valor del primer RDN con ese tipo, o null. */
	public String getRDN(ObjectID oid) {
		Vector valores = nombre.getValues(new DERObjectIdentifier(oid.getID()));
		return valores.isEmpty() ? null : valores.get(0).toString();
	}

	public byte[] getEncoded() {
		return nombre.getDEREncoded();
	}

	public boolean equals(Object o) {
		return (o instanceof Name) && nombre.equals(((Name) o).nombre);
	}

	public int hashCode() {
		return getName().hashCode();
	}

	public String toString() {
		return getName();
	}
}
