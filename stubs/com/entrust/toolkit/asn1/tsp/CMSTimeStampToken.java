/*
 * Stand-in for com.entrust.toolkit.asn1.tsp.CMSTimeStampToken of the Entrust Java toolkit (not
 * served by any registry): a time-stamp token read from its encoding.
 */
package com.entrust.toolkit.asn1.tsp;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;

import org.bouncycastle.asn1.cms.ContentInfo;

public class CMSTimeStampToken extends TimeStampToken {

	public CMSTimeStampToken(ASN1Object valor) throws CodingException {
		try {
			ContentInfo.getInstance(valor.toBC());
		} catch (IllegalArgumentException e) {
			throw new CodingException("No es un token de sello de tiempo: " + e.getMessage());
		}
		this.valor = valor;
	}
}
