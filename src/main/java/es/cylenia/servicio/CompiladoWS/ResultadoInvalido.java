/*
 * Holds the reasons a validation failed, as four String fields and one Datos value, with plain
 * getters and setters and no checks; every field starts null. In the shown code, validar in
 * ValidarPort_Impl creates one only when the result is not valid, and fills only
 * problema_incompleta.
 */
package es.cylenia.servicio.CompiladoWS;

/**
 * Bean del servicio SGIFE (lado servidor), gemelo de es.cylenia.cliente.CompiladoWS.ResultadoInvalido: los mismos
 * campos que lleva el mensaje SOAP.
 */
public class ResultadoInvalido implements java.io.Serializable {
	private String resumenes_fallan;
	private String certificados_fallan_crl;
	private String certificados_fallan_fecha;
	/**
	 * validar sets this to the result code and message joined by "###", so code 697 gives
	 * "697###El documento no contiene una firma reconocida".
	 */
	private String problema_incompleta;
	private Datos estructura_firmas;

	public ResultadoInvalido() {
	}

	public String getResumenes_fallan() {
		return resumenes_fallan;
	}

	public void setResumenes_fallan(String resumenes_fallan) {
		this.resumenes_fallan = resumenes_fallan;
	}

	public String getCertificados_fallan_crl() {
		return certificados_fallan_crl;
	}

	public void setCertificados_fallan_crl(String certificados_fallan_crl) {
		this.certificados_fallan_crl = certificados_fallan_crl;
	}

	public String getCertificados_fallan_fecha() {
		return certificados_fallan_fecha;
	}

	public void setCertificados_fallan_fecha(String certificados_fallan_fecha) {
		this.certificados_fallan_fecha = certificados_fallan_fecha;
	}

	public String getProblema_incompleta() {
		return problema_incompleta;
	}

	public void setProblema_incompleta(String problema_incompleta) {
		this.problema_incompleta = problema_incompleta;
	}

	public Datos getEstructura_firmas() {
		return estructura_firmas;
	}

	public void setEstructura_firmas(Datos estructura_firmas) {
		this.estructura_firmas = estructura_firmas;
	}
}
