/*
 * Stand-in for com.entrust.toolkit.x509.CertVerifier of the Entrust Java toolkit (not served by
 * any registry): validates a certificate against a store of trusted certificates (signature up
 * the chain to a trusted, self-signed certificate, and validity now).
 */
package com.entrust.toolkit.x509;

import com.entrust.toolkit.exceptions.CertificationException;
import com.entrust.toolkit.x509.certstore.CollectionCS;

import iaik.x509.X509Certificate;

public class CertVerifier {

	private final CollectionCS almacen;

	public CertVerifier(CollectionCS almacen) {
		this.almacen = almacen;
	}

	public CollectionCS getCertificateStore() {
		return almacen;
	}

	public void validate(X509Certificate cert) throws CertificationException {
		X509Certificate actual = cert;
		X509Certificate[] confianza = almacen.getTrustedCertificates();
		for (int nivel = 0; nivel < 10; nivel++) {
			try {
				actual.checkValidity();
			} catch (Exception e) {
				throw new CertificationException("Certificado fuera de validez: " + actual.getSubjectDN());
			}
			X509Certificate emisor = null;
			for (int i = 0; i < confianza.length && emisor == null; i++) {
				if (confianza[i].getSubjectX500Principal().equals(actual.getIssuerX500Principal())) {
					try {
						actual.verify(confianza[i].getPublicKey());
						emisor = confianza[i];
					} catch (Exception e) {
						// otro certificado con el mismo nombre
					}
				}
			}
			if (emisor == null) throw new com.entrust.toolkit.exceptions.CertNotTrustedException("Emisor no confiable: " + actual.getIssuerDN());
			if (emisor.getSubjectX500Principal().equals(emisor.getIssuerX500Principal())) return;
			actual = emisor;
		}
		throw new CertificationException("Cadena demasiado larga");
	}
}
