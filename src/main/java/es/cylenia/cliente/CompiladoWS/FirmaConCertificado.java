/*
 * Serializable bean holding raw signature bytes (firmaBase64), a SignatureType and a reference
 * string, with plain getters and setters; the byte array is stored and returned as the same
 * reference.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class FirmaConCertificado implements Serializable {
	protected byte[] firmaBase64;
	protected SignatureType signature;
	protected String referenciaFirma;

	/**
	 * The no-arg constructor lets the literal serializer create an empty instance and fill it
	 * through the setters.
	 */
	public FirmaConCertificado() {

	}

	public FirmaConCertificado(byte[] firmaBase64, SignatureType signature, String referenciaFirma) {
		this.firmaBase64 = firmaBase64;
		this.signature = signature;
		this.referenciaFirma = referenciaFirma;
	}

	public byte[] getFirmaBase64() {
		return firmaBase64;
	}

	public void setFirmaBase64(byte[] firmaBase64) {
		this.firmaBase64 = firmaBase64;
	}

	public SignatureType getSignature() {
		return signature;
	}

	public void setSignature(SignatureType signature) {
		this.signature = signature;
	}

	public String getReferenciaFirma() {
		return referenciaFirma;
	}

	public void setReferenciaFirma(String referenciaFirma) {
		this.referenciaFirma = referenciaFirma;
	}

}
