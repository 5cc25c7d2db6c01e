package es.cylenia.cades;

import es.cylenia.cades.asn1.CAdESObjectId;
import es.cylenia.cades.gen.SignedDataMod;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;

import java.util.List;

/**
 * Firma CAdES-X tipo 1: la CAdES-C con sellos ES-C sobre el valor de firma, los sellos de firma y
 * las referencias.
 */
public class CadesX1 extends CadesCObj {

	private List sellosESC;

	public CadesX1(CadesBesObj bes) {
		super(bes);
	}

	public void parseUnSignedAttributes() throws CAdESFormatException {
		super.parseUnSignedAttributes();
		sellosESC = valores(CAdESObjectId.ATT_ETS_ESC_TIMESTAMP);
		if (sellosESC.isEmpty()) throw new CAdESFormatException("Falta el ES-C time-stamp");
	}

	public void verify(String fConfigIni, String rutaP12, boolean servidor, CryptoInterface crypto, boolean verificaCRL,
			String sistema) throws SIAException {
		super.verify(fConfigIni, rutaP12, servidor, crypto, verificaCRL, sistema);
		verificarSellos(sellosESC, SignedDataMod.bytesESC(bes.si), fConfigIni, verificaCRL);
	}
}
