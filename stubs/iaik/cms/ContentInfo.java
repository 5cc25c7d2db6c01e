/*
 * Stand-in for iaik.cms.ContentInfo of the IAIK-CMS toolkit (not served by any registry): a CMS
 * ContentInfo holding a SignedData.
 */
package iaik.cms;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.cms.CMSSignedData;

public class ContentInfo {

	protected SignedDataStream contenido;

	protected ObjectID tipo;

	public ContentInfo(SignedDataStream sd) {
		this.contenido = sd;
		this.tipo = ObjectID.cms_signedData;
	}

	public ContentInfo(ASN1Object obj) throws CMSParsingException {
		leer(obj.toBC());
	}

	public ContentInfo(InputStream in) throws IOException, CMSParsingException {
		DERObject o = new ASN1InputStream(in).readObject();
		if (o == null) throw new CMSParsingException("ContentInfo vacío");
		leer(o);
	}

	private void leer(DERObject o) throws CMSParsingException {
		try {
			org.bouncycastle.asn1.cms.ContentInfo ci = org.bouncycastle.asn1.cms.ContentInfo.getInstance(o);
			tipo = new ObjectID(ci.getContentType().getId());
			// Only signedData content is kept. For any other content type, getContent gives null
			// in this stub, whereas IAIK's ContentInfo also parses other registered content types.
			if (CMSObjectIdentifiers.signedData.equals(ci.getContentType())) {
				contenido = new SignedData(new CMSSignedData(ci));
			}
		} catch (Exception e) {
			throw new CMSParsingException(e.toString());
		}
	}

	public ObjectID getContentType() {
		return tipo;
	}

	public Object getContent() {
		return contenido;
	}

	public void setContent(SignedDataStream sd) {
		this.contenido = sd;
	}

	public ASN1Object toASN1Object() throws CMSException {
		return new ASN1Object(contenido.firmado().getContentInfo());
	}

	public byte[] toByteArray() throws CMSException {
		try {
			return contenido.firmado().getEncoded();
		} catch (IOException e) {
			throw new CMSException(e.getMessage());
		}
	}
}
