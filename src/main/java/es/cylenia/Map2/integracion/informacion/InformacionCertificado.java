/*
 * Serializable bean with the certificate details returned by the certificate-information service.
 * Every field is a String, stored as given and null until set. No setter checks format or derives
 * one field from another.
 */
package es.cylenia.Map2.integracion.informacion;

/**
 * Informaci&oacute;n de un certificado que devuelve el servicio ObtenerInfoCertificado de @firma.
 */
public class InformacionCertificado implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String tipoCertificado;
	private String subject;
	private String nombre;
	/**
	 * JavaBeans introspection names this property NIFResponsable, not nIFResponsable, because the
	 * getter's name after "get" starts with two capitals. Anything that maps properties by name
	 * must use that spelling.
	 */
	private String nIFResponsable;
	/**
	 * Independent of nIFResponsable; setting one never changes the other.
	 */
	private String nifCif;
	private String razonSocial;
	private String usoCertificado;
	private String email;
	private String nombreResponsable;
	/**
	 * The first surname, the second surname and apellidosResponsable are three unrelated fields
	 * here. Setting the parts does not fill apellidosResponsable, so a caller who wants the full
	 * surname must set it or join the parts itself.
	 */
	private String primerApellidoResponsable;
	private String segundoApellidoResponsable;
	private String apellidosResponsable;
	/**
	 * Kept as text in the format it was received; nothing here parses it.
	 */
	private String fechaNacimiento;
	private String idEmisor;
	/**
	 * Independent of nombreResponsable and the surname fields; no getter combines them.
	 */
	private String responsable;

	public String getTipoCertificado() {
		return tipoCertificado;
	}

	public void setTipoCertificado(String tipoCertificado) {
		this.tipoCertificado = tipoCertificado;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getNIFResponsable() {
		return nIFResponsable;
	}

	public void setNIFResponsable(String nIFResponsable) {
		this.nIFResponsable = nIFResponsable;
	}

	public String getNifCif() {
		return nifCif;
	}

	public void setNifCif(String nifCif) {
		this.nifCif = nifCif;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getUsoCertificado() {
		return usoCertificado;
	}

	public void setUsoCertificado(String usoCertificado) {
		this.usoCertificado = usoCertificado;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNombreResponsable() {
		return nombreResponsable;
	}

	public void setNombreResponsable(String nombreResponsable) {
		this.nombreResponsable = nombreResponsable;
	}

	public String getPrimerApellidoResponsable() {
		return primerApellidoResponsable;
	}

	public void setPrimerApellidoResponsable(String primerApellidoResponsable) {
		this.primerApellidoResponsable = primerApellidoResponsable;
	}

	public String getSegundoApellidoResponsable() {
		return segundoApellidoResponsable;
	}

	public void setSegundoApellidoResponsable(String segundoApellidoResponsable) {
		this.segundoApellidoResponsable = segundoApellidoResponsable;
	}

	public String getApellidosResponsable() {
		return apellidosResponsable;
	}

	public void setApellidosResponsable(String apellidosResponsable) {
		this.apellidosResponsable = apellidosResponsable;
	}

	public String getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(String fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public String getIdEmisor() {
		return idEmisor;
	}

	public void setIdEmisor(String idEmisor) {
		this.idEmisor = idEmisor;
	}

	public String getResponsable() {
		return responsable;
	}

	public void setResponsable(String responsable) {
		this.responsable = responsable;
	}
}
