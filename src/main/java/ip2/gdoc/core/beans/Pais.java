/*
 * Serializable bean for a country record: a code, a description, an IBAN indicator and two
 * account-number sizes, each with a plain getter and setter.
 */
package ip2.gdoc.core.beans;

import java.io.Serializable;

public class Pais implements Serializable {

	private String codigo = null;
	private String descripcion = null;
	/**
	 * Starts as "N" rather than null, so a new instance reads as "N" until setIndIban is called.
	 */
	private String indIban = "N";
	/**
	 * Both Number fields stay null when unset.
	 */
	private Number tamNumCta = null;
	private Number tamNumCta2 = null;
		
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public String getCodigo() {
		return codigo;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setIndIban(String indIban) {
		this.indIban = indIban;
	}
	public String getIndIban() {
		return indIban;
	}
	public void setTamNumCta(Number tamNumCta) {
		this.tamNumCta = tamNumCta;
	}
	public Number getTamNumCta() {
		return tamNumCta;
	}
	public void setTamNumCta2(Number tamNumCta2) {
		this.tamNumCta2 = tamNumCta2;
	}
	public Number getTamNumCta2() {
		return tamNumCta2;
	}
	
	
}
