/*
 * Simple XML container grouping three optional signature blocks, FirmaProp, FirmaInterv and
 * FirmaAut, each read from its own child element and exposed by a getter and setter.
 */
package ip2.gdoc.core.configuracion.jaxb.comunes;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class Firmas implements Serializable {

	/**
	 * Any of the three may be null if its element is missing from the XML.
	 */
	@Element(required = false)
	private FirmaProp firmaprop;

	@Element(required = false)
	private FirmaInterv firmainterv;

	@Element(required = false)
	private FirmaAut firmaaut;

	public void setFirmaprop(FirmaProp firmaprop) {
		this.firmaprop = firmaprop;
	}

	public FirmaProp getFirmaprop() {
		return this.firmaprop;
	}

	public void setFirmainterv(FirmaInterv firmainterv) {
		this.firmainterv = firmainterv;
	}

	public FirmaInterv getFirmainterv() {
		return this.firmainterv;
	}

	public void setFirmaaut(FirmaAut firmaaut) {
		this.firmaaut = firmaaut;
	}

	public FirmaAut getFirmaaut() {
		return this.firmaaut;
	}

}
