/*
 * Stand-in for the Integr@ library (es.gob.afirma, not served by any registry): only the members
 * the project calls, written from its callers.
 */
package es.gob.afirma.signature.cades;

import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.DERTaggedObject;

/** Atributo firmado signer-attributes (1.2.840.113549.1.9.16.2.18) con el cargo declarado. */
public class SignerRoleAtt {

	public static final String OID = "1.2.840.113549.1.9.16.2.18";
	/** OID del atributo X.520 role */
	private static final String ROLE = "2.5.4.72";

	private String cargo;

	public SignerRoleAtt(String cargo) {
		this.cargo = cargo;
	}

	public Attribute getAtt() {
		org.bouncycastle.asn1.x509.Attribute rol = new org.bouncycastle.asn1.x509.Attribute(
				new DERObjectIdentifier(ROLE), new DERSet(new DERUTF8String(cargo)));
		// SignerAttribute ::= SEQUENCE OF CHOICE { claimedAttributes [0] ClaimedAttributes, ... }
		DERSequence sa = new DERSequence(new DERTaggedObject(true, 0, new DERSequence(rol)));
		return new Attribute(new DERObjectIdentifier(OID), new DERSet(sa));
	}
}
