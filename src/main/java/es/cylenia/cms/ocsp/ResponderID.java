package es.cylenia.cms.ocsp;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIAUtils;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DEREncodable;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.X509Name;

/**
 * 
 * Clase que obtiene el id del que hace la respuesta OCSP
 *
 */
public class ResponderID
extends ASN1Encodable
implements ASN1Choice
{
	private DEREncodable val;
	
	public ResponderID(
			ASN1OctetString   value)
	{
		this.val = value;
	}

	public ResponderID(
			X509Name  value)
	{
		this.val = value;
	}

	public static ResponderID getInstance(
			Object  obj)
	{
		if (obj == null || obj instanceof ResponderID)
		{
			return (ResponderID)obj;
		}
		else if (obj instanceof DEROctetString)
		{
			return new ResponderID((DEROctetString) obj);
		}
		else if (obj instanceof ASN1TaggedObject)
		{
			ASN1TaggedObject o = (ASN1TaggedObject)obj;
			if (o.getTagNo() == 1) 
			{
				return new ResponderID(X509Name.getInstance(o, true));
			}
			return new ResponderID(ASN1OctetString.getInstance(o, true));
		} 

		return new ResponderID(X509Name.getInstance(obj));
	}

	public static ResponderID getInstance(
			ASN1TaggedObject  obj)
	{
		return getInstance(obj.getObject());
	}

	/**
	 * Produce an object suitable for an ASN1OutputStream.
	 * <pre>
	 * ResponderID ::= CHOICE {
	 *      byName               [1] Name,
	 *      byKey                [2] KeyHash }
	 *
	 * KeyHash ::= OCTET STRING --(excluding the tag and length fields)
	 * </pre>
	 */
	public DERObject toASN1Object()
	{
		if (val instanceof ASN1OctetString)
		{
			return new DERTaggedObject(true, 2, val);
		}
		else
		{
			return new DERTaggedObject(true, 1, val);
		}
	}
	
	public DEREncodable getValue()
	{
		return val;
	}
	
	/**
	 * Devuelve el valor del ID en formato String
	 * 
	 * @return String con el contenido del ID
	 * 
	 * */
	public String getString() throws SIAException {
		if (val instanceof DEROctetString) {
			return new String(SIAUtils.codificarBase64(((DEROctetString)val).getOctets()));
		} else { //X509Name
			return ((X509Name)val).toString(true, X509Name.RFC2253Symbols);
		}
	}
}
