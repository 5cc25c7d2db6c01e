/*
 * Stand-in for iaik.cms.SignedData of the IAIK-CMS toolkit (not served by any registry): see
 * SignedDataStream.
 */
package iaik.cms;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;

import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.cms.CMSSignedData;

public class SignedData extends SignedDataStream {

	public SignedData(byte[] contenido, ObjectID tipo, int modo) {
		super(contenido, tipo, modo);
	}

	public SignedData(CMSSignedData sd) {
		super(sd);
	}

	/** Lee una estructura SignedData (sin su ContentInfo). */
	public SignedData(ASN1Object obj) throws CMSParsingException {
		super(leer(obj.toBC()));
	}

	private static CMSSignedData leer(DERObject o) throws CMSParsingException {
		try {
			return new CMSSignedData(new org.bouncycastle.asn1.cms.ContentInfo(CMSObjectIdentifiers.signedData, o));
		} catch (Exception e) {
			throw new CMSParsingException(e.toString());
		}
	}
}
