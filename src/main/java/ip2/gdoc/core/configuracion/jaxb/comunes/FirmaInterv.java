/*
 * Simple XML mapping with the same shape as FirmaAut, an optional fecha string plus nested Cargo
 * and Nombre, held by Firmas as firmainterv.
 */
package ip2.gdoc.core.configuracion.jaxb.comunes;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class FirmaInterv implements Serializable {

	@Element(required = false)
	private String fecha;

	/**
	 * Both nested objects stay null when their elements are absent, so callers must check before
	 * reading their lines.
	 */
	@Element(required = false)
	private Cargo cargo;

	@Element(required = false)
	private Nombre nombre;

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public String getFecha() {
		return this.fecha;
	}

	public void setCargo(Cargo cargo) {
		this.cargo = cargo;
	}

	public Cargo getCargo() {
		return this.cargo;
	}

	public void setNombre(Nombre nombre) {
		this.nombre = nombre;
	}

	public Nombre getNombre() {
		return this.nombre;
	}

}
