package es.cylenia.servicio.CompiladoWS;

/**
 * Bean del servicio SGIFE (lado servidor), gemelo de es.cylenia.cliente.CompiladoWS.JustificanteServicio: los mismos
 * campos que lleva el mensaje SOAP.
 */
public class JustificanteServicio implements java.io.Serializable {
	private byte[] resumen;
	private String iD;
	private byte[] signature;

	public JustificanteServicio() {
	}

	public byte[] getResumen() {
		return resumen;
	}

	public void setResumen(byte[] resumen) {
		this.resumen = resumen;
	}

	public String getID() {
		return iD;
	}

	public void setID(String iD) {
		this.iD = iD;
	}

	public byte[] getSignature() {
		return signature;
	}

	public void setSignature(byte[] signature) {
		this.signature = signature;
	}
}
