/*
 * Simple XML mapping for one element with seven optional text fields, each reachable through a
 * getter and setter, that can also be sorted by ejercicio through Comparable. Nothing is parsed or
 * validated; strings are stored exactly as given.
 */
package ip2.gdoc.core.configuracion.jaxb.comunes;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class Aplicacion implements Comparable<Aplicacion>, Serializable {

	/**
	 * Sort key for compareTo, so it must be non-null on both objects being compared.
	 */
	@Element(required = false)
	private String ejercicio;

	@Element(required = false)
	private String organica;
	
	@Element(required = false)
	private String programa;

	@Element(required = false)
	private String codigo;

	@Element(required = false)
	private String descripcion;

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
	

	public final String getPrograma() {
		return programa;
	}

	public final void setPrograma(String programa) {
		this.programa = programa;
	}

	public final String getCodigo() {
		return codigo;
	}

	public final void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public final String getDescripcion() {
		return descripcion;
	}

	public final void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public final void setOrganica(String organica) {
		this.organica = organica;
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

	public String getOrganica() {
		return this.organica;
	}

	@Override
	public int compareTo(Aplicacion apli) {
		// String order, not numeric order: equal-length values such as 2019 and 2020 sort as
		// numbers would, and a null ejercicio on either side throws NullPointerException.
		return ejercicio.compareTo(apli.ejercicio);
	}

}
