/*
 * Stand-in for com.entrust.toolkit.asn1.structures.AlgorithmID of the Entrust Java toolkit (not
 * served by any registry): an algorithm identifier, here also naming the JCA digest.
 */
package com.entrust.toolkit.asn1.structures;

import iaik.asn1.ASN1Object;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class AlgorithmID {

	/** Identificadores de los algoritmos de resumen. */
	public static final class MessageDigestAlgs {

		public static final AlgorithmID id_sha1 = new AlgorithmID(new AlgorithmIdentifier(new DERObjectIdentifier(
				"1.3.14.3.2.26"), new DERNull()));

		private MessageDigestAlgs() {
		}
	}

	final AlgorithmIdentifier id;

	public AlgorithmID(ASN1Object obj) {
		this.id = AlgorithmIdentifier.getInstance(obj.toBC());
	}

	AlgorithmID(AlgorithmIdentifier id) {
		this.id = id;
	}

	/** Nombre JCA del resumen. */
	public String nombreResumen() {
		String oid = id.getObjectId().getId();
		if ("1.3.14.3.2.26".equals(oid)) return "SHA-1";
		if ("2.16.840.1.101.3.4.2.1".equals(oid)) return "SHA-256";
		if ("2.16.840.1.101.3.4.2.3".equals(oid)) return "SHA-512";
		if ("1.2.840.113549.2.5".equals(oid)) return "MD5";
		return oid;
	}

	public AlgorithmIdentifier toBC() {
		return id;
	}
}
