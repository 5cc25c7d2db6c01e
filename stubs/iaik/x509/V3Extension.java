/*
 * Stand-in for iaik.x509.V3Extension of the IAIK-JCE toolkit (not served by any registry): a
 * certificate extension as listed by X509Certificate.listExtensions().
 */
package iaik.x509;

import iaik.asn1.ObjectID;

public class V3Extension {

	protected final ObjectID oid;

	protected final byte[] valor;

	public V3Extension(ObjectID oid, byte[] valor) {
		this.oid = oid;
		this.valor = valor;
	}

	public ObjectID getObjectID() {
		return oid;
	}
}
