/*
 * Stand-in for the Integr@ library (es.gob.afirma, not served by any registry): only the members
 * the project calls, written from its callers.
 */
package es.gob.afirma.signature.cades;

import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.esf.CommitmentTypeIdentifier;
import org.bouncycastle.asn1.esf.CommitmentTypeIndication;

/** Atributo firmado commitment-type-indication (RFC 5126). */
public class CommitmentTypeAtt {

	public static final String OID = "1.2.840.113549.1.9.16.2.16";

	private DERObjectIdentifier tipo = null;

	public void setProofOfOrigin() { tipo = CommitmentTypeIdentifier.proofOfOrigin; }
	public void setProofOfreceipt() { tipo = CommitmentTypeIdentifier.proofOfReceipt; }
	public void setProofOfDelivery() { tipo = CommitmentTypeIdentifier.proofOfDelivery; }
	public void setProofOfSender() { tipo = CommitmentTypeIdentifier.proofOfSender; }
	public void setProofOfApproval() { tipo = CommitmentTypeIdentifier.proofOfApproval; }
	public void setProofOfCreation() { tipo = CommitmentTypeIdentifier.proofOfCreation; }

	public Attribute getAtt() {
		return new Attribute(new DERObjectIdentifier(OID), new DERSet(new CommitmentTypeIndication(tipo)));
	}
}
