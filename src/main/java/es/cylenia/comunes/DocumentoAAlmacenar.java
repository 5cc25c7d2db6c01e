package es.cylenia.comunes;

/**
 * Documento que se pasa a almacenar, con los datos que le acompa&ntilde;an (datos extra,
 * direcciones de la m&aacute;quina, oficina, tipo de fechado, si se firm&oacute; con tarjeta, y el
 * reto y la respuesta).
 */
public class DocumentoAAlmacenar {

	private byte[] doc;
	private String[] datosExtra;
	private String ethernet;
	private String oficina;
	private String tipofechado;
	private Boolean tarjeta;
	private String ipDir;
	private String descripcion;
	private String tipoMime;
	private String reto;
	private String respuesta;

	public DocumentoAAlmacenar(byte[] doc, String[] datosExtra, String ethernet, String oficina,
			String tipofechado, Boolean tarjeta, String ipDir, String descripcion, String tipoMime) {
		this.doc = doc;
		this.datosExtra = datosExtra;
		this.ethernet = ethernet;
		this.oficina = oficina;
		this.tipofechado = tipofechado;
		this.tarjeta = tarjeta;
		this.ipDir = ipDir;
		this.descripcion = descripcion;
		this.tipoMime = tipoMime;
	}

	public byte[] getDoc() {
		return doc;
	}

	public String[] getDatosExtra() {
		return datosExtra;
	}

	public String getEthernet() {
		return ethernet;
	}

	public String getOficina() {
		return oficina;
	}

	public String getTipofechado() {
		return tipofechado;
	}

	public Boolean getTarjeta() {
		return tarjeta;
	}

	public String getIpDir() {
		return ipDir;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public String getTipoMime() {
		return tipoMime;
	}

	public String getReto() {
		return reto;
	}

	public void setReto(String reto) {
		this.reto = reto;
	}

	public String getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(String respuesta) {
		this.respuesta = respuesta;
	}
}
