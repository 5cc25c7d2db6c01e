package es.cylenia.comunes;

/**
 * Respuesta de una firma offline: adem&aacute;s de los datos (el hash a firmar), el esqueleto de
 * la firma, el hash firmado que devuelve el cliente y la firma compuesta con ambos.
 */
public class ElResultadoFirmaOffline extends ElResultadoFirma {

	private byte[] esqueleto;
	private byte[] datosFirmados;
	private byte[] firma;

	public byte[] getEsqueleto() {
		return esqueleto;
	}

	public void setEsqueleto(byte[] esqueleto) {
		this.esqueleto = esqueleto;
	}

	public byte[] getDatosFirmados() {
		return datosFirmados;
	}

	public void setDatosFirmados(byte[] datosFirmados) {
		this.datosFirmados = datosFirmados;
	}

	public byte[] getFirma() {
		return firma;
	}

	public void setFirma(byte[] firma) {
		this.firma = firma;
	}
}
