package es.cylenia.cades.gen;

import iaik.asn1.ASN1Object;
import iaik.asn1.structures.AlgorithmID;
import iaik.x509.X509Certificate;

import java.io.IOException;
import java.security.cert.CertificateException;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.SignedData;

/**
 * Generador del SignedData de una firma CAdES: contenido encapsulado (id-data), algoritmos de
 * resumen, certificados y el SignerInfo ya firmado.
 */
public class SignedDataGen {

	private EncapsulatedContentInfoGen contenido;

	private final ASN1EncodableVector certificados = new ASN1EncodableVector();

	private final ASN1EncodableVector algoritmos = new ASN1EncodableVector();

	private SignerInfoGen firmante;

	public void setEncapsulatedContentInfo(EncapsulatedContentInfoGen contenido) {
		this.contenido = contenido;
	}

	public void addCertificate(X509Certificate cert) throws CertificateException {
		try {
			certificados.add(org.bouncycastle.asn1.ASN1Object.fromByteArray(cert.getEncoded()));
		} catch (IOException e) {
			throw new CertificateException(e.getMessage());
		}
	}

	public void addDigestAlgorithm(AlgorithmID alg) {
		algoritmos.add(alg.toBC());
	}

	public void setSignerInfo(SignerInfoGen firmante) {
		this.firmante = firmante;
	}

	/** La estructura SignedData (sin su ContentInfo). */
	public ASN1Object getEncoded() throws CertificateException {
		ContentInfo encap = new ContentInfo(CMSObjectIdentifiers.data, new DEROctetString(contenido.getContentBytes()));
		SignedData sd = new SignedData(new DERSet(algoritmos), encap, new DERSet(certificados), null,
				new DERSet(firmante.generar()));
		try {
			// se devuelve releído para que los objetos sean los que produce el analizador
			return new ASN1Object(org.bouncycastle.asn1.ASN1Object.fromByteArray(sd.getEncoded("DER")));
		} catch (IOException e) {
			throw new CertificateException(e.getMessage());
		}
	}
}
