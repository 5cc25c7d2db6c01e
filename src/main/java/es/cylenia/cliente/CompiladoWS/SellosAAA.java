package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Sellos AAA
 */
public class SellosAAA
	 implements Serializable
{
	protected SelloAAA[] sellos;

	public SellosAAA() { }

	public SellosAAA(SelloAAA[] sellos) {
		// Keeps the caller's array reference. A null array serializes as no sellos elements.
		this.sellos = sellos;
	}

	/**
	 * @return Returns the sellos.
	 */
	public SelloAAA[] getSellos() {
		return sellos;
	}
	/**
	 * @param sellos The sellos to set.
	 */
	public void setSellos(SelloAAA[] sellos) {
		this.sellos = sellos;
	}


}
