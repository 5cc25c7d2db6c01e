/*
 * Carries the int signature count that the service returns. The default constructor leaves it at
 * 0, and the response serializer keeps that value when the numeroFirmas element is absent.
 */
package es.cylenia.cliente.CompiladoWS;

public class ConsultarPort_obtenerNumeroFirmas_ResponseStruct implements java.io.Serializable {

	protected int numeroFirmas;

	public ConsultarPort_obtenerNumeroFirmas_ResponseStruct() {
	}

	public ConsultarPort_obtenerNumeroFirmas_ResponseStruct(int numeroFirmas) {
		this.numeroFirmas = numeroFirmas;
	}

	public int getNumeroFirmas() {
		return numeroFirmas;
	}

	public void setNumeroFirmas(int param) {
		this.numeroFirmas = param;
	}
}
