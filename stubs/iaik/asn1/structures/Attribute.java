/*
 * Stand-in for iaik.asn1.structures.Attribute of the IAIK-JCE toolkit (not served by any
 * registry): a CMS attribute (type and values).
 */
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERSet;

public class Attribute {

	private final ObjectID tipo;

	private final ASN1Object[] valores;

	public Attribute(ObjectID tipo, ASN1Object[] valores) {
		this.tipo = tipo;
		this.valores = valores;
	}

	public Attribute(org.bouncycastle.asn1.cms.Attribute a) {
		this.tipo = new ObjectID(a.getAttrType().getId());
		ASN1Set set = a.getAttrValues();
		this.valores = new ASN1Object[set.size()];
		// Values stay plain ASN1Object here, never SEQUENCE, SET or CON_SPEC as in IAIK, so
		// instanceof tests on them fail.
		for (int i = 0; i < valores.length; i++) valores[i] = new ASN1Object(set.getObjectAt(i));
	}

	public ObjectID getType() {
		return tipo;
	}

	public ASN1Object[] getValue() {
		return valores;
	}

	public org.bouncycastle.asn1.cms.Attribute toBC() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		for (int i = 0; i < valores.length; i++) v.add(valores[i].toBC());
		return new org.bouncycastle.asn1.cms.Attribute(tipo.toBC(), new DERSet(v));
	}
}
