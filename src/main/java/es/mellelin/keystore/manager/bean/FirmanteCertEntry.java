/*
 * Pairs a private key entry, whose chain carries the signer's own certificate, with a second
 * certificate used to check that signer's signatures; getCertEntry in FirmanteKeyStoreMgrImpl
 * builds it from a stored signer.
 */
package es.mellelin.keystore.manager.bean;

import java.security.KeyStore;
import java.security.cert.X509Certificate;

/**
 * Clave privada del firmante con su certificado, y el certificado para validar sus firmas.
 */
public class FirmanteCertEntry {

	private final KeyStore.PrivateKeyEntry privateKey;
	private final X509Certificate certificate;

	public FirmanteCertEntry(final KeyStore.PrivateKeyEntry privateKey, final X509Certificate certificate) {
		this.privateKey = privateKey;
		this.certificate = certificate;
	}

	public KeyStore.PrivateKeyEntry getPrivateKey() {
		return privateKey;
	}

	public X509Certificate getCertificate() {
		return certificate;
	}

	@Override
	public String toString() {
		// The entry's certificate is cast to X509Certificate to read its subject and serial
		// number; a null validation certificate prints as "-".
		X509Certificate c = (X509Certificate) privateKey.getCertificate();
		return "Firmante: " + c.getSubjectX500Principal().getName() + " (clave " + privateKey.getPrivateKey().getAlgorithm()
				+ ", n/s " + c.getSerialNumber() + "); certificado de validacion: "
				+ (certificate == null ? "-" : certificate.getSubjectX500Principal().getName());
	}
}
