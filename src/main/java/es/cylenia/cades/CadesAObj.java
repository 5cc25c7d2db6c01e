package es.cylenia.cades;

import es.cylenia.cades.asn1.CAdESObjectId;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;

import iaik.cms.SignedData;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;

/**
 * Firma CAdES-A: la CAdES-XL con sellos de archivo (archive-time-stamp) sobre el contenido
 * encapsulado, los certificados y CRLs del SignedData y los campos del firmante sin los propios
 * sellos de archivo.
 */
public class CadesAObj extends CadesXLObj {

	private final SignedData sd;

	private List sellosArchivo;

	public CadesAObj(CadesBesObj bes, SignedData sd) {
		super(bes);
		this.sd = sd;
	}

	/** Las referencias se corresponden con los valores. */
	public boolean verifyRefs() {
		try {
			return verifyCertsRefs() && verifyRevRefs();
		} catch (SIAException e) {
			return false;
		}
	}

	/** La misma firma vista como CAdES-C (cuando faltan los valores). */
	public CadesTObj getCadesC() {
		return new CadesCObj(bes);
	}

	public void parseUnSignedAttributes() throws CAdESFormatException {
		super.parseUnSignedAttributes();
		sellosArchivo = valores(CAdESObjectId.ATT_ETS_ARCHIVE_TIMESTAMP);
		if (sellosArchivo.isEmpty()) throw new CAdESFormatException("Falta el archive-time-stamp");
	}

	/** Datos que cubre el sello de archivo. */
	private byte[] datosArchivo() throws SIAException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			if (sd.getContent() != null) out.write(sd.getContent());
			for (int i = 0; bes.certificados != null && i < bes.certificados.length; i++) out.write(bes.certificados[i].getEncoded());
			for (int i = 0; bes.crls != null && i < bes.crls.length; i++) out.write(bes.crls[i].getEncoded());
			out.write(bes.si.getEncodedSignedAttributes());
			out.write(bes.si.getSignature());
			AttributeTable t = bes.si.getUnsignedAttributes();
			ASN1EncodableVector v = t.toASN1EncodableVector();
			for (int i = 0; i < v.size(); i++) {
				Attribute a = (Attribute) v.get(i);
				if (!a.getAttrType().equals(CadesBesObj.oid(CAdESObjectId.ATT_ETS_ARCHIVE_TIMESTAMP))) out.write(a.getEncoded("DER"));
			}
			return out.toByteArray();
		} catch (Exception e) {
			throw new SIAException(e, "400");
		}
	}

	public void verify(String fConfigIni, String rutaP12, boolean servidor, CryptoInterface crypto, boolean verificaCRL,
			String sistema) throws SIAException {
		super.verify(fConfigIni, rutaP12, servidor, crypto, verificaCRL, sistema);
		verificarSellos(sellosArchivo, datosArchivo(), fConfigIni, verificaCRL);
	}
}
