package es.cylenia.cades;

import es.cylenia.cades.asn1.CAdESObjectId;
import es.cylenia.core.certificates.SIAX509Extend;
import es.cylenia.core.cms.ts.SGIFETSBC;
import es.cylenia.core.cms.ts.SIATS;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;

import iaik.asn1.ObjectID;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;

/**
 * Firma CAdES-T: la firma BES más sellos de tiempo sobre su valor de firma
 * (signature-time-stamp). Se verifica cada sello contra el valor de firma y, si se pide, la
 * cadena del certificado firmante a la fecha del sello.
 */
public class CadesTObj {

	protected final CadesBesObj bes;

	protected final List sellosFirma = new ArrayList();

	public CadesTObj(CadesBesObj bes) {
		this.bes = bes;
	}

	/** Lee los atributos no firmados de este nivel. */
	public void parseUnSignedAttributes() throws CAdESFormatException {
		sellosFirma.clear();
		sellosFirma.addAll(valores(CAdESObjectId.ATT_SIGNATURE_TIMESTAMPTOKEN));
		if (sellosFirma.isEmpty()) throw new CAdESFormatException("Falta el signature-time-stamp");
	}

	/** Los valores codificados de los atributos no firmados del tipo dado. */
	protected List valores(ObjectID tipo) throws CAdESFormatException {
		List res = new ArrayList();
		AttributeTable t = bes.si.getUnsignedAttributes();
		ASN1EncodableVector v = (t == null) ? new ASN1EncodableVector() : t.getAll(CadesBesObj.oid(tipo));
		try {
			for (int i = 0; i < v.size(); i++) {
				Attribute a = (Attribute) v.get(i);
				for (int j = 0; j < a.getAttrValues().size(); j++) res.add(a.getAttrValues().getObjectAt(j).getDERObject().getEncoded("DER"));
			}
		} catch (IOException e) {
			throw new CAdESFormatException(e.getMessage());
		}
		return res;
	}

	/** Verifica los sellos dados sobre los datos y devuelve la fecha del más antiguo. */
	protected Date verificarSellos(List sellos, byte[] datos, String fConfigIni, boolean verificaCRL) throws SIAException {
		Date fecha = null;
		for (int i = 0; i < sellos.size(); i++) {
			byte[] tst = (byte[]) sellos.get(i);
			new SGIFETSBC().verifyTS(datos, tst, fConfigIni, false, verificaCRL);
			Date d = new SIATS(tst).getDateTS();
			if (fecha == null || d.before(fecha)) fecha = d;
		}
		return fecha;
	}

	public void verify(String fConfigIni, String rutaP12, boolean servidor, CryptoInterface crypto, boolean verificaCRL,
			String sistema) throws SIAException {
		Date fecha = verificarSellos(sellosFirma, bes.si.getSignature(), fConfigIni, verificaCRL);
		try {
			Date firma = bes.getSigningTime();
			if (firma != null && fecha.getTime() + 60000L < firma.getTime()) {
				throw new SIAException("241", "El sello de tiempo es anterior a la hora de firma");
			}
		} catch (CAdESFormatException e) {
			throw new SIAException("340", e.getMessage());
		}
		if (verificaCRL) {
			try {
				new SIAX509Extend(fConfigIni).verifyChainWithCRLs(iaik.x509.X509Certificate.of(bes.certFirmante), fecha, crypto, sistema, servidor);
			} catch (java.security.cert.CertificateException e) {
				throw new SIAException(e, "502");
			}
		}
	}
}
