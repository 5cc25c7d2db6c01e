/*
 * Stand-in for com.entrust.toolkit.x509.certstore.CollectionCS of the Entrust Java toolkit (not
 * served by any registry): a collection of trusted certificates.
 */
package com.entrust.toolkit.x509.certstore;

import com.entrust.toolkit.CertificateSet;

import iaik.asn1.structures.Name;
import iaik.x509.X509Certificate;

public class CollectionCS {

	private final X509Certificate[] certs;

	public CollectionCS(X509Certificate[] certs) {
		this.certs = certs;
	}

	/** Los certificados cuyo sujeto es el nombre dado, o null. */
	public CertificateSet find(Name nombre) {
		CertificateSet res = new CertificateSet();
		for (int i = 0; i < certs.length; i++) {
			if (certs[i].getSubjectX500Principal().getName().equals(
					new javax.security.auth.x500.X500Principal(nombre.getEncoded()).getName())) {
				res.addElement(certs[i]);
			}
		}
		return res.isEmpty() ? null : res;
	}

	public X509Certificate[] getTrustedCertificates() {
		return certs;
	}
}
