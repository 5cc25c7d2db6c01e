/*
 * Stand-in for iaik.cms.SignerInfo of the IAIK-CMS toolkit (not served by any registry): a
 * signer of a CMS SignedData. Built with the signer's key it is signed when the SignedData is
 * encoded (BouncyCastle 1.46 CMSSignedDataGenerator); parsed, it wraps a SignerInformation.
 */
package iaik.cms;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Attribute;

import java.security.PrivateKey;
import java.util.Hashtable;

import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.cms.SignerInformation;

public class SignerInfo {

	final IssuerAndSerialNumber firmante;

	final AlgorithmID resumen;

	/**
	 * The signature AlgorithmID is kept only for getSignatureAlgorithm. In this stub, signing
	 * picks the algorithm from the key and the digest OID, whereas IAIK signs with the algorithm
	 * given here.
	 */
	final AlgorithmID firma;

	final PrivateKey clave;

	private Attribute[] firmados;

	final SignerInformation si;

	public SignerInfo(IssuerAndSerialNumber firmante, AlgorithmID resumen, AlgorithmID firma, PrivateKey clave) {
		this.firmante = firmante;
		this.resumen = resumen;
		this.firma = firma;
		this.clave = clave;
		this.si = null;
	}

	SignerInfo(SignerInformation si) {
		this.si = si;
		this.firmante = null;
		this.resumen = new AlgorithmID(new ObjectID(si.getDigestAlgOID()));
		this.firma = new AlgorithmID(new ObjectID(si.getEncryptionAlgOID()));
		this.clave = null;
	}

	private Attribute[] noFirmados;

	public void setSignedAttributes(Attribute[] atributos) {
		this.firmados = atributos;
	}

	public Attribute[] getSignedAttributes() {
		if (si != null && firmados == null) return deTabla(si.getSignedAttributes());
		return firmados;
	}

	public Attribute[] getUnsignedAttributes() {
		if (si != null && noFirmados == null) return deTabla(si.getUnsignedAttributes());
		return noFirmados;
	}

	public void setUnsignedAttributes(Attribute[] atributos) {
		this.noFirmados = atributos;
	}

	private static Attribute[] deTabla(AttributeTable t) {
		if (t == null) return null;
		org.bouncycastle.asn1.ASN1EncodableVector v = t.toASN1EncodableVector();
		Attribute[] res = new Attribute[v.size()];
		for (int i = 0; i < res.length; i++) res[i] = new Attribute(org.bouncycastle.asn1.cms.Attribute.getInstance(v.get(i)));
		return res;
	}

	/** Emisor y número de serie del firmante. */
	public Object getSignerIdentifier() {
		if (si != null) return "Issuer: " + si.getSID().getIssuerAsString() + ", serial: " + si.getSID().getSerialNumber();
		return "Issuer: " + firmante.cert.getIssuerX500Principal().getName() + ", serial: " + firmante.getSerialNumber();
	}

	/** El firmante leído como objeto BouncyCastle (null si se está construyendo). */
	public SignerInformation toBC() {
		return si;
	}

	/** Atributos firmados como tabla BouncyCastle. */
	AttributeTable tabla() {
		Hashtable h = new Hashtable();
		if (firmados != null) {
			for (int i = 0; i < firmados.length; i++) {
				if (firmados[i] != null) h.put(firmados[i].getType().toBC(), firmados[i].toBC());
			}
		}
		return new AttributeTable(h);
	}

	public Attribute getSignedAttribute(ObjectID tipo) {
		if (si != null) {
			AttributeTable t = si.getSignedAttributes();
			org.bouncycastle.asn1.cms.Attribute a = (t == null) ? null : t.get(new DERObjectIdentifier(tipo.getID()));
			return (a == null) ? null : new Attribute(a);
		}
		if (firmados != null) {
			for (int i = 0; i < firmados.length; i++) {
				if (firmados[i] != null && firmados[i].getType().equals(tipo)) return firmados[i];
			}
		}
		return null;
	}

	public AlgorithmID getDigestAlgorithm() {
		return resumen;
	}

	public AlgorithmID getSignatureAlgorithm() {
		return firma;
	}
}
