package ip2.gdoc.spring.modelo.comun;

/**
 * Holds a document's metadata. Every field is a String that starts as null and is stored exactly
 * as given. This class does no trimming, no validation and no defaulting, so callers must handle
 * null for any value that was never set.
 */
public class MetadatosGDOC extends GDOCObject  {

	private String idRevision;
	private String desRevision;
	private String version;
	private String titulo;
	private String descripcion;
	private String sistemaPropietario;
	private String usuarioPropietario;
	/**
	 * tipoDocumento and tipoFirma are free text. Nothing here ties them to the TiposDocumento or
	 * TiposFirma enums, so code that maps them to a constant must cope with null and with names
	 * that match no constant.
	 */
	private String tipoDocumento;
	private String tipoFirma;
	/**
	 * The hash is kept as plain text. No algorithm or encoding is fixed here, so whoever writes it
	 * and whoever checks it must agree on both.
	 */
	private String hashDocumento;
	/**
	 * indDescarga and indFirma are indicators held as strings. No set of allowed values is
	 * enforced by this class.
	 */
	private String indDescarga;
	private String indFirma;
	private String sufijoNegocio;
	private String otraInformacion;
	private String ruta;
	/**
	 * info1 to info3 are spare slots whose meaning this class does not fix.
	 */
	private String info1;
	private String info2;
	private String info3;
	/**
	 * @return the idRevision
	 */
	public String getIdRevision() {
		return idRevision;
	}
	/**
	 * @param idRevision the idRevision to set
	 */
	public void setIdRevision(String idRevision) {
		this.idRevision = idRevision;
	}
	/**
	 * @return the desRevision
	 */
	public String getDesRevision() {
		return desRevision;
	}
	/**
	 * @param desRevision the desRevision to set
	 */
	public void setDesRevision(String desRevision) {
		this.desRevision = desRevision;
	}
	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}
	/**
	 * @param version the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}
	/**
	 * @return the titulo
	 */
	public String getTitulo() {
		return titulo;
	}
	/**
	 * @param titulo the titulo to set
	 */
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
	/**
	 * @return the descripcion
	 */
	public String getDescripcion() {
		return descripcion;
	}
	/**
	 * @param descripcion the descripcion to set
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	/**
	 * @return the sistemaPropietario
	 */
	public String getSistemaPropietario() {
		return sistemaPropietario;
	}
	/**
	 * @param sistemaPropietario the sistemaPropietario to set
	 */
	public void setSistemaPropietario(String sistemaPropietario) {
		this.sistemaPropietario = sistemaPropietario;
	}
	/**
	 * @return the usuarioPropietario
	 */
	public String getUsuarioPropietario() {
		return usuarioPropietario;
	}
	/**
	 * @param usuarioPropietario the usuarioPropietario to set
	 */
	public void setUsuarioPropietario(String usuarioPropietario) {
		this.usuarioPropietario = usuarioPropietario;
	}
	/**
	 * @return the tipoDocumento
	 */
	public String getTipoDocumento() {
		return tipoDocumento;
	}
	/**
	 * @param tipoDocumento the tipoDocumento to set
	 */
	public void setTipoDocumento(String tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}
	/**
	 * @return the tipoFirma
	 */
	public String getTipoFirma() {
		return tipoFirma;
	}
	/**
	 * @param tipoFirma the tipoFirma to set
	 */
	public void setTipoFirma(String tipoFirma) {
		this.tipoFirma = tipoFirma;
	}
	/**
	 * @return the hashDocumento
	 */
	public String getHashDocumento() {
		return hashDocumento;
	}
	/**
	 * @param hashDocumento the hashDocumento to set
	 */
	public void setHashDocumento(String hashDocumento) {
		this.hashDocumento = hashDocumento;
	}
	/**
	 * @return the indDescarga
	 */
	public String getIndDescarga() {
		return indDescarga;
	}
	/**
	 * @param indDescarga the indDescarga to set
	 */
	public void setIndDescarga(String indDescarga) {
		this.indDescarga = indDescarga;
	}
	/**
	 * @return the indFirma
	 */
	public String getIndFirma() {
		return indFirma;
	}
	/**
	 * @param indFirma the indFirma to set
	 */
	public void setIndFirma(String indFirma) {
		this.indFirma = indFirma;
	}
	/**
	 * @return the sufijoNegocio
	 */
	public String getSufijoNegocio() {
		return sufijoNegocio;
	}
	/**
	 * @param sufijoNegocio the sufijoNegocio to set
	 */
	public void setSufijoNegocio(String sufijoNegocio) {
		this.sufijoNegocio = sufijoNegocio;
	}
	/**
	 * @return the otraInformacion
	 */
	public String getOtraInformacion() {
		return otraInformacion;
	}
	/**
	 * @param otraInformacion the otraInformacion to set
	 */
	public void setOtraInformacion(String otraInformacion) {
		this.otraInformacion = otraInformacion;
	}
	/**
	 * @return the info1
	 */
	public String getInfo1() {
		return info1;
	}
	/**
	 * @param info1 the info1 to set
	 */
	public void setInfo1(String info1) {
		this.info1 = info1;
	}
	/**
	 * @return the info2
	 */
	public String getInfo2() {
		return info2;
	}
	/**
	 * @param info2 the info2 to set
	 */
	public void setInfo2(String info2) {
		this.info2 = info2;
	}
	/**
	 * @return the info3
	 */
	public String getInfo3() {
		return info3;
	}
	/**
	 * @param info3 the info3 to set
	 */
	public void setInfo3(String info3) {
		this.info3 = info3;
	}
}
