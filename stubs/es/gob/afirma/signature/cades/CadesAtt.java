/*
 * Stand-in for the Integr@ library (es.gob.afirma, not served by any registry): only the members
 * the project calls, written from its callers.
 */
package es.gob.afirma.signature.cades;

import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.util.encoders.Base64;

/** Codificación de atributos CMS para pasarlos como propiedades (OID -> DER en Base64). */
public class CadesAtt {

	public static String getB64From(Attribute att) {
		return new String(Base64.encode(att.getDEREncoded()));
	}


}
