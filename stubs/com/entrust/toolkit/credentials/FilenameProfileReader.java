/*
 * Stand-in for com.entrust.toolkit.credentials.FilenameProfileReader of the Entrust Java toolkit
 * (not served by any registry). The Entrust profile (.epf) format is the toolkit's own; here a
 * profile file is a PKCS#12 key store, opened with the profile password.
 */
package com.entrust.toolkit.credentials;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

public class FilenameProfileReader extends CredentialReader {

	private final String fichero;

	public FilenameProfileReader(String fichero) {
		this.fichero = fichero;
	}

	public KeyStore read(char[] password) throws IOException, GeneralSecurityException {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		InputStream in = new FileInputStream(fichero);
		try {
			ks.load(in, password);
		} finally {
			in.close();
		}
		return ks;
	}
}
