/*
 * Stand-in for iaik.pkcs.pkcs7.ContentInfoStream of the IAIK-JCE toolkit (not served by any
 * registry): a PKCS#7 ContentInfo read from a stream (BouncyCastle ASN.1 underneath).
 */
package iaik.pkcs.pkcs7;

import iaik.asn1.ObjectID;
import iaik.pkcs.PKCSParsingException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.cms.CMSSignedData;

public class ContentInfoStream {

	private final ContentInfo ci;

	public ContentInfoStream(InputStream is) throws PKCSParsingException, IOException {
		try {
			DERObject o = new ASN1InputStream(is).readObject();
			if (o == null) throw new PKCSParsingException("ContentInfo vacío");
			ci = ContentInfo.getInstance(o);
		} catch (IllegalArgumentException e) {
			throw new PKCSParsingException(e.getMessage());
		} catch (ClassCastException e) {
			throw new PKCSParsingException(e.getMessage());
		}
	}

	public ObjectID getContentType() {
		return new ObjectID(ci.getContentType().getId());
	}

	/** Codificación DER del contenido. */
	public InputStream getContentInputStream() throws IOException {
		return new ByteArrayInputStream(ci.getContent().getDERObject().getEncoded());
	}

	/** El contenido: un SignedDataStream para un signedData. */
	public Object getContent() throws PKCSParsingException {
		if (CMSObjectIdentifiers.signedData.equals(ci.getContentType())) {
			try {
				return new SignedDataStream(new CMSSignedData(ci));
			} catch (Exception e) {
				throw new PKCSParsingException(e.toString());
			}
		}
		return ci.getContent();
	}

	/** ContentInfo signedData codificado que envuelve una estructura SignedData. */
	static byte[] envolver(byte[] signedData) throws IOException {
		DERObject sd = new ASN1InputStream(signedData).readObject();
		return new ContentInfo(CMSObjectIdentifiers.signedData, sd).getDEREncoded();
	}
}
