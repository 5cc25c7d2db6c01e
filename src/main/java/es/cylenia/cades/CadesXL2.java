/*
 * Verifies a CAdES-XL type 2 signature. On top of the XL check that the certificate and revocation
 * values match their references, it requires time-stamps over the references. Each stamp is
 * checked against the concatenated certificate and revocation reference attributes. Parsing fills
 * the stamp list that verify reads, so it must come first.
 */
package es.cylenia.cades;

import es.cylenia.cades.asn1.CAdESObjectId;
import es.cylenia.cades.gen.SignedDataMod;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;

import java.util.List;

/**
 * Firma CAdES-XL tipo 2: la CAdES-XL con sellos sobre las referencias (como la CAdES-X tipo 2).
 */
public class CadesXL2 extends CadesXLObj {

	private List sellos;

	public CadesXL2(CadesBesObj bes) {
		super(bes);
	}

	public void parseUnSignedAttributes() throws CAdESFormatException {
		super.parseUnSignedAttributes();
		sellos = valores(CAdESObjectId.ATT_ETS_CERT_CRL_TIMESTAMP);
		if (sellos.isEmpty()) throw new CAdESFormatException("Falta el sello " + CAdESObjectId.ATT_ETS_CERT_CRL_TIMESTAMP.getName());
	}

	public void verify(String fConfigIni, String rutaP12, boolean servidor, CryptoInterface crypto, boolean verificaCRL,
			String sistema) throws SIAException {
		super.verify(fConfigIni, rutaP12, servidor, crypto, verificaCRL, sistema);
		verificarSellos(sellos, SignedDataMod.bytesRefs(bes.si), fConfigIni, verificaCRL);
	}
}
