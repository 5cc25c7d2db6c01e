/*
 * Reads the signing time from a single-valued attribute, accepting either UTCTime or
 * GeneralizedTime through Time.getInstance.
 */
package es.cylenia.cades.asn1;

import iaik.asn1.structures.Attribute;

import java.util.Date;

import org.bouncycastle.asn1.cms.Time;

/**
 * Atributo signing-time: la hora de la firma (UTCTime o GeneralizedTime).
 */
public class ATTSigningTimeValue {

	private final Date fecha;

	public ATTSigningTimeValue(Attribute att) throws UnexpectedASN1ObjectException {
		try {
			fecha = Time.getInstance(ATTValue.valor(att)).getDate();
		} catch (IllegalArgumentException e) {
			throw new UnexpectedASN1ObjectException("signing-time: " + e.getMessage());
		}
	}

	public Date getFecha() {
		return fecha;
	}
}
