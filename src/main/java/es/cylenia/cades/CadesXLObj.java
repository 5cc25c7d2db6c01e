package es.cylenia.cades;

import es.cylenia.cades.asn1.CAdESObjectId;
import es.cylenia.cades.gen.SignedDataMod;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * Firma CAdES-XL: la CAdES-C con los valores de los certificados (certificate-values) y de la
 * revocación (revocation-values) que las referencias señalan.
 */
public class CadesXLObj extends CadesCObj {

	public CadesXLObj(CadesBesObj bes) {
		super(bes);
	}

	/** Los valores codificados de un atributo de valores. */
	private List codificados(String oid, boolean revocacion) throws SIAException {
		List res = new ArrayList();
		try {
			List l = valores(new iaik.asn1.ObjectID(oid));
			if (l.isEmpty()) throw new SIAException("340", "Falta el atributo " + oid);
			ASN1Sequence s = (ASN1Sequence) ASN1Object.fromByteArray((byte[]) l.get(0));
			for (int i = 0; i < s.size(); i++) {
				if (revocacion) {
					ASN1Sequence v = (ASN1Sequence) ((ASN1TaggedObject) s.getObjectAt(i)).getObject();
					for (int j = 0; j < v.size(); j++) res.add(v.getObjectAt(j).getDERObject().getEncoded("DER"));
				} else {
					res.add(s.getObjectAt(i).getDERObject().getEncoded("DER"));
				}
			}
		} catch (SIAException e) {
			throw e;
		} catch (Exception e) {
			throw new SIAException(e, "340", "Valores mal formados");
		}
		return res;
	}

	private boolean todasEn(List refs, List valores) throws SIAException {
		for (int i = 0; i < refs.size(); i++) {
			boolean esta = false;
			byte[] hash = valorHash(refs.get(i));
			for (int j = 0; j < valores.size() && !esta; j++) esta = Arrays.equals(hash, resumen(refs.get(i), (byte[]) valores.get(j)));
			if (!esta) return false;
		}
		return true;
	}

	/** Resumen de un valor con el algoritmo del OtherHash (SHA-1 si sólo trae el valor). */
	private static byte[] resumen(Object h, byte[] valor) throws SIAException {
		try {
			if (!(h instanceof ASN1Sequence)) return SignedDataMod.sha1(valor);
			return MessageDigest.getInstance(AlgorithmIdentifier.getInstance(((ASN1Sequence) h).getObjectAt(0)).getObjectId().getId()).digest(valor);
		} catch (NoSuchAlgorithmException e) {
			throw new SIAException(e, "340", "Algoritmo de resumen no soportado");
		}
	}

	private void leer() throws SIAException {
		if (refsCert.isEmpty() && refsRev.isEmpty()) {
			try {
				parseReferencias();
			} catch (CAdESFormatException e) {
				throw new SIAException("340", e.getMessage());
			}
		}
	}

	/** Lee sólo las referencias (sin exigir los sellos de los niveles superiores). */
	void parseReferencias() throws CAdESFormatException {
		CadesCObj c = new CadesCObj(bes);
		c.parseUnSignedAttributes();
		refsCert = c.refsCert;
		refsRev = c.refsRev;
	}

	/** Cada certificado referenciado está entre los certificate-values. */
	public boolean verifyCertsRefs() throws SIAException {
		leer();
		return todasEn(refsCert, codificados(CAdESObjectId.ATT_ETS_CERT_VALUES.getID(), false));
	}

	/** Cada CRL u OCSP referenciado está entre los revocation-values. */
	public boolean verifyRevRefs() throws SIAException {
		leer();
		return todasEn(refsRev, codificados(CAdESObjectId.ATT_ETS_REVOCATION_VALUES.getID(), true));
	}

	public void verify(String fConfigIni, String rutaP12, boolean servidor, CryptoInterface crypto, boolean verificaCRL,
			String sistema) throws SIAException {
		super.verify(fConfigIni, rutaP12, servidor, crypto, verificaCRL, sistema);
		if (!verifyCertsRefs() || !verifyRevRefs()) throw new SIAException("340", "Los valores no corresponden a las referencias");
	}
}
