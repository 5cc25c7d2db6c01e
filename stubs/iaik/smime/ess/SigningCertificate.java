/*
 * Stand-in for iaik.smime.ess.SigningCertificate of the IAIK-CMS toolkit (not served by any
 * registry): the SigningCertificate attribute value (RFC 2634).
 */
package iaik.smime.ess;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;

/**
 * Parses and encodes through Bouncy Castle's ESS classes, and input that Bouncy Castle rejects
 * becomes a CodingException carrying its message.
 */
public class SigningCertificate {

	private final ESSCertID[] ids;

	public SigningCertificate(ESSCertID[] ids) {
		this.ids = ids;
	}

	public SigningCertificate(ASN1Object obj) throws CodingException {
		try {
			org.bouncycastle.asn1.ess.SigningCertificate sc = org.bouncycastle.asn1.ess.SigningCertificate
					.getInstance(obj.toBC());
			org.bouncycastle.asn1.ess.ESSCertID[] c = sc.getCerts();
			ids = new ESSCertID[c.length];
			for (int i = 0; i < c.length; i++) ids[i] = new ESSCertID(c[i]);
		} catch (IllegalArgumentException e) {
			throw new CodingException(e.getMessage());
		}
	}

	public ESSCertID[] getESSCertIDs() {
		return ids;
	}

	public ASN1Object toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		for (int i = 0; i < ids.length; i++) v.add(ids[i].id);
		return new ASN1Object(new DERSequence(new DERSequence(v)));
	}
}
