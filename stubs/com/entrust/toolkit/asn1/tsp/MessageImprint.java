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

	/** Calcula el resumen de los datos leídos del flujo. */
	public void calculateHashedMessage(java.io.InputStream datos) throws java.io.IOException {
		try {
			MessageDigest md = MessageDigest.getInstance(algoritmo.nombreResumen());
			byte[] buf = new byte[4096];
			int n;
			while ((n = datos.read(buf)) > 0) md.update(buf, 0, n);
			hash = md.digest();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalArgumentException("Algoritmo de resumen no disponible: " + e.getMessage());
		}
	}

	public AlgorithmID getHashAlgorithm() {
		return algoritmo;
	}

	public byte[] getHashedMessage() {
		return hash;
	}

	org.bouncycastle.asn1.tsp.MessageImprint toBC() {
		return new org.bouncycastle.asn1.tsp.MessageImprint(algoritmo.toBC(), hash);
	}
}
