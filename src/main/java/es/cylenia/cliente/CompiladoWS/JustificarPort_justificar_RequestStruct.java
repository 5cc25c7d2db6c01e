/*
 * Holds the two inputs of a justificar call, the document and the signer, so they can be
 * serialized together as one request body. Either field may be null, since nothing checks them.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class JustificarPort_justificar_RequestStruct implements Serializable {
	protected Documento doc;
	protected Firmante firmante;

	public JustificarPort_justificar_RequestStruct() {
	}

	public JustificarPort_justificar_RequestStruct(Documento doc, Firmante firmante) {
		this.doc = doc;
		this.firmante = firmante;
	}

	public Documento getDoc() {
		return doc;
	}

	public void setDoc(Documento doc) {
		this.doc = doc;
	}

	public Firmante getFirmante() {
		return firmante;
	}

	public void setFirmante(Firmante firmante) {
		this.firmante = firmante;
	}
}
