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
					keyBag = new KeyBag((PrivateKey) ks.getKey(a, password));
					Certificate[] cadena = ks.getCertificateChain(a);
					for (int i = 0; cadena != null && i < cadena.length; i++) bolsas.add(new CertificateBag(cadena[i]));
				} else if (ks.isCertificateEntry(a)) {
					bolsas.add(new CertificateBag(ks.getCertificate(a)));
				}
			}
			certBags = (CertificateBag[]) bolsas.toArray(new CertificateBag[bolsas.size()]);
		} catch (Exception e) {
			throw new PKCSException("No se puede abrir el PKCS#12: " + e.getMessage());
		}
	}

	public KeyBag getKeyBag() {
		return keyBag;
	}

	public CertificateBag[] getCertificateBags() {
		return certBags;
	}
}
