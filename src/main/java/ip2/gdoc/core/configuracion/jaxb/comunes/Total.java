/*
 * Simple XML mapping for two optional text values, importe and cantidad, with getters and setters
 * and no numeric conversion or validation.
 */
package ip2.gdoc.core.configuracion.jaxb.comunes;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class Total implements Serializable {

	/**
	 * Either field is null when its element is absent.
	 */
	@Element(required = false)
	private String importe;

	@Element(required = false)
	private String cantidad;
	
	public void setImporte(String importe) {
		this.importe = importe;
	}

	public String getImporte() {
		return this.importe;
	}

	public void setCantidad(String cantidad) {
		this.cantidad = cantidad;
	}

	public String getCantidad() {
		return this.cantidad;
	}



}
