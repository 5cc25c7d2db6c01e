/*
 * Stand-in for com.entrust.toolkit.PKCS7DecodeStream of the Entrust Java toolkit (not served by
 * any registry), doing the work with BouncyCastle 1.46 CMS: it reads a PKCS#7 EnvelopedData,
 * opens it with the user's decryption key (the recipient that matches the user's encryption
 * certificate) and gives the clear content to read; a SignedData with its content encapsulated
 * is verified and its content given.
 */
package com.entrust.toolkit;

import com.entrust.toolkit.exceptions.InvalidUserException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.util.Collection;
import java.util.Iterator;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class PKCS7DecodeStream extends InputStream {

	private final InputStream contenido;

	public PKCS7DecodeStream(User user, InputStream in) throws InvalidUserException, NoSuchAlgorithmException,
			IOException {
		if (user == null || !user.isLogged()) throw new InvalidUserException("El usuario no ha hecho login");
		if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
		byte[] datos = bos.toByteArray();
		try {
			ContentInfo ci = ContentInfo.getInstance(new ASN1InputStream(datos).readObject());
			byte[] claro;
			if (CMSObjectIdentifiers.envelopedData.equals(ci.getContentType())) {
				CMSEnvelopedData ed = new CMSEnvelopedData(datos);
				RecipientInformation ri = null;
				for (Iterator it = ed.getRecipientInfos().getRecipients().iterator(); it.hasNext();) {
					RecipientInformation r = (RecipientInformation) it.next();
					if (r.getRID().match(user.encryptionCert())) {
						ri = r;
						break;
					}
				}
				if (ri == null) throw new InvalidUserException("El usuario no es destinatario del mensaje");
				claro = ri.getContent(user.decryptionKey(), "BC");
			} else if (CMSObjectIdentifiers.signedData.equals(ci.getContentType())) {
				CMSSignedData sd = new CMSSignedData(datos);
				if (sd.getSignedContent() == null) throw new IOException("Firma sin contenido");
				for (Iterator it = sd.getSignerInfos().getSigners().iterator(); it.hasNext();) {
					SignerInformation si = (SignerInformation) it.next();
					Collection cs = sd.getCertificatesAndCRLs("Collection", "BC").getCertificates(si.getSID());
					if (cs.isEmpty() || !si.verify((java.security.cert.X509Certificate) cs.iterator().next(), "BC")) {
						throw new IOException("Firma no válida");
					}
				}
				claro = (byte[]) sd.getSignedContent().getContent();
			} else {
				throw new IOException("Tipo PKCS#7 no soportado: " + ci.getContentType());
			}
			contenido = new ByteArrayInputStream(claro);
		} catch (InvalidUserException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		} catch (NoSuchAlgorithmException e) {
			throw e;
		} catch (Exception e) {
			IOException ioe = new IOException(e.toString());
			ioe.initCause(e);
			throw ioe;
		}
	}

	public int read() throws IOException {
		return contenido.read();
	}

	public int read(byte[] b, int off, int len) throws IOException {
		return contenido.read(b, off, len);
	}
}
