/*
 * Stand-in for com.entrust.toolkit.asn1.tsp.TimeStampReq of the Entrust Java toolkit (not
 * served by any registry): an RFC 3161 request, over BouncyCastle.
 */
package com.entrust.toolkit.asn1.tsp;

import iaik.asn1.ASN1Object;

import java.math.BigInteger;

import org.bouncycastle.asn1.DERBoolean;
import org.bouncycastle.asn1.DERInteger;

public class TimeStampReq {

	private final MessageImprint mi;

	private BigInteger nonce;

	private Boolean certReq;

	public TimeStampReq(MessageImprint mi) {
		this.mi = mi;
	}

	public void setNonce(BigInteger nonce) {
		this.nonce = nonce;
	}

	public void setCertReq(Boolean certReq) {
		this.certReq = certReq;
	}

	public ASN1Object toASN1Object() {
		return new ASN1Object(new org.bouncycastle.asn1.tsp.TimeStampReq(mi.toBC(), null, (nonce == null) ? null
				: new DERInteger(nonce), (certReq == null) ? null : new DERBoolean(certReq.booleanValue()), null));
	}
}
