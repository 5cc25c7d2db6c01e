/*
 * Verifies a CAdES-X type 2 signature. Parsing adds a required time-stamped-certs-crls-references
 * stamp to the CAdES-C checks. After every inherited check passes, verify checks each of those
 * stamps against the concatenated certificate and revocation reference attributes.
 * parseUnSignedAttributes must run first, because it fills the stamp list that verify reads.
 */
package es.cylenia.cades;

import es.cylenia.cades.asn1.CAdESObjectId;
import es.cylenia.cades.gen.SignedDataMod;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;

import java.util.List;

/**
 * Firma CAdES-X tipo 2: la CAdES-C con sellos sobre
 * las referencias de certificados y de revocación.
 */
public class CadesX2 extends CadesCObj {

	private List sellosRefs;

	public CadesX2(CadesBesObj bes) {
		super(bes);
	}

	public void parseUnSignedAttributes() throws CAdESFormatException {
		super.parseUnSignedAttributes();
		sellosRefs = valores(CAdESObjectId.ATT_ETS_CERT_CRL_TIMESTAMP);
		if (sellosRefs.isEmpty()) throw new CAdESFormatException("Falta el time-stamped-certs-crls-references");
	}

	public void verify(String fConfigIni, String rutaP12, boolean servidor, CryptoInterface crypto, boolean verificaCRL,
			String sistema) throws SIAException {
		super.verify(fConfigIni, rutaP12, servidor, crypto, verificaCRL, sistema);
		verificarSellos(sellosRefs, SignedDataMod.bytesRefs(bes.si), fConfigIni, verificaCRL);
	}
}
