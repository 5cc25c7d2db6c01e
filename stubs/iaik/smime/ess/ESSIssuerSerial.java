/*
 * Stand-in for iaik.smime.ess.ESSIssuerSerial of the IAIK-CMS toolkit (not served by any
 * registry): issuer names and serial number of an ESSCertID.
 */
package iaik.smime.ess;

import iaik.asn1.structures.GeneralNames;

import java.math.BigInteger;

import org.bouncycastle.asn1.x509.IssuerSerial;

public class ESSIssuerSerial {

	private final IssuerSerial is;

	ESSIssuerSerial(IssuerSerial is) {
		this.is = is;
	}

	public BigInteger getSerialNumber() {
		return is.getSerial().getValue();
	}

	public GeneralNames getIssuer() {
		return new GeneralNames(is.getIssuer());
	}
}
