/*
 * Stand-in for com.entrust.toolkit.asn1.cmpv1.PKIStatusInfo of the Entrust Java toolkit (not
 * served by any registry): the status of a PKI response (0 granted).
 */
package com.entrust.toolkit.asn1.cmpv1;

public class PKIStatusInfo {

	private final int estado;

	private final String texto;

	public PKIStatusInfo(int estado) {
		this(estado, null);
	}

	public PKIStatusInfo(int estado, String texto) {
		this.estado = estado;
		this.texto = texto;
	}

	public int getStatus() {
		return estado;
	}

	public String toMessageString() {
		return "Estado " + estado + ((texto != null) ? ": " + texto : "");
	}
}
