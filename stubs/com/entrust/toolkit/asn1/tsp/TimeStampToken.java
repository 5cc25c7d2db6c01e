/*
 * Stand-in for com.entrust.toolkit.asn1.tsp.TimeStampToken of the Entrust Java toolkit (not
 * served by any registry): a time-stamp token (a CMS ContentInfo).
 */
package com.entrust.toolkit.asn1.tsp;

import iaik.asn1.ASN1Object;

public class TimeStampToken {

	protected ASN1Object valor;

	protected TimeStampToken() {
	}

	public TimeStampToken(ASN1Object valor) {
		this.valor = valor;
	}

	public ASN1Object toASN1Object() {
		return valor;
	}
}
