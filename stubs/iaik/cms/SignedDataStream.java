/*
 * Stand-in for iaik.cms.SignedDataStream of the IAIK-CMS toolkit (not served by any registry):
 * a CMS SignedData with its content encapsulated, built (signed on encoding with BouncyCastle
 * 1.46's CMSSignedDataGenerator) or parsed (BouncyCastle CMSSignedData).
 */
package iaik.cms;

import iaik.asn1.ObjectID;

import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.cert.CertStore;
import java.security.cert.Certificate;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class SignedDataStream {

	/** Modo: contenido encapsulado. */
	public static final int IMPLICIT = 1;

	protected byte[] contenido;

	protected ObjectID tipo;

	protected List firmantes = new ArrayList();

	protected Certificate[] certificados = new Certificate[0];

	protected CMSSignedData sd;

	static void bc() {
		if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
	}

	protected SignedDataStream() {
	}

	/**
	 * The mode argument is ignored: the content is always encapsulated when encoding. IAIK's
	 * SignedDataStream can also leave the content out when built in explicit mode.
	 */
	public SignedDataStream(byte[] contenido, ObjectID tipo, int modo) {
		this.contenido = contenido;
		this.tipo = tipo;
	}

	SignedDataStream(CMSSignedData sd) {
		this.sd = sd;
		this.tipo = new ObjectID(sd.getSignedContentTypeOID());
		this.contenido = (sd.getSignedContent() == null) ? null : (byte[]) sd.getSignedContent().getContent();
	}

	public void addSignerInfo(SignerInfo si) throws NoSuchAlgorithmException {
		java.security.MessageDigest.getInstance(si.resumen.getImplementationName());
		firmantes.add(si);
		sd = null;
	}

	public void setCertificates(Certificate[] certs) {
		this.certificados = certs;
		sd = null;
	}

	/** La estructura firmada (se firma al pedirla si se ha construido). */
	CMSSignedData firmado() throws CMSException {
		if (sd != null) return sd;
		bc();
		try {
			CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
			String proveedor = "BC";
			for (Iterator it = firmantes.iterator(); it.hasNext();) {
				SignerInfo si = (SignerInfo) it.next();
				proveedor = proveedorDe(si.clave);
				gen.addSigner(si.clave, si.firmante.cert, si.resumen.getAlgorithm().getID(), si.tabla(), new AttributeTable(
						new java.util.Hashtable()));
			}
			gen.addCertificatesAndCRLs(CertStore.getInstance("Collection",
					new CollectionCertStoreParameters(Arrays.asList(certificados)), "BC"));
			sd = gen.generate(tipo.getID(), new CMSProcessableByteArray(contenido), true, proveedor);
			return sd;
		} catch (Exception e) {
			throw new CMSException("Error al firmar: " + e);
		}
	}

	/** Proveedor que firma con la clave: BC para claves en memoria; el del dispositivo si no. */
	private static String proveedorDe(java.security.PrivateKey clave) throws java.security.GeneralSecurityException {
		if (clave.getEncoded() != null) return "BC";
		java.security.Signature s = java.security.Signature.getInstance("SHA1with" + clave.getAlgorithm());
		s.initSign(clave);
		return s.getProvider().getName();
	}

	/** La estructura como objeto BouncyCastle. */
	public CMSSignedData toBC() throws CMSException {
		return firmado();
	}

	public byte[] getEncoded() throws CMSException {
		try {
			return firmado().getEncoded();
		} catch (java.io.IOException e) {
			throw new CMSException(e.getMessage());
		}
	}

	/** La estructura SignedData (sin su ContentInfo). */
	public iaik.asn1.ASN1Object toASN1Object() throws CMSException {
		return iaik.asn1.ASN1Object.of(org.bouncycastle.asn1.cms.ContentInfo.getInstance(firmado().getContentInfo()).getContent());
	}

	public iaik.x509.X509CRL[] getCRLs() {
		try {
			bc();
			if (sd == null) return new iaik.x509.X509CRL[0];
			Collection cs = sd.getCertificatesAndCRLs("Collection", "BC").getCRLs(null);
			iaik.x509.X509CRL[] res = new iaik.x509.X509CRL[cs.size()];
			int i = 0;
			for (Iterator it = cs.iterator(); it.hasNext();) res[i++] = new iaik.x509.X509CRL(((java.security.cert.X509CRL) it.next()).getEncoded());
			return res;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public ObjectID getEncapsulatedContentType() {
		return tipo;
	}

	public byte[] getContent() {
		return contenido;
	}

	public SignerInfo[] getSignerInfos() {
		if (sd == null) return (SignerInfo[]) firmantes.toArray(new SignerInfo[firmantes.size()]);
		Collection c = sd.getSignerInfos().getSigners();
		SignerInfo[] res = new SignerInfo[c.size()];
		int i = 0;
		for (Iterator it = c.iterator(); it.hasNext();) res[i++] = new SignerInfo((SignerInformation) it.next());
		return res;
	}

	public Certificate[] getCertificates() {
		if (sd == null) return certificados;
		return getX509Certificates();
	}

	public iaik.x509.X509Certificate[] getX509Certificates() {
		try {
			bc();
			Collection cs = (sd != null) ? sd.getCertificatesAndCRLs("Collection", "BC").getCertificates(null)
					: Arrays.asList(certificados);
			iaik.x509.X509Certificate[] res = new iaik.x509.X509Certificate[cs.size()];
			int i = 0;
			for (Iterator it = cs.iterator(); it.hasNext();) res[i++] = iaik.x509.X509Certificate.of((X509Certificate) it.next());
			return res;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Verifica la firma hecha con el certificado dado. */
	public SignerInfo verify(X509Certificate cert) throws java.security.SignatureException {
		try {
			CMSSignedData s = firmado();
			for (Iterator it = s.getSignerInfos().getSigners().iterator(); it.hasNext();) {
				SignerInformation si = (SignerInformation) it.next();
				if (si.getSID().match(cert)) {
					if (!si.verify(cert, "BC")) throw new java.security.SignatureException("La firma no es válida");
					return new SignerInfo(si);
				}
			}
		} catch (java.security.SignatureException e) {
			throw e;
		} catch (Exception e) {
			throw new java.security.SignatureException("La firma no es válida: " + e.getMessage());
		}
		throw new java.security.SignatureException("No hay firma con ese certificado");
	}
}
