/*
 * Stand-in for com.entrust.toolkit.credentials.CredentialReader of the Entrust Java toolkit
 * (not served by any registry): a source of a user's keys and certificates.
 */
package com.entrust.toolkit.credentials;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

public abstract class CredentialReader {

	/** Abre las credenciales con la contraseña dada. */
	public abstract KeyStore read(char[] password) throws IOException, GeneralSecurityException;
}
