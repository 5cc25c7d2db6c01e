/*
 * Signs data with the private key held in a PKCS#12 file, which it reads through the IAIK toolkit.
 * init must run first: it parses and decrypts the file into handleP12 and checks that the
 * certificates inside form one chain from a self-signed root, keeping the end of that chain in
 * certUserP12. The listing, selection, signing and certificate methods then read only from
 * handleP12 and ignore the keystore path they are given. Failures are wrapped in SIAException with
 * a code string such as "213" or "230".
 */
package es.cylenia.core.crypto;

import com.entrust.toolkit.security.provider.Initializer;

import es.cylenia.core.dialog.SIAMessageBox;
import es.cylenia.core.dialogjss.SIASelectCertificate;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIACertificateData;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import iaik.pkcs.PKCSException;
import iaik.pkcs.PKCSParsingException;
import iaik.pkcs.pkcs12.CertificateBag;
import iaik.pkcs.pkcs12.PKCS12;
import iaik.utils.Util;

import java.awt.Frame;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

public final class CryptoInterfaceP12 extends CryptoInterface {
	/**
	 * Decrypted PKCS#12 set by init and null before it. cryptHash checks for null; the other
	 * readers assume init has run.
	 */
	private transient PKCS12 handleP12 = null;
	/**
	 * Last certificate reached by the chain walk in getCertUserValidateChain, i.e. the certificate
	 * furthest from the self-signed root.
	 */
	private transient X509Certificate certUserP12 = null;
	private static final String SHA1WITHRSAENCRYPTION = "SHA1WITHRSAENCRYPTION";
	private static final String MD5WITHRSAENCRYPTION = "MD5WITHRSAENCRYPTION";

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#init(java.lang.String, java.lang.String)
	 */
	@Override
	public void init(String keyStore, String pwdKeyStore) throws SIAException {
		FileInputStream credentials = null;

		try {
			// Establecer los providers.
			Initializer.getInstance().setProviders(1);

			// Util.setEncoding is a static setting, so it changes the IAIK encoding for every user
			// of Util in this JVM, not just this instance.
			Util.setEncoding(Util.ISO8859_1);

			// Abrir el fichero de acceso.
			credentials = new FileInputStream(keyStore);
			// handleP12 is assigned before decryption and chain validation, so if either fails the
			// field still holds the partly processed object. The stream is closed in the finally
			// block on both paths.
			this.handleP12 = new PKCS12(credentials);

			// Desencriptamos el contenido del PKCS#12.
			this.handleP12.decrypt(  pwdKeyStore.toCharArray());

			// Cargamos los certificados
			X509Certificate[] certsp12 = CertificateBag.getCertificates(this.handleP12.getCertificateBags());

			// Obtenemos el certificado del usuario
			if (null==certsp12 || certsp12.length<1) {
				// A file with no certificate bags fails here with code 213 and the file path, so
				// getCertUserValidateChain never receives an empty array from init.
				throw new SIAException("213",
						 "PKCS12: '" + keyStore + "'");
			}
			// Any chain error is already a SIAException and leaves init through the first catch
			// below unchanged.
			certUserP12 = CryptoInterfaceP12.getCertUserValidateChain(certsp12);
		}
		catch (SIAException siae) {
			// Passes codes chosen above through as they are, so the broader catches below do not
			// rewrap them.
			throw siae;
		}
		catch (PKCSParsingException pkcspe) {
			// Malformed PKCS#12 content maps to code 214; other PKCS errors, including those from
			// decrypt, map to 221.
			throw new SIAException(pkcspe,
					 "214");
		}
		catch (PKCSException pkcse) {
			System.out.println(pkcse.getLocalizedMessage());
			pkcse.printStackTrace();

			throw new SIAException(pkcse,
					 "221");
		}
		catch (FileNotFoundException fnfe) {
			// FileNotFoundException is a subclass of IOException, so it must be caught first; both
			// end as code 999.
			SIALogger.println(1, fnfe);
			throw new SIAException(fnfe, "999");
		}
		catch (IOException ioe) {
			SIALogger.println(1, ioe);
			throw new SIAException(ioe, "999");
		}
		catch (RuntimeException rte) {
			// Covers, for example, a NullPointerException from a null pwdKeyStore at toCharArray,
			// which becomes code 999.
			SIALogger.println(1, rte);
			throw new SIAException(rte, "999");
		}
		finally {
			if (null!=credentials) {
				try {
					// A failure to close is ignored so it cannot replace the exception or result
					// already produced.
					credentials.close();
				}
				catch (IOException ioe) {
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
		// Same selection with no extra dialog message and no DNI.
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
		SIALogger.println(3, "");

		// Lista de certificados.
		ArrayList certificados = null;
		// Dialogo de seleccion.
		SIASelectCertificate eleccion = null;
		// El DN.
		ArrayList vDN = new ArrayList();
		// El certificado elegido.
		String esteCert = null;
		try {
			// The list is built from handleP12, so this requires init; the keystore argument is
			// not consulted.
			certificados = this.obtenerCertificados(keystore);

			// With no certificates, the user sees a warning dialog and the call then fails with
			// code 200.
			if ((null==certificados) || (certificados.size()<=0)) {
				SIAMessageBox d = new SIAMessageBox(new Frame(),
						 "No existe ningún certificado en el almacén del usuario.",
						 "Importe un certificado", " y vuelva a intentar la operación.");
				d.setTitle("Atención");
				d.visualizar();
				throw new SIAException("200");
			}
			SIALogger.println(2,
					 "Número de certificados disponibles: "+certificados.size());

			// vDN goes to the dialog as an output list; after visualizar returns, the choice is
			// read from its first element as a String. If nothing was added, esteCert stays null
			// and the call fails with code 201.
			eleccion = new SIASelectCertificate(certificados, showOnlyCN, vDN, mensajeFrame);
			eleccion.visualizar(true);

			if (vDN.size()>0) {
				esteCert = (String) vDN.get(0);
			}

			vDN.clear();
			if (esteCert==null) {
				throw new SIAException("201",
						 null);
			}
		}
		catch (SIAException siae) {
			throw siae;
		}
		finally {
			if (null!=certificados) {
				// The listing is cleared on every exit, including failures.
				certificados.clear();
			}
		}
		return esteCert;
	}

	public String[] seleccionarCertificados(String keystore, boolean showOnlyCN,
			 String mensajeFrame)
			 throws SIAException {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#crypt(byte[], byte[][], boolean)
	 */
	@Override
	public byte[] crypt(byte[] clearText, byte[][] certsDestino, boolean base64)
			 throws SIAException {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#obtenerCertificados(java.lang.String)
	 */
	@Override
	public ArrayList obtenerCertificados(String keystore) throws SIAException {
		// Builds one SIACertificateData per certificate bag, in bag order, with the subject DN as
		// cName and the expiry date's toString as fechaCad. Reads handleP12 directly, so init must
		// have run.
		ArrayList vReturn = new ArrayList();
		CertificateBag[] listaCerts = this.handleP12.getCertificateBags();
		SIACertificateData unCert = null;
		
		SIALogger.println(3, "Obtenemos los certificados disponibles.");
		for (int i = 0,limite=listaCerts.length; i < limite; i++) {
			// Consideramos que todos son validos y no bloqueados.
			unCert = new SIACertificateData();
			unCert.cName = listaCerts[i].getCertificate().getSubjectDN().toString();
			unCert.fechaCad = listaCerts[i].getCertificate().getNotAfter().toString();
			vReturn.add(unCert);
		}
		return vReturn;
	}

	public byte[] cryptHash(String keystore, String cadenaObjetivo, String user)
			 throws SIAException {
		// getBytes uses the JVM default charset, so the same text can give different signed bytes
		// on JVMs with different defaults.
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
			if (null==this.handleP12) {
				throw new SIAException("PKCS12 Not initialiced.");
			}
			// The key comes from the file's key bag; signerProfile and keystore play no part in
			// the choice.
			PrivateKey clavePrivada = this.handleP12.getKeyBag().getPrivateKey();

			// The provider is looked up by the name "BC", so one must be registered under that
			// name; otherwise NoSuchProviderException becomes code 230.
			Signature sig = Signature.getInstance(algoritmo, "BC");
			sig.initSign(clavePrivada);
			
			SIALogger.println(3, "Realizamos la firma.");
			// The whole input is passed to the Signature, which hashes it itself, so callers pass
			// raw data rather than a digest.
			sig.update(cadenaObjetivo);
			bReturn = sig.sign();
		}
		catch (SIAException siae) {
			throw siae;
		}
		catch (SignatureException se) {
			// Every signing failure, including a missing algorithm or an unusable key, maps to the
			// same code 230.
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
		} catch (NoSuchProviderException e) {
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
			SIALogger.println(3, "Recogemos el certificado del usuario.");
			// The certificate returned is the bag whose localKeyID equals the key bag's. Example:
			// bags [CA, user] with the user's ID matching the key leave i at 1 and return the user
			// certificate.
			byte[] localKeyID = this.handleP12.getKeyBag().getLocalKeyID();
			CertificateBag[] certificateBags = this.handleP12.getCertificateBags();
			boolean encontradoCer = false;
			int i = 0;
			while (!encontradoCer && i < certificateBags.length) {
				SIALogger.println(3, "Buscando certificado con mismo ID que clave privada (" + SIAUtils.codificarBase64String(localKeyID) + ")");
				SIALogger.println(3, "ID de certificado tratado: " + SIAUtils.codificarBase64String(certificateBags[i].getLocalKeyID()));;
				// Arrays.equals compares content, and two null IDs count as equal, so a key bag
				// without an ID matches the first bag that also has none.
				if (Arrays.equals(localKeyID, certificateBags[i].getLocalKeyID())) {
					encontradoCer = true;
					SIALogger.println(3, "Encontrada correspondencia directa.");
				} else {
					// i advances only on a mismatch, so after the loop it still indexes the
					// matched bag.
					i++;
				}
			}
			if (encontradoCer) {
				SIALogger.println(3, "Devolvemos certificado con ID (" + SIAUtils.codificarBase64String(certificateBags[i].getLocalKeyID()) + ")");
				bReturn = this.handleP12.getCertificateBags()[i].getCertificate().getEncoded();
			} else {
				SIALogger.println(3, "No encontrada correspondencia directa. Devolvemos el" +
						"primer certificado del PKCS#12.");
				// With no match, the first bag is returned; if there are no bags, the index fails
				// and the RuntimeException catch turns it into code 500.
				bReturn = this.handleP12.getCertificateBags()[0].getCertificate().getEncoded();
			}
		}
		catch (CertificateEncodingException cee) {
			SIALogger.println(1, cee);
			throw new SIAException(cee,
					 "500");
		}
		catch (RuntimeException rte) {
			// Also covers a NullPointerException when init has not run, reported as code 500.
			SIALogger.println(1, rte);
			throw new SIAException(rte,
					 "500");
		}
		return bReturn;
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#getCertCA(java.lang.String, byte[])
	 */
	@Override
	public byte[] getCertCA(String keystore, byte[] cert) throws SIAException {
		return null;
	}

	public static X509Certificate getCertUserValidateChain(X509Certificate[] certsp12)
			 throws SIAException {
		// Certificado actual de la cadena.
		X509Certificate act = null;
		try {
			int numCert = certsp12.length;
			X509Certificate endCert = null;

			Hashtable htCerts = new Hashtable();
			for (int i = 0; i < certsp12.length; i++) {
				// Only the last self-signed certificate is kept; every other certificate is
				// indexed by its issuer DN.
				if (certsp12[i].getSubjectDN().equals(certsp12[i].getIssuerDN())) {
					endCert = certsp12[i];
				}
				else {
					htCerts.put(certsp12[i].getIssuerDN(), certsp12[i]);
				}
			}
			// Fails with 540 unless there is a root and the map holds all n-1 other certificates.
			// Two roots, or two certificates with the same issuer, shrink the map below n-1 and
			// are rejected.
			if ((null==endCert) || (htCerts.size()!=(numCert - 1))) {
				throw new SIAException("540",
						 null);
			}
			act = endCert;
			// Se verifica la firma del certificado raiz con su propia clave.
			act.verify(act.getPublicKey());
			X509Certificate issuerAct = null;
			while (!htCerts.isEmpty()) {
				issuerAct = act;
				// Looks for the certificate issued by the current one; a gap in the chain fails
				// with 540.
				act = (X509Certificate) htCerts.get(issuerAct.getSubjectDN());

				if (null==act) {
					throw new SIAException("540", null);
				}
				// Se verifica la firma del certificado con la clave de su emisor.
				act.verify(issuerAct.getPublicKey());
				// Removing the entry just used ensures the loop ends after n-1 steps.
				htCerts.remove(issuerAct.getSubjectDN());
			}
		}
		catch (SIAException siae) {
			throw siae;
		}
		catch (InvalidKeyException ike) {
			// act is the certificate whose verify failed, so its DN identifies the broken link.
			if (null!=act) {
				throw new SIAException(ike,
						 "213", "DN: '" +
						 act.getSubjectDN().getName() + "'");
			}
			else {
				throw new SIAException(ike,
						 "213");
			}
		}
		catch (CertificateException ce) {
			if (null!=act) {
				throw new SIAException(ce,
						 "251", "DN: '" +
						 act.getSubjectDN().getName() + "'");
			}
			else {
				throw new SIAException(ce,
						 "251");
			}
		}
		catch (NoSuchAlgorithmException nsae) {
			throw new SIAException(nsae,
					 "211");
		}
		catch (NoSuchProviderException nspe) {
			if (null!=act) {
				throw new SIAException(nspe,
						 "212", "DN: '" +
						 act.getSubjectDN().getName() + "'");
			}
			else {
				throw new SIAException(nspe,
						 "212");
			}
		}
		catch (SignatureException se) {
			// A signature that does not verify against its issuer's key maps to code 241.
			throw new SIAException(se, "241");
		}
		catch (RuntimeException rte) {
			SIALogger.println(1, rte);
			throw new SIAException(rte,
					 "999",
					 null);
		}
		// After a complete walk act is the leaf, the one certificate no other certificate names as
		// issuer.
		return act;
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#certVerifyChain(byte[])
	 */
	@Override
	public void certVerifyChain(byte[] cert) throws SIAException {
		// No realizamos nada.
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#activarModoBatch()
	 */
	@Override
	public final void activarModoBatch() throws SIAException {
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#desactivarModoBatch()
	 */
	@Override
	public final void desactivarModoBatch() throws SIAException {
	}

	/*
	 * (non-Javadoc)
	 * @see es.cylenia.core.crypto.CryptoInterface#close()
	 */
	@Override
	public void close() {
	}
}
