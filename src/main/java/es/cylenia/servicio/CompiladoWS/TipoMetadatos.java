/*
 * Holds the metadata of one document: NTI version, identifier, organs, capture date, origin flag,
 * elaboration state, document type and an id. Every field is a reference type, so each starts
 * null. There is no all-fields constructor, so a caller fills the fields through the setters.
 */
package es.cylenia.servicio.CompiladoWS;

/**
 * Bean del servicio SGIFE (lado servidor), gemelo de es.cylenia.cliente.CompiladoWS.TipoMetadatos: los mismos
 * campos que lleva el mensaje SOAP.
 */
public class TipoMetadatos implements java.io.Serializable {
	private String versionNTI;
	private String identificador;
	/**
	 * An array, so a document can list several organs; the getter and setter pass the same array
	 * along without copying it.
	 */
	private String[] organo;
	/**
	 * A mutable Calendar shared by reference with whoever set it, so later changes to it show
	 * through here.
	 */
	private java.util.Calendar fechaCaptura;
	/**
	 * Boolean wrapper, so null means not given, distinct from false.
	 */
	private Boolean origenCiudadanoAdministracion;
	private TipoEstadoElaboracion estadoElaboracion;
	private EnumTipoDocumental tipoDocumental;
	private String id;

	public TipoMetadatos() {
	}

	public String getVersionNTI() {
		return versionNTI;
	}

	public void setVersionNTI(String versionNTI) {
		this.versionNTI = versionNTI;
	}

	public String getIdentificador() {
		return identificador;
	}

	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	public String[] getOrgano() {
		return organo;
	}

	public void setOrgano(String[] organo) {
		this.organo = organo;
	}

	public java.util.Calendar getFechaCaptura() {
		return fechaCaptura;
	}

	public void setFechaCaptura(java.util.Calendar fechaCaptura) {
		this.fechaCaptura = fechaCaptura;
	}

	public Boolean getOrigenCiudadanoAdministracion() {
		return origenCiudadanoAdministracion;
	}

	public void setOrigenCiudadanoAdministracion(Boolean origenCiudadanoAdministracion) {
		this.origenCiudadanoAdministracion = origenCiudadanoAdministracion;
	}

	public TipoEstadoElaboracion getEstadoElaboracion() {
		return estadoElaboracion;
	}

	public void setEstadoElaboracion(TipoEstadoElaboracion estadoElaboracion) {
		this.estadoElaboracion = estadoElaboracion;
	}

	public EnumTipoDocumental getTipoDocumental() {
		return tipoDocumental;
	}

	public void setTipoDocumental(EnumTipoDocumental tipoDocumental) {
		this.tipoDocumental = tipoDocumental;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
