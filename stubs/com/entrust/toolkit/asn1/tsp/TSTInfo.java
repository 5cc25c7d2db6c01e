/*
 * Stand-in for com.entrust.toolkit.asn1.tsp.TSTInfo of the Entrust Java toolkit (not served by
 * any registry): the content of a time-stamp token (RFC 3161), over BouncyCastle's TSTInfo.
 */
package com.entrust.toolkit.asn1.tsp;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;

import java.math.BigInteger;
import java.text.ParseException;
import java.util.Date;

import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.DERInteger;

public class TSTInfo {

	private final org.bouncycastle.asn1.tsp.TSTInfo info;

	public TSTInfo(ObjectID politica, MessageImprint mi, BigInteger serie, Date fecha) throws CodingException {
		if (mi.getHashedMessage() == null) throw new CodingException("MessageImprint sin resumen");
		info = new org.bouncycastle.asn1.tsp.TSTInfo(politica.toBC(), mi.toBC(), new DERInteger(serie),
				new DERGeneralizedTime(fecha), null, null, null, null, null);
	}

	public TSTInfo(ASN1Object obj) throws CodingException {
		try {
			info = org.bouncycastle.asn1.tsp.TSTInfo.getInstance(obj.toBC());
		} catch (IllegalArgumentException e) {
			throw new CodingException(e.getMessage());
		}
	}

	public Date getGenTime() {
		try {
			return info.getGenTime().getDate();
		} catch (ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	public BigInteger getSerialNumber() {
		return info.getSerialNumber().getValue();
	}

	public MessageImprint getMessageImprint() {
		return new MessageImprint(info.getMessageImprint());
	}

	public ObjectID getPolicy() {
		return new ObjectID(info.getPolicy().getId());
	}

	/** Nombre de la TSA, o null. */
	public iaik.asn1.structures.GeneralName getTsa() {
		return (info.getTsa() == null) ? null : new iaik.asn1.structures.GeneralName(info.getTsa());
	}

	public ASN1Object toASN1Object() {
		return new ASN1Object(info);
	}
}
