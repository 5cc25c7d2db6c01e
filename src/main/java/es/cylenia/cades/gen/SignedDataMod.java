/*
 * Edits the signers of an existing CAdES signature. The IAIK SignedData is converted to a Bouncy
 * Castle CMSSignedData, and its signers are copied into a mutable list. Each add or reduce method
 * replaces one list entry with a copy that carries new unsigned attributes, and getSignedData
 * finally rebuilds these into a new SignedData. The byte-producing methods return the data an
 * external time-stamp must cover; the token is then attached with the matching add method.
 * bytesESC and bytesRefs require the reference attributes, so addCRLsCerts must run on a signer
 * before its ES-C or references data is requested.
 */
package es.cylenia.cades.gen;

import es.cylenia.cades.asn1.CAdESObjectId;
import es.cylenia.cms.ocsp.OCSP;
import es.cylenia.core.certificates.SIAX509Extend;
import es.cylenia.core.exceptions.SIAException;

import iaik.asn1.ObjectID;
import iaik.cms.CMSException;
import iaik.cms.SignedData;
import iaik.x509.X509Certificate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.cert.X509CRL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DEREncodable;
import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.esf.OcspIdentifier;
import org.bouncycastle.asn1.esf.OcspResponsesID;
import org.bouncycastle.asn1.esf.OtherHash;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.tsp.TimeStampResponse;
import org.bouncycastle.tsp.TimeStampToken;

/**
 * Modificación de una firma CAdES ya hecha: sube cada firmante de nivel (CAdES-T, C, X, XL, A)
 * añadiendo atributos no firmados, o lo reduce, y devuelve el SignedData resultante. Los
 * firmantes se numeran en el orden en que aparecen en el SignedData.
 */
public class SignedDataMod {

	private final CMSSignedData cms;

	/**
	 * Signers in SignedData order. The list index is the number every method takes; entries are
	 * replaced but never added or removed after construction.
	 */
	private final List firmantes = new ArrayList();

	/**
	 * Content supplied by the caller. Only getBytesToDigestArchive uses it, and only when the
	 * SignedData carries no eContent.
	 */
	private final byte[] contenido;

	public SignedDataMod(SignedData sd, byte[] contenido) {
		this.contenido = contenido;
		// Registers the Bouncy Castle provider if it is missing, since getCertificate asks for the
		// "BC" provider by name.
		if (java.security.Security.getProvider("BC") == null) java.security.Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
		try {
			this.cms = sd.toBC();
		} catch (CMSException e) {
			// A conversion failure is rethrown unchecked, so the constructor declares no checked
			// exception.
			throw new IllegalArgumentException(e.getMessage());
		}
		firmantes.addAll(cms.getSignerInfos().getSigners());
	}

	/** El SignedData con los firmantes modificados. */
	public SignedData getSignedData() {
		// Builds a new SignedData from cms with the current signer list. cms itself is never
		// modified, so each call reflects all changes made so far.
		return new SignedData(CMSSignedData.replaceSigners(cms, new SignerInformationStore(firmantes)));
	}

	public int getLastSigner() {
		// Index of the last signer, or -1 when there is none.
		return firmantes.size() - 1;
	}

	private SignerInformation firmante(int nivel) throws SIAException {
		// Every index-taking method goes through here, so an out-of-range index always fails with
		// code 302.
		if (nivel < 0 || nivel >= firmantes.size()) throw new SIAException("302", "No existe el firmante " + nivel);
		return (SignerInformation) firmantes.get(nivel);
	}

	/** Certificado del firmante indicado, buscado entre los certificados del SignedData. */
	public X509Certificate getCertificate(int nivel) throws SIAException {
		SignerInformation si = firmante(nivel);
		try {
			// Matches certificates against the signer's SID and takes the first match. Code 305
			// covers both a missing match and any lookup failure.
			Collection c = cms.getCertificatesAndCRLs("Collection", "BC").getCertificates(si.getSID());
			if (c.isEmpty()) throw new SIAException("305", "Sin certificado para el firmante " + nivel);
			return X509Certificate.of((java.security.cert.X509Certificate) c.iterator().next());
		} catch (SIAException e) {
			throw e;
		} catch (Exception e) {
			throw new SIAException(e, "305");
		}
	}

	/**
	 * Nivel CAdES del firmante: 0 BES, 1 T, 2 C, 3 X tipo 1, 4 X tipo 2, 5 XL, 6 XL tipo 1, 7 XL tipo 2,
	 * 8 A (la numeración de VerifyCAdES).
	 */
	public int getCadesType(int nivel) throws SIAException {
		AttributeTable t = firmante(nivel).getUnsignedAttributes();
		// Checks go from the lowest level up. Without a signature time-stamp the level is 0, and
		// without both reference attributes it is 1, whatever else is present. An archive
		// time-stamp then gives 8 before any other test. Otherwise valores means both value
		// attributes exist. For example, refs plus an ES-C stamp plus both values gives 6, and the
		// same without values gives 3. A references stamp alone gives 7 or 4, and no extra stamp
		// gives 5 or 2. The ES-C stamp is tested first, so a signer with both stamps counts as
		// type 1.
		if (t == null || t.get(oid(CAdESObjectId.ATT_SIGNATURE_TIMESTAMPTOKEN)) == null) return 0;
		if (t.get(oid(CAdESObjectId.ATT_ETS_CERTIFICATE_REFS)) == null || t.get(oid(CAdESObjectId.ATT_ETS_REVOCATION_REFS)) == null) return 1;
		if (t.get(oid(CAdESObjectId.ATT_ETS_ARCHIVE_TIMESTAMP)) != null) return 8;
		boolean valores = t.get(oid(CAdESObjectId.ATT_ETS_CERT_VALUES)) != null && t.get(oid(CAdESObjectId.ATT_ETS_REVOCATION_VALUES)) != null;
		if (t.get(oid(CAdESObjectId.ATT_ETS_ESC_TIMESTAMP)) != null) return valores ? 6 : 3;
		if (t.get(oid(CAdESObjectId.ATT_ETS_CERT_CRL_TIMESTAMP)) != null) return valores ? 7 : 4;
		return valores ? 5 : 2;
	}

	/**
	 * Converts an IAIK ObjectID to the Bouncy Castle form through its dotted string, so lookups in
	 * BC attribute tables match.
	 */
	static DERObjectIdentifier oid(ObjectID id) {
		return new DERObjectIdentifier(id.getID());
	}

	/** Deja en el firmante sólo los sellos de la firma (CAdES-T). */
	public void reduceToCadesT(int nivel) throws SIAException {
		SignerInformation si = firmante(nivel);
		AttributeTable t = si.getUnsignedAttributes();
		// Keeps every signature time-stamp attribute and drops all other unsigned attributes,
		// including references, values and later stamps.
		ASN1EncodableVector v = (t == null) ? new ASN1EncodableVector() : t.getAll(oid(CAdESObjectId.ATT_SIGNATURE_TIMESTAMPTOKEN));
		ASN1EncodableVector nuevo = new ASN1EncodableVector();
		for (int i = 0; i < v.size(); i++) nuevo.add((Attribute) v.get(i));
		// With no signature time-stamp left, the signer gets null instead of an empty table, so it
		// carries no unsigned attributes at all.
		firmantes.set(nivel, SignerInformation.replaceUnsignedAttributes(si, nuevo.size() == 0 ? null : new AttributeTable(nuevo)));
	}

	/** Quita los sellos de archivo de todos los firmantes (de CAdES-A a CAdES-XL). */
	public void reduceFromCadesA() throws SIAException {
		// Unlike the other methods, this touches every signer. Signers without unsigned attributes
		// are left unchanged.
		for (int i = 0; i < firmantes.size(); i++) {
			SignerInformation si = firmante(i);
			AttributeTable t = si.getUnsignedAttributes();
			if (t != null) {
				ASN1EncodableVector todos = t.toASN1EncodableVector(), r = new ASN1EncodableVector();
				for (int j = 0; j < todos.size(); j++) {
					Attribute a = (Attribute) todos.get(j);
					if (!a.getAttrType().equals(oid(CAdESObjectId.ATT_ETS_ARCHIVE_TIMESTAMP))) r.add(a);
				}
				// As in reduceToCadesT, a signer whose only unsigned attributes were archive
				// stamps ends up with none.
				firmantes.set(i, SignerInformation.replaceUnsignedAttributes(si, r.size() == 0 ? null : new AttributeTable(r)));
			}
		}
	}

	public byte[] getSignatureValue(int nivel) throws SIAException {
		return firmante(nivel).getSignature();
	}

	/**
	 * Appends one attribute, holding a single-valued set, after the existing unsigned attributes.
	 * An attribute of the same type already present is kept, so calling an add method twice leaves
	 * two attributes of that type.
	 */
	private void anadir(int nivel, ObjectID tipo, DERObject valor) throws SIAException {
		SignerInformation si = firmante(nivel);
		AttributeTable t = si.getUnsignedAttributes();
		ASN1EncodableVector v = (t == null) ? new ASN1EncodableVector() : t.toASN1EncodableVector();
		v.add(new Attribute(oid(tipo), new DERSet(valor)));
		firmantes.set(nivel, SignerInformation.replaceUnsignedAttributes(si, new AttributeTable(v)));
	}

	/** El TimeStampToken de un sello (se acepta el token o la respuesta de la TSA). */
	private static DERObject token(byte[] tst) throws SIAException {
		// First tries the bytes as a bare token; any failure, not only a format mismatch, falls
		// back to reading a TSA response. A response without a token fails with 215, and any other
		// failure with 216. The returned ContentInfo is what gets stored as the attribute value.
		try {
			try {
				return new TimeStampToken(new CMSSignedData(tst)).toCMSSignedData().getContentInfo().getDERObject();
			} catch (Exception e) {
				TimeStampToken t = new TimeStampResponse(tst).getTimeStampToken();
				if (t == null) throw new SIAException("215", "La respuesta de la TSA no trae sello");
				return t.toCMSSignedData().getContentInfo().getDERObject();
			}
		} catch (SIAException e) {
			throw e;
		} catch (Exception e) {
			throw new SIAException(e, "216");
		}
	}

	public void addSignatureTimeStampAtt(int nivel, byte[] tst) throws SIAException {
		anadir(nivel, CAdESObjectId.ATT_SIGNATURE_TIMESTAMPTOKEN, token(tst));
	}

	public void addAddESCTimeStampAtt(int nivel, byte[] tst) throws SIAException {
		anadir(nivel, CAdESObjectId.ATT_ETS_ESC_TIMESTAMP, token(tst));
	}

	public void addAddRefTimeStampAtt(int nivel, byte[] tst) throws SIAException {
		anadir(nivel, CAdESObjectId.ATT_ETS_CERT_CRL_TIMESTAMP, token(tst));
	}

	public void addArchiveTimeStampAtt(int nivel, byte[] tst) throws SIAException {
		anadir(nivel, CAdESObjectId.ATT_ETS_ARCHIVE_TIMESTAMP, token(tst));
	}

	/**
	 * Añade las referencias (complete-certificate-refs, complete-revocation-refs) y los valores
	 * (certificate-values, revocation-values) de la cadena del firmante, tal como los devuelve
	 * SIAX509Extend.getAllCertsAndCRLs: certificados en CERT; CRLs o respuestas OCSP en CRL.
	 */
	public void addCRLsCerts(int nivel, Hashtable ht) throws SIAException {
		// All four attributes are built before any is added, so a failure while reading the chain
		// leaves the signer unchanged. A missing CERT or CRL entry counts as an empty list and
		// yields an empty SEQUENCE. Unexpected element types end in code 400.
		try {
			ASN1EncodableVector refsCert = new ASN1EncodableVector(), valCert = new ASN1EncodableVector();
			List certs = (ht.get(SIAX509Extend.CERT) == null) ? new ArrayList() : (List) ht.get(SIAX509Extend.CERT);
			for (Iterator it = certs.iterator(); it.hasNext();) {
				byte[] c = ((java.security.cert.X509Certificate) it.next()).getEncoded();
				// Each certificate reference is a SEQUENCE holding only the bare SHA-1 OCTET
				// STRING. This is the OtherHash form that CadesXLObj hashes with SHA-1 when
				// matching it against certificate-values.
				refsCert.add(new DERSequence(new DEROctetString(sha1(c))));
				valCert.add(org.bouncycastle.asn1.ASN1Object.fromByteArray(c));
			}
			ASN1EncodableVector refsRev = new ASN1EncodableVector(), valCrl = new ASN1EncodableVector(), valOcsp = new ASN1EncodableVector();
			List revs = (ht.get(SIAX509Extend.CRL) == null) ? new ArrayList() : (List) ht.get(SIAX509Extend.CRL);
			for (Iterator it = revs.iterator(); it.hasNext();) {
				Object r = it.next();
				boolean esCRL = r instanceof X509CRL;
				// An OCSP entry is hashed and stored as the encoding of its getResponses() value,
				// so its reference and its revocation value come from the same bytes.
				byte[] b = esCRL ? ((X509CRL) r).getEncoded() : ((OCSP) r).getResponses().getEncoded();
				// CrlOcspRef: [0] CRLListID (resumen SHA-1 de la CRL) o [1] OcspListID (servidor, producedAt
				// y resumen SHA-1 de la respuesta)
				DEREncodable ref = esCRL ? (DEREncodable) new DERSequence(new DEROctetString(sha1(b)))
						: new OcspResponsesID(new OcspIdentifier(((OCSP) r).getResponses().getResponderId().toASN1Object(),
								new DERGeneralizedTime(((OCSP) r).getResponses().getProducedAt())), new OtherHash(sha1(b)));
				// For a CRL, the resulting CrlOcspRef is SEQUENCE { [0] SEQUENCE { SEQUENCE {
				// SEQUENCE { hash } } } }. The CAdES-C parser walks this as tag, list, then id
				// list, and takes the first element of each id as the hash. For OCSP it takes the
				// second element, the OtherHash.
				DERSequence id = new DERSequence(new DERSequence(ref));
				// Explicit tagging, with [0] for a CRL and [1] for OCSP, matches the tag test the
				// CAdES-C parser applies.
				refsRev.add(new DERSequence(new DERTaggedObject(true, esCRL ? 0 : 1, id)));
				(esCRL ? valCrl : valOcsp).add(org.bouncycastle.asn1.ASN1Object.fromByteArray(b));
			}
			ASN1EncodableVector valRev = new ASN1EncodableVector();
			// Revocation values keep CRLs under [0] and OCSP responses under [1]. An empty group
			// is omitted, so with no revocation data the attribute is an empty SEQUENCE.
			if (valCrl.size() > 0) valRev.add(new DERTaggedObject(true, 0, new DERSequence(valCrl)));
			if (valOcsp.size() > 0) valRev.add(new DERTaggedObject(true, 1, new DERSequence(valOcsp)));
			anadir(nivel, CAdESObjectId.ATT_ETS_CERTIFICATE_REFS, new DERSequence(refsCert));
			anadir(nivel, CAdESObjectId.ATT_ETS_REVOCATION_REFS, new DERSequence(refsRev));
			anadir(nivel, CAdESObjectId.ATT_ETS_CERT_VALUES, new DERSequence(valCert));
			anadir(nivel, CAdESObjectId.ATT_ETS_REVOCATION_VALUES, new DERSequence(valRev));
		} catch (SIAException e) {
			throw e;
		} catch (Exception e) {
			throw new SIAException(e, "400");
		}
	}

	/**
	 * Shared SHA-1 helper; CadesXLObj also uses it for hashes that carry no algorithm.
	 */
	public static byte[] sha1(byte[] b) throws java.security.NoSuchAlgorithmException {
		return MessageDigest.getInstance("SHA-1").digest(b);
	}

	/** Datos del sello ES-C (CAdES-X tipo 1): valor de firma, sellos de firma y referencias. */
	public byte[] getBytesToDigestESC(int nivel) throws SIAException {
		return bytesESC(firmante(nivel));
	}

	/** Datos del sello de referencias (CAdES-X tipo 2): las referencias de certificados y revocación. */
	public byte[] getBytesToDigestCertCRLRefs(int nivel) throws SIAException {
		return bytesRefs(firmante(nivel));
	}

	/** Datos del sello de archivo (CAdES-A), ver bytesArchivo. */
	public byte[] getBytesToDigestArchive(int nivel) throws SIAException {
		// Passes the content given to the constructor, which the public two-argument bytesArchivo
		// never receives.
		return bytesArchivo(cms, firmante(nivel), contenido);
	}

	/**
	 * Datos que cubre el sello de archivo (archive-time-stamp): la codificación DER del
	 * encapContentInfo (y el contenido, si va aparte), de cada certificado y CRL del SignedData y de cada campo del firmante
	 * (version, sid, digestAlgorithm, signedAttrs, signatureAlgorithm, signature, unsignedAttrs), en
	 * ese orden; de los atributos no firmados se quitan los sellos de archivo.
	 */
	public static byte[] bytesArchivo(CMSSignedData cms, SignerInformation si) throws SIAException {
		return bytesArchivo(cms, si, null);
	}

	private static byte[] bytesArchivo(CMSSignedData cms, SignerInformation si, byte[] contenido) throws SIAException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			// The SignedData is read from cms, not from the edited signer list, so certificates
			// and CRLs come from it while the signer fields come from si.
			org.bouncycastle.asn1.cms.SignedData sd = org.bouncycastle.asn1.cms.SignedData.getInstance(cms.getContentInfo().getContent());
			out.write(sd.getEncapContentInfo().getEncoded("DER"));
			// Raw content bytes are appended, after the encapContentInfo encoding, only when
			// eContent is absent.
			if (sd.getEncapContentInfo().getContent() == null && contenido != null) out.write(contenido);
			ASN1Set[] conjuntos = { sd.getCertificates(), sd.getCRLs() };
			for (int i = 0; i < conjuntos.length; i++) {
				// Each certificate, then each CRL, is written as its own DER encoding. A missing
				// set is skipped.
				for (int j = 0; conjuntos[i] != null && j < conjuntos[i].size(); j++) out.write(conjuntos[i].getObjectAt(j).getDERObject().getEncoded("DER"));
			}
			ASN1Sequence campos = ASN1Sequence.getInstance(si.toASN1Structure().getDERObject());
			for (int i = 0; i < campos.size(); i++) {
				DEREncodable campo = campos.getObjectAt(i);
				// Tag 1 marks unsignedAttrs inside the SignerInfo; signedAttrs is [0] and is
				// written unchanged.
				if (campo instanceof ASN1TaggedObject && ((ASN1TaggedObject) campo).getTagNo() == 1) {
					// The field is implicitly tagged, hence false when reading it as a SET.
					ASN1Set atts = ASN1Set.getInstance((ASN1TaggedObject) campo, false);
					ASN1EncodableVector v = new ASN1EncodableVector();
					for (int j = 0; j < atts.size(); j++) {
						Attribute a = Attribute.getInstance(atts.getObjectAt(j));
						if (!a.getAttrType().equals(oid(CAdESObjectId.ATT_ETS_ARCHIVE_TIMESTAMP))) v.add(a);
					}
					// If only archive stamps were present, the field is left out entirely instead
					// of being written as an empty set.
					if (v.size() == 0) continue;
					campo = new DERTaggedObject(false, 1, new DERSet(v));
				}
				out.write(campo.getDERObject().getEncoded("DER"));
			}
		} catch (IOException e) {
			throw new SIAException(e, "400");
		}
		return out.toByteArray();
	}

	public static byte[] bytesESC(SignerInformation si) throws SIAException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			// The signature value is written as raw bytes, while each attribute is written as its
			// full DER encoding, including its type and value set.
			out.write(si.getSignature());
			concatenar(out, si, CAdESObjectId.ATT_SIGNATURE_TIMESTAMPTOKEN);
			// Reuses bytesRefs, so the ES-C data is the signature value, then the signature
			// stamps, then the references data. For example, one stamp gives the signature bytes,
			// that attribute, the certificate refs, then the revocation refs.
			out.write(bytesRefs(si));
		} catch (IOException e) {
			throw new SIAException(e, "400");
		}
		return out.toByteArray();
	}

	public static byte[] bytesRefs(SignerInformation si) throws SIAException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			concatenar(out, si, CAdESObjectId.ATT_ETS_CERTIFICATE_REFS);
			concatenar(out, si, CAdESObjectId.ATT_ETS_REVOCATION_REFS);
		} catch (IOException e) {
			throw new SIAException(e, "400");
		}
		return out.toByteArray();
	}

	private static void concatenar(ByteArrayOutputStream out, SignerInformation si, ObjectID tipo) throws IOException, SIAException {
		AttributeTable t = si.getUnsignedAttributes();
		ASN1EncodableVector v = (t == null) ? new ASN1EncodableVector() : t.getAll(oid(tipo));
		// A missing attribute fails with 340 instead of yielding empty data, so no stamp data is
		// produced over an incomplete set.
		if (v.size() == 0) throw new SIAException("340", "Falta el atributo " + tipo.getName());
		// All attributes of the type are written in table order.
		for (int i = 0; i < v.size(); i++) out.write(((Attribute) v.get(i)).getEncoded("DER"));
	}
}
