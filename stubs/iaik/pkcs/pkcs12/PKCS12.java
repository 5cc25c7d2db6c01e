/*
 * Stand-in for iaik.pkcs.pkcs12.PKCS12 of the IAIK-JCE toolkit (not served by any registry): a
 * PKCS#12 file opened with the JDK's PKCS12 key store.
 */
package iaik.pkcs.pkcs12;

import iaik.pkcs.PKCSException;
import iaik.pkcs.PKCSParsingException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class PKCS12 {

	private final byte[] datos;

	private KeyBag keyBag;

	private CertificateBag[] certBags;

	public PKCS12(InputStream in) throws PKCSParsingException, IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
		in.close();
		// The bytes are only buffered here, so a malformed file fails later in decrypt as a
		// PKCSException. IAIK's PKCS12 parses in its constructor and throws PKCSParsingException
		// there.
		datos = bos.toByteArray();
	}

	/** Abre el PKCS#12 con la contraseña. */
	public void decrypt(char[] password) throws PKCSException {
		try {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			ks.load(new ByteArrayInputStream(datos), password);
			List bolsas = new ArrayList();
			for (Enumeration e = ks.aliases(); e.hasMoreElements();) {
				String a = (String) e.nextElement();
				if (ks.isKeyEntry(a) && keyBag == null) {
					KeyStore.Entry entrada = ks.getEntry(a, new KeyStore.PasswordProtection(password));
					byte[] id = idLocal(entrada);
					keyBag = new KeyBag((PrivateKey) ks.getKey(a, password), id);
					Certificate[] cadena = ks.getCertificateChain(a);
					for (int i = 0; cadena != null && i < cadena.length; i++) {
						// Only the key's leaf certificate gets the key's localKeyID. Other chain
						// and trusted-certificate bags get null, and key entries after the first
						// are dropped, unlike IAIK, which keeps each bag as stored.
						bolsas.add(new CertificateBag(cadena[i], (i == 0) ? id : null));
					}
				} else if (ks.isCertificateEntry(a)) {
					bolsas.add(new CertificateBag(ks.getCertificate(a), null));
				}
			}
			certBags = (CertificateBag[]) bolsas.toArray(new CertificateBag[bolsas.size()]);
		} catch (Exception e) {
			throw new PKCSException("No se puede abrir el PKCS#12: " + e.getMessage());
		}
	}

	/** Atributo localKeyID (1.2.840.113549.1.9.21) de la entrada, o null. */
	private static byte[] idLocal(KeyStore.Entry entrada) {
		for (java.util.Iterator it = entrada.getAttributes().iterator(); it.hasNext();) {
			KeyStore.Entry.Attribute at = (KeyStore.Entry.Attribute) it.next();
			if ("1.2.840.113549.1.9.21".equals(at.getName())) {
				String[] hex = at.getValue().split(":");
				byte[] b = new byte[hex.length];
				for (int i = 0; i < hex.length; i++) b[i] = (byte) Integer.parseInt(hex[i], 16);
				return b;
			}
		}
		return null;
	}

	public KeyBag getKeyBag() {
		return keyBag;
	}

	public CertificateBag[] getCertificateBags() {
		return certBags;
	}
}
