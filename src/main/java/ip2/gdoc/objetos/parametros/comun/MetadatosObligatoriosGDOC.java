/*
 * Holds the mandatory ENI metadata of one document as plain mutable fields, with defaults filled
 * in when the object is built. The no-argument constructor keeps every default. The five-argument
 * one keeps only the version default, and the eight-argument one replaces all of them. Each
 * accessor reads or writes one field.
 */
package ip2.gdoc.objetos.parametros.comun;

import java.util.Calendar;

/**
 * La clase es un DTO que representa unos Metadatos Obligatorios del ENI.
 */
public class MetadatosObligatoriosGDOC implements MetadatosObligatorios {
	private static final long serialVersionUID = 1L;
	
	/**
	 * No constructor sets this; it stays null until setMetadatosHtml is called.
	 */
	String metadatosHtml;
	/**
	 * versionNTI and organo default to fixed strings, which stay in use whenever neither a
	 * constructor nor a setter overwrites them.
	 */
	String versionNTI = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e";
	String identificador;
	String organo = "E00127603";
	/**
	 * Taken once per object from Calendar.getInstance(), that is, the creation time in the default
	 * time zone and locale. The getter returns this same Calendar, so changing it changes this
	 * object.
	 */
	Calendar fechaCaptura = Calendar.getInstance();
	Boolean origenCiudadanoAdministracion;
	String estadoElaboracion;
	String tipoDocumental;
	String id;

	
	public MetadatosObligatoriosGDOC() {
	}
	
	/**
	 * Overwrites every default, so passing null for versionNTI, organo or fechaCaptura leaves
	 * those fields null rather than falling back.
	 */
	public MetadatosObligatoriosGDOC(String versionNTI, String identificador,
			String organo, Calendar fechaCaptura,
			Boolean origenCiudadanoAdministracion, String estadoElaboracion,
			String tipoDocumental, String id) {

		this.versionNTI = versionNTI;
		this.identificador = identificador;
		this.organo = organo;
		this.fechaCaptura = fechaCaptura;
		this.origenCiudadanoAdministracion = origenCiudadanoAdministracion;
		this.estadoElaboracion = estadoElaboracion;
		this.tipoDocumental = tipoDocumental;
		this.id = id;
	}


	/**
	 * Leaves identificador, id and metadatosHtml null and keeps the default versionNTI; organo and
	 * fechaCaptura take the given values even if they are null.
	 */
	public MetadatosObligatoriosGDOC(String organo, Calendar fechaCaptura,
			Boolean origenCiudadanoAdministracion, String estadoElaboracion,
			String tipoDocumental) {

		this.organo = organo;
		this.fechaCaptura = fechaCaptura;
		this.origenCiudadanoAdministracion = origenCiudadanoAdministracion;
		this.estadoElaboracion = estadoElaboracion;
		this.tipoDocumental = tipoDocumental;
	}
	
	


	@Override
	public String getMetadatosHtml() {
		return metadatosHtml;
	}

	@Override
	public void setMetadatosHtml(String metadatosHtml) {
		this.metadatosHtml = metadatosHtml;
	}

	@Override
	public String getVersionNTI() {
		return versionNTI;
	}

	@Override
	public void setVersionNTI(String versionNTI) {
		this.versionNTI = versionNTI;
	}

	@Override
	public String getIdentificador() {
		return identificador;
	}

	@Override
	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	@Override
	public String getOrgano() {
		return organo;
	}

	@Override
	public void setOrgano(String organo) {
		this.organo = organo;
	}

	@Override
	public Calendar getFechaCaptura() {
		return fechaCaptura;
	}

	@Override
	public void setFechaCaptura(Calendar fechaCaptura) {
		this.fechaCaptura = fechaCaptura;
	}

	@Override
	public Boolean getOrigenCiudadanoAdministracion() {
		return origenCiudadanoAdministracion;
	}

	@Override
	public void setOrigenCiudadanoAdministracion(
			Boolean origenCiudadanoAdministracion) {
		this.origenCiudadanoAdministracion = origenCiudadanoAdministracion;
	}

	@Override
	public String getEstadoElaboracion() {
		return estadoElaboracion;
	}

	@Override
	public void setEstadoElaboracion(String estadoElaboracion) {
		this.estadoElaboracion = estadoElaboracion;
	}

	@Override
	public String getTipoDocumental() {
		return tipoDocumental;
	}

	@Override
	public void setTipoDocumental(String tipoDocumental) {
		this.tipoDocumental = tipoDocumental;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

}
