/*
 * Stand-in for com.entrust.toolkit.asn1.tsp.TimeStampResp of the Entrust Java toolkit (not
 * served by any registry): an RFC 3161 response (status and token), over BouncyCastle.
 */
package com.entrust.toolkit.asn1.tsp;

import com.entrust.toolkit.asn1.cmpv1.PKIStatusInfo;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;

import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.cmp.PKIFreeText;
import org.bouncycastle.asn1.cms.ContentInfo;

public class TimeStampResp {

	private PKIStatusInfo estado;

	private TimeStampToken token;

	public TimeStampResp(PKIStatusInfo estado) {
		this.estado = estado;
	}

	public TimeStampResp(ASN1Object obj) throws CodingException {
		try {
			org.bouncycastle.asn1.tsp.TimeStampResp r = org.bouncycastle.asn1.tsp.TimeStampResp.getInstance(obj.toBC());
			PKIFreeText t = r.getStatus().getStatusString();
			estado = new PKIStatusInfo(r.getStatus().getStatus().intValue(), (t == null || t.size() == 0) ? null
					: t.getStringAt(0).getString());
			if (r.getTimeStampToken() != null) token = new TimeStampToken(new ASN1Object(r.getTimeStampToken()));
		} catch (IllegalArgumentException e) {
			throw new CodingException(e.getMessage());
		}
	}

	public PKIStatusInfo getStatus() {
		return estado;
	}

	public TimeStampToken getTimeStampToken() {
		return token;
	}

	public void setTimeStampToken(TimeStampToken token) {
		this.token = token;
	}

	public ASN1Object toASN1Object() {
		org.bouncycastle.asn1.cmp.PKIStatusInfo si = new org.bouncycastle.asn1.cmp.PKIStatusInfo(estado.getStatus());
		ContentInfo ci = (token == null) ? null : ContentInfo.getInstance(token.toASN1Object().toBC());
		return new ASN1Object(new org.bouncycastle.asn1.tsp.TimeStampResp(si, ci));
	}
}
