/*
 * Signs data with a key from a PKCS#12 file opened through the standard KeyStore API, with Bouncy
 * Castle added as a provider. init loads the file and keeps both the KeyStore and its password.
 * cryptHash and getCertUser both pick the last alias that holds a key entry, so with one key they
 * sign with, and return the certificate of, the same identity. The selection, listing, encryption,
 * CA, chain and batch methods throw SIAException code 999 saying they are not implemented for
 * PKCS12, and close does nothing.
 */
package es.cylenia.core.crypto;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class CryptoInterfaceP12BC extends CryptoInterface {
	
	/**
	 * Null until init; cryptHash and getCertUser refuse a null value.
	 */
	private transient KeyStore keystoreP12 = null;
	
	/**
	 * The file password, reused in cryptHash as the password of the key entry.
	 */
	private String pass = null;

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#init(java.lang.String, java.lang.String)
	 */
	@Override
	public void init(String keyStore, String pwdKeyStore) throws SIAException {
		FileInputStream is = null;

		try {
			is = new FileInputStream (keyStore);
			// Security.addProvider does nothing and returns -1 when the provider is already
			// installed, so repeated init calls do not stack providers.
			Security.addProvider(new BouncyCastleProvider());
			// The "PKCS12" type is taken from the highest-priority provider that offers it, which
			// need not be Bouncy Castle.
			this.keystoreP12= KeyStore.getInstance("PKCS12");
			// A wrong password makes load throw IOException, reported as code 999. keystoreP12 is
			// already set at that point, so later calls pass the null check and fail inside with
			// code 230.
			this.keystoreP12.load(is, pwdKeyStore.toCharArray());
			// The password is kept only after the file loaded successfully.
			this.pass = pwdKeyStore;
		}
		
		catch(FileNotFoundException fnfe){
			SIALogger.println(1, fnfe);
			throw new SIAException(fnfe, "999");
		}
		catch(IOException ioe){
			SIALogger.println(1, ioe);
			throw new SIAException(ioe, "999");
		}
		catch (RuntimeException rte) {
			SIALogger.println(1, rte);
			throw new SIAException(rte, "999");
		}
		catch(KeyStoreException kse){
			SIALogger.println(1, kse);
			throw new SIAException(kse, "999");
		}
		catch(NoSuchAlgorithmException nse){
			SIALogger.println(1, nse);
			throw new SIAException(nse, "999");
		}
		catch(CertificateException ce){
			SIALogger.println(1, ce);
			throw new SIAException(ce, "999");
		}
		
		finally {
			if (is != null) {
				try {
					is.close();
				}
				
				catch (IOException ioe) {
                    // A failure to close is printed and not rethrown.
                    ioe.printStackTrace();
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#seleccionarCertificado(java.lang.String, boolean)
	 */
	@Override
	public String seleccionarCertificado(String keystore, boolean showOnlyCN)
			 throws SIAException {
		return this.seleccionarCertificado(keystore, showOnlyCN, null, null);
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#seleccionarCertificado(java.lang.String, boolean, java.lang.String, java.lang.String)
	 */
	@Override
	public String seleccionarCertificado(String keystore, boolean showOnlyCN,
			 String mensajeFrame, String dni)
			 throws SIAException {
		throw new SIAException("999",
				"El metodo seleccionarCertificado no se encuentra implementado para PKCS12");
	}

	public String[] seleccionarCertificados(String keystore, boolean showOnlyCN,
			 String mensajeFrame)
			 throws SIAException {
		throw new SIAException("999",
				"El metodo seleccionarCertificados no se encuentra implementado para PKCS12");
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#crypt(byte[], byte[][], boolean)
	 */
	@Override
	public byte[] crypt(byte[] clearText, byte[][] certsDestino, boolean base64)
			 throws SIAException {
		throw new SIAException("999",
				"El metodo crypt no se encuentra implementado para PKCS12");
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#obtenerCertificados(java.lang.String)
	 */
	@Override
	public ArrayList obtenerCertificados(String keystore) throws SIAException {
		throw new SIAException("999",
				"El metodo obtenerCertificados no se encuentra implementado para PKCS12");
	}

	public byte[] cryptHash(String keystore, String cadenaObjetivo, String user)
			 throws SIAException {
		// getBytes uses the JVM default charset.
		return this.cryptHash(keystore, cadenaObjetivo.getBytes(), user);
	}
	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#cryptHash(java.lang.String, byte[], java.lang.String)
	 */
	@Override
	public byte[] cryptHash(String keystore, byte[] cadenaObjetivo, String signerProfile)
			 throws SIAException {
		// Defaults the algorithm to SHA1withRSA.
		return this.cryptHash(keystore, cadenaObjetivo, signerProfile, "SHA1withRSA");
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#cryptHash(java.lang.String, byte[], java.lang.String, java.lang.String)
	 */
	@Override
	public byte[] cryptHash(String keystore, byte[] cadenaObjetivo, String signerProfile,
			 String algoritmo)
			 throws SIAException {
		byte[] bReturn = null;

		try {
			// Comprobamos si se ha inicializado correctamente.
			if (null==this.keystoreP12) {
				throw new SIAException("PKCS12 No se ha inicializado.");
			}
			// Keeps the last key entry in enumeration order; for aliases [a (certificate only), b
			// (key), c (key)] it picks c. If there is no key entry, alias stays null and getEntry
			// throws NullPointerException, reported as code 230.
			Enumeration aliasesEnum = this.keystoreP12.aliases();
			String alias = null;
			while (aliasesEnum.hasMoreElements()) {
				String alTmp = (String) aliasesEnum.nextElement();
				if (this.keystoreP12.isKeyEntry(alTmp)) {
					alias = alTmp;
				}
			}
			KeyStore.PrivateKeyEntry privateKey = null;
			// The key entry must be protected by the same password as the file; otherwise
			// UnrecoverableEntryException gives code 230.
			privateKey = (KeyStore.PrivateKeyEntry) this.keystoreP12.getEntry(alias, new KeyStore.PasswordProtection(pass.toCharArray()));
		
			// The Signature uses a fresh BouncyCastleProvider instance rather than a provider
			// name, so it does not depend on what is registered.
			Signature sig = Signature.getInstance(algoritmo,
					new BouncyCastleProvider());
			sig.initSign(privateKey.getPrivateKey());
			
			SIALogger.println(3, "Realizamos la firma.");
			// Raw data is passed in, and the algorithm hashes it.
			sig.update(cadenaObjetivo);
			bReturn = sig.sign();
		}
		catch (SIAException siae) {
			throw siae;
		}
		catch (SignatureException se) {
			SIALogger.println(1, se);
			throw new SIAException(se, "230");
		}
		catch (InvalidKeyException ike) {
			SIALogger.println(1, ike);
			throw new SIAException(ike, "230");
		}
		catch (NoSuchAlgorithmException nse) {
			SIALogger.println(1, nse);
			throw new SIAException(nse, "230");
		}
		catch (RuntimeException rte) {
			SIALogger.println(1, rte);
			throw new SIAException(rte, "230");
		} catch (KeyStoreException e) {
			SIALogger.println(1, e);
			throw new SIAException(e, "230");
		} catch (UnrecoverableEntryException e) {
			SIALogger.println(1, e);
			throw new SIAException(e, "230");
		}
		return bReturn;
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#getCertUser(java.lang.String, java.lang.String)
	 */
	@Override
	public byte[] getCertUser(String keystore, String user) throws SIAException {
		byte[] bReturn = null;
		try {
			if (null==this.keystoreP12) {
				throw new SIAException("PKCS12 No se ha inicializado.");
			}
			// The same last-key-entry rule as cryptHash, so the certificate returned belongs to
			// the signing key.
			Enumeration aliasesEnum = this.keystoreP12.aliases();
			String alias = null;
			while (aliasesEnum.hasMoreElements()) {
				String alTmp = (String) aliasesEnum.nextElement();
				if (this.keystoreP12.isKeyEntry(alTmp)) {
					alias = alTmp;
				}
			}
			// For a key entry, getCertificate returns the first certificate of its chain; a cast
			// failure is reported as code 230 through the RuntimeException catch.
			X509Certificate certEntry = (X509Certificate) this.keystoreP12.getCertificate(alias);
			bReturn = certEntry.getEncoded();
		}
		catch (CertificateEncodingException cee) {
			SIALogger.println(1, cee);
			throw new SIAException(cee,
					 "230");
		}
		catch (KeyStoreException e) {
			SIALogger.println(1, e);
			throw new SIAException(e, "230");
		}
		catch (RuntimeException rte) {
			SIALogger.println(1, rte);
			throw new SIAException(rte, "230");
		}
		return bReturn;
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#getCertCA(java.lang.String, byte[])
	 */
	@Override
	public byte[] getCertCA(String keystore, byte[] cert) throws SIAException {
		throw new SIAException("999",
				"El metodo getCertCA no se encuentra implementado para PKCS12");
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#certVerifyChain(byte[])
	 */
	@Override
	public void certVerifyChain(byte[] cert) throws SIAException {
		throw new SIAException("999",
				"El metodo certVerifyChain no se encuentra implementado para PKCS12");
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#activarModoBatch()
	 */
	@Override
	public final void activarModoBatch() throws SIAException {
		throw new SIAException("999",
				"El metodo activarModoBatch no se encuentra implementado para PKCS12");
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#desactivarModoBatch()
	 */
	@Override
	public final void desactivarModoBatch() throws SIAException {
		throw new SIAException("999",
				"El metodo desactivarModoBatch no se encuentra implementado para PKCS12");
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#close()
	 */
	@Override
	public void close() {
	}
}
