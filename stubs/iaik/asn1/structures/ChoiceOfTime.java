/*
 * Stand-in for iaik.asn1.structures.ChoiceOfTime of the IAIK-JCE toolkit (not served by any
 * registry): a Time (UTCTime or GeneralizedTime) value.
 */
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;

import java.util.Date;

import org.bouncycastle.asn1.x509.Time;

public class ChoiceOfTime {

	private final Date fecha;

	public ChoiceOfTime() {
		this(new Date());
	}

	public ChoiceOfTime(Date fecha) {
		this.fecha = fecha;
	}

	public Date getDate() {
		return fecha;
	}

	public ASN1Object toASN1Object() {
		return new ASN1Object(new Time(fecha));
	}
}
