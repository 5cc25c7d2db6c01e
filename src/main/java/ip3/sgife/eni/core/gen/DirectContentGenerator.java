/*
 * Builds an EniFirma for a given content using the shared EniDocGenerator state: its id is idFirma
 * and its reference is the content's id.
 */
package ip3.sgife.eni.core.gen;

import ip3.sgife.eni.core.EniContenido;
import ip3.sgife.eni.core.firmas.EniContenidoFirma;
import ip3.sgife.eni.core.firmas.EniFirma;
import ip3.sgife.eni.core.firmas.FirmaConCertificado;

import org.w3c.dom.Document;

public class DirectContentGenerator {

	EniDocGenerator eniDocGenerator = null;

	public DirectContentGenerator(EniDocGenerator eniDocGenerator) {
		this.eniDocGenerator = eniDocGenerator;
	}

	public Document gen(EniContenido contenido, String refFirma, String idFirma) {
		Document doc = null;

		EniFirma firma = new EniFirma();
		firma.setId(idFirma);
		firma.setRef(contenido.getId());

		if (eniDocGenerator.carcasa != null) eniDocGenerator.carcasa.getElementById(refFirma);
		// Only when refFirma is given does the signature get signed content: a FirmaConCertificado
		// whose reference is refFirma. Otherwise the signature carries only its id and ref.
		if (refFirma != null) {
			EniContenidoFirma contenidoFirma = new EniContenidoFirma();
			FirmaConCertificado fcc = new FirmaConCertificado();
			fcc.setReferencia(refFirma);
			
			
			contenidoFirma.setFirmaConCertificado(fcc);
			firma.setEniContenidoFirma(contenidoFirma);
		}

		return doc;
	}
}
