/*
 * Stand-in for the Integr@ library (es.gob.afirma, not served by any registry): only the members
 * the project calls, written from its callers.
 */
package es.gob.afirma.signature.cades;

import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.esf.SignerLocation;

/** Atributo firmado signer-location (1.2.840.113549.1.9.16.2.17). */
public class SignerLocationAttribute {

	public static final String OID = "1.2.840.113549.1.9.16.2.17";

	private String codigoPais = null;
	private String localidad = null;

	public void setCodigoPais(String codigoPais) { this.codigoPais = codigoPais; }
	public void setLocalityName(String localidad) { this.localidad = localidad; }

	public Attribute getAtt() {
		SignerLocation sl = new SignerLocation(codigoPais == null ? null : new DERUTF8String(codigoPais),
				localidad == null ? null : new DERUTF8String(localidad), null);
		return new Attribute(new DERObjectIdentifier(OID), new DERSet(sl));
	}
}
