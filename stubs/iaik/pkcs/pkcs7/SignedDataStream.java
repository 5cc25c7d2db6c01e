/*
 * Stand-in for iaik.pkcs.pkcs7.SignedDataStream of the IAIK-JCE toolkit (not served by any
 * registry), over BouncyCastle 1.46 CMS. With (data, digest algorithms) it verifies a detached
 * signature: the data are read through getInputStream() and the SignedData given to decode().
 * From a ContentInfoStream it is the SignedData with its content, if any.
 */
package iaik.pkcs.pkcs7;

import iaik.pkcs.PKCSParsingException;
import iaik.asn1.structures.AlgorithmID;
import iaik.x509.X509Certificate;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.Security;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class SignedDataStream {

	private final ByteArrayOutputStream datos = new ByteArrayOutputStream();

	private InputStream entrada;

	private CMSSignedData sd;

	/**
	 * The digestAlgorithms argument is ignored. The data read through getInputStream are buffered
	 * in memory and hashed by BouncyCastle in verify, whereas IAIK digests the stream with those
	 * algorithms as it is read.
	 */
	public SignedDataStream(InputStream data, AlgorithmID[] digestAlgorithms) throws IOException {
		if (data == null) throw new IOException("No hay datos");
		this.entrada = data;
	}

	SignedDataStream(CMSSignedData sd) {
		this.sd = sd;
	}

	/** Flujo de los datos firmados: lo leído es lo que se verifica. */
	public InputStream getInputStream() {
		if (entrada == null) return null;
		return new FilterInputStream(entrada) {
			public int read() throws IOException {
				int c = super.read();
				if (c >= 0) datos.write(c);
				return c;
			}

			public int read(byte[] b, int off, int len) throws IOException {
				int n = super.read(b, off, len);
				if (n > 0) datos.write(b, off, n);
				return n;
			}
		};
	}

	/** Lee la estructura SignedData (el contenido de un ContentInfo). */
	public void decode(InputStream is) throws PKCSParsingException, IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = is.read(buf)) > 0) bos.write(buf, 0, n);
		try {
			byte[] ci = ContentInfoStream.envolver(bos.toByteArray());
			sd = (entrada != null) ? new CMSSignedData(new CMSProcessableByteArray(datos.toByteArray()), ci)
					: new CMSSignedData(ci);
		} catch (Exception e) {
			throw new PKCSParsingException(e.toString());
		}
	}

	private List firmantes() {
		if (sd == null) throw new IllegalStateException("SignedData no decodificado");
		return new ArrayList(sd.getSignerInfos().getSigners());
	}

	public SignerInfo[] getSignerInfos() {
		List l = firmantes();
		SignerInfo[] res = new SignerInfo[l.size()];
		for (int i = 0; i < res.length; i++) res[i] = new SignerInfo((SignerInformation) l.get(i));
		return res;
	}

	/** Verifica la firma del firmante i; devuelve su certificado. */
	public X509Certificate verify(int i) throws SignatureException {
		if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
		SignerInformation si = (SignerInformation) firmantes().get(i);
		try {
			Collection cs = sd.getCertificatesAndCRLs("Collection", "BC").getCertificates(si.getSID());
			if (cs.isEmpty()) throw new SignatureException("No se encuentra el certificado del firmante");
			java.security.cert.X509Certificate c = (java.security.cert.X509Certificate) cs.iterator().next();
			if (!si.verify(c, "BC")) throw new SignatureException("La firma no es válida");
			return X509Certificate.of(c);
		} catch (SignatureException e) {
			throw e;
		} catch (Exception e) {
			throw new SignatureException("La firma no es válida: " + e.getMessage());
		}
	}

	public X509Certificate[] getCertificates() {
		try {
			if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
			Collection cs = sd.getCertificatesAndCRLs("Collection", "BC").getCertificates(null);
			X509Certificate[] res = new X509Certificate[cs.size()];
			int i = 0;
			for (Iterator it = cs.iterator(); it.hasNext();) {
				res[i++] = X509Certificate.of((java.security.cert.X509Certificate) it.next());
			}
			return res;
		} catch (CertificateException e) {
			throw new IllegalStateException(e);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
