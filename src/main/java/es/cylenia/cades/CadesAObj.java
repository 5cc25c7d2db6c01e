package es.cylenia.cades;

import es.cylenia.cades.asn1.CAdESObjectId;
import es.cylenia.cades.gen.SignedDataMod;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;

import iaik.cms.SignedData;

import java.util.List;

/**
 * Firma CAdES-A: la CAdES-XL con sellos de archivo (archive-time-stamp) sobre el contenido
 * encapsulado, los certificados y CRLs del SignedData y los campos del firmante sin los propios
 * sellos de archivo (SignedDataMod.bytesArchivo).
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

	/** Datos que cubre el sello de archivo (los mismos con que se sella, SignedDataMod.bytesArchivo). */
	private byte[] datosArchivo() throws SIAException {
		try {
			return SignedDataMod.bytesArchivo(sd.toBC(), bes.si);
		} catch (iaik.cms.CMSException e) {
			throw new SIAException(e, "400");
		}
	}

	public void verify(String fConfigIni, String rutaP12, boolean servidor, CryptoInterface crypto, boolean verificaCRL,
			String sistema) throws SIAException {
		super.verify(fConfigIni, rutaP12, servidor, crypto, verificaCRL, sistema);
		verificarSellos(sellosArchivo, datosArchivo(), fConfigIni, verificaCRL);
	}
}
