/*
 * Data holder for a domain, identified and ordered only by codigoSE. Description, mode and the
 * filter list do not take part in compareTo, equals or hashCode.
 */
package ip2.comun.controlaccesos.accesobd;

import java.util.ArrayList;

public class TODominio implements Comparable {

	private String codigoSE;
	private String descripcionSE;
	private char modo;
	/**
	 * Starts empty. setFiltros replaces the list reference instead of copying entries.
	 */
	private ArrayList filtros = new ArrayList();

	public String getCodigoSE() {
		return codigoSE;
	}

	public void setCodigoSE(String codigoSE) {
		this.codigoSE = codigoSE;
	}

	public char getModo() {
		return modo;
	}

	public void setModo(char modo) {
		this.modo = modo;
	}

	public void setFiltros(ArrayList filtros) {
		this.filtros = filtros;
	}

	public ArrayList getFiltros() {
		return filtros;
	}

	public int compareTo(Object o) {
		int resultadoComparacion = 0;
		if (o instanceof TODominio) {
			TODominio d = (TODominio)o;
			resultadoComparacion = codigoSE.compareTo(d.getCodigoSE());
		} else {
			resultadoComparacion = 1;
		}
		return resultadoComparacion;
	}

	public int hashCode() {
	    return codigoSE.hashCode();
	}

	public boolean equals(Object o) {
		return compareTo(o) == 0;
	}

	public void setDescripcionSE(String descripcionSE) {
	    this.descripcionSE = descripcionSE;
	}

	public String getDescripcionSE() {
	    return descripcionSE;
	}

}
