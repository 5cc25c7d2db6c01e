/*
 * Simple XML mapping that groups an optional Concesion, an optional Pago and an inline list of
 * Justificante entries, exposing the list size through getSizeJustificantes.
 */
package ip2.gdoc.core.configuracion.jaxb.comunes;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class Justificantes implements Serializable {

	@Element(required = false)
	private Concesion concesion;

	@Element(required = false)
	private Pago pago;

	/**
	 * Inline means each Justificante appears directly as a repeated child element, with no
	 * wrapping list element.
	 */
	@ElementList(inline = true)
	private List<Justificante> documentos;


	public void setConcesion(Concesion concesion) {
		this.concesion = concesion;
	}

	public Concesion getConcesion() {
		return this.concesion;
	}

	public void setPago(Pago pago) {
		this.pago = pago;
	}

	public Pago getPago() {
		return this.pago;
	}

	public void setDocumentos(List<Justificante> documentos) {
		this.documentos = documentos;
	}

	public List<Justificante> getDocumentos() {
		return this.documentos;
	}

	public int getSizeJustificantes() {
		// Returns 0 rather than throwing when the list was never set.
		int s = 0;
		if (null != documentos) {
			s = documentos.size();
		}
		return s;
	}

}
