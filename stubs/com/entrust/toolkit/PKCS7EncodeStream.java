/*
 * Stand-in for com.entrust.toolkit.PKCS7EncodeStream of the Entrust Java toolkit (not served by
 * any registry), doing the work with BouncyCastle 1.46 CMS:
 *  - (source, dataOut, signatureOut): detached PKCS#7 signature; the data written pass on to
 *    dataOut and the SignedData (SHA-1, signer certificate chain included) goes to signatureOut;
 *  - (source, out, ENCRYPT): PKCS#7 EnvelopedData (3DES) for the recipients set and for the
 *    source's own encryption certificate.
 * The output is produced when the stream is closed.
 */
package com.entrust.toolkit;

import com.entrust.toolkit.exceptions.InvalidUserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.Security;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class PKCS7EncodeStream extends OutputStream {

	/** Operación: firma. */
	public static final int SIGN = 1;

	/** Operación: cifrado. */
	public static final int ENCRYPT = 2;

	private final KeyAndCertificateSource source;

	private final OutputStream out;

	private final OutputStream dataOut;

	private final int operation;

	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	private List recipients = new ArrayList();

	private int blockSize = 1024;

	private boolean closed = false;

	public PKCS7EncodeStream(KeyAndCertificateSource source, OutputStream out, int operation)
			throws InvalidUserException {
		// This constructor takes only ENCRYPT in this stub and throws IllegalArgumentException for
		// any other code, whereas the toolkit's constructor also accepts SIGN with these same
		// arguments.
		if (operation != ENCRYPT) throw new IllegalArgumentException("Operación no soportada: " + operation);
		checkUser(source, false);
		this.source = source;
		this.out = out;
		this.dataOut = null;
		this.operation = operation;
	}

	public PKCS7EncodeStream(User user, OutputStream dataOut, OutputStream signatureOut) throws InvalidUserException {
		checkUser(user, true);
		this.source = user;
		this.out = signatureOut;
		this.dataOut = dataOut;
		this.operation = SIGN;
	}

	private static void checkUser(KeyAndCertificateSource s, boolean firma) throws InvalidUserException {
		if (s == null) throw new InvalidUserException("No hay usuario");
		if (s instanceof User && !((User) s).isLogged()) throw new InvalidUserException("El usuario no ha hecho login");
		if (firma && s.signingKey() == null) throw new InvalidUserException("El usuario no tiene clave de firma");
	}

	public void setBlockSize(int size) {
		this.blockSize = size;
	}

	public void setRecipients(CertificateSet certs) {
		this.recipients = new ArrayList(certs);
	}

	public void write(int b) throws IOException {
		if (closed) throw new IOException("Stream cerrado");
		buffer.write(b);
		if (dataOut != null) dataOut.write(b);
	}

	public void write(byte[] b, int off, int len) throws IOException {
		if (closed) throw new IOException("Stream cerrado");
		buffer.write(b, off, len);
		if (dataOut != null) dataOut.write(b, off, len);
	}

	public void flush() throws IOException {
		if (dataOut != null) dataOut.flush();
	}

	public void close() throws IOException {
		if (closed) return;
		closed = true;
		if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
		try {
			byte[] res;
			if (operation == SIGN) {
				CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
				gen.addSigner(source.signingKey(), source.verificationCert(), CMSSignedDataGenerator.DIGEST_SHA1);
				gen.addCertificatesAndCRLs(CertStore.getInstance("Collection",
						new CollectionCertStoreParameters(Arrays.asList(source.chain())), "BC"));
				CMSSignedData sd = gen.generate(new CMSProcessableByteArray(buffer.toByteArray()), false, "BC");
				res = sd.getEncoded();
			} else {
				CMSEnvelopedDataGenerator gen = new CMSEnvelopedDataGenerator();
				List todos = new ArrayList(recipients);
				if (source.encryptionCert() != null && !todos.contains(source.encryptionCert())) {
					todos.add(source.encryptionCert());
				}
				if (todos.isEmpty()) throw new IOException("No hay destinatarios");
				for (Iterator it = todos.iterator(); it.hasNext();) {
					gen.addKeyTransRecipient((X509Certificate) it.next());
				}
				CMSEnvelopedData ed = gen.generate(new CMSProcessableByteArray(buffer.toByteArray()),
						CMSEnvelopedDataGenerator.DES_EDE3_CBC, "BC");
				res = ed.getEncoded();
			}
			out.write(res);
			out.flush();
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			IOException ioe = new IOException(e.toString());
			ioe.initCause(e);
			throw ioe;
		}
	}
}
