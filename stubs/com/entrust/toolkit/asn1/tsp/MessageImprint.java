/*
 * Stand-in for com.entrust.toolkit.asn1.tsp.MessageImprint of the Entrust Java toolkit (not
 * served by any registry): the hash algorithm and the hash of the data to time-stamp (RFC 3161).
 */
package com.entrust.toolkit.asn1.tsp;

import com.entrust.toolkit.asn1.structures.AlgorithmID;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MessageImprint {

	final AlgorithmID algoritmo;

	byte[] hash;

	public MessageImprint(AlgorithmID algoritmo) {
		this.algoritmo = algoritmo;
	}

	MessageImprint(org.bouncycastle.asn1.tsp.MessageImprint mi) {
		this.algoritmo = new AlgorithmID(new iaik.asn1.ASN1Object(mi.getHashAlgorithm()));
		this.hash = mi.getHashedMessage();
	}

	/** Calcula el resumen de los datos. */
	public void calculateHashedMessage(byte[] datos) {
		try {
			hash = MessageDigest.getInstance(algoritmo.nombreResumen()).digest(datos);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalArgumentException("Algoritmo de resumen no disponible: " + e.getMessage());
		}
	}

	public byte[] getHashedMessage() {
		return hash;
	}

	org.bouncycastle.asn1.tsp.MessageImprint toBC() {
		return new org.bouncycastle.asn1.tsp.MessageImprint(algoritmo.toBC(), hash);
	}
}
