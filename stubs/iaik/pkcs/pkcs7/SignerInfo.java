/*
 * Stand-in for iaik.pkcs.pkcs7.SignerInfo of the IAIK-JCE toolkit (not served by any registry):
 * one signer of a PKCS#7 SignedData (BouncyCastle SignerInformation underneath).
 */
package iaik.pkcs.pkcs7;

import java.math.BigInteger;

import org.bouncycastle.cms.SignerInformation;

public class SignerInfo {

	final SignerInformation si;

	SignerInfo(SignerInformation si) {
		this.si = si;
	}

	public BigInteger getSerialNumber() {
		return si.getSID().getSerialNumber();
	}
}
