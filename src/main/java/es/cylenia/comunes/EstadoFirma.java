package es.cylenia.comunes;

/**
 * Esta clase se utiliza para devolver el resultado de una validación de firma.
 */

public class EstadoFirma {
	
	/**
	 * Indicará si el certificado firmado es válido o no.
	 */
	private boolean valido ;
	/**
	 * Fecha de firma.
	 */
	private String fecha = "";
	/**
	 * Sistema de información firmante.
	 */
	private String sistemaInformacion = "";
	/**
	 * ID de la firma.
	 */
	private String id = "";
	/**
	 * Representa el DN del firmante
	 */
	private String dn = "";
	/**
	 * Representa el motivo de invalidez en caso false a la validación
	 */
	private String motivo = "";
	/**
	 * Mensaje con el estado del certificado
	 */
	private String estado = "";
	
	/**
	 * All text fields stay "", and valido is false.
	 */
	public EstadoFirma () {
		setValido(false);
		setDn("");
	}
	
	/**
	 * Estado, motivo and dn keep their default "".
	 */
	public EstadoFirma (boolean valido, String fecha, String sistemaInformacion, String id) {
		
		setValido(valido);
		setFecha(fecha);
		setSistemaInformacion(sistemaInformacion);
		setId(id);
		
	}
	public EstadoFirma (boolean valido, String fecha, String sistemaInformacion, String id, String estado) {
		
		setValido(valido);
		setFecha(fecha);
		setSistemaInformacion(sistemaInformacion);
		setId(id);
		setEstado(estado);
	}
	
	/**
	 * The setters store whatever is passed, so a null argument replaces the "" default with null.
	 */
	public EstadoFirma (boolean valido, String fecha, String sistemaInformacion, String id, String estado, String motivo) {
		
		setValido(valido);
		setFecha(fecha);
		setSistemaInformacion(sistemaInformacion);
		setId(id);
		setMotivo(motivo);
		setEstado(estado);
	}
	
	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public String getDn() {
		return dn;
	}

	public String getFecha() {
		return fecha;
	}

	public String getId() {
		return id;
	}

	public String getSistemaInformacion() {
		return sistemaInformacion;
	}

	public boolean isValido() {
		return valido;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setDn(String dn) {
		this.dn = dn;
	}

	public void setSistemaInformacion(String sistemaInformacion) {
		this.sistemaInformacion = sistemaInformacion;
	}

	public void setValido(boolean valido) {
		this.valido = valido;
	}
}
