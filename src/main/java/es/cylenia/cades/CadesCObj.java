package es.cylenia.cades;

import es.cylenia.cades.asn1.CAdESObjectId;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;

/**
 * Firma CAdES-C: la CAdES-T con las referencias completas de certificados
 * (complete-certificate-refs) y de revocación (complete-revocation-refs), que identifican por su
 * resumen SHA-1 cada certificado de la cadena y cada CRL u OCSP usado.
 */
public class CadesCObj extends CadesTObj {

	/** Resúmenes (OtherHash) de los certificados referenciados. */
	protected List refsCert = new ArrayList();

	/** Resúmenes (OtherHash) de las CRL y OCSP referenciados. */
	protected List refsRev = new ArrayList();

	public CadesCObj(CadesBesObj bes) {
		super(bes);
	}

	public void parseUnSignedAttributes() throws CAdESFormatException {
		super.parseUnSignedAttributes();
		refsCert.clear();
		refsRev.clear();
		try {
			List l = valores(CAdESObjectId.ATT_ETS_CERTIFICATE_REFS);
			if (l.isEmpty()) throw new CAdESFormatException("Falta complete-certificate-refs");
			ASN1Sequence s = (ASN1Sequence) ASN1Object.fromByteArray((byte[]) l.get(0));
			for (int i = 0; i < s.size(); i++) refsCert.add(resumen(s.getObjectAt(i)));
			l = valores(CAdESObjectId.ATT_ETS_REVOCATION_REFS);
			if (l.isEmpty()) throw new CAdESFormatException("Falta complete-revocation-refs");
			s = (ASN1Sequence) ASN1Object.fromByteArray((byte[]) l.get(0));
			for (int i = 0; i < s.size(); i++) {
				ASN1Sequence ref = (ASN1Sequence) s.getObjectAt(i);
				for (int j = 0; j < ref.size(); j++) {
					ASN1TaggedObject t = (ASN1TaggedObject) ref.getObjectAt(j);
					ASN1Sequence lista = (ASN1Sequence) t.getObject();
					ASN1Sequence ids = (ASN1Sequence) lista.getObjectAt(0);
					for (int k = 0; k < ids.size(); k++) {
						ASN1Sequence id = (ASN1Sequence) ids.getObjectAt(k);
						if (t.getTagNo() != 1 || id.getObjectAt(0) instanceof ASN1OctetString) refsRev.add(resumen(id));
						else if (id.size() > 1) refsRev.add(id.getObjectAt(1));
					}
				}
			}
		} catch (CAdESFormatException e) {
			throw e;
		} catch (Exception e) {
			throw new CAdESFormatException("Referencias mal formadas: " + e);
		}
	}

	/** El resumen (OtherHash) con que empieza una referencia. */
	private static Object resumen(Object ref) {
		return ((ASN1Sequence) ref).getObjectAt(0);
	}

	/** El valor de un OtherHash. */
	static byte[] valorHash(Object h) {
		if (h instanceof ASN1Sequence) h = ((ASN1Sequence) h).getObjectAt(1);
		return ((ASN1OctetString) h).getOctets();
	}

	public void verify(String fConfigIni, String rutaP12, boolean servidor, CryptoInterface crypto, boolean verificaCRL,
			String sistema) throws SIAException {
		super.verify(fConfigIni, rutaP12, servidor, crypto, verificaCRL, sistema);
		if (refsCert.isEmpty()) throw new SIAException("340", "Sin referencias de certificados");
	}
}
