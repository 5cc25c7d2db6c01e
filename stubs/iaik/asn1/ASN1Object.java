/*
 * Stand-in for iaik.asn1.ASN1Object of the IAIK-JCE toolkit (not served by any registry): an
 * ASN.1 value, held as a BouncyCastle 1.46 object.
 */
package iaik.asn1;

import java.io.IOException;

import org.bouncycastle.asn1.DEREncodable;
import org.bouncycastle.asn1.DERObject;

public class ASN1Object {

	private DEREncodable valor;

	protected ASN1Object() {
	}

	public ASN1Object(DEREncodable valor) {
		this.valor = valor;
	}

	/** El valor como objeto BouncyCastle. */
	public DERObject toBC() {
		return valor.getDERObject();
	}

	protected void setBC(DEREncodable valor) {
		this.valor = valor;
	}

	byte[] codificar() throws CodingException {
		try {
			return toBC().getEncoded("DER");
		} catch (IOException e) {
			throw new CodingException(e.getMessage());
		}
	}

	/** Envuelve un valor BouncyCastle en la clase IAIK que le corresponde. */
	public static ASN1Object of(DEREncodable v) {
		DERObject o = v.getDERObject();
		if (o instanceof org.bouncycastle.asn1.ASN1Sequence) return new SEQUENCE(o);
		if (o instanceof org.bouncycastle.asn1.ASN1Set) return new SET(o);
		if (o instanceof org.bouncycastle.asn1.ASN1TaggedObject) return new CON_SPEC(o);
		if (o instanceof org.bouncycastle.asn1.DERObjectIdentifier) return new ObjectID(((org.bouncycastle.asn1.DERObjectIdentifier) o).getId());
		return new ASN1Object(o);
	}

	public int countComponents() {
		DERObject o = toBC();
		if (o instanceof org.bouncycastle.asn1.ASN1Sequence) return ((org.bouncycastle.asn1.ASN1Sequence) o).size();
		if (o instanceof org.bouncycastle.asn1.ASN1Set) return ((org.bouncycastle.asn1.ASN1Set) o).size();
		return 0;
	}

	public ASN1Object getComponentAt(int i) throws CodingException {
		DERObject o = toBC();
		try {
			if (o instanceof org.bouncycastle.asn1.ASN1Sequence) return of(((org.bouncycastle.asn1.ASN1Sequence) o).getObjectAt(i));
			if (o instanceof org.bouncycastle.asn1.ASN1Set) return of(((org.bouncycastle.asn1.ASN1Set) o).getObjectAt(i));
		} catch (RuntimeException e) {
			throw new CodingException("Sin componente " + i);
		}
		throw new CodingException("No es un tipo construido");
	}

	/** Etiqueta del valor (la de contexto en los CON_SPEC, la universal en los demás). */
	public ASN getAsnType() {
		DERObject o = toBC();
		if (o instanceof org.bouncycastle.asn1.ASN1TaggedObject) return new ASN(((org.bouncycastle.asn1.ASN1TaggedObject) o).getTagNo());
		try {
			return new ASN(o.getEncoded()[0] & 0x1f);
		} catch (IOException e) {
			return new ASN(-1);
		}
	}

	/** El valor contenido (el interior en los CON_SPEC, el propio objeto BouncyCastle en los demás). */
	public Object getValue() {
		return toBC();
	}

	public String toString() {
		return String.valueOf(toBC());
	}
}
