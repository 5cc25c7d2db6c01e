package es.cylenia.cades;

import es.cylenia.cades.asn1.CAdESObjectId;
import es.cylenia.cades.gen.SignedDataMod;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;

/**
 * Firma CAdES-XL: la CAdES-C con los valores de los certificados (certificate-values) y de la
 * revocación (revocation-values) que las referencias señalan.
 */
public class CadesXLObj extends CadesCObj {

	public CadesXLObj(CadesBesObj bes) {
		super(bes);
	}

	/** Resúmenes SHA-1 de los valores codificados de un atributo de valores. */
	private List resumenes(String oid, boolean revocacion) throws SIAException {
		List res = new ArrayList();
		try {
			List l = valores(new iaik.asn1.ObjectID(oid));
			if (l.isEmpty()) throw new SIAException("340", "Falta el atributo " + oid);
			ASN1Sequence s = (ASN1Sequence) ASN1Object.fromByteArray((byte[]) l.get(0));
			for (int i = 0; i < s.size(); i++) {
				if (revocacion) {
					ASN1Sequence v = (ASN1Sequence) ((ASN1TaggedObject) s.getObjectAt(i)).getObject();
					for (int j = 0; j < v.size(); j++) res.add(SignedDataMod.sha1(v.getObjectAt(j).getDERObject().getEncoded("DER")));
				} else {
					res.add(SignedDataMod.sha1(s.getObjectAt(i).getDERObject().getEncoded("DER")));
				}
			}
		} catch (SIAException e) {
			throw e;
		} catch (Exception e) {
			throw new SIAException(e, "340", "Valores mal formados");
		}
		return res;
	}

	private boolean todasEn(List refs, List resumenes) {
		for (int i = 0; i < refs.size(); i++) {
			boolean esta = false;
			for (int j = 0; j < resumenes.size() && !esta; j++) esta = Arrays.equals((byte[]) refs.get(i), (byte[]) resumenes.get(j));
			if (!esta) return false;
		}
		return true;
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
		return todasEn(refsCert, resumenes(CAdESObjectId.ATT_ETS_CERT_VALUES.getID(), false));
	}

	/** Cada CRL u OCSP referenciado está entre los revocation-values. */
	public boolean verifyRevRefs() throws SIAException {
		leer();
		return todasEn(refsRev, resumenes(CAdESObjectId.ATT_ETS_REVOCATION_VALUES.getID(), true));
	}

	public void verify(String fConfigIni, String rutaP12, boolean servidor, CryptoInterface crypto, boolean verificaCRL,
			String sistema) throws SIAException {
		super.verify(fConfigIni, rutaP12, servidor, crypto, verificaCRL, sistema);
		if (!verifyCertsRefs() || !verifyRevRefs()) throw new SIAException("340", "Los valores no corresponden a las referencias");
	}
}
