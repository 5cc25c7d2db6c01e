/*
 * Simple XML mapping holding three optional text lines, linea1 to linea3, each with a plain getter
 * and setter.
 */
package ip2.gdoc.core.configuracion.jaxb.comunes;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class Organismo implements Serializable {

	/**
	 * A missing element leaves its line null; values are not trimmed or validated.
	 */
	@Element(required = false)
	private String linea1;

	@Element(required = false)
	private String linea2;

	@Element(required = false)
	private String linea3;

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

}
