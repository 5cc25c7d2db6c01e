/*
 * Simple XML mapping for one element carrying three optional text values, ejercicio, importe and
 * cantidad, each exposed through a plain getter and setter with no checks or conversion.
 */
package ip2.gdoc.core.configuracion.jaxb.comunes;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class Anualidad implements Serializable {

	/**
	 * An absent child element leaves its field null, and every value stays as the raw text read.
	 */
	@Element(required = false)
	private String ejercicio;

	@Element(required = false)
	private String importe;

	@Element(required = false)
	private String cantidad;
	
	public void setEjercicio(String ejercicio) {
		this.ejercicio = ejercicio;
	}

	public String getEjercicio() {
		return this.ejercicio;
	}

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
