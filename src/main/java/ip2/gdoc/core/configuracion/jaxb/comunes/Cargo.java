/*
 * Simple XML mapping holding up to five optional text lines, linea1 to linea5, with a getter and
 * setter each; FirmaAut, FirmaInterv and FirmaProp each nest one as their cargo element.
 */
package ip2.gdoc.core.configuracion.jaxb.comunes;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class Cargo implements Serializable {

	/**
	 * Each line is independent and may be null when its element is absent; no ordering or joining
	 * is done here.
	 */
	@Element(required = false)
	private String linea1;

	@Element(required = false)
	private String linea2;

	@Element(required = false)
	private String linea3;

	@Element(required = false)
	private String linea4;

	@Element(required = false)
	private String linea5;

	public void setLinea1(String linea1) {
		this.linea1 = linea1;
	}

	public String getLinea1() {
		return this.linea1;
	}

	public void setLinea2(String linea2) {
		this.linea2 = linea2;
	}

	public String getLinea2() {
		return this.linea2;
	}

	public void setLinea3(String linea3) {
		this.linea3 = linea3;
	}

	public String getLinea3() {
		return this.linea3;
	}

	public void setLinea4(String linea4) {
		this.linea4 = linea4;
	}

	public String getLinea4() {
		return this.linea4;
	}

	public void setLinea5(String linea5) {
		this.linea5 = linea5;
	}

	public String getLinea5() {
		return this.linea5;
	}

}
