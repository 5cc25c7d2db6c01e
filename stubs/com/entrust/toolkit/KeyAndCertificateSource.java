/*
 * Stand-in for com.entrust.toolkit.KeyAndCertificateSource of the Entrust Java toolkit
 * (not served by any registry): the keys and certificates a PKCS#7 operation uses.
 */
package com.entrust.toolkit;

import iaik.x509.X509Certificate;

import java.security.PrivateKey;

public class KeyAndCertificateSource {

	protected X509Certificate verificationCertificate;

	protected X509Certificate encryptionCertificate;

	protected PrivateKey signingKey;

	protected PrivateKey decryptionKey;

	public KeyAndCertificateSource() {
	}

	public void setEncryptionCertificate(X509Certificate cert) {
		this.encryptionCertificate = cert;
	}

	X509Certificate encryptionCert() {
		return encryptionCertificate;
	}

	X509Certificate verificationCert() {
		return verificationCertificate;
	}

	PrivateKey signingKey() {
		return signingKey;
	}

	PrivateKey decryptionKey() {
		return decryptionKey;
	}

	java.security.cert.Certificate[] chain() {
		return (verificationCertificate == null) ? new java.security.cert.Certificate[0]
				: new java.security.cert.Certificate[] { verificationCertificate };
	}
}
