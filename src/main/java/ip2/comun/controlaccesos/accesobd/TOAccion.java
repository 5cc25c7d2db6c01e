/*
 * Data holder for one action of an application, compared and ordered by application and then id.
 * Description, category, mask position, parent action, order and depth are carried but play no
 * part in identity.
 */
package ip2.comun.controlaccesos.accesobd;

public class TOAccion implements Comparable {

	private String aplicacion;
	private String id;
	private String descripcion;
	private Integer categoria;
	private Integer posicionMascara;
	private String idAccionPadre;
	private String orden;
	private Number profundidad;
	
	public String getAplicacion() {
		return aplicacion;
	}

	public void setAplicacion(String aplicacion) {
		this.aplicacion = aplicacion;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Integer getCategoria() {
		return categoria;
	}

	public void setCategoria(Integer categoria) {
		this.categoria = categoria;
	}

	public Integer getPosicionMascara() {
		return posicionMascara;
	}

	public void setPosicionMascara(Integer posicionMascara) {
		this.posicionMascara = posicionMascara;
	}

	public void setIdAccionPadre(String idAccionPadre) {
		this.idAccionPadre = idAccionPadre;
	}

	public String getIdAccionPadre() {
		return idAccionPadre;
	}
	
	public void setOrden(String orden) {
		this.orden = orden;
	}
	
	public String getOrden() {
		return orden;
	}
	
	public void setProfundidad(Number profundidad) {
		this.profundidad = profundidad;
	}
	
	public Number getProfundidad() {
		return profundidad;
	}
	
	/**
	 * Example: ("A","x") against ("A","y") gives c1 of 0, so the ids decide and the result is
	 * negative. Any non-TOAccion yields 1. A null aplicacion, or a null id when the applications
	 * match, throws NullPointerException.
	 */
	public int compareTo(Object o) {
		int resultadoComparacion = 0;
		if (o instanceof TOAccion) {
			TOAccion acc = (TOAccion)o;
			int c1 = aplicacion.compareTo(acc.getAplicacion());
			resultadoComparacion = c1 == 0 ? id.compareTo(acc.getId()) : c1;
		} else {
			resultadoComparacion = 1;
		}
		return resultadoComparacion;
	}

	/**
	 * Hashes only aplicacion, which is enough because actions that are equal always share it.
	 */
	public int hashCode() {
	    return aplicacion.hashCode();
	}

	public boolean equals(Object o) {
		return compareTo(o) == 0;
	}


}
