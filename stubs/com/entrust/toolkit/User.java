/*
 * Stand-in for com.entrust.toolkit.User of the Entrust Java toolkit (not served by any
 * registry). Login opens the credentials (PKCS#12) with the password and takes the key entry:
 * its certificate serves both for signature verification and for encryption, as in a one-key
 * profile. The on-line login (Entrust .ini naming the directory and CA) has no Entrust
 * infrastructure here: the profile is opened off-line.
 */
package com.entrust.toolkit;

import com.entrust.toolkit.credentials.CredentialReader;
import com.entrust.toolkit.credentials.FilenameProfileReader;
import com.entrust.toolkit.exceptions.UserBadPasswordException;
import com.entrust.toolkit.exceptions.UserFatalException;
import com.entrust.toolkit.exceptions.UserNotLoggedInException;
import com.entrust.toolkit.util.SecureStringBuffer;

import iaik.x509.X509Certificate;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Enumeration;

public class User extends KeyAndCertificateSource {

	private boolean logged = false;

	private java.security.cert.Certificate[] cadena;

	public User() {
	}

	public User(String profile, SecureStringBuffer password, String iniFile)
			throws UserFatalException, UserBadPasswordException, CertificateException {
		// The iniFile argument is ignored in this stub, so no directory or CA is contacted,
		// whereas the toolkit reads that file for those settings.
		login(new FilenameProfileReader(profile), password);
	}

	public void login(CredentialReader reader, SecureStringBuffer password)
			throws UserFatalException, UserBadPasswordException, CertificateException {
		char[] pwd = password.toCharArray();
		KeyStore ks;
		try {
			ks = reader.read(pwd);
		} catch (IOException e) {
			if (e.getCause() instanceof UnrecoverableKeyException) throw new UserBadPasswordException(e.getMessage());
			throw new UserFatalException(e.toString());
		} catch (GeneralSecurityException e) {
			throw new UserFatalException(e.toString());
		}
		try {
			for (Enumeration al = ks.aliases(); al.hasMoreElements();) {
				String alias = (String) al.nextElement();
				if (!ks.isKeyEntry(alias)) continue;
				PrivateKey key = (PrivateKey) ks.getKey(alias, pwd);
				java.security.cert.X509Certificate c = (java.security.cert.X509Certificate) ks.getCertificate(alias);
				X509Certificate cert = X509Certificate.of(c);
				this.signingKey = key;
				this.decryptionKey = key;
				this.verificationCertificate = cert;
				this.encryptionCertificate = cert;
				this.cadena = ks.getCertificateChain(alias);
				this.logged = true;
				return;
			}
		} catch (UnrecoverableKeyException e) {
			throw new UserBadPasswordException(e.getMessage());
		} catch (GeneralSecurityException e) {
			throw new UserFatalException(e.toString());
		}
		throw new UserFatalException("Las credenciales no contienen ninguna clave privada");
	}

	public void logout() throws UserNotLoggedInException {
		if (!logged) throw new UserNotLoggedInException("El usuario no ha hecho login");
		logged = false;
		signingKey = null;
		decryptionKey = null;
		verificationCertificate = null;
		encryptionCertificate = null;
		cadena = null;
	}

	public X509Certificate getVerificationCertificate() throws UserNotLoggedInException {
		if (!logged) throw new UserNotLoggedInException("El usuario no ha hecho login");
		return verificationCertificate;
	}

	public X509Certificate getEncryptionCertificate() throws UserNotLoggedInException {
		if (!logged) throw new UserNotLoggedInException("El usuario no ha hecho login");
		return encryptionCertificate;
	}

	boolean isLogged() {
		return logged;
	}

	java.security.cert.Certificate[] chain() {
		return (cadena != null) ? cadena : super.chain();
	}
}
