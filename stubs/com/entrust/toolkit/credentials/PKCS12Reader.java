/*
 * Stand-in for com.entrust.toolkit.credentials.PKCS12Reader of the Entrust Java toolkit
 * (not served by any registry): credentials read from a PKCS#12 stream (JDK PKCS12 key store).
 */
package com.entrust.toolkit.credentials;

import iaik.pkcs.PKCSParsingException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

public class PKCS12Reader extends CredentialReader {

	private final byte[] datos;

	public PKCS12Reader(InputStream in) throws PKCSParsingException, IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
		datos = out.toByteArray();
		if (datos.length == 0 || datos[0] != 0x30) throw new PKCSParsingException("No es un PKCS#12");
	}

	public KeyStore read(char[] password) throws IOException, GeneralSecurityException {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(new ByteArrayInputStream(datos), password);
		return ks;
	}
}
