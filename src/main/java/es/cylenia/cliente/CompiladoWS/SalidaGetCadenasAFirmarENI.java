package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Salida GetCadenasAFirmarENI
 */
public class SalidaGetCadenasAFirmarENI
	 implements Serializable
{
	/**
	 * May be null when built with the no-arg constructor or after a null set.
	 */
	protected byte[][] cadenasAFirmar;

	public SalidaGetCadenasAFirmarENI() { }

	public SalidaGetCadenasAFirmarENI(byte[][] cadenasAFirmar) {
		// Keeps the caller's array itself, so later changes to it show through the getter.
		this.cadenasAFirmar = cadenasAFirmar;
	}

	/**
	 * @return Returns the cadenasAFirmar.
	 */
	public byte[][] getCadenasAFirmar() {
		return cadenasAFirmar;
	}
	/**
	 * @param cadenasAFirmar The cadenasAFirmar to set.
	 */
	public void setCadenasAFirmar(byte[][] cadenasAFirmar) {
		this.cadenasAFirmar = cadenasAFirmar;
	}


}
